/*
 * Receives the outcome of Dailymotion player setup for an EpisodeFragment. A failure is only
 * logged, while success stores the created PlayerView in the SharedPlayerManager singleton and
 * then asks the fragment to attach it.
 */
package app.episode;

import android.util.Log;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.eldetor.reelsshows.AppClass;

public final class DailymotionSetupListener implements Dailymotion.PlayerSetupListener {
    @Override
    public void onPlayerSetupFailed(PlayerError error) {
        // On failure the fragment is not called back, so nothing is attached.
        Log.e("PlayerSetup", "Video activity 257 Failed: " + error.getMessage());
    }

    @Override
    public void onPlayerSetupSuccess(PlayerView player) {
        // ✅ Save reference to the player
        SharedPlayerManager.getInstance(AppClass.appContext).playerView = player;
        fragment.attachPlayer();
    }

    public final EpisodeFragment fragment;

    public DailymotionSetupListener(EpisodeFragment fragment) {
        this.fragment = fragment;
    }
}
