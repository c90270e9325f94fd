/*
 * Gathers the category-home layout's views into public final fields. Like
 * FragmentMyProfileBinding, it has no inflate or bind: the caller finds the fourteen views and
 * passes them to the constructor in order. getRoot returns the outer RelativeLayout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

/**
 * View binding of layout/fragment_category_home.
 */
public final class FragmentCategoryBinding {
    public final RelativeLayout rootView;
    public final ImageView imgSeeMoreArrow;
    public final ImageView imgSeeMoreArrowExclusive;
    public final LinearLayout btnFilter;
    public final LinearLayout layoutExclusive;
    public final LinearLayout llNodata;
    public final LinearLayout mImgSearch;
    public final NestedScrollView mSv;
    public final RecyclerViewPager mVideoSlider;
    public final ProgressBar progressLoad;
    public final ProgressBar progressLoadMore;
    public final RecyclerView recCategory;
    public final RecyclerView recExclusive;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores every argument unchecked. Several parameters share a type: two ImageView, four
     * LinearLayout, two ProgressBar and two RecyclerView. Argument order is the only thing that
     * keeps each field on the right view.
     */
    public FragmentCategoryBinding(RelativeLayout rootView, ImageView imgSeeMoreArrow, ImageView imgSeeMoreArrowExclusive, LinearLayout btnFilter, LinearLayout layoutExclusive, LinearLayout llNodata, LinearLayout mImgSearch, NestedScrollView mSv, RecyclerViewPager mVideoSlider, ProgressBar progressLoad, ProgressBar progressLoadMore, RecyclerView recCategory, RecyclerView recExclusive, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.imgSeeMoreArrow = imgSeeMoreArrow;
        this.imgSeeMoreArrowExclusive = imgSeeMoreArrowExclusive;
        this.btnFilter = btnFilter;
        this.layoutExclusive = layoutExclusive;
        this.llNodata = llNodata;
        this.mImgSearch = mImgSearch;
        this.mSv = mSv;
        this.mVideoSlider = mVideoSlider;
        this.progressLoad = progressLoad;
        this.progressLoadMore = progressLoadMore;
        this.recCategory = recCategory;
        this.recExclusive = recExclusive;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The root field here is named rootView rather than root, as in the other bindings; getRoot
     * gives callers the same access either way.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
