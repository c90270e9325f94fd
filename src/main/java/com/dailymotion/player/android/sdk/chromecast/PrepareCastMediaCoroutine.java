/*
 * Turns a player state and video metadata into a CastMedia and wires it to the cast controls. The
 * video id, stream URL, title, owner screen name and duration must all be present; otherwise an
 * error is logged and setup ends through CastWrapper.finishWithError. On success it stores the
 * media on the wrapper, reuses or creates the view's CastControlsView and the wrapper's
 * controller, and reattaches the controller with new CastCallbacks. It then starts casting if
 * needed, unlocks the wrapper's mutex and reports success on the main dispatcher.
 */
package com.dailymotion.player.android.sdk.chromecast;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.DependencyManager;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class PrepareCastMediaCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CastWrapper castWrapper;
    public final SetupCallback setupCallback;
    public final String logTag;
    public final PlayerEvent.PlayerState playerState;
    public final PlayerView playerView;
    public final PlayerWebController webController;
    /**
     * Only playbackMode and mediaType are read, to set the live and video flags.
     */
    public final VideoMetadata videoMetadata;

    public PrepareCastMediaCoroutine(CastWrapper castWrapper, PlayerView playerView, PlayerEvent.PlayerState playerState, VideoMetadata videoMetadata, SetupCallback setupCallback, String logTag, PlayerWebController playerWebController, Continuation continuation) {
        super(2, continuation);
        this.castWrapper = castWrapper;
        this.playerView = playerView;
        this.playerState = playerState;
        this.videoMetadata = videoMetadata;
        this.setupCallback = setupCallback;
        this.logTag = logTag;
        this.webController = playerWebController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new PrepareCastMediaCoroutine(this.castWrapper, this.playerView, this.playerState, this.videoMetadata, this.setupCallback, this.logTag, this.webController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PrepareCastMediaCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CastMedia castMedia;
        // Without a cast listener, no media is built and setup ends in finishWithError.
        if (this.castWrapper.castListener != null) {
            Context context = this.playerView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerState, "playerState");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoMetadata, "videoMetadata");
            // The checks run in a fixed order and stop at the first missing field, so a state
            // lacking both stream URL and title logs only the URL error.
            if (playerState.getVideoId() == null) {
                Logger.logError("Cast media video id is null");
                castMedia = null;
            } else {
                String videoId = playerState.getVideoId();
                kotlin.jvm.internal.Intrinsics.checkNotNull(videoId);
                if (playerState.getVideoStreamUrl$sdk_release() == null) {
                    Logger.logError("Cast media url is null");
                    castMedia = null;
                } else {
                    String streamUrl = playerState.getVideoStreamUrl$sdk_release();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(streamUrl);
                    if (playerState.getVideoTitle() == null) {
                        Logger.logError("Cast media video title is null");
                        castMedia = null;
                    } else {
                        String videoTitle = playerState.getVideoTitle();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(videoTitle);
                        if (playerState.getVideoOwnerScreenName() == null) {
                            Logger.logError("Cast media channel name is null");
                            castMedia = null;
                        } else {
                            String channelName = playerState.getVideoOwnerScreenName();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(channelName);
                            if (playerState.getVideoDuration() != null) {
                                Double videoDuration = playerState.getVideoDuration();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(videoDuration);
                                // Unboxed only after the null case has been excluded above.
                                double durationValue = videoDuration;
                                Map<Integer, String> videoPosters = playerState.getVideoPosters$sdk_release();
                                String posterUrl;
                                if (videoPosters != null && !videoPosters.isEmpty()) {
                                    // Posters are matched against the shorter screen side, so the
                                    // choice is the same in portrait and landscape.
                                    int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                                    int minSide = Math.min(context.getResources().getDisplayMetrics().widthPixels, heightPixels);
                                    // poster sizes larger than the screen's shorter side
                                    ArrayList largerSizes = new ArrayList<>();
                                    // Keys are pixel sizes; only those strictly greater than the
                                    // shorter side are kept, and an equal size is not.
                                    for (Object size : videoPosters.keySet()) {
                                        if (((Number) size).intValue() > minSide) {
                                            largerSizes.add(size);
                                        }
                                    }
                                    // Picks the smallest poster larger than the shorter side, or
                                    // the largest poster if none is larger. With keys 240, 480,
                                    // 720 and 1080, a 600x1000 screen keeps 720 and 1080 and picks
                                    // 720; on a 1080x2340 screen none exceeds 1080, so 1080 is
                                    // picked.
                                    posterUrl = videoPosters.get(!largerSizes.isEmpty() ? (Integer) kotlin.collections.CollectionsKt.minOrThrow((Iterable<Integer>) largerSizes) : (Integer) kotlin.collections.CollectionsKt.maxOrThrow((Iterable<Integer>) videoPosters.keySet()));
                                    // A null value stored under the chosen key falls back to the
                                    // default poster.
                                    if (posterUrl == null) {
                                        posterUrl = "https://static.example/d/default-poster/120x120";
                                    }
                                } else {
                                    // A null or empty poster map uses the same fixed default
                                    // poster.
                                    posterUrl = "https://static.example/d/default-poster/120x120";
                                }
                                // Duration becomes whole seconds, truncated toward zero: 125.9
                                // becomes 125.
                                long durationSec = (long) durationValue;
                                // Live only when the playback mode is exactly "live"; any other
                                // spelling or case is not live.
                                boolean isLive = kotlin.jvm.internal.Intrinsics.areEqual(videoMetadata.playbackMode, "live");
                                // Any media type other than "audio", including an unknown one,
                                // counts as video.
                                boolean isVideo = !kotlin.jvm.internal.Intrinsics.areEqual(videoMetadata.mediaType, "audio");
                                castMedia = new CastMedia(videoId, videoTitle, channelName, posterUrl, streamUrl, isLive, isVideo, durationSec, 0L);
                            } else {
                                Logger.logError("Cast media video duration is null");
                                castMedia = null;
                            }
                        }
                    }
                }
            }
        } else {
            castMedia = null;
        }
        // Every failure branch, including a missing cast listener, reaches this single exit.
        if (castMedia == null) {
            CastWrapper.finishWithError(castWrapper, this.setupCallback, "Could create CastMedia", this.logTag);
        } else {
            castWrapper.media = castMedia;
            Logger.logMessage("==> " + logTag + " Preparing CastControlsView ...");
            // A CastControlsView already registered on the player view is reused. Only when there
            // is none is one created and registered, so later preparations find it.
            CastControlsView castControlsView = playerView.getRegisteredCastControlsView$sdk_release();
            if (castControlsView == null) {
                Logger.logMessage("==> " + logTag + " Creating new CastControlsView");
                DependencyManager dependencyManager = DependencyManager.INSTANCE;
                Context context = playerView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                castControlsView = dependencyManager.createCastControlsView(context);
                playerView.registerCastControlsView$sdk_release(castControlsView);
            } else {
                Logger.logMessage("==> " + logTag + " Re-using existing CastControlsView");
            }
            // The controller lives on the wrapper rather than the view and is kept across
            // preparations.
            CastControlsViewController castControlsViewController = castWrapper.controlsViewController;
            if (castControlsViewController == null) {
                DependencyManager dependencyManager = DependencyManager.INSTANCE;
                Context context = playerView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                castControlsViewController = dependencyManager.createCastControlsViewController(context);
                castWrapper.controlsViewController = castControlsViewController;
            }
            // Detaching first removes the view's earlier binding before it is attached with the
            // new media. setCallback then installs CastCallbacks that hold this media.
            castControlsViewController.detachFromControlsView(castControlsView);
            castControlsViewController.attachToControlsView(castControlsView, castMedia);
            castControlsViewController.setCallback(new CastCallbacks(logTag, webController, playerView, castMedia, castWrapper));
            // Runs after attach and setCallback, so events from a cast started here reach the new
            // CastCallbacks.
            castControlsViewController.startCastIfNeeded();
            Logger.logMessage("==> " + logTag + " Preparing CastControlsView SUCCESS");
            // Released only once the controls are fully wired and before the success report is
            // scheduled; the failure path releases it in finishWithError instead.
            castWrapper.mutex.unlock(null);
            Logger.logMessage("==> " + logTag + " Unlock mutex");
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CastMediaSuccessCoroutine(setupCallback, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
