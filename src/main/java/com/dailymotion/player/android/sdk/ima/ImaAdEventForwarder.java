/*
 * Turns each IMA ad callback into a bridge command sent through the controller's
 * CommandDispatcher, one event class per callback, with any event string passed along unchanged.
 * Besides forwarding, adStarted and the two error callbacks settle a pending play-then-pause: they
 * clear the flag, tell playThenPauseCallback whether an ad started, and call pauseAdContainer.
 * contentPauseRequested and contentResumeRequested set or clear contentPaused and bring either the
 * ad container or the web view to the front. The fullscreen callbacks skip the bridge and only
 * signal the player view.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaCallback;
import com.dailymotion.player.android.sdk.webview.bridge.AdDurationChangeEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorWrappedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdTimeUpdateEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AllAdsCompletedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ClickedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.CompleteAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ContentPauseRequestedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ContentResumeRequestedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.FirstQuartileAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ImpressionAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.LoadedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.MidpointAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.PauseAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ResumeAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.SkippedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ThirdQuartileAdEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ImaAdEventForwarder implements ImaCallback {
    /**
     * Shared with the other IMA callbacks; the methods here reach the bridge and the player view
     * through it.
     */
    public final ImaAdController controller;

    public ImaAdEventForwarder(ImaAdController imaAdController) {
        this.controller = imaAdController;
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adClicked() {
        // Clicks are forwarded as a bare event with no payload, like the other no-argument
        // callbacks.
        this.controller.commandBridge.sendCommand(new ClickedAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adComplete() {
        this.controller.commandBridge.sendCommand(new CompleteAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adDurationChange(String eventString) {
        Intrinsics.checkNotNullParameter(eventString, "eventString");
        // The event string is passed to the bridge event as received, with no parsing here.
        this.controller.commandBridge.sendCommand(new AdDurationChangeEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adFirstQuartile() {
        this.controller.commandBridge.sendCommand(new FirstQuartileAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adMidPoint() {
        this.controller.commandBridge.sendCommand(new MidpointAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adPause() {
        this.controller.commandBridge.sendCommand(new PauseAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adProgress(String eventString) {
        Intrinsics.checkNotNullParameter(eventString, "eventString");
        // Ad progress goes out as a time-update event.
        this.controller.commandBridge.sendCommand(new AdTimeUpdateEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adResume() {
        this.controller.commandBridge.sendCommand(new ResumeAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adSkipped() {
        this.controller.commandBridge.sendCommand(new SkippedAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adStarted(String eventString) {
        Intrinsics.checkNotNullParameter(eventString, "eventString");
        // The impression is sent before any play-then-pause handling, so the bridge hears of the
        // start even when the ad is paused right after.
        ImpressionAdEvent impressionAdEvent = new ImpressionAdEvent(eventString);
        ImaAdController imaAdController = this.controller;
        imaAdController.commandBridge.sendCommand(impressionAdEvent);
        // With no pending play-then-pause request, adStarted only forwards.
        if (imaAdController.playThenPause) {
            LogBuilder.appendAndLog(new StringBuilder("==> ["), imaAdController.debugTag, "] playThenPause: pause ad ima native");
            // Cleared before the callback runs, so only this one ad start is paused for the
            // request.
            imaAdController.playThenPause = false;
            Function1 callback = imaAdController.playThenPauseCallback;
            if (callback != null) {
                // TRUE is sent whether or not pauseAdContainer below finds content paused and a
                // live container.
                callback.invoke(Boolean.TRUE);
            }
            // Acts only if contentPaused is set and the container reference still resolves.
            imaAdController.pauseAdContainer();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adThirdQuartile() {
        this.controller.commandBridge.sendCommand(new ThirdQuartileAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adsLoaded() {
        // Ads loaded is forwarded without touching controller state.
        this.controller.commandBridge.sendCommand(new LoadedAdEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adsLoaderError(String eventString) {
        Intrinsics.checkNotNullParameter(eventString, "eventString");
        ImaAdController imaAdController = this.controller;
        // The callback receives FALSE because no ad started. The flag is cleared first, as in
        // adStarted, so a later adStarted does not pause that ad.
        if (imaAdController.playThenPause) {
            LogBuilder.appendAndLog(new StringBuilder("==> ["), imaAdController.debugTag, "] playThenPause: could not perform pause om ima native due to ads error");
            imaAdController.playThenPause = false;
            Function1 callback = imaAdController.playThenPauseCallback;
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
            // Has no effect unless content was paused for an ad before the error.
            imaAdController.pauseAdContainer();
        }
        // Unlike adStarted, the bridge event here follows the play-then-pause handling.
        this.controller.commandBridge.sendCommand(new AdErrorEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void adsManagerError(String eventString) {
        Intrinsics.checkNotNullParameter(eventString, "eventString");
        ImaAdController imaAdController = this.controller;
        // This matches the loader-error path, with the flag likewise cleared.
        if (imaAdController.playThenPause) {
            LogBuilder.appendAndLog(new StringBuilder("==> ["), imaAdController.debugTag, "] playThenPause: could not perform pause om ima native due to ads error");
            imaAdController.playThenPause = false;
            Function1 callback = imaAdController.playThenPauseCallback;
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
            imaAdController.pauseAdContainer();
        }
        // Manager errors use the wrapped error event; loader errors use AdErrorEvent.
        this.controller.commandBridge.sendCommand(new AdErrorWrappedEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void allAdsCompleted() {
        this.controller.commandBridge.sendCommand(new AllAdsCompletedEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void contentPauseRequested() {
        // The bridge is told first; then contentPaused is set and the ad container is raised above
        // the web view.
        this.controller.commandBridge.sendCommand(new ContentPauseRequestedEvent());
        ImaAdController imaAdController = this.controller;
        imaAdController.contentPaused = true;
        PlayerView playerView = imaAdController.playerViewRef.get();
        if (playerView != null) {
            // If the view has been collected, only the command and the flag change take effect.
            playerView.bringAdContainerToFront$sdk_release();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void contentResumeRequested() {
        this.controller.commandBridge.sendCommand(new ContentResumeRequestedEvent());
        ImaAdController imaAdController = this.controller;
        // Once this is cleared, pauseAdContainer does nothing, including when called from a
        // pending play-then-pause.
        imaAdController.contentPaused = false;
        PlayerView playerView = imaAdController.playerViewRef.get();
        if (playerView != null) {
            playerView.bringPlayerWebViewToFront$sdk_release();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void onEnterFullscreen() {
        // Entering and leaving fullscreen both raise the same fullscreen-requested event on the
        // view, and neither sends a bridge command.
        PlayerView playerView = this.controller.playerViewRef.get();
        if (playerView != null) {
            playerView.triggerFullscreenRequestedEvent$sdk_release();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public final void onExitFullscreen() {
        PlayerView playerView = this.controller.playerViewRef.get();
        if (playerView != null) {
            // Same call as onEnterFullscreen; nothing here tells the two directions apart.
            playerView.triggerFullscreenRequestedEvent$sdk_release();
        }
    }
}
