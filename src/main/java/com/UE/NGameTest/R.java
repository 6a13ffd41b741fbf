package com.UE.NGameTest;

public final class R {

    public static final class string {

        public static final int app_name = 0x7f060000;

        public static final int game_view_content_description = 0x7f060001;

        public static final int max_aspect_value = 0x7f060002;
    }

    public static final class raw {

        public static final int ui_app2push_01 = 0x7f050000;
    }

    public static final class mipmap {

        public static final int app_icon = 0x7f040000;

        public static final int ic_stat_onesignal_default = 0x7f040001;
    }

    public static final class layout {

        public static final int activity_webview = 0x7f030000;

        public static final int iap_test = 0x7f030001;

        public static final int layout_ue_videoplayer = 0x7f030002;

        public static final int qk_game_view_loading = 0x7f030003;

        public static final int videoplayer = 0x7f030004;
    }

    public static final class id {

        public static final int edt_order_id = 0x7f020000;

        public static final int edt_product_id = 0x7f020001;

        public static final int lebian_min_resource_download = 0x7f020002;

        public static final int main_webview_wb = 0x7f020003;

        public static final int qk_img_loading = 0x7f020004;

        public static final int start_surface = 0x7f020005;

        public static final int surface = 0x7f020006;

        public static final int ue_layout_progress = 0x7f020007;

        public static final int ue_progressBar = 0x7f020008;

        public static final int ue_resource_status = 0x7f020009;

        public static final int ue_text_localversion = 0x7f02000a;

        public static final int ue_text_progress = 0x7f02000b;

        public static final int ue_text_serverversion = 0x7f02000c;

        public static final int ue_text_status = 0x7f02000d;
    }

    public static final class drawable {

        public static final int app_banner = 0x7f010000;

        public static final int app_icon = 0x7f010001;

        public static final int qk_game_load01 = 0x7f010002;

        public static final int qk_game_load02 = 0x7f010003;

        public static final int qk_game_load03 = 0x7f010004;

        public static final int qk_game_load04 = 0x7f010005;

        public static final int qk_game_load05 = 0x7f010006;

        public static final int qk_game_load06 = 0x7f010007;

        public static final int qk_game_load07 = 0x7f010008;

        public static final int qk_game_load08 = 0x7f010009;

        public static final int qk_game_loadbg = 0x7f01000a;

        public static final int qk_game_loading = 0x7f01000b;

        public static final int ue_progressbar = 0x7f01000c;
    }

    public static final class xml {

        public static final int network_security_config = 0x7f080000;
    }

    public static final class style {

        public static final int AppBaseTheme = 0x7f070000;

        public static final int AppTheme = 0x7f070001;

        public static final int BaseUnityTheme = 0x7f070002;

        public static final int UnityThemeSelector = 0x7f070003;

        public static final int UnityThemeSelector_Translucent = 0x7f070004;

        public static final int qk_game_style_loading = 0x7f070005;
    }
}
