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

import app.home.adapter.MovieCategoryAdapter;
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
import app.home.SearchFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.SavedHistoryFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;


import views.ViewFinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import utils.AppUtils;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public FirebaseAnalytics analytics;
    public ActivityMovieDashboardBinding binding;
    public final UpdateReceiverListener discoverReceiver = new UpdateReceiverListener(this, 6);
    public CategoryFragment adapter;
    public ArrayList items ;

    /**
     * Page numbers match the ViewPager2 positions used by onClick: 0 home, 1 reels, 2 history, 3
     * profile. Any other value returns without changing buttons, content or history visibility.
     */
    public static void updateTabState(HomeActivity activity, int page) {
        Bundle bundle;
        switch (page) {

            case 1:  // Reels
                Log.e("__EVENT", "Reel");

                bundle = new Bundle();
                bundle.putString("Page", "Reel");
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

            // Unknown pages leave the current tab state untouched.
            default:
                return;
        }

        // Hide history content for every page except history
        activity.binding.lineHistory.setVisibility(View.GONE);
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_movie_dashboard, null, false);
        int id = R.id.bottom_nav;
        // Each required child is looked up in turn and id is set to its resource id just before
        // the lookup, so a null at any level falls through to the single throw at the end with the
        // right name.
        LinearLayout bottomNav = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottom_nav);
        if (bottomNav != null) {
            id = R.id.btnHistory;
            ImageView buttonHistory = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnHistory);
            if (buttonHistory != null) {
                id = R.id.btnHome;
                ImageView buttonHome = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnHome);
                if (buttonHome != null) {
                    id = R.id.btnProfile;
                    ImageView buttonProfile = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnProfile);
                    if (buttonProfile != null) {
                        id = R.id.btnReels;
                        ImageView buttonReel = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnReels);
                        if (buttonReel != null) {
                            id = R.id.icon_container;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.icon_container);
                            if (linearLayout != null) {
                                id = R.id.layoutCurve;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.layoutCurve);
                                if (relativeLayout != null) {
                                    id = R.id.layoutDisableClick;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutDisableClick);
                                    if (linearLayout2 != null) {
                                        id = R.id.lineHistory;
                                        View view = ViewFinder.findChildViewById(inflate, R.id.lineHistory);
                                        if (view != null) {
                                            id = R.id.lineHome;
                                            View view2 = ViewFinder.findChildViewById(inflate, R.id.lineHome);
                                            if (view2 != null) {
                                                id = R.id.lineProfile;
                                                View curveHeader = ViewFinder.findChildViewById(inflate, R.id.lineProfile);
                                                if (curveHeader != null) {
                                                    id = R.id.lineReels;
                                                    View view3 = ViewFinder.findChildViewById(inflate, R.id.lineReels);
                                                    if (view3 != null) {
                                                        id = R.id.noInternetLayout;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.noInternetLayout);
                                                        if (linearLayout3 != null) {
                                                            id = R.id.tabCreatePost;
                                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.tabCreatePost);
                                                            if (imageView != null) {
                                                                id = R.id.tabHistory;
                                                                LinearLayout tabHistory = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.tabHistory);
                                                                if (tabHistory != null) {
                                                                    id = R.id.tabHome;
                                                                    LinearLayout tabHome = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.tabHome);
                                                                    if (tabHome != null) {
                                                                        id = R.id.tabProfile;
                                                                        LinearLayout tabProfile = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.tabProfile);
                                                                        if (tabProfile != null) {
                                                                            id = R.id.tabReels;
                                                                            LinearLayout tabReels = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.tabReels);
                                                                            if (tabReels != null) {
                                                                                id = R.id.vPager;
                                                                                ViewPager2 stackviewPager2 = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.vPager);
                                                                                if (stackviewPager2 != null) {
                                                                                    // The binding is built only when all views exist, so
                                                                                    // every binding field used elsewhere is non-null
                                                                                    // after onCreate returns normally.
                                                                                    this.binding = new ActivityMovieDashboardBinding((RelativeLayout) inflate, bottomNav,
                                                                                            buttonHistory, buttonHome, buttonProfile, buttonReel, linearLayout,
                                                                                            relativeLayout, linearLayout2, view, view2, curveHeader, view3,
                                                                                            linearLayout3, imageView, tabHistory, tabHome, tabProfile,
                                                                                            tabReels, stackviewPager2);
                                                                                    // The content view is set only after every required
                                                                                    // view was found; a missing view throws before
                                                                                    // anything is shown.
                                                                                    setContentView(inflate);
                                                                                    // Force light (not night) mode on every live delegate
                                                                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                                                                    this.analytics = FirebaseAnalytics.getInstance(this);
                                                                                    // The activity is stored in a static field, which
                                                                                    // keeps it reachable after it is destroyed until the
                                                                                    // field is overwritten.
                                                                                    AppClass.fragmentManager = this;
                                                                                    InternetConnectionBroadcast receiver = new InternetConnectionBroadcast(this, new ConnectionCallback(this, 25));
                                                                                    InternetConnectionBroadcast.register(this, receiver);
                                                                                    // Registered here and unregistered in onDestroy; the
                                                                                    // two calls must stay paired so the listener does
                                                                                    // not outlive the activity.
                                                                                    LocalBroadcastManager.getInstance(this).registerReceiver(discoverReceiver,new IntentFilter("discover_more"));
                                                                                    // Registered with this activity as lifecycle owner,
                                                                                    // so the back callback is removed automatically when
                                                                                    // the activity is destroyed.
                                                                                    getOnBackPressedDispatcher().addCallback(this, new HomeBackPressedCallback(1, this, true));
                                                                                    // The four tabs: home, reels, history, profile.
                                                                                    items = new ArrayList();
                                                                                    items.add(new CategoryFragment());
                                                                                    items.add(new HomeFragment());
                                                                                    items.add(new SavedHistoryFragment());
                                                                                    items.add(new ProfileFragment());
                                                                                    stackviewPager2.setAdapter(new ViewPagerAdapter(this, items, stackviewPager2));
                                                                                    stackviewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                                                                        @Override
                                                                                        public void onPageSelected(int position) {
                                                                                            updateTabState(HomeActivity.this, position);
                                                                                        }
                                                                                    });
                                                                                    tabHome.setOnClickListener(this);
                                                                                    tabReels.setOnClickListener(this);
                                                                                    imageView.setOnClickListener(this);
                                                                                    tabHistory.setOnClickListener(this);
                                                                                    tabProfile.setOnClickListener(this);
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
        // Reached only when a lookup above returned null; id then holds the resource id of the
        // first missing view, so the message names that view rather than a generic failure.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * The divider check reads the pager position after the move, so it reflects the page actually
     * shown.
     */
    public final void setCurrentPage(int pos) {
        ((ViewPager2) this.binding.vPager).setCurrentItem(pos);
       // Only the home page (position 0) shows the divider; every other page hides it.
       if (((ViewPager2) this.binding.vPager).getCurrentItem() == 0) {
           this.binding.lineHome.setVisibility(View.VISIBLE);
       }else{
           this.binding.lineHome.setVisibility(View.GONE);
       }



    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Asd", "oNresult ACTIVIT Main-" + requestCode);
        // Setting the pager to its own current item does not change the page; it runs only when
        // AppUtils.shouldRefresh reports that a refresh is wanted.
        if (AppUtils.shouldRefresh(this)) {
            ((ViewPager2) this.binding.vPager).setCurrentItem(((ViewPager2) this.binding.vPager).getCurrentItem());
        }
    }

    @Override
    public void onClick(View view) {
       int id = view.getId();
       if (id == R.id.tabHome) {
           setCurrentPage(0);

       } else if (id == R.id.tabReels) {
           setCurrentPage(1);

       } else if (id == R.id.tabCreatePost) {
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
        // This runs after every click, including clicks on views that match none of the ids above.
        try {
            MovieCategoryAdapter searchAdapter = SearchFragment.searchAdapter;
            if (searchAdapter != null) {
                 searchAdapter.getClass();
            }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try so a failed unregister does not interrupt activity teardown.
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
