package app.episode;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.DefaultGeoEndpoint;
import com.dailymotion.player.android.sdk.PlayerParameters;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ScaleMode;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Lazily created process-wide holder of a single player view and its creation flag.
 */
public final class PlayerManager {
    public static PlayerManager instance;
    public PlayerView playerView = null;
    public boolean playerCreated = false;
    /** The setup in flight, or the last one; calls made while it runs get its result. */
    private WaitingSetupListener pendingSetup;

    public PlayerManager(Context context) {
        // The context is not stored, so the singleton keeps no reference to an activity.
        context.getApplicationContext();
    }

    /**
     * Not synchronized; the check-then-create is meant for calls from one thread, typically the
     * main thread.
     */
    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager(context);
        }
        return instance;
    }

    public final void setupPlayer(Context context, Dailymotion.PlayerSetupListener playerSetupListener, PlayerListener playerListener, VideoListener videoListener) {
        if (playerCreated && this.playerView == null) {
            // A setup is in flight: this call waits for its result instead of building another player.
            pendingSetup.listeners.add(playerSetupListener);
            return;
        }
        // playerCreated is set before the view arrives, so a call during an in-flight setup waits
        // above; a failed setup clears it.
        if (!playerCreated || this.playerView == null) {
            JSONObject jVarsJson = new JSONObject();
            try {
                jVarsJson.put("controls", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PlayerParameters playerParameters = new PlayerParameters(new DefaultGeoEndpoint() {}, 0L, false, false,
                    ScaleMode.Fit.INSTANCE, null, Collections.singletonMap("controls", jVarsJson.optString("controls")));
            // Setup completes asynchronously through playerSetupListener; playerView is filled in
            // by that listener, not here.
            Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", null, null, playerParameters, playerListener, videoListener, null, pendingSetup = new WaitingSetupListener(playerSetupListener, () -> playerCreated = false));
            playerCreated = true;
            return;
        }
        // Reuses the existing view by reporting success straight away, on the caller's thread.
        playerSetupListener.onPlayerSetupSuccess(this.playerView);
    }

    /**
     * Clears both fields so the next setupPlayer call creates a fresh player.
     */
    public final void releasePlayer() {
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.destroy();
            this.playerView = null;
        }
        this.playerCreated = false;
    }

    /** Shows the next result: the pager page after the one that holds the player. */
    public final void nextResult() {
        moveResult(1);
    }

    /** Shows the previous result: the pager page before the one that holds the player. */
    public final void previousResult() {
        moveResult(-1);
    }

    /**
     * Moves the pager that holds the player view by step pages, within its bounds; the pager's
     * page-change callback then attaches the player and loads that page's video.
     */
    private void moveResult(int step) {
        View view = this.playerView;
        while (view != null && !(view instanceof ViewPager2)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null || ((ViewPager2) view).getAdapter() == null) {
            return;
        }
        ViewPager2 pager = (ViewPager2) view;
        int target = pager.getCurrentItem() + step;
        if (target >= 0 && target < pager.getAdapter().getItemCount()) {
            pager.setCurrentItem(target);
        }
    }

    /**
     * Setup listener for a page that uses this manager's player: the new view is stored here
     * before the page is told, so it can attach it.
     */
    public abstract static class PlayerSetupCallback implements Dailymotion.PlayerSetupListener {
        public abstract void onPlayerSetupComplete(PlayerView view);

        @Override
        public void onPlayerSetupSuccess(PlayerView view) {
            PlayerManager.getInstance(view.getContext()).playerView = view;
            onPlayerSetupComplete(view);
        }

        @Override
        public void onPlayerSetupFailed(PlayerError playerError) {
            Log.e("PlayerSetup", "Failed: " + playerError.getMessage());
        }
    }
}
