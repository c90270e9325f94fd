package com.dailymotion.player.android.sdk

import android.content.Context
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime
import com.dailymotion.player.android.sdk.webview.error.PlayerError

/**
 * Entry point of the SDK: creates players and tells which optional add-on modules are present.
 */
@RetainAtRuntime
public object Dailymotion {

    /** One manager for every setup, so its timeout policy keeps the recent setup durations. */
    private val setupManager = PlayerSetupManager(DefaultTimeOutPolicy())

    /** Base URL of the tracking endpoint (POST). A setting: it points at this machine. */
    @JvmStatic
    public var trackingUrl: String = "http://127.0.0.1:8089/track"

    /** Base URL of the player configuration API (GET player/<id>). A setting: it points at this machine. */
    @JvmStatic
    public var apiUrl: String = "http://127.0.0.1:8089/"

    /**
     * An empty read-only list; nothing can be added to it.
     */
    internal val watcherList: List<Any?> = emptyList()

    /** The ads add-on module is present when its entry class can be loaded. */
    @JvmStatic
    public fun isAdsSdkAvailable(): Boolean = hasClass("com.google.ads.interactivemedia.v3.api.ImaSdkFactory")

    /** The cast add-on module is present when the cast framework can be loaded. */
    @JvmStatic
    public fun isCastSdkAvailable(): Boolean = hasClass("com.google.android.gms.cast.framework.CastContext")

    @JvmStatic
    public fun version(): String = "1.2.7"

    /**
     * Class.forName also runs the class's static initialiser. Catching Throwable rather than only
     * ClassNotFoundException makes a class that fails to link or initialise count as absent.
     */
    private fun hasClass(name: String): Boolean = try {
        Class.forName(name)
        true
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    public fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: PlayerSetupListener
    ) {
        // Returns nothing; the result comes only through playerSetupListener, as success or
        // failure.
        setupManager.setUpPlayer(context, playerId, videoId, playlistId, playerParameters, playerListener, videoListener,
            adListener, playerSetupListener)
    }

    /** Receives the outcome of [createPlayer]. */
    @RetainAtRuntime
    public interface PlayerSetupListener {
        public fun onPlayerSetupSuccess(player: PlayerView)
        public fun onPlayerSetupFailed(error: PlayerError)
    }
}
