/*
 * Hides a player controls view after a delay. The object that posts it passes itself and a kind.
 * When run fires, it casts the target by that kind and sets that target's controls view to GONE.
 */
package app.episode;

import android.view.View;

// Hides the player controls of whichever object posted it, chosen by kind.
public final class DelayedHideRunnable implements Runnable {
    /**
     * Held as Object and cast only when run fires, so a target whose type does not match its kind
     * throws ClassCastException at that point, not at construction.
     */
    public final Object target;
    public final int kind;

    public DelayedHideRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast depends on kind: 0 expects a PostDetailFragment, 1 and 2 a
        // VideoControlsListener, 3 an EpisodeFragment, any other a VideoEventListener.
        switch (this.kind) {
            // Kinds 0 and 3 hide the view without checking it. Every other kind hides it only
            // while it is still VISIBLE, so a view that is already hidden is left alone.
            case 0:
                ((PostDetailFragment) this.target).binding.controlsView.setVisibility(View.GONE);
                return;

            // Kinds 1 and 2 behave the same; VideoControlsListener posts kind 1 when its own kind
            // is 1 and kind 2 for any other kind.
            case 1: {
                VideoControlsListener listener = (VideoControlsListener) this.target;
                if (listener.fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    listener.fragment.binding.controlsView.setVisibility(View.GONE);
                }
            }
            return;

            case 2: {
                VideoControlsListener listener = (VideoControlsListener) this.target;
                if (listener.fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    listener.fragment.binding.controlsView.setVisibility(View.GONE);
                }
            }
            return;

            case 3:
                ((EpisodeFragment) this.target).binding.controlsView.setVisibility(View.GONE);
                return;

            // Any kind above 3, or a negative one, lands here and needs a VideoEventListener
            // target.
            default: {
                VideoEventListener eventListener = (VideoEventListener) this.target;
                if (eventListener.fragment.binding.controlsView.getVisibility() == View.VISIBLE) {
                    eventListener.fragment.binding.controlsView.setVisibility(View.GONE);
                }
            }
        }
    }
}
