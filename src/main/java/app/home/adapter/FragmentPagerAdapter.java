/*
 * A pager adapter that keeps a transaction object over the fragment manager, built lazily, and
 * remembers the current primary fragment. Its a(Fragment) passes a fragment into that transaction
 * and drops it as primary if needed; b(ViewGroup) rejects a container that has no id.
 */
package app.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentPagerAdapter extends n4.a_2 {
    public boolean isNotInitialized;
    public final int behavior;
    public final androidx.fragment.app.x0_2 fragmentManager;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public Fragment currentPrimaryItem = null;

    public FragmentPagerAdapter(androidx.fragment.app.y0_2 fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
        this.behavior = behavior;
    }

    @Override
    public final void a(Fragment fragment) {
        if (this.currentTransaction == null) {
            androidx.fragment.app.x0_2 manager = this.fragmentManager;

            // Built on first use and reused by later calls for as long as the field stays set.
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }

        currentTransaction.j(fragment);
        // Forgets the fragment as primary if it was the current one, so currentPrimaryItem does
        // not keep pointing at it.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void b(ViewGroup container) {
        // -1 is View.NO_ID, so a container without an id fails at once with this message.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
