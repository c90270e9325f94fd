package callback;

import android.view.View;

import app.episode.ReelPlayerFragment;

/** The reel page's player-state callback: hides the page's buffering spinner (PlayerStateListener shows it). */
public final class CategoryClickListener {
    public final ReelPlayerFragment fragment;

    public CategoryClickListener(ReelPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onInvisible() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
