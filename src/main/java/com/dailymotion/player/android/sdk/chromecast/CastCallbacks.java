/*
 * Reacts to cast control events by moving playback between the cast device and the embedded web
 * player. Session start tells the web player that casting began, pauses local playback and enters
 * cast mode. Session end, load failure, media errors and the end or suspension of cast media all
 * leave cast mode and resume local playback, seeking to where casting stopped when that is known.
 * Load failures and media errors also show a long toast with the error type and detail code.
 */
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

import java.util.concurrent.TimeUnit;

public final class CastCallbacks implements CastControlsViewController.Callback {

    public final CastWrapper castWrapper;
    public final PlayerWebController webController;
    public final PlayerView playerView;
    public final CastMedia media;
    public final String logTag;

    /**
     * The media is the one the controls were attached with; its duration is the seek target when
     * casting finishes.
     */
    public CastCallbacks(String logTag, PlayerWebController playerWebController, PlayerView playerView, CastMedia castMedia, CastWrapper castWrapper) {
        this.logTag = logTag;
        this.webController = playerWebController;
        this.playerView = playerView;
        this.media = castMedia;
        this.castWrapper = castWrapper;
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastLoadFailure(String message, Integer code) {
        LogBuilder.appendAndLog(new StringBuilder("==> ["), this.webController.debugTag, "] playThenPauseOnStart: not needed anymore");
        // Clears the play-then-pause flag set by CastWrapper.playOnStart, both on the web
        // controller and on its IMA ad controller when one exists, before local playback restarts
        // below.
        PlayerWebController playerWebController = this.webController;
        playerWebController.pendingPlayThenPause = false;
        ImaAdController imaAdController = playerWebController.imaAdController;
        if (imaAdController != null) {
            imaAdController.playThenPause = false;
        }
        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        Toast.makeText(this.playerView.getContext(), "Received error from chromecast: type=" + message + ", detailedErrorCode=" + code, Toast.LENGTH_LONG).show();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastLoadSuccess() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " onCastLoadSuccess");
        // Same start routine used when a session is found during setup; see
        // CastWrapper.playOnStart.
        CastWrapper.playOnStart(this.castWrapper, this.webController);
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastSessionEnded() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " exitCastMode");
        // The stopped command goes to the web player before the view leaves cast mode.
        this.webController.playerCommandBridge.sendCommand(new ChromecastStoppedCommand());
        this.playerView.exitCastMode$sdk_release();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onCastSessionStarted() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " enterCastMode");
        this.webController.playerCommandBridge.sendCommand(new ChromecastStartedCommand());
        // Started command, pause, then mode switch; onCastSessionEnded undoes this with the
        // stopped command and exitCastMode.
        this.webController.pauseActivePlayback();
        this.playerView.enterCastMode$sdk_release();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaAlreadyCasted() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " onMediaAlreadyPlaying");
        PlayerWebController playerWebController = this.webController;
        // Acts as a toggle: if the web controller reports playback it is paused, otherwise the
        // play-then-pause start routine runs.
        if (playerWebController.videoPlaying) {
            playerWebController.pause();
        } else {
            CastWrapper.playOnStart(this.castWrapper, playerWebController);
        }
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaCastEnding(long positionMs) {
        Logger.logMessage("==> " + this.logTag + " onMediaCastSuspended streamPositionMs=" + positionMs);
        this.playerView.exitCastMode$sdk_release();
        // TimeUnit truncates toward zero, so 90,750 ms becomes a seek to 90 s.
        this.playerView.seekTo(TimeUnit.MILLISECONDS.toSeconds(positionMs));
        this.playerView.play();
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaCastFinished() {
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " onMediaCastFinished");
        this.playerView.exitCastMode$sdk_release();
        // Seeks to the media's full duration, so local playback resumes at the end rather than
        // where it stood before casting.
        this.playerView.seekTo(this.media.getDurationSec());
        this.playerView.play();
        // The seek is repeated only if the web controller reports playback at this point, after
        // play() was requested.
        if (this.webController.videoPlaying) {
            Logger.logMessage("==> " + this.logTag + " onMediaCastFinished seek to " + this.media.getDurationSec());
            this.playerView.seekTo(this.media.getDurationSec());
        }
    }

    @Override // com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController.Callback
    public final void onMediaError(CastMedia castMedia, String message, Integer code) {
        // Unlike onCastLoadFailure, this path does not clear the play-then-pause flags.
        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        Toast.makeText(this.playerView.getContext(), "Received error from chromecast: type=" + message + ", detailedErrorCode=" + code, Toast.LENGTH_LONG).show();
    }
}
