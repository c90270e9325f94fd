package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.eldetor.reelsshows.R;

import java.util.ArrayList;

import app.home.adapter.ContentAdapter;

/**
 * actionType 0 updates the "N selected" label, and any other value only logs.
 */
public final class SelectedCountReceiver extends BroadcastReceiver {
    public final int actionType;
    public final SavedHistoryFragment selectionFragment;

    public SelectedCountReceiver(SavedHistoryFragment selectionFragment, int i3) {
        this.actionType = i3;
        this.selectionFragment = selectionFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i3;
        TextView textView;
        switch (this.actionType) {
            case 0:
                SavedHistoryFragment selectionFragment2 = this.selectionFragment;
                // Page 0 counts collectedItems, and any other page counts selectedItems. A null
                // list is created first, so the count is 0, not a crash.
                if (((ViewPager2) selectionFragment2.binding.viewPager).getCurrentItem() == 0) {
                    if (ContentAdapter.collectedItems == null) {
                        ContentAdapter.collectedItems = new ArrayList<>();
                    }
                    ArrayList arrayList = ContentAdapter.collectedItems;
                    if (arrayList != null) {
                        i3 = arrayList.size();
                    } else {
                        i3 = 0;
                    }
                    textView = (TextView) selectionFragment2.binding.txtSelected;
                    StringBuilder sb2 = new StringBuilder();
                    // The label is built as count, a space, then the localized word, for example
                    // "3 selected".
                    sb2.append(i3);
                    sb2.append(" ");
                    sb2.append(selectionFragment2.getString(R.string.selected));
                    textView.setText(sb2.toString());
                    return;
                }
                if (ContentAdapter.selectedItems == null) {
                    ContentAdapter.selectedItems = new ArrayList<>();
                }
                ArrayList arrayList2 = ContentAdapter.selectedItems;
                if (arrayList2 != null) {
                    i3 = arrayList2.size();
                } else {
                    i3 = 0;
                }
                textView = (TextView) selectionFragment2.binding.txtSelected;
                StringBuilder sb22 = new StringBuilder();
                sb22.append(i3);
                sb22.append(" ");
                sb22.append(selectionFragment2.getString(R.string.selected));
                textView.setText(sb22.toString());
                return;
            default:
                Log.e("333", "history_saved");
                return;
        }
    }
}
