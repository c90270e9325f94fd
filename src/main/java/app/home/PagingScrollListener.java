/*
 * Pages SearchFragment's two lists. Any scroll-state change hides the keyboard, and a scroll that
 * reaches the end requests the next page. act 0 serves the search list through
 * searchLayoutManager, and any other act serves the browse list through staggeredLayoutManager.
 * Both paths share the fragment's isBusy flag and page counter: the listener sets isBusy,
 * increments page and posts an ActionRunnable on the main looper, while each list's paging-ended
 * flag stops further loads. Each load also switches which list and which swipe container is
 * visible.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionRunnable;
import utils.AppUtils;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 picks the search path; every other value picks the browse path.
     */
    public final int act;
    public final SearchFragment fragment;

    public PagingScrollListener(SearchFragment fragment, int act) {
        super();
        this.act = act;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (act) {
            case 0:
                // Both cases make the same call, so the keyboard hides on every state change,
                // including the change to idle.
                AppUtils.hideKeyboard(fragment.activity, SearchFragment.binding.edtSearch);
                return;
            default:
                AppUtils.hideKeyboard(fragment.activity, SearchFragment.binding.edtSearch);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (act) {
            case 0:
                // A load starts once visibleItemCount + firstVisibleItem reaches totalItemCount. For
                // example, 6 + 14 = 20 with totalItemCount 20 loads, while totalItemCount 21 waits.
                fragment.visibleItemCount = fragment.searchLayoutManager.getChildCount();
                fragment.totalItemCount = fragment.searchLayoutManager.getItemCount();
                // Returns one first-visible position per span; passing null makes the layout
                // manager allocate the array.
                int[] positions = fragment.searchLayoutManager.findFirstVisibleItemPositions(null);
                // Only the first entry is used. An empty array keeps the previous firstVisibleItem.
                if (positions.length > 0) {
                    fragment.firstVisibleItem = positions[0];
                }
                // isBusy blocks a second request until the current one finishes. searchPagingEnded
                // blocks it as well.
                if (fragment.isBusy || fragment.visibleItemCount + fragment.firstVisibleItem < fragment.totalItemCount || fragment.searchPagingEnded) {
                    return;
                }
                // Set before posting, so scroll events that arrive before the load runs cannot
                // start a second one.
                fragment.isBusy = true;
                // page is incremented before the posted load runs, so that load sees the new page
                // number.
                fragment.page++;
                SearchFragment.binding.recHomeOne.setVisibility(View.GONE);
                SearchFragment.binding.recHomeSearch.setVisibility(View.VISIBLE);
                SearchFragment.binding.swipeContainerSearch.setVisibility(View.VISIBLE);
                SearchFragment.binding.swipeContainer.setVisibility(View.GONE);
                // A delay of 0 still queues the runnable behind the current main-thread message
                // instead of running it inline.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 6), 0);
                return;
            default:
                int childCount = fragment.staggeredLayoutManager.getChildCount();
                int itemCount = fragment.staggeredLayoutManager.getItemCount();
                int[] firstPositions = fragment.staggeredLayoutManager.findFirstVisibleItemPositions(null);
                // Unlike the search path, an empty array counts here as position 0 rather than
                // keeping an earlier value.
                int firstVisible = firstPositions.length > 0 ? firstPositions[0] : 0;
                // dy is the vertical scroll delta, so only downward scrolls load. For example,
                // 5 + 15 = 20 with itemCount 20 and dy 12 loads; a dy of 0 does not.
                if ((fragment.isBusy || childCount + firstVisible < itemCount) || dy <= 0 || fragment.browsePagingEnded) {
                    return;
                }
                fragment.isBusy = true;
                fragment.page++;
                // A browse load shows the browse list and its swipe container and hides the search
                // ones, the reverse of the search path.
                SearchFragment.binding.recHomeOne.setVisibility(View.VISIBLE);
                SearchFragment.binding.recHomeSearch.setVisibility(View.GONE);
                SearchFragment.binding.swipeContainerSearch.setVisibility(View.GONE);
                SearchFragment.binding.swipeContainer.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
                return;
        }
    }
}
