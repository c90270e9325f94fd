/*
 * Answers the IMA manager's fullscreen and mute queries by reading the controller's player view.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;

public final class ImaPlayerStateCallback implements ImaManager.PlayerStateCallback {
    public final ImaAdController controller;

    public ImaPlayerStateCallback(ImaAdController imaAdController) {
        this.controller = imaAdController;
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaManager.PlayerStateCallback
    public final boolean isInFullscreen() {
        PlayerView playerView = this.controller.playerViewRef.get();
        // A collected view yields false, so the manager then sees the player as not fullscreen.
        return playerView != null && playerView.isInFullscreen$sdk_release();
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaManager.PlayerStateCallback
    public final boolean isMuted() {
        PlayerView playerView = this.controller.playerViewRef.get();
        // With no live view this reports unmuted rather than throwing.
        return playerView != null && playerView.isMuted$sdk_release();
    }
}
