package com.dailymotion.player.android.sdk;

public final class R {

    public static final class bool {
        public static int dm_sdk_player_android_sdk_is_tablet_device = 2131034115;

        private bool() {
        }
    }


    public static final class id {
        public static int rootContainer = 2131362445;

        private id() {
        }
    }


    public static final class layout {
        public static int dm_sdk_fragment_dialog_fullscreen_player_webview = 2131558471;

        private layout() {
        }
    }

    private R() {
    }
}
