/*
 * Holds the views of the movie dashboard layout: a root RelativeLayout, the bottom navigation with
 * its tab containers, icons and line views, a no-internet panel, a create-post image and a
 * ViewPager2. Nothing here looks views up, so the code that builds it must find each view itself
 * and pass it in. The fields are final and set once by the constructor.
 */
package hb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout/activity_movie_dashboard.
 */
public final class ActivityMovieDashboardBinding {
    public final RelativeLayout root;
    public final LinearLayout bottomNav;
    public final ImageView btnHistory;
    public final ImageView btnHome;
    public final ImageView btnProfile;
    public final ImageView btnReels;
    public final LinearLayout iconContainer;
    public final RelativeLayout layoutCurve;
    public final LinearLayout layoutDisableClick;
    public final View lineHistory;
    public final View lineHome;
    public final View lineProfile;
    public final View lineReels;
    public final LinearLayout noInternetLayout;
    public final ImageView tabCreatePost;
    public final LinearLayout tabHistory;
    public final LinearLayout tabHome;
    public final LinearLayout tabProfile;
    public final LinearLayout tabReels;
    public final ViewPager2 vPager;

    /**
     * The arguments are positional and many share a type, such as the ImageViews and the
     * LinearLayouts, so two swapped arguments still compile but bind each field to the other's
     * view; keep the order of the field list.
     */
    public ActivityMovieDashboardBinding(RelativeLayout root, LinearLayout bottomNav, ImageView btnHistory, ImageView btnHome, ImageView btnProfile, ImageView btnReels, LinearLayout iconContainer, RelativeLayout layoutCurve, LinearLayout layoutDisableClick, View lineHistory, View lineHome, View lineProfile, View lineReels, LinearLayout noInternetLayout, ImageView tabCreatePost, LinearLayout tabHistory, LinearLayout tabHome, LinearLayout tabProfile, LinearLayout tabReels, ViewPager2 vPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.btnHistory = btnHistory;
        this.btnHome = btnHome;
        this.btnProfile = btnProfile;
        this.btnReels = btnReels;
        this.iconContainer = iconContainer;
        this.layoutCurve = layoutCurve;
        this.layoutDisableClick = layoutDisableClick;
        this.lineHistory = lineHistory;
        this.lineHome = lineHome;
        this.lineProfile = lineProfile;
        this.lineReels = lineReels;
        this.noInternetLayout = noInternetLayout;
        this.tabCreatePost = tabCreatePost;
        this.tabHistory = tabHistory;
        this.tabHome = tabHome;
        this.tabProfile = tabProfile;
        this.tabReels = tabReels;
        this.vPager = vPager;
    }

    /**
     * Returns the same RelativeLayout as the public root field.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
