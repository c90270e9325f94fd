package com.dailymotion.player.android.sdk.ima;

import ac.UnaryAction;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;

import java.lang.ref.WeakReference;

import rb.ClickUtils;

/**
 * Shared state for the ad callbacks. The player view and ad container are held weakly, so the
 * controller does not keep them alive.
 */
public final class ImaAdController {
    public WeakReference adContainerRef;
    public final CommandDispatcher commandBridge;
    public boolean contentPaused;
    public final String debugTag;
    public final boolean enabled;
    public final ImaManager imaManager;
    public boolean playThenPause;
    public UnaryAction playThenPauseCallback;
    public WeakReference playerViewRef;

    public ImaAdController(boolean enabled, ImaManager imaManager, PlayerView playerView, CommandDispatcher playerCommandBridge, String debugTag) {
        ClickUtils.checkNotNullParameter(imaManager, "imaManager");
        ClickUtils.checkNotNullParameter(playerView, "playerView");
        ClickUtils.checkNotNullParameter(playerCommandBridge, "playerCommandBridge");
        ClickUtils.checkNotNullParameter(debugTag, "debugTag");
        this.enabled = enabled;
        this.imaManager = imaManager;
        this.commandBridge = playerCommandBridge;
        this.debugTag = debugTag;
        // Both references start empty. The player view then replaces the first, while the ad
        // container stays empty until assigned elsewhere.
        this.playerViewRef = new WeakReference(null);
        this.adContainerRef = new WeakReference(null);
        this.playerViewRef = new WeakReference(playerView);
    }

    // Pauses the ad container, but only while the content is paused for an ad.
    public final void pauseAdContainer() {
        AdContainerView adContainerView;
        // This also does nothing when no container was ever set or the container has been
        // collected.
        if (!this.contentPaused || (adContainerView = (AdContainerView) this.adContainerRef.get()) == null) {
            return;
        }
        adContainerView.pause();
    }
}
