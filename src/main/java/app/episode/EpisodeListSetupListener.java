/*
 * Handles the outcome of Dailymotion player setup for the given activity. On success the created
 * view is stored in the shared player manager, and on either outcome the activity then loads its
 * episodes.
 */
package app.episode;

import android.util.Log;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.eldetor.reelsshows.daily_motion.MainActivity1;

public final class EpisodeListSetupListener implements Dailymotion.PlayerSetupListener {
    public final MainActivity1 activity;

    public EpisodeListSetupListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError error) {
        this.activity.loadEpisodes();
        Log.e("PlayerSetup", "MAin 245Failed: " + error.getMessage());
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        // The view is stored before loadEpisodes is called, so it is already in the manager during
        // that call.
        SharedPlayerManager.getInstance(this.activity).playerView = playerView;
        this.activity.loadEpisodes();
    }
}
