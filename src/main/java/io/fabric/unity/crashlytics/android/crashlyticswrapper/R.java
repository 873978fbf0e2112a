package io.fabric.unity.crashlytics.android.crashlyticswrapper;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class drawable {
        public static final int anp_bell = 2130837504;
        public static final int anp_biohazard = 2130837505;
        public static final int anp_clock = 2130837506;
        public static final int anp_cloud = 2130837507;
        public static final int anp_coin = 2130837508;
        public static final int anp_crown = 2130837509;
        public static final int anp_diamond = 2130837510;
        public static final int anp_dollar = 2130837511;
        public static final int anp_event = 2130837512;
        public static final int anp_gear = 2130837513;
        public static final int anp_heart = 2130837514;
        public static final int anp_message = 2130837515;
        public static final int anp_power = 2130837516;
        public static final int anp_return = 2130837517;
        public static final int anp_save = 2130837518;
        public static final int anp_search = 2130837519;
        public static final int anp_skull = 2130837520;
        public static final int anp_star = 2130837521;
        public static final int anp_sync = 2130837522;
        public static final int anp_wrench = 2130837523;
    }

    public static final class mipmap {
        public static final int app_icon = 2130903040;
        public static final int app_icon_round = 2130903041;
        public static final int ic_launcher_background = 2130903042;
        public static final int ic_launcher_foreground = 2130903043;
    }

    public static final class string {
        public static final int app_name = 2131034114;
        public static final int com_crashlytics_android_build_id = 2131034113;
        public static final int common_google_play_services_unknown_issue = 2131034112;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131099650;
        public static final int Theme_IAPTheme = 2131099648;
        public static final int UnityThemeSelector = 2131099649;
        public static final int UnityThemeSelector_Translucent = 2131099651;
    }

    public static final class integer {
        public static final int google_play_services_version = 2130968576;
    }
}
