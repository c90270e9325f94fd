/*
 * Turns playback state changes of the shared player into UI updates through the holder's current
 * callback. Ready calls the callback's onInvisible, buffering makes the callback fragment's
 * progress bar visible, and ended calls onInvisible and then rewinds the player. The callback is
 * read from the holder on each event, so it follows whichever fragment set it last.
 */
package app.episode;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import callback.ReelPlayerCallback;

import com.eldetor.reelsshows.AppClass;

import androidx.media3.common.Player;

public final class PlayerStateListener implements Player.Listener {
    public final PlayerHolder playerHolder;

    public PlayerStateListener(PlayerHolder holder) {
        this.playerHolder = holder;
    }


    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 3 = ready
        if (playbackState == Player.STATE_READY) {
            playerHolder.callback.onInvisible();
        }
        // 2 = buffering
        if (playbackState == Player.STATE_BUFFERING) {
            Log.e("jjjjj", "STATE_BUFFERING");
            ReelPlayerCallback callback = playerHolder.callback;
            Log.e("jjjjj", "onVisible");
            callback.fragment.binding.progressBar.setVisibility(View.VISIBLE);
        }
        // 4 = ended
        if (playbackState == Player.STATE_ENDED) {
            playerHolder.callback.onInvisible();
            Log.d("ASD", "Set Pager Ended---");
            FragmentActivity activity = AppClass.homeActivity;
            // If AppClass.homeActivity is null, nothing is done after playback ends.
            if (activity != null) {
                // Seeking to 0 leaves the ended item at its beginning; the player is fetched from
                // the holder again rather than through this listener's field.
                PlayerHolder.getInstance(activity).player.seekTo(0L);
            }
        }
    }
}
