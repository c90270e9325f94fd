/*
 * Shows the user's saved list as a two-column grid, read from the local AppDatabase through
 * myListVideoDao and sorted so the newest last_modified comes first. onCreate registers three
 * local broadcast receivers for select, update and delete actions, and onDestroy unregisters them.
 * These receivers and MyListDialogClickListener work through the public fields items,
 * myListAdapter, database and binding. onCreateView builds the grid only when rows exist.
 * refreshList reloads from the database and creates the adapter later if the first load found
 * none.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.ContentAdapter;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.MyListModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import utils.ClickUtils;
import databinding.FragmentHistoryBinding;
import decoration.GridSpacingDecoration;
import listeners.DiscoverMoreClickListener;
import settings.FilterState;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class MyListFragment extends Fragment {

    /**
     * Rows on screen; each load replaces it with a new list, which reaches the adapter through its
     * constructor or setItems.
     */
    public ArrayList<MyListModel> items;
    /**
     * Stays null until some load finds at least one row.
     */
    public ContentAdapter myListAdapter;
    public GridLayoutManager gridLayoutManager;
    public AppDatabase database;
    public FragmentHistoryBinding binding;

    /**
     * Modes 0, 1 and 2 pair with the select, update and delete actions registered in onCreate.
     */
    public final MyListReceiver selectReceiver = new MyListReceiver(this, 0);
    public final MyListReceiver updateReceiver = new MyListReceiver(this, 1);
    public final MyListReceiver deleteReceiver = new MyListReceiver(this, 2);

    /**
     * Static, so one flag is shared by every instance of this fragment; the dialog listener clears
     * it.
     */
    public static boolean refreshPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Receivers follow the fragment's own lifetime rather than its view's, with
        // AppClass.homeActivity as the context for both registering and unregistering.
        super.onCreate(savedInstanceState);

        /* Select item register */
        LocalBroadcastManager.getInstance(AppClass.homeActivity).registerReceiver(selectReceiver, new IntentFilter("select_list_item"));
        /* Update item register */
        LocalBroadcastManager.getInstance(AppClass.homeActivity).registerReceiver(updateReceiver, new IntentFilter("update_my_list_item"));
        /* Delete item register */
        LocalBroadcastManager.getInstance(AppClass.homeActivity).registerReceiver(deleteReceiver, new IntentFilter("delete_list_item"));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,  Bundle bundle) {
        // Inflated without a parent; the root is later cast to LinearLayout for the binding.
        View view = layoutInflater.inflate(R.layout.fragment_my_list, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.historyList;
        RecyclerView historyList = (RecyclerView) ViewFinder.find(view, R.id.historyList);
        if (historyList != null) {
            id = R.id.imgDiscoverMore;
            TextView imgDiscoverMore = (TextView) ViewFinder.find(view, R.id.imgDiscoverMore);
            if (imgDiscoverMore != null) {
                id = R.id.layoutNoDataView;
                LinearLayout layoutNoDataView = (LinearLayout) ViewFinder.find(view, R.id.layoutNoDataView);
                if (layoutNoDataView != null) {
                    binding = new FragmentHistoryBinding((LinearLayout) view, historyList, imgDiscoverMore, layoutNoDataView, 1);

                    database = AppDatabase.getInstance(AppClass.homeActivity);
                    items = new ArrayList<>();
                    // The DAO result is copied into a fresh list so rows can be removed and sorted
                    // locally.
                    items.addAll(database.myListVideoDao().loadAll());

                    // With no filter active, rows whose category ClickUtils.isBlockedCategory
                    // flags are deleted from the database as well as from the list, so later loads
                    // won't bring them back.
                    if(!FilterState.isFiltered) {
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        for (Iterator<MyListModel> iterator = items.iterator(); iterator.hasNext(); ) {
                            MyListModel item = iterator.next();
                            if (ClickUtils.isBlockedCategory(item.getCategory())) {
                                database.myListVideoDao().deleteByPostId(item.post_id);
                                iterator.remove();
                            }

                        }
                    }

                    // Descending order: comparing item2 to item1 puts a row with last_modified 300
                    // before one with 100.
                    Collections.sort(items, (item1, item2) -> Long.compare(item2.getLast_modified(), item1.getLast_modified()));

                    // With no rows, the layout manager and adapter are not created and
                    // myListAdapter stays null; refreshList handles that case.
                    if (items.size() > 0) {
                        binding.historyList.setHasFixedSize(true);
                        gridLayoutManager = new GridLayoutManager(AppClass.homeActivity, 2);
                        myListAdapter = new ContentAdapter(AppClass.homeActivity, items, 0);
                        binding.historyList.setLayoutManager(gridLayoutManager);
                        binding.historyList.setMotionEventSplittingEnabled(false);
                        binding.historyList.setAdapter(myListAdapter);
                        // The spacing decoration is added once, together with the adapter;
                        // refreshList adds one only when it is the one creating the adapter.
                        binding.historyList.addItemDecoration(new GridSpacingDecoration(0));
                        binding.historyList.setVisibility(View.VISIBLE);
                        binding.layoutNoDataView.setVisibility(View.GONE);
                    } else {
                        binding.historyList.setVisibility(View.GONE);
                        binding.layoutNoDataView.setVisibility(View.VISIBLE);
                    }

                    binding.imgDiscoverMore.setOnClickListener(new DiscoverMoreClickListener(this,11));
                    return binding.root;
                }
            }
        }
        // Reached when any lookup returns null; id then holds that view's id. For example, if
        // historyList is found but imgDiscoverMore is not, the message names imgDiscoverMore.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of the three receivers registered in onCreate is removed from the same
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(AppClass.homeActivity)
                .unregisterReceiver(selectReceiver);
        LocalBroadcastManager.getInstance(AppClass.homeActivity)
                .unregisterReceiver(deleteReceiver);
        LocalBroadcastManager.getInstance(AppClass.homeActivity)
                .unregisterReceiver(updateReceiver);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void  refreshList() {
        // Reloads from the database but, unlike onCreateView, does not drop blocked categories.
        items = new ArrayList<>();
        items.addAll(database.myListVideoDao().loadAll());
        // add sorting

        Collections.sort(items, (item1, item2) -> Long.compare(item2.getLast_modified(), item1.getLast_modified()));


        // The adapter is created only once; later calls reuse it and pass the new list through
        // setItems.
        if (myListAdapter == null && items.size() > 0) {
            binding.historyList.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(AppClass.homeActivity,2);
            myListAdapter = new ContentAdapter(AppClass.homeActivity, items, 0);
            binding.historyList.setLayoutManager(gridLayoutManager);
            binding.historyList.setMotionEventSplittingEnabled(false);
            binding.historyList.setAdapter(myListAdapter);
            binding.historyList.addItemDecoration(new GridSpacingDecoration(0));
        }

        // When no rows exist, setItems is skipped, so the adapter keeps its previous list while
        // the grid is hidden.
        if(items.size() > 0 && myListAdapter != null) {
            binding.historyList.setVisibility(View.VISIBLE);
            binding.layoutNoDataView.setVisibility(View.GONE);
            myListAdapter.setItems(items);
            myListAdapter.notifyDataSetChanged();
        } else {
            binding.historyList.setVisibility(View.GONE);
            binding.layoutNoDataView.setVisibility(View.VISIBLE);
        }
    }

}
