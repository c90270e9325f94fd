/*
 * Bundles the views of the category-wise movie screen in one object so code can reach them by
 * field. The public constructor takes every view already found and stores each as passed, doing no
 * lookup or null check, so a null argument stays null in its field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout/activity_category_wise_movie.
 */
public final class CategoryWiseMovieBinding {
    public final RelativeLayout root;
    public final LinearLayout adViewContainer;
    public final FrameLayout btnBack;
    public final LinearLayout layoutData;
    public final LinearLayout llBase;
    public final LinearLayout llNodata;
    public final LinearLayout noInternetLayout;
    public final ProgressBar progressLoadMore;
    public final RecyclerView rvGenreMovie;
    public final TextView txtProfile;

    public CategoryWiseMovieBinding(RelativeLayout root, LinearLayout adViewContainer, FrameLayout btnBack, LinearLayout layoutData, LinearLayout llBase, LinearLayout llNodata, LinearLayout noInternetLayout, ProgressBar progressLoadMore, RecyclerView rvGenreMovie, TextView txtProfile) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.btnBack = btnBack;
        this.layoutData = layoutData;
        this.llBase = llBase;
        this.llNodata = llNodata;
        this.noInternetLayout = noInternetLayout;
        this.progressLoadMore = progressLoadMore;
        this.rvGenreMovie = rvGenreMovie;
        this.txtProfile = txtProfile;
    }

    /**
     * Returns the root field unchanged; no view is created or looked up here.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
