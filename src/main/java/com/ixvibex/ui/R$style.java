/*
 * Holds int identifiers for style and theme resources, one public static final field per style,
 * for code that applies a theme or passes a default style by constant. Android exposes each dot in
 * a style name as an underscore in the field name, so a field such as
 * Widget_Sherlock_ActionBar_Solid stands for a dotted style name with the same parts. The values
 * are compile-time constants inlined into the classes that read them, and no field depends on
 * another.
 */
package com.ixvibex.ui;

/**
 * The 130 fields hold every value from 2131558400 to 2131558529 exactly once: 2131558529 minus
 * 2131558400 is 129, plus one gives 130, so no two styles share an identifier. This run lies
 * wholly above the string identifiers in R$string, whose largest value is 2131492915, so a style
 * identifier never equals a string identifier.
 */
public final class R$style {
    /**
     * The two drop-down animations sit next to each other at 2131558508 and 2131558509, but most
     * neighbouring fields do not, so code cannot rely on adjacent values.
     */
    public static final int Animation_MUI_DropDownDown = 2131558508;
    public static final int Animation_MUI_DropDownUp = 2131558509;
    public static final int AppBaseTheme = 2131558489;
    public static final int AppTheme = 2131558490;
    public static final int MUI_ActionBar_ActionButton = 2131558496;
    public static final int MUI_ActionBar_Solid = 2131558498;
    public static final int MUI_ActionBar_TabBar = 2131558495;
    public static final int MUI_ActionBar_TabText = 2131558497;
    public static final int MUI_ActionBar_TabView = 2131558494;
    public static final int MUI_Animation_Dialog = 2131558501;
    public static final int MUI_ButtonBar_AlertDialog = 2131558503;
    public static final int MUI_Button_Borderless_Small = 2131558502;
    public static final int MUI_DialogWindowTitle_Light = 2131558504;
    public static final int MUI_Lan_Button = 2131558510;
    public static final int MUI_ListView_DropDown = 2131558500;
    public static final int MUI_TabPage = 2131558491;
    public static final int MUI_TabPageSubTab = 2131558492;
    public static final int MUI_TextAppearance_ActionBar_Title = 2131558499;
    public static final int MUI_TextAppearance_DialogWindowTitle_Light = 2131558505;
    public static final int MUI_TextAppearance_TabPageIndicator = 2131558493;
    /**
     * The four MUI_Theme fields are not in value order: Base is 2131558511, NoActionBar
     * 2131558512, NoActionBar_Fullscreen 2131558513 and Dialog 2131558514, although Dialog is
     * listed second.
     */
    public static final int MUI_Theme_Base = 2131558511;
    public static final int MUI_Theme_Dialog = 2131558514;
    public static final int MUI_Theme_NoActionBar = 2131558512;
    public static final int MUI_Theme_NoActionBar_Fullscreen = 2131558513;
    /**
     * NPWidget is 2131558521 and its three NumberPicker variants take 2131558522 to 2131558524,
     * with the plain variant lowest even though it is listed last.
     */
    public static final int NPWidget = 2131558521;
    public static final int NPWidget_Holo_Light_NumberPicker = 2131558524;
    public static final int NPWidget_Holo_NumberPicker = 2131558523;
    public static final int NPWidget_NumberPicker = 2131558522;
    public static final int SampleTheme = 2131558519;
    public static final int SampleTheme_Light = 2131558520;
    /**
     * The Sherlock___ fields are separate identifiers from the similarly named Theme_Sherlock and
     * Widget_Sherlock fields: Sherlock___Theme is 2131558481 and Theme_Sherlock is 2131558484, so
     * one cannot stand in for the other.
     */
    public static final int Sherlock___TextAppearance_Small = 2131558470;
    public static final int Sherlock___Theme = 2131558481;
    /**
     * Sherlock___Theme_DarkActionBar, at 2131558483, is listed before Sherlock___Theme_Light but
     * has the larger value, since Light is 2131558482.
     */
    public static final int Sherlock___Theme_DarkActionBar = 2131558483;
    public static final int Sherlock___Theme_Light = 2131558482;
    public static final int Sherlock___Widget_ActionBar = 2131558401;
    public static final int Sherlock___Widget_ActionMode = 2131558422;
    public static final int Sherlock___Widget_ActivityChooserView = 2131558430;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131558441;
    public static final int Sherlock___Widget_Holo_ListView = 2131558438;
    public static final int Sherlock___Widget_Holo_Spinner = 2131558435;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131558451;
    /**
     * The SearchResult appearance is 2131558475 and its Light counterpart is 2131558478. The Title
     * and Subtitle children of each take the next two values, Title first, although Subtitle is
     * listed first.
     */
    public static final int TextAppearance_Sherlock = 2131558474;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131558478;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131558480;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131558479;
    public static final int TextAppearance_Sherlock_Light_Small = 2131558472;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131558465;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131558467;
    public static final int TextAppearance_Sherlock_SearchResult = 2131558475;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131558477;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131558476;
    public static final int TextAppearance_Sherlock_Small = 2131558471;
    /**
     * The ActionBar and ActionMode text appearances come in Title and Subtitle pairs, each with an
     * Inverse twin, numbered Title, Title_Inverse, Subtitle, Subtitle_Inverse. ActionBar uses
     * 2131558455 to 2131558458 and ActionMode uses 2131558459 to 2131558462.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131558454;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131558457;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131558458;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131558455;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131558456;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131558461;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131558462;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131558459;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131558460;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131558473;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131558469;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131558463;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131558464;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131558466;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131558468;
    public static final int TextAppearance_TabPageIndicator = 2131558528;
    public static final int TextView_MUI_EmptyViewText = 2131558507;
    public static final int TextView_MUI_Progress_Note = 2131558506;
    public static final int Theme_Dialog_Alert = 2131558515;
    public static final int Theme_PageIndicatorDefaults = 2131558526;
    public static final int Theme_Sherlock = 2131558484;
    public static final int Theme_Sherlock_Light = 2131558485;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131558486;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131558488;
    public static final int Theme_Sherlock_NoActionBar = 2131558487;
    /**
     * Widget holds the smallest style value, 2131558400.
     */
    public static final int Widget = 2131558400;
    public static final int Widget_DatePicker = 2131558516;
    public static final int Widget_Holo_DatePicker = 2131558517;
    public static final int Widget_Holo_Light_DatePicker = 2131558518;
    public static final int Widget_IconPageIndicator = 2131558529;
    /**
     * Each dark Widget_Sherlock action bar style is followed in value by its Light variant and,
     * where present, a Light Inverse one: TabView, Light_TabView and Light_TabView_Inverse are
     * 2131558407, 2131558408 and 2131558409.
     */
    public static final int Widget_Sherlock_ActionBar = 2131558402;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131558403;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131558410;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131558413;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131558407;
    /**
     * ActionButton and its CloseMode and Overflow variants alternate dark and Light: 2131558416
     * and 2131558417, then 2131558418 and 2131558419, then 2131558420 and 2131558421.
     */
    public static final int Widget_Sherlock_ActionButton = 2131558416;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131558418;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131558420;
    public static final int Widget_Sherlock_ActionMode = 2131558423;
    public static final int Widget_Sherlock_ActivityChooserView = 2131558431;
    public static final int Widget_Sherlock_Button_Small = 2131558433;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131558442;
    public static final int Widget_Sherlock_Light_ActionBar = 2131558404;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131558405;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131558406;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131558411;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131558412;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131558414;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131558415;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131558408;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131558409;
    public static final int Widget_Sherlock_Light_ActionButton = 2131558417;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131558419;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131558421;
    public static final int Widget_Sherlock_Light_ActionMode = 2131558424;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131558425;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131558432;
    public static final int Widget_Sherlock_Light_Button_Small = 2131558434;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131558443;
    /**
     * The ListPopupWindow, PopupMenu and ListView_DropDown pairs are listed Light first, yet each
     * dark style still has the value just below its Light twin: ListPopupWindow is 2131558426 and
     * Light_ListPopupWindow is 2131558427.
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131558427;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131558440;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131558429;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131558445;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131558447;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131558449;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131558453;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131558437;
    public static final int Widget_Sherlock_ListPopupWindow = 2131558426;
    public static final int Widget_Sherlock_ListView_DropDown = 2131558439;
    public static final int Widget_Sherlock_PopupMenu = 2131558428;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131558444;
    public static final int Widget_Sherlock_ProgressBar = 2131558446;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131558448;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131558452;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131558436;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131558450;
    public static final int Widget_TabPageIndicator = 2131558527;
    /**
     * dialog is the only field whose name starts in lower case. Its value, 2131558525, lies
     * between the NumberPicker styles and Theme_PageIndicatorDefaults at 2131558526.
     */
    public static final int dialog = 2131558525;

}
