/*
 * Declares the video playback callbacks a host receives from a PlayerView, from buffering and play
 * state through seeking, quality and subtitle lists, to time and duration updates. DefaultImpls
 * holds a static body per callback that checks object arguments for null and then does nothing, so
 * implementations can delegate to it.
 */
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@RetainAtRuntime
public interface VideoListener {
    void onVideoBuffering(PlayerView playerView);

    /**
     * Duration, progress, seek positions and time all arrive as longs.
     */
    void onVideoDurationChange(PlayerView playerView, long duration);

    void onVideoEnd(PlayerView playerView);

    void onVideoPause(PlayerView playerView);

    void onVideoPlay(PlayerView playerView);

    void onVideoPlaying(PlayerView playerView);

    void onVideoProgress(PlayerView playerView, long progress);

    /**
     * Qualities come as a list of strings; the default checks the list but not its elements.
     */
    void onVideoQualitiesReady(PlayerView playerView, List<String> qualityList);

    void onVideoQualityChange(PlayerView playerView, String quality);

    /**
     * Seek start and end each carry the position as a long.
     */
    void onVideoSeekEnd(PlayerView playerView, long position);

    void onVideoSeekStart(PlayerView playerView, long position);

    void onVideoStart(PlayerView playerView);

    /**
     * The current subtitle is a single string, while onVideoSubtitlesReady passes the full list.
     */
    void onVideoSubtitlesChange(PlayerView playerView, String subtitle);

    void onVideoSubtitlesReady(PlayerView playerView, List<String> subtitleList);

    /**
     * Time arrives as a long, whereas the ad listener's time-change callback uses a double.
     */
    void onVideoTimeChange(PlayerView playerView, long time);

    /**
     * Every static method takes the listener first and never reads it.
     */
    public final class DefaultImpls {
        public static void onVideoBuffering(VideoListener videoListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * Here the player view is checked under the name playerEvent. The progress default does
         * the same.
         */
        public static void onVideoDurationChange(VideoListener videoListener, PlayerView playerView, long duration) {
            Intrinsics.checkNotNullParameter(playerView, "playerEvent");
        }

        /**
         * End, pause, play, playing and start pass only the view, so the view is all their
         * defaults check.
         */
        public static void onVideoEnd(VideoListener videoListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoPause(VideoListener videoListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoPlay(VideoListener videoListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoPlaying(VideoListener videoListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoProgress(VideoListener videoListener, PlayerView playerView, long progress) {
            Intrinsics.checkNotNullParameter(playerView, "playerEvent");
        }

        public static void onVideoQualitiesReady(VideoListener videoListener, PlayerView playerView, List<String> qualityList) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            // A null quality list fails this check before the method returns.
            Intrinsics.checkNotNullParameter(qualityList, "qualityList");
        }

        public static void onVideoQualityChange(VideoListener videoListener, PlayerView playerView, String quality) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(quality, "quality");
        }

        /**
         * Positions are primitives and go unchecked.
         */
        public static void onVideoSeekEnd(VideoListener videoListener, PlayerView playerView, long position) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoSeekStart(VideoListener videoListener, PlayerView playerView, long position) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoStart(VideoListener videoListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onVideoSubtitlesChange(VideoListener videoListener, PlayerView playerView, String subtitle) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            // Both the view and the subtitle string are checked.
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        }

        public static void onVideoSubtitlesReady(VideoListener videoListener, PlayerView playerView, List<String> subtitleList) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            // The subtitle list is checked non-null; its elements are not.
            Intrinsics.checkNotNullParameter(subtitleList, "subtitleList");
        }

        public static void onVideoTimeChange(VideoListener videoListener, PlayerView playerView, long time) {
            // The long time is not checked; only the view is.
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }
    }
}
