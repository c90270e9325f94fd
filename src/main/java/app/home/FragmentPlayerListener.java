/*
 * Player callbacks for the shared video player, created by ReelsPageReceiver during player setup.
 * Only two events do work. A fullscreen request shows the supplied dialog in the reels fragment's
 * child fragment manager. A playback start is paused at once if the reels fragment is not active.
 * Every other callback is an empty override required by PlayerListener.
 */
package app.home;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class FragmentPlayerListener implements PlayerListener {
    public final ReelsPageReceiver host;

    public FragmentPlayerListener(ReelsPageReceiver reelsPageReceiver) {
        this.host = reelsPageReceiver;
    }

    @Override
    public final void onFullscreenExit(PlayerView playerView) {
    }

    @Override
    public final void onFullscreenRequested(DialogFragment dialogFragment) {
        // Shown through the child fragment manager, so the fullscreen dialog belongs to the reels
        // fragment under the tag dmPlayerFullscreenFragment.
        dialogFragment.show(this.host.reelsFragment.getChildFragmentManager(), "dmPlayerFullscreenFragment");
    }

    @Override
    public final void onPlayerCriticalPathReady(PlayerView playerView) {
    }

    @Override
    public final void onPlayerEnd(PlayerView playerView) {
    }

    @Override
    public final void onPlayerError(PlayerView playerView, PlayerError playerError) {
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
        // isActive is read when playback begins; if the reels fragment is inactive, the start is
        // undone with pause, and otherwise playback continues.
        if (!this.host.reelsFragment.isActive) {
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
