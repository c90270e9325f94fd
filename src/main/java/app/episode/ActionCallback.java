/*
 * Routes many unrelated callbacks through a single class. The `mode` field picks the branch inside
 * each callback and decides what runtime type `target` is cast to. The same number can mean
 * different hosts in different callbacks. The no-argument constructors wrap a `CountDownLatch` of
 * count one, and the task success, failure and cancel listeners each count it down, so a thread
 * waiting on the latch is released whichever outcome arrives first. The refresh, connectivity,
 * player, image, activity-result and Retrofit callbacks read and change fields of the host screens
 * directly.
 */
package app.episode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.CategoryFragment;
import app.home.FollowersFragment;
import app.home.HomeFragment;
import app.home.ReelsPageReceiver;
import app.home.SearchFragment;
import app.home.adapter.ItemClickListener;
import app.home.adapter.PlayerReportClickListener;
import app.home.adapter.ViewPagerAdapter;
import app.listener.ImagePickListener;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.LoginConfirmActivity;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;
import com.eldetor.reelsshows.daily_motion.DailymotionItem;
import com.eldetor.reelsshows.daily_motion.DailymotionResponse;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.EpisodeModel;
import com.eldetor.reelsshows.model.ReportResponseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;


import retrofit2.Response;
import app.paging.ConnectivityListener;

public final class ActionCallback implements retrofit2.Callback, OnSuccessListener, OnFailureListener, OnCanceledListener, ImagePickListener, ActivityResultCallback, ItemClickListener, ConnectivityListener, VideoListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in each callback; the same value is read differently per callback, for
     * example 2 means a `CategoryWiseMovieActivity` in `onConnectivityChanged` but a report
     * listener with a `PostDetailFragment` host in `onResponse`.
     */
    public int mode;
    /**
     * Cast to a concrete type inside every callback, so it must match what the invoked callback
     * expects for the current mode or a `ClassCastException` is thrown.
     */
    public final Object target;

    public ActionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The latch starts at one, so the first of `onSuccess`, `onFailure` or `onCanceled` releases
     * any waiter; a later `countDown` on a latch already at zero has no effect.
     */
    public ActionCallback() {
        this.mode = 1;
        this.target = new CountDownLatch(1);
    }

    /**
     * Builds the same object as the no-argument constructor; the argument is never read.
     */
    public ActionCallback(int ignored) {
        this();
        this.mode = 1;
    }

    /**
     * Needs a `CountDownLatch` target, which only the no-argument constructors provide.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onRefresh() {
        // Mode 14 expects a `CategoryFragment`, mode 20 a `SearchFragment`, and every other mode
        // is treated as a `FollowersFragment`.
        switch (mode) {
            case 14:
                CategoryFragment categoryFragment = (CategoryFragment) target;
                // Paging flags are reset before the lists are emptied, so `fetchData` starts again
                // from page 1. The adapters are notified right after clearing, so they redraw from
                // the empty lists while the new page loads.
                categoryFragment.page = 1;
                categoryFragment.isLastPage = false;
                categoryFragment.isScrolling = false;
                categoryFragment.itemList.clear();
                categoryFragment.exclusiveList.clear();
                categoryFragment.adapter.notifyDataSetChanged();
                categoryFragment.itemAdapter.notifyDataSetChanged();
                categoryFragment.fetchData(false);
                CategoryFragment.loadSlider(categoryFragment);
                Toast.makeText(CategoryFragment.activity, R.string.refresh_success, Toast.LENGTH_SHORT).show();
                break;
            case 20:
                SearchFragment searchFragment = (SearchFragment) target;
                // Marks that the next loaded page should replace rather than extend what is shown.
                searchFragment.clearOnNextLoad = true;
                Toast.makeText(searchFragment.activity, searchFragment.activity.getResources().getString(R.string.refresh_successfully), Toast.LENGTH_SHORT).show();
                // If the saved "commaseparatedlist" preference or either CSV field holds anything,
                // reload from page 1. Otherwise start on a random page: `nextInt(20)` gives 0 to
                // 19, so the page is 1 to 20, for example 0 gives page 1 and 19 gives page 20.
                if (!TextUtils.isEmpty(searchFragment.prefs.getString("commaseparatedlist", "")) || !TextUtils.isEmpty(searchFragment.favoriteListCsv) || !TextUtils.isEmpty(searchFragment.selectedListCsv)) {
                    searchFragment.browsePagingEnded = false;
                    searchFragment.page = 1;
                    searchFragment.reloadMovies(1);
                } else {
                    searchFragment.browsePagingEnded = false;
                    int i = new Random().nextInt(20) + 1;
                    searchFragment.page = i;
                    searchFragment.reloadMovies(i);
                }
                // The spinner is stopped as soon as the reload is requested, not when its data
                // arrives.
                SearchFragment.binding.swipeContainer.setRefreshing(false);
                break;
            default:
                FollowersFragment followersFragment = (FollowersFragment) target;
                // `isRefreshing` is set and the page index reset before `loadFollowers` runs, so
                // that call sees a fresh first-page load.
                followersFragment.isRefreshing = true;
                followersFragment.pageIndex = 1;
                followersFragment.loadFollowers();
                Toast.makeText(followersFragment.activity, R.string.refresh_success, Toast.LENGTH_SHORT).show();
                followersFragment.refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }


    /**
     * A non-null bitmap is written to a cache file and replaces `profileImageFile`. A null bitmap
     * keeps the previous file, and `uploadProfile` runs in both cases, even when no file exists.
     */
    public final void onImageSelected(Bitmap bitmap) {
        if (bitmap != null) {
            LoginConfirmActivity loginConfirmActivity = (LoginConfirmActivity) target;
            loginConfirmActivity.profileImageFile = loginConfirmActivity.saveProfileImageToCache(loginConfirmActivity, bitmap);
        }
        File file = ((LoginConfirmActivity) target).profileImageFile;
        if (file != null) {
            Log.d("UploadDebug", "File path: " + ((LoginConfirmActivity) target).profileImageFile.getAbsolutePath());
            Log.d("UploadDebug", "File size: " + file.length() + " bytes");
        }
        ((LoginConfirmActivity) target).uploadProfile();
    }

    @Override
    public final void onItemClick(int position) {
    }


    /**
     * Of the player events, only `onVideoStart` and `onVideoPlay` do anything; the rest are left
     * empty.
     */
    @Override
    public final void onVideoBuffering(PlayerView playerView) {
    }

    @Override
    public final void onVideoDurationChange(PlayerView playerView, long duration) {
    }

    @Override
    public final void onVideoEnd(PlayerView playerView) {
    }

    @Override
    public final void onVideoPause(PlayerView playerView) {
    }

    @Override
    public final void onVideoPlaying(PlayerView playerView) {
    }

    @Override
    public final void onVideoProgress(PlayerView playerView, long time) {
    }

    @Override
    public final void onVideoQualitiesReady(PlayerView playerView, List qualities) {
    }

    @Override
    public final void onVideoQualityChange(PlayerView playerView, String quality) {
    }

    @Override
    public final void onVideoSeekEnd(PlayerView playerView, long targetTime) {
    }

    @Override
    public final void onVideoSeekStart(PlayerView playerView, long targetTime) {
    }

    @Override
    public final void onVideoStart(PlayerView playerView) {
        // Mode 18 checks the reels fragment reached through a `ReelsPageReceiver`, and any other
        // mode checks a `HomeFragment`. Speed is reset to 1.0 before the check, so every start
        // plays at normal speed, and the pause stops playback while that host is not active.
        switch (mode) {
            case 18:
                playerView.setPlaybackSpeed(1.0d);
                if (!((ReelsPageReceiver) target).reelsFragment.isActive) {
                    playerView.pause();
                    break;
                }
                break;
            default:
                playerView.setPlaybackSpeed(1.0d);
                if (!((HomeFragment) target).isActive) {
                    playerView.pause();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onVideoSubtitlesChange(PlayerView playerView, String language) {
    }

    @Override
    public final void onVideoSubtitlesReady(PlayerView playerView, List subtitles) {
    }

    @Override
    public final void onVideoTimeChange(PlayerView playerView, long time) {
    }

    @Override
    public void onActivityResult(Object obj) {
        // Passes only the result code upward; a new empty `Intent` is sent, so any extras in the
        // returned result are not passed on. `LoginActivity` then closes.
        ActivityResult result = (ActivityResult) obj;
        Intent intent = new Intent();
        ((LoginActivity) target).setResult(result.getResultCode(), intent);
        ((LoginActivity) target).finish();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onVideoPlay(PlayerView playerView) {
        // Same host check as `onVideoStart` but without the speed reset, so resuming play is also
        // stopped while the host is inactive.
        switch (mode) {
            case 18:
                if (!((ReelsPageReceiver) target).reelsFragment.isActive) {
                    playerView.pause();
                    break;
                }
                break;
            default:
                if (!((HomeFragment) target).isActive) {
                    playerView.pause();
                    break;
                }
                break;
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // Mode 2 drives a `CategoryWiseMovieActivity` and mode 7 an `UpdateProfileActivity`; modes
        // 6 and 8 do nothing. Any other mode, when connected, posts a deferred task after 500 ms.
        // The no-argument `Handler` binds to the calling thread's `Looper`, so this must run on a
        // thread that has one.
        switch (mode) {
            case 2:
                if (connected) {
                    ((CategoryWiseMovieActivity) target).binding.llBase.setVisibility(View.VISIBLE);
                    ((CategoryWiseMovieActivity) target).binding.noInternetLayout.setVisibility(View.GONE);
                    // On reconnect, a load that was in progress is restarted at once. If not, an
                    // empty but non-null movie list schedules a load after 500 ms, while a null
                    // list triggers nothing.
                    if (((CategoryWiseMovieActivity) target).isRequesting) {
                        CategoryWiseMovieActivity.loadMovies(((CategoryWiseMovieActivity) target));
                    } else if (((CategoryWiseMovieActivity) target).movies != null && ((CategoryWiseMovieActivity) target).movies.size() == 0) {
                        new Handler().postDelayed(new androidx.activity.DeferredLoadRunnable(this, 22), 500L);
                    }
                } else {
                    ((CategoryWiseMovieActivity) target).binding.llBase.setVisibility(View.GONE);
                    ((CategoryWiseMovieActivity) target).binding.noInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                break;
            case 7:
                if (connected) {
                    ((UpdateProfileActivity) target).binding.contentLayout.setVisibility(View.VISIBLE);
                    ((UpdateProfileActivity) target).binding.offlineLayout.setVisibility(View.GONE);
                } else {
                    ((UpdateProfileActivity) target).binding.contentLayout.setVisibility(View.GONE);
                    ((UpdateProfileActivity) target).binding.offlineLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Mode 16 posts its task only when connected, then falls through into mode 8,
            // which does nothing.
            case 16:
                if (connected) {
                    new Handler().postDelayed(new androidx.activity.DeferredLoadRunnable(this, 25), 0L);
                }
                // fall through
            case 8:
                break;
            default:
                if (connected) {
                    new Handler().postDelayed(new androidx.activity.DeferredLoadRunnable(this, 26), 500L);
                    break;
                }
                break;
        }
    }

    @Override
    public void onFailure(retrofit2.Call apiCall, Throwable th) {
        // Mode 0 reports the error on a `ReelPlayerFragment` host and mode 1 only logs it. Mode 2
        // just dismisses the dialog with no toast. Any other mode shows the error on an
        // `EpisodeFragment` host.
        switch (this.mode) {
            case 0: {
                PlayerReportClickListener reportListener = (PlayerReportClickListener) this.target;
                reportListener.dialog.dismiss();
                Toast.makeText(((ReelPlayerFragment) reportListener.host).themeWrapper, "Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1:
                Log.e("Slider API", "onFailure: " + th.getMessage());
                break;
            case 2:
                ((PlayerReportClickListener) this.target).dialog.dismiss();
                break;
            default: {
                PlayerReportClickListener reportListener = (PlayerReportClickListener) this.target;
                reportListener.dialog.dismiss();
                Toast.makeText(((EpisodeFragment) reportListener.host).themedContext, "Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onResponse(retrofit2.Call apiCall, Response apiResponse) {
        // Report modes (0, 2 and default) dismiss the dialog on every path. A successful body with
        // status 1 shows the fixed success string, and any other status shows the server message.
        // An unsuccessful response or null body shows a failure text.
        switch (this.mode) {
            case 0: {
                Toast toast;
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    ReportResponseModel reportResponseModel = (ReportResponseModel) apiResponse.body();
                    PlayerReportClickListener reportListener = (PlayerReportClickListener) this.target;
                    reportListener.dialog.dismiss();
                    int status = reportResponseModel.getStatus();
                    ReelPlayerFragment reelPlayerFragment = (ReelPlayerFragment) reportListener.host;
                    if (status == 1) {
                        toast = Toast.makeText(reelPlayerFragment.themeWrapper, R.string.reported_sucessfully, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(reelPlayerFragment.themeWrapper, reportResponseModel.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ((PlayerReportClickListener) this.target).dialog.dismiss();
                    toast = Toast.makeText(((ReelPlayerFragment) ((PlayerReportClickListener) this.target).host).themeWrapper, "Failed to report. Try again later.", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            }
            case 1:
                // In mode 1, an unsuccessful response or a null body leaves the activity
                // unchanged.
                if (apiResponse.isSuccessful()) {
                    if (apiResponse.body() != null) {
                        DailymotionResponse dailymotionResponse = (DailymotionResponse) apiResponse.body();

                        ArrayList<EpisodeModel> episodes = new ArrayList<>();

                        ArrayList<DailymotionItem> items = dailymotionResponse.getData();

                        MainActivity1 activity = (MainActivity1) this.target;
                        // A new list is assigned on every response, so repeated responses replace
                        // rather than append.
                        activity.episodeList = new ArrayList<>();
                        for (DailymotionItem item : items) {
                            EpisodeModel episodeModel = new EpisodeModel();
                            episodeModel.setLink(item.getLink());
                            episodeModel.setTitle(item.getTitle());
                            episodeModel.setId(item.getId());
                            episodes.add(episodeModel);
                            // Each item adds exactly one id extracted from its link, so the list
                            // is empty only when the response had no items.
                            activity.episodeList.add(MainActivity1.extractFileName(item.getLink()));
                        }
                        activity.dataModel.setEpisodeModelArrayList(episodes);

                        if (activity.episodeList != null && activity.episodeList.size() > 0) {
                            activity.adapter = new ViewPagerAdapter(activity, activity.episodeList, activity.dataModel);
                            activity.viewPager.setAdapter(activity.adapter);
                            activity.adapter.removeFragment(0);

                            SharedPlayerManager playerManager = SharedPlayerManager.getInstance(activity);
                            // The first episode is loaded at position 0 into the shared player; if
                            // that player has not been created yet, nothing is loaded here.
                            String firstVideoId = (String) activity.episodeList.get(0);
                            PlayerView playerView = playerManager.playerView;
                            if (playerView != null) {
                                playerView.loadContent(firstVideoId, null, 0L);
                            }

                        } else {
                            // `fromMyList` is checked first, so at most one DAO delete runs. For
                            // example, with zero items the post is removed from the saved list or
                            // history, a toast is shown and the activity finishes.
                            if (activity.fromMyList)
                                activity.database.myListVideoDao().deleteByPostId(activity.dataModel.getPost_id());
                            else if (activity.fromHistory)
                                activity.database.recentlyPlayedVideoDao().deleteByPostId(activity.dataModel.getPost_id());
                            Toast.makeText(activity, activity.getResources().getString(R.string.episodes_not_found_please_try_again_later), Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    }

                }
                break;
            case 2: {
                Toast toast;
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    ReportResponseModel reportResponseModel = (ReportResponseModel) apiResponse.body();
                    PlayerReportClickListener reportListener = (PlayerReportClickListener) this.target;
                    reportListener.dialog.dismiss();
                    int status = reportResponseModel.getStatus();
                    PostDetailFragment postDetailFragment = (PostDetailFragment) reportListener.host;
                    if (status == 1) {
                        toast = Toast.makeText(postDetailFragment.themeWrapper, R.string.reported_sucessfully, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(postDetailFragment.themeWrapper, reportResponseModel.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ((PlayerReportClickListener) this.target).dialog.dismiss();
                    // Unlike modes 0 and default, the failure text here comes from a string
                    // resource.
                    toast = Toast.makeText(((PostDetailFragment) ((PlayerReportClickListener) this.target).host).themeWrapper, R.string.failed_to_report_try_again_later, Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            }
            default: {
                Toast toast;
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    ReportResponseModel reportResponseModel = (ReportResponseModel) apiResponse.body();
                    PlayerReportClickListener reportListener = (PlayerReportClickListener) this.target;
                    reportListener.dialog.dismiss();
                    int status = reportResponseModel.getStatus();
                    // The default mode expects the report listener's host to be an
                    // `EpisodeFragment` and uses its `themedContext` for the toasts.
                    EpisodeFragment episodeFragment = (EpisodeFragment) reportListener.host;
                    if (status == 1) {
                        toast = Toast.makeText(episodeFragment.themedContext, R.string.reported_sucessfully, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(episodeFragment.themedContext, reportResponseModel.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ((PlayerReportClickListener) this.target).dialog.dismiss();
                    toast = Toast.makeText(((EpisodeFragment) ((PlayerReportClickListener) this.target).host).themedContext, "Failed to report. Try again later.", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            }
        }
    }
}
