/*
 * Wraps another PlayerSetupListener so each setup result is recorded before it is passed on. On
 * failure it queues an InitErrorEvent with the error's code, title and message, logs the message
 * and forwards the error. On success it marks the web view ready, applies the fullscreen
 * orientation, registers the web view, enters cast mode if a session is already running, queues an
 * InitSuccessEvent and forwards. Events go out through a TrackingSendCoroutine that is never
 * awaited, so the delegate is not held up by sending.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.tracker.EventBuilder;
import com.dailymotion.player.android.sdk.tracker.InitErrorEvent;
import com.dailymotion.player.android.sdk.tracker.InitSuccessEvent;
import com.dailymotion.player.android.sdk.tracker.TrackerContext;
import com.dailymotion.player.android.sdk.tracker.TrackingSendCoroutine;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState;

import kotlinx.coroutines.Dispatchers;

public final class TrackingSetupListener implements Dailymotion.PlayerSetupListener {

    /**
     * Receives each callback last, after the local work and the tracking launch.
     */
    public final Dailymotion.PlayerSetupListener delegate;
    public final String logTag;
    public final PlayerParameters parameters;
    public final PlayerWebView playerWebView;
    public final PlayerView playerView;
    public final TrackerContext trackerContext;

    public TrackingSetupListener(PlayerView playerView, String logTag, PlayerParameters playerParameters, PlayerWebView playerWebView, TrackerContext trackerContext, Dailymotion.PlayerSetupListener playerSetupListener) {
        this.playerView = playerView;
        this.logTag = logTag;
        this.parameters = playerParameters;
        this.playerWebView = playerWebView;
        this.trackerContext = trackerContext;
        this.delegate = playerSetupListener;
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupFailed(PlayerError playerError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerError, "error");
        TrackerContext trackerContext = this.trackerContext;
        String code = playerError.getCode();
        String title = playerError.getTitle();
        String message = playerError.getMessage();
        // The builder copies the tracker context's app context, player view id, player id and
        // video id as they are at the moment of failure.
        EventBuilder eventBuilder = new EventBuilder(trackerContext.appContext, trackerContext.playerViewId, trackerContext.playerId, trackerContext.videoId);
        InitErrorEvent initErrorEvent = new InitErrorEvent(code, title, message, eventBuilder);
        // Fire-and-forget: a new IO-dispatcher scope is made per event and the returned Job is
        // dropped, so a slow or failing send does not delay or stop the delegate call below.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackingSendCoroutine(trackerContext, initErrorEvent, null));
        Logger.logError("Error during JS Player initialization: " + playerError.getMessage());
        this.delegate.onPlayerSetupFailed(playerError);
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "player");
        // Flags the view ready before the web view is registered and before any switch to cast
        // mode.
        this.playerView.isPlayerWebViewReady.set(true);
        LogBuilder.appendAndLog(new StringBuilder("["), this.logTag, "] Successfully initialized JS Player");
        // Static field, so this player's orientation setting applies to every FullscreenState
        // user.
        FullscreenState.defaultOrientation = this.parameters.getDefaultFullscreenOrientation();
        this.playerView.registerPlayerWebView$sdk_release(this.playerWebView);
        // A cast session that is already running at setup time puts the new player straight into
        // cast mode.
        if (this.playerView.castWrapper.isCastSessionActive()) {
            this.playerView.enterCastMode$sdk_release();
        }
        TrackerContext trackerContext = this.trackerContext;
        InitSuccessEvent initSuccessEvent = new InitSuccessEvent(new EventBuilder(trackerContext.appContext, trackerContext.playerViewId, trackerContext.playerId, trackerContext.videoId));
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackingSendCoroutine(trackerContext, initSuccessEvent, null));
        // Forwards the stored player view rather than the argument, so the delegate always gets
        // the view this listener was built for.
        this.delegate.onPlayerSetupSuccess(this.playerView);
    }
}
