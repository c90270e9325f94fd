/*
 * Supplies tab titles to a TabLayoutMediator, which calls onConfigureTab once per pager page with
 * that page's index.
 */
package config;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.eldetor.reelsshows.R;

/**
 * Names the tabs of a TabLayoutMediator. Type 29: SavedHistoryFragment's pager, page 0 My List, page 1 History.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int type;

    public TabConfigurator(int type) {
        this.type = type;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Every type, 29 or any other, takes the same branch; any position other than 0, such as 1
        // or 2, gets the History title.
        switch (type) {
            case 29:
            default:
                int title = position == 0 ? R.string.tab_my_list : R.string.tab_history;
                tab.setText(title);
        }
    }
}
