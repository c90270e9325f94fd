package callback;

import android.view.View;

import app.episode.ReelPlayerFragment;

/** The reel page's player-state callback: hides the page's buffering spinner (PlayerStateListener shows it). */
public final class ReelPlayerCallback {
    public final ReelPlayerFragment fragment;

    public ReelPlayerCallback(ReelPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onInvisible() {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space.
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
