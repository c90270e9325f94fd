/*
 * Hosts the JavaScript player in a WebView and relays settings to it through the shared
 * controller. Construction turns on the web settings the player page needs. loadPlayer first wires
 * the controller to this view and the given listeners, then loads a blank page and after it the
 * player URL. Each setter either stores a value on the controller or sends a command object over
 * the controller's command bridge, so the controller must be set up before they are used.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.os.Build
import android.webkit.WebView

import com.dailymotion.player.android.sdk.Logger
import com.dailymotion.player.android.sdk.TrackingSetupListener
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.QualityCommand
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetAdsConfigCommand
import com.dailymotion.player.android.sdk.webview.bridge.SpeedCommand
import com.dailymotion.player.android.sdk.webview.bridge.SubtitleCommand

class PlayerWebView(
    context: Context,
    @JvmField val controller: PlayerWebController,
    private val debugTag: String
) : WebView(context) {

    /**
     * The player is a JavaScript page that keeps data in DOM storage and starts playback without a
     * user tap, so these settings are needed before any page loads.
     */
    init {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    suspend fun loadPlayer(
        playerConfiguration: PlayerConfiguration?,
        playerUrl: String,
        view: PlayerView,
        setupListener: TrackingSetupListener,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?
    ) {
        // The controller is given this view and the listeners before either loadUrl call, so it is
        // wired up before the player page starts.
        controller.setup(
            playerConfiguration,
            view,
            this,
            setupListener,
            playerListener,
            videoListener,
            adListener
        )
        // The safeBrowsingEnabled setting exists only from API 26 (O), so older devices skip this
        // line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            settings.safeBrowsingEnabled = false

        Logger.logMessage("[$debugTag] Loading blank url ...")

        // A blank page is loaded first, and only then the player URL.
        loadUrl("about:blank:")

        Logger.logMessage("[$debugTag] Loading JS Player ...")

        loadUrl(playerUrl)
    }

    fun setCustomAdTagUrl(adTagUrl: String) {
        // Only stored on the controller; no bridge command is sent from here.
        controller.adTagUrl = adTagUrl
    }

    fun setCustomConfig(customConfig: Map<String, String>) {
        // These setters wrap the raw argument in a command and pass it on unchecked, so values are
        // not validated on this side.
        controller.playerCommandBridge.sendCommand(SetAdsConfigCommand(customConfig))
    }

    fun setPlaybackSpeed(speed: Double) {
        controller.playerCommandBridge.sendCommand(SpeedCommand(speed))
    }

    fun setQuality(wantedQuality: String) {
        controller.playerCommandBridge.sendCommand(QualityCommand(wantedQuality))
    }

    fun setScaleMode(wantedScaleMode: String) {
        controller.playerCommandBridge.sendCommand(ScaleModeCommand(wantedScaleMode))
    }

    fun setSubtitles(wantedSubtitle: String) {
        controller.playerCommandBridge.sendCommand(SubtitleCommand(wantedSubtitle))
    }
}
