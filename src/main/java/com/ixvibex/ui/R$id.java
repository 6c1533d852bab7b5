/*
 * Maps view and option names in the UI module to int resource ids, used to find views or to
 * compare against ids delivered to callbacks. Every member is a public static final int, split
 * between fields with inline initializers and fields that stay blank until the static block
 * assigns them. Unlike the drawable ids, the values here do not follow the alphabetical field
 * order. The values range from 2131427328 for abs__home to 2131427776 for amPm.
 */
package com.ixvibex.ui;

/**
 * The class has no instance state; code reads ids as R$id.name. Because blank-final fields are not
 * compile-time constants, only the inline fields can appear as case labels in a switch over a view
 * id.
 */
public final class R$id {
    /**
     * The values are not sorted by field order: abs__action_bar is 2131427426 while the field
     * after it, abs__action_bar_container, is 2131427425. Order in this file therefore says
     * nothing about numeric order.
     */
    public static final int abs__action_bar = 2131427426;
    public static final int abs__action_bar_container = 2131427425;
    public static final int abs__action_bar_subtitle = 2131427410;
    public static final int abs__action_bar_title = 2131427409;
    public static final int abs__action_context_bar = 2131427427;
    public static final int abs__action_menu_divider = 2131427330;
    public static final int abs__action_menu_presenter = 2131427331;
    public static final int abs__action_mode_bar = 2131427431;
    public static final int abs__action_mode_bar_stub = 2131427430;
    public static final int abs__action_mode_close_button = 2131427413;
    public static final int abs__activity_chooser_view_content = 2131427414;
    public static final int abs__checkbox = 2131427422;
    public static final int abs__content = 2131427428;
    public static final int abs__default_activity_button = 2131427417;
    public static final int abs__expand_activities_button = 2131427415;
    /**
     * abs__home holds the lowest value in the class, 2131427328. It is followed numerically by
     * abs__up at 2131427329 and abs__action_menu_divider at 2131427330.
     */
    public static final int abs__home = 2131427328;
    public static final int abs__icon = 2131427420;
    public static final int abs__image = 2131427416;
    public static final int abs__imageButton = 2131427411;
    public static final int abs__image_2 = 2131427418;
    public static final int abs__list_item = 2131427419;
    public static final int abs__progress_circular = 2131427332;
    public static final int abs__progress_horizontal = 2131427333;
    public static final int abs__radio = 2131427423;
    public static final int abs__search_badge = 2131427434;
    public static final int abs__search_bar = 2131427433;
    public static final int abs__search_button = 2131427435;
    public static final int abs__search_close_btn = 2131427440;
    public static final int abs__search_edit_frame = 2131427436;
    public static final int abs__search_go_btn = 2131427442;
    public static final int abs__search_mag_icon = 2131427437;
    public static final int abs__search_plate = 2131427438;
    public static final int abs__search_src_text = 2131427439;
    public static final int abs__search_voice_btn = 2131427443;
    public static final int abs__shortcut = 2131427424;
    public static final int abs__split_action_bar = 2131427429;
    public static final int abs__submit_area = 2131427441;
    public static final int abs__textButton = 2131427412;
    public static final int abs__title = 2131427421;
    public static final int abs__up = 2131427329;
    /**
     * amPm is assigned 2131427776 in the static block, the highest value here. The values for hour
     * (2131427773), divider, minute and amPm are consecutive, 2131427773 to 2131427776, despite
     * their scattered places in the alphabetical list.
     */
    public static final int amPm;
    public static final int bottom = 2131427387;
    /**
     * The common_dialog ids cover 2131427514 through 2131427523, with negative_button and
     * positive_button at 2131427521 and 2131427523. Some of these fields are inline and some are
     * assigned in the static block, so only the inline ones behave as compile-time constants.
     */
    public static final int common_dialog_bottom_layout = 2131427520;
    public static final int common_dialog_button_divider;
    public static final int common_dialog_content;
    public static final int common_dialog_content_layout = 2131427517;
    public static final int common_dialog_custom_view_layout;
    public static final int common_dialog_layout;
    public static final int common_dialog_title_divider;
    public static final int common_dialog_title_tv;
    public static final int common_progress_bar;
    public static final int common_progress_content;
    public static final int common_progress_layout = 2131427461;
    /**
     * contentDialog (2131427685) and dialog_rootView (2131427684) are adjacent values but declared
     * in reverse alphabetical relation to their numbers.
     */
    public static final int contentDialog = 2131427685;
    /**
     * The date picker ids run from datepicker_dialog_layout at 2131427464 through the title,
     * picker, ok button, pickers, year, month and day fields to 2131427471. np__numberpicker_input
     * follows at 2131427472.
     */
    public static final int datepicker_dialog_datepicker;
    public static final int datepicker_dialog_layout;
    public static final int datepicker_dialog_ok_button;
    public static final int datepicker_dialog_title_tv;
    public static final int day;
    public static final int dialog_rootView = 2131427684;
    /**
     * The fifteen names wrap_content, listMode, normal, tabMode, disableHome, homeAsUp,
     * showCustom, showHome, showTitle, useLogo, none, triangle, underline, bottom and top hold the
     * contiguous block 2131427374 to 2131427388. They share one numeric space with view ids, so
     * code comparing against these values cannot tell the two kinds apart by number.
     */
    public static final int disableHome = 2131427378;
    public static final int divider;
    public static final int edit_query = 2131427432;
    public static final int empty_view_image = 2131427551;
    public static final int empty_view_text = 2131427552;
    public static final int error_view_button;
    public static final int error_view_image = 2131427553;
    public static final int error_view_text = 2131427554;
    public static final int homeAsUp = 2131427379;
    public static final int hour;
    public static final int listMode = 2131427375;
    public static final int list_dialog_layout;
    public static final int list_dialog_layout_item_tv;
    public static final int list_dialog_lv;
    public static final int list_dialog_title_divider;
    public static final int list_dialog_title_tv;
    public static final int minute;
    public static final int month;
    /**
     * The mui__ ids are split between 2131427334 to 2131427350 and 2131427551 to 2131427561,
     * mixing inline and static-block assignment.
     */
    public static final int mui__contentFrame;
    public static final int mui__delay_flush_view;
    public static final int mui__delay_load_more_info;
    public static final int mui__finish_refresh_status;
    public static final int mui__grid_view_header = 2131427341;
    public static final int mui__handle_refresh_data;
    public static final int mui__header_text = 2131427558;
    public static final int mui__image_view = 2131427559;
    public static final int mui__loadable_list_id;
    public static final int mui__loadable_scroll_view_id = 2131427338;
    public static final int mui__mm_update_load_state_id;
    public static final int mui__pinned_item_id = 2131427343;
    public static final int mui__pull_down_recovery_status;
    public static final int mui__recyclerview_id = 2131427339;
    public static final int mui__sub_title_text;
    public static final int mui__tip_loading_text_id;
    public static final int mui__title_text = 2131427560;
    public static final int mui_load_view_id = 2131427344;
    public static final int mui_load_wait_button_id;
    public static final int mui_pinnedItem = 2131427557;
    public static final int mui_sticky_content = 2131427350;
    public static final int mui_sticky_header = 2131427349;
    public static final int negative_button;
    public static final int none = 2131427384;
    public static final int normal = 2131427376;
    /**
     * np__increment (2131427351) is one less than np__decrement (2131427352), even though it is
     * declared after it.
     */
    public static final int np__decrement;
    public static final int np__increment;
    public static final int np__numberpicker_input;
    public static final int number_indicator_spinner_content = 2131427598;
    public static final int pickers;
    public static final int positive_button;
    public static final int progressBar = 2131427556;
    public static final int progressBarCircularIndetermininate = 2131427686;
    public static final int showCustom = 2131427380;
    public static final int showHome = 2131427381;
    public static final int showTitle = 2131427382;
    public static final int tabMode = 2131427377;
    /**
     * The time picker ids occupy 2131427770 to 2131427772, just below the hour, divider, minute
     * and amPm block.
     */
    public static final int timepicker_dialog_layout;
    public static final int timepicker_dialog_ok_button;
    public static final int timepicker_dialog_timepicker;
    public static final int title = 2131427592;
    public static final int top = 2131427388;
    public static final int triangle = 2131427385;
    public static final int underline = 2131427386;
    public static final int useLogo = 2131427383;
    public static final int wrap_content = 2131427374;
    public static final int year;

    static {
        // Each blank final above must be assigned exactly once here, or the class fails to
        // compile. Reading any of them from another class initializes R$id first, so callers never
        // see the default zero.
        amPm = 2131427776;
        common_dialog_button_divider = 2131427522;
        common_dialog_content = 2131427518;
        common_dialog_custom_view_layout = 2131427519;
        common_dialog_layout = 2131427514;
        common_dialog_title_divider = 2131427516;
        common_dialog_title_tv = 2131427515;
        common_progress_bar = 2131427462;
        common_progress_content = 2131427463;
        datepicker_dialog_datepicker = 2131427466;
        datepicker_dialog_layout = 2131427464;
        datepicker_dialog_ok_button = 2131427467;
        datepicker_dialog_title_tv = 2131427465;
        day = 2131427471;
        divider = 2131427774;
        error_view_button = 2131427555;
        hour = 2131427773;
        list_dialog_layout = 2131427524;
        list_dialog_layout_item_tv = 2131427528;
        list_dialog_lv = 2131427527;
        list_dialog_title_divider = 2131427526;
        list_dialog_title_tv = 2131427525;
        minute = 2131427775;
        month = 2131427470;
        mui__contentFrame = 2131427342;
        mui__delay_flush_view = 2131427337;
        mui__delay_load_more_info = 2131427334;
        mui__finish_refresh_status = 2131427346;
        mui__handle_refresh_data = 2131427347;
        mui__loadable_list_id = 2131427335;
        mui__mm_update_load_state_id = 2131427336;
        mui__pull_down_recovery_status = 2131427348;
        mui__sub_title_text = 2131427561;
        mui__tip_loading_text_id = 2131427340;
        mui_load_wait_button_id = 2131427345;
        negative_button = 2131427521;
        np__decrement = 2131427352;
        np__increment = 2131427351;
        np__numberpicker_input = 2131427472;
        pickers = 2131427468;
        positive_button = 2131427523;
        timepicker_dialog_layout = 2131427770;
        timepicker_dialog_ok_button = 2131427772;
        timepicker_dialog_timepicker = 2131427771;
        year = 2131427469;
    }

    /**
     * Constructing the class has no effect; there are no instance fields.
     */
    public R$id() {
    }
}
