/*
 * Runs on each broadcast it receives: it makes sure the shared player exists and resets the
 * pager's page-change callback. With no player, it starts setup with a retry listener, a player
 * listener that pauses playback while the fragment is inactive, and an action callback. With a
 * player already present, it posts a deferred load to the view pager instead.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import com.eldetor.reelsshows.AppClass;


import app.episode.ActionCallback;
import app.episode.PageChangeHandler;
import app.episode.PlayerManager;

public final class ReelsPageReceiver extends BroadcastReceiver {
    public final HomeFragment reelsFragment;
    /** The page-change handler this receiver added last; a further broadcast replaces it. */
    public PageChangeHandler pageChangeHandler;

    public ReelsPageReceiver(HomeFragment reelsFragment) {
        this.reelsFragment = reelsFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context appContext = AppClass.appContext;
        // A null player means none has been set up yet, or the last setup failed, since
        // PagerPlayerSetupListener clears it on failure.
        if (PlayerManager.getInstance(appContext).playerView == null) {
            PlayerManager.getInstance(appContext)
                    .setupPlayer(appContext, new PlayerSetupRetryListener(this.reelsFragment),
                            new FragmentPlayerListener(this),
                            new ActionCallback(this, 18));
        } else {
            // The existing player is reused; the deferred load with selector 27 is posted to run
            // after the current UI work.
            this.reelsFragment.binding.viewPager.post(new androidx.activity.DeferredLoadRunnable(this, 27));
        }
        // Each broadcast replaces the page-change callback the one before it added, so repeated
        // broadcasts do not stack callbacks.
        if (this.pageChangeHandler != null) {
            this.reelsFragment.binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeHandler);
        }
        this.reelsFragment.binding.viewPager.registerOnPageChangeCallback(
                this.pageChangeHandler = new PageChangeHandler(this.reelsFragment, 1));
    }
}
