/*
 * Lets the IMA manager mute or unmute the player through setMute on the controller's player view.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;

public final class ImaPlayerActionCallback implements ImaManager.PlayerActionCallback {
    public final ImaAdController controller;

    public ImaPlayerActionCallback(ImaAdController imaAdController) {
        this.controller = imaAdController;
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaManager.PlayerActionCallback
    public final void mute() {
        // The view is held weakly; once it has been collected, the request is dropped without
        // error.
        PlayerView playerView = this.controller.playerViewRef.get();
        if (playerView != null) {
            playerView.setMute(true);
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaManager.PlayerActionCallback
    public final void unMute() {
        // Same fallback as mute: nothing happens without a live view.
        PlayerView playerView = this.controller.playerViewRef.get();
        if (playerView != null) {
            playerView.setMute(false);
        }
    }
}
