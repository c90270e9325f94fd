/*
 * Dailymotion player listener that HomeFragment.onViewCreated passes to PlayerManager.setupPlayer.
 * Only two callbacks do anything: a fullscreen request shows the supplied dialog, and a playback
 * start pauses the player when HomeFragment.isActive is false. That covers playback that begins
 * before onResume or after onPause. Every other callback is empty.
 */
package app.home;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class ReelsPausingPlayerListener implements PlayerListener {

    public final HomeFragment fragment;

    public ReelsPausingPlayerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onFullscreenExit(PlayerView playerView) {}

    @Override
    public void onFullscreenRequested(DialogFragment dialog) {
        // Shown in the fragment's child fragment manager under a fixed tag, so the dialog belongs
        // to this fragment's lifecycle.
        dialog.show(fragment.getChildFragmentManager(), "dmPlayerFullscreenFragment");
    }

    @Override public void onPlayerCriticalPathReady(PlayerView playerView) {}

    @Override public void onPlayerEnd(PlayerView playerView) {}

    @Override public void onPlayerError(PlayerView playerView, PlayerError playerError) {}

    @Override
    public void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission) {}

    @Override
    public void onPlayerPlaybackSpeedChange(PlayerView playerView,
                                            PlayerEvent.PlaybackSpeedChange playbackSpeedChange) {}

    @Override
    public void onPlayerScaleModeChange(PlayerView playerView, String scaleMode) {}

    @Override
    public void onPlayerStart(PlayerView playerView) {
        // Pause right away when the page is not active
        if (!fragment.isActive) {
            playerView.pause();
        }
    }

    @Override public void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange) {}

    @Override
    public void onPlayerVolumeChange(PlayerView playerView, double volume, boolean muted) {}
}
