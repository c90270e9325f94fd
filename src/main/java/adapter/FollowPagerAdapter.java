/*
 * Supplies view pager pages: position 0 a new followers list, every other position a new following
 * list; the caller sets the page count.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.home.FollowersFragment;
import app.home.FollowingFragment;

/**
 * Pages of the followers screen: 0 the followers list, 1 the following list.
 */
public final class FollowPagerAdapter extends FragmentStatePagerAdapter {
    public final int count;

    public FollowPagerAdapter(FragmentManager manager, int count) {
        // Only the visible page's fragment is resumed; the others stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FollowersFragment() : new FollowingFragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}
