/*
 * Handles taps on a My List grid cell. Type 0 always toggles the item in
 * ContentAdapter.collectedItems, a static collection shared by every ContentAdapter; it then swaps
 * the cell's check icon to match and sends a local "update_selected_text_item" broadcast. Any
 * other type does the same toggle only while MyListFragment.refreshPending is set, and otherwise
 * opens MainActivity1 with the item. Position and holder are fixed at construction, so the
 * listener acts on whatever item sits at that index in the adapter's list at click time.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.MyListModel;

import app.home.MyListFragment;

import java.io.Serializable;

public final class SelectClickListener implements View.OnClickListener {
    public final int type;
    public final ContentAdapter owner;
    public final int position;
    public final MyListViewHolder holder;

    public SelectClickListener(ContentAdapter contentAdapter, int position, MyListViewHolder holder, int type) {
        this.type = type;
        this.owner = contentAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MyListViewHolder viewHolder = this.holder;
        int position = this.position;
        ContentAdapter contentAdapter = this.owner;

        switch (this.type) {
            case 0:
                // contains relies on the model's equals. An item already held is removed and shows
                // the unselected icon; a missing one is added and shows the selected icon.
                boolean collectContains0 = ContentAdapter.collectedItems.contains(contentAdapter.items.get(position));
                Activity activity0 = contentAdapter.activity;
                if (collectContains0) {

                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity0, R.drawable.ic_done_unselect);
                    viewHolder.binding.selectIcon.setImageDrawable(drawable);
                    ContentAdapter.collectedItems.remove(contentAdapter.items.get(position));
                } else {

                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity0, R.drawable.ic_done_select);
                    viewHolder.binding.selectIcon.setImageDrawable(drawable);
                    ContentAdapter.collectedItems.add((MyListModel) contentAdapter.items.get(position));
                }
                // Sent after each toggle, with no extras, so any locally registered receiver can
                // refresh its selection text.
                Intent intent0 = new Intent("update_selected_text_item");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity0).sendBroadcast(intent0);
                break;
            default:
                // This static flag decides on each tap whether the cell selects or opens.
                if (MyListFragment.refreshPending) {
                    boolean collectContains = ContentAdapter.collectedItems.contains(contentAdapter.items.get(position));
                    Activity activity = contentAdapter.activity;
                    if (collectContains) {

                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_done_unselect);
                        viewHolder.binding.selectIcon.setImageDrawable(drawable);
                        ContentAdapter.collectedItems.remove(contentAdapter.items.get(position));
                    } else {

                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_done_select);
                        viewHolder.binding.selectIcon.setImageDrawable(drawable);
                        ContentAdapter.collectedItems.add((MyListModel) contentAdapter.items.get(position));
                    }
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("update_selected_text_item"));
                } else {
                    androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(contentAdapter.activity, view, "movief");
                    Activity mActivity = contentAdapter.activity;
                    // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity1 in the task has the
                    // activities above it cleared and receives this intent itself. The item
                    // travels as a Serializable under "moviemodel", so it must be Serializable or
                    // the cast throws.
                    mActivity.startActivity(new Intent(mActivity, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("isfrommylist", true).putExtra("moviemodel", (Serializable) contentAdapter.items.get(position)));
                }
                break;
        }
    }
}
