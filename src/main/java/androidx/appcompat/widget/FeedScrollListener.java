package androidx.appcompat.widget;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CategoryFragment;
import app.home.LoadMoreScrollListener;

/**
 * The home feed's scroll view: its grid lies inside it and never scrolls by itself, so reaching
 * the bottom hands the grid's paging check the idle state.
 */
public final class FeedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CategoryFragment fragment;

    public FeedScrollListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only a downward scroll that reaches the bottom counts: scrollY at least child height
        // minus view height, e.g. 2400 - 1800 = 600.
        if (scrollY > oldScrollY && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            RecyclerView grid = CategoryFragment.binding.recCategory;
            // A fresh LoadMoreScrollListener is made on every call, so nothing it keeps carries
            // over.
            new LoadMoreScrollListener(fragment, (GridLayoutManager) grid.getLayoutManager()).onScrollStateChanged(grid, RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
