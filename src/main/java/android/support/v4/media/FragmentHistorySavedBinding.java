/*
 * Holds the views of the saved-history layout in final fields that the constructor sets once and
 * nothing reassigns.
 */
package android.support.v4.media;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/fragment_history_saved.
 */
public final class FragmentHistorySavedBinding {
    public final LinearLayout root;
    public final ImageView btnCloseSelection;
    public final ImageView btnDeleteHistory;
    public final ImageView btnEditHistory;
    public final TabLayout tabLayout;
    public final TextView txtHeader;
    public final TextView txtSelected;
    public final ViewPager2 viewPager;

    /**
     * Stores each view as given without any null check, so a view missing from the layout only
     * shows up as a null field when a caller touches it.
     */
    public FragmentHistorySavedBinding(LinearLayout root, ImageView btnCloseSelection, ImageView btnDeleteHistory, ImageView btnEditHistory, TabLayout tabLayout, TextView txtHeader, TextView txtSelected, ViewPager2 viewPager) {
        this.root = root;
        this.btnCloseSelection = btnCloseSelection;
        this.btnDeleteHistory = btnDeleteHistory;
        this.btnEditHistory = btnEditHistory;
        this.tabLayout = tabLayout;
        this.txtHeader = txtHeader;
        this.txtSelected = txtSelected;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same LinearLayout passed in as root, the top of the bound layout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
