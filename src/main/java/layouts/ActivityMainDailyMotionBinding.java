/*
 * Holds four views of the daily-motion screen, set once by the constructor: the root, a
 * no-internet panel, a progress bar and a ViewPager2. getRoot returns the root, the same view as
 * the public field.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout/activity_main_daily_motion.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class ActivityMainDailyMotionBinding {
    public final RelativeLayout root;
    public final LinearLayout noInternetLayout;
    public final ProgressBar progressBar;
    public final ViewPager2 viewPager;

    public ActivityMainDailyMotionBinding(RelativeLayout root, LinearLayout noInternetLayout, ProgressBar progressBar, ViewPager2 viewPager, int layoutKind) {
        this.root = root;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
