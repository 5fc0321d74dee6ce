package com.velsato.hzbz.qrcode;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131623963;
        public static final int fy_slogan = 2131624069;
        public static final int fy_tab_forge = 2131624073;
        public static final int fy_tab_scan = 2131624076;
        public static final int fy_tab_polish = 2131624074;
        public static final int fy_tab_profile = 2131624075;
        public static final int fy_kind_text = 2131624025;
        public static final int fy_kind_url = 2131624026;
        public static final int fy_kind_wifi = 2131624027;
        public static final int fy_kind_card = 2131624021;
        public static final int fy_kind_phone = 2131624023;
        public static final int fy_kind_sms = 2131624024;
        public static final int fy_kind_email = 2131624022;
        public static final int fy_ec_label = 2131624001;
        public static final int fy_ec_l = 2131624000;
        public static final int fy_ec_m = 2131624002;
        public static final int fy_ec_q = 2131624003;
        public static final int fy_ec_h = 2131623999;
        public static final int fy_hint_url = 2131624018;
        public static final int fy_hint_plain = 2131624017;
        public static final int fy_wifi_ssid = 2131624081;
        public static final int fy_wifi_pass = 2131624080;
        public static final int fy_phone_hint = 2131624044;
        public static final int fy_email_hint = 2131624004;
        public static final int fy_email_subject = 2131624005;
        public static final int fy_sms_phone = 2131624071;
        public static final int fy_sms_body = 2131624070;
        public static final int fy_card_name = 2131623983;
        public static final int fy_card_phone = 2131623985;
        public static final int fy_card_email = 2131623982;
        public static final int fy_card_org = 2131623984;
        public static final int fy_btn_generate = 2131623980;
        public static final int fy_margin_fmt = 2131624031;
        public static final int fy_preview_title = 2131624048;
        public static final int fy_copy = 2131623994;
        public static final int fy_save = 2131624054;
        public static final int fy_revoke = 2131624051;
        public static final int fy_saved = 2131624056;
        public static final int fy_saved_history = 2131624057;
        public static final int fy_copied = 2131623993;
        public static final int fy_scan_guide = 2131624061;
        public static final int fy_scan_album = 2131624059;
        public static final int fy_decode_fail = 2131623997;
        public static final int fy_need_content = 2131624034;
        public static final int fy_history_title = 2131624019;
        public static final int fy_empty = 2131624006;
        public static final int fy_scan_copy = 2131624060;
        public static final int fy_scan_again = 2131624058;
        public static final int fy_polish_bg = 2131624046;
        public static final int fy_polish_fg = 2131624047;
        public static final int fy_save_tip = 2131624055;
        public static final int fy_perm_camera = 2131624038;
        public static final int fy_perm_album = 2131624036;
        public static final int fy_perm_need_title = 2131624041;
        public static final int fy_perm_denied = 2131624040;
        public static final int fy_go_settings = 2131624013;
        public static final int fy_cancel = 2131623981;
        public static final int fy_perm_camera_banner = 2131624039;
        public static final int fy_perm_album_banner = 2131624037;
        public static final int fy_perm_title_camera = 2131624043;
        public static final int fy_perm_title_album = 2131624042;
        public static final int fy_agreement = 2131623978;
        public static final int fy_privacy = 2131624049;
        public static final int fy_privacy_protocol = 2131624050;
        public static final int fy_user_protocol = 2131624077;
        public static final int fy_about = 2131623976;
        public static final int fy_version_label = 2131624078;
        public static final int fy_icp = 2131624020;
        public static final int fy_contact_service = 2131623992;
        public static final int fy_feedback = 2131624008;
        public static final int fy_feedback_hint = 2131624010;
        public static final int fy_submit = 2131624072;
        public static final int fy_contact_hint = 2131623991;
        public static final int fy_copy_content = 2131623995;
        public static final int fy_copy_ok = 2131623996;
        public static final int fy_feedback_ok = 2131624011;
        public static final int fy_logout = 2131624028;
        public static final int fy_logout_title = 2131624030;
        public static final int fy_logout_msg = 2131624029;
        public static final int fy_confirm = 2131623988;
        public static final int fy_consent_title = 2131623990;
        public static final int fy_consent_body = 2131623989;
        public static final int fy_disagree = 2131623998;
        public static final int fy_agree = 2131623977;
        public static final int fy_no_content_copy = 2131624035;
        public static final int fy_secret_title = 2131624064;
        public static final int fy_secret_hint = 2131624063;
        public static final int fy_shortcut_secret = 2131624068;
        public static final int fy_shortcut_memo = 2131624067;
        public static final int fy_version_toast = 2131624079;
        public static final int fy_check_update = 2131623986;
        public static final int fy_service_qq = 2131624065;
        public static final int fy_service_qq_title = 2131624066;
        public static final int fy_pick_image = 2131624045;
        public static final int fy_sdk_list = 2131624062;
        public static final int fy_revoke_title = 2131624053;
        public static final int fy_revoke_msg = 2131624052;
        public static final int fy_encode_fail = 2131624007;
        public static final int fy_memo_title = 2131624033;
        public static final int fy_memo_hint = 2131624032;
        public static final int fy_group_account = 2131624014;
        public static final int fy_group_legal = 2131624015;
        public static final int fy_group_tools = 2131624016;
        public static final int fy_collect_list = 2131623987;
        public static final int fy_fill_sample = 2131624012;
        public static final int fy_feedback_fail = 2131624009;
        public static final int fy_banned = 2131623979;
    }

    public static final class drawable {
        private drawable() {}

        public static final int fy_ic_launcher = 2131165294;
        public static final int fy_launcher_fg = 2131165301;
        public static final int fy_bg_seal_card = 2131165286;
        public static final int fy_chip_idle = 2131165288;
        public static final int fy_chip_on = 2131165289;
        public static final int fy_btn_seal = 2131165287;
        public static final int fy_bg_perm_banner = 2131165285;
        public static final int fy_viewfinder = 2131165305;
        public static final int fy_bg_contact_field = 2131165284;
        public static final int fy_preview_frame = 2131165303;
        public static final int fy_swatch_ring = 2131165304;
        public static final int fy_ic_vault = 2131165300;
        public static final int fy_ic_history = 2131165293;
        public static final int fy_ic_memo = 2131165296;
        public static final int fy_ic_about = 2131165290;
        public static final int fy_ic_feedback = 2131165292;
        public static final int fy_ic_update = 2131165299;
        public static final int fy_ic_legal = 2131165295;
        public static final int fy_ic_revoke = 2131165298;
        public static final int fy_ic_back = 2131165291;
        public static final int fy_ic_perm_info = 2131165297;
        public static final int fy_logo_about = 2131165302;
    }

    public static final class id {
        private id() {}

        public static final int fy_tool_bar = 2131231008;
        public static final int fy_tool_title = 2131231009;
        public static final int fy_btn_back = 2131230917;
        public static final int fy_bottom_dock = 2131230914;
        public static final int fy_slot = 2131230985;
        public static final int fy_tab_forge = 2131230988;
        public static final int fy_tab_scan = 2131230991;
        public static final int fy_tab_polish = 2131230989;
        public static final int fy_tab_profile = 2131230990;
        public static final int fy_chip_text = 2131230931;
        public static final int fy_chip_url = 2131230932;
        public static final int fy_chip_wifi = 2131230933;
        public static final int fy_chip_card = 2131230927;
        public static final int fy_chip_phone = 2131230929;
        public static final int fy_chip_sms = 2131230930;
        public static final int fy_chip_email = 2131230928;
        public static final int fy_panel_plain = 2131230965;
        public static final int fy_panel_wifi = 2131230967;
        public static final int fy_panel_phone = 2131230964;
        public static final int fy_panel_sms = 2131230966;
        public static final int fy_panel_email = 2131230963;
        public static final int fy_panel_card = 2131230962;
        public static final int fy_result_card = 2131230977;
        public static final int fy_preview_holder = 2131230975;
        public static final int fy_preview = 2131230973;
        public static final int fy_result = 2131230976;
        public static final int fy_btn_copy = 2131230918;
        public static final int fy_btn_sample = 2131230922;
        public static final int fy_ec_row = 2131230942;
        public static final int fy_ec_l = 2131230939;
        public static final int fy_ec_m = 2131230940;
        public static final int fy_ec_q = 2131230941;
        public static final int fy_ec_h = 2131230938;
        public static final int fy_input_plain = 2131230953;
        public static final int fy_wifi_ssid = 2131231012;
        public static final int fy_wifi_pass = 2131231011;
        public static final int fy_phone_input = 2131230971;
        public static final int fy_email_input = 2131230943;
        public static final int fy_email_subject = 2131230944;
        public static final int fy_sms_phone = 2131230987;
        public static final int fy_sms_body = 2131230986;
        public static final int fy_card_name = 2131230924;
        public static final int fy_card_phone = 2131230926;
        public static final int fy_card_email = 2131230923;
        public static final int fy_card_org = 2131230925;
        public static final int fy_btn_generate = 2131230920;
        public static final int fy_preview_block = 2131230974;
        public static final int fy_margin_bar = 2131230957;
        public static final int fy_margin_label = 2131230958;
        public static final int fy_btn_album = 2131230916;
        public static final int fy_save_tip = 2131230982;
        public static final int fy_kind_row = 2131230954;
        public static final int fy_btn_rescan = 2131230921;
        public static final int fy_perm_banner = 2131230968;
        public static final int fy_polish_preview = 2131230972;
        public static final int fy_bg_swatches = 2131230913;
        public static final int fy_fg_swatches = 2131230948;
        public static final int fy_perm_banner_title = 2131230970;
        public static final int fy_perm_banner_text = 2131230969;
        public static final int fy_btn_disagree = 2131230919;
        public static final int fy_btn_agree = 2131230915;
        public static final int fy_link_privacy = 2131230955;
        public static final int fy_link_user = 2131230956;
        public static final int fy_home_icp = 2131230952;
        public static final int fy_tile_icon = 2131230998;
        public static final int fy_tile_label = 2131230999;
        public static final int fy_tile_sdk = 2131231004;
        public static final int fy_tile_privacy = 2131231002;
        public static final int fy_tile_user = 2131231007;
        public static final int fy_tile_about = 2131230994;
        public static final int fy_tile_revoke = 2131231003;
        public static final int fy_about_version = 2131230912;
        public static final int fy_contact_copy = 2131230935;
        public static final int fy_contact_close = 2131230934;
        public static final int fy_feedback_content = 2131230946;
        public static final int fy_contact_service = 2131230937;
        public static final int fy_feedback_contact = 2131230945;
        public static final int fy_feedback_submit = 2131230947;
        public static final int fy_contact_qq = 2131230936;
        public static final int fy_tile_feedback = 2131230996;
        public static final int fy_tile_logout = 2131231000;
        public static final int fy_secret_body = 2131230983;
        public static final int fy_secret_save = 2131230984;
        public static final int fy_tile_secret = 2131231005;
        public static final int fy_tile_memo = 2131231001;
        public static final int fy_tile_update = 2131231006;
        public static final int fy_tile_collect = 2131230995;
        public static final int fy_tile_history = 2131230997;
        public static final int fy_memo_list = 2131230960;
        public static final int fy_memo_input = 2131230959;
        public static final int fy_memo_save = 2131230961;
        public static final int fy_history_list = 2131230951;
        public static final int fy_history_full = 2131230950;
        public static final int fy_history_empty = 2131230949;
        public static final int fy_thumb_qr = 2131230993;
        public static final int fy_thumb_kind = 2131230992;
        public static final int fy_row_title = 2131230981;
        public static final int fy_row_sub = 2131230979;
        public static final int fy_row_time = 2131230980;
        public static final int fy_row_dot = 2131230978;
        public static final int fy_web = 2131231010;
    }

    public static final class layout {
        private layout() {}

        public static final int fy_stamp_host = 2131427388;
        public static final int fy_boot_flash = 2131427373;
        public static final int fy_tool_bar = 2131427389;
        public static final int fy_forge_pane = 2131427376;
        public static final int fy_profile_pane = 2131427384;
        public static final int fy_profile_tile = 2131427385;
        public static final int fy_about_pane = 2131427372;
        public static final int fy_dialog_contact = 2131427374;
        public static final int fy_feedback_pane = 2131427375;
        public static final int fy_policy_gate = 2131427382;
        public static final int fy_secret_pane = 2131427387;
        public static final int fy_scan_pane = 2131427386;
        public static final int fy_memo_pane = 2131427381;
        public static final int fy_polish_pane = 2131427383;
        public static final int fy_history_pane = 2131427378;
        public static final int fy_history_row = 2131427379;
        public static final int fy_history_thumb = 2131427380;
        public static final int fy_h5_reader = 2131427377;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131492865;
        public static final int ic_launcher_round = 2131492866;
        public static final int fy_ic_launcher = 2131492864;
    }

    public static final class xml {
        private xml() {}

        public static final int fy_network = 2131820544;
    }

    public static final class color {
        private color() {}

        public static final int fy_paper = 2131034208;
        public static final int fy_ink = 2131034204;
        public static final int fy_ink_elev = 2131034205;
        public static final int fy_vermilion = 2131034209;
        public static final int fy_vermilion_dim = 2131034210;
        public static final int fy_mist = 2131034207;
        public static final int fy_line = 2131034206;
    }

    public static final class style {
        private style() {}

        public static final int Theme_Fyewm_Boot = 2131689895;
        public static final int Theme_Fyewm = 2131689893;
        public static final int FyProfileRow = 2131689707;
        public static final int FyGroupTitle = 2131689706;
        public static final int FyField = 2131689705;
        public static final int FyChip = 2131689704;
        public static final int Theme_Fyewm_AlertDialog = 2131689894;
        public static final int Widget_Fyewm_DialogButton = 2131690080;
    }
}
