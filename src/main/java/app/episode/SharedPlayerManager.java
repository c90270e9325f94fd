package app.episode;

import android.content.Context;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerParameters;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton twin of PlayerManager used by the episode pager; it has no release method, so its view
 * lives for the process.
 */
public final class SharedPlayerManager {
    public static SharedPlayerManager instance;
    public PlayerView playerView = null;
    public boolean playerCreated = false;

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
        // playerCreated turns true before any view is stored, and nothing shown resets it, so only
        // a null playerView lets a later call create again.
        if (!playerCreated || this.playerView == null) {
            JSONObject jVarsJson = new JSONObject();
            try {
                jVarsJson.put("controls", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PlayerParameters playerParameters = new PlayerParameters();
            Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", null, null, playerParameters, playerListener, videoListener, null, playerSetupListener);
            playerCreated = true;
            return;
        }
        // When a view already exists, success is reported synchronously with that view.
        playerSetupListener.onPlayerSetupSuccess(this.playerView);
    }
}
