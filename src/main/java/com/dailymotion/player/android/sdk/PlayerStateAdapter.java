/*
 * Adapts the web view's PlayerStateListener to PlayerView.PlayerStateCallback. After null checks
 * on both arguments, it forwards each player state event, with its view, unchanged.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerStateAdapter implements PlayerStateListener {
    public final PlayerView.PlayerStateCallback callback;

    /**
     * The callback is stored unchecked; a null one makes the first forwarded event throw a
     * NullPointerException.
     */
    public PlayerStateAdapter(PlayerView.PlayerStateCallback playerStateCallback) {
        this.callback = playerStateCallback;
    }

    @Override // com.dailymotion.player.android.sdk.webview.PlayerStateListener
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        this.callback.onPlayerStateReceived(playerView, playerState);
    }
}
