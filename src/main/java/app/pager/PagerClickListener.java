/*
 * Opens the player screen for a tapped home slide and passes that slide's item to it as a
 * serializable extra.
 */
package app.pager;

import android.content.Intent;

import app.home.CategoryFragment;
import app.home.HomeDataCallback;
import app.slider.SliderAdapter;

import com.eldetor.reelsshows.daily_motion.MainActivity1;

import java.io.Serializable;

/** A tap on a home slide opens that show in the player, as a row's tap does (kind 7). */
public final class PagerClickListener implements SliderAdapter.OnItemClickListener {
    public final Object owner;
    public final int kind;

    public PagerClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // owner must be a HomeDataCallback, or this cast throws.
        CategoryFragment fragment = ((HomeDataCallback) owner).fragment;
        // Positions outside the slider list are ignored: with four items, position 5 does nothing.
        if (position < 0 || position >= fragment.sliderItems.size()) return;
        // CLEAR_TOP with SINGLE_TOP reuses a player activity already in the task rather than
        // stacking a second one.
        CategoryFragment.activity.startActivity(new Intent(CategoryFragment.activity, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("moviemodel", (Serializable) fragment.sliderItems.get(position)));
    }
}
