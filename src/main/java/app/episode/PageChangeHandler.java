/*
 * Reacts to page selection in a pager of videos hosted either by an activity (kind 0) or by a home
 * fragment (any other kind). On each selection it logs a page-view event and lets the fragment at
 * the pager's current item take the player. It then calls removeFragment for the previous and the
 * new position and loads the new position's video into the PlayerView held by a singleton manager.
 * currentPosition carries the last selected page from one call to the next so that its fragment
 * can be removed on the next selection.
 */
package app.episode;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HomeFragment;
import app.home.adapter.ViewPagerAdapter;

import com.dailymotion.player.android.sdk.PlayerView;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.daily_motion.MainActivity1;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PageChangeHandler extends OnPageChangeCallback {
    // 0: target is a MainActivity1, otherwise a HomeFragment
    public final int kind;
    public final Object target;
    /**
     * -1 means no page has been selected yet, so on the first selection only the new position is
     * removed.
     */
    public int currentPosition = -1;

    public PageChangeHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object target = this.target;
        // A start time of 0 makes each page's video load from its beginning.
        Long startTime = 0L;
        switch (kind) {
            case 0: {
                MainActivity1 activity = (MainActivity1) target;
                Log.e("__EVENT", "Player");
                Bundle params = new Bundle();
                params.putString("Page", "Player");
                activity.mFirebaseAnalytics.logEvent("PageView", params);

                ViewPagerAdapter viewPagerAdapter = activity.adapter;
                if (viewPagerAdapter != null) {
                    // The fragment to attach is found from the pager's current item, not from the
                    // position argument.
                    Fragment fragment = viewPagerAdapter.getFragment(activity.binding.viewPager.getCurrentItem());
                    if (fragment != null && (fragment instanceof EpisodeFragment)) {
                        ((EpisodeFragment) fragment).attachPlayer();
                    }
                }

                ViewPagerAdapter pageAdapter = activity.adapter;
                if (pageAdapter != null) {
                    // Example: moving from page 2 to page 3 calls removeFragment(2), then
                    // removeFragment(3), loads episodeList[3] and stores 3.
                    if (this.currentPosition != -1) {
                        pageAdapter.removeFragment(this.currentPosition);
                    }
                    activity.adapter.removeFragment(position);
                    SharedPlayerManager manager = SharedPlayerManager.getInstance(activity);
                    // position must be a valid index into episodeList, otherwise get throws; each
                    // entry is cast to String.
                    String episode = (String) activity.episodeList.get(position);
                    PlayerView playerView = manager.playerView;
                    // If the shared player does not exist yet, no content is loaded, but
                    // currentPosition still moves to the new page.
                    if (playerView != null) {
                        playerView.loadContent(episode, null, startTime);
                    }
                    this.currentPosition = position;
                }
                return;
            }
            default: {
                HomeFragment homeFragment = (HomeFragment) target;
                ViewPager2 outerPager = homeFragment.getActivity().findViewById(R.id.vPager);
                // The page view is logged only while the outer pager, found through the activity,
                // shows item 1. getActivity must be non-null here.
                if (outerPager != null && outerPager.getCurrentItem() == 1) {
                    Log.e("__EVENT", "Player");
                    Bundle params = new Bundle();
                    params.putString("Page", "Player");
                    homeFragment.analytics.logEvent("PageView", params);
                }
                ViewPagerAdapter viewPagerAdapter = homeFragment.adapter;
                if (viewPagerAdapter != null) {
                    Fragment fragment = viewPagerAdapter.getFragment(homeFragment.binding.viewPager.getCurrentItem());
                    if (fragment != null) {
                        if (fragment instanceof PostDetailFragment) {
                            ((PostDetailFragment) fragment).attachSharedPlayer();
                        }
                        // A ReelPlayerFragment page is not attached to the shared player; its
                        // onResume is called directly.
                        if (fragment instanceof ReelPlayerFragment) {
                            ((ReelPlayerFragment) fragment).onResume();
                        }
                    }
                }
                ViewPagerAdapter pageAdapter = homeFragment.adapter;
                if (pageAdapter != null) {
                    if (this.currentPosition != -1) {
                        pageAdapter.removeFragment(this.currentPosition);
                    }
                    homeFragment.adapter.removeFragment(position);
                    // This path uses PlayerManager with the application context, while the
                    // activity path uses SharedPlayerManager. Each manager holds its own
                    // PlayerView.
                    PlayerManager manager = PlayerManager.getInstance(AppClass.appContext);
                    String reel = (String) homeFragment.videoUrls.get(position);
                    PlayerView playerView = manager.playerView;
                    if (playerView != null) {
                        playerView.loadContent(reel, null, startTime);
                    }
                    this.currentPosition = position;
                }
                return;
            }
        }
    }
}
