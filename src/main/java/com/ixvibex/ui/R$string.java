/*
 * Holds int identifiers for string resources, one public static final field per string, so code
 * can ask the Android resource system for a text by constant instead of by name. The fields hold
 * no logic and share no state. Each value is a compile-time constant that javac copies into every
 * class reading it, so a changed value only reaches those classes once they are recompiled.
 */
package com.ixvibex.ui;

/**
 * The 52 fields hold every value from 2131492864 to 2131492915 exactly once, so no two strings
 * share an identifier; 2131492915 minus 2131492864 is 51, which gives 52 values.
 */
public final class R$string {
    public static final int abs__action_bar_home_description = 2131492864;
    public static final int abs__action_bar_up_description = 2131492865;
    public static final int abs__action_menu_overflow_description = 2131492866;
    public static final int abs__action_mode_done = 2131492867;
    public static final int abs__activity_chooser_view_see_all = 2131492868;
    public static final int abs__activitychooserview_choose_application = 2131492869;
    /**
     * Field order is alphabetical but value order is not: clear is 2131492874 while query, listed
     * after it, is 2131492873, so callers must use the field itself and never step from one
     * identifier to the next by adding one.
     */
    public static final int abs__searchview_description_clear = 2131492874;
    public static final int abs__searchview_description_query = 2131492873;
    public static final int abs__searchview_description_search = 2131492872;
    public static final int abs__searchview_description_submit = 2131492875;
    public static final int abs__searchview_description_voice = 2131492876;
    public static final int abs__shareactionprovider_share_with = 2131492870;
    public static final int abs__shareactionprovider_share_with_application = 2131492871;
    /**
     * The date picker values also break the listing order: decrement_day_button is 2131492904,
     * while the increment buttons for month, day and year take 2131492901, 2131492903 and
     * 2131492905.
     */
    public static final int date_picker_decrement_day_button = 2131492904;
    public static final int date_picker_decrement_month_button = 2131492902;
    public static final int date_picker_decrement_year_button = 2131492906;
    public static final int date_picker_increment_day_button = 2131492903;
    public static final int date_picker_increment_month_button = 2131492901;
    public static final int date_picker_increment_year_button = 2131492905;
    public static final int hour_desc = 2131492878;
    public static final int minute_desc = 2131492877;
    public static final int mui__empty_btn_view_text = 2131492883;
    public static final int mui__empty_text_view_text = 2131492882;
    public static final int mui__error_btn_view_text = 2131492886;
    public static final int mui__error_text_view_text = 2131492885;
    public static final int mui__fail_refresh = 2131492894;
    public static final int mui__load_error_retry = 2131492879;
    public static final int mui__load_text_view_text = 2131492884;
    public static final int mui__load_wait = 2131492880;
    public static final int mui__not_updated_yet = 2131492890;
    public static final int mui__pull_to_refresh = 2131492887;
    public static final int mui__refresh_day = 2131492897;
    public static final int mui__refresh_desc_title = 2131492900;
    public static final int mui__refresh_hour = 2131492898;
    public static final int mui__refresh_minute = 2131492899;
    public static final int mui__refreshing = 2131492889;
    public static final int mui__release_to_refresh = 2131492888;
    public static final int mui__suc_refresh = 2131492893;
    public static final int mui__tips_default = 2131492881;
    public static final int mui__time_error = 2131492895;
    public static final int mui__too_long = 2131492896;
    public static final int mui__updated_at = 2131492891;
    public static final int mui__updated_just_now = 2131492892;
    public static final int time_picker_decrement_hour_button = 2131492910;
    public static final int time_picker_decrement_minute_button = 2131492908;
    public static final int time_picker_decrement_set_am_button = 2131492912;
    public static final int time_picker_dialog_title = 2131492914;
    public static final int time_picker_increment_hour_button = 2131492909;
    public static final int time_picker_increment_minute_button = 2131492907;
    public static final int time_picker_increment_set_pm_button = 2131492911;
    public static final int time_picker_separator = 2131492913;
    /**
     * ui_lib_ok holds the largest string value, 2131492915, which closes the run.
     */
    public static final int ui_lib_ok = 2131492915;

}
