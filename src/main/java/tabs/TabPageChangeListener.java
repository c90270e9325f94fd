package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab selection with the pager's swipes (the material tab layout's page listener).
 */
public final class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    /**
     * The listener only works once it is added to the pager as a page change listener.
     */
    public TabPageChangeListener(TabLayout tabLayout) {
        super(tabLayout);
    }
}
