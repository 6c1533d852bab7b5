/*
 * Maps each style and theme name to the int ID Android resolves to that style's set of attribute
 * values, for code that applies a look through calls such as Activity.setTheme, a
 * ContextThemeWrapper or a Dialog built with a theme ID. Every value shares the prefix 0x7f0d, the
 * app's package byte 0x7f followed by type byte 0x0d, and the low 16 bits pick the entry. Unlike
 * the layout IDs, the values here do not rise in declaration order, so a field's neighbours say
 * nothing about its number. Nothing holds state, so reads need no order.
 */
package com.valmerex.TutwoTravel;

/**
 * Every field is a static final int with a constant value, so a class that reads one keeps the
 * number it saw when it was built rather than a link to this field. A style written with dots in
 * resource XML appears here with underscores, so a field name alone does not show whether each
 * underscore began as a dot.
 */
public final class R$style {
    /**
     * Worked split: 0x7f0d0059 gives package 0x7f, type 0x0d and entry 0x59, which is 89; AppTheme
     * below is entry 90, but the field after it jumps to 0x6c, which is 108.
     */
    public static final int AppBaseTheme=0x7f0d0059;
    public static final int AppTheme=0x7f0d005a;
    public static final int Animation_MUI_DropDownDown=0x7f0d006c;
    public static final int Animation_MUI_DropDownUp=0x7f0d006d;
    public static final int DefaultSwitch=0x7f0d0088;
    public static final int Dialog_OtaNegative_Button=0x7f0d008d;
    public static final int Dialog_OtaPositive_Button=0x7f0d008e;
    /**
     * Declared ahead of Global_Hong_Button and Global_Lan_Button yet holds the larger entry, 0x95
     * against 0x93 and 0x92, which shows that working out an ID from its position in this list
     * gives a wrong number.
     */
    public static final int Global_Cheng_Trans_Button=0x7f0d0095;
    public static final int Global_Hong_Button=0x7f0d0093;
    public static final int Global_Lan_Button=0x7f0d0092;
    public static final int Global_Lan_Trans_Button=0x7f0d0094;
    public static final int Global_White_Button=0x7f0d0096;
    public static final int Global_White_Trans_Button=0x7f0d0097;
    public static final int IntroduceTitle=0x7f0d0085;
    public static final int MUI_ActionBar_ActionButton=0x7f0d0060;
    public static final int MUI_ActionBar_Solid=0x7f0d0062;
    public static final int MUI_ActionBar_TabBar=0x7f0d005f;
    public static final int MUI_ActionBar_TabText=0x7f0d0061;
    public static final int MUI_ActionBar_TabView=0x7f0d005e;
    public static final int MUI_Animation_Dialog=0x7f0d0065;
    public static final int MUI_ButtonBar_AlertDialog=0x7f0d0067;
    public static final int MUI_Button_Borderless_Small=0x7f0d0066;
    public static final int MUI_DialogWindowTitle_Light=0x7f0d0068;
    public static final int MUI_InAppIndicator_TextView=0x7f0d0086;
    public static final int MUI_Lan_Button=0x7f0d006e;
    public static final int MUI_ListView_DropDown=0x7f0d0064;
    public static final int MUI_TabPage=0x7f0d005b;
    public static final int MUI_TabPageSubTab=0x7f0d005c;
    public static final int MUI_TextAppearance_ActionBar_Title=0x7f0d0063;
    public static final int MUI_TextAppearance_DialogWindowTitle_Light=0x7f0d0069;
    public static final int MUI_TextAppearance_TabPageIndicator=0x7f0d005d;
    /**
     * Theme IDs such as this one are what setTheme takes; on an Activity the theme has to be set
     * before its content view is inflated, since views built earlier keep the look they were
     * created with.
     */
    public static final int MUI_Theme_Base=0x7f0d006f;
    public static final int MUI_Theme_Dialog=0x7f0d0072;
    public static final int MUI_Theme_NoActionBar=0x7f0d0070;
    public static final int MUI_Theme_NoActionBar_Fullscreen=0x7f0d0071;
    public static final int MyRatingBar=0x7f0d0089;
    public static final int MyRatingBar_Small=0x7f0d008a;
    public static final int NPWidget=0x7f0d0079;
    public static final int NPWidget_Holo_Light_NumberPicker=0x7f0d007c;
    public static final int NPWidget_Holo_NumberPicker=0x7f0d007b;
    public static final int NPWidget_NumberPicker=0x7f0d007a;
    public static final int NotifyContentText=0x7f0d0090;
    public static final int NotifyTimeText=0x7f0d0091;
    public static final int NotifyTitleText=0x7f0d008f;
    public static final int OrderItemStyle=0x7f0d008c;
    public static final int Order_TabPageIndicator=0x7f0d009f;
    public static final int Order_TextAppearance_TabPageIndicator=0x7f0d00a0;
    public static final int SampleTheme=0x7f0d0077;
    public static final int SampleTheme_Light=0x7f0d0078;
    /**
     * The triple underscore is part of the field name and must be typed exactly, as Java matches
     * fields by their full case-sensitive spelling; Sherlock___Theme and Theme_Sherlock below are
     * separate entries, 0x51 and 0x54.
     */
    public static final int Sherlock___TextAppearance_Small=0x7f0d0046;
    public static final int Sherlock___Theme=0x7f0d0051;
    public static final int Sherlock___Theme_DarkActionBar=0x7f0d0053;
    public static final int Sherlock___Theme_Light=0x7f0d0052;
    /**
     * Entry 1, one of the lowest in the class, although it is declared well after fields with far
     * higher entries, such as AppTheme at 0x5a.
     */
    public static final int Sherlock___Widget_ActionBar=0x7f0d0001;
    public static final int Sherlock___Widget_ActionMode=0x7f0d0016;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f0d001e;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0d0029;
    public static final int Sherlock___Widget_Holo_ListView=0x7f0d0026;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f0d0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView=0x7f0d0033;
    public static final int SplashTheme=0x7f0d0098;
    public static final int SwitchTextAppearance=0x7f0d008b;
    public static final int TextAppearance_MaterialCalendarWidget_Date=0x7f0d0083;
    public static final int TextAppearance_MaterialCalendarWidget_Header=0x7f0d0082;
    public static final int TextAppearance_MaterialCalendarWidget_WeekDay=0x7f0d0084;
    /**
     * Nothing in an ID marks whether a style is meant as a whole theme, a text appearance or a
     * widget style; all share type 0x0d, and only the style's own definition decides which
     * attributes it sets.
     */
    public static final int TextAppearance_Sherlock=0x7f0d004a;
    public static final int TextAppearance_Sherlock_Light_SearchResult=0x7f0d004e;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle=0x7f0d0050;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title=0x7f0d004f;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f0d0048;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0d0041;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0d0043;
    public static final int TextAppearance_Sherlock_SearchResult=0x7f0d004b;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle=0x7f0d004d;
    public static final int TextAppearance_Sherlock_SearchResult_Title=0x7f0d004c;
    public static final int TextAppearance_Sherlock_Small=0x7f0d0047;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0d0036;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0d0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0d003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0d0037;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0d0038;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0d003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0d003e;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0d003b;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0d003c;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint=0x7f0d0049;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0d0045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0d003f;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0d0040;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0d0042;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0d0044;
    /**
     * Shares its final name part with Travel_TextAppearance_TabPageIndicator and
     * Order_TextAppearance_TabPageIndicator, yet each is its own entry, 0x80, 0x9d and 0xa0, so
     * swapping one for another in code changes which style is applied.
     */
    public static final int TextAppearance_TabPageIndicator=0x7f0d0080;
    public static final int TextView_MUI_EmptyViewText=0x7f0d006b;
    public static final int TextView_MUI_Progress_Note=0x7f0d006a;
    public static final int Theme_ComnonGroupListBand=0x7f0d0087;
    public static final int Theme_Dialog_Alert=0x7f0d0073;
    public static final int Theme_PageIndicatorDefaults=0x7f0d007e;
    public static final int Theme_Sherlock=0x7f0d0054;
    public static final int Theme_Sherlock_Light=0x7f0d0055;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0d0056;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f0d0058;
    public static final int Theme_Sherlock_NoActionBar=0x7f0d0057;
    public static final int Theme_TravelDialog=0x7f0d009b;
    public static final int TravelTheme=0x7f0d0099;
    public static final int TravelTheme_NoActionBar=0x7f0d009a;
    public static final int Travel_TabPageIndicator=0x7f0d009c;
    public static final int Travel_TextAppearance_TabPageIndicator=0x7f0d009d;
    public static final int UserCenterTheme=0x7f0d009e;
    /**
     * Holds entry 0, the smallest style ID, while Order_TextAppearance_TabPageIndicator holds
     * 0xa0, which is 160, the largest, so the entries in this class span 0 to 160.
     */
    public static final int Widget=0x7f0d0000;
    public static final int Widget_DatePicker=0x7f0d0074;
    public static final int Widget_Holo_DatePicker=0x7f0d0075;
    public static final int Widget_Holo_Light_DatePicker=0x7f0d0076;
    public static final int Widget_IconPageIndicator=0x7f0d0081;
    public static final int Widget_Sherlock_ActionBar=0x7f0d0002;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f0d0003;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0d000a;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f0d000d;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f0d0007;
    public static final int Widget_Sherlock_ActionButton=0x7f0d0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0d0012;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0d0014;
    public static final int Widget_Sherlock_ActionMode=0x7f0d0017;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f0d001f;
    public static final int Widget_Sherlock_Button_Small=0x7f0d0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0d002a;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f0d0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0d0005;
    /**
     * The Light and Inverse variants sit near their base style in entries 0x04 to 0x06, but their
     * IDs carry no link to one another; any inheritance between them lives in the style
     * definitions, not in these numbers.
     */
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0d0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0d000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0d000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0d000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0d000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0d0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0d0009;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f0d0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0d0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0d0015;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f0d0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0d0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0d0020;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f0d0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0d002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0d001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0d0028;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f0d001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0d002d;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f0d002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0d0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f0d0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0d0025;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f0d001a;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f0d0027;
    public static final int Widget_Sherlock_PopupMenu=0x7f0d001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0d002c;
    public static final int Widget_Sherlock_ProgressBar=0x7f0d002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0d0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView=0x7f0d0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0d0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0d0032;
    public static final int Widget_TabPageIndicator=0x7f0d007f;
    /**
     * Lower-case name holding entry 0x7d, which is 125; since Java names are case-sensitive, code
     * refers to it only as dialog, and a reference written as Dialog would not compile.
     */
    public static final int dialog=0x7f0d007d;
}
