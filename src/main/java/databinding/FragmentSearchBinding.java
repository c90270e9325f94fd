/*
 * Groups the views of the search screen into final fields so code can use them directly. The
 * public constructor stores every argument as given, with no lookup or null check, so the caller
 * must pass views of the right layout in the right order; getRoot then hands back the outermost
 * one.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of layout/fragment_search.
 */
public final class FragmentSearchBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final FrameLayout btnSearch;
    public final EditText edtSearch;
    public final ImageView ivClose;
    public final LinearLayout llNoInternet;
    public final LinearLayout llNodata;
    public final ImageView mImgSearch;
    public final LinearLayout mLlToolBar;
    public final ProgressBar progressLoadMore;
    /**
     * Each of the two lists shows items only after it has its own adapter and layout manager set.
     */
    public final RecyclerView recHomeOne;
    public final RecyclerView recHomeSearch;
    public final RelativeLayout searchBar;
    /**
     * Two distinct SwipeRefreshLayout fields; each keeps its own refreshing state, so stopping one
     * leaves the other spinning.
     */
    public final SwipeRefreshLayout swipeContainer;
    public final SwipeRefreshLayout swipeContainerSearch;
    public final TextView tvNodata;

    public FragmentSearchBinding(LinearLayout root, ImageView btnBack, FrameLayout btnSearch, EditText edtSearch, ImageView ivClose, LinearLayout llNoInternet, LinearLayout llNodata, ImageView mImgSearch, LinearLayout mLlToolBar, ProgressBar progressLoadMore, RecyclerView recHomeOne, RecyclerView recHomeSearch, RelativeLayout searchBar, SwipeRefreshLayout swipeContainer, SwipeRefreshLayout swipeContainerSearch, TextView tvNodata) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.ivClose = ivClose;
        this.llNoInternet = llNoInternet;
        this.llNodata = llNodata;
        this.mImgSearch = mImgSearch;
        this.mLlToolBar = mLlToolBar;
        this.progressLoadMore = progressLoadMore;
        this.recHomeOne = recHomeOne;
        this.recHomeSearch = recHomeSearch;
        this.searchBar = searchBar;
        this.swipeContainer = swipeContainer;
        this.swipeContainerSearch = swipeContainerSearch;
        this.tvNodata = tvNodata;
    }

    /**
     * Returns the root passed in, unchanged.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
