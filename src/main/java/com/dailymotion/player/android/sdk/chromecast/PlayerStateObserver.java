package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlinx.coroutines.Dispatchers;

/**
 * Receives the player state requested during cast setup and passes it on, together with the cast
 * context, to VideoMetadataFetcher.
 */
public final class PlayerStateObserver implements PlayerStateListener {
    public final SetupCallback $callbackTarget;
    public final CastWrapper $castController;
    public final String $logTag;
    public final PlayerWebController $session;

    public PlayerStateObserver(String str, CastWrapper castWrapper, SetupCallback setupCallback, PlayerWebController playerWebController) {
        this.$logTag = str;
        this.$castController = castWrapper;
        this.$callbackTarget = setupCallback;
        this.$session = playerWebController;
    }

    @Override // com.dailymotion.player.android.sdk.webview.PlayerStateListener
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "playerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerState, "playerState");
        Logger.logMessage("==> " + this.$logTag + " Retrieving player state SUCCESS");
        // Nothing is done with the state here. All media building happens downstream.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoMetadataFetcher(this.$castController, playerState, this.$logTag, this.$callbackTarget, playerView, this.$session, null));
    }
}
