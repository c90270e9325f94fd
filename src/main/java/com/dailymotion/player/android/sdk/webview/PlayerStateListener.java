package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * Listener notifying of changes in the related Player state.
 */
public interface PlayerStateListener {
    /**
     * Called with the view the state belongs to and the state that was received.
     */
    void onPlayerStateReceived(PlayerView receiver, PlayerEvent.PlayerState state);
}
