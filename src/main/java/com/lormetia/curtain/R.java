package com.lormetia.curtain;

public final class R {
  private R() {}

  public static final class anim {
    public static final int evcharge_rotate = 0x7f01002a;

    public static final int slide_in_bottom = 0x7f01003f;

    public static final int slide_out_bottom = 0x7f010040;

    private anim() {}
  }

  public static final class attr {
    public static final int buttonColor = 0x7f0300ae;

    public static final int cornerRadius = 0x7f030185;

    public static final int maxProgress = 0x7f03034c;

    public static final int minProgress = 0x7f030356;

    public static final int progress = 0x7f0303d8;

    public static final int progressBackColor = 0x7f0303d9;

    public static final int progressColor = 0x7f0303df;

    public static final int progressMargin = 0x7f0303e0;

    private attr() {}
  }

  public static final class color {
    public static final int admin_blue = 0x7f05001b;

    public static final int apply_gray = 0x7f05001e;

    public static final int berth_green = 0x7f050023;

    public static final int berth_red = 0x7f050024;

    public static final int berthpop_normal = 0x7f050025;

    public static final int berthpop_sel = 0x7f050026;

    public static final int bottom_blue = 0x7f050027;

    public static final int bottom_nav_item_selected = 0x7f050028;

    public static final int bottom_nav_item_unselected = 0x7f050029;

    public static final int btnblue = 0x7f050034;

    public static final int btngray_bg = 0x7f050035;

    public static final int btngray_tx = 0x7f050036;

    public static final int circle_shadow = 0x7f05003d;

    public static final int colorAccent = 0x7f05003e;

    public static final int colorNormalline = 0x7f05003f;

    public static final int colorPrimary = 0x7f050040;

    public static final int colorPrimaryDark = 0x7f050041;

    public static final int colorTheme = 0x7f050042;

    public static final int color_gray = 0x7f050043;

    public static final int commonbg = 0x7f05005c;

    public static final int commontext = 0x7f05005d;

    public static final int date_text = 0x7f05005f;

    public static final int divide = 0x7f05008c;

    public static final int item_gray = 0x7f0500a4;

    public static final int item_green = 0x7f0500a5;

    public static final int item_orange = 0x7f0500a6;

    public static final int item_red = 0x7f0500a7;

    public static final int item_yellow = 0x7f0500a8;

    public static final int label_text = 0x7f0500a9;

    public static final int lable_text = 0x7f0500aa;

    public static final int main_color_bar = 0x7f05025b;

    public static final int permission_cancel_botton_background = 0x7f05033f;

    public static final int permission_title_bottom_tetxcolor = 0x7f050340;

    public static final int permission_title_middle_tetxcolor = 0x7f050341;

    public static final int red = 0x7f05034a;

    public static final int rest = 0x7f05034b;

    public static final int reviewing = 0x7f05034c;

    public static final int text_hint = 0x7f050359;

    public static final int transparent = 0x7f05035c;

    public static final int wait = 0x7f05035d;

    public static final int white = 0x7f05035e;

    public static final int work = 0x7f05035f;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_apply_shape = 0x7f07007d;

    public static final int bg_blue_btn_shape = 0x7f07007e;

    public static final int bg_delete_shape = 0x7f07007f;

    public static final int bg_device_item_shape = 0x7f070080;

    public static final int bg_gray_btn_shape = 0x7f070081;

    public static final int bg_group_item_shape = 0x7f070082;

    public static final int bg_guide_quit_btn = 0x7f070083;

    public static final int bg_guide_shape = 0x7f070084;

    public static final int bg_manage_shape = 0x7f070085;

    public static final int bg_message_item_shape = 0x7f070086;

    public static final int bg_message_shape = 0x7f070087;

    public static final int bg_qrcode_shape = 0x7f070088;

    public static final int bg_red_point = 0x7f070089;

    public static final int bg_third_login = 0x7f07008a;

    public static final int bg_webview_progress = 0x7f07008b;

    public static final int bg_white_shape = 0x7f07008c;

    public static final int check_login = 0x7f070095;

    public static final int common_list_divider = 0x7f0700bc;

    public static final int darkgray_round10_shape = 0x7f0700bd;

    public static final int delete_btn_shape = 0x7f07011a;

    public static final int gray_leftside_shape = 0x7f070122;

    public static final int gray_rightside_shape = 0x7f070123;

    public static final int ic_launcher_background = 0x7f070128;

    public static final int ic_launcher_foreground = 0x7f070129;

    public static final int icon = 0x7f070132;

    public static final int input_dialog_shape = 0x7f07013a;

    public static final int leftside_btn_selector = 0x7f07013b;

    public static final int login_btn_click = 0x7f07013c;

    public static final int login_btn_normal = 0x7f07013d;

    public static final int login_btn_selector = 0x7f07013e;

    public static final int logout_btn_shape = 0x7f07013f;

    public static final int none_list_divider = 0x7f07017b;

    public static final int permission_item_bluetooth = 0x7f07018a;

    public static final int permission_item_camera = 0x7f07018b;

    public static final int permission_item_float_window = 0x7f07018c;

    public static final int permission_item_install = 0x7f07018d;

    public static final int permission_item_net = 0x7f07018e;

    public static final int permission_item_notification = 0x7f07018f;

    public static final int permission_ok_button_background = 0x7f070190;

    public static final int permission_qx_button_background = 0x7f070191;

    public static final int rightside_btn_selector = 0x7f070192;

    public static final int scanner_finding = 0x7f070193;

    public static final int share_btn_shape = 0x7f070194;

    public static final int white_leftside_shape = 0x7f0701a9;

    public static final int white_rightside_shape = 0x7f0701aa;

    public static final int white_round10_shape = 0x7f0701ab;

    private drawable() {}
  }

  public static final class id {
    public static final int alex_tip = 0x7f080055;

    public static final int alexa_auth_agree = 0x7f080056;

    public static final int alexa_auth_cancel = 0x7f080057;

    public static final int alexa_auth_title = 0x7f080058;

    public static final int alexa_sign = 0x7f080059;

    public static final int apply_btn = 0x7f080062;

    public static final int apply_device_name = 0x7f080063;

    public static final int apply_time = 0x7f080064;

    public static final int apply_user = 0x7f080065;

    public static final int apply_version = 0x7f080066;

    public static final int bind_suc_logo = 0x7f08007a;

    public static final int capture_content = 0x7f080098;

    public static final int capture_frameLayout = 0x7f080099;

    public static final int capture_image = 0x7f08009a;

    public static final int content = 0x7f0800c6;

    public static final int device_scan_content = 0x7f08010d;

    public static final int device_scan_img = 0x7f08010e;

    public static final int device_scan_notfind = 0x7f08010f;

    public static final int device_scan_recyclerView = 0x7f080110;

    public static final int device_scan_top_content = 0x7f080111;

    public static final int device_setting_alarm = 0x7f080112;

    public static final int device_setting_amazon = 0x7f080113;

    public static final int device_setting_delete_device = 0x7f080114;

    public static final int device_setting_devicename = 0x7f080115;

    public static final int device_setting_google = 0x7f080116;

    public static final int device_setting_move_group = 0x7f080117;

    public static final int device_setting_operation_log = 0x7f080118;

    public static final int device_setting_rename = 0x7f080119;

    public static final int device_setting_share_deice = 0x7f08011a;

    public static final int device_setting_tmall = 0x7f08011b;

    public static final int device_setting_user_deviceid = 0x7f08011c;

    public static final int device_setting_user_deviceid_text = 0x7f08011d;

    public static final int device_setting_user_firmware = 0x7f08011e;

    public static final int device_setting_user_firmware_text = 0x7f08011f;

    public static final int device_setting_user_mac = 0x7f080120;

    public static final int device_setting_user_mac_text = 0x7f080121;

    public static final int device_setting_user_manage = 0x7f080122;

    public static final int device_setting_xiaoai = 0x7f080123;

    public static final int device_setting_xiaodu = 0x7f080124;

    public static final int devicebind_bindstate = 0x7f080125;

    public static final int devicebind_produce_model = 0x7f080126;

    public static final int devicebind_produce_name = 0x7f080127;

    public static final int devicebind_produce_version = 0x7f080128;

    public static final int dialog_bothremind_cancel = 0x7f080129;

    public static final int dialog_bothremind_content = 0x7f08012a;

    public static final int dialog_bothremind_sure = 0x7f08012b;

    public static final int dialog_common_input_cancel = 0x7f08012d;

    public static final int dialog_common_input_sure = 0x7f08012e;

    public static final int dialog_common_input_title = 0x7f08012f;

    public static final int dialog_common_input_value = 0x7f080130;

    public static final int dialog_guide_banner = 0x7f080131;

    public static final int dialog_guide_sure = 0x7f080132;

    public static final int dialog_unbind_cancel = 0x7f080134;

    public static final int dialog_unbind_content = 0x7f080135;

    public static final int dialog_unbind_sure = 0x7f080136;

    public static final int dialog_unbind_title = 0x7f080137;

    public static final int family_device_land_recyclerView = 0x7f08015c;

    public static final int family_device_recyclerView = 0x7f08015d;

    public static final int family_group_change = 0x7f08015e;

    public static final int family_group_manage = 0x7f08015f;

    public static final int family_group_recyclerView = 0x7f080160;

    public static final int family_head_banner = 0x7f080161;

    public static final int family_sweep_view = 0x7f080162;

    public static final int fragmentContainer = 0x7f080174;

    public static final int google_auth_agree = 0x7f08017e;

    public static final int google_auth_cancel = 0x7f08017f;

    public static final int google_auth_div = 0x7f080180;

    public static final int google_auth_permision = 0x7f080181;

    public static final int google_auth_tip = 0x7f080182;

    public static final int google_auth_title = 0x7f080183;

    public static final int item_alarm_day = 0x7f0801ae;

    public static final int item_alarm_month = 0x7f0801af;

    public static final int item_alarm_time = 0x7f0801b0;

    public static final int item_alarm_type = 0x7f0801b1;

    public static final int item_ap_list_line = 0x7f0801b2;

    public static final int item_ap_list_mac = 0x7f0801b3;

    public static final int item_ap_list_ssid = 0x7f0801b4;

    public static final int item_bottom_text = 0x7f0801b5;

    public static final int item_change_group_devicenum = 0x7f0801b6;

    public static final int item_change_group_groupname = 0x7f0801b7;

    public static final int item_change_group_select = 0x7f0801b8;

    public static final int item_device_close = 0x7f0801b9;

    public static final int item_device_close_view = 0x7f0801ba;

    public static final int item_device_group = 0x7f0801bb;

    public static final int item_device_name = 0x7f0801bc;

    public static final int item_device_open = 0x7f0801bd;

    public static final int item_device_open_view = 0x7f0801be;

    public static final int item_device_pause = 0x7f0801bf;

    public static final int item_device_pause_view = 0x7f0801c0;

    public static final int item_device_point = 0x7f0801c1;

    public static final int item_group_manage_delete = 0x7f0801c2;

    public static final int item_group_manage_devicenum = 0x7f0801c3;

    public static final int item_group_manage_groupname = 0x7f0801c4;

    public static final int item_group_name = 0x7f0801c5;

    public static final int item_language_name = 0x7f0801c6;

    public static final int item_language_select = 0x7f0801c7;

    public static final int item_left_icon = 0x7f0801c8;

    public static final int item_log_child_operate = 0x7f0801c9;

    public static final int item_log_child_time = 0x7f0801ca;

    public static final int item_log_child_type = 0x7f0801cb;

    public static final int item_log_child_username = 0x7f0801cc;

    public static final int item_log_parent_day = 0x7f0801cd;

    public static final int item_log_parent_month = 0x7f0801ce;

    public static final int item_scan_device_btn = 0x7f0801cf;

    public static final int item_scan_device_id = 0x7f0801d0;

    public static final int item_scan_device_name = 0x7f0801d1;

    public static final int item_top_text = 0x7f0801d2;

    public static final int item_user_admin = 0x7f0801d4;

    public static final int item_user_container = 0x7f0801d5;

    public static final int item_user_delete = 0x7f0801d6;

    public static final int item_user_head = 0x7f0801d7;

    public static final int item_user_nickname = 0x7f0801d8;

    public static final int item_user_userid = 0x7f0801d9;

    public static final int loadingdialog_content = 0x7f0801f1;

    public static final int loadingdialog_progressbar = 0x7f0801f2;

    public static final int nodata_btn = 0x7f080243;

    public static final int nodata_content = 0x7f080244;

    public static final int nodata_content1 = 0x7f080245;

    public static final int nodata_img = 0x7f080246;

    public static final int nodata_view = 0x7f080247;

    public static final int select_wifi_choose_more = 0x7f0802a9;

    public static final int select_wifi_config = 0x7f0802aa;

    public static final int select_wifi_next = 0x7f0802ab;

    public static final int select_wifi_pwd = 0x7f0802ac;

    public static final int select_wifi_pwd_img = 0x7f0802ad;

    public static final int select_wifi_pwd_view = 0x7f0802ae;

    public static final int select_wifi_ssid = 0x7f0802af;

    public static final int title_content = 0x7f080314;

    public static final int title_logo = 0x7f080315;

    public static final int toast_content = 0x7f080317;

    public static final int top_bar = 0x7f08031b;

    public static final int topbar_func = 0x7f08031c;

    public static final int topbar_image = 0x7f08031d;

    public static final int topbar_name = 0x7f08031e;

    public static final int webview_layout = 0x7f080348;

    public static final int webview_point = 0x7f080349;

    public static final int webview_progressbar = 0x7f08034a;

    public static final int wifi_list_apview = 0x7f08034d;

    public static final int wifi_list_cur_mac = 0x7f08034e;

    public static final int wifi_list_cur_ssid = 0x7f08034f;

    public static final int wifi_list_curview = 0x7f080350;

    public static final int wifi_list_recyclerView = 0x7f080351;

    private id() {}
  }

  public static final class layout {
    public static final int activity_alexa_auth = 0x7f0b001c;

    public static final int activity_alexa_bind = 0x7f0b001d;

    public static final int activity_alexa_success = 0x7f0b001e;

    public static final int activity_apply = 0x7f0b001f;

    public static final int activity_capture = 0x7f0b0020;

    public static final int activity_device_scan = 0x7f0b0021;

    public static final int activity_device_setting = 0x7f0b0022;

    public static final int activity_devicebind = 0x7f0b0023;

    public static final int activity_google_auth = 0x7f0b0024;

    public static final int activity_main = 0x7f0b0025;

    public static final int activity_select_wifi = 0x7f0b0026;

    public static final int activity_splash = 0x7f0b0027;

    public static final int activity_third_bind = 0x7f0b0028;

    public static final int activity_webview = 0x7f0b0029;

    public static final int activity_wifilist = 0x7f0b002a;

    public static final int commom_topbar = 0x7f0b0034;

    public static final int dialog_bothremind = 0x7f0b006b;

    public static final int dialog_common_input = 0x7f0b006c;

    public static final int dialog_guide = 0x7f0b006d;

    public static final int dialog_loading = 0x7f0b006e;

    public static final int dialog_logout = 0x7f0b006f;

    public static final int dialog_unbind = 0x7f0b0070;

    public static final int fragment_family = 0x7f0b0071;

    public static final int item_alarm_child = 0x7f0b007c;

    public static final int item_alarm_parent = 0x7f0b007d;

    public static final int item_ap_list = 0x7f0b007e;

    public static final int item_change_group = 0x7f0b007f;

    public static final int item_device_list = 0x7f0b0080;

    public static final int item_group_list = 0x7f0b0081;

    public static final int item_group_manage = 0x7f0b0082;

    public static final int item_land_bind_device = 0x7f0b0083;

    public static final int item_language = 0x7f0b0084;

    public static final int item_operate_log_child = 0x7f0b0085;

    public static final int item_operate_log_parent = 0x7f0b0086;

    public static final int item_scan_device = 0x7f0b0087;

    public static final int item_user_list = 0x7f0b0088;

    public static final int permission_item_layout = 0x7f0b00cb;

    public static final int toast_login_success = 0x7f0b00d1;

    public static final int view_nodata = 0x7f0b00d2;

    private layout() {}
  }

  public static final class mipmap {
    public static final int bg_about = 0x7f0e0000;

    public static final int bg_about_body = 0x7f0e0001;

    public static final int bg_about_en = 0x7f0e0002;

    public static final int bg_about_head = 0x7f0e0003;

    public static final int bg_ble_seach = 0x7f0e0004;

    public static final int bg_home_top = 0x7f0e0005;

    public static final int bg_login = 0x7f0e0006;

    public static final int bg_login_top = 0x7f0e0007;

    public static final int bg_roman = 0x7f0e0008;

    public static final int bg_roman_step1 = 0x7f0e0009;

    public static final int bg_roman_step1_en = 0x7f0e000a;

    public static final int bg_roman_step2 = 0x7f0e000b;

    public static final int bg_roman_step2_en = 0x7f0e000c;

    public static final int bg_roman_step3 = 0x7f0e000d;

    public static final int bg_roman_step3_en = 0x7f0e000e;

    public static final int bg_track = 0x7f0e000f;

    public static final int bg_track_step = 0x7f0e0010;

    public static final int bg_track_step_en = 0x7f0e0011;

    public static final int bg_update_top = 0x7f0e0012;

    public static final int ic_launcher = 0x7f0e001c;

    public static final int ic_launcher_round = 0x7f0e001d;

    public static final int icon_amazon = 0x7f0e001e;

    public static final int icon_applogo = 0x7f0e001f;

    public static final int icon_back_arrow_right = 0x7f0e0020;

    public static final int icon_back_arrows = 0x7f0e0021;

    public static final int icon_bottom_add = 0x7f0e0022;

    public static final int icon_change = 0x7f0e0023;

    public static final int icon_check_login = 0x7f0e0024;

    public static final int icon_close_blue = 0x7f0e0025;

    public static final int icon_close_gray = 0x7f0e0026;

    public static final int icon_curtain = 0x7f0e0027;

    public static final int icon_default_head = 0x7f0e0028;

    public static final int icon_delete = 0x7f0e0029;

    public static final int icon_device_more = 0x7f0e002a;

    public static final int icon_google = 0x7f0e002b;

    public static final int icon_group_add = 0x7f0e002c;

    public static final int icon_guide_sel = 0x7f0e002d;

    public static final int icon_guide_unsel = 0x7f0e002e;

    public static final int icon_head_admin = 0x7f0e002f;

    public static final int icon_head_user = 0x7f0e0030;

    public static final int icon_home_sel = 0x7f0e0031;

    public static final int icon_home_unsel = 0x7f0e0032;

    public static final int icon_item_curtain = 0x7f0e0033;

    public static final int icon_item_delete = 0x7f0e0034;

    public static final int icon_item_select = 0x7f0e0035;

    public static final int icon_lock = 0x7f0e0036;

    public static final int icon_login_amazon = 0x7f0e0037;

    public static final int icon_login_amzon_pressed = 0x7f0e0038;

    public static final int icon_login_code = 0x7f0e0039;

    public static final int icon_login_email = 0x7f0e003a;

    public static final int icon_login_facebook = 0x7f0e003b;

    public static final int icon_login_google = 0x7f0e003c;

    public static final int icon_login_logo = 0x7f0e003d;

    public static final int icon_login_wechat = 0x7f0e003e;

    public static final int icon_more = 0x7f0e003f;

    public static final int icon_nodata = 0x7f0e0040;

    public static final int icon_open_blue = 0x7f0e0041;

    public static final int icon_open_gray = 0x7f0e0042;

    public static final int icon_pause_blue = 0x7f0e0043;

    public static final int icon_pause_gray = 0x7f0e0044;

    public static final int icon_pwd_close = 0x7f0e0045;

    public static final int icon_pwd_open = 0x7f0e0046;

    public static final int icon_question = 0x7f0e0047;

    public static final int icon_scan_back = 0x7f0e0048;

    public static final int icon_sweep = 0x7f0e0049;

    public static final int icon_tmall = 0x7f0e004a;

    public static final int icon_uncheck_login = 0x7f0e004b;

    public static final int icon_user_sel = 0x7f0e004c;

    public static final int icon_user_unsel = 0x7f0e004d;

    public static final int icon_wifi = 0x7f0e004e;

    public static final int icon_xiaoai = 0x7f0e004f;

    public static final int icon_xiaodu = 0x7f0e0050;

    public static final int illegal_list_li_right_icon = 0x7f0e0051;

    public static final int permission_item_address_list = 0x7f0e0056;

    public static final int permission_item_album = 0x7f0e0057;

    public static final int permission_item_backup = 0x7f0e0058;

    public static final int permission_item_location = 0x7f0e0059;

    public static final int permission_item_location_camera = 0x7f0e005a;

    public static final int permission_item_location_storage = 0x7f0e005b;

    public static final int permission_item_phone = 0x7f0e005c;

    public static final int permission_item_phone_state = 0x7f0e005d;

    public static final int permission_item_picture = 0x7f0e005e;

    public static final int permission_item_recording = 0x7f0e005f;

    public static final int permission_item_sensor = 0x7f0e0060;

    public static final int permission_snackbar_close = 0x7f0e0061;

    public static final int splash = 0x7f0e0062;

    public static final int toast_success = 0x7f0e0063;

    private mipmap() {}
  }

  public static final class string {
    public static final int about_as = 0x7f10001b;

    public static final int about_title = 0x7f10001c;

    public static final int about_us_contact = 0x7f10001d;

    public static final int about_us_content = 0x7f10001e;

    public static final int about_us_version = 0x7f10001f;

    public static final int acc_logoff = 0x7f100020;

    public static final int acc_logoff_done = 0x7f100021;

    public static final int acc_logoff_tip = 0x7f100022;

    public static final int account = 0x7f100023;

    public static final int add_group = 0x7f100024;

    public static final int add_success = 0x7f100025;

    public static final int admin = 0x7f100026;

    public static final int alexa_auth_error = 0x7f100027;

    public static final int alexa_auth_title = 0x7f100028;

    public static final int alexa_suc_tip = 0x7f100029;

    public static final int alexa_suc_title = 0x7f10002a;

    public static final int alexa_unbind = 0x7f10002b;

    public static final int alexa_unbind_tip = 0x7f10002c;

    public static final int all = 0x7f10002d;

    public static final int ap_connect_fail = 0x7f10002f;

    public static final int ap_connect_success = 0x7f100030;

    public static final int ap_scaning = 0x7f100031;

    public static final int ap_seach_fail = 0x7f100032;

    public static final int app_name = 0x7f100033;

    public static final int apply = 0x7f100035;

    public static final int apply_device_name = 0x7f100036;

    public static final int apply_pass = 0x7f100037;

    public static final int apply_time = 0x7f100038;

    public static final int apply_user = 0x7f100039;

    public static final int back_exit = 0x7f10003a;

    public static final int base_info = 0x7f10003c;

    public static final int bind_alex_tip = 0x7f10003d;

    public static final int bind_alexa_sigin = 0x7f10003e;

    public static final int bind_alexa_title = 0x7f10003f;

    public static final int bind_google_sigin = 0x7f100040;

    public static final int bind_google_tip = 0x7f100041;

    public static final int bind_google_title = 0x7f100042;

    public static final int binging = 0x7f100043;

    public static final int bluetooth_control = 0x7f100044;

    public static final int button_control = 0x7f10004b;

    public static final int cancel = 0x7f10004c;

    public static final int capture_tips = 0x7f10004d;

    public static final int change_device_name = 0x7f10004e;

    public static final int change_language = 0x7f10004f;

    public static final int change_language_tip = 0x7f100050;

    public static final int change_pwd = 0x7f100051;

    public static final int changepwd = 0x7f100052;

    public static final int close = 0x7f100057;

    public static final int conecting = 0x7f100081;

    public static final int config = 0x7f100082;

    public static final int confirm = 0x7f100083;

    public static final int connect_timeout = 0x7f100084;

    public static final int connecting_ap = 0x7f100085;

    public static final int cur_wifi = 0x7f100086;

    public static final int curtain_name = 0x7f100087;

    public static final int delete_all_user = 0x7f1001b7;

    public static final int delete_binduser = 0x7f1001b8;

    public static final int delete_binduser_all = 0x7f1001b9;

    public static final int delete_device = 0x7f1001ba;

    public static final int delete_device_content = 0x7f1001bb;

    public static final int delete_group = 0x7f1001bc;

    public static final int delete_success = 0x7f1001bd;

    public static final int delete_user = 0x7f1001be;

    public static final int device_firmware = 0x7f1001bf;

    public static final int device_id = 0x7f1001c0;

    public static final int device_info = 0x7f1001c1;

    public static final int device_mac = 0x7f1001c2;

    public static final int device_name = 0x7f1001c3;

    public static final int device_not_find = 0x7f1001c4;

    public static final int device_setting = 0x7f1001c5;

    public static final int email_login = 0x7f1001c6;

    public static final int email_verifi_send = 0x7f1001c7;

    public static final int empty_wifi_pwd = 0x7f1001c8;

    public static final int ensure_pwd_not_empty = 0x7f1001c9;

    public static final int error_ap = 0x7f1001cb;

    public static final int error_number = 0x7f1001cd;

    public static final int error_wifi_pwd = 0x7f1001ce;

    public static final int facebook_app_id = 0x7f1001d2;

    public static final int facebook_client_token = 0x7f1001d3;

    public static final int fb_login_protocol_scheme = 0x7f1001d4;

    public static final int finish = 0x7f1001d5;

    public static final int forget_pwd = 0x7f1001d6;

    public static final int frequently_questions = 0x7f1001d7;

    public static final int get_authcode = 0x7f1001d8;

    public static final int google_auth_agree = 0x7f1001d9;

    public static final int google_auth_cancel = 0x7f1001da;

    public static final int google_auth_permission = 0x7f1001db;

    public static final int google_auth_tip = 0x7f1001dc;

    public static final int google_auth_title = 0x7f1001dd;

    public static final int google_suc_tip = 0x7f1001de;

    public static final int google_suc_title = 0x7f1001df;

    public static final int google_unbind = 0x7f1001e0;

    public static final int google_unbind_tip = 0x7f1001e1;

    public static final int group_manage = 0x7f1001e2;

    public static final int guide_quit = 0x7f1001e3;

    public static final int guide_sure = 0x7f1001e4;

    public static final int guide_title = 0x7f1001e5;

    public static final int guide_use = 0x7f1001e6;

    public static final int high_temperature = 0x7f1001e8;

    public static final int home = 0x7f1001e9;

    public static final int infrared_control = 0x7f1001ed;

    public static final int input_account_name = 0x7f1001ee;

    public static final int input_authcode = 0x7f1001ef;

    public static final int input_device_name = 0x7f1001f0;

    public static final int input_email = 0x7f1001f1;

    public static final int input_email_invalid = 0x7f1001f2;

    public static final int input_group_name = 0x7f1001f3;

    public static final int input_home_name = 0x7f1001f4;

    public static final int input_limit = 0x7f1001f5;

    public static final int input_phone = 0x7f1001f6;

    public static final int input_pwd = 0x7f1001f7;

    public static final int input_pwd_again = 0x7f1001f8;

    public static final int input_surepwd = 0x7f1001f9;

    public static final int input_verifi_code = 0x7f1001fa;

    public static final int input_verifi_code_email = 0x7f1001fb;

    public static final int install_guide = 0x7f1001fc;

    public static final int loading_authcode = 0x7f1001fe;

    public static final int login = 0x7f1001ff;

    public static final int login_agree = 0x7f100200;

    public static final int login_ihave = 0x7f100201;

    public static final int login_inconsistent = 0x7f100202;

    public static final int login_passwordtip = 0x7f100203;

    public static final int login_privacypolicy = 0x7f100204;

    public static final int login_sms = 0x7f100205;

    public static final int login_successful = 0x7f100206;

    public static final int login_useragreement = 0x7f100207;

    public static final int logout = 0x7f100208;

    public static final int logout_remind = 0x7f100209;

    public static final int logout_success = 0x7f10020a;

    public static final int low_battery = 0x7f10020b;

    public static final int manual_triggered = 0x7f10021c;

    public static final int message_title = 0x7f100233;

    public static final int motor_fault = 0x7f100234;

    public static final int move_group = 0x7f100235;

    public static final int move_to_group = 0x7f100236;

    public static final int next = 0x7f100275;

    public static final int no_devices = 0x7f100276;

    public static final int no_group = 0x7f100277;

    public static final int no_group1 = 0x7f100278;

    public static final int no_wechat_tip = 0x7f100279;

    public static final int nodata_content = 0x7f10027a;

    public static final int not_find_bluetooth = 0x7f10027b;

    public static final int num_device = 0x7f10027c;

    public static final int ok = 0x7f10027d;

    public static final int open = 0x7f10027e;

    public static final int operate_close = 0x7f10027f;

    public static final int operate_open = 0x7f100280;

    public static final int other_wifi = 0x7f100281;

    public static final int overpressure = 0x7f100282;

    public static final int pause = 0x7f100288;

    public static final int permission_camera_remind = 0x7f100289;

    public static final int permission_item_big_title_bluetooth = 0x7f10028a;

    public static final int permission_item_big_title_camera = 0x7f10028b;

    public static final int permission_item_big_title_floating_window = 0x7f10028c;

    public static final int permission_item_big_title_install = 0x7f10028d;

    public static final int permission_item_big_title_locate = 0x7f10028e;

    public static final int permission_item_big_title_net = 0x7f10028f;

    public static final int permission_item_big_title_notification = 0x7f100290;

    public static final int permission_item_big_title_permission_camera = 0x7f100291;

    public static final int permission_item_big_title_phone_state = 0x7f100292;

    public static final int permission_item_big_title_storage = 0x7f100293;

    public static final int permission_item_small_title_bluetooth = 0x7f100294;

    public static final int permission_item_small_title_camera = 0x7f100295;

    public static final int permission_item_small_title_floating_window = 0x7f100296;

    public static final int permission_item_small_title_install = 0x7f100297;

    public static final int permission_item_small_title_locate = 0x7f100298;

    public static final int permission_item_small_title_net = 0x7f100299;

    public static final int permission_item_small_title_notification = 0x7f10029a;

    public static final int permission_item_small_title_permission_camera = 0x7f10029b;

    public static final int permission_item_small_title_phone_state = 0x7f10029c;

    public static final int permission_item_small_title_photo = 0x7f10029d;

    public static final int permission_item_small_title_storage = 0x7f10029e;

    public static final int permission_remind = 0x7f10029f;

    public static final int permission_show_agreement_privacy = 0x7f1002a0;

    public static final int permission_show_agreement_privacy_item1 = 0x7f1002a1;

    public static final int permission_show_agreement_privacy_item2 = 0x7f1002a2;

    public static final int permission_show_agreement_privacy_item3 = 0x7f1002a3;

    public static final int permission_show_personal_youlike = 0x7f1002a4;

    public static final int permission_show_personal_youlike_item = 0x7f1002a5;

    public static final int permission_show_personal_youlike_item_without_book = 0x7f1002a6;

    public static final int permission_welcome_title_bottom = 0x7f1002a7;

    public static final int permission_welcome_title_new_t = 0x7f1002a8;

    public static final int permission_welcome_title_top = 0x7f1002a9;

    public static final int photosensitive_triggered = 0x7f1002aa;

    public static final int pick_country = 0x7f1002ab;

    public static final int product_model = 0x7f1002ac;

    public static final int product_name = 0x7f1002ad;

    public static final int product_useage = 0x7f1002ae;

    public static final int product_version = 0x7f1002af;

    public static final int pwd_remind = 0x7f1002b0;

    public static final int qrcode_error = 0x7f1002b1;

    public static final int quick_set = 0x7f1002b2;

    public static final int regist = 0x7f1002b5;

    public static final int register = 0x7f1002b6;

    public static final int relief_cancel = 0x7f1002b7;

    public static final int relief_ok = 0x7f1002b8;

    public static final int remote_control = 0x7f1002b9;

    public static final int request_bind = 0x7f1002ba;

    public static final int resetpwd = 0x7f1002bb;

    public static final int resetpwd_reset = 0x7f1002bc;

    public static final int resetpwd_success = 0x7f1002bd;

    public static final int reviewing = 0x7f1002be;

    public static final int roman_pole = 0x7f1002bf;

    public static final int scan_device = 0x7f1002c0;

    public static final int scan_device_vesion = 0x7f1002c1;

    public static final int scan_dicover_device = 0x7f1002c2;

    public static final int scan_finished = 0x7f1002c3;

    public static final int scaning = 0x7f1002c4;

    public static final int sel_wifi = 0x7f1002c9;

    public static final int send_verifi = 0x7f1002ca;

    public static final int sendauth_fail = 0x7f1002cb;

    public static final int sendauth_success = 0x7f1002cc;

    public static final int server_client_id = 0x7f1002cd;

    public static final int set_success = 0x7f1002ce;

    public static final int setting = 0x7f1002cf;

    public static final int setting_alarm = 0x7f1002d0;

    public static final int share = 0x7f1002d1;

    public static final int share_content = 0x7f1002d2;

    public static final int share_device = 0x7f1002d3;

    public static final int share_device_name = 0x7f1002d4;

    public static final int share_empty = 0x7f1002d5;

    public static final int share_success = 0x7f1002d6;

    public static final int sharing_device = 0x7f1002d7;

    public static final int str_dialog_title = 0x7f1002db;

    public static final int str_express_dialog_content = 0x7f1002dc;

    public static final int sure = 0x7f1002de;

    public static final int sweep = 0x7f1002df;

    public static final int time_triggered = 0x7f1002e0;

    public static final int title_selwifi = 0x7f1002e1;

    public static final int track_pole = 0x7f1002e3;

    public static final int trigger = 0x7f1002e4;

    public static final int updata_success = 0x7f1002e5;

    public static final int updatapwd_success = 0x7f1002e6;

    public static final int user = 0x7f1002e7;

    public static final int user_list = 0x7f1002e8;

    public static final int user_log = 0x7f1002e9;

    public static final int user_manage = 0x7f1002ea;

    public static final int voice_binding = 0x7f1002eb;

    public static final int voice_control = 0x7f1002ec;

    public static final int voice_platform = 0x7f1002ed;

    public static final int waiting = 0x7f1002ee;

    public static final int wechat_mini_program = 0x7f1002ef;

    public static final int wifi_pwd_input = 0x7f1002f0;

    public static final int wifi_remind = 0x7f1002f1;

    public static final int wifi_remind2 = 0x7f1002f2;

    public static final int wifi_remind3 = 0x7f1002f3;

    public static final int write_fail = 0x7f1002f4;

    private string() {}
  }

  public static final class style {
    public static final int ActionBarFullScreen = 0x7f110003;

    public static final int AppTheme = 0x7f110011;

    public static final int CheckBoxLogin = 0x7f110129;

    public static final int NoActionBar = 0x7f110147;

    public static final int OrderTabLayoutTextStyle = 0x7f11014d;

    public static final int PopWindowTheme = 0x7f11015c;

    public static final int ProgressBaseDialog = 0x7f11015d;

    public static final int TabLayoutTextStyle = 0x7f1101af;

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f110242;

    public static final int bottom_tab_title_active = 0x7f110481;

    public static final int bottom_tab_title_inactive = 0x7f110482;

    public static final int loadingDialog = 0x7f11048d;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ProgressButton = {
      0x7f0300ae, 0x7f030185, 0x7f03034c, 0x7f030356,
      0x7f0303d8, 0x7f0303d9, 0x7f0303df, 0x7f0303e0
    };

    public static final int ProgressButton_buttonColor = 0;

    public static final int ProgressButton_cornerRadius = 1;

    public static final int ProgressButton_maxProgress = 2;

    public static final int ProgressButton_minProgress = 3;

    public static final int ProgressButton_progress = 4;

    public static final int ProgressButton_progressBackColor = 5;

    public static final int ProgressButton_progressColor = 6;

    public static final int ProgressButton_progressMargin = 7;

    private styleable() {}
  }
}
