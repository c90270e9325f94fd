/*
 * Shows a user's followers and following lists as two custom-styled tabs over a ViewPager.
 * onCreate logs a PageView analytics event and reads the "name" and "value" extras. It builds the
 * tabs with the starting one already styled and selected, then attaches the pager adapter, a
 * page-change listener built on the tab layout and a tab-selected listener. An
 * InternetConnectionBroadcast receiver registered in onCreate is unregistered in onDestroy.
 * updateTabStyle applies the selected or unselected text and gradient styling to any tab that has
 * a custom view.
 */
package com.eldetor.reelsshows.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapter.FollowPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import app.episode.ActionCallback;

import base.BackClickListener;
import androidx.appcompat.app.AppCompatActivity;

import tabs.TabPageChangeListener;
import tabs.TabSelectedListener;


public class UserFollowersActivity extends AppCompatActivity {

    public String userName;

    public TextView profileTitle;
    public FrameLayout backButton;
    public FirebaseAnalytics analytics;
    public InternetConnectionBroadcast internetReceiver;
    
    // Tab-related fields
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The array order fixes tab positions: index 0 is Followers and index 1 is Following, matching
     * the pager page chosen from "value".
     */
    public final String[] tabTitles = {"Followers", "Following"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_list);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        Log.e("__EVENT", "FollowersAndFollowingList");
        Bundle params = new Bundle();
        params.putString("Page", "FollowersAndFollowingList");
        analytics.logEvent("PageView", params);
        Intent intent = getIntent();
        userName = intent.getExtras().getString("name");
        // Initialize views
        backButton = findViewById(R.id.btnBack);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        profileTitle = findViewById(R.id.txtProfile);

        // Set profile title
        profileTitle.setText(!userName.equalsIgnoreCase("null") ? userName : "");
        int value = intent.getIntExtra("value", 0);
        // Setup tabs
        int currentTab = (value == 1) ? 0 : 1;
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            final String title = tabTitles[i];
            int position = i;
            boolean isSelected = (position == currentTab);

            // Create custom tab layout
            View customTab = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            TextView tabText = customTab.findViewById(R.id.tab_text);
            View grayUnderline = customTab.findViewById(R.id.tab_underline_gray);
            View gradientUnderline = customTab.findViewById(R.id.tab_underline_gradient);

            tabText.setText(title);
            
            // Set initial state
            tabText.setTextColor(getResources().getColor(isSelected ? android.R.color.white : android.R.color.darker_gray));
            tabText.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            grayUnderline.setVisibility(View.VISIBLE); // Always show gray underline
            gradientUnderline.setVisibility(isSelected ? View.VISIBLE : View.GONE); // Show gradient only when selected
            
            tab.setCustomView(customTab);
            if (tab.view != null) {
                // Makes the tab's view measure again with the custom view just set.
                tab.view.requestLayout();
            }
            // Passing the selected flag to addTab selects the starting tab as it is added,
            // matching the styling applied above.
            tabLayout.addTab(tab, position == currentTab);
        }

        // Setup ViewPager
        FollowPagerAdapter adapter = new FollowPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        if (value == 1) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }

        TabPageChangeListener pageChangeListener = new TabPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Make tabs stretch to fill the width
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
            layoutParams.width = 0;
            ((LinearLayout.LayoutParams) layoutParams).weight = 1;
            tabView.setLayoutParams(layoutParams);
        }

        // Handle tab selection with ViewPager
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));

        // Set up click listeners
        backButton.setOnClickListener(new BackClickListener(this, 8));

        internetReceiver = new InternetConnectionBroadcast(this, new ActionCallback(this, 8));
        InternetConnectionBroadcast.register(UserFollowersActivity.this, internetReceiver);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A NullPointerException while unregistering is logged instead of crashing teardown.
        try {
            InternetConnectionBroadcast.unregister(UserFollowersActivity.this, internetReceiver);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    // Helper method to update tab style
    public static void updateTabStyle(UserFollowersActivity activity, TabLayout.Tab tab, boolean isSelected) {
        // Leaves the gray underline alone, since onCreate makes it visible on every tab; tabs
        // without a custom view are ignored.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabText = customView.findViewById(R.id.tab_text);
            View gradientUnderline = customView.findViewById(R.id.tab_underline_gradient);

            tabText.setTextColor(activity.getResources().getColor(isSelected ? android.R.color.white : android.R.color.darker_gray));
            tabText.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            gradientUnderline.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }
}
