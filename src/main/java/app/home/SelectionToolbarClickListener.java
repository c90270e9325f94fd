/*
 * Switches SavedHistoryFragment between browsing and selection mode and sends the matching local
 * broadcasts with the current tab position. Edit enters selection mode only when the current tab's
 * table has rows, delete needs a non-empty selection list for that tab, and close always leaves
 * selection mode. ContentAdapter.collectedItems is the list used for tab 0 and
 * ContentAdapter.selectedItems the one for tab 1. The same five toolbar views are shown or hidden
 * as one set, so entering and leaving the mode mirror each other.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import app.home.adapter.ContentAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import utils.ClickUtils;

import java.util.ArrayList;

/**
 * Shared click handler for the selection toolbar. SavedHistoryFragment wires act 0 to binding.btnEditHistory
 * (edit), act 1 to binding.btnDeleteHistory (delete) and act 2 to binding.btnCloseSelection (close). Any value other than 0 or 1
 * takes the close path.
 */
public final class SelectionToolbarClickListener implements View.OnClickListener {
    public final int act;
    public final SavedHistoryFragment fragment;

    public SelectionToolbarClickListener(SavedHistoryFragment fragment, int act) {
        this.act = act;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items;
        Intent intent;
        LocalBroadcastManager broadcaster;
        switch (this.act) {
            case 0:
                // ClickUtils.handleClick runs first in every branch.
                ClickUtils.handleClick(view);
                // Tab 0 counts rows from myListVideoDao and tab 1 from recentlyPlayedVideoDao; all
                // rows are loaded and only their count is checked.
                if (fragment.binding.viewPager.getCurrentItem() == 0) {
                    if (fragment.database.myListVideoDao().loadAll().size() > 0) {
                        broadcaster = LocalBroadcastManager.getInstance(AppClass.homeActivity);
                        // Tells the list to enter selection mode: isEditCLick true, isClose false,
                        // with the tab position.
                        broadcaster.sendBroadcast(new Intent("select_list_item").putExtra("isEditCLick", true).putExtra("isClose", false).putExtra("selected_position", fragment.binding.viewPager.getCurrentItem()));
                        fragment.binding.btnDeleteHistory.setVisibility(View.VISIBLE);
                        fragment.binding.btnEditHistory.setVisibility(View.GONE);
                        fragment.binding.txtSelected.setVisibility(View.VISIBLE);
                        fragment.binding.btnCloseSelection.setVisibility(View.VISIBLE);
                        fragment.binding.txtHeader.setVisibility(View.GONE);
                        // The count label starts at the zero-selected text, and the tab's
                        // selection list is cleared so the shown count matches it; a null list
                        // skips the clear.
                        fragment.binding.txtSelected.setText(AppClass.homeActivity.getResources().getText(R.string.zero_selected));
                        items = ContentAdapter.collectedItems;

                        if (items == null) {
                            return;
                        }
                        items.clear();
                        return;
                    }
                } else if (fragment.binding.viewPager.getCurrentItem() == 1) {
                    if (fragment.database.recentlyPlayedVideoDao().loadAll().size() > 0) {
                        broadcaster = LocalBroadcastManager.getInstance(AppClass.homeActivity);
                        broadcaster.sendBroadcast(new Intent("select_list_item").putExtra("isEditCLick", true).putExtra("isClose", false).putExtra("selected_position", fragment.binding.viewPager.getCurrentItem()));
                        fragment.binding.btnDeleteHistory.setVisibility(View.VISIBLE);
                        fragment.binding.btnEditHistory.setVisibility(View.GONE);
                        fragment.binding.txtSelected.setVisibility(View.VISIBLE);
                        fragment.binding.btnCloseSelection.setVisibility(View.VISIBLE);
                        fragment.binding.txtHeader.setVisibility(View.GONE);
                        fragment.binding.txtSelected.setText(AppClass.homeActivity.getResources().getText(R.string.zero_selected));
                        items = ContentAdapter.selectedItems;
                        if (items == null) {
                            return;
                        }
                        items.clear();
                        return;
                    }
                } else {
                    // Positions other than 0 and 1 do nothing and show no toast.
                    return;
                }
                // Reached only when the current tab's table is empty, because each non-empty
                // branch returns early.
                Toast.makeText(AppClass.homeActivity, R.string.there_are_no_posts_available_for_editing, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ClickUtils.handleClick(view);
                if (fragment.binding.viewPager.getCurrentItem() == 0) {
                    items = ContentAdapter.collectedItems;
                    // A null or empty selection shows a toast and keeps selection mode open.
                    if (items == null || items.size() <= 0) {
                        Toast.makeText(AppClass.homeActivity, AppClass.homeActivity.getResources().getString(R.string.no_item_selected_for_delete), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    broadcaster = LocalBroadcastManager.getInstance(AppClass.homeActivity);
                    intent = new Intent("delete_list_item");
                } else if (fragment.binding.viewPager.getCurrentItem() != 1) {
                    return;
                } else {
                    items = ContentAdapter.selectedItems;
                    if (items == null || items.size() <= 0) {
                        Toast.makeText(AppClass.homeActivity, AppClass.homeActivity.getResources().getString(R.string.no_item_selected_for_delete), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    broadcaster = LocalBroadcastManager.getInstance(AppClass.homeActivity);
                    intent = new Intent("delete_list_item");
                }
                // The delete broadcast carries only the tab position, not the selected items.
                broadcaster.sendBroadcast(intent.putExtra("selected_position", fragment.binding.viewPager.getCurrentItem()));

                // After a delete the toolbar returns to idle, the same state the close path sets.
                fragment.binding.btnDeleteHistory.setVisibility(View.GONE);
                fragment.binding.btnEditHistory.setVisibility(View.VISIBLE);
                fragment.binding.btnCloseSelection.setVisibility(View.GONE);
                fragment.binding.txtSelected.setVisibility(View.GONE);
                fragment.binding.txtHeader.setVisibility(View.VISIBLE);
                return;
            default:
                // Close works on any tab, needs no data check and does not clear either selection
                // list.
                ClickUtils.handleClick(view);

                    broadcaster = LocalBroadcastManager.getInstance(AppClass.homeActivity);
                    // Sends isEditCLick false and isClose true, the same extras
                    // SavedHistoryFragment.onPause sends.
                    broadcaster.sendBroadcast(new Intent("select_list_item").putExtra("isEditCLick", false).putExtra("isClose", true).putExtra("selected_position", fragment.binding.viewPager.getCurrentItem()));
                    fragment.binding.btnDeleteHistory.setVisibility(View.GONE);
                    fragment.binding.btnEditHistory.setVisibility(View.VISIBLE);
                    fragment.binding.btnCloseSelection.setVisibility(View.GONE);
                    fragment.binding.txtSelected.setVisibility(View.GONE);
                    fragment.binding.txtHeader.setVisibility(View.VISIBLE);

        }

    }
}
