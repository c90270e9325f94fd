/*
 * Holds two tabs in a ViewPager2, which analytics names List at position 0 and History at position
 * 1, plus a toolbar for selection mode. onCreate registers two SelectedCountReceiver instances for
 * local broadcasts and onDestroy unregisters them. onCreateView builds the binding, pager adapter
 * and tabs, and gives the edit, delete and close buttons SelectionToolbarClickListener instances
 * that switch the same toolbar views. onPause broadcasts a close of selection mode and resets the
 * toolbar. onResume logs a PageView event and reloads the current tab's fragment.
 */
package app.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import app.home.adapter.HomePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import config.TabConfigurator;
import com.google.android.material.tabs.TabLayoutMediator;
import views.ViewFinder;

public class SavedHistoryFragment extends Fragment {
    public static final int defaultTab = 0;
    public android.support.v4.media.FragmentHistorySavedBinding binding;
    public AppDatabase database;
    public FirebaseAnalytics analytics;
    public HomePagerAdapter pagerAdapter;
    /**
     * act 0 is registered for "update_selected_text_item" and act 1 for "update_my_list_item".
     */
    public final SelectedCountReceiver selectedItemReceiver = new SelectedCountReceiver(this, 0);

    public final SelectedCountReceiver myListReceiver = new SelectedCountReceiver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppClass.homeActivity is a shared static context. It is filled here if nothing set it
        // earlier, so the broadcaster, database and analytics have a context.
        if (AppClass.homeActivity == null) {
            AppClass.homeActivity = getActivity();
        }
        // Falls back to the application context when getActivity also returned null.
        LocalBroadcastManager.getInstance(AppClass.homeActivity == null ? AppClass.appContext : AppClass.homeActivity).registerReceiver(this.selectedItemReceiver, new IntentFilter("update_selected_text_item"));
        LocalBroadcastManager.getInstance(AppClass.homeActivity == null ? AppClass.appContext : AppClass.homeActivity).registerReceiver(this.myListReceiver, new IntentFilter("update_my_list_item"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup sets id before its check, so a failure names the first required view that was
        // not found.
        View inflate = inflater.inflate(R.layout.fragment_history_saved, null, false);
        int id = R.id.btnCloseSelection;
        ImageView btnCloseSelection = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnCloseSelection);
        if (btnCloseSelection != null) {
            id = R.id.btnDeleteHistory;
            ImageView btnDeleteHistory = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnDeleteHistory);
            if (btnDeleteHistory != null) {
                id = R.id.btnEditHistory;
                ImageView btnEditHistory = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnEditHistory);
                if (btnEditHistory != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tabLayout);
                    if (tabLayout != null) {
                        id = R.id.txtHeader;
                        TextView txtHeader = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtHeader);
                        if (txtHeader != null) {
                            id = R.id.txtSelected;
                            TextView txtSelected = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtSelected);
                            if (txtSelected != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.viewPager);
                                if (viewPager != null) {
                                    this.binding = new android.support.v4.media.FragmentHistorySavedBinding((LinearLayout) inflate, btnCloseSelection, btnDeleteHistory, btnEditHistory, tabLayout, txtHeader, txtSelected, viewPager);

                                    pagerAdapter = new HomePagerAdapter(getActivity());
                                    binding.viewPager.setAdapter(pagerAdapter);
                                    // Keeps up to two pages on each side of the current page
                                    // alive, so switching tabs does not recreate them.
                                    binding.viewPager.setOffscreenPageLimit(2);
                                    database = AppDatabase.getInstance(AppClass.homeActivity);
                                    analytics = FirebaseAnalytics.getInstance(AppClass.homeActivity);

                                    binding.viewPager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.HistoryPageChangeCallback(this, 3));

                                    // Link the tabs with the pager
                                    TabLayout tabs = binding.tabLayout;
                                    ViewPager2 pager = binding.viewPager;
                                    // TabLayoutMediator creates one tab per adapter item and keeps
                                    // tab selection and pager position in step once attached;
                                    // TabConfigurator(29) sets up each tab.
                                    TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, new TabConfigurator(29));
                                    mediator.attach();
                                    // Moves the tab indicator to the pager's current page at once,
                                    // so the selected tab matches the page on the first frame.
                                    tabs.setScrollPosition(pager.getCurrentItem(), 0.0f, true, true);
                                    // One listener class serves all three buttons; the act value
                                    // chooses edit, delete or close.
                                    binding.btnEditHistory.setOnClickListener(new SelectionToolbarClickListener(this, 0));
                                    binding.btnDeleteHistory.setOnClickListener(new SelectionToolbarClickListener(this, 1));
                                    binding.btnCloseSelection.setOnClickListener(new SelectionToolbarClickListener(this, 2));
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required view is absent. The message gives the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the two registrations in onCreate; a missed unregister would leave that
        // receiver holding this fragment.
        LocalBroadcastManager.getInstance(AppClass.homeActivity).unregisterReceiver(this.selectedItemReceiver);
        LocalBroadcastManager.getInstance(AppClass.homeActivity).unregisterReceiver(this.myListReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes selection mode: the broadcast carries isClose true,
        // isEditCLick false and the current tab, the same extras as the close button.
        LocalBroadcastManager.getInstance(AppClass.homeActivity).sendBroadcast(new Intent("select_list_item").putExtra("isClose", true).putExtra("isEditCLick", false).putExtra("selected_position", binding.viewPager.getCurrentItem()));
        // The toolbar returns to its idle state, with only edit and the header shown.
        binding.btnDeleteHistory.setVisibility(View.GONE);
        binding.btnEditHistory.setVisibility(View.VISIBLE);
        binding.btnCloseSelection.setVisibility(View.GONE);
        binding.txtSelected.setVisibility(View.GONE);
        binding.txtHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        Fragment fragment;
        super.onResume();
        // PageView is logged only while visible and only for positions 0 and 1.
        if (isVisible()) {
            if (binding.viewPager.getCurrentItem() == 0) {
                Log.e("__EVENT", "List");
                Bundle bundle = new Bundle();
                bundle.putString("Page", "List");
                analytics.logEvent("PageView", bundle);
            } else if (binding.viewPager.getCurrentItem() == 1) {
                Log.e("__EVENT", "History");
                Bundle bundle2 = new Bundle();
                bundle2.putString("Page", "History");
                analytics.logEvent("PageView", bundle2);
            }
        }
        try {
            // An entry missing from pagerAdapter.fragments or an index out of range throws, and
            // the catch below only prints it, so resume goes on.
            fragment = (Fragment) pagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
            // Each resume reloads the current tab: history for a HistoryFragment, the list for a
            // MyListFragment; any other fragment is left alone.
            if (fragment instanceof HistoryFragment) {
                ((HistoryFragment) fragment).loadHistory();
            } else if (fragment instanceof MyListFragment) {
                ((MyListFragment) fragment).refreshList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
