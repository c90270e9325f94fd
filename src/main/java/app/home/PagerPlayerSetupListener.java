/*
 * Setup callback for the shared video player used by the home reels pager. On failure it logs the
 * error, clears the shared player in PlayerManager and calls the home fragment's onResume again.
 * On success it stores the player and, if the home fragment is visible, hands it to the page
 * currently shown. A PostDetailFragment attaches the shared player, which then starts playing; a
 * ReelPlayerFragment has its onResume called.
 */
package app.home;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.eldetor.reelsshows.AppClass;

import app.home.adapter.ViewPagerAdapter;
import app.episode.PlayerManager;
import app.episode.PostDetailFragment;
import app.episode.ReelPlayerFragment;

public final class PagerPlayerSetupListener implements Dailymotion.PlayerSetupListener {
    public final HomeFragment reelsFragment;

    public PagerPlayerSetupListener(HomeFragment reelsFragment) {
        this.reelsFragment = reelsFragment;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError playerError) {
        Log.e("Reel 207 PlayerSetup", "Failed: " + playerError.getMessage());
        // The shared player is cleared before onResume is rerun, so that call sees no player.
        PlayerManager.getInstance(AppClass.appContext).playerView = null;
        this.reelsFragment.onResume();
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        // The new player is stored first, so the page below attaches and plays it.
        PlayerManager.getInstance(AppClass.appContext).playerView = playerView;
        HomeFragment reelsFragment = this.reelsFragment;
        ViewPagerAdapter viewPagerAdapter = reelsFragment.adapter;
        if (viewPagerAdapter != null) {
            // The fragment is looked up for the pager's current index; a null result skips the
            // handoff entirely.
            Fragment fragment = viewPagerAdapter.getFragment(reelsFragment.binding.viewPager.getCurrentItem());
            if (fragment != null) {
                // Each branch also requires the home fragment to be visible, so a player that
                // finishes setup while the screen is hidden is stored but not played.
                if ((fragment instanceof PostDetailFragment) && reelsFragment.isVisible()) {
                    PostDetailFragment postDetailFragment = (PostDetailFragment) fragment;
                    postDetailFragment.attachSharedPlayer();
                    // The player is read back from PlayerManager after attaching, and play is
                    // called only if it is still non-null.
                    PlayerView sharedPlayer = PlayerManager.getInstance(AppClass.appContext).playerView;
                    if (sharedPlayer != null) {
                        sharedPlayer.play();
                    }
                }
                if ((fragment instanceof ReelPlayerFragment) && reelsFragment.isVisible()) {
                    fragment.onResume();
                }
            }
        }
    }
}
