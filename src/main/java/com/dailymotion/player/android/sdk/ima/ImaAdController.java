/*
 * Holds the state that the IMA forwarder and player callbacks share through public fields: weak
 * references to the player view and the ad container, the command bridge, and the content-pause
 * and play-then-pause flags. The forwarder writes the flags as IMA events arrive, and
 * pauseAdContainer reads them to decide whether to act.
 */
package com.dailymotion.player.android.sdk.ima;

import kotlin.jvm.functions.Function1;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ImaAdController {
    /**
     * Weak so the container can be collected; it starts empty, so pauseAdContainer does nothing
     * until this field is replaced.
     */
    public WeakReference<AdContainerView> adContainerRef;
    public final CommandDispatcher commandBridge;
    /**
     * Set by contentPauseRequested and cleared by contentResumeRequested in the forwarder.
     */
    public boolean contentPaused;
    public final String debugTag;
    public final boolean enabled;
    public final ImaManager imaManager;
    public boolean playThenPause;
    /**
     * Receives TRUE once an ad starts and FALSE on an ads error; it may be null.
     */
    public Function1 playThenPauseCallback;
    public WeakReference<PlayerView> playerViewRef;

    public ImaAdController(boolean enabled, ImaManager imaManager, PlayerView playerView, CommandDispatcher playerCommandBridge, String debugTag) {
        Intrinsics.checkNotNullParameter(imaManager, "imaManager");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(playerCommandBridge, "playerCommandBridge");
        Intrinsics.checkNotNullParameter(debugTag, "debugTag");
        this.enabled = enabled;
        this.imaManager = imaManager;
        this.commandBridge = playerCommandBridge;
        this.debugTag = debugTag;
        this.playerViewRef = new WeakReference(null);
        this.adContainerRef = new WeakReference(null);
        this.playerViewRef = new WeakReference(playerView);
    }

    // Pauses the ad container, but only while the content is paused for an ad.
    public final void pauseAdContainer() {
        AdContainerView adContainerView;
        if (!this.contentPaused || (adContainerView = this.adContainerRef.get()) == null) {
            return;
        }
        adContainerView.pause();
    }
}
