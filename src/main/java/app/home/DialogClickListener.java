/*
 * Handles the two buttons of the remove-history dialog opened by HistoryActionReceiver. actionType
 * 0 is cancel: it leaves selection mode, redraws the grid and dismisses the dialog. Any other
 * value confirms the removal. Each item in ContentAdapter.selectedItems is removed from the
 * fragment's list by post_id and deleted from the recently-played store. Then either the grid or
 * the no-data view is shown, and the dialog is dismissed. The class reads and writes
 * HistoryFragment's public fields and static flag directly.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.home.adapter.ContentAdapter;
import history.HistoryItem;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;
    public final HistoryFragment fragment;

    public DialogClickListener(HistoryFragment fragment, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                // selectionMode is static, so clearing it applies to every HistoryFragment
                // instance.
                HistoryFragment.selectionMode = false;
                fragment.adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            default:
                ArrayList selectedItems = ContentAdapter.selectedItems;
                if (selectedItems != null) {
                    // The raw list is cast, so each element must be a HistoryItem or a
                    // ClassCastException is thrown.
                    for (HistoryItem historyItem : (ArrayList<HistoryItem>) selectedItems) {
                        if (fragment.items == null) {
                            fragment.items = new ArrayList();
                        }
                        // Removal goes through the iterator so the list can change while it is
                        // walked; every entry with a matching post_id is removed, duplicates
                        // included.
                        Iterator it = fragment.items.iterator();
                        while (it.hasNext()) {
                            if (((HistoryItem) it.next()).post_id.equals(historyItem.post_id)) {
                                it.remove();
                            }
                        }
                        // The database delete runs for each selected item even when no list entry
                        // matched it.
                        fragment.database.recentlyPlayedVideoDao().deleteByPostId(historyItem.post_id);
                    }
                }
                HistoryFragment.selectionMode = false;
                fragment.adapter.setItems(fragment.items);
                // A non-empty list shows the grid and redraws it; an empty one hides the grid and
                // shows the no-data view.
                if (fragment.items.size() > 0) {
                    fragment.binding.historyList.setVisibility(View.VISIBLE);
                    fragment.binding.layoutNoDataView.setVisibility(View.GONE);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.binding.historyList.setVisibility(View.GONE);
                    fragment.binding.layoutNoDataView.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
                return;
        }
    }
}
