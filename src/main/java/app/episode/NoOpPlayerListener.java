/*
 * Supplies a PlayerListener whose callbacks all do nothing, for wherever player creation needs a
 * listener but no player event must be handled.
 */
package app.episode;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * Holds no state, so one instance can be shared by any number of players.
 */
public final class NoOpPlayerListener implements PlayerListener {
    public NoOpPlayerListener() {
    }

    @Override
    public final void onFullscreenExit(PlayerView playerView) {
    }

    /**
     * A fullscreen request gets no response here, so nothing shows the fragment the player hands
     * over.
     */
    @Override
    public final void onFullscreenRequested(androidx.fragment.app.DialogFragment fragment) {
    }

    @Override
    public final void onPlayerCriticalPathReady(PlayerView playerView) {
    }

    @Override
    public final void onPlayerEnd(PlayerView playerView) {
    }

    /**
     * Player errors are dropped without a log. A caller that needs to see them must pass a
     * different listener.
     */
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
    }

    @Override
    public final void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange) {
    }

    @Override
    public final void onPlayerVolumeChange(PlayerView playerView, double volume, boolean muted) {
    }
}
