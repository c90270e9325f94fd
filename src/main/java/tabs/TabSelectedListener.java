/*
 * Links the followers screen's tab bar to its pager. A selected tab moves the pager to the tab's
 * position and is styled as selected, an unselected tab is styled back, and a reselected tab does
 * nothing.
 */
package tabs;

import com.eldetor.reelsshows.activity.UserFollowersActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab taps of the followers screen (type 1): the pager shows the chosen list and the tabs restyle.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final UserFollowersActivity activity;
    public final int type;

    public TabSelectedListener(UserFollowersActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager moves before the new tab is restyled.
        activity.viewPager.setCurrentItem(tab.getPosition());
        UserFollowersActivity.updateTabStyle(activity, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        UserFollowersActivity.updateTabStyle(activity, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
