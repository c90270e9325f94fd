/*
 * Reacts to Dailymotion player events for the activity passed to the constructor, and only two
 * events do anything. A fullscreen request is shown as a dialog through that activity's fragment
 * manager. A playback start is paused at once when the activity's resumed flag is false, so a
 * player that starts while the activity is not in front stays paused. All other callbacks are
 * empty.
 */
package app.episode;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.eldetor.reelsshows.daily_motion.MainActivity1;

public final class DailymotionPlayerListener implements PlayerListener {
    public final MainActivity1 activity;

    public DailymotionPlayerListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFullscreenExit(PlayerView playerView) {
    }

    @Override
    public final void onFullscreenRequested(DialogFragment fullscreenFragment) {
        // The fragment is shown under a fixed tag, so it can be found again in the activity's
        // fragment manager by that tag.
        fullscreenFragment.show(this.activity.getSupportFragmentManager(), "dmPlayerFullscreenFragment");
    }

    @Override
    public final void onPlayerCriticalPathReady(PlayerView playerView) {
    }

    @Override
    public final void onPlayerEnd(PlayerView playerView) {
    }

    @Override
    public final void onPlayerError(PlayerView playerView, PlayerError error) {
    }

    @Override
    public final void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission) {
    }

    @Override
    public final void onPlayerPlaybackSpeedChange(PlayerView playerView, PlayerEvent.PlaybackSpeedChange playbackSpeedChange) {
    }

    @Override
    public final void onPlayerScaleModeChange(PlayerView playerView, String scaleMode) {
    }

    @Override
    public final void onPlayerStart(PlayerView playerView) {
        // The flag is read when the start event arrives, not when the listener is built, so it
        // reflects the activity's state at that moment.
        if (!this.activity.resumed) {
            playerView.pause();
        }
    }

    @Override
    public final void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange) {
    }

    @Override
    public final void onPlayerVolumeChange(PlayerView playerView, double volume, boolean muted) {
    }
}
