/*
 * Handles taps on a history grid row from ContentAdapter. Action 0 (the select icon) always
 * toggles the row's membership in the static ContentAdapter.selectedItems, swaps the icon drawable
 * and sends the local broadcast "update_selected_text_item". Any other action (the row body) does
 * the same while HistoryFragment.selectionMode is on, and otherwise starts MainActivity1 with the
 * HistoryItem as an extra. It relies on selectedItems already having been created by a type 1
 * ContentAdapter.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.daily_motion.MainActivity1;

import app.home.HistoryFragment;
import history.HistoryItem;

import java.io.Serializable;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int action;
    public final MovieViewHolder holder;
    public final ContentAdapter adapter;
    /**
     * Captured at bind time; the item is read from adapter.items at click time rather than being
     * stored here.
     */
    public final int position;

    public HistoryItemClickListener(ContentAdapter adapter, int position, MovieViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        MovieViewHolder viewHolder = holder;

        ContentAdapter adapter = this.adapter;
        int position = this.position;
        switch (action) {
            case 0: {
                boolean isSelected = false;
                // Membership is tested with contains and removed with remove, which both go by
                // HistoryItem's equals.
                if (ContentAdapter.selectedItems.contains(adapter.items.get(position))) {
                    isSelected = true;
                }
                Activity activity = adapter.activity;
                // Tapping an unselected row adds it and shows ic_done_select; tapping it again
                // removes it and restores ic_done_unselect.
                if (isSelected) {
                    AppCompatImageView appCompatImageView = viewHolder.binding.selectIcon;
                    int unselectedIcon = R.drawable.ic_done_unselect;
                    appCompatImageView.setImageDrawable(ContextCompat.getDrawable(activity, unselectedIcon));
                    ContentAdapter.selectedItems.remove(adapter.items.get(position));
                } else {
                    AppCompatImageView appCompatImageView2 = viewHolder.binding.selectIcon;
                    int selectedIcon = R.drawable.ic_done_select;
                    appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(activity, selectedIcon));
                    ContentAdapter.selectedItems.add((HistoryItem) adapter.items.get(position));
                }
                // Sent after every toggle, whether the row was added or removed.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("update_selected_text_item"));
                return;
            }
            default:

                // Outside selection mode, the row body opens the player instead of toggling.
                if (HistoryFragment.selectionMode) {
                    boolean isSelected = false;
                    if (ContentAdapter.selectedItems.contains(adapter.items.get(position))) {
                        isSelected = true;
                    }

                    Activity activity = adapter.activity;
                    if (isSelected) {
                        AppCompatImageView appCompatImageView = viewHolder.binding.selectIcon;
                        int unselectedIcon = R.drawable.ic_done_unselect;
                        appCompatImageView.setImageDrawable(ContextCompat.getDrawable(activity, unselectedIcon));
                        ContentAdapter.selectedItems.remove(adapter.items.get(position));
                    } else {
                        AppCompatImageView appCompatImageView2 = viewHolder.binding.selectIcon;
                        int selectedIcon = R.drawable.ic_done_select;
                        appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(activity, selectedIcon));
                        ContentAdapter.selectedItems.add((HistoryItem) adapter.items.get(position));
                    }
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("update_selected_text_item"));
                } else {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, view, "movief");
                    // The whole HistoryItem is passed as "moviemodel" with "isfromhistory" set to
                    // true; the cast to Serializable throws if the element does not implement it.
                    Activity activity2 = adapter.activity;

                    // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP reuses an
                    // existing player instead of stacking a new one.
                    activity2.startActivity(
                            new Intent(activity2, MainActivity1.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .putExtra("isfromhistory", true)
                                    .putExtra("moviemodel", (Serializable) adapter.items.get(position)));
                }
        }
    }
}
