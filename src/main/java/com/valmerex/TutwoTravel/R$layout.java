/*
 * Maps each layout resource name to the int ID Android uses to find and inflate that layout, so
 * code can pass R$layout.name to calls such as Activity.setContentView or LayoutInflater.inflate.
 * Under Android's resource ID scheme the top byte 0x7f marks the app's own package, the next byte
 * 0x03 is the type shared by every layout here, and the low 16 bits pick the entry. The class
 * carries no state and no methods, so there is no call order to keep; callers only read constants.
 */
package com.valmerex.TutwoTravel;

/**
 * Holds only static final int fields set by constant expressions, so Java copies each value into
 * any class that uses it when that class is built; a class built against an older value keeps that
 * number until it is rebuilt. No instance of this class is ever needed to read the IDs.
 */
public final class R$layout {
    /**
     * Entries start here at 0 and rise by one with each field below in the order declared, so
     * abs__action_bar_home on the next line is entry 1, 0x7f030001.
     */
    public static final int about_us_view=0x7f030000;
    public static final int abs__action_bar_home=0x7f030001;
    public static final int abs__action_bar_tab=0x7f030002;
    public static final int abs__action_bar_tab_bar_view=0x7f030003;
    public static final int abs__action_bar_title_item=0x7f030004;
    public static final int abs__action_menu_item_layout=0x7f030005;
    public static final int abs__action_menu_layout=0x7f030006;
    public static final int abs__action_mode_bar=0x7f030007;
    public static final int abs__action_mode_close_item=0x7f030008;
    public static final int abs__activity_chooser_view=0x7f030009;
    public static final int abs__activity_chooser_view_list_item=0x7f03000a;
    public static final int abs__list_menu_item_checkbox=0x7f03000b;
    public static final int abs__list_menu_item_icon=0x7f03000c;
    public static final int abs__list_menu_item_radio=0x7f03000d;
    public static final int abs__popup_menu_item_layout=0x7f03000e;
    public static final int abs__screen_action_bar=0x7f03000f;
    public static final int abs__screen_action_bar_overlay=0x7f030010;
    public static final int abs__screen_simple=0x7f030011;
    public static final int abs__screen_simple_overlay_action_mode=0x7f030012;
    public static final int abs__search_dropdown_item_icons_2line=0x7f030013;
    public static final int abs__search_view=0x7f030014;
    public static final int abs__simple_dropdown_hint=0x7f030015;
    /**
     * Worked split of an ID: 0x7f030016 gives package 0x7f, type 0x03 and entry 0x0016, which is
     * 22, the 23rd field counting from entry 0. The name must be used exactly as spelled here,
     * since Java matches fields by name.
     */
    public static final int add_parnter_frame=0x7f030016;
    public static final int buy_order_frame=0x7f030017;
    public static final int capture=0x7f030018;
    public static final int car_info_map_frame=0x7f030019;
    public static final int common_progress_dialog_spinner_layout=0x7f03001a;
    public static final int dp_date_picker_dialog=0x7f03001b;
    public static final int dp_date_picker_holo=0x7f03001c;
    public static final int dp_number_picker_with_selector_wheel=0x7f03001d;
    public static final int drawer_mobile_view=0x7f03001e;
    public static final int drawer_photo_view=0x7f03001f;
    public static final int drawer_travel_frame=0x7f030020;
    public static final int favor_list_empty_view=0x7f030021;
    public static final int feedback_view=0x7f030022;
    public static final int find_password_frame=0x7f030023;
    public static final int find_password_one_view=0x7f030024;
    public static final int find_password_two_view=0x7f030025;
    public static final int frame_car_locate=0x7f030026;
    public static final int frame_car_locate_list_item=0x7f030027;
    public static final int frame_schedule_map_item=0x7f030028;
    public static final int guide_view=0x7f030029;
    public static final int hotel_simple_item=0x7f03002a;
    public static final int include_viewpager=0x7f03002b;
    public static final int inner_webview_frame=0x7f03002c;
    public static final int layout_common_dialog=0x7f03002d;
    public static final int layout_list_dialog=0x7f03002e;
    public static final int layout_list_dialog_item=0x7f03002f;
    public static final int line_schedule_child_item=0x7f030030;
    public static final int line_schedule_frame=0x7f030031;
    public static final int login_main_view=0x7f030032;
    public static final int login_register_frame=0x7f030033;
    public static final int main_frame=0x7f030034;
    public static final int message_info_item=0x7f030035;
    public static final int modify_pwd_view=0x7f030036;
    /**
     * The mui__ and abs__ names share the same 0x7f03 range as the app's other layouts, so an ID
     * value alone does not tell which group a layout belongs to; only its name does.
     */
    public static final int mui__empty_view=0x7f030037;
    public static final int mui__error_view=0x7f030038;
    public static final int mui__list_position=0x7f030039;
    public static final int mui__loading_view=0x7f03003a;
    public static final int mui__loading_view_with_tips_and_label=0x7f03003b;
    public static final int mui__pinned_header=0x7f03003c;
    public static final int mui__pull_to_refresh_view=0x7f03003d;
    public static final int my_schedule_child_item=0x7f03003e;
    public static final int my_schedule_detail_frame=0x7f03003f;
    public static final int my_schedule_group_item=0x7f030040;
    public static final int my_schedule_header=0x7f030041;
    public static final int my_travel_empty_view=0x7f030042;
    public static final int my_travel_item=0x7f030043;
    public static final int my_travel_login_view=0x7f030044;
    public static final int my_travel_page=0x7f030045;
    public static final int near_place_item=0x7f030046;
    /**
     * A layout ID is only meaningful where a layout is expected; an ID of another type, such as a
     * style from R$style with type byte 0x0d, names a different resource even when its low 16 bits
     * match, as 0x7f030047 here and 0x7f0d0047 there do.
     */
    public static final int notification=0x7f030047;
    public static final int notify_update_normal=0x7f030048;
    public static final int number_indicator_spinner=0x7f030049;
    public static final int off_online_pay_frame=0x7f03004a;
    public static final int off_online_pay_item=0x7f03004b;
    public static final int order_detail_frame=0x7f03004c;
    public static final int order_detail_introduce_view=0x7f03004d;
    public static final int order_list_empty_view=0x7f03004e;
    public static final int order_list_item=0x7f03004f;
    public static final int order_manage_page=0x7f030050;
    public static final int order_partner_item=0x7f030051;
    public static final int partner_list_bottom_view=0x7f030052;
    public static final int partner_list_item=0x7f030053;
    public static final int partner_modify_frame=0x7f030054;
    public static final int partner_modify_view=0x7f030055;
    public static final int pick_date_frame=0x7f030056;
    public static final int point_impression_view=0x7f030057;
    public static final int point_remark_frame=0x7f030058;
    public static final int preview_view=0x7f030059;
    public static final int progress_dialog=0x7f03005a;
    public static final int protocal_frame=0x7f03005b;
    public static final int register_main_view=0x7f03005c;
    /**
     * IDs are resolved at run time against the resource table packed with the app; asking
     * Resources for an ID that has no entry there throws Resources.NotFoundException rather than
     * returning null.
     */
    public static final int schedule_map_frame=0x7f03005d;
    public static final int schedule_map_window_info=0x7f03005e;
    public static final int schedule_simple_item=0x7f03005f;
    public static final int search_frame=0x7f030060;
    public static final int search_result_emtpy_view=0x7f030061;
    public static final int search_result_header_view=0x7f030062;
    public static final int search_result_view=0x7f030063;
    public static final int search_sort_item=0x7f030064;
    public static final int search_tag_item=0x7f030065;
    public static final int sherlock_spinner_dropdown_item=0x7f030066;
    public static final int sherlock_spinner_item=0x7f030067;
    public static final int splash_frame=0x7f030068;
    public static final int submit_order_frame=0x7f030069;
    public static final int submit_order_introduce_view=0x7f03006a;
    public static final int time_picker_dialog=0x7f03006b;
    public static final int time_picker_holo=0x7f03006c;
    public static final int tourist_list_empty_view=0x7f03006d;
    public static final int travel_detail_frame=0x7f03006e;
    public static final int travel_detail_view=0x7f03006f;
    public static final int travel_point_frame=0x7f030070;
    public static final int travel_point_introduce_view=0x7f030071;
    public static final int travel_point_map_frame=0x7f030072;
    public static final int travel_update_frame=0x7f030073;
    public static final int tutwo_travel_item=0x7f030074;
    public static final int user_center_additional_frame=0x7f030075;
    public static final int user_center_frame=0x7f030076;
    public static final int user_center_view=0x7f030077;
    public static final int user_info_view=0x7f030078;
    public static final int view_add_del=0x7f030079;
    public static final int view_buy_ticket=0x7f03007a;
    public static final int view_calendar=0x7f03007b;
    /**
     * Highest layout entry, 0x7c or 124. No two fields here share a value, so a new layout must
     * take an ID inside 0x7f03 that no field already uses, or two names would resolve to the same
     * layout.
     */
    public static final int view_my_calendar=0x7f03007c;
}
