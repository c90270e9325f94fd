/*
 * Handles the buttons of a confirmation dialog on the saved-list screen. Action 0 only clears the
 * shared refreshPending flag, redraws the fragment's adapter and closes the dialog. Any other
 * action removes every item gathered in ContentAdapter.collectedItems from the fragment's list and
 * from the database by post id. It then hands the remaining list to the adapter and switches
 * between the grid and the no-data view.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import app.home.adapter.ContentAdapter;

import com.eldetor.reelsshows.model.MyListModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyListDialogClickListener implements View.OnClickListener {
    /**
     * 0 means close without deleting; any other value deletes the collected items.
     */
    public final int action;
    public final MyListFragment fragment;
    /**
     * Closed at the end of both branches.
     */
    public final Dialog dialog;

    public MyListDialogClickListener(MyListFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        switch(action){
            case 0:
                MyListFragment.refreshPending = false;
                fragment.myListAdapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            default:
                if (ContentAdapter.collectedItems != null) {
                    // Each collected item removes every entry with the same post id, duplicates
                    // included. Removal goes through the iterator so the list is not changed under
                    // a running for-each.
                    for (MyListModel item : (ArrayList<MyListModel>) ContentAdapter.collectedItems) {
                        // A null list is swapped for an empty one so the removal loop has
                        // something to walk.
                        if (fragment.items == null) {
                            fragment.items = new ArrayList<>();
                        }
                        for (Iterator<MyListModel> iterator = fragment.items.iterator(); iterator.hasNext(); ) {
                            if (iterator.next().getPostId().equals(item.getPostId())) {
                                iterator.remove();
                            }
                        }
                        // The database row is deleted by the collected item's own post id, whether
                        // or not it was found in the list.
                        fragment.database.myListVideoDao().deleteByPostId(item.post_id);
                    }
                }
                // Cleared on both buttons, so whichever the user picks ends the pending state.
                MyListFragment.refreshPending = false;
                // The adapter is given the pruned list before the empty check decides which view
                // to show.
                fragment.myListAdapter.setItems(fragment.items);
                if (fragment.items.size() > 0) {
                    fragment.binding.historyList.setVisibility(View.VISIBLE);
                    fragment.binding.layoutNoDataView.setVisibility(View.GONE);
                    fragment.myListAdapter.notifyDataSetChanged();
                } else {
                    fragment.binding.historyList.setVisibility(View.GONE);
                    fragment.binding.layoutNoDataView.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
                break;
        }
    }
}
