/*
 * Maps each layout resource name to its int id in the compiled resource table, to be passed to
 * setContentView or a LayoutInflater when screens, list rows, dialogs and headers are built.
 * Values follow the standard packing with package 0x7f and type 0x03, so abc_action_bar_decor is
 * 2130903040, which is 0x7f030000 (entry 0).
 */
package com.telnelor.ilookji;

/**
 * The 96 fields run without a gap from 2130903040 to 2130903135 in the listed order, so a layout's
 * entry index is its value minus 2130903040; for example, layout_main (2130903084) is entry 44. As
 * compile-time constants they are copied into the classes that read them, and they must match the
 * packaged resource table or inflation loads a different layout or fails.
 */
public final class R$layout {
	/**
	 * The abc_* layouts are entries 0 to 23 (2130903040 to 2130903063) and are sorted by name
	 * ahead of the app's own layouts. support_simple_spinner_dropdown_item sits later, at
	 * 2130903130 (entry 90), in keeping with that name order.
	 */
	public static final int abc_action_bar_decor = 2130903040;
	public static final int abc_action_bar_decor_include = 2130903041;
	public static final int abc_action_bar_decor_overlay = 2130903042;
	public static final int abc_action_bar_home = 2130903043;
	public static final int abc_action_bar_tab = 2130903044;
	public static final int abc_action_bar_tabbar = 2130903045;
	public static final int abc_action_bar_title_item = 2130903046;
	public static final int abc_action_bar_view_list_nav_layout = 2130903047;
	public static final int abc_action_menu_item_layout = 2130903048;
	public static final int abc_action_menu_layout = 2130903049;
	public static final int abc_action_mode_bar = 2130903050;
	public static final int abc_action_mode_close_item = 2130903051;
	public static final int abc_activity_chooser_view = 2130903052;
	public static final int abc_activity_chooser_view_include = 2130903053;
	public static final int abc_activity_chooser_view_list_item = 2130903054;
	public static final int abc_expanded_menu_layout = 2130903055;
	public static final int abc_list_menu_item_checkbox = 2130903056;
	public static final int abc_list_menu_item_icon = 2130903057;
	public static final int abc_list_menu_item_layout = 2130903058;
	public static final int abc_list_menu_item_radio = 2130903059;
	public static final int abc_popup_menu_item_layout = 2130903060;
	public static final int abc_search_dropdown_item_icons_2line = 2130903061;
	public static final int abc_search_view = 2130903062;
	public static final int abc_simple_decor = 2130903063;
	public static final int action_bar_right_clickable_btn = 2130903064;
	public static final int action_bar_top = 2130903065;
	public static final int category_list_2_item = 2130903066;
	public static final int category_list_item = 2130903067;
	public static final int easy_alert_dialog_ad_layout = 2130903068;
	public static final int easy_alert_dialog_bottom_button = 2130903069;
	public static final int easy_alert_dialog_default_layout = 2130903070;
	public static final int easy_alert_dialog_pic_group_layout = 2130903071;
	public static final int easy_alert_dialog_title = 2130903072;
	public static final int easy_alert_dialog_vip_open_layout = 2130903073;
	public static final int edittext_with_del = 2130903074;
	/**
	 * layout_about (2130903075) through layout_vip_center (2130903103) are the 29 layout_*
	 * entries, indices 35 to 63.
	 */
	public static final int layout_about = 2130903075;
	public static final int layout_add_group = 2130903076;
	public static final int layout_cover_list = 2130903077;
	public static final int layout_favority = 2130903078;
	public static final int layout_feedback = 2130903079;
	public static final int layout_full_ad = 2130903080;
	public static final int layout_loading = 2130903081;
	public static final int layout_login = 2130903082;
	public static final int layout_logout = 2130903083;
	public static final int layout_main = 2130903084;
	public static final int layout_modify = 2130903085;
	public static final int layout_modify_passwd = 2130903086;
	public static final int layout_modify_user = 2130903087;
	public static final int layout_modify_user_passwd = 2130903088;
	public static final int layout_more_app = 2130903089;
	public static final int layout_more_app_detail = 2130903090;
	public static final int layout_myself_profile = 2130903091;
	public static final int layout_obtain_coins = 2130903092;
	public static final int layout_picture_preview = 2130903093;
	public static final int layout_register = 2130903094;
	public static final int layout_splash = 2130903095;
	public static final int layout_support = 2130903096;
	public static final int layout_tab_home = 2130903097;
	public static final int layout_tab_message = 2130903098;
	public static final int layout_tab_my = 2130903099;
	public static final int layout_tab_recommend = 2130903100;
	public static final int layout_view_pager = 2130903101;
	public static final int layout_view_pager_home = 2130903102;
	public static final int layout_vip_center = 2130903103;
	/**
	 * list_cover_item through list_simple_text_1 (2130903104 to 2130903115) are the twelve list_*
	 * layouts, and listview (2130903116) comes right after them in name order.
	 */
	public static final int list_cover_item = 2130903104;
	public static final int list_favority_item = 2130903105;
	public static final int list_footer_my = 2130903106;
	public static final int list_header_more_app = 2130903107;
	public static final int list_header_my = 2130903108;
	public static final int list_item_feedback = 2130903109;
	public static final int list_item_home = 2130903110;
	public static final int list_item_message = 2130903111;
	public static final int list_item_more_app = 2130903112;
	public static final int list_simple_anzhi_ad = 2130903113;
	public static final int list_simple_bayi_ad = 2130903114;
	public static final int list_simple_text_1 = 2130903115;
	public static final int listview = 2130903116;
	public static final int mobile7_ge_notidown = 2130903117;
	public static final int pager_photo = 2130903118;
	public static final int popup_menu_black_layout = 2130903119;
	public static final int popup_menu_layout = 2130903120;
	public static final int popup_menu_list_black_item = 2130903121;
	public static final int popup_menu_list_item = 2130903122;
	/**
	 * pull_to_refresh_header and pull_to_refresh_header_clock are the adjacent entries 83 and 84
	 * (2130903123, 2130903124).
	 */
	public static final int pull_to_refresh_header = 2130903123;
	public static final int pull_to_refresh_header_clock = 2130903124;
	public static final int sample_act = 2130903125;
	public static final int sample_item = 2130903126;
	public static final int sample_pull_to_refresh_act = 2130903127;
	public static final int setting_item_default = 2130903128;
	public static final int setting_item_line_toright = 2130903129;
	public static final int support_simple_spinner_dropdown_item = 2130903130;
	/**
	 * The three umipay_* layouts are entries 91 to 93 (2130903131 to 2130903133).
	 */
	public static final int umipay_base = 2130903131;
	public static final int umipay_layout_webview = 2130903132;
	public static final int umipay_titlebar = 2130903133;
	/**
	 * view_pager_home_show_item (2130903135) is the last layout, entry 95.
	 */
	public static final int view_pager_home_show = 2130903134;
	public static final int view_pager_home_show_item = 2130903135;
}
