/*
 * Receives the player state that SetupCastCoroutine requests from the web player. It hands the
 * state to a VideoMetadataFetcher coroutine on the IO dispatcher, along with the cast wrapper, log
 * tag, setup callback, player view and web controller it was built with. The callback returns at
 * once.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlinx.coroutines.Dispatchers;

public final class PlayerStateObserver implements PlayerStateListener {
    public final SetupCallback setupCallback;
    public final CastWrapper castWrapper;
    public final String logTag;
    public final PlayerWebController webController;

    public PlayerStateObserver(String logTag, CastWrapper castWrapper, SetupCallback setupCallback, PlayerWebController playerWebController) {
        this.logTag = logTag;
        this.castWrapper = castWrapper;
        this.setupCallback = setupCallback;
        this.webController = playerWebController;
    }

    @Override // com.dailymotion.player.android.sdk.webview.PlayerStateListener
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "playerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerState, "playerState");
        Logger.logMessage("==> " + this.logTag + " Retrieving player state SUCCESS");
        // Each received state launches a new coroutine in a fresh IO scope and the Job is not
        // kept, so repeated states start independent fetches.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoMetadataFetcher(this.castWrapper, playerState, this.logTag, this.setupCallback, playerView, this.webController, null));
    }
}
