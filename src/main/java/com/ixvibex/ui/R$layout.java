/*
 * Maps layout names in the UI module to int resource ids, for code that inflates or sets a layout
 * by id. Every field is public static final int, and the values rise with the alphabetical field
 * order. Thirteen fields have no initializer and get their values in the static block, so callers
 * read those at run time instead of copying them as constants.
 */
package com.ixvibex.ui;

public final class R$layout {
    /**
     * The abs__ layouts run consecutively from 2130903041 to 2130903061.
     */
    public static final int abs__action_bar_home = 2130903041;
    public static final int abs__action_bar_tab = 2130903042;
    public static final int abs__action_bar_tab_bar_view = 2130903043;
    public static final int abs__action_bar_title_item = 2130903044;
    public static final int abs__action_menu_item_layout = 2130903045;
    public static final int abs__action_menu_layout = 2130903046;
    public static final int abs__action_mode_bar = 2130903047;
    public static final int abs__action_mode_close_item = 2130903048;
    public static final int abs__activity_chooser_view = 2130903049;
    public static final int abs__activity_chooser_view_list_item = 2130903050;
    public static final int abs__list_menu_item_checkbox = 2130903051;
    public static final int abs__list_menu_item_icon = 2130903052;
    public static final int abs__list_menu_item_radio = 2130903053;
    public static final int abs__popup_menu_item_layout = 2130903054;
    public static final int abs__screen_action_bar = 2130903055;
    public static final int abs__screen_action_bar_overlay = 2130903056;
    public static final int abs__screen_simple = 2130903057;
    public static final int abs__screen_simple_overlay_action_mode = 2130903058;
    public static final int abs__search_dropdown_item_icons_2line = 2130903059;
    public static final int abs__search_view = 2130903060;
    public static final int abs__simple_dropdown_hint = 2130903061;
    /**
     * The dialog and picker layouts pick up at 2130903066 and run consecutively to
     * dp_number_picker_with_selector_wheel at 2130903069. The first three of these are assigned in
     * the static block, while the fourth is inline.
     */
    public static final int common_progress_dialog_spinner_layout;
    public static final int dp_date_picker_dialog;
    public static final int dp_date_picker_holo;
    public static final int dp_number_picker_with_selector_wheel = 2130903069;
    public static final int layout_common_dialog;
    public static final int layout_list_dialog;
    public static final int layout_list_dialog_item;
    public static final int mui__empty_view;
    public static final int mui__error_view;
    public static final int mui__list_position;
    public static final int mui__loading_view;
    /**
     * The five mui__ fields from mui__empty_view to mui__pull_to_refresh_view take 2130903095
     * through 2130903101, with only these two inline.
     */
    public static final int mui__loading_view_with_tips_and_label = 2130903099;
    public static final int mui__pinned_header = 2130903100;
    public static final int mui__pull_to_refresh_view;
    public static final int number_indicator_spinner = 2130903113;
    public static final int progress_dialog = 2130903130;
    public static final int sherlock_spinner_dropdown_item = 2130903142;
    public static final int sherlock_spinner_item = 2130903143;
    public static final int time_picker_dialog;
    public static final int time_picker_holo;

    static {
        // Each of these thirteen assignments must happen exactly once for the class to compile.
        // Reading any of these fields triggers initialization of R$layout.
        common_progress_dialog_spinner_layout = 2130903066;
        dp_date_picker_dialog = 2130903067;
        dp_date_picker_holo = 2130903068;
        layout_common_dialog = 2130903085;
        layout_list_dialog = 2130903086;
        layout_list_dialog_item = 2130903087;
        mui__empty_view = 2130903095;
        mui__error_view = 2130903096;
        mui__list_position = 2130903097;
        mui__loading_view = 2130903098;
        mui__pull_to_refresh_view = 2130903101;
        time_picker_dialog = 2130903147;
        time_picker_holo = 2130903148;
    }

    /**
     * The empty constructor creates an instance with no state.
     */
    public R$layout() {
    }
}
