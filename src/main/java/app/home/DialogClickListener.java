package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.home.adapter.ContentAdapter;
import history.HistoryItem;

/**
 * Click handler for the remove-history dialog. actionType 0 cancels, and any other value deletes
 * the selected items.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;
    public final HistoryFragment fragment;

    public DialogClickListener(HistoryFragment historyFragment, Dialog dialog2, int i3) {
        this.actionType = i3;
        this.fragment = historyFragment;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        int i3 = this.actionType;
        Dialog dialog2 = this.dialog;
        HistoryFragment historyFragment = this.fragment;
        switch (i3) {
            case 0:
                HistoryFragment.selectionMode = false;
                // adapter is assumed non-null here, which holds because the dialog is offered only
                // when there are items.
                historyFragment.adapter.notifyDataSetChanged();
                dialog2.dismiss();
                return;
            default:
                ArrayList arrayList = ContentAdapter.selectedItems;
                if (arrayList != null) {
                    // Every selected item is removed by key from the in-memory list and deleted
                    // from the database, so the two stay in step.
                    for (HistoryItem historyItem : (ArrayList<HistoryItem>) arrayList) {
                        // items is recreated when null, so the size check below cannot fail.
                        if (historyFragment.items == null) {
                            historyFragment.items = new ArrayList();
                        }
                        Iterator it = historyFragment.items.iterator();
                        while (it.hasNext()) {
                            if (((HistoryItem) it.next()).post_id.equals(historyItem.post_id)) {
                                it.remove();
                            }
                        }
                        historyFragment.database.recentlyPlayedVideoDao().deleteByPostId(historyItem.post_id);
                    }
                }
                HistoryFragment.selectionMode = false;
                historyFragment.adapter.setItems(historyFragment.items);
                // The list and the empty view are swapped according to what is left after
                // deletion.
                if (historyFragment.items.size() > 0) {
                    historyFragment.binding.historyList.setVisibility(0);
                    historyFragment.binding.layoutNoDataView.setVisibility(8);
                    historyFragment.adapter.notifyDataSetChanged();
                } else {
                    historyFragment.binding.historyList.setVisibility(8);
                    historyFragment.binding.layoutNoDataView.setVisibility(0);
                }
                dialog2.dismiss();
                return;
        }
    }
}
