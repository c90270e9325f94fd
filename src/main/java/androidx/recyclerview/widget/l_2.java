package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.ActionRunnable;
import app.home.FollowersFragment;
import app.home.FollowingFragment;
import app.home.MyMoviesFragment;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;

/**
 * Paging scroll listener by type; b is the screen it pages. Type 1: the category grid asks for
 * its next page near the end, unless a page is in flight (isRequesting) or the last one came
 * (isLoading).
 * Types 2 (a user's posts), 4 (followers) and 5 (following) ask for the next page
 * through ActionRunnable 2, 8 and 9 once the last row shows, unless a page is in flight or the last
 * one came. All of these also load after a layout (dy 0), so a first page that fits the screen is followed by
 * the next.
 */
public final class l_2 extends RecyclerView.OnScrollListener {
    public final int a;
    public final Object b;

    public l_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (a == 2 || a == 4 || a == 5) {
            nextPage(recyclerView, dy);
            return;
        }
        if (a != 1) return;
        CategoryWiseMovieActivity host = (CategoryWiseMovieActivity) b;
        int childCount = host.layoutManager.getChildCount();
        int itemCount = host.layoutManager.getItemCount();
        int[] first = host.layoutManager.findFirstVisibleItemPositions(null);
        if (dy < 0 || host.isRequesting || host.isLoading || childCount + (first.length > 0 ? first[0] : 0) < itemCount) return;
        host.isRequesting = true;
        host.currentPage++;
        CategoryWiseMovieActivity.loadMovies(host);
    }

    private void nextPage(RecyclerView recyclerView, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy < 0 || manager == null || manager.getItemCount() == 0
                || recyclerView.canScrollVertically(1)) return;
        if (a == 2) {
            MyMoviesFragment fragment = (MyMoviesFragment) b;
            if (fragment.isLoading || fragment.isLastPage) return;
            fragment.isLoading = true;
            fragment.page++;
        } else if (a == 4) {
            FollowersFragment fragment = (FollowersFragment) b;
            if (fragment.isLoading || fragment.isLastPage) return;
            fragment.isLoading = true;
            fragment.pageIndex++;
        } else {
            FollowingFragment fragment = (FollowingFragment) b;
            if (fragment.isLoading || fragment.isLastPage) return;
            fragment.isLoading = true;
            fragment.page_no++;
        }
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, a == 2 ? 2 : a == 4 ? 8 : 9));
    }
}
