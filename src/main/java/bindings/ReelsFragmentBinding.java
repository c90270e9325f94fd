package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout/fragment_reels.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class ReelsFragmentBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final ViewPager2 viewPager;

    /**
     * The views are handed in already found. layoutKind is dropped.
     */
    public ReelsFragmentBinding(RelativeLayout root, ProgressBar progressBar, ViewPager2 viewPager, int layoutKind) {
        this.root = root;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
