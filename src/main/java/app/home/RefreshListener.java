/*
 * Handles pull-to-refresh and connectivity changes for the search screen. A refresh resets paging
 * to page 1 and, after 500 ms, re-runs the search for the current text through SearchRunnable. A
 * regained connection resumes the page load if isBusy is set, or else schedules a
 * DeferredLoadRunnable after 500 ms when the listing is empty.
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.ConnectivityListener;

import com.eldetor.reelsshows.R;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ConnectivityListener {
    public final SearchFragment fragment;

    public RefreshListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onRefresh() {
        Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.refresh_successfully), Toast.LENGTH_SHORT).show();
        fragment.page = 1;
        new Handler().postDelayed(new SearchRunnable(this.fragment, 1), 500);
        // The indicator is stopped right away, not when the delayed search answers.
        SearchFragment.binding.swipeContainerSearch.setRefreshing(false);
    }

    public final void onConnectivityChanged(boolean loadMore) {
        if (loadMore) {
            SearchFragment searchFragment = this.fragment;
            if (searchFragment.isBusy) {
                SearchFragment.loadMoviesPage(searchFragment);
                return;
            }

            if (searchFragment.searchItems != null && searchFragment.searchItems.size() == 0) {
                new Handler().postDelayed(new androidx.activity.DeferredLoadRunnable(this, 29), 500);
            }
        }
    }
}
