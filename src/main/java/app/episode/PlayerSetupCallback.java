/*
 * Receives the result of creating a player for a PostDetailFragment. On success it stores the view
 * in the PlayerManager singleton and has the fragment attach it; on failure it only logs.
 */
package app.episode;

import android.util.Log;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.eldetor.reelsshows.AppClass;

public final class PlayerSetupCallback implements Dailymotion.PlayerSetupListener {
    public final PostDetailFragment fragment;

    public PlayerSetupCallback(PostDetailFragment postDetailFragment) {
        this.fragment = postDetailFragment;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError playerError) {
        // After a failure the manager's view stays unset and the fragment is not told.
        Log.e("PlayerSetup", "Video 265 Failed: " + playerError.getMessage());
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        PlayerManager.getInstance(AppClass.appContext).playerView = playerView;
        // Runs after the store so attachSharedPlayer can read the view from the manager.
        this.fragment.attachSharedPlayer();
    }
}
