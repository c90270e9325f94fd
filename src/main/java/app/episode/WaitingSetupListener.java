package app.episode;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import java.util.ArrayList;

/**
 * Hands one player setup's result to the listener that started it and to each call made while it
 * ran; onFailed runs first on a failure.
 */
final class WaitingSetupListener implements Dailymotion.PlayerSetupListener {
    /**
     * Package-visible so that calls arriving mid-setup can append themselves; the first entry is
     * the listener that started the setup.
     */
    final ArrayList<Dailymotion.PlayerSetupListener> listeners = new ArrayList<>();
    private final Runnable onFailed;

    WaitingSetupListener(Dailymotion.PlayerSetupListener first, Runnable onFailed) {
        listeners.add(first);
        this.onFailed = onFailed;
    }

    @Override
    public void onPlayerSetupSuccess(PlayerView view) {
        // This loops over a copy so that a listener added during a callback does not cause a
        // ConcurrentModificationException.
        for (Dailymotion.PlayerSetupListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerSetupSuccess(view);
        }
    }

    @Override
    public void onPlayerSetupFailed(PlayerError error) {
        onFailed.run();
        for (Dailymotion.PlayerSetupListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerSetupFailed(error);
        }
    }
}
