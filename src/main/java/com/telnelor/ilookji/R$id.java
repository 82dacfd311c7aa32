/*
 * Maps each view id name used by the app's layouts and menus to the int in the compiled resource
 * table, so code can look views up with findViewById and match the ids passed to click or menu
 * callbacks against these fields. Every value follows the standard 0xPPTTEEEE packing: package
 * 0x7f, type 0x0a for ids, then an entry index. For example, home is 2131361792, which is
 * 0x7f0a0000 (entry 0), and umipay_titlebar_rightbtn is 2131362054, which is 0x7f0a0106 (entry
 * 262). The class has no methods or mutable state, so nothing depends on call order.
 */
package com.telnelor.ilookji;

/**
 * Each field is a static final int with a constant initialiser, so javac copies the value into
 * every class that reads it, and classes already compiled do not see a value changed here. The
 * numbers must also equal those in the packaged resource table, or a lookup finds a different view
 * or returns null.
 */
public final class R$id {
	/**
	 * The action_* names are not numbered in the order they are listed:
	 * action_bar_activity_content is 2131361793 (entry 1), while action_bar is 2131361869 (entry
	 * 77), so alphabetical order here says nothing about numeric order.
	 */
	public static final int action_bar = 2131361869;
	public static final int action_bar_activity_content = 2131361793;
	public static final int action_bar_container = 2131361868;
	public static final int action_bar_overlay_layout = 2131361872;
	public static final int action_bar_right_clickable_textview = 2131361901;
	public static final int action_bar_root = 2131361867;
	public static final int action_bar_subtitle = 2131361876;
	public static final int action_bar_title = 2131361875;
	public static final int action_context_bar = 2131361870;
	public static final int action_menu_divider = 2131361794;
	public static final int action_menu_presenter = 2131361795;
	public static final int action_mode_close_button = 2131361877;
	public static final int activity_chooser_view_content = 2131361878;
	/**
	 * ad_wall_all, ad_wall_game and ad_wall_app hold the consecutive values 2131361801, 2131361802
	 * and 2131361803, which is not the order they are listed in, so telling them apart means
	 * comparing against each field.
	 */
	public static final int ad_wall_all = 2131361801;
	public static final int ad_wall_app = 2131361803;
	public static final int ad_wall_game = 2131361802;
	/**
	 * afterDescendants, beforeDescendants and blocksDescendants (2131361859 to 2131361861) share
	 * their names with the values of the standard descendantFocusability attribute.
	 */
	public static final int afterDescendants = 2131361859;
	public static final int all = 2131361856;
	/**
	 * always (2131361813) sits next to collapseActionView 2131361814, ifRoom 2131361815, never
	 * 2131361816 and withText 2131361817, and these five names match the values of the menu item
	 * showAsAction attribute.
	 */
	public static final int always = 2131361813;
	/**
	 * alwaysScroll (2131361862) and disabled (2131361863) carry the value names of the list
	 * transcriptMode attribute. The next three entries, multipleChoice, multipleChoiceModal and
	 * singleChoice (2131361864 to 2131361866), carry those of choiceMode.
	 */
	public static final int alwaysScroll = 2131361862;
	public static final int animation = 2131361857;
	/**
	 * anyRtl and firstStrong (2131361846, 2131361847) follow inherit, locale, ltr and rtl
	 * (2131361842 to 2131361845), and all six share names with values of the text direction and
	 * layout direction attributes.
	 */
	public static final int anyRtl = 2131361846;
	public static final int arrow = 2131362016;
	public static final int arrow_right = 2131362042;
	public static final int auto = 2131361833;
	public static final int back = 2131361903;
	public static final int back_login = 2131361982;
	public static final int bar = 2131361902;
	public static final int bar_bottom = 2131361938;
	public static final int bar_layout = 2131361988;
	public static final int beforeDescendants = 2131361860;
	/**
	 * beginning, end, middle and none hold 2131361820 to 2131361823, the value names of the
	 * showDividers attribute. A class can hold only one field per name, so every layout that uses
	 * end or none as an id name shares these same values.
	 */
	public static final int beginning = 2131361820;
	public static final int blocksDescendants = 2131361861;
	public static final int bottom = 2131361940;
	public static final int card_list = 2131362038;
	public static final int center = 2131361848;
	public static final int check = 2131361931;
	public static final int checkbox = 2131361886;
	public static final int chongzhi = 2131361995;
	public static final int clear_all = 2131361939;
	public static final int clock = 2131362034;
	public static final int clock_panel = 2131362033;
	public static final int clock_rotate = 2131362035;
	public static final int collapseActionView = 2131361814;
	public static final int commit = 2131361937;
	public static final int container = 2131361929;
	public static final int cover = 2131361906;
	public static final int custom_other_rl = 2131362017;
	public static final int daoqi = 2131362011;
	public static final int date = 2131362013;
	public static final int defaultPosition = 2131361837;
	public static final int default_activity_button = 2131361881;
	public static final int delete = 2131361998;
	public static final int describe = 2131361965;
	public static final int detail = 2131361983;
	public static final int dialog = 2131361818;
	public static final int dialog_bottom = 2131361913;
	public static final int disableHome = 2131361807;
	public static final int disabled = 2131361863;
	public static final int download = 2131361966;
	public static final int dropdown = 2131361819;
	/**
	 * The easy_* dialog ids run from easy_alert_dialog_layout (2131361909) to
	 * easy_dialog_title_text_view (2131361920). Other ids fall in the same range between them:
	 * panel at 2131361911, dialog_bottom at 2131361913 and list at 2131361918.
	 */
	public static final int easy_alert_dialog_layout = 2131361909;
	public static final int easy_dialog_btn_divide_view = 2131361915;
	public static final int easy_dialog_message_2 = 2131361912;
	public static final int easy_dialog_message_text_view = 2131361917;
	public static final int easy_dialog_negative_btn = 2131361914;
	public static final int easy_dialog_positive_btn = 2131361916;
	public static final int easy_dialog_title_button = 2131361919;
	public static final int easy_dialog_title_text_view = 2131361920;
	public static final int easy_dialog_title_view = 2131361910;
	public static final int edit_query = 2131361889;
	/**
	 * The edittext_* ids come in separate numbering runs. edittext_name is 2131361936 and
	 * edittext_password is 2131361946; edittext_del_name through edittext_name_renew take
	 * 2131361956 to 2131361964; edittext_del_password is 2131361975; and the edittext_e_* fields
	 * take 2131361977 to 2131361980. Names that read alike, such as edittext_passwd (2131361957)
	 * and edittext_password, are distinct ids.
	 */
	public static final int edittext_del_name = 2131361956;
	public static final int edittext_del_new_passwd = 2131361960;
	public static final int edittext_del_new_re_passwd = 2131361962;
	public static final int edittext_del_passwd = 2131361958;
	public static final int edittext_del_password = 2131361975;
	public static final int edittext_e_del_name = 2131361978;
	public static final int edittext_e_del_password = 2131361980;
	public static final int edittext_e_name = 2131361977;
	public static final int edittext_e_password = 2131361979;
	public static final int edittext_name = 2131361936;
	public static final int edittext_name_new = 2131361963;
	public static final int edittext_name_renew = 2131361964;
	public static final int edittext_new_passwd = 2131361959;
	public static final int edittext_new_re_passwd = 2131361961;
	public static final int edittext_passwd = 2131361957;
	public static final int edittext_password = 2131361946;
	public static final int email_register = 2131361973;
	public static final int email_register_panel = 2131361976;
	public static final int end = 2131361821;
	public static final int expand_activities_button = 2131361879;
	public static final int expanded_menu = 2131361885;
	public static final int favority = 2131361953;
	public static final int feiwo_banner_ll = 2131361934;
	public static final int firstStrong = 2131361847;
	public static final int forgot_password = 2131361948;
	public static final int full_ad = 2131361943;
	public static final int genotidownIcon = 2131362018;
	public static final int genotidownProgress = 2131362020;
	public static final int genotidownTitle = 2131362019;
	/**
	 * gone, invisible and visible (2131361824 to 2131361826) carry the value names of the
	 * visibility attribute, and horizontal and vertical right after them (2131361827, 2131361828)
	 * carry those of orientation. These are resource ids and are distinct from the View.GONE,
	 * View.INVISIBLE and View.VISIBLE constants.
	 */
	public static final int gone = 2131361824;
	public static final int gravity = 2131361849;
	/**
	 * hardware and software (2131361840, 2131361841) share the value names of the layerType
	 * attribute; its third value name, none, is the single none field at 2131361823.
	 */
	public static final int hardware = 2131361840;
	public static final int header = 2131362006;
	public static final int high = 2131361834;
	public static final int home = 2131361792;
	public static final int homeAsUp = 2131361808;
	public static final int horizontal = 2131361827;
	public static final int icon = 2131361883;
	public static final int ifContentScrolls = 2131361836;
	public static final int ifRoom = 2131361815;
	public static final int image = 2131361880;
	public static final int image_header = 2131362007;
	public static final int image_id = 2131361800;
	public static final int image_panel = 2131361967;
	public static final int image_url = 2131361799;
	public static final int inherit = 2131361842;
	/**
	 * insideInset, insideOverlay, outsideInset and outsideOverlay take 2131361829 to 2131361832,
	 * the value names of scrollbarStyle, and auto, high and low follow directly at 2131361833 to
	 * 2131361835.
	 */
	public static final int insideInset = 2131361829;
	public static final int insideOverlay = 2131361830;
	public static final int introduce = 2131361968;
	public static final int invisible = 2131361825;
	public static final int item0 = 2131361904;
	public static final int item1 = 2131361905;
	public static final int left = 2131361838;
	public static final int like = 2131362040;
	public static final int line = 2131362043;
	public static final int list = 2131361918;
	/**
	 * listMode, normal and tabMode (2131361804 to 2131361806) match the value names of the action
	 * bar navigationMode attribute. disableHome through useLogo (2131361807 to 2131361812) match
	 * those of its displayOptions.
	 */
	public static final int listMode = 2131361804;
	public static final int list_favority = 2131361991;
	public static final int list_item = 2131361882;
	public static final int loading = 2131362032;
	public static final int loading_root = 2131361945;
	public static final int locale = 2131361843;
	public static final int login = 2131361947;
	public static final int login_panel = 2131362012;
	public static final int logout = 2131361949;
	public static final int low = 2131361835;
	public static final int ltr = 2131361844;
	public static final int mask_view = 2131361935;
	public static final int meet_edittext = 2131361928;
	public static final int meet_edittext_del_icon = 2131361927;
	public static final int menu_bar = 2131361951;
	public static final int message = 2131361941;
	public static final int middle = 2131361822;
	public static final int more = 2131361955;
	public static final int more_app_anzhi = 2131362000;
	public static final int more_app_anzhi_random = 2131362003;
	public static final int more_app_baidu_random = 2131362002;
	public static final int more_app_layout = 2131362015;
	public static final int more_app_qq = 2131362001;
	public static final int more_app_qq_random = 2131362004;
	public static final int more_app_update = 2131362005;
	public static final int msg_favority = 2131361987;
	public static final int multipleChoice = 2131361864;
	public static final int multipleChoiceModal = 2131361865;
	public static final int my = 2131361954;
	public static final int mycoins = 2131361992;
	public static final int name = 2131361930;
	public static final int name_desc = 2131362009;
	public static final int name_vip_desc = 2131362010;
	public static final int nearby_favority = 2131361990;
	public static final int never = 2131361816;
	public static final int no = 2131361854;
	public static final int none = 2131361823;
	public static final int normal = 2131361805;
	public static final int number = 2131361944;
	public static final int obtain_coins = 2131361994;
	public static final int open_vip = 2131361989;
	public static final int outsideInset = 2131361831;
	public static final int outsideOverlay = 2131361832;
	public static final int page_index = 2131361971;
	public static final int panel = 2131361911;
	public static final int phone_register = 2131361972;
	public static final int phone_register_panel = 2131361974;
	public static final int photo = 2131362021;
	public static final int popmenu_listview = 2131362022;
	public static final int popup_menu_icon = 2131362023;
	public static final int popup_menu_title = 2131362024;
	public static final int progress_circular = 2131361796;
	public static final int progress_horizontal = 2131361797;
	/**
	 * The seven ptr_id_* ids are consecutive but not in the listed order: ptr_id_header_container
	 * is 2131362025, ptr_id_header 2131362026, ptr_id_textwrapper 2131362027, ptr_id_text
	 * 2131362028, ptr_id_last_updated 2131362029, ptr_id_arrow 2131362030 and ptr_id_spinner
	 * 2131362031.
	 */
	public static final int ptr_id_arrow = 2131362030;
	public static final int ptr_id_header = 2131362026;
	public static final int ptr_id_header_container = 2131362025;
	public static final int ptr_id_last_updated = 2131362029;
	public static final int ptr_id_spinner = 2131362031;
	public static final int ptr_id_text = 2131362028;
	public static final int ptr_id_textwrapper = 2131362027;
	public static final int qcard = 2131361932;
	public static final int radio = 2131361888;
	public static final int recommend = 2131361952;
	public static final int refresh_layout = 2131361985;
	public static final int refresh_name = 2131362036;
	public static final int refresh_time = 2131362037;
	public static final int register = 2131361981;
	public static final int right = 2131361839;
	public static final int root = 2131361996;
	public static final int rtl = 2131361845;
	public static final int scrapped_view = 2131361798;
	public static final int scrolling = 2131361858;
	/**
	 * The search_* ids, together with edit_query (2131361889) and submit_area (2131361898), fill
	 * the block from 2131361889 to 2131361900.
	 */
	public static final int search_badge = 2131361891;
	public static final int search_bar = 2131361890;
	public static final int search_button = 2131361892;
	public static final int search_close_btn = 2131361897;
	public static final int search_edit_frame = 2131361893;
	public static final int search_go_btn = 2131361899;
	public static final int search_mag_icon = 2131361894;
	public static final int search_plate = 2131361895;
	public static final int search_src_text = 2131361896;
	public static final int search_voice_btn = 2131361900;
	public static final int send = 2131361942;
	public static final int settings_item_icon = 2131362044;
	public static final int shortcut = 2131361887;
	public static final int showCustom = 2131361809;
	public static final int showHome = 2131361810;
	public static final int showTitle = 2131361811;
	public static final int signature = 2131362014;
	public static final int singleChoice = 2131361866;
	public static final int size_info = 2131361970;
	public static final int software = 2131361841;
	public static final int splash_footer = 2131361984;
	public static final int split_action_bar = 2131361871;
	public static final int submit_area = 2131361898;
	public static final int tabMode = 2131361806;
	public static final int tab_bar = 2131361986;
	public static final int textEnd = 2131361850;
	public static final int textStart = 2131361851;
	public static final int textViewName = 2131361907;
	public static final int thumbnail = 2131362039;
	public static final int title = 2131361884;
	public static final int title_label = 2131362045;
	public static final int top_action_bar = 2131361873;
	public static final int touch_view = 2131361969;
	public static final int tuiguang = 2131361997;
	/**
	 * The nine umipay_* ids take the top entries of the table, 2131362046 to 2131362054.
	 */
	public static final int umipay_base = 2131362046;
	public static final int umipay_base_content = 2131362047;
	public static final int umipay_loading_pregressbar = 2131362049;
	public static final int umipay_loading_progress_ly = 2131362048;
	public static final int umipay_loading_textview = 2131362050;
	public static final int umipay_titlebar_layout = 2131362052;
	public static final int umipay_titlebar_rightbtn = 2131362054;
	public static final int umipay_titlebar_title = 2131362053;
	public static final int umipay_webview_contentview = 2131362051;
	public static final int up = 2131361874;
	public static final int useLogo = 2131361812;
	public static final int user_info = 2131362008;
	public static final int version_info = 2131361933;
	public static final int vertical = 2131361828;
	public static final int videoswitchrel = 2131361999;
	public static final int viewEnd = 2131361852;
	public static final int viewStart = 2131361853;
	public static final int view_pager = 2131361950;
	/**
	 * vip_1day 2131361921, vip_15day 2131361922, vip_1 2131361923, vip_3 2131361924, vip_6
	 * 2131361925 and vip_1y 2131361926 are consecutive. Subtracting vip_1day from one of them
	 * gives 0 to 5 in that numeric order, not in the order the fields are listed, so code that
	 * maps a clicked id to one of them should compare against each field.
	 */
	public static final int vip_1 = 2131361923;
	public static final int vip_15day = 2131361922;
	public static final int vip_1day = 2131361921;
	public static final int vip_1y = 2131361926;
	public static final int vip_3 = 2131361924;
	public static final int vip_6 = 2131361925;
	public static final int vip_become = 2131361993;
	public static final int vip_flag = 2131361908;
	public static final int visible = 2131361826;
	public static final int widget_right = 2131362041;
	public static final int withText = 2131361817;
	/**
	 * no (2131361854) and yes (2131361855) are the adjacent entries 62 and 63, and each name
	 * exists once in this class, so every layout that uses either name as an id shares that single
	 * value.
	 */
	public static final int yes = 2131361855;
}
