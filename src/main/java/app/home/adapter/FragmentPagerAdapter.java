package app.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.home.FollowersFragment;
import app.home.FollowingFragment;

/**
 * A pager adapter that batches fragment removals into one lazily created transaction.
 */
public final class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public boolean isNotInitialized;
    public final int behavior;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public androidx.fragment.app.FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;

    public FragmentPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager2, int i) {
        super(fragmentManager2, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager2;
        this.behavior = i;
    }

    public final void a(Fragment fragment) {
        // One transaction collects every removal until it is committed.
        if (this.currentTransaction == null) {
            androidx.fragment.app.FragmentManager manager = this.fragmentManager;

            this.currentTransaction = manager.beginTransaction();
        }

        currentTransaction.detach(fragment);
        // Removing the current primary page clears the reference so it is not reused.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // A container without an id, shown as -1, is rejected because fragment state needs the id
        // to restore.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /** The followers / following tabs of UserFollowersActivity: page 0 the followers, 1 the followings. */
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FollowersFragment() : new FollowingFragment();
    }

    /** The tab count given at construction. */
    @Override
    public int getCount() {
        return behavior;
    }
}
