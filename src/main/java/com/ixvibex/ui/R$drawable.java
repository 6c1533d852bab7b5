/*
 * Maps each drawable name in the UI module to a fixed int resource id, so code can pass an id such
 * as R$drawable.ic_launcher to a resource lookup instead of a name. The class has only public
 * static final int fields and an empty constructor, so nothing is computed and no state changes
 * after class initialization. The values rise with the alphabetical field order. Three fields get
 * their values in the static block instead of inline, which changes how other classes compile
 * against them.
 */
package com.ixvibex.ui;

/**
 * The class is final and its public constructor builds an instance with no members, so callers
 * read the static fields directly. Every field is public static final int. The field names are the
 * keys other code refers to, so renaming or removing one breaks those callers when they are
 * compiled.
 */
public final class R$drawable {
    /**
     * The abs__ run takes consecutive values from 2130837504 through 2130837615, one per field in
     * declaration order. For example abs__ab_solid_dark_holo is the eighth field, so it holds
     * 2130837504 + 7 = 2130837511. A field with an inline initializer like this one is a
     * compile-time constant, and a class compiled against it copies the number into its own code.
     * If a value here changes and that class is not recompiled, it keeps using the old number.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
    public static final int abs__ab_bottom_solid_light_holo = 2130837506;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
    /**
     * Dark and light variants sit on adjacent values only because their names sort next to each
     * other. Nothing in the class links a dark field to its light partner, so code that picks a
     * theme variant must name each field itself.
     */
    public static final int abs__ab_share_pack_holo_dark = 2130837509;
    public static final int abs__ab_share_pack_holo_light = 2130837510;
    public static final int abs__ab_solid_dark_holo = 2130837511;
    public static final int abs__ab_solid_light_holo = 2130837512;
    public static final int abs__ab_solid_shadow_holo = 2130837513;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
    public static final int abs__ab_stacked_solid_light_holo = 2130837515;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
    public static final int abs__ab_transparent_dark_holo = 2130837518;
    public static final int abs__ab_transparent_light_holo = 2130837519;
    /**
     * These ids are plain ints with no type tag. The compiler accepts a drawable id wherever a
     * layout or view id is expected, so a mix-up shows up only when the resource lookup runs.
     */
    public static final int abs__activated_background_holo_dark = 2130837520;
    public static final int abs__activated_background_holo_light = 2130837521;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
    public static final int abs__btn_cab_done_default_holo_light = 2130837523;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
    public static final int abs__btn_cab_done_holo_dark = 2130837526;
    public static final int abs__btn_cab_done_holo_light = 2130837527;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
    public static final int abs__cab_background_bottom_holo_dark = 2130837530;
    public static final int abs__cab_background_bottom_holo_light = 2130837531;
    public static final int abs__cab_background_top_holo_dark = 2130837532;
    public static final int abs__cab_background_top_holo_light = 2130837533;
    /**
     * The icon fields continue the consecutive abs__ numbering: abs__ic_ab_back_holo_dark is
     * 2130837534, one past abs__cab_background_top_holo_light.
     */
    public static final int abs__ic_ab_back_holo_dark = 2130837534;
    public static final int abs__ic_ab_back_holo_light = 2130837535;
    public static final int abs__ic_cab_done_holo_dark = 2130837536;
    public static final int abs__ic_cab_done_holo_light = 2130837537;
    public static final int abs__ic_clear = 2130837538;
    public static final int abs__ic_clear_disabled = 2130837539;
    public static final int abs__ic_clear_holo_light = 2130837540;
    public static final int abs__ic_clear_normal = 2130837541;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
    public static final int abs__ic_clear_search_api_holo_light = 2130837543;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
    public static final int abs__ic_commit_search_api_holo_light = 2130837545;
    public static final int abs__ic_go = 2130837546;
    public static final int abs__ic_go_search_api_holo_light = 2130837547;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
    public static final int abs__ic_menu_share_holo_dark = 2130837552;
    public static final int abs__ic_menu_share_holo_light = 2130837553;
    public static final int abs__ic_search = 2130837554;
    public static final int abs__ic_search_api_holo_light = 2130837555;
    public static final int abs__ic_voice_search = 2130837556;
    public static final int abs__ic_voice_search_api_holo_light = 2130837557;
    /**
     * Selector, divider and pressed-state drawables for lists follow in alphabetical order, from
     * 2130837558 to 2130837572, with no gaps.
     */
    public static final int abs__item_background_holo_dark = 2130837558;
    public static final int abs__item_background_holo_light = 2130837559;
    public static final int abs__list_activated_holo = 2130837560;
    public static final int abs__list_divider_holo_dark = 2130837561;
    public static final int abs__list_divider_holo_light = 2130837562;
    public static final int abs__list_focused_holo = 2130837563;
    public static final int abs__list_longpressed_holo = 2130837564;
    public static final int abs__list_pressed_holo_dark = 2130837565;
    public static final int abs__list_pressed_holo_light = 2130837566;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
    public static final int abs__list_selector_background_transition_holo_light = 2130837568;
    public static final int abs__list_selector_disabled_holo_dark = 2130837569;
    public static final int abs__list_selector_disabled_holo_light = 2130837570;
    public static final int abs__list_selector_holo_dark = 2130837571;
    public static final int abs__list_selector_holo_light = 2130837572;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
    /**
     * Progress drawables occupy 2130837575 through 2130837583. The lone abs__progress_medium_holo
     * falls between the horizontal and primary pairs because of its name.
     */
    public static final int abs__progress_bg_holo_dark = 2130837575;
    public static final int abs__progress_bg_holo_light = 2130837576;
    public static final int abs__progress_horizontal_holo_dark = 2130837577;
    public static final int abs__progress_horizontal_holo_light = 2130837578;
    public static final int abs__progress_medium_holo = 2130837579;
    public static final int abs__progress_primary_holo_dark = 2130837580;
    public static final int abs__progress_primary_holo_light = 2130837581;
    public static final int abs__progress_secondary_holo_dark = 2130837582;
    public static final int abs__progress_secondary_holo_light = 2130837583;
    public static final int abs__search_dropdown_dark = 2130837584;
    public static final int abs__search_dropdown_light = 2130837585;
    /**
     * Spinner drawables run from 2130837586 to 2130837597. The numeric parts 48 and 76 in the
     * spinner names are only part of the names; the code does not use them as sizes.
     */
    public static final int abs__spinner_48_inner_holo = 2130837586;
    public static final int abs__spinner_48_outer_holo = 2130837587;
    public static final int abs__spinner_ab_default_holo_dark = 2130837588;
    public static final int abs__spinner_ab_default_holo_light = 2130837589;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
    public static final int abs__spinner_ab_focused_holo_light = 2130837593;
    public static final int abs__spinner_ab_holo_dark = 2130837594;
    public static final int abs__spinner_ab_holo_light = 2130837595;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
    /**
     * Tab indicator drawables take five consecutive values starting at 2130837598.
     */
    public static final int abs__tab_indicator_ab_holo = 2130837598;
    public static final int abs__tab_selected_focused_holo = 2130837599;
    public static final int abs__tab_selected_holo = 2130837600;
    public static final int abs__tab_selected_pressed_holo = 2130837601;
    public static final int abs__tab_unselected_pressed_holo = 2130837602;
    /**
     * Search text-field drawables fill 2130837603 through 2130837614 in dark and light pairs.
     */
    public static final int abs__textfield_search_default_holo_dark = 2130837603;
    public static final int abs__textfield_search_default_holo_light = 2130837604;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
    public static final int abs__textfield_search_right_default_holo_light = 2130837606;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
    public static final int abs__textfield_search_selected_holo_dark = 2130837609;
    public static final int abs__textfield_search_selected_holo_light = 2130837610;
    public static final int abs__textfield_searchview_holo_dark = 2130837611;
    public static final int abs__textfield_searchview_holo_light = 2130837612;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
    public static final int abs__textfield_searchview_right_holo_light = 2130837614;
    /**
     * abs__toast_frame, at 2130837615, closes the gapless abs__ run.
     */
    public static final int abs__toast_frame = 2130837615;
    /**
     * The numbering jumps here from 2130837615 to 2130837634. Within the btn_default fields the
     * values are again consecutive, 2130837634 to 2130837638. Across the whole class the ids are
     * not dense, so code should not derive one id from another by adding offsets.
     */
    public static final int btn_default_disabled_focused_holo_light = 2130837634;
    public static final int btn_default_disabled_holo_light = 2130837635;
    public static final int btn_default_focused_holo_light = 2130837636;
    public static final int btn_default_normal_holo_light = 2130837637;
    public static final int btn_default_pressed_holo_light = 2130837638;
    /**
     * Radio button drawables start at 2130837641, after another jump. Their eleven fields run
     * consecutively up to 2130837651.
     */
    public static final int btn_radio_holo_light = 2130837641;
    public static final int btn_radio_off_disabled_focused_holo_light = 2130837642;
    public static final int btn_radio_off_disabled_holo_light = 2130837643;
    public static final int btn_radio_off_focused_holo_light = 2130837644;
    public static final int btn_radio_off_holo_light = 2130837645;
    public static final int btn_radio_off_pressed_holo_light = 2130837646;
    public static final int btn_radio_on_disabled_focused_holo_light = 2130837647;
    public static final int btn_radio_on_disabled_holo_light = 2130837648;
    public static final int btn_radio_on_focused_holo_light = 2130837649;
    public static final int btn_radio_on_holo_light = 2130837650;
    public static final int btn_radio_on_pressed_holo_light = 2130837651;
    /**
     * The common_ button drawables run 2130837657 to 2130837660, continuing without a gap into
     * default_loading_blue at 2130837661 and dialog_background at 2130837662.
     */
    public static final int common_green_btn_default = 2130837657;
    public static final int common_green_btn_press = 2130837658;
    public static final int common_light_green_btn_normal = 2130837659;
    public static final int common_light_green_btn_pressed = 2130837660;
    public static final int default_loading_blue = 2130837661;
    public static final int dialog_background = 2130837662;
    /**
     * After dialog_background the next value is 2130837666. The dp_ fields then run gaplessly from
     * 2130837667 to 2130837680.
     */
    public static final int dialog_full_holo_light = 2130837666;
    public static final int dp_day_picker_week_view_dayline_holo = 2130837667;
    public static final int dp_item_background_holo_dark = 2130837668;
    public static final int dp_item_background_holo_light = 2130837669;
    public static final int dp_list_divider_holo_dark = 2130837670;
    public static final int dp_list_divider_holo_light = 2130837671;
    public static final int dp_list_focused_holo = 2130837672;
    public static final int dp_list_longpressed_holo = 2130837673;
    public static final int dp_list_pressed_holo_dark = 2130837674;
    public static final int dp_list_pressed_holo_light = 2130837675;
    public static final int dp_list_selector_background_transition_holo_dark = 2130837676;
    public static final int dp_list_selector_background_transition_holo_light = 2130837677;
    public static final int dp_list_selector_disabled_holo_dark = 2130837678;
    public static final int dp_list_selector_disabled_holo_light = 2130837679;
    public static final int dp_np_numberpicker_selection_divider = 2130837680;
    /**
     * drawer_shadow at 2130837682 and the ic_drawer pair at 2130837709 and 2130837710 are
     * separated by a large jump. ic_launcher directly follows at 2130837711.
     */
    public static final int drawer_shadow = 2130837682;
    public static final int ic_drawer_dark = 2130837709;
    public static final int ic_drawer_light = 2130837710;
    public static final int ic_launcher = 2130837711;
    /**
     * The mui__ run starts at 2130837758 and counts up by one per field through my_progress_bar at
     * 2130837782. That includes the three fields assigned in the static block, whose values fill
     * the slots their position would give.
     */
    public static final int mui__ab_tab_indicator = 2130837758;
    public static final int mui__action_view_bg = 2130837759;
    public static final int mui__actionbar_bg = 2130837760;
    public static final int mui__actionbar_stacked_bg = 2130837761;
    public static final int mui__arrow = 2130837762;
    public static final int mui__btn_action_type = 2130837763;
    public static final int mui__btn_reload_note = 2130837764;
    public static final int mui__common_longpressed = 2130837765;
    public static final int mui__common_pressed = 2130837766;
    public static final int mui__common_selector = 2130837767;
    public static final int mui__common_selector_background_transition_holo_light = 2130837768;
    /**
     * This field has no initializer and gets 2130837769 in the static block, so it is not a
     * constant variable. Other classes read it at run time, which first initializes R$drawable,
     * and it cannot serve as a switch case label or an annotation value the way the inline fields
     * can.
     */
    public static final int mui__common_view_bg;
    public static final int mui__empty_view_bg = 2130837770;
    public static final int mui__error_view_bg = 2130837771;
    public static final int mui__lan_btn_bg = 2130837772;
    public static final int mui__lan_btn_bg_normal = 2130837773;
    public static final int mui__lan_btn_bg_press = 2130837774;
    /**
     * Like mui__common_view_bg, this field is assigned in the static block. It takes 2130837775,
     * between mui__lan_btn_bg_press and mui__loading_progress.
     */
    public static final int mui__list_divider_bg;
    public static final int mui__loading_progress = 2130837776;
    /**
     * Also assigned in the static block, this field gets 2130837777, which sits between
     * mui__loading_progress and mui__pinned_header_bg.
     */
    public static final int mui__loading_view_rocket;
    public static final int mui__pinned_header_bg = 2130837778;
    public static final int mui__refresh_doing = 2130837779;
    public static final int mui__tab_page_indicator = 2130837780;
    public static final int mui__tab_pressed = 2130837781;
    public static final int my_progress_bar = 2130837782;
    /**
     * The two selector fields are far apart, at 2130837808 and 2130837821. Nothing in this class
     * ties their values to each other.
     */
    public static final int selector_adapter_item_bg = 2130837808;
    public static final int selector_dialog_btn_bg = 2130837821;
    /**
     * spinner_76_inner_holo and sprite_check are consecutive, 2130837843 and 2130837844.
     */
    public static final int spinner_76_inner_holo = 2130837843;
    public static final int sprite_check = 2130837844;
    /**
     * The vpi__ tab drawables close the class with seven consecutive values, 2130837851 through
     * 2130837857.
     */
    public static final int vpi__tab_indicator = 2130837851;
    public static final int vpi__tab_selected_focused_holo = 2130837852;
    public static final int vpi__tab_selected_holo = 2130837853;
    public static final int vpi__tab_selected_pressed_holo = 2130837854;
    public static final int vpi__tab_unselected_focused_holo = 2130837855;
    public static final int vpi__tab_unselected_holo = 2130837856;
    public static final int vpi__tab_unselected_pressed_holo = 2130837857;

    static {
        // This block runs once, when the class is initialized. Java requires each blank static
        // final to be assigned exactly once before the block ends, so deleting one of these three
        // lines, or assigning a field twice, fails compilation.
        mui__common_view_bg = 2130837769;
        mui__list_divider_bg = 2130837775;
        mui__loading_view_rocket = 2130837777;
    }

    /**
     * The class has no instance fields, so constructing it has no effect.
     */
    public R$drawable() {
    }
}
