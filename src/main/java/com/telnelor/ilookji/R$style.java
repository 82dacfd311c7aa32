/*
 * Maps Android style and theme resource names to the int IDs that platform calls such as
 * Context.setTheme(int) or View constructors taking a style resource expect. The class holds only
 * public static final int fields, with no methods, state or required call order. Each value has
 * the high 16 bits 0x7f0c, and only the low bits tell styles apart. Code elsewhere refers to a
 * style by its field name here, and the platform resolves the int to the style's attributes at run
 * time.
 */
package com.telnelor.ilookji;

/**
 * Every field is a compile-time constant, so Java copies its literal value into each class that
 * reads it. If a value here changes, classes compiled against the old value keep the old number
 * until they are recompiled too. A lookup by name therefore costs nothing at run time. There are
 * no accessors, so the only way to obtain an ID is to read the field directly.
 */
public final class R$style {
    /**
     * Fields are sorted by name, not by value. ActionBarBaseStyle (0x7f0c008e) comes before
     * AppBaseTheme (0x7f0c008c), and AppBaseTheme comes before AppTheme (0x7f0c008b), so
     * neighbouring lines do not hold neighbouring IDs. Finding the style with a given number, or
     * checking whether a number is already in use, means scanning the whole list.
     */
    public static final int ActionBarBaseStyle=0x7f0c008e;
    public static final int ActionBarHomeTheme=0x7f0c008f;
    public static final int AppBaseTheme=0x7f0c008c;
    public static final int AppTheme=0x7f0c008b;
    public static final int HomeActionBar=0x7f0c0090;
    /**
     * A style declared with dots in its resource name appears here with underscores.
     * TextAppearance.AppCompat.Base.CompactMenu.Dialog becomes this field, because a dot cannot
     * appear in a Java identifier. Going the other way is ambiguous, since an underscore here may
     * also have been an underscore in the resource name.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog=0x7f0c0063;
    public static final int TextAppearance_AppCompat_Base_SearchResult=0x7f0c006d;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle=0x7f0c006f;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title=0x7f0c006e;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large=0x7f0c0069;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small=0x7f0c006a;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult=0x7f0c0070;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle=0x7f0c0072;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title=0x7f0c0071;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large=0x7f0c006b;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small=0x7f0c006c;
    /**
     * Light and non-Light variants of the same appearance are separate styles with separate IDs.
     * TextAppearance_AppCompat_Light_SearchResult_Title is 0x7f0c0034, while
     * TextAppearance_AppCompat_SearchResult_Title is 0x7f0c0032. Passing one where the other is
     * meant applies the other variant's attributes instead of failing.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f0c0035;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f0c0034;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0c0030;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0c0031;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0c0033;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f0c0032;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0c001a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0c0006;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0c0008;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0c0005;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0c0007;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0c001e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f0c0020;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0c001d;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f0c001f;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu=0x7f0c0054;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle=0x7f0c0056;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse=0x7f0c0058;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title=0x7f0c0055;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse=0x7f0c0057;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle=0x7f0c0051;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse=0x7f0c0053;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title=0x7f0c0050;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse=0x7f0c0052;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem=0x7f0c0061;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f0c0021;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0c002e;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0c002f;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item=0x7f0c0062;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f0c0028;
    /**
     * The Theme_ entries are the style IDs meant to be passed where an activity or dialog theme is
     * applied. Theme_AppCompat (0x7f0c0077), Theme_AppCompat_Light (0x7f0c0078) and
     * Theme_AppCompat_Light_DarkActionBar (0x7f0c0079) are three distinct themes, not one theme
     * with flags.
     */
    public static final int Theme_AppCompat=0x7f0c0077;
    public static final int Theme_AppCompat_Base_CompactMenu=0x7f0c0083;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog=0x7f0c0084;
    public static final int Theme_AppCompat_CompactMenu=0x7f0c007c;
    public static final int Theme_AppCompat_CompactMenu_Dialog=0x7f0c007d;
    public static final int Theme_AppCompat_DialogWhenLarge=0x7f0c007a;
    public static final int Theme_AppCompat_Light=0x7f0c0078;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x7f0c0079;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f0c007b;
    public static final int Theme_Base=0x7f0c007e;
    public static final int Theme_Base_AppCompat=0x7f0c0080;
    /**
     * The sort compares characters by code, so an uppercase letter comes before the underscore.
     * Theme_Base_AppCompat_DialogWhenLarge and its _Base form therefore come before
     * Theme_Base_AppCompat_Dialog_FixedSize, because 'W' (0x57) is lower than '_' (0x5F).
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge=0x7f0c0085;
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base=0x7f0c0089;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize=0x7f0c0087;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize=0x7f0c0088;
    public static final int Theme_Base_AppCompat_Light=0x7f0c0081;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar=0x7f0c0082;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge=0x7f0c0086;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base=0x7f0c008a;
    public static final int Theme_Base_Light=0x7f0c007f;
    /**
     * This constant holds the highest value in the class, 0x7f0c00f5. Its name breaks the
     * alphabetical position its value might suggest, so the sort order of names says nothing about
     * which ID was assigned last.
     */
    public static final int Theme_UPPay=0x7f0c00f5;
    public static final int TitleTextStyle=0x7f0c008d;
    public static final int UmipayTheme=0x7f0c00af;
    public static final int UmipayTheme_NoFullscreen=0x7f0c00b0;
    /**
     * This constant holds the lowest value, 0x7f0c0000. Its low 16 bits are zero, but the int as a
     * whole is non-zero. Android APIs treat 0 as "no resource", so this ID is still a valid style
     * reference.
     */
    public static final int Widget_AppCompat_ActionBar=0x7f0c0000;
    public static final int Widget_AppCompat_ActionBar_Solid=0x7f0c0002;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x7f0c0011;
    public static final int Widget_AppCompat_ActionBar_TabText=0x7f0c0017;
    public static final int Widget_AppCompat_ActionBar_TabView=0x7f0c0014;
    public static final int Widget_AppCompat_ActionButton=0x7f0c000b;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f0c000d;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x7f0c000f;
    public static final int Widget_AppCompat_ActionMode=0x7f0c001b;
    public static final int Widget_AppCompat_ActivityChooserView=0x7f0c0038;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x7f0c0036;
    /**
     * A Base variant has its own ID, separate from the variant without Base.
     * Widget_AppCompat_Base_ActionBar is 0x7f0c003a, while Widget_AppCompat_ActionBar is
     * 0x7f0c0000. Referring to one never resolves to the other through this class. Any relation
     * between them exists only in the resource definitions.
     */
    public static final int Widget_AppCompat_Base_ActionBar=0x7f0c003a;
    public static final int Widget_AppCompat_Base_ActionBar_Solid=0x7f0c003c;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar=0x7f0c0045;
    public static final int Widget_AppCompat_Base_ActionBar_TabText=0x7f0c004b;
    public static final int Widget_AppCompat_Base_ActionBar_TabView=0x7f0c0048;
    public static final int Widget_AppCompat_Base_ActionButton=0x7f0c003f;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode=0x7f0c0041;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow=0x7f0c0043;
    public static final int Widget_AppCompat_Base_ActionMode=0x7f0c004e;
    public static final int Widget_AppCompat_Base_ActivityChooserView=0x7f0c0075;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView=0x7f0c0073;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner=0x7f0c005d;
    public static final int Widget_AppCompat_Base_ListPopupWindow=0x7f0c0065;
    public static final int Widget_AppCompat_Base_ListView_DropDown=0x7f0c005f;
    public static final int Widget_AppCompat_Base_ListView_Menu=0x7f0c0064;
    public static final int Widget_AppCompat_Base_PopupMenu=0x7f0c0067;
    public static final int Widget_AppCompat_Base_ProgressBar=0x7f0c005a;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal=0x7f0c0059;
    public static final int Widget_AppCompat_Base_Spinner=0x7f0c005b;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f0c0024;
    public static final int Widget_AppCompat_Light_ActionBar=0x7f0c0001;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f0c0003;
    /**
     * Inverse styles also get separate IDs next to their plain counterparts.
     * Widget_AppCompat_Light_ActionBar_Solid is 0x7f0c0003 and its _Inverse form is 0x7f0c0004.
     * Choosing between them means picking the field; no runtime switch here derives one from the
     * other.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f0c0004;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f0c0012;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f0c0013;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f0c0018;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f0c0019;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f0c0015;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f0c0016;
    public static final int Widget_AppCompat_Light_ActionButton=0x7f0c000c;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f0c000e;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f0c0010;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f0c001c;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f0c0039;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f0c0037;
    public static final int Widget_AppCompat_Light_Base_ActionBar=0x7f0c003b;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid=0x7f0c003d;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse=0x7f0c003e;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar=0x7f0c0046;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse=0x7f0c0047;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText=0x7f0c004c;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse=0x7f0c004d;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView=0x7f0c0049;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse=0x7f0c004a;
    public static final int Widget_AppCompat_Light_Base_ActionButton=0x7f0c0040;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode=0x7f0c0042;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow=0x7f0c0044;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse=0x7f0c004f;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView=0x7f0c0076;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView=0x7f0c0074;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner=0x7f0c005e;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow=0x7f0c0066;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown=0x7f0c0060;
    public static final int Widget_AppCompat_Light_Base_PopupMenu=0x7f0c0068;
    public static final int Widget_AppCompat_Light_Base_Spinner=0x7f0c005c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f0c0025;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f0c002a;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f0c0027;
    public static final int Widget_AppCompat_Light_PopupMenu=0x7f0c002c;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f0c0023;
    public static final int Widget_AppCompat_ListPopupWindow=0x7f0c0029;
    public static final int Widget_AppCompat_ListView_DropDown=0x7f0c0026;
    public static final int Widget_AppCompat_ListView_Menu=0x7f0c002d;
    public static final int Widget_AppCompat_PopupMenu=0x7f0c002b;
    public static final int Widget_AppCompat_ProgressBar=0x7f0c000a;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f0c0009;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f0c0022;
    /**
     * Names beginning with a lowercase letter come after every capitalised name, because lowercase
     * letters have higher character codes than uppercase ones. action_bar_layout (0x7f0c0099)
     * therefore begins a second alphabetical run, even though its value lies between those of
     * earlier entries.
     */
    public static final int action_bar_layout=0x7f0c0099;
    public static final int action_bar_title_textfield=0x7f0c0095;
    public static final int action_bar_title_textfield_only=0x7f0c0096;
    public static final int btn_green=0x7f0c00a5;
    public static final int btn_square=0x7f0c00a3;
    public static final int btn_text_nobg=0x7f0c00a7;
    public static final int btn_text_nobg_white=0x7f0c00a8;
    public static final int dialog_button_text_style=0x7f0c00ac;
    public static final int dialog_message_text_style=0x7f0c00ab;
    public static final int dialog_title_text_style=0x7f0c00ad;
    public static final int div_line=0x7f0c00a6;
    public static final int edit_close=0x7f0c00a1;
    public static final int edit_text=0x7f0c009f;
    public static final int edit_text_white=0x7f0c00a0;
    public static final int fl=0x7f0c00b5;
    public static final int fm=0x7f0c00b4;
    public static final int fn=0x7f0c00b3;
    public static final int fs=0x7f0c00b7;
    public static final int fxl=0x7f0c00b6;
    public static final int fxs=0x7f0c00b8;
    public static final int game_more_app_button=0x7f0c00aa;
    public static final int h1=0x7f0c00b9;
    public static final int h2=0x7f0c00ba;
    public static final int h3=0x7f0c00bb;
    public static final int h4=0x7f0c00bc;
    public static final int home_menu=0x7f0c0092;
    public static final int label_hint=0x7f0c00a9;
    public static final int main_button=0x7f0c00a4;
    public static final int noActionBarAppTheme=0x7f0c0091;
    public static final int p=0x7f0c00bd;
    public static final int primary_text=0x7f0c009b;
    public static final int primary_text_vip=0x7f0c009d;
    public static final int primary_text_vip_label=0x7f0c009c;
    public static final int sdk_share_dialog=0x7f0c00ae;
    public static final int secondary_text=0x7f0c009e;
    public static final int tab_item=0x7f0c0093;
    public static final int tab_item_indicator=0x7f0c0094;
    public static final int text=0x7f0c00b2;
    public static final int text_white_bar=0x7f0c0097;
    public static final int text_white_bar_right=0x7f0c0098;
    /**
     * The um_ entries form one block by name, but their values are interleaved. um_agm_cb is
     * 0x7f0c00c9, while um_wr, later in the block, is 0x7f0c00be. Their position in this list
     * gives no grouping by number.
     */
    public static final int um_agm_cb=0x7f0c00c9;
    public static final int um_agm_tx1=0x7f0c00ca;
    public static final int um_block=0x7f0c00c0;
    public static final int um_box_editor=0x7f0c00cf;
    public static final int um_box_editor_name=0x7f0c00d2;
    public static final int um_box_editor_psw=0x7f0c00d3;
    public static final int um_box_iamge_btn=0x7f0c00d0;
    public static final int um_box_left_icon=0x7f0c00d1;
    public static final int um_box_ly=0x7f0c00cd;
    public static final int um_box_ly_land=0x7f0c00d6;
    public static final int um_box_ly_port=0x7f0c00d7;
    public static final int um_box_register_editor_name=0x7f0c00d4;
    public static final int um_box_register_editor_psw=0x7f0c00d5;
    public static final int um_box_row_ly=0x7f0c00ce;
    public static final int um_fi=0x7f0c00bf;
    public static final int um_insert=0x7f0c00c1;
    public static final int um_insert_land=0x7f0c00e4;
    public static final int um_link_btn=0x7f0c00dc;
    public static final int um_link_btn_icon=0x7f0c00df;
    public static final int um_link_btn_icon_land=0x7f0c00e0;
    public static final int um_link_btn_layout=0x7f0c00dd;
    public static final int um_link_btn_layout_land=0x7f0c00de;
    public static final int um_link_ly_land=0x7f0c00da;
    public static final int um_link_ly_port=0x7f0c00db;
    public static final int um_main_ly=0x7f0c00d8;
    /**
     * Related names may still hold values that are close together. um_oauth_login is 0x7f0c00e7,
     * um_oauth_login_land is 0x7f0c00e8, um_oauth_btn_icon is 0x7f0c00e9 and um_oauth_btn_arrow is
     * 0x7f0c00ea. Code must not compute one from another by adding offsets, because nothing here
     * guarantees that spacing.
     */
    public static final int um_oauth_btn_arrow=0x7f0c00ea;
    public static final int um_oauth_btn_icon=0x7f0c00e9;
    public static final int um_oauth_login=0x7f0c00e7;
    public static final int um_oauth_login_land=0x7f0c00e8;
    public static final int um_progress_ly=0x7f0c00cb;
    public static final int um_progress_text=0x7f0c00cc;
    public static final int um_reg_login_ly=0x7f0c00e1;
    public static final int um_reg_login_ly_land=0x7f0c00e3;
    public static final int um_reg_login_ly_port=0x7f0c00e6;
    public static final int um_right_btn=0x7f0c00c6;
    public static final int um_title=0x7f0c00c7;
    public static final int um_title_bar=0x7f0c00c4;
    public static final int um_title_bar_title=0x7f0c00c5;
    public static final int um_titlebar_ly=0x7f0c00d9;
    public static final int um_titlebar_ly_land=0x7f0c00e2;
    public static final int um_titlebar_ly_port=0x7f0c00e5;
    /**
     * The two toast button styles have adjacent values, cancel at 0x7f0c00f3 and account at
     * 0x7f0c00f4. That is the reverse of their name order, another case where the list order and
     * the numeric order differ.
     */
    public static final int um_toast_account_btn=0x7f0c00f4;
    public static final int um_toast_cancel_btn=0x7f0c00f3;
    public static final int um_toast_content=0x7f0c00ec;
    public static final int um_toast_content_child=0x7f0c00ed;
    public static final int um_toast_content_parent=0x7f0c00eb;
    public static final int um_toast_game_icon=0x7f0c00ee;
    public static final int um_toast_text=0x7f0c00f2;
    public static final int um_toast_title=0x7f0c00f1;
    public static final int um_toast_title_line=0x7f0c00f0;
    public static final int um_toast_title_ly=0x7f0c00ef;
    public static final int um_wr=0x7f0c00be;
    public static final int um_wr_agm=0x7f0c00c8;
    public static final int um_wr_h=0x7f0c00c2;
    public static final int um_wr_v=0x7f0c00c3;
    /**
     * umipay_dialog_theme (0x7f0c00b1) is a dialog theme. Its name sorts after the um_ block
     * because 'i' is higher than '_' in character order.
     */
    public static final int umipay_dialog_theme=0x7f0c00b1;
    /**
     * This is the last field by name, not the highest ID. Because every value is a plain literal,
     * any copy of one stored outside the program keeps only the number. Such a copy cannot be
     * traced back to a name through this class once the values differ.
     */
    public static final int vip_open_layout=0x7f0c009a;
}
