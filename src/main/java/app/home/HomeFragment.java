/*
 * Shows reels in a ViewPager2 built from the static reelData list and keeps two shared players in
 * step with the fragment's lifecycle. onCreate registers a receiver for the local
 * "reel_data_loaded" broadcast and onDestroy unregisters it; populateReels turns reelData into
 * file names and installs a ViewPagerAdapter. The isActive flag is true between onResume and
 * onPause and is read by ReelsPausingPlayerListener. The PlayerManager PlayerView and the
 * PlayerHolder ExoPlayer are paused on pause or when hidden, and a player is set up in
 * onViewCreated or onResume when none exists yet.
 */
package app.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dailymotion.player.android.sdk.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import app.home.adapter.ViewPagerAdapter;
import bindings.ReelsFragmentBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import app.episode.ActionCallback;
import app.episode.PageChangeHandler;
import app.episode.PlayerHolder;
import app.episode.PlayerManager;
import app.episode.PostDetailFragment;
import app.episode.ReelPlayerFragment;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeFragment extends Fragment {
    /**
     * Static, so every HomeFragment instance reads the same list; populateReels treats null as an
     * empty list and casts each element to DataModel.
     */
    public static ArrayList reelData = null;
    public ReelsFragmentBinding binding;
    public ArrayList videoUrls;
    public FirebaseAnalytics analytics;
    public ViewPagerAdapter adapter;
    public boolean isActive = false;
    /**
     * Built with the fragment so the same receiver instance is registered in onCreate and
     * unregistered in onDestroy.
     */
    public final ReelsPageReceiver reelDataReceiver = new ReelsPageReceiver(this);

    /**
     * Builds videoUrls in the same order as reelList, one file name per item, so index i of both
     * lists describes the same reel. For example, 3 items give 3 file names, a new adapter, a
     * hidden progress bar and page 0. With an empty list no adapter is installed and the progress
     * bar stays as it was.
     */
    public void populateReels() {
        ArrayList reelList = reelData != null ? reelData : new ArrayList();

        // Build videoUrls from reelList
        videoUrls = new ArrayList();
        Iterator it = reelList.iterator();
        while (it.hasNext()) {
            // Any element that is not a DataModel throws ClassCastException here.
            DataModel item = (DataModel) it.next();
            String fileName = MainActivity1.extractFileName(item.getLink());
            videoUrls.add(fileName);
        }

        // Only a non-empty list replaces the adapter and hides the progress bar.
        if (videoUrls != null && videoUrls.size() > 0) {
            // The adapter receives AppClass.homeActivity cast to AppCompatActivity, so that
            // activity must be an AppCompatActivity or this cast throws.
            adapter = new ViewPagerAdapter((AppCompatActivity) AppClass.homeActivity, videoUrls, reelList);
            binding.viewPager.setAdapter(adapter);
            binding.progressBar.setVisibility(View.GONE);
        }

        // Set current page to ZERO
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first fragment to create while homeActivity is unset stores its activity; later
        // fragments reuse that value.
        if (AppClass.homeActivity == null) {
            AppClass.homeActivity = getActivity();
        }
        // Falls back to the application context when getActivity also returned null.
        LocalBroadcastManager.getInstance(AppClass.homeActivity == null ? AppClass.appContext : AppClass.homeActivity).registerReceiver(reelDataReceiver, new IntentFilter("reel_data_loaded"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reels, null, false);
        // id follows the view being looked up, so the exception names the first required view that
        // is missing.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.viewPager);
            if (viewPager != null) {
                this.binding = new ReelsFragmentBinding((RelativeLayout) root, progressBar, viewPager, 0);

                // videoUrls starts empty, so it is non-null before any populateReels call. The
                // AppDatabase.getInstance result is discarded.
                videoUrls = new ArrayList();
                AppDatabase.getInstance(AppClass.appContext);
                analytics = FirebaseAnalytics.getInstance(AppClass.appContext);

                return binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registration in onCreate, or the receiver would keep the fragment
        // reachable after it is destroyed.
        LocalBroadcastManager.getInstance(AppClass.homeActivity).unregisterReceiver(reelDataReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the players are paused, so a player that starts after this point is
        // paused again by ReelsPausingPlayerListener.
        isActive = false;

        PlayerView playerView = PlayerManager.getInstance(AppClass.appContext).playerView;
        if (playerView != null) {
            playerView.pause();
        }
        ExoPlayer player = PlayerHolder.getInstance(AppClass.appContext).player;
        // Stops the second player as well, with playWhenReady false.
        player.setPlayWhenReady(false);

        // The keep-screen-on flag lives only between onResume and onPause, so the screen can sleep
        // while this fragment is not in front.
        requireActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        requireActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // No player view exists yet, so one is set up with this listener set; otherwise playback
        // is resumed for the current page.
        if (PlayerManager.getInstance(AppClass.appContext).playerView == null) {
            PlayerManager.getInstance(AppClass.appContext).setupPlayer(AppClass.appContext, new PagerPlayerSetupListener(this), new ReelsPlayerListener(this), new app.episode.ActionCallback(this, 11));
        } else {
            ViewPagerAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                // The current page's fragment comes from the adapter; a null result or a null
                // adapter leaves playback untouched.
                Fragment fragment = currentAdapter.getFragment(binding.viewPager.getCurrentItem());
                if (fragment != null) {
                    if (fragment instanceof PostDetailFragment && isVisible()) {
                        // Reattach the shared player unless the current page fragment is already shown
                        boolean isAttached;
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null && adapter != null) {
                            int currentItem = viewPager.getCurrentItem();
                            Fragment pageFragment = adapter.getFragment(currentItem);
                            // The page counts as attached only when the child fragment tagged "f"
                            // + position is the same object the adapter holds for that position;
                            // otherwise the shared player is attached to it again.
                            Fragment taggedFragment = getChildFragmentManager().findFragmentByTag("f" + currentItem);
                            isAttached = pageFragment != null && pageFragment.equals(taggedFragment);
                        } else {
                            isAttached = false;
                        }
                        if (!isAttached) {
                            ((PostDetailFragment) fragment).attachSharedPlayer();
                        }
                        PlayerView playerView = PlayerManager.getInstance(AppClass.appContext).playerView;
                        if (playerView != null) {
                            // Play runs whether or not a reattach was needed.
                            playerView.play();
                        }
                    }
                    if (fragment instanceof ReelPlayerFragment && isVisible()) {
                        // A ReelPlayerFragment page has its onResume called directly from here,
                        // and only while this fragment is visible.
                        fragment.onResume();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses a different listener set from onResume, including ReelsPausingPlayerListener; an
        // existing player view instead gets work posted to run after the current UI message.
        if (PlayerManager.getInstance(AppClass.appContext).playerView == null) {
            PlayerManager.getInstance(AppClass.appContext).setupPlayer(AppClass.appContext, new PlayerSetupRetryListener(this), new ReelsPausingPlayerListener(this), new ActionCallback(this, 19));
        } else {
            binding.viewPager.post(new androidx.activity.DeferredLoadRunnable(this, 28));
        }

        // A new page-change handler is registered each time the view is created.
        binding.viewPager.registerOnPageChangeCallback(new PageChangeHandler(this, 1));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding acts here: both players are paused, and becoming visible again starts
        // nothing.
        if (!isVisibleToUser) {
            PlayerView playerView = PlayerManager.getInstance(AppClass.appContext).playerView;
            if (playerView != null) {
                playerView.pause();
            }
            ExoPlayer player = PlayerHolder.getInstance(AppClass.homeActivity).player;
            player.setPlayWhenReady(false);
        }
    }

}
