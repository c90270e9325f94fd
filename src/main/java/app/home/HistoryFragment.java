/*
 * Shows recently played videos from the app database in a two-column grid, or a no-data view when
 * there are none. onCreateView binds the layout, loads and sorts the records, and for non-premium
 * users deletes records without a link from both the list and the database. Local broadcasts
 * registered in onCreate and unregistered in onDestroy drive selection mode and deletion through
 * HistoryActionReceiver and DialogClickListener. Those classes read and write this fragment's
 * public fields directly. The static selectionMode flag is shared with those classes and outlives
 * any single instance.
 */
package app.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.home.adapter.ContentAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import utils.ClickUtils;
import comparators.SortComparator;
import databinding.FragmentHistoryBinding;
import decoration.GridSpacingDecoration;
import listeners.DiscoverMoreClickListener;
import history.HistoryItem;
import utils.AppUtils;
import views.ViewFinder;

public class HistoryFragment extends Fragment {
    /**
     * Static, so the flag is shared by every instance and survives the fragment being recreated.
     */
    public static boolean selectionMode;
    /**
     * Set in onCreateView; loadHistory and the delete handler in DialogClickListener need it, so
     * they depend on onCreateView having run first.
     */
    public AppDatabase database;
    public FragmentHistoryBinding binding;
    public ContentAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Raw list of HistoryItem records; it is reassigned here and by the receivers, so other code
     * must read the field again rather than keep a reference.
     */
    public ArrayList items;
    /**
     * The three receivers share one class; the number passed in picks select (0), update (1) or
     * delete (2) handling.
     */
    public final HistoryActionReceiver selectListReceiver = new HistoryActionReceiver(this, 0);
    public final HistoryActionReceiver updateListReceiver = new HistoryActionReceiver(this, 1);
    public final HistoryActionReceiver deleteListReceiver = new HistoryActionReceiver(this, 2);

    /**
     * Replaces items with a fresh copy of every stored record, sorted with SortComparator(26),
     * whereas onCreateView uses 27. Unlike onCreateView, it does not drop records without a link.
     * The grid is set up only the first time there is data; later calls reuse the same adapter
     * through setItems.
     */
    public final void loadHistory() {
        ArrayList arrayList = new ArrayList<>();
        this.items = arrayList;
        arrayList.addAll(this.database.recentlyPlayedVideoDao().loadAll());
        Collections.sort(this.items, new SortComparator(26));
        if (this.adapter == null && this.items.size() > 0) {
            this.binding.historyList.setHasFixedSize(true);
            this.layoutManager = new GridLayoutManager(AppClass.homeActivity, 2);
            this.adapter = new ContentAdapter(AppClass.homeActivity, this.items, 1);
            this.binding.historyList.setLayoutManager(this.layoutManager);
            this.binding.historyList.setMotionEventSplittingEnabled(false);
            this.binding.historyList.setAdapter(this.adapter);
            this.binding.historyList.addItemDecoration(new GridSpacingDecoration(0));
            this.binding.historyList.setVisibility(View.VISIBLE);
            // The visibility set here is overwritten by the branch below, which shows the grid
            // whenever the list is non-empty.
            this.binding.historyList.setVisibility(View.GONE);
        }
        // An empty list, or no adapter, shows the no-data view and leaves the adapter untouched.
        if (this.items.size() <= 0 || this.adapter == null) {
            this.binding.historyList.setVisibility(View.GONE);
            this.binding.layoutNoDataView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.historyList.setVisibility(View.VISIBLE);
        this.binding.layoutNoDataView.setVisibility(View.GONE);
        // The adapter is handed the new list, because items was just replaced by a fresh
        // ArrayList.
        this.adapter.setItems(this.items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Receivers are registered in onCreate, not onCreateView, so they stay active from
        // creation until onDestroy, including while the fragment has no view.
        LocalBroadcastManager.getInstance(AppClass.homeActivity)
                .registerReceiver(this.selectListReceiver, new IntentFilter("select_list_item"));
        LocalBroadcastManager.getInstance(AppClass.homeActivity)
                .registerReceiver(this.updateListReceiver, new IntentFilter("update_list_item"));
        LocalBroadcastManager.getInstance(AppClass.homeActivity)
                .registerReceiver(this.deleteListReceiver, new IntentFilter("delete_list_item"));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_history, null, false);
        // id always holds the ID that is about to be looked up, so the exception names the first
        // view found missing.
        int id = R.id.historyList;
        // The lookup order is historyList, imgDiscoverMore, layoutNoDataView; the first one
        // missing ends the lookup with the exception below.
        RecyclerView historyList = (RecyclerView) ViewFinder.findView(inflate, R.id.historyList);
        if (historyList != null) {
            id = R.id.imgDiscoverMore;
            TextView imgDiscoverMore = (TextView) ViewFinder.findView(inflate, R.id.imgDiscoverMore);
            if (imgDiscoverMore != null) {
                id = R.id.layoutNoDataView;
                LinearLayout layoutNoDataView = (LinearLayout) ViewFinder.findView(inflate, R.id.layoutNoDataView);
                if (layoutNoDataView != null) {
                    this.binding = new FragmentHistoryBinding((LinearLayout) inflate, historyList, imgDiscoverMore, layoutNoDataView, 0);
                    this.database = AppDatabase.getInstance(AppClass.homeActivity);
                    this.items = new ArrayList<>();
                    this.items.addAll(this.database.recentlyPlayedVideoDao().loadAll());
                    // For non-premium users, each record whose link ClickUtils.isNullOrEmpty flags
                    // is deleted from the database as well as from the list, so the removal is
                    // permanent.
                    if (!AppUtils.isPremium) {
                        if (this.items == null) {
                            this.items = new ArrayList<>();
                        }
                        // Removing through the iterator allows the list to be changed while it is
                        // walked.
                        Iterator it = this.items.iterator();
                        while (it.hasNext()) {
                            HistoryItem historyItem = (HistoryItem) it.next();
                            if (ClickUtils.isNullOrEmpty(historyItem.link)) {
                                this.database.recentlyPlayedVideoDao().deleteByPostId(historyItem.post_id);
                                it.remove();
                            }
                        }
                    }
                    Collections.sort(this.items, new SortComparator(27));
                    // The adapter is created only when there is data; with none it stays null
                    // until loadHistory finds records.
                    if (this.items.size() > 0) {
                        this.binding.historyList.setHasFixedSize(true);
                        this.layoutManager = new GridLayoutManager(AppClass.homeActivity, 2);
                        this.adapter = new ContentAdapter(AppClass.homeActivity, this.items, 1);
                        this.binding.historyList.setLayoutManager(this.layoutManager);
                        this.binding.historyList.setMotionEventSplittingEnabled(false);
                        this.binding.historyList.setAdapter(this.adapter);
                        this.binding.historyList.addItemDecoration(new GridSpacingDecoration(0));
                        this.binding.historyList.setVisibility(View.VISIBLE);
                        this.binding.layoutNoDataView.setVisibility(View.GONE);
                    } else {
                        this.binding.historyList.setVisibility(View.GONE);
                        this.binding.layoutNoDataView.setVisibility(View.VISIBLE);
                    }
                    // The discover-more button gets a shared listener class with selector 10.
                    this.binding.imgDiscoverMore.setOnClickListener(new DiscoverMoreClickListener(this, 10));
                    return this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistered with the same LocalBroadcastManager instance used to register, so the
        // receivers stop getting broadcasts after destruction.
        LocalBroadcastManager.getInstance(AppClass.homeActivity).unregisterReceiver(this.selectListReceiver);
        LocalBroadcastManager.getInstance(AppClass.homeActivity).unregisterReceiver(this.deleteListReceiver);
        LocalBroadcastManager.getInstance(AppClass.homeActivity).unregisterReceiver(this.updateListReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
    }
}
