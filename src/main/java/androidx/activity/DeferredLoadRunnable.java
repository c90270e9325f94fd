package androidx.activity;

import app.callbacks.CategoryMovieCallback;
import app.episode.ActionCallback;
import android.view.View;

import androidx.recyclerview.widget.MultiCallback;

import app.home.MyMoviesFragment;
import app.home.ProfileFragment;
import app.home.RefreshListener;
import app.home.SearchFragment;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;

import db.ApiClient;
import utils.AppUtils;

/**
 * Deferred work by type: 22 the category grid's first page once online (its reply shows the empty
 * state when there is nothing), 29 retries the search screen's browse list after reconnecting.
 * 25 loads the signed-in user's own profile once online (ProfileFragment), 26 loads the first page of a
 * user's posts once online (MyMoviesFragment). 27 (ReelsPageReceiver) and 28 (HomeFragment) fill the
 * reels pager when the shared player exists already.
 */
public final class DeferredLoadRunnable implements Runnable {
    public final Object owner;
    public final int type;

    public DeferredLoadRunnable(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        // Each type casts owner to a different class, so a runnable built with the wrong owner
        // throws ClassCastException when it runs.
        switch (type) {
            case 22: {
                CategoryWiseMovieActivity host = (CategoryWiseMovieActivity) ((ActionCallback) owner).target;
                // Without a signed-in user the guest token is sent, so the grid loads either way.
                String token = AppUtils.isLoggedIn(host) ? AppUtils.getUserToken(host) : AppUtils.getGuestToken(host);
                // currentPage is read when this runs, not when the runnable was made.
                ApiClient.getInstance().create().getCategoryMovies(host.currentPage, token, 2).enqueue(new CategoryMovieCallback(host, 1));
                return;
            }
            case 25: {
                ProfileFragment fragment = (ProfileFragment) ((ActionCallback) owner).target;
                // The progress shows before the request; MultiCallback 25 hides it on the reply
                // and on failure.
                ProfileFragment.binding.mProcess.setVisibility(View.VISIBLE);
                ApiClient.getInstance().create().getUserProfile(1, AppUtils.getUserToken(fragment.hostActivity), fragment.currentUserId, "2")
                        .enqueue(new MultiCallback(fragment, 25));
                return;
            }
            case 26: {
                MyMoviesFragment fragment = (MyMoviesFragment) ((ActionCallback) owner).target;
                // Page and last-page flag return to the start first; a last page reached earlier
                // would otherwise stop paging.
                fragment.page = 1;
                fragment.isLastPage = false;
                fragment.loadMovies(1);
                return;
            }
            case 27:
                // The shared player exists already: fill the reels pager again.
                ((app.home.ReelsPageReceiver) owner).reelsFragment.populateReels();
                return;
            case 28:
                // A new reels page found the shared player from an earlier activity: fill its pager.
                ((app.home.HomeFragment) owner).populateReels();
                return;
            case 29:
                SearchFragment.loadMoviesPage(((RefreshListener) owner).fragment);
                return;
            default:
                return;
        }
    }
}
