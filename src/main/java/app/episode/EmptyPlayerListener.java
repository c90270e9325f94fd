/*
 * Gives the player a PlayerListener whose callbacks all do nothing, so a caller that wants no
 * player-level events still has a listener to pass. In this package PostDetailFragment hands it to
 * PlayerManager.setupPlayer next to its own video listener.
 */
package app.episode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class EmptyPlayerListener implements PlayerListener {
  @Override
  public void onFullscreenExit(@NonNull PlayerView playerView) {

  }

  @Override
  public void onFullscreenRequested(@NonNull androidx.fragment.app.DialogFragment view) {

  }

  @Override
  public void onPlayerCriticalPathReady(@NonNull PlayerView view) {

  }

  @Override
  public void onPlayerEnd(@NonNull PlayerView view) {

  }

  /**
   * Both arguments may be null here, unlike the other callbacks. The body is empty, so an error
   * with no view or no error object is simply ignored.
   */
  @Override
  public void onPlayerError(@Nullable PlayerView playerView, @Nullable PlayerError error) {

  }

  @Override
  public void onPlayerPlaybackPermission(@NonNull PlayerView view, @NonNull PlayerEvent.PlaybackPermission playbackPermission) {

  }

  @Override
  public void onPlayerPlaybackSpeedChange(@NonNull PlayerView view, @NonNull PlayerEvent.PlaybackSpeedChange playbackSpeed) {

  }

  @Override
  public void onPlayerScaleModeChange(@NonNull PlayerView playerView, @NonNull String scalemode) {

  }

  @Override
  public void onPlayerStart(@NonNull PlayerView view) {

  }

  @Override
  public void onPlayerVideoChange(@NonNull PlayerView view, @NonNull PlayerEvent.VideoChange video) {

  }

  @Override
  public void onPlayerVolumeChange(@NonNull PlayerView view, double volume, boolean isMute) {

  }
}
