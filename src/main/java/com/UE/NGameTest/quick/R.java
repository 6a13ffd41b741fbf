package com.UE.NGameTest.quick;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int qk_game_load01 = 2130771970;
        public static final int qk_game_load02 = 2130771971;
        public static final int qk_game_load03 = 2130771972;
        public static final int qk_game_load04 = 2130771973;
        public static final int qk_game_load05 = 2130771974;
        public static final int qk_game_load06 = 2130771975;
        public static final int qk_game_load07 = 2130771976;
        public static final int qk_game_load08 = 2130771977;
        public static final int qk_game_loadbg = 2130771978;
        public static final int qk_game_loading = 2130771979;
        public static final int ue_progressbar = 2130771980;
        public static final int app_icon = 2130771969;

        private drawable() {}
    }

    public static final class id {
        public static final int edt_order_id = 2130837504;
        public static final int edt_product_id = 2130837505;
        public static final int lebian_min_resource_download = 2130837506;
        public static final int main_webview_wb = 2130837507;
        public static final int qk_img_loading = 2130837508;
        public static final int start_surface = 2130837509;
        public static final int surface = 2130837510;
        public static final int ue_layout_progress = 2130837511;
        public static final int ue_progressBar = 2130837512;
        public static final int ue_resource_status = 2130837513;
        public static final int ue_text_localversion = 2130837514;
        public static final int ue_text_progress = 2130837515;
        public static final int ue_text_serverversion = 2130837516;
        public static final int ue_text_status = 2130837517;

        private id() {}
    }

    public static final class layout {
        public static final int activity_webview = 2130903040;
        public static final int iap_test = 2130903041;
        public static final int qk_game_view_loading = 2130903043;
        public static final int layout_ue_videoplayer = 2130903042;
        public static final int videoplayer = 2130903044;

        private layout() {}
    }

    public static final class mipmap {
        public static final int app_icon = 2130968576;
        public static final int ic_stat_onesignal_default = 2130968577;

        private mipmap() {}
    }

    public static final class raw {
        public static final int ui_app2push_01 = 2131034112;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int game_view_content_description = 2131099649;
        public static final int max_aspect_value = 2131099650;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int qk_game_style_loading = 2131165189;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 2131230720;

        private xml() {}
    }
}
