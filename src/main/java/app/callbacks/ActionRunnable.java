/*
 * Runs one of ten deferred actions chosen by an integer type, so one Runnable class can be posted
 * to a Handler or view for several screens. Each branch casts obj to the class that branch
 * expects, so type and obj must be paired: type 0 takes an UpdateProfileCallback, 1 a
 * LoadMoreScrollListener, 3 a MyMoviesFragment, 5 a SearchFragment, 6 and 7 a
 * PagingScrollListener, and the rest a NextPageScrollListener. The paging branches read the
 * fragment's current page field and pass the network reply to a callback object that updates that
 * fragment.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import db.ApiClient;
import app.home.CategoryFragment;
import app.home.HomeDataCallback;
import app.home.FollowersCallback;
import app.home.FollowersFragment;
import app.home.FollowingFragment;
import app.home.FollowingResponseCallback;
import app.home.LoadMoreScrollListener;
import app.home.MyMoviesFragment;
import app.home.SearchFragment;
import app.home.PagingScrollListener;
import utils.AppUtils;

/**
 * Both fields are set once and never change; a mismatched type and obj fails with a
 * ClassCastException when run() executes, not at construction.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object obj;

    public ActionRunnable(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final void run() {
        // Types 0 to 8 have their own branches; any other value, such as 9, falls to default and
        // loads the following list.
        switch (this.type) {
            case 0: {
                UpdateProfileCallback callback = (UpdateProfileCallback) this.obj;
                Intent intent = new Intent();
                Activity activity = callback.activity;
                // Gives the caller an empty result intent with result code 4433 before closing;
                // UpdateProfileCallback posts this 200 ms after saving the user data.
                activity.setResult(4433, intent);
                activity.finish();
                return;
            }
            case 1: {
                LoadMoreScrollListener listener = (LoadMoreScrollListener) this.obj;
                CategoryFragment categoryFragment = listener.owner;
                // Shows the load-more spinner before the request; binding and activity are read
                // through the class, while page comes from this fragment instance.
                CategoryFragment.binding.progressLoadMore.setVisibility(View.VISIBLE);
                // A logged-in user's token is sent, otherwise the default token, so paging also
                // works signed out.
                String authToken = AppUtils.isLoggedIn(CategoryFragment.activity) ? AppUtils.getUserToken(CategoryFragment.activity) : AppUtils.getDefaultToken(CategoryFragment.activity);
                // HomeDataCallback type 0 receives the reply for this page.
                ApiClient.getInstance().getService().getMovies(categoryFragment.page, authToken, 2)
                        .enqueue(new HomeDataCallback(categoryFragment, 0));
                return;
            }
            case 2: {
                // For types 2, 4, 8 and default, obj is a NextPageScrollListener whose host field holds the fragment.
                MyMoviesFragment myMoviesFragment = (MyMoviesFragment) ((androidx.recyclerview.widget.NextPageScrollListener) this.obj).host;
                // Reloads at whatever page the fragment currently holds; this branch does not
                // change page itself.
                myMoviesFragment.loadMovies(myMoviesFragment.page);
                return;
            }
            case 3: {
                MyMoviesFragment myMoviesFragment = (MyMoviesFragment) this.obj;
                myMoviesFragment.loadMovies(myMoviesFragment.page);
                return;
            }
            case 4: {
                MyMoviesFragment myMoviesFragment = (MyMoviesFragment) ((androidx.recyclerview.widget.NextPageScrollListener) this.obj).host;
                myMoviesFragment.loadMovies(myMoviesFragment.page);
                return;
            }
            case 5: {
                Fragment searchFragment = (SearchFragment) this.obj;
                InputMethodManager inputMethodManager = (InputMethodManager) searchFragment.requireContext()
                        .getSystemService("input_method");
                // getSystemService can return null, so the keyboard is only requested when a
                // manager exists; flag 1 is SHOW_IMPLICIT.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(SearchFragment.binding.edtSearch, 1);
                }
                return;
            }
            case 6:
                // Types 6 and 7 pass the fragment held by the PagingScrollListener to static
                // SearchFragment helpers.
                SearchFragment.searchWithText(((PagingScrollListener) this.obj).fragment);
                return;
            case 7:
                SearchFragment.loadMoviesPage(((PagingScrollListener) this.obj).fragment);
                return;
            case 8: {
                FollowersFragment followersFragment = (FollowersFragment) ((androidx.recyclerview.widget.NextPageScrollListener) this.obj).host;
                // Same token choice as type 1, read from the followers fragment's activity.
                String authToken = AppUtils.isLoggedIn(followersFragment.activity) ? AppUtils.getUserToken(followersFragment.activity) : AppUtils.getDefaultToken(followersFragment.activity);
                // Requests the followers page at pageIndex for userId; FollowersCallback type 1
                // handles the reply.
                ApiClient.getInstance().getService().getFollowers(authToken, followersFragment.pageIndex, followersFragment.userId)
                        .enqueue(new FollowersCallback(followersFragment, 1));
                return;
            }
            default: {
                FollowingFragment followingFragment = (FollowingFragment) ((androidx.recyclerview.widget.NextPageScrollListener) this.obj).host;
                String authToken = AppUtils.isLoggedIn(followingFragment.hostActivity) ? AppUtils.getUserToken(followingFragment.hostActivity) : AppUtils.getDefaultToken(followingFragment.hostActivity);
                // Mirrors type 8 for the following list, using page_no and
                // FollowingResponseCallback type 1.
                ApiClient.getInstance().getService().getFollowing(authToken, followingFragment.page_no, followingFragment.userId)
                        .enqueue(new FollowingResponseCallback(followingFragment, 1));
                return;
            }
        }
    }
}
