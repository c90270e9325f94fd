/*
 * Supplies the two home pages to a ViewPager2: position 0 creates a MyListFragment and every other
 * position a HistoryFragment. Each created fragment is also recorded in fragments under its
 * position, replacing any earlier entry for that slot.
 */
package app.home.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HistoryFragment;
import app.home.MyListFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final SparseArray fragments = new SparseArray();

    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, so createFragment only receives positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new MyListFragment();
        } else {
            fragment = new HistoryFragment();
        }

        this.fragments.put(position, fragment);
        return fragment;
    }
}
