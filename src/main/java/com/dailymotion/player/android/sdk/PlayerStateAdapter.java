package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import checks.ClickUtils;

/**
 * Forwards state events unchanged after rejecting null view or state.
 */
public final class PlayerStateAdapter implements PlayerStateListener {
    public final PlayerView.PlayerStateCallback callback;

    public PlayerStateAdapter(PlayerView.PlayerStateCallback playerStateCallback) {
        this.callback = playerStateCallback;
    }

    @Override // com.dailymotion.player.android.sdk.webview.PlayerStateListener
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        ClickUtils.checkParameterNotNull(playerView, "playerView");
        ClickUtils.checkParameterNotNull(playerState, "playerState");
        this.callback.onPlayerStateReceived(playerView, playerState);
    }
}
