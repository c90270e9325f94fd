package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;
import com.dailymotion.player.android.sdk.webview.bridge.PlayCommand;

import nc.o_2;

/**
 * Holds cast state shared across setups: the manager, the cached controls controller and the
 * current media.
 */
public final class CastWrapper {
    public final CastManager castManager;
    public final CastListenerStub castHandler;
    public CastControlsViewController controlsViewController;
    public final qc.a_2 scope;
    public CastMedia media;

    public CastWrapper(CastManager castManager, CastListenerStub castListenerStub) {
        this.castManager = castManager;
        this.castHandler = castListenerStub;
        this.scope = m9.g_2.a();
    }

    public static final void finishWithError(CastWrapper castWrapper, SetupCallback setupCallback, String str, String str2) {
        // Called on every path where no CastMedia could be built.
        castWrapper.scope.g(null);
        Logger.d("==> " + str2 + " Unlock mutex");
        m9.g_2.E(nb.k_2.b(o_2.a), null, new CastMediaFailureCoroutine(setupCallback, str, null), 3);
    }

    public static final void playOnStart(CastWrapper castWrapper, PlayerWebController playerWebController) {
        castWrapper.getClass();
        // When pauseActivePlayback returns true, nothing more is done.
        if (playerWebController.pauseActivePlayback()) {
            return;
        }
        LogBuilder.appendAndLog(new StringBuilder("==> ["), playerWebController.debugTag, "] playThenPauseOnStart: play");
        // The flag is set before PlayCommand is sent, so it is already in place when playback
        // starts.
        playerWebController.pendingPlayThenPause = true;
        CommandDispatcher commandDispatcher = playerWebController.playerCommandBridge;
        commandDispatcher.getClass();
        commandDispatcher.sendCommand(new PlayCommand());
    }

    public final boolean isCastSessionActive() {
        CastManager castManager;
        // The cast SDK check comes first, so castManager is not queried when the SDK is
        // unavailable. A null manager also means no session.
        if (Dailymotion.INSTANCE.isCastSdkAvailable() && (castManager = this.castManager) != null && castManager.isCastSessionRunning()) {
            return true;
        }
        return false;
    }
}
