package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;

/**
 * Passes mute and unmute requests from the ad manager to the player view. Once the weakly held
 * view is gone, both calls do nothing.
 */
public final class ImaAdErrorCallback implements ImaManager.PlayerActionCallback {
    public final ImaAdController session;

    public ImaAdErrorCallback(ImaAdController imaAdController) {
        this.session = imaAdController;
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaManager.PlayerActionCallback
    public final void mute() {
        PlayerView playerView = (PlayerView) this.session.playerViewRef.get();
        if (playerView != null) {
            playerView.setMute(true);
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaManager.PlayerActionCallback
    public final void unMute() {
        PlayerView playerView = (PlayerView) this.session.playerViewRef.get();
        if (playerView != null) {
            playerView.setMute(false);
        }
    }
}
