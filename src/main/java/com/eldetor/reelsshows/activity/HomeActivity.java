/*
 * Hosts a four-page ViewPager2 behind a custom bottom bar and keeps the bar's icons and indicator
 * lines in step with the page on screen. onCreate inflates the layout, checks that each required
 * child view exists, builds the binding, and then fills the pager with four fragments. It also
 * registers broadcast receivers, a back-press callback and a page-change callback. Tab clicks go
 * through setCurrentPage to the pager, and the pager's onPageSelected calls updateTabState, which
 * swaps the icons, toggles the line views and, for pages 0, 1 and 3, logs a PageView analytics
 * event. The create-post tab opens another activity instead of changing page.
 */
package com.eldetor.reelsshows.activity;

import a5.ConnectionCallback;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.HomeBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.home.adapter.ViewPagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import e.UpdateReceiverListener;

import hb.ActivityMovieDashboardBinding;

import app.home.CategoryFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.SavedHistoryFragment;

import java.util.ArrayList;


import views.ViewFinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import utils.AppUtils;

/**
 * One click listener serves all five bottom-bar tabs; onClick tells them apart by view id.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before any tab listener or page callback is attached, because
     * updateTabState and onClick call logEvent on it without a null check.
     */
    public FirebaseAnalytics analytics;
    /**
     * Built once in onCreate, and only after all nineteen looked-up views are found; every other
     * method reaches views through it.
     */
    public ActivityMovieDashboardBinding binding;
    /**
     * Created with the instance so it exists before onCreate runs. It is registered for the
     * "discover_more" action in onCreate and unregistered in onDestroy, and being final guarantees
     * that the object unregistered is the one that was registered.
     */
    public final UpdateReceiverListener discoverReceiver = new UpdateReceiverListener(this, 6);
    public CategoryFragment categoryFragment;
    /**
     * A fragment's index in this list is its pager position, so the order must match the case
     * numbers in updateTabState and the indices passed in onClick.
     */
    public ArrayList items ;

    /**
     * Static, so the activity comes in as a parameter. Positions 0 to 3 map to Home, Reels,
     * History and Profile. For example, position 3 sets the profile icon to selected and the other
     * three to unselected, shows lineProfile, hides lineHome and lineReels, then breaks out to
     * hide lineHistory.
     */
    public static void updateTabState(HomeActivity activity, int page) {
        Bundle bundle;
        switch (page) {

            case 1:  // Reels
                // The Log.e line traces the event under the "__EVENT" tag, and the bundle's "Page"
                // key carries the same label to the analytics event.
                Log.e("__EVENT", "Reel");

                bundle = new Bundle();
                bundle.putString("Page", "Reel");
                // Relies on analytics having been set in onCreate; a call before that would throw.
                activity.analytics.logEvent("PageView", bundle);

                // Update buttons
                activity.binding.btnHome.setImageResource(R.drawable.ic_home_unselect);
                activity.binding.btnReels.setImageResource(R.drawable.ic_tab_reel_select);
                activity.binding.btnProfile.setImageResource(R.drawable.ic_profile_unselect);
                activity.binding.btnHistory.setImageResource(R.drawable.ic_history_unselect);

                // Update content views
                activity.binding.lineHome.setVisibility(View.GONE);
                activity.binding.lineReels.setVisibility(View.VISIBLE);
                activity.binding.lineProfile.setVisibility(View.GONE);
                break;

            // History logs no PageView event and returns early, because it must keep
            // lineHistory visible instead of hiding it at the end.
            case 2:  // History
                activity.binding.btnHome.setImageResource(R.drawable.ic_home_unselect);
                activity.binding.btnReels.setImageResource(R.drawable.ic_tab_reel_unselected);
                activity.binding.btnHistory.setImageResource(R.drawable.ic_history_select);
                activity.binding.btnProfile.setImageResource(R.drawable.ic_profile_unselect);

                // Update content views
                activity.binding.lineHome.setVisibility(View.GONE);
                activity.binding.lineReels.setVisibility(View.GONE);
                activity.binding.lineProfile.setVisibility(View.GONE);
                activity.binding.lineHistory.setVisibility(View.VISIBLE);
                return;

            case 3:  // Profile
                Log.e("__EVENT", "Profile");

                bundle = new Bundle();
                bundle.putString("Page", "Profile");
                activity.analytics.logEvent("PageView", bundle);

                // Update buttons
                activity.binding.btnHome.setImageResource(R.drawable.ic_home_unselect);
                activity.binding.btnReels.setImageResource(R.drawable.ic_tab_reel_unselected);
                activity.binding.btnHistory.setImageResource(R.drawable.ic_history_unselect);
                activity.binding.btnProfile.setImageResource(R.drawable.ic_profile_select);

                // Update content views
                activity.binding.lineHome.setVisibility(View.GONE);
                activity.binding.lineReels.setVisibility(View.GONE);
                activity.binding.lineProfile.setVisibility(View.VISIBLE);
                break;

            // Page 0 is labelled Home here, although the list built in onCreate puts
            // CategoryFragment at index 0.
            case 0:  // Home
                Log.e("__EVENT", "Home");

                bundle = new Bundle();
                bundle.putString("Page", "Home");
                activity.analytics.logEvent("PageView", bundle);

                // Update buttons
                activity.binding.btnHome.setImageResource(R.drawable.ic_home_select);
                activity.binding.btnReels.setImageResource(R.drawable.ic_tab_reel_unselected);
                activity.binding.btnProfile.setImageResource(R.drawable.ic_profile_unselect);
                activity.binding.btnHistory.setImageResource(R.drawable.ic_history_unselect);

                // Update content views
                activity.binding.lineHome.setVisibility(View.VISIBLE);
                activity.binding.lineReels.setVisibility(View.GONE);
                activity.binding.lineProfile.setVisibility(View.GONE);
                break;

            // Positions outside 0 to 3 leave every icon and line unchanged and log nothing.
            default:
                return;
        }

        // Hide history content for every page except history
        activity.binding.lineHistory.setVisibility(View.GONE);
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent and not attached, then set as the content view
        // below. The root must be a RelativeLayout because the binding constructor casts it.
        View root = getLayoutInflater().inflate(R.layout.activity_movie_dashboard, null, false);
        // id always holds the view being looked up, so the throw at the end names the first view
        // that was missing.
        int id = R.id.bottom_nav;
        // Each lookup is nested inside the previous one's null check, so any missing view skips
        // straight to the throw without building the binding.
        LinearLayout bottomNav = ViewFinder.findChildViewById(root, R.id.bottom_nav);
        if (bottomNav != null) {
            id = R.id.btnHistory;
            ImageView btnHistory = ViewFinder.findChildViewById(root, R.id.btnHistory);
            if (btnHistory != null) {
                id = R.id.btnHome;
                ImageView btnHome = ViewFinder.findChildViewById(root, R.id.btnHome);
                if (btnHome != null) {
                    id = R.id.btnProfile;
                    ImageView btnProfile = ViewFinder.findChildViewById(root, R.id.btnProfile);
                    if (btnProfile != null) {
                        id = R.id.btnReels;
                        ImageView btnReels = ViewFinder.findChildViewById(root, R.id.btnReels);
                        if (btnReels != null) {
                            id = R.id.icon_container;
                            LinearLayout iconContainer = ViewFinder.findChildViewById(root, R.id.icon_container);
                            if (iconContainer != null) {
                                id = R.id.layoutCurve;
                                RelativeLayout layoutCurve = ViewFinder.findChildViewById(root, R.id.layoutCurve);
                                if (layoutCurve != null) {
                                    id = R.id.layoutDisableClick;
                                    LinearLayout layoutDisableClick = ViewFinder.findChildViewById(root, R.id.layoutDisableClick);
                                    if (layoutDisableClick != null) {
                                        id = R.id.lineHistory;
                                        View lineHistory = ViewFinder.findChildViewById(root, R.id.lineHistory);
                                        if (lineHistory != null) {
                                            id = R.id.lineHome;
                                            View lineHome = ViewFinder.findChildViewById(root, R.id.lineHome);
                                            if (lineHome != null) {
                                                id = R.id.lineProfile;
                                                View lineProfile = ViewFinder.findChildViewById(root, R.id.lineProfile);
                                                if (lineProfile != null) {
                                                    id = R.id.lineReels;
                                                    View lineReels = ViewFinder.findChildViewById(root, R.id.lineReels);
                                                    if (lineReels != null) {
                                                        id = R.id.noInternetLayout;
                                                        LinearLayout noInternetLayout = ViewFinder.findChildViewById(root, R.id.noInternetLayout);
                                                        if (noInternetLayout != null) {
                                                            id = R.id.tabCreatePost;
                                                            ImageView tabCreatePost = ViewFinder.findChildViewById(root, R.id.tabCreatePost);
                                                            if (tabCreatePost != null) {
                                                                id = R.id.tabHistory;
                                                                LinearLayout tabHistory = ViewFinder.findChildViewById(root, R.id.tabHistory);
                                                                if (tabHistory != null) {
                                                                    id = R.id.tabHome;
                                                                    LinearLayout tabHome = ViewFinder.findChildViewById(root, R.id.tabHome);
                                                                    if (tabHome != null) {
                                                                        id = R.id.tabProfile;
                                                                        LinearLayout tabProfile = ViewFinder.findChildViewById(root, R.id.tabProfile);
                                                                        if (tabProfile != null) {
                                                                            id = R.id.tabReels;
                                                                            LinearLayout tabReels = ViewFinder.findChildViewById(root, R.id.tabReels);
                                                                            if (tabReels != null) {
                                                                                id = R.id.vPager;
                                                                                ViewPager2 viewPager = ViewFinder.findChildViewById(root, R.id.vPager);
                                                                                if (viewPager != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // The argument order must match the binding
                                                                                    // constructor.
                                                                                    this.binding = new ActivityMovieDashboardBinding((RelativeLayout) root, bottomNav,
                                                                                            btnHistory, btnHome, btnProfile, btnReels, iconContainer,
                                                                                            layoutCurve, layoutDisableClick, lineHistory, lineHome, lineProfile, lineReels,
                                                                                            noInternetLayout, tabCreatePost, tabHistory, tabHome, tabProfile,
                                                                                            tabReels, viewPager);
                                                                                    // The content view is set only after the binding
                                                                                    // exists, so nothing below ever sees a half-built
                                                                                    // UI.
                                                                                    setContentView(root);
                                                                                    // Force light (not night) mode on every live delegate
                                                                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                                                                    this.analytics = FirebaseAnalytics.getInstance(this);
                                                                                    // A static reference lets other code reach this
                                                                                    // activity; each new onCreate replaces it.
                                                                                    AppClass.homeActivity = this;
                                                                                    // The connection receiver gets a callback bound to
                                                                                    // this activity, and registration is left to the
                                                                                    // receiver's static register method.
                                                                                    InternetConnectionBroadcast receiver = new InternetConnectionBroadcast(this, new ConnectionCallback(this, 25));
                                                                                    InternetConnectionBroadcast.register(this, receiver);
                                                                                    // Matched by unregisterReceiver in onDestroy; it
                                                                                    // listens only to local broadcasts for the
                                                                                    // "discover_more" action.
                                                                                    LocalBroadcastManager.getInstance(this).registerReceiver(discoverReceiver,new IntentFilter("discover_more"));
                                                                                    // Passing the activity as lifecycle owner makes the
                                                                                    // callback run only while the activity is at least
                                                                                    // started, and removes it when the activity is
                                                                                    // destroyed.
                                                                                    getOnBackPressedDispatcher().addCallback(this, new HomeBackPressedCallback(1, this, true));
                                                                                    // The four tabs: home, reels, history, profile.
                                                                                    items = new ArrayList();
                                                                                    items.add(new CategoryFragment());
                                                                                    items.add(new HomeFragment());
                                                                                    items.add(new SavedHistoryFragment());
                                                                                    items.add(new ProfileFragment());
                                                                                    // The adapter gets the same list, so list order
                                                                                    // fixes which fragment sits at each pager position.
                                                                                    viewPager.setAdapter(new ViewPagerAdapter(this, items, viewPager));
                                                                                    // Registered after the adapter is set. Every
                                                                                    // selection, whether from a swipe or from
                                                                                    // setCurrentItem, runs updateTabState, which is how
                                                                                    // icons follow the page.
                                                                                    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                                                                        @Override
                                                                                        public void onPageSelected(int position) {
                                                                                            updateTabState(HomeActivity.this, position);
                                                                                        }
                                                                                    });
                                                                                    tabHome.setOnClickListener(this);
                                                                                    tabReels.setOnClickListener(this);
                                                                                    tabCreatePost.setOnClickListener(this);
                                                                                    tabHistory.setOnClickListener(this);
                                                                                    tabProfile.setOnClickListener(this);
                                                                                    // Returning here skips the throw that follows the
                                                                                    // nested checks.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the form package:id/name. For example, if btnHome were absent, id
        // would still hold R.id.btnHome and the message would end in ":id/btnHome".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Moves the pager to pos; the icon and line updates come from onPageSelected calling
     * updateTabState. For example, pos 2 leads to the history icon being selected and lineHistory
     * shown.
     */
    public final void setCurrentPage(int pos) {
        this.binding.vPager.setCurrentItem(pos);
       // The index is read back from the pager rather than taken from pos. Position 0 shows
       // lineHome and any other position hides it, matching what updateTabState sets for these
       // pages.
       if (this.binding.vPager.getCurrentItem() == 0) {
           this.binding.lineHome.setVisibility(View.VISIBLE);
       }else{
           this.binding.lineHome.setVisibility(View.GONE);
       }



    }

    /**
     * Acts only when AppUtils.shouldRefresh returns true, and then passes the pager its own
     * current index, so the visible tab does not change. requestCode is only logged and chooses
     * nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Asd", "oNresult ACTIVIT Main-" + requestCode);
        if (AppUtils.shouldRefresh(this)) {
            this.binding.vPager.setCurrentItem(this.binding.vPager.getCurrentItem());
        }
    }

    @Override
    public void onClick(View view) {
       // Tab ids map to the same indices that updateTabState handles: home 0, reels 1, history 2,
       // profile 3.
       int id = view.getId();
       if (id == R.id.tabHome) {
           setCurrentPage(0);

       } else if (id == R.id.tabReels) {
           setCurrentPage(1);

       } else if (id == R.id.tabCreatePost) {
           // Create post never touches the pager. It logs its own PageView label, then launches
           // UploadPostActivity, leaving the current tab and its icons as they were.
           Log.e("__EVENT", "Upload Post");
           Bundle bundle = new Bundle();
           bundle.putString("Page", "Upload Post");
           analytics.logEvent("PageView", bundle);
           startActivity(new Intent(this, UploadPostActivity.class));

       } else if (id == R.id.tabHistory) {
           setCurrentPage(2);

       } else if (id == R.id.tabProfile) {
           setCurrentPage(3);
       }
    }

    /**
     * Unregistering is wrapped in try/catch, so a failure there only prints a stack trace and the
     * rest of teardown goes on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.discoverReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

}
