/*
 * Links the episodes screen to two event sources: connectivity changes and Dailymotion player
 * video events. Only three callbacks do anything: the connectivity one and the start and play
 * events. Every other video callback has an empty body, present only because the interface
 * requires it.
 */
package callbacks;

import android.view.View;

import app.paging.ConnectivityListener;

import com.dailymotion.player.android.sdk.PlayerView;
import com.eldetor.reelsshows.daily_motion.MainActivity1;

import java.util.List;

/**
 * The episodes screen's listener: told the connection state (no-internet layout in place of the
 * pager while offline) and the shared player's video events (a start or play while the screen
 * is not resumed is paused, as its player listener does).
 */
public final class EpisodesScreenListener implements ConnectivityListener, com.dailymotion.player.android.sdk.listeners.VideoListener {
    /**
     * Reads the screen's binding and its resumed flag, so the pause checks are only as current as
     * the activity keeps that flag.
     */
    public final MainActivity1 activity;

    public EpisodesScreenListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // The two views always get opposite visibility. With false, the pager goes GONE and gives
        // up its space, and the no-internet layout is shown.
        activity.binding.noInternetLayout.setVisibility(connected ? View.GONE : View.VISIBLE);
        activity.binding.viewPager.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVideoStart(PlayerView playerView) {
        // Checked on every start, so a video that begins while the screen is not resumed is paused
        // as soon as it starts.
        if (!activity.resumed) {
            playerView.pause();
        }
    }

    @Override
    public void onVideoPlay(PlayerView playerView) {
        // The same check applied to play events, so either event alone is enough to stop playback
        // while the screen is not resumed.
        if (!activity.resumed) {
            playerView.pause();
        }
    }

    /**
     * Left empty, like the callbacks below it: buffering, seek, quality, subtitle, progress, time
     * and end events change nothing on this screen.
     */
    @Override
    public void onVideoBuffering(PlayerView playerView) {
    }

    @Override
    public void onVideoDurationChange(PlayerView playerView, long duration) {
    }

    @Override
    public void onVideoEnd(PlayerView playerView) {
    }

    @Override
    public void onVideoPause(PlayerView playerView) {
    }

    @Override
    public void onVideoPlaying(PlayerView playerView) {
    }

    @Override
    public void onVideoProgress(PlayerView playerView, long progress) {
    }

    @Override
    public void onVideoQualitiesReady(PlayerView playerView, List<String> qualityList) {
    }

    @Override
    public void onVideoQualityChange(PlayerView playerView, String quality) {
    }

    @Override
    public void onVideoSeekEnd(PlayerView playerView, long position) {
    }

    @Override
    public void onVideoSeekStart(PlayerView playerView, long position) {
    }

    @Override
    public void onVideoSubtitlesChange(PlayerView playerView, String subtitle) {
    }

    @Override
    public void onVideoSubtitlesReady(PlayerView playerView, List<String> subtitleList) {
    }

    @Override
    public void onVideoTimeChange(PlayerView playerView, long time) {
    }
}
