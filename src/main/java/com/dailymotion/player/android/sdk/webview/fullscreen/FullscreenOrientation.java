package com.dailymotion.player.android.sdk.webview.fullscreen;

/**
 * Device orientations that the fullscreen dialog follows.
 */
public enum FullscreenOrientation {
    /**
     * Reordering these constants changes each one's ordinal().
     */
    PORTRAIT, REVERSE_PORTRAIT, LANDSCAPE, REVERSE_LANDSCAPE, UNSPECIFIED
}
