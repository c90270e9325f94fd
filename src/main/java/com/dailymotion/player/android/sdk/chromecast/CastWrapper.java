/*
 * Holds the cast state for one player: the cast manager, the listener, and the controls controller
 * and media created during preparation, plus a mutex around preparation. finishWithError and
 * PrepareCastMediaCoroutine both release that mutex when preparation ends, so it must already be
 * locked. A kotlinx Mutex.unlock with no owner throws IllegalStateException on an unlocked mutex.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.bridge.PlayCommand;

import kotlinx.coroutines.Dispatchers;

public final class CastWrapper {
    public final CastManager castManager;
    /**
     * When this is null, PrepareCastMediaCoroutine builds no media.
     */
    public CastListenerStub castListener;
    /**
     * Created on the first preparation and reused by later ones.
     */
    public CastControlsViewController controlsViewController;
    public final kotlinx.coroutines.sync.Mutex mutex;
    public CastMedia media;

    public CastWrapper(CastManager castManager, CastListenerStub castListener) {
        this.castManager = castManager;
        this.castListener = castListener;
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    public static final void finishWithError(CastWrapper castWrapper, SetupCallback setupCallback, String reason, String logTag) {
        castWrapper.mutex.unlock(null);
        Logger.logMessage("==> " + logTag + " Unlock mutex");
        // The unlock happens before the failure report is launched, so the lock is already free
        // when the listener hears the result.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CastMediaFailureCoroutine(setupCallback, reason, null));
    }

    public static final void playOnStart(CastWrapper castWrapper, PlayerWebController playerWebController) {
        castWrapper.getClass();
        // When pauseActivePlayback returns true nothing else is sent. Otherwise
        // pendingPlayThenPause is set (onCastLoadFailure clears it) and the web player is told to
        // play.
        if (playerWebController.pauseActivePlayback()) {
            return;
        }
        LogBuilder.appendAndLog(new StringBuilder("==> ["), playerWebController.debugTag, "] playThenPauseOnStart: play");
        playerWebController.pendingPlayThenPause = true;
        playerWebController.playerCommandBridge.sendCommand(new PlayCommand());
    }

    public final boolean isCastSessionActive() {
        CastManager castManager;
        // castManager may be null; the session counts as active only when the cast SDK is
        // available, a manager exists and it reports a running session.
        if (Dailymotion.INSTANCE.isCastSdkAvailable() && (castManager = this.castManager) != null && castManager.isCastSessionRunning()) {
            return true;
        }
        return false;
    }
}
