/*
 * Handles video events for an EpisodeFragment and also serves as that fragment's tap handler for
 * its control overlay. Of the video callbacks only onVideoStart acts, resetting playback speed to
 * normal. toggleControls shows or hides fragment.binding.controlsView and schedules an automatic
 * hide through this listener's own Handler.
 */
package app.episode;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import java.util.List;

import control.TapListener;

public final class VideoEventListener implements VideoListener, TapListener {
      /**
       * Chooses the branch in toggleControls; 1 and any other value run identical steps.
       */
      public final int variant;
      /**
       * Its binding must be set before a tap arrives, because toggleControls reads
       * fragment.binding without a null check.
       */
      public final EpisodeFragment fragment;
      /** Holds the pending hide, so that a new show can cancel it. */
      private final Handler hideHandler = new Handler(Looper.getMainLooper());
      public VideoEventListener( EpisodeFragment fragment, int variant){
          this.variant=variant;
          this.fragment=fragment;
      }

      @Override
      public void onVideoStart(@NonNull PlayerView view) {
          // 1d is normal speed, and it is applied at every video start.
          view.setPlaybackSpeed(1d);
      }

      @Override
      public void onVideoEnd(@NonNull PlayerView view) {

      }

      @Override
      public void onVideoPlay(@NonNull PlayerView view) {

      }

      @Override
      public void onVideoPause(@NonNull PlayerView view) {

      }

      @Override
      public void onVideoPlaying(@NonNull PlayerView view) {

      }

      @Override
      public void onVideoBuffering(@NonNull PlayerView view) {

      }

      @Override
      public void onVideoSeekStart(@NonNull PlayerView view, long targetTime) {

      }

      @Override
      public void onVideoSeekEnd(@NonNull PlayerView view, long targetTime) {

      }

      @Override
      public void onVideoTimeChange(@NonNull PlayerView view, long time) {

      }

      @Override
      public void onVideoProgress(@NonNull PlayerView view, long time) {

      }

      @Override
      public void onVideoDurationChange(@NonNull PlayerView view, long duration) {

      }

      @Override
      public void onVideoQualitiesReady(PlayerView view, List qualities) {

      }

      @Override
      public void onVideoQualityChange(PlayerView view, String quality) {

      }

      @Override
      public void onVideoSubtitlesReady(@NonNull PlayerView player, @NonNull List subtitles) {

      }

      @Override
      public void onVideoSubtitlesChange(@NonNull PlayerView player, @Nullable String language) {

      }

      /**
       * Visible controls become GONE at once, and GONE controls become visible with a hide queued
       * for 4000 ms. INVISIBLE controls match neither test and are left as they are.
       */
      @Override
      public void toggleControls() {
        // Each variant shows hidden controls and hides them again after four seconds
        switch (variant) {
            case 1:
                if (fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    fragment.binding.controlsView.setVisibility(View.GONE);
                } else if (fragment.binding.controlsView.getVisibility() == View.GONE) {
                    fragment.binding.controlsView.setVisibility(View.VISIBLE);
                    // A hide that an earlier show posted is cancelled first.
                    hideHandler.removeCallbacksAndMessages(null);
                    // Passing null removes everything on this handler, and hides are the only
                    // thing posted to it. Example: a show at 0 s queues a hide for 4 s. If the
                    // user hides at 1 s and shows again at 3 s, the 4 s hide is removed and the
                    // new one fires at 7 s, giving a full four seconds.
                    hideHandler.postDelayed(
                            () -> fragment.binding.controlsView.setVisibility(View.GONE),
                            4000
                    );
                }
                return;
            default:
                if (fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    fragment.binding.controlsView.setVisibility(View.GONE);
                } else if (fragment.binding.controlsView.getVisibility() == View.GONE) {
                    fragment.binding.controlsView.setVisibility(View.VISIBLE);
                    // A hide that an earlier show posted is cancelled first.
                    hideHandler.removeCallbacksAndMessages(null);
                    hideHandler.postDelayed(
                            () -> fragment.binding.controlsView.setVisibility(View.GONE),
                            4000
                    );
                }
                return;
        }

    }
  }
