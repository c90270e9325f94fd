/*
 * Setup callback used when ReelsPageReceiver finds no shared player. On success it stores the new
 * player in PlayerManager. On both success and failure it posts a RefreshRunnable to the view
 * pager, so populateReels runs on the UI thread after the current message. Failure neither clears
 * the player nor starts setup again itself.
 */
package app.home;

import android.util.Log;


import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.eldetor.reelsshows.AppClass;

import app.episode.PlayerManager;

public final class PlayerSetupRetryListener implements Dailymotion.PlayerSetupListener {
    public final HomeFragment reelsFragment;

    public PlayerSetupRetryListener(HomeFragment reelsFragment) {
        this.reelsFragment = reelsFragment;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError playerError) {
        Log.e("PlayerSetup", "Reel 409 Failed: " + playerError.getMessage());
        // Index 1 marks the failure post; RefreshRunnable handles it the same way as success.
        this.reelsFragment.binding.viewPager.post(new RefreshRunnable(this, 1));
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        PlayerManager.getInstance(AppClass.appContext).playerView = playerView;
        // The player is stored before the refresh is posted, so populateReels finds it in
        // PlayerManager.
        this.reelsFragment.binding.viewPager.post(new RefreshRunnable(this, 0));
    }
}
