/*
 * Holds one int constant per named text entry, 474 in all, each declared public static final with
 * a literal value, so the class has no instance state and no behaviour. The values run without
 * gaps from 2131492864 to 2131493337 and no two constants share one, so any value maps back to
 * exactly one name. Because every field is a compile-time constant, javac copies the number into
 * each class that reads it, and reading one does not run this class's initialisation. Declaration
 * order mostly matches value order, except for three swapped pairs noted where they occur.
 */
package com.valmerex.TutwoTravel;

/**
 * Being final, the class cannot be extended; it declares no constructor, so the compiler supplies
 * a default public one, though every member is static and an instance would hold nothing. Renaming
 * a field breaks each reference by name at compile time, while renumbering one leaves
 * already-compiled callers holding the old number until they are rebuilt.
 */
public final class R$string {
    /**
     * First and lowest value. Nearly every later constant equals 2131492864 plus its zero-based
     * position in this list; for example the entry at position 137, app_name, is 2131492864 + 137
     * = 2131493001. None of the values is 0 or negative, so 0 never collides with a real entry.
     */
    public static final int abs__action_bar_home_description = 2131492864;
    public static final int abs__action_bar_up_description = 2131492865;
    public static final int abs__action_menu_overflow_description = 2131492866;
    public static final int abs__action_mode_done = 2131492867;
    public static final int abs__activity_chooser_view_see_all = 2131492868;
    public static final int abs__activitychooserview_choose_application = 2131492869;
    public static final int abs__shareactionprovider_share_with = 2131492870;
    public static final int abs__shareactionprovider_share_with_application = 2131492871;
    public static final int abs__searchview_description_search = 2131492872;
    public static final int abs__searchview_description_query = 2131492873;
    public static final int abs__searchview_description_clear = 2131492874;
    public static final int abs__searchview_description_submit = 2131492875;
    public static final int abs__searchview_description_voice = 2131492876;
    /**
     * minute_desc and hour_desc hold 2131492877 and 2131492878, positions 13 and 14 after the
     * first entry, keeping the gap-free run intact.
     */
    public static final int minute_desc = 2131492877;
    public static final int hour_desc = 2131492878;
    /**
     * The mui__ constants fill 2131492879 through 2131492900, twenty-two consecutive values;
     * adding a constant here by hand without renumbering everything after it would create a
     * duplicate value.
     */
    public static final int mui__load_error_retry = 2131492879;
    public static final int mui__load_wait = 2131492880;
    public static final int mui__tips_default = 2131492881;
    public static final int mui__empty_text_view_text = 2131492882;
    public static final int mui__empty_btn_view_text = 2131492883;
    public static final int mui__load_text_view_text = 2131492884;
    public static final int mui__error_text_view_text = 2131492885;
    public static final int mui__error_btn_view_text = 2131492886;
    public static final int mui__pull_to_refresh = 2131492887;
    public static final int mui__release_to_refresh = 2131492888;
    public static final int mui__refreshing = 2131492889;
    public static final int mui__not_updated_yet = 2131492890;
    public static final int mui__updated_at = 2131492891;
    public static final int mui__updated_just_now = 2131492892;
    public static final int mui__suc_refresh = 2131492893;
    public static final int mui__fail_refresh = 2131492894;
    public static final int mui__time_error = 2131492895;
    public static final int mui__too_long = 2131492896;
    public static final int mui__refresh_day = 2131492897;
    public static final int mui__refresh_hour = 2131492898;
    public static final int mui__refresh_minute = 2131492899;
    public static final int mui__refresh_desc_title = 2131492900;
    /**
     * The twelve picker button constants plus the separator and dialog title occupy 2131492901 to
     * 2131492914; as constant variables they can serve directly as case labels in a switch, and
     * since all fourteen differ, such a switch compiles without a duplicate-label error.
     */
    public static final int date_picker_increment_month_button = 2131492901;
    public static final int date_picker_decrement_month_button = 2131492902;
    public static final int date_picker_increment_day_button = 2131492903;
    public static final int date_picker_decrement_day_button = 2131492904;
    public static final int date_picker_increment_year_button = 2131492905;
    public static final int date_picker_decrement_year_button = 2131492906;
    public static final int time_picker_increment_minute_button = 2131492907;
    public static final int time_picker_decrement_minute_button = 2131492908;
    public static final int time_picker_increment_hour_button = 2131492909;
    public static final int time_picker_decrement_hour_button = 2131492910;
    public static final int time_picker_increment_set_pm_button = 2131492911;
    public static final int time_picker_decrement_set_am_button = 2131492912;
    public static final int time_picker_separator = 2131492913;
    public static final int time_picker_dialog_title = 2131492914;
    /**
     * ui_lib_ok is a separate constant from common_ok further down (2131492915 against
     * 2131493005), so an equality test against one never matches the other.
     */
    public static final int ui_lib_ok = 2131492915;
    /**
     * From here the values continue one per line, 2131492916 onward, with no reserved gaps between
     * groups; grouping by name prefix is not reflected in the numbers.
     */
    public static final int weibo_oauth_regiseter = 2131492916;
    public static final int website = 2131492917;
    public static final int weibo_upload_content = 2131492918;
    /**
     * The twelve *_client_inavailable constants run from 2131492919 to 2131492930 in declaration
     * order.
     */
    public static final int wechat_client_inavailable = 2131492919;
    public static final int google_plus_client_inavailable = 2131492920;
    public static final int qq_client_inavailable = 2131492921;
    public static final int pinterest_client_inavailable = 2131492922;
    public static final int instagram_client_inavailable = 2131492923;
    public static final int yixin_client_inavailable = 2131492924;
    public static final int line_client_inavailable = 2131492925;
    public static final int kakaotalk_client_inavailable = 2131492926;
    public static final int kakaostory_client_inavailable = 2131492927;
    public static final int whatsapp_client_inavailable = 2131492928;
    public static final int baidutieba_client_inavailable = 2131492929;
    public static final int laiwang_client_inavailable = 2131492930;
    /**
     * Each per-platform name constant is only an int; nothing in the class links a name entry to
     * its *_client_inavailable counterpart, so that pairing, where needed, has to be kept by the
     * caller.
     */
    public static final int sinaweibo = 2131492931;
    public static final int tencentweibo = 2131492932;
    public static final int qzone = 2131492933;
    public static final int wechat = 2131492934;
    public static final int wechatmoments = 2131492935;
    public static final int wechatfavorite = 2131492936;
    public static final int facebook = 2131492937;
    public static final int twitter = 2131492938;
    public static final int renren = 2131492939;
    public static final int kaixin = 2131492940;
    public static final int email = 2131492941;
    public static final int shortmessage = 2131492942;
    public static final int sohumicroblog = 2131492943;
    public static final int sohusuishenkan = 2131492944;
    public static final int neteasemicroblog = 2131492945;
    public static final int douban = 2131492946;
    public static final int youdao = 2131492947;
    public static final int evernote = 2131492948;
    public static final int linkedin = 2131492949;
    public static final int googleplus = 2131492950;
    public static final int foursquare = 2131492951;
    public static final int qq = 2131492952;
    public static final int pinterest = 2131492953;
    public static final int flickr = 2131492954;
    public static final int tumblr = 2131492955;
    public static final int dropbox = 2131492956;
    public static final int vkontakte = 2131492957;
    public static final int instagram = 2131492958;
    public static final int yixin = 2131492959;
    public static final int yixinmoments = 2131492960;
    public static final int mingdao = 2131492961;
    public static final int kakaotalk = 2131492962;
    public static final int kakaostory = 2131492963;
    /**
     * line holds 2131492964 and is unrelated by value to line_client_inavailable at 2131492925
     * despite the shared prefix.
     */
    public static final int line = 2131492964;
    public static final int bluetooth = 2131492965;
    public static final int whatsapp = 2131492966;
    public static final int pocket = 2131492967;
    public static final int instapaper = 2131492968;
    public static final int instapaper_email = 2131492969;
    public static final int instapaper_pwd = 2131492970;
    public static final int instapaper_login = 2131492971;
    public static final int instapaper_logining = 2131492972;
    public static final int instapager_email_or_password_incorrect = 2131492973;
    public static final int facebookmessenger = 2131492974;
    public static final int baidutieba = 2131492975;
    public static final int laiwang = 2131492976;
    public static final int laiwangmoments = 2131492977;
    /**
     * Values 2131492978 to 2131492980 belong to the share_to_ constants; share_to at 2131492988 is
     * a distinct constant, not a base that these are offset from.
     */
    public static final int share_to_baidutieba = 2131492978;
    public static final int share_to_qzone = 2131492979;
    public static final int share_to_qq = 2131492980;
    public static final int mingdao_share_content = 2131492981;
    public static final int share_to_mingdao = 2131492982;
    public static final int share_to_qzone_default = 2131492983;
    /**
     * use_login_button through select_a_friend take 2131492984 to 2131493000 without gaps.
     */
    public static final int use_login_button = 2131492984;
    public static final int cancel = 2131492985;
    public static final int finish = 2131492986;
    public static final int sharing = 2131492987;
    public static final int share_to = 2131492988;
    public static final int share = 2131492989;
    public static final int multi_share = 2131492990;
    public static final int share_completed = 2131492991;
    public static final int share_canceled = 2131492992;
    public static final int select_one_plat_at_least = 2131492993;
    public static final int list_friends = 2131492994;
    public static final int share_failed = 2131492995;
    /**
     * pull_to_refresh (2131492996), release_to_refresh and refreshing echo mui__ names but not
     * values: the mui__ versions are 2131492887 to 2131492889, so swapping one name for the other
     * changes which entry is referred to.
     */
    public static final int pull_to_refresh = 2131492996;
    public static final int release_to_refresh = 2131492997;
    public static final int refreshing = 2131492998;
    public static final int shake2share = 2131492999;
    public static final int select_a_friend = 2131493000;
    /**
     * Like every field here, app_name (2131493001) is fixed when the referencing class is
     * compiled; a reflective lookup by the string name through Class.getField returns the same
     * value at run time.
     */
    public static final int app_name = 2131493001;
    /**
     * Values from 2131493002 to 2131493065 are taken by sixty-four consecutive entries, mostly
     * common_ ones but with the four favor_ and unfavor_ constants mixed in; cancel at 2131492985
     * and common_cancel here are two different identifiers.
     */
    public static final int common_cancel = 2131493002;
    public static final int common_delete = 2131493003;
    public static final int common_wait = 2131493004;
    public static final int common_ok = 2131493005;
    public static final int common_copy = 2131493006;
    public static final int common_submit = 2131493007;
    public static final int common_save = 2131493008;
    public static final int password_format_hint = 2131493009;
    public static final int password_input_again = 2131493010;
    public static final int vercode_input_hint = 2131493011;
    public static final int common_adult_ticket = 2131493012;
    public static final int common_adult_ticket_info = 2131493013;
    public static final int common_child_ticket = 2131493014;
    public static final int common_child_ticket_info = 2131493015;
    public static final int common_price = 2131493016;
    public static final int common_orig_price = 2131493017;
    public static final int common_name = 2131493018;
    public static final int common_tel = 2131493019;
    public static final int common_email = 2131493020;
    public static final int common_id_num = 2131493021;
    public static final int common_coupon = 2131493022;
    public static final int common_leave_message = 2131493023;
    public static final int common_agree_tutwo_protocol = 2131493024;
    public static final int common_insurance = 2131493025;
    public static final int common_use_coupon = 2131493026;
    public static final int common_coupon_code = 2131493027;
    public static final int common_pickup_address = 2131493028;
    public static final int common_pickup_date = 2131493029;
    public static final int common_pickup_remark = 2131493030;
    public static final int common_pickup_address_hint = 2131493031;
    public static final int common_pickup_date_hint = 2131493032;
    public static final int common_pickup_remark_hint = 2131493033;
    public static final int common_input_coupon_code = 2131493034;
    public static final int common_room_diff = 2131493035;
    public static final int common_num = 2131493036;
    public static final int common_car_diff = 2131493037;
    public static final int common_car_num = 2131493038;
    public static final int common_total = 2131493039;
    /**
     * favor_ and unfavor_ outcomes take 2131493040 to 2131493043, splitting the common_ constants,
     * so the common_ prefix does not mark a contiguous value range.
     */
    public static final int favor_success = 2131493040;
    public static final int favor_fail = 2131493041;
    public static final int unfavor_success = 2131493042;
    public static final int unfavor_fail = 2131493043;
    public static final int common_certificate_type = 2131493044;
    public static final int common_certificate_no = 2131493045;
    public static final int common_sex = 2131493046;
    public static final int common_birthday = 2131493047;
    public static final int common_mobile = 2131493048;
    public static final int common_empty_hint = 2131493049;
    public static final int common_cant_empty_hint = 2131493050;
    public static final int common_hotline_tetle = 2131493051;
    public static final int common_hotline_number = 2131493052;
    public static final int common_yes = 2131493053;
    public static final int common_no = 2131493054;
    public static final int common_tips = 2131493055;
    public static final int common_share = 2131493056;
    public static final int common_choose = 2131493057;
    public static final int common_camera = 2131493058;
    public static final int common_alubm = 2131493059;
    public static final int common_select_pic = 2131493060;
    public static final int common_idcard_format_error = 2131493061;
    public static final int common_version = 2131493062;
    public static final int common_self_drive = 2131493063;
    public static final int common_help_drive = 2131493064;
    public static final int common_unkonw_error = 2131493065;
    /**
     * Two tab labels at 2131493066 and 2131493067; a value compared against these must use the
     * exact constant, since the neighbouring values belong to unrelated entries.
     */
    public static final int main_frame_tab_tutwo_travel = 2131493066;
    public static final int main_frame_tab_my_travel = 2131493067;
    public static final int my_travel_label = 2131493068;
    public static final int my_travel_day = 2131493069;
    public static final int my_travel_login_btn_text = 2131493070;
    public static final int my_travel_empty_text = 2131493071;
    public static final int my_travel_empty_btn_text = 2131493072;
    /**
     * travel_update_ and the following update dialog entries take 2131493073 to 2131493081 in
     * listing order, just before the first swapped pair.
     */
    public static final int travel_update_note = 2131493073;
    public static final int travel_update_title = 2131493074;
    public static final int find_version_note = 2131493075;
    public static final int wait_for_server_feedback = 2131493076;
    public static final int request_travel_update = 2131493077;
    public static final int travel_newest = 2131493078;
    public static final int update_in_ota_dialog = 2131493079;
    public static final int ota_update_failed_toast_text = 2131493080;
    public static final int cancel_in_ota_dialog = 2131493081;
    /**
     * version_colon is 2131493083 although its position gives 2131493082; the next constant,
     * size_colon, takes 2131493082, so the pair is swapped in value relative to declaration order
     * and neither can be derived from the other by adding or subtracting 1.
     */
    public static final int version_colon = 2131493083;
    /**
     * 2131493082 is one below version_colon, so together they cover both values and the next
     * constant resumes the position rule at 2131493084.
     */
    public static final int size_colon = 2131493082;
    public static final int search_input_hint = 2131493084;
    /**
     * Seven search_sort_ constants run from 2131493085 to 2131493091 in declaration order.
     */
    public static final int search_sort_sale = 2131493085;
    public static final int search_sort_price = 2131493086;
    public static final int search_sort_price_asc = 2131493087;
    public static final int search_sort_price_des = 2131493088;
    public static final int search_sort_sales_asc = 2131493089;
    public static final int search_sort_sales_des = 2131493090;
    public static final int search_sort_online = 2131493091;
    public static final int search_emtpy_title = 2131493092;
    public static final int search_emtpy_sub_title = 2131493093;
    /**
     * The msg_ entries hold 2131493094 to 2131493098, each a distinct int.
     */
    public static final int msg_camera_framework_bug = 2131493094;
    public static final int msg_barcode_default_status = 2131493095;
    public static final int msg_app_icon_default_status = 2131493096;
    public static final int msg_default_status = 2131493097;
    public static final int msg_camera_scan_error = 2131493098;
    /**
     * The three travel_status_ values are consecutive, 2131493099 to 2131493101, in the order
     * doing, wait, over; that order exists only in the numbers and nothing in this class enforces
     * it.
     */
    public static final int travel_status_doing = 2131493099;
    public static final int travel_status_wait = 2131493100;
    public static final int travel_status_over = 2131493101;
    /**
     * Entries from auth_login to auth_login_hint, with the two push_vercode_ constants between
     * them, span 2131493102 to 2131493122 without gaps.
     */
    public static final int auth_login = 2131493102;
    public static final int auth_find_pwd = 2131493103;
    public static final int auth_register = 2131493104;
    public static final int auth_login_title = 2131493105;
    public static final int auth_register_title = 2131493106;
    public static final int push_vercode_success = 2131493107;
    public static final int push_vercode_error = 2131493108;
    public static final int auth_phone = 2131493109;
    public static final int auth_password = 2131493110;
    public static final int auth_captcha = 2131493111;
    public static final int auth_send_captcha = 2131493112;
    public static final int auth_input_username_hint = 2131493113;
    public static final int auth_input_password_hint = 2131493114;
    public static final int auth_username_format_error = 2131493115;
    public static final int auth_password_format_error = 2131493116;
    public static final int auth_vercode_format_error = 2131493117;
    public static final int auth_register_success = 2131493118;
    public static final int auth_register_error = 2131493119;
    public static final int auth_login_success = 2131493120;
    public static final int auth_login_error = 2131493121;
    public static final int auth_login_hint = 2131493122;
    public static final int login_first = 2131493123;
    public static final int find_password_title = 2131493124;
    public static final int find_password_mothed_inntroduce = 2131493125;
    public static final int find_password_input_accout_hint = 2131493126;
    public static final int find_password_send_captcha = 2131493127;
    /**
     * The twelve mysettings_ constants cover 2131493128 to 2131493139 in declaration order.
     */
    public static final int mysettings_user_center_title = 2131493128;
    public static final int mysettings_my_collection = 2131493129;
    public static final int mysettings_my_info = 2131493130;
    public static final int mysettings_modify_pwd = 2131493131;
    public static final int mysettings_my_traveller = 2131493132;
    public static final int mysettings_my_order = 2131493133;
    public static final int mysettings_my_message = 2131493134;
    public static final int mysettings_clear_cache = 2131493135;
    public static final int mysettings_feedback = 2131493136;
    public static final int mysettings_check_update = 2131493137;
    public static final int mysettings_about_us = 2131493138;
    public static final int mysettings_logout = 2131493139;
    public static final int set_user_info_success = 2131493140;
    public static final int set_user_info_fail = 2131493141;
    public static final int clear_cache_waiting = 2131493142;
    public static final int select_pic_fail = 2131493143;
    /**
     * faver_list_empty_ pair at 2131493144 and 2131493145, directly after the set_user_info_,
     * clear_cache_ and select_pic_ results.
     */
    public static final int faver_list_empty_text = 2131493144;
    public static final int faver_list_empty_btn_text = 2131493145;
    /**
     * myinfo_ constants span 2131493146 to 2131493154; myinfo_sex_male and myinfo_sex_female are
     * adjacent at 2131493153 and 2131493154, but the class attaches no meaning to that adjacency.
     */
    public static final int myinfo_nickname = 2131493146;
    public static final int myinfo_email = 2131493147;
    public static final int myinfo_name = 2131493148;
    public static final int myinfo_sex = 2131493149;
    public static final int myinfo_birthday = 2131493150;
    public static final int myinfo_addr = 2131493151;
    public static final int myinfo_phone = 2131493152;
    public static final int myinfo_sex_male = 2131493153;
    public static final int myinfo_sex_female = 2131493154;
    /**
     * Nine modify_pwd_ constants, 2131493155 to 2131493163, in listing order.
     */
    public static final int modify_pwd_old_pwd = 2131493155;
    public static final int modify_pwd_new_pwd = 2131493156;
    public static final int modify_pwd_check_pwd = 2131493157;
    public static final int modify_pwd_different = 2131493158;
    public static final int modify_pwd_commit_success = 2131493159;
    public static final int modify_pwd_commit_fail = 2131493160;
    public static final int modify_pwd_input_old_hint = 2131493161;
    public static final int modify_pwd_input_new_hint = 2131493162;
    public static final int modify_pwd_input_again_hint = 2131493163;
    /**
     * feedback_ values run from 2131493164 to 2131493168.
     */
    public static final int feedback_can_input_num = 2131493164;
    public static final int feedback_hint = 2131493165;
    public static final int feedback_input_empty_hint = 2131493166;
    public static final int feedback_commit_success = 2131493167;
    public static final int feedback_commit_fail = 2131493168;
    public static final int about_us_version = 2131493169;
    public static final int about_us_copyright = 2131493170;
    public static final int about_us_copyright_2 = 2131493171;
    public static final int about_us_protocol = 2131493172;
    public static final int about_us_goto_tutow = 2131493173;
    public static final int about_us_help = 2131493174;
    public static final int about_us_share = 2131493175;
    /**
     * tourist_ entries run from 2131493176 to 2131493194, nineteen consecutive values.
     */
    public static final int tourist_title = 2131493176;
    public static final int tourist_name = 2131493177;
    public static final int tourist_email = 2131493178;
    public static final int tourist_add_tourist = 2131493179;
    public static final int tourist_finish_select = 2131493180;
    public static final int tourist_add_view_title = 2131493181;
    public static final int tourist_edit_view_title = 2131493182;
    public static final int tourist_detail_init_fail = 2131493183;
    public static final int tourist_add_tourist_success = 2131493184;
    public static final int tourist_add_tourist_final = 2131493185;
    public static final int tourist_del_tourist_final = 2131493186;
    public static final int tourist_edit_tourist_success = 2131493187;
    public static final int tourist_edit_tourist_final = 2131493188;
    public static final int tourist_cret_type_title = 2131493189;
    public static final int tourist_choose_head_text = 2131493190;
    public static final int tourist_choose_enough_hint = 2131493191;
    public static final int tourist_choose_contact_hint = 2131493192;
    public static final int tourist_list_emtpy_text = 2131493193;
    public static final int tourist_list_emtpy_btn_text = 2131493194;
    /**
     * Five certificate_type_ constants hold 2131493195 to 2131493199; subtracting 2131493195 gives
     * 0 to 4 in declaration order, but nothing here ties those offsets to any other numbering.
     */
    public static final int certificate_type_idcard = 2131493195;
    public static final int certificate_type_passport = 2131493196;
    public static final int certificate_type_hkmo = 2131493197;
    public static final int certificate_type_taiwan = 2131493198;
    public static final int certificate_type_other = 2131493199;
    /**
     * The tour detail constants from here to tour_detial_price_type take 2131493200 to 2131493208;
     * each name must be used exactly as written, since each is its own field.
     */
    public static final int tour_detial_title = 2131493200;
    public static final int tour_detail_tel = 2131493201;
    public static final int tour_detail_order = 2131493202;
    public static final int tour_detail_reco_reason = 2131493203;
    public static final int tour_detail_schedule_intro = 2131493204;
    public static final int tour_detail_hotel_info = 2131493205;
    public static final int tour_detail_cost_explain = 2131493206;
    public static final int tour_detail_order_explain = 2131493207;
    public static final int tour_detial_price_type = 2131493208;
    public static final int cant_find_line_detail = 2131493209;
    /**
     * omission, 2131493210, sits between the tour detail and schedule groups and follows the
     * position rule like its neighbours.
     */
    public static final int omission = 2131493210;
    /**
     * line_schedule_group_title, shcedule_detail_title and the my_schedule_ constants take
     * 2131493211 to 2131493219.
     */
    public static final int line_schedule_group_title = 2131493211;
    public static final int shcedule_detail_title = 2131493212;
    public static final int my_schedule_group_title = 2131493213;
    public static final int my_schedule_weather_info = 2131493214;
    public static final int my_schedule_remark = 2131493215;
    public static final int my_schedule_car_server = 2131493216;
    public static final int my_schedule_off_line_save = 2131493217;
    public static final int my_schedule_off_line_del = 2131493218;
    public static final int my_schedule_off_line_progress = 2131493219;
    /**
     * feature_spot_ constants span 2131493220 to 2131493229, ten values.
     */
    public static final int feature_spot_add_backup = 2131493220;
    public static final int feature_spot_edit_backup = 2131493221;
    public static final int feature_spot_overview = 2131493222;
    public static final int feature_spot_tips = 2131493223;
    public static final int feature_spot_near = 2131493224;
    public static final int feature_spot_submit_empty_hint = 2131493225;
    public static final int feature_spot_submit_remark_success = 2131493226;
    public static final int feature_spot_impression = 2131493227;
    public static final int feature_spot_impression_hint = 2131493228;
    public static final int feature_spot_impression_submit = 2131493229;
    /**
     * make_order_ entries begin at 2131493230; up to make_order_submit_order_schedule_error at
     * 2131493270 the values are consecutive, with child_free_flag at 2131493247 lying inside the
     * run.
     */
    public static final int make_order_title = 2131493230;
    public static final int make_order_label_product_info = 2131493231;
    public static final int make_order_label_product_name = 2131493232;
    public static final int make_order_label_start_date = 2131493233;
    public static final int make_order_label_room_num = 2131493234;
    public static final int make_order_label_single_room = 2131493235;
    public static final int make_order_label_traveller_info = 2131493236;
    public static final int make_order_label_contact_info = 2131493237;
    public static final int make_order_need_spell_room = 2131493238;
    public static final int make_order_car_server = 2131493239;
    public static final int make_order_car_server_hint = 2131493240;
    public static final int make_order_need_spell_car = 2131493241;
    public static final int make_order_is_need_airport_pickup_service = 2131493242;
    public static final int make_order_agree_server_protocal = 2131493243;
    public static final int make_order_click_here_add_traveller = 2131493244;
    public static final int make_order_init_fail = 2131493245;
    public static final int make_order_insurance_provide = 2131493246;
    public static final int child_free_flag = 2131493247;
    public static final int make_order_totle_price = 2131493248;
    public static final int make_order_max_room_hint = 2131493249;
    public static final int make_order_min_room_hint = 2131493250;
    public static final int make_order_choose_person_hint = 2131493251;
    public static final int make_order_content_info_hint = 2131493252;
    public static final int make_order_input_pickup_hint = 2131493253;
    public static final int make_order_agree_protocal_hint = 2131493254;
    public static final int make_order_pickup_server = 2131493255;
    public static final int make_order_car_server_title = 2131493256;
    public static final int make_order_add_contect = 2131493257;
    public static final int make_order_date_hint = 2131493258;
    public static final int make_order_date_hint_toast = 2131493259;
    public static final int make_order_parnter_id_type = 2131493260;
    public static final int make_order_cant_pickup_server = 2131493261;
    public static final int make_order_cant_car_server = 2131493262;
    /**
     * These room and car diff make_order_ constants, 2131493263 to 2131493267, are separate from
     * common_room_diff (2131493035) and common_car_diff (2131493037).
     */
    public static final int make_order_need_room_diff = 2131493263;
    public static final int make_order_cant_need_room_diff = 2131493264;
    public static final int make_order_cant_need_car_diff = 2131493265;
    public static final int make_order_room_diff_price = 2131493266;
    public static final int make_order_car_diff_price = 2131493267;
    public static final int make_order_car_deposit = 2131493268;
    public static final int make_order_car_server_toast = 2131493269;
    public static final int make_order_submit_order_schedule_error = 2131493270;
    /**
     * The six order_detail_ constants cover 2131493271 to 2131493276, but the second and third,
     * and the fifth and sixth, are swapped relative to declaration order; look each one up by
     * name, because deriving a neighbour by adding 1 in listing order returns the other entry.
     */
    public static final int order_detail_speel_cant_need_room_diff = 2131493271;
    /**
     * 2131493273 here, one above the 2131493272 its position would give; the next constant takes
     * 2131493272.
     */
    public static final int order_detail_cant_speel_need_room_diff = 2131493273;
    public static final int order_detail_cant_speel_cant_need_room_diff = 2131493272;
    public static final int order_detail_speel_cant_need_car_diff = 2131493274;
    /**
     * Same swap as the room pair: 2131493276 here and 2131493275 on the next constant, so the run
     * still ends at 2131493276 with no gap or duplicate.
     */
    public static final int order_detail_cant_speel_need_car_diff = 2131493276;
    public static final int order_detail_cant_speel_cant_need_car_diff = 2131493275;
    /**
     * order_comfirm_ pair at 2131493277 and 2131493278, after which the numbering matches position
     * again.
     */
    public static final int order_comfirm_line_not_exsit = 2131493277;
    public static final int order_comfirm_child_count_error = 2131493278;
    /**
     * contect_input_ hints hold 2131493279 to 2131493281.
     */
    public static final int contect_input_name_hint = 2131493279;
    public static final int contect_input_phone_hint = 2131493280;
    public static final int contect_input_email_hint = 2131493281;
    /**
     * pay_ constants run from 2131493282 to 2131493291; the three pay_type_ values within them,
     * 2131493283 to 2131493285, are consecutive.
     */
    public static final int pay_order_title = 2131493282;
    public static final int pay_type_china = 2131493283;
    public static final int pay_type_ali = 2131493284;
    public static final int pay_type_offline = 2131493285;
    public static final int pay_amount_default_text = 2131493286;
    public static final int pay_amount_confirm_text = 2131493287;
    public static final int pay_success = 2131493288;
    public static final int pay_fail = 2131493289;
    public static final int pay_confirm = 2131493290;
    public static final int pay_offline_mothed_title = 2131493291;
    /**
     * order_manager_page_ values 2131493292 to 2131493294, one per page name.
     */
    public static final int order_manager_page_all = 2131493292;
    public static final int order_manager_page_pay = 2131493293;
    public static final int order_manager_page_unpay = 2131493294;
    /**
     * Eight order_status_ constants hold 2131493295 to 2131493302; nothing in this class maps any
     * other status numbering onto them, so such a mapping must be written explicitly by the
     * caller.
     */
    public static final int order_status_pay = 2131493295;
    public static final int order_status_unpay = 2131493296;
    public static final int order_status_paying = 2131493297;
    public static final int order_status_close = 2131493298;
    public static final int order_status_refunding = 2131493299;
    public static final int order_status_confirming = 2131493300;
    public static final int order_status_intour = 2131493301;
    public static final int order_status_finished = 2131493302;
    /**
     * myorder_label_ values 2131493303 to 2131493306 follow declaration order.
     */
    public static final int myorder_label_detail = 2131493303;
    public static final int myorder_label_cancel = 2131493304;
    public static final int myorder_label_paynow = 2131493305;
    public static final int myorder_label_refund = 2131493306;
    /**
     * Another swapped pair: this constant is 2131493308 and the following
     * myorder_refund_order_hint is 2131493307, while both values stay taken so order_cancel_fail
     * resumes at 2131493309.
     */
    public static final int myorder_cancel_order_hint = 2131493308;
    public static final int myorder_refund_order_hint = 2131493307;
    public static final int order_cancel_fail = 2131493309;
    public static final int order_refund_fail = 2131493310;
    /**
     * order_list_empty_ pair at 2131493311 and 2131493312, followed by the order_detail_ labels
     * from 2131493313 to 2131493319.
     */
    public static final int order_list_empty_text = 2131493311;
    public static final int order_list_empty_btn_text = 2131493312;
    public static final int order_detail_title = 2131493313;
    public static final int order_detail_label_order_num = 2131493314;
    public static final int order_detail_label_make_order_time = 2131493315;
    public static final int order_detail_label_order_status = 2131493316;
    public static final int order_detail_label_total_cost = 2131493317;
    public static final int order_detail_label_start_date = 2131493318;
    public static final int order_detail_label_airport_pickup = 2131493319;
    public static final int cant_find_order_detail = 2131493320;
    /**
     * car_locate_ and schedule_map_ entries fill 2131493321 to 2131493326.
     */
    public static final int car_locate_distance = 2131493321;
    public static final int car_locate_not_mobile_hint = 2131493322;
    public static final int schedule_map_showby_day = 2131493323;
    public static final int schedule_map_showby_schedule = 2131493324;
    public static final int schedule_map_all_day_text = 2131493325;
    public static final int schedule_map_day_text = 2131493326;
    /**
     * share_success at 2131493327 is separate from share_completed at 2131492991 earlier in the
     * list; a test for one will not match the other.
     */
    public static final int share_success = 2131493327;
    public static final int share_travel_app = 2131493328;
    public static final int share_travel_app_content = 2131493329;
    /**
     * ticket_ constants hold 2131493330 to 2131493333.
     */
    public static final int ticket_select_title = 2131493330;
    public static final int ticket_select_date = 2131493331;
    public static final int ticket_rest = 2131493332;
    public static final int ticket_price = 2131493333;
    /**
     * travel_protocal_ title, content and button text take 2131493334 to 2131493336.
     */
    public static final int travel_protocal_title = 2131493334;
    public static final int travel_protocal_content = 2131493335;
    public static final int travel_protocal_agree_btn_text = 2131493336;
    /**
     * Last and highest value, 2131493337 = 2131492864 + 473, which with no duplicates confirms 474
     * distinct constants. The headroom to Integer.MAX_VALUE (2147483647) is 15990310, so int
     * arithmetic adding more than that to any value here overflows to a negative number.
     */
    public static final int press_next_quit_app = 2131493337;
}
