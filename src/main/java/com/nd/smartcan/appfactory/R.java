package com.nd.smartcan.appfactory;

public final class R {
    public R() {
    }

    public static final class array {
        public array() {
        }

        public static final int error_code_message = 2131427343;
        public static final int error_code_string = 2131427344;
        public static final int status_code_values = 2131427358;
    }

    public static final class color {
        public color() {
        }

        public static final int webcomponent_btn_close_bg_color = 2131625408;
        public static final int webcomponent_btn_close_color = 2131625409;
        public static final int webcomponent_btn_retry_color = 2131625410;
        public static final int webcomponent_popupmenu_item_text_bg = 2131625411;
        public static final int webcomponent_popupmenu_item_text_color = 2131625412;
        public static final int webcomponent_progressbar_bg_color = 2131625413;
        public static final int webcomponent_progressbar_color = 2131625414;
        public static final int webcomponent_secondaryprogress_centercolor = 2131625415;
        public static final int webcomponent_secondaryprogress_endcolor = 2131625416;
        public static final int webcomponent_secondaryprogress_startcolor = 2131625417;
        public static final int webcomponent_title_color = 2131625418;
        public static final int webcomponent_tv_network_error = 2131625419;
        public static final int webcomponent_tv_title_bg = 2131625420;
    }

    public static final class dimen {
        public dimen() {
        }

        public static final int webcomponent_btn_close_text_size = 2131363111;
        public static final int webcomponent_btn_retry_height = 2131363112;
        public static final int webcomponent_btn_retry_width = 2131363113;
        public static final int webcomponent_dip_size_10 = 2131363114;
        public static final int webcomponent_dip_size_20 = 2131363115;
        public static final int webcomponent_popupmenu_item_text_size = 2131363116;
        public static final int webcomponent_popupmenu_width = 2131363117;
        public static final int webcomponent_progressbar_bg_radius = 2131363118;
        public static final int webcomponent_progressbar_height = 2131363119;
        public static final int webcomponent_progressbar_radius = 2131363120;
        public static final int webcomponent_secondaryProgress_radius = 2131363121;
        public static final int webcomponent_text_size_14sp = 2131363122;
        public static final int webcomponent_title_height = 2131363123;
        public static final int webcomponent_title_text_size = 2131363124;
    }

    public static final class drawable {
        public drawable() {
        }

        public static final int android_notice = 2130837587;
        public static final int ic_launcher = 2130839454;
        public static final int webcomponent_divider = 2130840965;
        public static final int webcomponent_menu_browser = 2130840966;
        public static final int webcomponent_menu_copy_url = 2130840967;
        public static final int webcomponent_menu_refresh = 2130840968;
        public static final int webcomponent_menu_set_font = 2130840969;
        public static final int webcomponent_no_network = 2130840970;
        public static final int webcomponent_progressbar_color = 2130840971;
        public static final int webcomponent_retry_btn_bg = 2130840972;
        public static final int webcomponent_ssl_error = 2130840973;
        public static final int webcomponent_visit_404 = 2130840974;
        public static final int webcomponent_visit_fail = 2130840975;
    }

    public static final class id {
        public id() {
        }

        public static final int wb_content = 2131690131;
    }

    public static final class layout {
        public layout() {
        }

        public static final int app_factory_common_webview_fragment = 2130968682;
    }

    public static final class string {
        public string() {
        }

        public static final int android_template_boot_page_not_correct = 2131233010;
        public static final int android_template_confirm = 2131233011;
        public static final int appfactory_409_cancel = 2131233013;
        public static final int appfactory_409_ok = 2131233014;
        public static final int appfactory_409_title = 2131233015;
        public static final int appfactory_activity_covered = 2131233016;
        public static final int appfactory_apk_changed = 2131233017;
        public static final int appfactory_log_level_all = 2131233018;
        public static final int appfactory_log_level_info = 2131233019;
        public static final int appfactory_oncreate_currentEnv_toast = 2131233020;
        public static final int appfactory_sure = 2131233021;
        public static final int appfactory_webview_address = 2131233022;
        public static final int appfactory_webview_continue = 2131233023;
        public static final int appfactory_webview_copy_to_clipboard = 2131233024;
        public static final int appfactory_webview_copy_url = 2131233025;
        public static final int appfactory_webview_downloading = 2131233026;
        public static final int appfactory_webview_file_not_exist = 2131233027;
        public static final int appfactory_webview_is_not_url = 2131233028;
        public static final int appfactory_webview_load_page_fail = 2131233029;
        public static final int appfactory_webview_more = 2131233030;
        public static final int appfactory_webview_network_is_useless = 2131233031;
        public static final int appfactory_webview_not_allow_full_screen = 2131233032;
        public static final int appfactory_webview_not_support_file_type = 2131233033;
        public static final int appfactory_webview_ok = 2131233034;
        public static final int appfactory_webview_open_with_browser = 2131233035;
        public static final int appfactory_webview_page_info = 2131233036;
        public static final int appfactory_webview_refresh = 2131233037;
        public static final int appfactory_webview_retry = 2131233038;
        public static final int appfactory_webview_return = 2131233039;
        public static final int appfactory_webview_security_certificate = 2131233040;
        public static final int appfactory_webview_security_warning = 2131233041;
        public static final int appfactory_webview_ssl_error = 2131233042;
        public static final int appfactory_webview_view_certification = 2131233043;
        public static final int appfactory_webview_view_page_info = 2131233044;
        public static final int appfactory_webview_warning_content = 2131233045;
        public static final int appfactory_webview_webpage_not_available = 2131233046;
        public static final int certificate_common_name = 2131233063;
        public static final int certificate_expires_on = 2131233064;
        public static final int certificate_fingerprints = 2131233065;
        public static final int certificate_issued_by = 2131233066;
        public static final int certificate_issued_on = 2131233067;
        public static final int certificate_issued_to = 2131233068;
        public static final int certificate_organization = 2131233069;
        public static final int certificate_organization_unit = 2131233070;
        public static final int certificate_serial_number = 2131233071;
        public static final int certificate_sha_1 = 2131233072;
        public static final int certificate_sha_256 = 2131233073;
        public static final int certificate_validity = 2131233074;
    }
}
