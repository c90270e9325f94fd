package androidx.activity;

import app.callbacks.CategoryMovieCallback;
import app.episode.ActionCallback;
import app.home.RefreshListener;
import app.home.SearchFragment;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;

import db.ApiClient;
import utils.AppUtils;

/**
 * Deferred work by type: 22 the category grid's first page once online (its reply shows the empty
 * state when there is nothing), 29 retries the search screen's browse list after reconnecting.
 */
public final class i_2 implements Runnable {
    public final Object owner;
    public final int type;

    public i_2(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 22: {
                CategoryWiseMovieActivity host = (CategoryWiseMovieActivity) ((ActionCallback) owner).target;
                String token = AppUtils.isLoggedIn(host) ? AppUtils.getUserToken(host) : AppUtils.getGuestToken(host);
                ApiClient.getInstance().create().getCategoryMovies(host.currentPage, token, 2).enqueue(new CategoryMovieCallback(host, 1));
                return;
            }
            case 27:
                // The shared player exists already: fill the reels pager again.
                ((app.home.ReelsPageReceiver) owner).reelsFragment.populateReels();
                return;
            case 29:
                SearchFragment.loadMoviesPage(((RefreshListener) owner).fragment);
                return;
            default:
                return;
        }
    }
}
