package app.home.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.viewpager2.adapter.d_2;

import app.home.HistoryFragment;
import app.home.MyListFragment;

/**
 * Two-page pager: page 0 is MyListFragment, every other position HistoryFragment.
 */
public final class HomePagerAdapter extends d_2 {
    public final SparseArray fragments = new SparseArray();

    public HomePagerAdapter(f0_2 activity) {
        super(activity);
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public Fragment n(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new MyListFragment();
        } else {
            fragment = new HistoryFragment();
        }

        // Keeps each created fragment by position; a recreated page replaces the earlier entry.
        this.fragments.put(position, fragment);
        return fragment;
    }
}
