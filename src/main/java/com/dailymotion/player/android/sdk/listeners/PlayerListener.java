/*
 * Declares the player-level callbacks a host receives, covering fullscreen, start and end, errors,
 * playback permission and speed, scale mode, video change and volume. DefaultImpls supplies a
 * static body for each callback that checks its object arguments for null and does nothing else,
 * so implementations can delegate to those bodies.
 */
package com.dailymotion.player.android.sdk.listeners;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

@RetainAtRuntime
public interface PlayerListener {
    void onFullscreenExit(PlayerView playerView);

    /**
     * This is the only callback here without a PlayerView. Its argument is a DialogFragment.
     */
    void onFullscreenRequested(DialogFragment playerDialogFragment);

    void onPlayerCriticalPathReady(PlayerView playerView);

    void onPlayerEnd(PlayerView playerView);

    /**
     * Errors come as a PlayerError object rather than a string.
     */
    void onPlayerError(PlayerView playerView, PlayerError playerError);

    /**
     * Permission results come as a PlaybackPermission event.
     */
    void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission);

    /**
     * Speed changes arrive as a PlaybackSpeedChange event object.
     */
    void onPlayerPlaybackSpeedChange(PlayerView playerView, PlayerEvent.PlaybackSpeedChange playbackSpeedChange);

    /**
     * Scale mode is passed as a plain string, checked non-null by the default.
     */
    void onPlayerScaleModeChange(PlayerView playerView, String scaleMode);

    void onPlayerStart(PlayerView playerView);

    void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange);

    void onPlayerVolumeChange(PlayerView playerView, double volume, boolean muted);

    /**
     * Several defaults check an argument under a name other than its parameter, such as error or
     * event, so the name in a failure message may not match the signature.
     */
    public final class DefaultImpls {
        public static void onFullscreenExit(PlayerListener playerListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * This default checks no PlayerView; the dialog fragment must be non-null instead.
         */
        public static void onFullscreenRequested(PlayerListener playerListener, DialogFragment playerDialogFragment) {
            Intrinsics.checkNotNullParameter(playerDialogFragment, "playerDialogFragment");
        }

        public static void onPlayerCriticalPathReady(PlayerListener playerListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * End and critical-path-ready, like start, pass only the view.
         */
        public static void onPlayerEnd(PlayerListener playerListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onPlayerError(PlayerListener playerListener, PlayerView playerView, PlayerError playerError) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            // The PlayerError is checked under the name error.
            Intrinsics.checkNotNullParameter(playerError, "error");
        }

        public static void onPlayerPlaybackPermission(PlayerListener playerListener, PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            // The name event is shared by this check and by the speed-change and video-change
            // defaults.
            Intrinsics.checkNotNullParameter(playbackPermission, "event");
        }

        public static void onPlayerPlaybackSpeedChange(PlayerListener playerListener, PlayerView playerView, PlayerEvent.PlaybackSpeedChange playbackSpeedChange) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(playbackSpeedChange, "event");
        }

        public static void onPlayerScaleModeChange(PlayerListener playerListener, PlayerView playerView, String scaleMode) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(scaleMode, "scaleMode");
        }

        /**
         * Start takes no event data, so the view is the only thing checked.
         */
        public static void onPlayerStart(PlayerListener playerListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onPlayerVideoChange(PlayerListener playerListener, PlayerView playerView, PlayerEvent.VideoChange videoChange) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(videoChange, "event");
        }

        /**
         * Volume and mute state are primitives and go unchecked. The volume is a double and muted is
         * a separate flag, so both can change in one call.
         */
        public static void onPlayerVolumeChange(PlayerListener playerListener, PlayerView playerView, double volume, boolean muted) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }
    }
}
