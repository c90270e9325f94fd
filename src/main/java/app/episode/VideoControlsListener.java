/*
 * Handles a video player's events and taps on the player for a PostDetailFragment. A tap hides the
 * fragment's controls view when it is visible, or shows it and schedules a DelayedHideRunnable on
 * the main looper to hide it again after four seconds. Of the player events, only video start
 * acts, by setting playback speed back to 1.0; the rest are empty.
 */
package app.episode;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import java.util.List;

import control.TapListener;

public final class VideoControlsListener implements VideoListener, TapListener {
    /**
     * Chooses the kind of the DelayedHideRunnable that gets posted: 1 when this kind is 1,
     * otherwise 2. Both kinds hide the view the same way.
     */
    public final int kind;
    public final PostDetailFragment fragment;
    /** Holds the pending hide, so that a new show can cancel it. */
    private final Handler hideHandler = new Handler(Looper.getMainLooper());

    public VideoControlsListener(PostDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void toggleControls() {
        int kind = this.kind;
        PostDetailFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                // An INVISIBLE view matches neither test. Case 1 then falls through to the default
                // branch, which repeats the same two tests and so also changes nothing.
                if (fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    fragment.binding.controlsView.setVisibility(View.GONE);
                    return;
                } else if (fragment.binding.controlsView.getVisibility() == View.GONE) {
                    fragment.binding.controlsView.setVisibility(View.VISIBLE);
                    // Hides the controls after 4000 ms; a hide that an earlier show posted is
                    // cancelled first.
                    hideHandler.removeCallbacksAndMessages(null);
                    // Example: a tap at t=0 shows the controls and posts a hide for t=4000. A tap
                    // at t=1000 hides them but leaves that post pending. A tap at t=2000 cancels
                    // it and posts a new hide for t=6000.
                    hideHandler.postDelayed(new DelayedHideRunnable(this, 1), 4000);
                    return;
                }
            default:
                if (fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    fragment.binding.controlsView.setVisibility(View.GONE);
                    return;
                } else if (fragment.binding.controlsView.getVisibility() == View.GONE) {
                    fragment.binding.controlsView.setVisibility(View.VISIBLE);
                    hideHandler.removeCallbacksAndMessages(null);
                    hideHandler.postDelayed(new DelayedHideRunnable(this, 2), 4000);
                    return;
                }
        }
    }

    @Override
    public final void onVideoBuffering(PlayerView playerView) {
    }

    @Override
    public final void onVideoDurationChange(PlayerView playerView, long duration) {
    }

    @Override
    public final void onVideoEnd(PlayerView playerView) {
    }

    @Override
    public final void onVideoPause(PlayerView playerView) {
    }

    @Override
    public final void onVideoPlay(PlayerView playerView) {
    }

    @Override
    public final void onVideoPlaying(PlayerView playerView) {
    }

    @Override
    public final void onVideoProgress(PlayerView playerView, long time) {
    }

    @Override
    public final void onVideoQualitiesReady(PlayerView playerView, List qualities) {
    }

    @Override
    public final void onVideoQualityChange(PlayerView playerView, String quality) {
    }

    @Override
    public final void onVideoSeekEnd(PlayerView playerView, long targetTime) {
    }

    @Override
    public final void onVideoSeekStart(PlayerView playerView, long targetTime) {
    }

    @Override
    public final void onVideoStart(PlayerView playerView) {
        // Each new video starts at normal speed, so a speed set during the previous video does not
        // carry over.
        playerView.setPlaybackSpeed(1.0);
    }

    @Override
    public final void onVideoSubtitlesChange(PlayerView playerView, String language) {
    }

    @Override
    public final void onVideoSubtitlesReady(PlayerView playerView, List subtitles) {
    }

    @Override
    public final void onVideoTimeChange(PlayerView playerView, long time) {
    }
}
