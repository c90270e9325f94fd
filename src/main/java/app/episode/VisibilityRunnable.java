/*
 * Delayed task that hides parts of a `ReelPlayerFragment`'s controls. Kinds 0 to 2 hide one layout
 * each. Any other kind hides the function bar and bottom shadow together, but only if the bar is
 * showing.
 */
package app.episode;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final ReelPlayerFragment owner;

    public VisibilityRunnable(ReelPlayerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.binding.layoutVideoFunctions.setVisibility(View.GONE);
                break;
            case 1:
                owner.binding.layoutForward.setVisibility(View.GONE);
                break;
            case 2:
                owner.binding.layoutRewind.setVisibility(View.GONE);
                break;
            default:
                // Kinds outside 0 to 2 change nothing when the function bar is already hidden or
                // invisible, so the shadow is left as it is.
                if (owner.binding.layoutVideoFunctions.getVisibility() == View.VISIBLE) {
                    owner.binding.layoutVideoFunctions.setVisibility(View.GONE);
                    owner.binding.layoutShadowBottom.setVisibility(View.GONE);
                }
                break;
        }

    }
}
