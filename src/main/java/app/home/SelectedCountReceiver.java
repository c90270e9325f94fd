/*
 * Updates the "N selected" label on SavedHistoryFragment. For actionType 0, pager page 0 counts
 * ContentAdapter.collectedItems and any other page counts ContentAdapter.selectedItems. The label
 * is the count, a space and the localized selected string, so three items give "3 selected" in
 * English. A missing static list is first created empty, so the count shows 0 instead of failing,
 * and that new list is then shared with ContentAdapter. Any other actionType only writes a log
 * line.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.eldetor.reelsshows.R;

import java.util.ArrayList;

import app.home.adapter.ContentAdapter;

public final class SelectedCountReceiver extends BroadcastReceiver {
    public final int actionType;
    public final SavedHistoryFragment selectionFragment;

    public SelectedCountReceiver(SavedHistoryFragment selectionFragment, int actionType) {
        this.actionType = actionType;
        this.selectionFragment = selectionFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int count;
        TextView textView;
        switch (this.actionType) {
            case 0:
                // Page 0 of the pager uses the collected list; every other page uses the selected
                // history list.
                if (selectionFragment.binding.viewPager.getCurrentItem() == 0) {
                    if (ContentAdapter.collectedItems == null) {
                        ContentAdapter.collectedItems = new ArrayList<>();
                    }
                    ArrayList myListItems = ContentAdapter.collectedItems;
                    if (myListItems != null) {
                        count = myListItems.size();
                    } else {
                        count = 0;
                    }
                    textView = selectionFragment.binding.txtSelected;
                    StringBuilder myListLabel = new StringBuilder();
                    myListLabel.append(count);
                    myListLabel.append(" ");
                    myListLabel.append(selectionFragment.getString(R.string.selected));
                    textView.setText(myListLabel.toString());
                    return;
                }
                // Creating the list here replaces a null static field, so later readers of
                // ContentAdapter.selectedItems see this same empty list.
                if (ContentAdapter.selectedItems == null) {
                    ContentAdapter.selectedItems = new ArrayList<>();
                }
                ArrayList historyItems = ContentAdapter.selectedItems;
                if (historyItems != null) {
                    count = historyItems.size();
                } else {
                    count = 0;
                }
                textView = selectionFragment.binding.txtSelected;
                StringBuilder historyLabel = new StringBuilder();
                historyLabel.append(count);
                historyLabel.append(" ");
                historyLabel.append(selectionFragment.getString(R.string.selected));
                textView.setText(historyLabel.toString());
                return;
            default:
                // Action types other than 0 change nothing in the UI and only log.
                Log.e("333", "history_saved");
                return;
        }
    }
}
