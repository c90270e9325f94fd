/*
 * Handles page turns in the two-page pager of a SavedHistoryFragment. On each turn it broadcasts a
 * close-selection message for page 0 and page 1, puts the header toolbar back to its non-selecting
 * state, and reloads whichever page is now shown. The host is held as Object and cast inside
 * onPageSelected, so type only picks the branch; type 3 and every other value run the same code.
 */
package androidx.viewpager2.adapter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HistoryFragment;
import app.home.MyListFragment;
import app.home.SavedHistoryFragment;

/**
 * Page-change callback of a ViewPager2. Type 3 (SavedHistoryFragment's pager): turning the page
 * closes selection mode on both pages, resets the selection toolbar and reloads the page shown.
 */
public final class HistoryPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object host;
    public final int type;

    public HistoryPageChangeCallback(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onPageSelected(int position) {
        switch (type) {
            case 3:
            default:
                SavedHistoryFragment fragment = (SavedHistoryFragment) host;
                // Stops before any work once the fragment has no view binding or no context.
                // Without this check, LocalBroadcastManager.getInstance and the toolbar calls
                // below would fail on a turn that comes after the view is gone.
                if (fragment.binding == null || fragment.getContext() == null) {
                    return;
                }
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(fragment.getContext());
                // Sends one broadcast per page index, 0 and then 1, each with isClose true, so
                // both pages can leave selection mode. The loop bound assumes the pager has
                // exactly two pages.
                for (int page = 0; page < 2; page++) {
                    broadcaster.sendBroadcast(new Intent("select_list_item").putExtra("isClose", true).putExtra("isEditCLick", false).putExtra("selected_position", page));
                }
                // Resets the toolbar: the delete button, close button and selected-count text are
                // hidden, while the edit button and header are shown.
                fragment.binding.btnDeleteHistory.setVisibility(View.GONE);
                fragment.binding.btnEditHistory.setVisibility(View.VISIBLE);
                fragment.binding.btnCloseSelection.setVisibility(View.GONE);
                fragment.binding.txtSelected.setVisibility(View.GONE);
                fragment.binding.txtHeader.setVisibility(View.VISIBLE);
                // When pagerAdapter is null, page is null and fails both instanceof tests, so
                // nothing reloads. A page whose own binding is still null is skipped the same way.
                Object page = fragment.pagerAdapter == null ? null : fragment.pagerAdapter.fragments.get(position);
                if (page instanceof HistoryFragment && ((HistoryFragment) page).binding != null) {
                    ((HistoryFragment) page).loadHistory();
                } else if (page instanceof MyListFragment && ((MyListFragment) page).binding != null) {
                    ((MyListFragment) page).refreshList();
                }
        }
    }
}
