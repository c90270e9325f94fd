package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ActionRunnable;
import utils.AppUtils;

/**
 * act 0 pages search results and any other value pages the main feed. Every scroll-state change
 * hides the keyboard.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final int act;
    public final SearchFragment fragment;

    public PagingScrollListener(SearchFragment fragment, int act) {
        super();
        this.act = act;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (act) {
            case 0:
                AppUtils.hideKeyboard(fragment.activity, SearchFragment.binding.edtSearch);
                return;
            default:
                AppUtils.hideKeyboard(fragment.activity, SearchFragment.binding.edtSearch);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int frg, int pack2) {
        switch (act) {
            case 0:
                // A load starts once lastPage + pageCount reaches maxPage. For example, 6 + 14 =
                // 20 with maxPage 20 loads, while maxPage 21 waits.
                fragment.lastPage = fragment.searchLayoutManager.getChildCount();
                fragment.maxPage = fragment.searchLayoutManager.getItemCount();
                int[] pack = fragment.searchLayoutManager.findFirstVisibleItemPositions(null);
                // Only the first entry is used. An empty array keeps the previous pageCount.
                if (pack.length > 0) {
                    fragment.pageCount = pack[0];
                }
                // isBusy blocks a second request until the current one finishes. isLoadingMore
                // blocks it as well.
                if (fragment.isBusy || fragment.lastPage + fragment.pageCount < fragment.maxPage || fragment.isLoadingMore) {
                    return;
                }
                // Set before posting, so the next scroll callback already sees it.
                fragment.isBusy = true;
                fragment.page++;
                ((RecyclerView) SearchFragment.binding.recHomeOne).setVisibility(View.GONE);
                ((RecyclerView) SearchFragment.binding.recHomeSearch).setVisibility(View.VISIBLE);
                ((SwipeRefreshLayout) SearchFragment.binding.swipeContainerSearch).setVisibility(View.VISIBLE);
                ((SwipeRefreshLayout) SearchFragment.binding.swipeContainer).setVisibility(View.GONE);
                // Even with a 0 delay, the load runs as a later main-thread message after this
                // callback returns.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 6), 0);
                return;
            default:
                int childCount = fragment.staggeredLayoutManager.getChildCount();
                int itemCount = fragment.staggeredLayoutManager.getItemCount();
                int[] firstPositions = fragment.staggeredLayoutManager.findFirstVisibleItemPositions(null);
                // An empty array counts as position 0.
                int firstVisible = firstPositions.length > 0 ? firstPositions[0] : 0;
                // pack2 is the vertical scroll delta, so only downward scrolls load. For example,
                // 5 + 15 = 20 with itemCount 20 and pack2 12 loads; a pack2 of 0 does not.
                if ((fragment.isBusy || childCount + firstVisible < itemCount) || pack2 <= 0 || fragment.isRefreshing) {
                    return;
                }
                fragment.isBusy = true;
                fragment.page++;
                ((RecyclerView) SearchFragment.binding.recHomeOne).setVisibility(View.VISIBLE);
                ((RecyclerView) SearchFragment.binding.recHomeSearch).setVisibility(View.GONE);
                ((SwipeRefreshLayout) SearchFragment.binding.swipeContainerSearch).setVisibility(View.GONE);
                ((SwipeRefreshLayout) SearchFragment.binding.swipeContainer).setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
                return;
        }
    }
}
