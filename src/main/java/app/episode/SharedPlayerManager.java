package app.episode;

import android.content.Context;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.DefaultGeoEndpoint;
import com.dailymotion.player.android.sdk.PlayerParameters;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ScaleMode;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Singleton twin of PlayerManager used by the episode pager; it has no release method, so its view
 * lives for the process.
 */
public final class SharedPlayerManager {
    public static SharedPlayerManager instance;
    public PlayerView playerView = null;
    public boolean playerCreated = false;
    /** The setup in flight, or the last one; calls made while it runs get its result. */
    private WaitingSetupListener pendingSetup;

    public SharedPlayerManager(Context context) {
        context.getApplicationContext();
    }

    public static SharedPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPlayerManager(context);
        }
        return instance;
    }

    public final void setupPlayer(Context context, Dailymotion.PlayerSetupListener playerSetupListener, PlayerListener playerListener, VideoListener videoListener) {
        if (playerCreated && this.playerView == null) {
            // A setup is in flight: this call waits for its result instead of building another player.
            pendingSetup.listeners.add(playerSetupListener);
            return;
        }
        // playerCreated turns true before any view is stored; a failed setup resets it, so a later
        // call creates again.
        if (!playerCreated || this.playerView == null) {
            JSONObject jVarsJson = new JSONObject();
            try {
                jVarsJson.put("controls", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PlayerParameters playerParameters = new PlayerParameters(new DefaultGeoEndpoint() {}, 0L, false, false,
                    ScaleMode.Fit.INSTANCE, null, Collections.singletonMap("controls", jVarsJson.optString("controls")));
            Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", null, null, playerParameters, playerListener, videoListener, null, pendingSetup = new WaitingSetupListener(playerSetupListener, () -> playerCreated = false));
            playerCreated = true;
            return;
        }
        // When a view already exists, success is reported synchronously with that view.
        playerSetupListener.onPlayerSetupSuccess(this.playerView);
    }
}
