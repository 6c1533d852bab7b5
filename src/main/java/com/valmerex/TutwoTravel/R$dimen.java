/*
 * Holds integer identifiers for dimension resources as public static final int constants, one for
 * each named size, padding, margin, height or width, and no other state or behaviour. In Android,
 * integers like these identify entries in the app's resource table and are turned into pixel
 * measurements through Resources methods such as getDimensionPixelSize. The class holds only the
 * identifiers, never the measurements. The values run consecutively from 2131296256 to 2131296357
 * with no gaps or repeats across all 102 fields, so each name maps to its own identifier.
 */
package com.valmerex.TutwoTravel;

/**
 * Every field is a compile-time constant, so javac copies each value into the classes that read
 * it; editing a number here without rebuilding those classes leaves them using the old value.
 */
public final class R$dimen {
    /**
     * Lowest identifier; each later field is exactly one greater, e.g.
     * abs__dialog_min_width_minor, the fifteenth field, is 2131296256 + 14 = 2131296270.
     */
    public static final int abs__config_prefDialogWidth = 2131296256;
    public static final int abs__action_bar_default_height = 2131296257;
    public static final int abs__action_bar_icon_vertical_padding = 2131296258;
    public static final int abs__action_bar_title_text_size = 2131296259;
    public static final int abs__action_bar_subtitle_text_size = 2131296260;
    public static final int abs__action_bar_subtitle_top_margin = 2131296261;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131296262;
    public static final int abs__action_button_min_width = 2131296263;
    public static final int abs__dropdownitem_text_padding_left = 2131296264;
    public static final int abs__dropdownitem_text_padding_right = 2131296265;
    public static final int abs__dropdownitem_icon_width = 2131296266;
    public static final int abs__search_view_text_min_width = 2131296267;
    public static final int abs__search_view_preferred_width = 2131296268;
    public static final int abs__dialog_min_width_major = 2131296269;
    public static final int abs__dialog_min_width_minor = 2131296270;
    /**
     * The mui__ and mui_ entries continue the same sequence without a break.
     * dialog_min_width_major and dialog_min_width_minor below are separate identifiers from the
     * abs__ pair above despite the shared suffix, so looking up one never returns the other's
     * value.
     */
    public static final int mui__ab_title_text_size = 2131296271;
    public static final int mui__ab_tab_text_size = 2131296272;
    public static final int dialog_min_width_major = 2131296273;
    public static final int dialog_min_width_minor = 2131296274;
    public static final int mui__wait_band_height = 2131296275;
    public static final int mui__wait_note_font_size = 2131296276;
    public static final int mui__empty_load_view_text_size = 2131296277;
    public static final int mui__tips_loading_left_right_padding = 2131296278;
    public static final int mui__tips_loading_bottom_margin = 2131296279;
    public static final int mui__tips_loading_text_size = 2131296280;
    public static final int mui__action_button_mix_width = 2131296281;
    public static final int mui__action_button_mix_height = 2131296282;
    public static final int mui__action_button_text_size = 2131296283;
    public static final int mui__action_button_padding = 2131296284;
    public static final int mui__list_item_popup_yoff = 2131296285;
    public static final int mui__finger_limit = 2131296286;
    public static final int mui_pull_to_refresh_height = 2131296287;
    public static final int mui_pull_to_refresh_width = 2131296288;
    public static final int mui_pull_icon_size = 2131296289;
    public static final int mui_refresh_padding = 2131296290;
    public static final int mui_refresh_title_size = 2131296291;
    public static final int mui_refresh_sub_title_size = 2131296292;
    public static final int mui_refresh_icon_right_margin = 2131296293;
    public static final int mui_badge_view_padding = 2131296294;
    public static final int mui_badge_view_double_padding = 2131296295;
    /**
     * Sizes for circle, line and title indicators; this group closes with
     * default_title_indicator_top_padding at 2131296308, the fifty-third value.
     */
    public static final int default_circle_indicator_radius = 2131296296;
    public static final int default_circle_indicator_stroke_width = 2131296297;
    public static final int default_line_indicator_line_width = 2131296298;
    public static final int default_line_indicator_gap_width = 2131296299;
    public static final int default_line_indicator_stroke_width = 2131296300;
    public static final int default_title_indicator_clip_padding = 2131296301;
    public static final int default_title_indicator_footer_line_height = 2131296302;
    public static final int default_title_indicator_footer_indicator_height = 2131296303;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131296304;
    public static final int default_title_indicator_footer_padding = 2131296305;
    public static final int default_title_indicator_text_size = 2131296306;
    public static final int default_title_indicator_title_padding = 2131296307;
    public static final int default_title_indicator_top_padding = 2131296308;

    /**
     * The blank line above only groups names visually; numbering carries on unbroken, so
     * global_padding is 2131296309, one past the preceding field. The single padding set names
     * top, bottom and left sides, while the double padding set also names right.
     */
    public static final int global_padding = 2131296309;
    public static final int global_padding_top = 2131296310;
    public static final int global_padding_bottom = 2131296311;
    public static final int global_padding_left = 2131296312;
    public static final int global_double_padding = 2131296313;
    public static final int global_double_padding_top = 2131296314;
    public static final int global_double_padding_bottom = 2131296315;
    public static final int global_double_padding_left = 2131296316;
    public static final int global_double_padding_right = 2131296317;
    public static final int global_margin = 2131296318;
    public static final int global_margin_top = 2131296319;
    public static final int global_margin_left = 2131296320;
    public static final int global_margin_right = 2131296321;
    public static final int common_space = 2131296322;
    public static final int common_max_space = 2131296323;
    public static final int global_actionbar_height = 2131296324;
    public static final int global_bottom_indicator_height = 2131296325;
    public static final int global_block_divider_height = 2131296326;

    /**
     * Upper-case names use the same int constant form and numbering; AD_GALLERY_MIN_HEIGHT,
     * AD_GALLERY_MID_HEIGHT and AD_GALLERY_MAX_HEIGHT are three distinct identifiers, 2131296327
     * through 2131296329.
     */
    public static final int AD_GALLERY_MIN_HEIGHT = 2131296327;
    public static final int AD_GALLERY_MID_HEIGHT = 2131296328;
    public static final int AD_GALLERY_MAX_HEIGHT = 2131296329;
    public static final int AD_PADDING = 2131296330;
    public static final int POSITION_SIGN_PADDING = 2131296331;
    public static final int SIGN_DIAMETER = 2131296332;
    public static final int SIGN_HEIGHT = 2131296333;
    public static final int AD_GALLERY_VALID_LOCATION = 2131296334;
    public static final int AD_GALLERY_TEXT_SIZE = 2131296335;

    /**
     * AD_GALLERY_TEXT_HEIGH must be referenced by exactly this spelling; its value 2131296336
     * follows AD_GALLERY_TEXT_SIZE at 2131296335, the blank line again adding no gap.
     */
    public static final int AD_GALLERY_TEXT_HEIGH = 2131296336;
    public static final int my_travel_name_size = 2131296337;
    public static final int my_travel_label_size = 2131296338;
    public static final int my_travel_status_size = 2131296339;
    public static final int introduce_title_font_size = 2131296340;
    public static final int schedule_group_textsize = 2131296341;
    public static final int near_place_padding = 2131296342;
    public static final int tourist_head_font_size = 2131296343;
    /**
     * The ota_dialog prefixed entries run from 2131296344 to 2131296350, seven consecutive
     * identifiers covering font sizes, line spacing and horizontal and vertical padding.
     */
    public static final int ota_dialog_versional_info_font_size = 2131296344;
    public static final int ota_dialog_content_list_font_size = 2131296345;
    public static final int ota_dialog_content_line_space = 2131296346;
    public static final int ota_dialog_title_font_size = 2131296347;
    public static final int ota_dialog_padding_horizontal = 2131296348;
    public static final int ota_dialog_title_padding_vertical = 2131296349;
    public static final int ota_dialog_button_padding_vertical = 2131296350;
    public static final int schedule_line_margin_left = 2131296351;
    public static final int calendar_weekbar_height = 2131296352;
    public static final int guide_view_dot_space = 2131296353;
    public static final int scanner_text_size = 2131296354;
    public static final int scanner_text_padding_top = 2131296355;
    public static final int scanner_take_pic_size = 2131296356;
    /**
     * Last and highest value, 2131296357 = 2131296256 + 101, which with the first field confirms
     * 102 consecutive identifiers in total.
     */
    public static final int scanner_green_btn_padding_bottom = 2131296357;
}
