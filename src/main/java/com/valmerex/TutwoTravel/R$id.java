/*
 * Defines named int constants and nothing else: every member is a public static final int set from
 * a literal, so there are no methods, no mutable state and no required order of calls. Other code
 * reads a field by name and gets back its fixed number. Because each initializer is a compile-time
 * constant, the Java compiler copies the number into every class that reads it, and that class
 * never has to load this one to get the value. The names fall into groups by prefix. Within a
 * group the values are often consecutive, but the lines are not always in numeric order.
 */
package com.valmerex.TutwoTravel;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing, because every field is static. Code reads
 * the fields through the class name. Two names given the same literal would compare equal, and any
 * switch or lookup keyed on them could not tell them apart. The same value as two case labels of
 * one switch is a compile error.
 */
public final class R$id {

    /**
     * The eight about_us_ constants take every value from 2131427401 to 2131427408. They are
     * listed alphabetically by name, not by number: about_us_copyright_1 comes first with
     * 2131427407, while the lowest, 2131427401, belongs to about_us_logo_imv four lines down.
     * Moving a line changes nothing at run time; only the literal matters.
     */
    public static final int about_us_copyright_1 = 2131427407;
    public static final int about_us_copyright_2 = 2131427408;
    public static final int about_us_goto_tutwo = 2131427403;
    public static final int about_us_help = 2131427404;
    public static final int about_us_logo_imv = 2131427401;
    public static final int about_us_protocal = 2131427406;
    public static final int about_us_share = 2131427405;
    public static final int about_us_version_tv = 2131427402;
    public static final int abs__action_bar                 = 2131427426;
    public static final int abs__action_bar_container       = 2131427425;
    public static final int abs__action_bar_subtitle        = 2131427410;
    public static final int abs__action_bar_title           = 2131427409;
    public static final int abs__action_context_bar         = 2131427427;
    /**
     * This line and the next sit far below the rest of the abs__ group. Together with abs__home
     * (2131427328), abs__up (2131427329) and the two abs__progress_ lines, they form the run
     * 2131427328 to 2131427333. Code that tests for an abs__ value by checking a range from
     * 2131427409 upward would miss these six.
     */
    public static final int abs__action_menu_divider        = 2131427330;
    public static final int abs__action_menu_presenter      = 2131427331;
    public static final int abs__action_mode_bar            = 2131427431;
    public static final int abs__action_mode_bar_stub       = 2131427430;
    public static final int abs__action_mode_close_button   = 2131427413;
    public static final int abs__activity_chooser_view_content = 2131427414;
    public static final int abs__expand_activities_button   = 2131427415;
    public static final int abs__image                      = 2131427416;
    public static final int abs__default_activity_button    = 2131427417;
    public static final int abs__image_2                    = 2131427418;
    public static final int abs__list_item                  = 2131427419;
    public static final int abs__icon = 2131427420;
    public static final int abs__title = 2131427421;
    public static final int abs__checkbox = 2131427422;
    public static final int abs__radio = 2131427423;
    public static final int abs__shortcut = 2131427424;
    public static final int abs__content = 2131427428;
    public static final int abs__split_action_bar = 2131427429;
    /**
     * abs__home at 2131427328 and abs__up at 2131427329 are the first two values of a run. The
     * mui, np__ and auto_focus-to-search_book groups continue it with no gaps up to 2131427364.
     */
    public static final int abs__home = 2131427328;
    public static final int abs__progress_circular = 2131427332;
    public static final int abs__progress_horizontal = 2131427333;
    public static final int abs__up = 2131427329;
    public static final int abs__textButton = 2131427412;
    public static final int abs__imageButton = 2131427411;
    /**
     * edit_query has no abs__ prefix, but its value, 2131427432, lies between abs__action_mode_bar
     * (2131427431) and abs__search_bar (2131427433). A search by prefix alone would skip it.
     */
    public static final int edit_query = 2131427432;
    public static final int abs__search_badge = 2131427434;
    public static final int abs__search_bar = 2131427433;
    public static final int abs__search_button = 2131427435;
    public static final int abs__search_edit_frame = 2131427436;
    public static final int abs__search_mag_icon = 2131427437;
    public static final int abs__search_plate = 2131427438;
    public static final int abs__search_src_text = 2131427439;
    /**
     * abs__search_voice_btn is declared before abs__search_close_btn, abs__submit_area and
     * abs__search_go_btn, yet it has the highest value of the four, 2131427443 against 2131427440
     * to 2131427442. Declaration order says nothing about numeric order.
     */
    public static final int abs__search_voice_btn = 2131427443;
    public static final int abs__search_close_btn = 2131427440;
    public static final int abs__submit_area = 2131427441;
    public static final int abs__search_go_btn = 2131427442;
    /**
     * The name is spelled with parnter and must be used exactly so; a reference spelled partner
     * would not compile. Its value, 2131427446, falls between main_title_text (2131427445) and
     * tel_func_btn (2131427447).
     */
    public static final int add_parnter_frame_fragment_container  = 2131427446;
    /**
     * auto_focus through search_book_contents_succeeded hold the twelve consecutive values
     * 2131427353 to 2131427364, in the same order as they are declared. They are distinct,
     * constant and int-typed, so all twelve can appear as case labels of one switch without a
     * compile error.
     */
    public static final int auto_focus                            = 2131427353;
    public static final int decode                                = 2131427354;
    public static final int decode_failed                         = 2131427355;
    public static final int decode_succeeded                      = 2131427356;
    public static final int encode_failed                         = 2131427357;
    public static final int encode_succeeded                      = 2131427358;
    public static final int launch_product_query                  = 2131427359;
    public static final int quit                                  = 2131427360;
    public static final int restart_preview                       = 2131427361;
    public static final int return_scan_result                    = 2131427362;
    public static final int search_book_contents_failed           = 2131427363;
    public static final int search_book_contents_succeeded        = 2131427364;
    /**
     * The five values from 2131427365 to 2131427369 are split over these lines out of order:
     * signature_check_again (2131427365) follows group_item_list_real_item_key (2131427366), and
     * search_sort_item_key (2131427368) sits between the two my_schedule_ values 2131427367 and
     * 2131427369.
     */
    public static final int group_item_list_real_item_key         = 2131427366;
    public static final int signature_check_again                 = 2131427365;
    public static final int my_schedule_group_item                = 2131427367;
    public static final int my_schedule_remark_item               = 2131427369;
    public static final int search_sort_item_key                  = 2131427368;
    /**
     * normal, 2131427376, is declared apart from listMode (2131427375) and tabMode (2131427377),
     * but numerically it fills the gap between them. Together they make the run 2131427375 to
     * 2131427383 that ends at useLogo.
     */
    public static final int normal                                = 2131427376;
    public static final int notify_travel_update_info             = 2131427372;
    public static final int trouist_choose_head                   = 2131427370;
    public static final int search_sort_head                      = 2131427371;
    public static final int listMode                        = 2131427375;
    public static final int tabMode                         = 2131427377;
    public static final int disableHome                     = 2131427378;
    public static final int homeAsUp                        = 2131427379;
    public static final int showCustom                      = 2131427380;
    public static final int showHome                        = 2131427381;
    public static final int showTitle                       = 2131427382;
    public static final int useLogo                         = 2131427383;
    /**
     * bottom, monospace, none, top, triangle and underline use every value from 2131427384 to
     * 2131427389, and sans, serif, bold and italic continue with 2131427390 to 2131427393. Inside
     * each small group, the values do not follow the declaration order.
     */
    public static final int bottom                          = 2131427387;
    public static final int monospace                       = 2131427389;
    public static final int none                            = 2131427384;
    public static final int top                             = 2131427388;
    public static final int triangle                        = 2131427385;
    public static final int underline                       = 2131427386;
    public static final int serif                      = 2131427391;
    public static final int sans                       = 2131427390;
    public static final int italic                     = 2131427393;
    public static final int bold                       = 2131427392;
    /**
     * The seven day names hold 2131427394 to 2131427400 in alphabetical order of the names, not in
     * week order: friday is lowest and wednesday highest. Stepping from one day to the next by
     * adding one does not work. For example, monday + 1 gives 2131427396, which is saturday, not
     * tuesday (2131427399).
     */
    public static final int monday                     = 2131427395;
    public static final int tuesday                    = 2131427399;
    public static final int wednesday                  = 2131427400;
    public static final int thursday                   = 2131427398;
    public static final int friday                     = 2131427394;
    public static final int saturday                   = 2131427396;
    public static final int sunday                     = 2131427397;
    /**
     * wrap_content (2131427374) and mcv_pager (2131427373) are adjacent in value but listed
     * high-to-low. The date-part names year, month and day that follow do run upward in value:
     * 2131427469, 2131427470 and 2131427471.
     */
    public static final int wrap_content           = 2131427374;
    public static final int mcv_pager              = 2131427373;
    public static final int year                   = 2131427469;
    public static final int month                  = 2131427470;
    public static final int day                    = 2131427471;
    public static final int pickers                = 2131427468;
    public static final int np__numberpicker_input = 2131427472;
    /**
     * np__decrement is 2131427352 and np__increment is 2131427351, so increment has the lower
     * value. Nothing should rely on comparing the two numbers to decide direction; compare against
     * the named constants instead.
     */
    public static final int np__decrement          = 2131427352;
    public static final int np__increment          = 2131427351;
    public static final int mui__delay_load_more_info = 2131427334;
    public static final int mui__loadable_list_id = 2131427335;
    public static final int mui__mm_update_load_state_id = 2131427336;
    public static final int mui__loadable_scroll_view_id = 2131427338;
    public static final int mui__recyclerview_id = 2131427339;
    public static final int mui__tip_loading_text_id = 2131427340;
    public static final int mui__grid_view_header = 2131427341;
    public static final int mui__pinned_item_id = 2131427343;
    public static final int mui__delay_flush_view = 2131427337;
    public static final int mui_sticky_header = 2131427349;
    public static final int mui_sticky_content = 2131427350;
    public static final int mui_load_view_id = 2131427344;
    public static final int mui_load_wait_button_id = 2131427345;
    public static final int mui__finish_refresh_status = 2131427346;
    public static final int mui__handle_refresh_data = 2131427347;
    public static final int mui__pull_down_recovery_status = 2131427348;
    public static final int mui__contentFrame = 2131427342;
    public static final int cancelButton = 2131427816;
    public static final int acceptButton = 2131427817;
    public static final int describeLabel = 2131427815;
    public static final int versionLabel = 2131427813;
    /**
     * dialog_rootView (2131427684), contentDialog (2131427685) and
     * progressBarCircularIndetermininate (2131427686) follow loading_preview_name (2131427683).
     * The name with Indetermininate is used exactly as spelled.
     */
    public static final int dialog_rootView = 2131427684;
    public static final int contentDialog = 2131427685;
    public static final int progressBarCircularIndetermininate = 2131427686;
    public static final int loading_preview_name = 2131427683;
    public static final int mui_pinnedItem = 2131427557;
    public static final int mui__title_text = 2131427560;
    public static final int mui__header_text = 2131427558;
    public static final int mui__image_view = 2131427559;
    public static final int mui__sub_title_text = 2131427561;
    public static final int sizeLabel = 2131427814;
    public static final int progressBar = 2131427556;
    /**
     * modify_pwd_old_edt, at 2131427550, is numerically among the empty_view_ and error_view_
     * values (2131427551 to 2131427555), not with the other modify_pwd_ constants (2131427488 to
     * 2131427492). Grouping by prefix and grouping by value do not agree here.
     */
    public static final int modify_pwd_old_edt = 2131427550;
    public static final int empty_view_image = 2131427551;
    public static final int empty_view_text = 2131427552;
    public static final int error_view_image = 2131427553;
    public static final int error_view_text = 2131427554;
    public static final int error_view_button = 2131427555;
    /**
     * These two order_detail_ names (2131427603 and 2131427604) are declared far from the other
     * order_detail_ constants, but numerically they sit next to order_detail_title_tv (2131427602)
     * and order_detail_order_status_tv (2131427605).
     */
    public static final int order_detail_make_order_time_tv = 2131427604;
    public static final int order_detail_order_num_tv = 2131427603;
    /**
     * From here through login_username_edit, each line is exactly one less than the one before,
     * counting down from 2131427549 to 2131427533. The descending run breaks at
     * line_schedule_point_name (2131427530).
     */
    public static final int message_content = 2131427549;
    public static final int message_title = 2131427548;
    public static final int message_point = 2131427547;
    public static final int message_time = 2131427546;
    public static final int main_frame_viewpager_indicator = 2131427545;
    public static final int main_frame_viewpager = 2131427544;
    public static final int main_right_function_btn = 2131427543;
    public static final int main_left_function_btn = 2131427542;
    public static final int login_register_page_fragments_container = 2131427541;
    public static final int login_register_title = 2131427540;
    public static final int login_register_back = 2131427539;
    public static final int login_register_actionbar = 2131427538;
    public static final int login_register_btn = 2131427537;
    public static final int login_find_pwd_btn = 2131427536;
    public static final int login_login_btn = 2131427535;
    public static final int login_password_edit = 2131427534;
    public static final int login_username_edit = 2131427533;
    /**
     * These four line_schedule_ and schedule_ values lie in 2131427529 to 2131427532, and the
     * list_dialog_ ones below lie in 2131427524 to 2131427528. In both groups the values are
     * permuted against the line order.
     */
    public static final int line_schedule_point_name = 2131427530;
    public static final int line_schedule_point_icon = 2131427529;
    public static final int line_schedule_list = 2131427532;
    public static final int schedule_func_btn = 2131427531;
    public static final int list_dialog_layout_item_tv = 2131427528;
    public static final int list_dialog_lv = 2131427527;
    public static final int list_dialog_layout = 2131427524;
    public static final int list_dialog_title_tv = 2131427525;
    public static final int list_dialog_title_divider = 2131427526;
    /**
     * cbLoopViewPager (2131427508) and loPageTurningPoint (2131427509) come just after the
     * hotel_simple_ values (2131427505 to 2131427507). The guide_, frame_schedule_map_item_ and
     * frame_car_locate_list_item_ lines below count downward from 2131427502.
     */
    public static final int cbLoopViewPager = 2131427508;
    public static final int loPageTurningPoint = 2131427509;
    public static final int guide_dot_layout = 2131427502;
    public static final int guide_viewpager = 2131427501;
    public static final int frame_schedule_map_item_title_tv = 2131427500;
    public static final int frame_schedule_map_item_index_tv = 2131427499;
    public static final int frame_car_locate_list_item_call_imv = 2131427498;
    public static final int frame_car_locate_list_item_distance_tv = 2131427497;
    public static final int frame_car_locate_list_item_plate_num_tv = 2131427496;
    public static final int offline_pay_layout = 2131427451;
    public static final int china_pay_layout = 2131427449;
    public static final int tel_func_btn = 2131427447;
    public static final int viewfinder_view = 2131427453;
    public static final int frame_car_locate_cars_lv_expand_imv = 2131427495;
    public static final int frame_car_locate_cars_lv = 2131427494;
    public static final int frame_car_locate_mapview = 2131427493;
    public static final int main_back_btn                              = 2131427444;
    public static final int main_title_text                            = 2131427445;
    public static final int pay_buy_amount                             = 2131427448;
    public static final int preview_view                               = 2131427452;
    public static final int off_line_pay_list_view                     = 2131427599;
    public static final int frame_car_info_mapview                     = 2131427454;
    public static final int frame_car_info_plate_num_tv                = 2131427455;
    public static final int frame_car_info_distance_tv                 = 2131427456;
    public static final int frame_car_info_call_imv                    = 2131427457;
    public static final int frame_car_info_zoom_out_imv                = 2131427458;
    public static final int frame_car_info_zoom_in_imv                 = 2131427459;
    public static final int frame_car_info_back_btn                    = 2131427460;
    public static final int common_progress_layout                     = 2131427461;
    public static final int common_progress_bar                        = 2131427462;
    public static final int common_progress_content                    = 2131427463;
    public static final int datepicker_dialog_layout                   = 2131427464;
    public static final int datepicker_dialog_title_tv                 = 2131427465;
    public static final int datepicker_dialog_datepicker               = 2131427466;
    public static final int datepicker_dialog_ok_button                = 2131427467;
    /**
     * The common_dialog_ names use 2131427514 to 2131427523. negative_button is 2131427521 and
     * positive_button is 2131427523, with common_dialog_button_divider between them at 2131427522,
     * even though positive_button is declared first.
     */
    public static final int common_dialog_layout                       = 2131427514;
    public static final int common_dialog_title_tv                     = 2131427515;
    public static final int common_dialog_title_divider                = 2131427516;
    public static final int common_dialog_content_layout               = 2131427517;
    public static final int common_dialog_content                      = 2131427518;
    public static final int common_dialog_custom_view_layout           = 2131427519;
    public static final int common_dialog_bottom_layout                = 2131427520;
    public static final int common_dialog_button_divider               = 2131427522;
    public static final int positive_button                            = 2131427523;
    public static final int negative_button                            = 2131427521;
    /**
     * drawer_ through modify_pwd_commit use every value from 2131427473 to 2131427492, in
     * declaration order. This includes the single favor_goto_btn, the three feedback_ names and
     * the four find_password_ and find_pwd_ names.
     */
    public static final int drawer_mobile_text = 2131427473;
    public static final int drawer_cancel_text = 2131427474;
    public static final int drawer_camera_text = 2131427475;
    public static final int drawer_album_text = 2131427476;
    public static final int drawer_travel_layout = 2131427477;
    public static final int drawer_travel_main_layout = 2131427478;
    public static final int drawer_travel_bottom_layout = 2131427479;
    public static final int favor_goto_btn = 2131427480;
    public static final int feedback_content_edt = 2131427481;
    public static final int feedback_can_input_num_tv = 2131427482;
    public static final int feedback_submit_btn = 2131427483;
    public static final int find_password_actionbar = 2131427484;
    public static final int find_pwd_frame_fragment_container         = 2131427485;
    public static final int find_password_account_edt         = 2131427486;
    public static final int find_password_vercode_btn                         = 2131427487;
    public static final int modify_pwd_vercode_edt = 2131427488;
    public static final int modify_pwd_send_captcha_btn = 2131427489;
    public static final int modify_pwd_new_edt = 2131427490;
    public static final int modify_pwd_check_edt = 2131427491;
    public static final int modify_pwd_commit = 2131427492;
    /**
     * The three hotel_simple_ names hold 2131427505 to 2131427507. The spacing before the equals
     * sign varies from line to line; Java ignores it, so only the literal counts.
     */
    public static final int hotel_simple_imv                      				  = 2131427505;
    public static final int hotel_simple_title = 2131427506;
    public static final int hotel_simple_rating = 2131427507;

    /**
     * The inner_webview_frame_ names hold 2131427510 to 2131427513. The two guide_ buttons after
     * them drop back to 2131427503 and 2131427504, next to guide_viewpager (2131427501) and
     * guide_dot_layout (2131427502).
     */
    public static final int inner_webview_frame_title_text                  = 2131427510;
    public static final int inner_webview_frame_left_function_btn            = 2131427511;
    public static final int inner_webview_frame_progressbar                  = 2131427512;
    public static final int inner_webview_frame_webview                		   = 2131427513;
    public static final int guide_start_btn                  								 = 2131427503;
    public static final int guide_skip_btn                            						 = 2131427504;
    /**
     * myinfo_nickname_edt at 2131427840 starts a run that the myinfo_, view_add_del__,
     * view_buy_ticket_, view_calendar_ and view_my_calendar_ lines continue without gaps, up to
     * 2131427866. The three tutwo_travel_item_ lines in between use separate values, 2131427818 to
     * 2131427820.
     */
    public static final int myinfo_nickname_edt                                   = 2131427840;
    public static final int tutwo_travel_item_imv = 2131427818;
    public static final int tutwo_travel_item_title_tv = 2131427820;
    public static final int tutwo_travel_item_sub_title_tv = 2131427819;
    public static final int myinfo_name_edt = 2131427841;
    public static final int myinfo_sex_group_rg = 2131427842;
    public static final int myinfo_sex_male_rb = 2131427843;
    public static final int myinfo_sex_female_rb = 2131427844;
    public static final int myinfo_age_layout = 2131427845;
    public static final int myinfo_age_text = 2131427846;
    public static final int myinfo_addr_edt = 2131427847;
    public static final int myinfo_phone_edt = 2131427848;
    public static final int myinfo_email_edt = 2131427849;
    public static final int myinfo_save_btn = 2131427850;
    public static final int view_add_del__del_btn                             		  = 2131427851;
    public static final int view_add_del__num_edt                             		  = 2131427852;
    public static final int view_add_del__add_btn                             		  = 2131427853;
    public static final int view_buy_ticket_info                             		    = 2131427854;
    public static final int view_buy_ticket_type_tv = 2131427855;
    public static final int view_buy_ticket_type_summary_tv = 2131427856;
    public static final int view_buy_ticket_price_title_tv = 2131427857;
    public static final int view_buy_ticket_price_tv = 2131427858;
    public static final int view_buy_ticket_adv = 2131427859;
    public static final int view_calendar_date_tv                             		  = 2131427860;
    public static final int view_calendar_rest_tv                             		    = 2131427861;
    public static final int view_calendar_cost_tv                             		    = 2131427862;
    public static final int view_my_calendar_previous_btn = 2131427863;
    public static final int view_my_calendar_title_tv = 2131427864;
    public static final int view_my_calendar_next_btn = 2131427865;
    public static final int view_my_calendar_month_vp = 2131427866;

    /**
     * The mysettings_ names, one spelled mysetting_, and user_frame_fragment_container cover every
     * value from 2131427821 to 2131427839. user_frame_fragment_container is the lowest and
     * mysettings_logout the highest.
     */
    public static final int mysettings_user_avatar_image = 2131427826;
    public static final int mysetting_user_name_text = 2131427827;
    public static final int mysettings_user_info_layout                   = 2131427825;
    public static final int mysettings_register_btn = 2131427824;
    public static final int mysettings_login_btn = 2131427823;
    public static final int mysettings_login_layout = 2131427822;
    public static final int user_frame_fragment_container 							= 2131427821;
    public static final int mysettings_my_collection = 2131427828;
    public static final int mysettings_my_info = 2131427829;
    public static final int mysettings_modify_pwd = 2131427830;
    public static final int mysettings_my_traveller = 2131427831;
    public static final int mysettings_my_order = 2131427832;
    public static final int mysettings_my_message = 2131427833;
    public static final int mysettings_clear_cache = 2131427834;
    public static final int mysettings_clear_cache_size = 2131427835;
    public static final int mysettings_feedback = 2131427836;
    public static final int mysettings_check_update = 2131427837;
    public static final int mysettings_about_us = 2131427838;
    public static final int mysettings_logout = 2131427839;
    public static final int order_product_title_tv = 2131427722;
    public static final int order_start_date_tv = 2131427724;
    public static final int order_buy_adult_ticket_btv = 2131427725;
    public static final int order_buy_child_ticket_btv = 2131427726;
    public static final int order_room_title = 2131427727;
    public static final int order_max_room_count_hint = 2131427728;
    public static final int order_room_num_adv = 2131427729;
    public static final int order_spell_room_layout = 2131427730;
    public static final int order_spell_room_text = 2131427731;
    public static final int order_need_spell_room = 2131427732;
    public static final int order_room_price_tv = 2131427733;
    public static final int order_room_num_tv = 2131427734;
    public static final int order_room_total_price_tv = 2131427735;
    public static final int order_car_server_layout = 2131427736;
    public static final int order_car_server_arrow = 2131427737;
    public static final int order_car_server_title = 2131427738;
    public static final int order_car_server_tv = 2131427739;
    public static final int order_car_server_deposit = 2131427740;
    public static final int order_car_server_des_layout = 2131427741;
    public static final int order_spell_car_layout = 2131427742;
    public static final int order_need_spell_car_text = 2131427743;
    public static final int order_car_price_tv = 2131427745;
    public static final int order_car_num_tv = 2131427746;
    public static final int order_car_total_price_tv = 2131427747;
    public static final int order_pickup_address_tv = 2131427750;
    public static final int order_pickup_date_tv = 2131427752;
    public static final int order_pickup_remark_tv = 2131427754;
    public static final int order_partner_list_view = 2131427756;
    public static final int order_add_contact = 2131427761;
    public static final int order_contact_email_tv = 2131427760;
    public static final int order_agree_protocal_text = 2131427762;
    public static final int order_agree_protocal_switch = 2131427763;
    public static final int order_insurance_layout = 2131427764;
    public static final int order_insurance_title_tv = 2131427765;
    public static final int order_insurance_provide_by_tv = 2131427766;
    public static final int order_input_coupon_edt = 2131427767;
    public static final int order_order_now_tv = 2131427769;
    public static final int timepicker_dialog_layout = 2131427770;
    public static final int timepicker_dialog_timepicker = 2131427771;
    public static final int timepicker_dialog_ok_button = 2131427772;
    public static final int hour = 2131427773;
    public static final int divider = 2131427774;
    public static final int minute = 2131427775;
    public static final int amPm = 2131427776;
    public static final int order_add_parnter_title = 2131427755;
    public static final int order_need_spell_car = 2131427744;
    public static final int order_total_price_tv           =2131427768;
    public static final int order_contact_name_tv = 2131427758;
    public static final int order_contact_tel_tv = 2131427759;
    public static final int order_date_layout = 2131427723;
    public static final int order_add_traveller = 2131427757;
    public static final int order_pickup_remark_layout = 2131427753;
    public static final int order_pickup_date_layout = 2131427751;
    public static final int order_pickup_address_layout = 2131427749;
    public static final int order_is_need_pickup_switch = 2131427748;
    public static final int order_detail_insurance_provide_by_tv = 2131427642;
    public static final int order_detail_insurance_title_tv = 2131427641;
    public static final int order_detail_insurance_layout = 2131427640;
    public static final int order_list_item_cancel_btn = 2131427650;
    public static final int order_list_item_paynow_btn = 2131427651;
    public static final int order_list_item_detail_btn = 2131427649;
    public static final int order_list_item_title_tv = 2131427648;
    public static final int order_list_item_total_cost_tv = 2131427647;
    public static final int order_list_item_order_status_tv = 2131427646;
    public static final int order_list_item_make_order_time_tv = 2131427645;
    public static final int order_list_item_ordernum_tv = 2131427644;
    public static final int order_goto_btn = 2131427643;
    public static final int order_detail_contact_email_tv = 2131427639;
    public static final int order_detail_cantact_tel_tv = 2131427638;
    public static final int order_detail_cantact_name_tv = 2131427637;
    public static final int order_detail_car_server_layout = 2131427620;
    public static final int order_detail_partner_list_view = 2131427636;
    public static final int order_detail_car_server_title = 2131427621;
    public static final int order_detail_pickup_remark_tv = 2131427635;
    public static final int order_detail_car_server_tv = 2131427622;
    public static final int order_detail_car_server_deposit = 2131427623;
    public static final int order_detail_pickup_remark_layout = 2131427634;
    public static final int order_detail_car_server_des_layout = 2131427624;
    public static final int order_detail_pickup_date_tv = 2131427633;
    public static final int order_detail_car_price_tv = 2131427627;
    public static final int order_detail_pickup_date_layout = 2131427632;
    public static final int order_detail_need_spell_car_text = 2131427626;
    public static final int order_detail_pickup_address_tv = 2131427631;
    public static final int order_detail_car_num_tv = 2131427628;
    public static final int order_detail_pickup_address_layout = 2131427630;
    public static final int order_detail_car_total_price_tv = 2131427629;
    /**
     * order_detail_total_price_tv (2131427619) and order_detail_total_cost_tv (2131427606) are
     * separate constants with different values. Code must name the one it means; reading one for
     * the other gives an unrelated number.
     */
    public static final int order_detail_total_price_tv = 2131427619;
    public static final int order_detail_room_num_tv_2 = 2131427618;
    public static final int order_detail_room_price_tv = 2131427617;
    public static final int order_detail_room_num_tv = 2131427614;
    public static final int order_detail_spell_room_text = 2131427616;
    public static final int order_detail_spell_room_layout = 2131427615;
    public static final int order_detail_spell_car_layout = 2131427625;
    public static final int order_detail_child_ticket_price_tv = 2131427612;
    public static final int order_detail_child_ticket_num_tv = 2131427613;
    public static final int order_detail_ticket_info_child = 2131427611;
    public static final int order_detail_adult_ticket_price_tv = 2131427609;
    public static final int order_detail_adult_ticket_num_tv = 2131427610;
    public static final int order_detail_ticket_info_adult = 2131427608;
    public static final int order_detail_start_date_tv = 2131427607;
    public static final int order_detail_total_cost_tv = 2131427606;
    public static final int order_detail_order_status_tv = 2131427605;
    public static final int order_detail_title_tv = 2131427602;
    public static final int off_line_pay_value = 2131427601;
    public static final int off_line_pay_key = 2131427600;

    public static final int order_partner_title = 2131427655;
    public static final int order_partner_name_tv = 2131427656;
    public static final int order_partner_id_type_tv = 2131427657;

    public static final int ali_pay_layout = 2131427450;
    public static final int order_partner_delete = 2131427654;
    public static final int order_partner_id_tv = 2131427658;
    public static final int order_viewpager_indicator = 2131427652;
    public static final int order_viewpager = 2131427653;

    /**
     * title, icon, content and time have no prefix and hold 2131427591 to 2131427594. They differ
     * from notify_title (2131427596) and abs__title (2131427421), so a reference to title reads
     * 2131427592, not either prefixed value.
     */
    public static final int notify_icon = 2131427595;
    public static final int notify_title = 2131427596;
    public static final int notify_info = 2131427597;
    public static final int time = 2131427594;
    public static final int title = 2131427592;
    public static final int icon = 2131427591;
    public static final int content = 2131427593;

    /**
     * From here to the end of the class, the names are in alphabetical order and the values are
     * not. For example, add_partner_btn is 2131427659 and the very next line, add_tourist_btn, is
     * 2131427777. Keeping the alphabetical order when adding a name does not affect any value.
     */
    public static final int add_partner_btn = 2131427659;
    public static final int add_tourist_btn = 2131427777;
    public static final int calendar_view = 2131427678;
    public static final int certificate_type_layout = 2131427667;
    public static final int des_server_divider = 2131427570;
    public static final int detail_frame_fragment_container = 2131427578;
    public static final int faver_func_btn = 2131427778;
    public static final int frame_schedule_map_back_btn = 2131427703;
    public static final int frame_schedule_map_days_ll = 2131427698;
    public static final int frame_schedule_map_days_sv = 2131427697;
    public static final int frame_schedule_map_mapview = 2131427694;
    public static final int frame_schedule_map_schedules_ll = 2131427700;
    public static final int frame_schedule_map_schedules_sv = 2131427699;
    public static final int frame_schedule_map_titles_ll = 2131427696;
    public static final int frame_schedule_map_titles_sv = 2131427695;
    /**
     * In this group, zoom_in is 2131427702 and zoom_out is 2131427701. The frame_car_info_ pair
     * (2131427459 and 2131427458) and the travel_point_map_ pair (2131427811 and 2131427810)
     * follow the same pattern: zoom_out is one below zoom_in.
     */
    public static final int frame_schedule_map_zoom_in_imv = 2131427702;
    public static final int frame_schedule_map_zoom_out_imv = 2131427701;
    public static final int gps_func_btn = 2131427577;
    public static final int main_func_layout = 2131427576;
    public static final int my_travel_goto_btn = 2131427583;
    public static final int my_travel_label = 2131427586;
    public static final int my_travel_name = 2131427585;
    public static final int my_travel_status = 2131427584;
    public static final int near_place_item_dist_tv = 2131427588;
    public static final int near_place_item_imv = 2131427587;
    public static final int near_place_item_name_tv = 2131427589;
    public static final int near_place_item_rb = 2131427590;
    public static final int number_indicator_spinner_content = 2131427598;
    /**
     * parnter_ and partner_ are two different spellings, and each must be used as it stands.
     * Alphabetically the parnter_ lines sort before partner_. Their values interleave:
     * parnter_certificate_type is 2131427668 and partner_name_edt is 2131427666.
     */
    public static final int parnter_certificate_no_edt = 2131427669;
    public static final int parnter_certificate_type = 2131427668;
    public static final int parnter_sex_female_rb = 2131427672;
    public static final int parnter_sex_male_rb = 2131427671;
    public static final int partner_birthday_layout = 2131427673;
    public static final int partner_birthday_text = 2131427674;
    public static final int partner_email_edt = 2131427676;
    public static final int partner_idcard_no = 2131427665;
    public static final int partner_idcard_type = 2131427664;
    public static final int partner_item = 2131427661;
    public static final int partner_mobile_edt = 2131427675;
    public static final int partner_name_edt = 2131427666;
    public static final int partner_name_text = 2131427663;
    public static final int partner_select_check = 2131427662;
    public static final int partner_sex_group_rg = 2131427670;
    public static final int partner_submit_btn = 2131427677;
    public static final int point_impress_rb = 2131427679;
    public static final int preview_view_layout = 2131427682;
    /**
     * The register_main_view_ values run 2131427689 to 2131427693 in this order: user_name,
     * password, vercode, send_captcha, register_btn. The alphabetical line order shows them
     * differently.
     */
    public static final int register_main_view_password_edt = 2131427690;
    public static final int register_main_view_register_btn = 2131427693;
    public static final int register_main_view_send_captcha_btn = 2131427692;
    public static final int register_main_view_user_name_edt = 2131427689;
    public static final int register_main_view_vercode_edt = 2131427691;
    public static final int remark_divider = 2131427573;
    public static final int remark_edit_text = 2131427680;
    public static final int remark_submit_btn = 2131427681;
    public static final int schedule_child_item_bottom_divider = 2131427575;
    public static final int schedule_child_item_des_server_content_tv = 2131427571;
    public static final int schedule_child_item_des_server_layout = 2131427569;
    public static final int schedule_child_item_icon = 2131427563;
    public static final int schedule_child_item_remark_content_tv = 2131427574;
    public static final int schedule_child_item_remark_layout = 2131427572;
    public static final int schedule_child_item_time_server_content_tv = 2131427568;
    public static final int schedule_child_item_time_server_layout = 2131427565;
    public static final int schedule_child_item_time_server_time_tv = 2131427567;
    public static final int schedule_child_item_title_layout = 2131427562;
    public static final int schedule_child_item_title_tv = 2131427564;
    public static final int schedule_group_item_title_tv = 2131427579;
    public static final int schedule_header_conv_banner = 2131427580;
    public static final int schedule_header_offline_btn = 2131427581;
    public static final int schedule_header_weather_info = 2131427582;
    public static final int schedule_map_tv_window_title = 2131427704;
    public static final int schedule_simple_day = 2131427705;
    public static final int schedule_simple_title = 2131427706;
    /**
     * The search_ names, with splash_frame_fragment_container after them, use 2131427707 to
     * 2131427721. Here too line order and value order differ; search_key_edit, for example, is the
     * lowest of the search_ values at 2131427708.
     */
    public static final int search_actionbar_cancel = 2131427707;
    public static final int search_category_item_content_fl = 2131427720;
    public static final int search_category_item_title_tv = 2131427719;
    public static final int search_frame_fragment_container = 2131427709;
    public static final int search_header_sort_online = 2131427713;
    public static final int search_header_sort_price = 2131427712;
    public static final int search_header_sort_sale = 2131427711;
    public static final int search_key_edit = 2131427708;
    public static final int search_result_drawer_layout = 2131427714;
    public static final int search_result_head = 2131427710;
    public static final int search_result_list_view = 2131427715;
    public static final int search_sort_item_select_icon = 2131427717;
    public static final int search_sort_item_title = 2131427718;
    public static final int search_sort_list_view = 2131427716;
    public static final int select_partner_btn = 2131427660;
    public static final int share_func_btn = 2131427779;
    public static final int splash_frame_fragment_container = 2131427721;
    public static final int time_server_divider = 2131427566;
    /**
     * The tour_detail_ names cover 2131427780 to 2131427797, and the travel_point_ names continue
     * from 2131427798 to 2131427812. That makes one run that reaches up to versionLabel's
     * 2131427813.
     */
    public static final int tour_detail_conv_banner = 2131427780;
    public static final int tour_detail_cost_explain_tv = 2131427793;
    public static final int tour_detail_desc_tv = 2131427787;
    public static final int tour_detail_divider_1 = 2131427785;
    public static final int tour_detail_hotel_info_lv = 2131427791;
    public static final int tour_detail_label_cost_explain_tv = 2131427792;
    public static final int tour_detail_label_hotel_info_tv = 2131427790;
    public static final int tour_detail_label_order_explain_tv = 2131427794;
    public static final int tour_detail_label_schedule_intro_tv = 2131427788;
    public static final int tour_detail_order_btn = 2131427797;
    public static final int tour_detail_order_explain_tv = 2131427795;
    public static final int tour_detail_orig_price_tv = 2131427783;
    public static final int tour_detail_price_layout = 2131427781;
    public static final int tour_detail_price_tv = 2131427782;
    public static final int tour_detail_schedule_intro_lv = 2131427789;
    public static final int tour_detail_start_date_tv = 2131427786;
    public static final int tour_detail_tel_btn = 2131427796;
    public static final int tour_detail_title_tv = 2131427784;
    public static final int travel_point_conv_banner = 2131427798;
    public static final int travel_point_impress_layout = 2131427799;
    public static final int travel_point_impress_rb = 2131427800;
    public static final int travel_point_location_tv = 2131427804;
    public static final int travel_point_map_back_btn = 2131427812;
    public static final int travel_point_map_mapview = 2131427809;
    public static final int travel_point_map_zoom_in_imv = 2131427811;
    public static final int travel_point_map_zoom_out_imv = 2131427810;
    public static final int travel_point_near_gv = 2131427808;
    public static final int travel_point_near_layout = 2131427807;
    public static final int travel_point_remark_btn = 2131427801;
    public static final int travel_point_summary_tv = 2131427802;
    public static final int travel_point_time_tv = 2131427803;
    public static final int travel_point_tips_tv = 2131427806;
    public static final int travel_point_traffic_tv = 2131427805;
    /**
     * The two travel_protocal_ names are last alphabetically, but their values, 2131427687 and
     * 2131427688, sit just below register_main_view_user_name_edt (2131427689). The webview one is
     * the lower of the pair.
     */
    public static final int travel_protocal_agree_btn = 2131427688;
    public static final int travel_protocal_webview = 2131427687;
}
