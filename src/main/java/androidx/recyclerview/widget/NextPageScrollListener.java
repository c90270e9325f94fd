package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.ActionRunnable;
import app.home.FollowersFragment;
import app.home.FollowingFragment;
import app.home.MyMoviesFragment;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;

/**
 * Paging scroll listener by type; host is the screen it pages. Type 1: the category grid asks for
 * its next page near the end, unless a page is in flight (isRequesting) or the last one came
 * (isLoading).
 * Types 2 (a user's posts), 4 (followers) and 5 (following) ask for the next page
 * through ActionRunnable 2, 8 and 9 once the last row shows, unless a page is in flight or the last
 * one came. All of these also load after a layout (dy 0), so a first page that fits the screen is followed by
 * the next.
 */
public final class NextPageScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    public final Object host;

    public NextPageScrollListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (type == 2 || type == 4 || type == 5) {
            nextPage(recyclerView, dy);
            return;
        }
        // Types other than 1, 2, 4 and 5 do nothing.
        if (type != 1) return;
        CategoryWiseMovieActivity grid = (CategoryWiseMovieActivity) host;
        int childCount = grid.layoutManager.getChildCount();
        int itemCount = grid.layoutManager.getItemCount();
        // With null, the layout manager makes the array, one entry per span; first[0] is the first
        // span's position. E.g. 6 children, first[0] 14, 20 items: 6 + 14 = 20 asks.
        int[] first = grid.layoutManager.findFirstVisibleItemPositions(null);
        if (dy < 0 || grid.isRequesting || grid.isLoading || childCount + (first.length > 0 ? first[0] : 0) < itemCount) return;
        // The flag goes up before the page number, so a scroll during the request does not ask
        // twice.
        grid.isRequesting = true;
        grid.currentPage++;
        CategoryWiseMovieActivity.loadMovies(grid);
    }

    private void nextPage(RecyclerView recyclerView, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Asks only when the list cannot scroll further down; an empty list never asks.
        if (dy < 0 || manager == null || manager.getItemCount() == 0
                || recyclerView.canScrollVertically(1)) return;
        if (type == 2) {
            MyMoviesFragment fragment = (MyMoviesFragment) host;
            if (fragment.isLoading || fragment.isLastPage) return;
            fragment.isLoading = true;
            fragment.page++;
        } else if (type == 4) {
            FollowersFragment fragment = (FollowersFragment) host;
            if (fragment.isLoading || fragment.isLastPage) return;
            fragment.isLoading = true;
            fragment.pageIndex++;
        } else {
            FollowingFragment fragment = (FollowingFragment) host;
            if (fragment.isLoading || fragment.isLastPage) return;
            fragment.isLoading = true;
            fragment.page_no++;
        }
        // Posted rather than run here, so the request starts after this scroll callback returns.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, type == 2 ? 2 : type == 4 ? 8 : 9));
    }
}
