package com.dailymotion.player.android.sdk.chromecast;

import android.widget.Toast;

import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.ima.ImaAdController;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.bridge.ChromecastStartedCommand;
import com.dailymotion.player.android.sdk.webview.bridge.ChromecastStoppedCommand;
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;

import java.util.concurrent.TimeUnit;

/**
 * Maps cast control events back onto the local player. Leaving cast usually exits cast mode and
 * then resumes local playback.
 */
public final class CastCallbacks implements CastControlsViewController.Callback {

    public final CastWrapper castController;
    public final PlayerWebController session;
    public final PlayerView playerView;
    public final CastMedia media;
    public final String logTag;

    public CastCallbacks(String str, PlayerWebController playerWebController, PlayerView playerView, CastMedia castMedia, CastWrapper castWrapper) {
        this.logTag = str;
        this.session = playerWebController;
        this.playerView = playerView;
        this.media = castMedia;
        this.castController = castWrapper;
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastLoadFailure(String str, Integer num) {
        this.castController.getClass();
        this.session.getClass();
        // Play-then-pause is cancelled on both the web controller and the ad controller. Otherwise
        // local playback could be paused again after falling back.
        LogBuilder.appendAndLog(new StringBuilder("==> ["), this.session.debugTag, "] playThenPauseOnStart: not needed anymore");
        PlayerWebController playerWebController = this.session;
        playerWebController.pendingPlayThenPause = false;
        ImaAdController imaAdController = playerWebController.imaAdController;
        if (imaAdController != null) {
            imaAdController.playThenPause = false;
        }
        // Cast mode is exited before play() so that playback resumes locally.
        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        // Toast duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.playerView.getContext(), "Received error from chromecast: type=" + str + ", detailedErrorCode=" + num, 1).show();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastLoadSuccess() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " onCastLoadSuccess");
        CastWrapper.playOnStart(this.castController, this.session);
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastSessionEnded() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " exitCastMode");
        PlayerWebController playerWebController = this.session;
        playerWebController.getClass();
        CommandDispatcher commandDispatcher = playerWebController.playerCommandBridge;
        commandDispatcher.getClass();
        // The web player learns that casting has stopped before the view leaves cast mode.
        commandDispatcher.sendCommand(new ChromecastStoppedCommand());
        this.playerView.exitCastMode$sdk_release();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastSessionStarted() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " enterCastMode");
        PlayerWebController playerWebController = this.session;
        playerWebController.getClass();
        CommandDispatcher commandDispatcher = playerWebController.playerCommandBridge;
        commandDispatcher.getClass();
        // Order: tell the web player, pause local playback, then switch the view to cast mode.
        commandDispatcher.sendCommand(new ChromecastStartedCommand());
        this.session.pauseActivePlayback();
        this.playerView.enterCastMode$sdk_release();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaAlreadyCasted() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " onMediaAlreadyPlaying");
        PlayerWebController playerWebController = this.session;
        // If the already-casted media is playing locally, it is paused. Otherwise the
        // play-then-pause sequence starts.
        if (playerWebController.videoPlaying) {
            playerWebController.pause();
        } else {
            CastWrapper.playOnStart(this.castController, playerWebController);
        }
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaCastEnding(long j) {
        Logger.logMessage("==> " + this.logTag + " onMediaCastSuspended streamPositionMs=" + j);
        this.playerView.exitCastMode$sdk_release();
        // The cast position is in milliseconds and seekTo takes seconds, truncated: 90500 ms
        // becomes 90 s.
        this.playerView.seekTo(TimeUnit.MILLISECONDS.toSeconds(j));
        this.playerView.play();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaCastFinished() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " onMediaCastFinished");
        this.playerView.exitCastMode$sdk_release();
        // A finished cast leaves the local player at the end of the media rather than at its last
        // local position.
        this.playerView.seekTo(this.media.getDurationSec());
        this.playerView.play();
        // The seek is repeated only while the session still reports local playback.
        if (this.session.videoPlaying) {
            Logger.logMessage("==> " + this.logTag + " onMediaCastFinished seek to " + this.media.getDurationSec());
            this.playerView.seekTo(this.media.getDurationSec());
        }
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaError(CastMedia castMedia, String str, Integer num) {
        // Unlike onCastLoadFailure, the play-then-pause flags are left as they are.
        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        Toast.makeText(this.playerView.getContext(), "Received error from chromecast: type=" + str + ", detailedErrorCode=" + num, 1).show();
    }
}
