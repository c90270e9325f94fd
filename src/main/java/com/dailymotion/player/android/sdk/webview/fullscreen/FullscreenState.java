package com.dailymotion.player.android.sdk.webview.fullscreen;

import com.dailymotion.player.android.sdk.Orientation;
import com.dailymotion.player.android.sdk.PlayerView;

/**
 * Shared state of the fullscreen dialog: the player it shows, the dialog and the wanted orientation.
 */
public final class FullscreenState {
    /**
     * There is one value per process, and TrackingSetupListener overwrites it on every successful
     * setup.
     */
    public static Orientation defaultOrientation;
    public static Orientation orientation;
    public static PlayerView playerView;
    public static FullscreenPlayerWebViewDialogFragment fragment;

    private FullscreenState() {
    }
}
