package androidx.recyclerview.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.callbacks.SettingDialogClickListener;
import app.home.FollowingFragment;
import app.home.LogoutClickListener;
import app.home.MyMoviesFragment;
import app.home.ProfileFragment;
import app.home.adapter.MultiActionClickListener;
import app.home.adapter.UserProfilePostAdapter;
import app.home.CategoryFragment;
import app.home.adapter.DataListAdapter;
import app.home.adapter.HomeCategoryAdapter;
import app.home.adapter.ItemClickListener;
import app.home.adapter.MovieCategoryAdapter;
import app.home.adapter.MovieListAdapter;
import app.home.adapter.ReportClickListener;
import app.paging.ConnectivityListener;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.SettingActivity;
import com.eldetor.reelsshows.model.DeletePostResponseModel;
import com.eldetor.reelsshows.model.ProfileResponseModel;
import com.eldetor.reelsshows.activity.UploadPostActivity;
import com.eldetor.reelsshows.model.FilterModel;
import com.eldetor.reelsshows.model.FilterResponseModel;
import com.eldetor.reelsshows.model.ReportResponseModel;
import com.eldetor.reelsshows.model.UpdateProfileModel;
import com.eldetor.reelsshows.model.UpdateProfileResultModel;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.model.UserProfileResponseModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bumptech.glide.Glide;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * One callback class behind several interfaces; type picks the branch and what host must be.
 * (LoginActivity, 0): the server's login answer; status 1 saves the session, then a new account (the server
 * answers REGISTERED) goes on to the registration screen, which answers the login screen's caller; else the
 * login screen answers it. Reply of reportPost: 4 (exclusive row), 5 (home grid), host a ReportClickListener.
 * Reply of the details screen's reportPost: 2, host an app.callbacks.ReportClickListener.
 * Tag tapped: 2 (MovieCategoryAdapter), 4 (DataListAdapter) open that tag's grid. Connectivity: 7 reloads the
 * home feed when back online; 1 (WebViewActivity) tells the user when there is no connection. Sign-out done:
 * 0 (SettingDialogClickListener, or DeleteAccountCallback after the account is deleted) drops the session, closes the dialog
 * and restarts the app at its launcher screen.
 * 3 (LogoutClickListener, or DeleteAccountCallback after the profile screen's
 * delete account) does the same for the profile screen. A user's posts (MyMoviesFragment, 9): pull to refresh
 * reloads page 1, and the getUserPosts answer fills the grid. Following list (FollowingFragment, 12): pull to
 * refresh. Own profile (ProfileFragment, 25): the getUserProfile answer fills the header. Post deleted
 * (MultiActionClickListener, 7): the row goes and the confirm closes.
 * Categories of the upload screen: 3 (UploadPostActivity) fills its chips; (UploadPostActivity, 0) only hands
 * the screen to its chips' listener.
 */
public final class MultiCallback implements Callback, ItemClickListener, ConnectivityListener, OnCompleteListener<Void>, SwipeRefreshLayout.OnRefreshListener {
    /** The login answer's message for an account that the login has just created. */
    public static final String REGISTERED = "Registered successfully";

    /**
     * Its class depends on type and on which interface calls in; every branch casts it without a
     * check.
     */
    public final Object host;
    public final int type;

    /** Tag tapped (2, 4): the row's own tags, as its adapter held them when the row was bound. */
    private final java.util.List<?> tags;

    /**
     * tags holds the list object the adapter held at construction; if the adapter later points its
     * field at another list, taps still read this one.
     */
    public MultiCallback(Object host, int type) {
        this.host = host;
        this.type = type;
        // Type 2 also serves the details screen's report, whose host is no adapter; the instanceof
        // keeps that from throwing here.
        this.tags = type == 2 && host instanceof MovieCategoryAdapter ? ((MovieCategoryAdapter) host).genres
                : type == 4 && host instanceof DataListAdapter ? ((DataListAdapter) host).categories : null;
    }

    /**
     * Type 4 is the exclusive row; any other type reaching here is taken as the home grid.
     */
    private Context reportContext() {
        ReportClickListener listener = (ReportClickListener) host;
        return type == 4 ? ((MovieListAdapter) listener.owner).context : ((HomeCategoryAdapter) listener.owner).context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Types 0, 2, 9, 25, 7 and 3 each return; every other type falls to the end, which casts
        // host to ReportClickListener.
        if (type == 0) {
            // The body goes through even when unsuccessful; onLogin checks that flag itself.
            onLogin((UpdateProfileModel) response.body(), response.isSuccessful());
            return;
        }
        if (type == 2) {
            detailsReported((ReportResponseModel) response.body(), response.isSuccessful());
            return;
        }
        if (type == 9) {
            onUserPosts((MyMoviesFragment) host, response.isSuccessful() ? (UserProfileResponseModel) response.body() : null);
            return;
        }
        if (type == 25) {
            onOwnProfile((ProfileFragment) host, response.isSuccessful() ? (ProfileResponseModel) response.body() : null);
            return;
        }
        if (type == 7) {
            onPostDeleted((MultiActionClickListener) host, response.isSuccessful() ? (DeletePostResponseModel) response.body() : null);
            return;
        }
        if (type == 3) {
            // Success is not checked here: an error reply has no body, which leaves the chips
            // empty.
            onCategories((FilterResponseModel) response.body());
            return;
        }
        ((ReportClickListener) host).dialog.dismiss();
        ReportResponseModel body = (ReportResponseModel) response.body();
        if (response.isSuccessful() && body != null && body.getStatus() == 1) {
            Toast.makeText(reportContext(), R.string.reported_sucessfully, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(reportContext(), body != null ? body.getMessage() : reportContext().getString(R.string.failed_to_report_try_again_later), Toast.LENGTH_SHORT).show();
        }
    }

    /** Reply of the details screen's report (type 2, host app.callbacks.ReportClickListener). */
    private void detailsReported(ReportResponseModel body, boolean successful) {
        app.callbacks.ReportClickListener listener = (app.callbacks.ReportClickListener) host;
        listener.reportDialog.dismiss();
        if (successful && body != null && body.getStatus() == 1) {
            Toast.makeText(listener.activity, R.string.reported_sucessfully, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(listener.activity, body != null ? body.getMessage() : listener.activity.getString(R.string.failed_to_report_try_again_later), Toast.LENGTH_SHORT).show();
        }
    }

    private void onLogin(UpdateProfileModel body, boolean successful) {
        LoginActivity activity = (LoginActivity) host;
        // The progress goes off first, so it hides on every outcome.
        activity.showProgress(false);
        // A status-1 answer without a result counts as a failure, so no partial session is saved.
        if (!successful || body == null || body.getStatus() != 1 || body.getResult() == null) {
            Toast.makeText(activity, body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage()
                    : activity.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        UpdateProfileResultModel result = body.getResult();
        UserDataModel user = new UserDataModel();
        user.setId(String.valueOf(result.getId()));
        user.setFirstName(result.getFirstName());
        user.setLastName(result.getLastName());
        user.setEmail(result.getEmail());
        user.setGender(result.getGender());
        user.setUserProfile(result.getProfile());
        AppUtils.saveUserData(activity, user);
        // The message is compared ignoring case. Without a confirm intent, even a new account just
        // returns RESULT_OK.
        if (REGISTERED.equalsIgnoreCase(body.getMessage()) && activity.confirmIntent != null) {
            // FORWARD_RESULT lets the registration screen answer this screen's caller, since this
            // screen finishes right after.
            activity.startActivity(activity.confirmIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    /** The upload screen's category chips: one unselected chip per category of the answer. */
    private void onCategories(FilterResponseModel body) {
        UploadPostActivity activity = (UploadPostActivity) host;
        // Cleared first, so a second load replaces the chips rather than adding to them; a null
        // category list leaves none.
        activity.categoryItems.clear();
        if (body != null && body.getCategory() != null) {
            for (String category : body.getCategory()) {
                activity.categoryItems.add(new FilterModel(category, null));
            }
        }
        activity.categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed category load only logs; the chips keep what they had.
        if (type == 3) {
            Log.e("UploadPostActivity", "getCategories failed", t);
            return;
        }
        if (type == 0) {
            LoginActivity activity = (LoginActivity) host;
            activity.showProgress(false);
            Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 2) {
            detailsReported(null, false);
            return;
        }
        if (type == 9) {
            onUserPosts((MyMoviesFragment) host, null);
            return;
        }
        // Only the progress hides; the header keeps its earlier values.
        if (type == 25) {
            ProfileFragment.binding.mProcess.setVisibility(View.GONE);
            return;
        }
        if (type == 7) {
            onPostDeleted((MultiActionClickListener) host, null);
            return;
        }
        ((ReportClickListener) host).dialog.dismiss();
        Toast.makeText(reportContext(), R.string.failed_to_report_try_again_later, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        Activity activity;
        String tag;
        // Both branches read tags the same way and differ only in which adapter supplies the
        // activity; a position past the end of tags throws.
        if (type == 2) {
            activity = ((MovieCategoryAdapter) host).activity;
            tag = String.valueOf(tags.get(position)).trim();
        } else {
            activity = ((DataListAdapter) host).activity;
            tag = String.valueOf(tags.get(position)).trim();
        }
        Intent intent = new Intent(activity, CategoryWiseMovieActivity.class);
        intent.putExtra("cat", tag);
        intent.putExtra("genre", tag);
        intent.putExtra("isFromCategory", false);
        intent.putExtra("FROM", "FROM_HOME");
        activity.startActivity(intent);
    }

    /** Page answer of a user's posts: page 1 (or a refresh) replaces the grid, later pages add to it. */
    private static void onUserPosts(MyMoviesFragment fragment, UserProfileResponseModel body) {
        // The loading UI and flag reset on every outcome, failure included, so paging is never
        // left blocked.
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.swipeRefresh.setRefreshing(false);
        fragment.isLoading = false;
        if (body == null) {
            return;
        }
        // Page 1 or a pull to refresh replaces the list; isRefreshing is cleared here so later
        // pages append.
        if (fragment.page == 1 || fragment.isRefreshing) {
            fragment.isRefreshing = false;
            fragment.movies.clear();
        }
        // An empty answer, or a status other than 1, marks the last page, so the scroll listener
        // stops asking.
        if (body.getStatus() == 1 && body.getPostData() != null && !body.getPostData().isEmpty()) {
            fragment.movies.addAll(body.getPostData());
        } else {
            fragment.isLastPage = true;
        }
        MyMoviesFragment.movieAdapter.notifyDataSetChanged();
        MyMoviesFragment.noDataLayout.setVisibility(fragment.movies.isEmpty() ? View.VISIBLE : View.GONE);
        MyMoviesFragment.movieList.setVisibility(fragment.movies.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The signed-in user's own profile: name, photo and the three counts. */
    private static void onOwnProfile(ProfileFragment fragment, ProfileResponseModel body) {
        ProfileFragment.binding.mProcess.setVisibility(View.GONE);
        // isAdded guards the views and Glide.with(fragment), which throws for a detached fragment.
        if (body == null || body.getUserData() == null || !fragment.isAdded()) {
            return;
        }
        UserDataModel user = body.getUserData();
        fragment.savedToken = user.getFirstName();
        ProfileFragment.binding.txtUserName.setText(user.getFirstName() + " " + user.getLastName());
        ProfileFragment.binding.txtPosts.setText(String.valueOf(user.getPostCount()));
        ProfileFragment.binding.txtFollowers.setText(String.valueOf(user.getFollowersCount()));
        ProfileFragment.binding.txtFollowings.setText(String.valueOf(user.getFollowingCount()));
        Glide.with(fragment).load(user.getUserProfile()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user)
                .into(ProfileFragment.binding.imgUserPicture);
    }

    /** A deleted post leaves the grid; the confirm dialog (the listener's data) closes either way. */
    private static void onPostDeleted(MultiActionClickListener listener, DeletePostResponseModel body) {
        UserProfilePostAdapter adapter = (UserProfilePostAdapter) listener.owner;
        ((Dialog) listener.data).dismiss();
        // Only status 1 removes the row; notifyDataSetChanged rebinds every row, so the positions
        // after it shift down by one.
        if (body != null && body.status == 1) {
            adapter.items.remove(listener.position);
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.context, R.string.post_deleted, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /** Pull to refresh: a user's posts (9) or the following list (12) load their first page again. */
    @Override
    public void onRefresh() {
        if (type == 9) {
            MyMoviesFragment fragment = (MyMoviesFragment) host;
            // isRefreshing makes the reply replace the grid, and isLastPage resets so paging works
            // again.
            fragment.isRefreshing = true;
            fragment.isLastPage = false;
            fragment.page = 1;
            fragment.loadMovies(1);
            return;
        }
        // Every type but 9 is taken as the following list.
        FollowingFragment fragment = (FollowingFragment) host;
        fragment.page_no = 1;
        fragment.isLoading = false;
        fragment.loadFollowing();
        // The spinner stops here, right after the call, not on its answer.
        fragment.swipeRefresh.setRefreshing(false);
        Toast.makeText(fragment.hostActivity, R.string.refresh_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Type 3 is the profile screen; the instanceof picks DeleteAccountCallback or
        // LogoutClickListener, and every other type is taken as the settings screen.
        if (type == 3) {
            onProfileSignedOut(host instanceof DeleteAccountCallback ? ((DeleteAccountCallback) host).fragment : ((LogoutClickListener) host).owner,
                    host instanceof DeleteAccountCallback ? ((DeleteAccountCallback) host).dialog : ((LogoutClickListener) host).dialog);
            return;
        }
        SettingActivity activity = host instanceof DeleteAccountCallback ? ((DeleteAccountCallback) host).activity : ((SettingDialogClickListener) host).activity;
        Dialog dialog = host instanceof DeleteAccountCallback ? ((DeleteAccountCallback) host).dialog : ((SettingDialogClickListener) host).dialog;
        // The session is cleared before the restart, so the app starts again without it.
        AppUtils.clearUserData(activity);
        activity.binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return
            // to signed-in screens; with no launch intent, only this activity finishes.
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        activity.finish();
    }

    /** Signed out from the profile screen: the session goes and the app starts again as a guest. */
    private static void onProfileSignedOut(ProfileFragment fragment, Dialog dialog) {
        Activity activity = fragment.hostActivity;
        AppUtils.clearUserData(activity);
        ProfileFragment.binding.mProcess1.setVisibility(View.GONE);
        dialog.dismiss();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        activity.finish();
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // Type 1 only warns when offline and does nothing on reconnect.
        if (type == 1) {
            if (!connected) {
                Toast.makeText((Context) host, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Every other type reloads the home feed once online; going offline does nothing here.
        if (connected) {
            CategoryFragment fragment = (CategoryFragment) host;
            fragment.fetchData(true);
            CategoryFragment.loadSlider(fragment);
        }
    }
}
