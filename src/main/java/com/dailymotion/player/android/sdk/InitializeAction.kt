/*
 * Sets up a fresh player inside the given player view in one suspending pass. It replaces the
 * view's tracking context and fires an init-start event on a detached IO coroutine. When the ads
 * SDK is available it also fetches a player configuration on IO. It then builds the player page
 * URL from the ids and parameters and wires a new web view to its controller, JS bridge, clients
 * and cast wrapper. Last, it clears the readiness flag and hands everything to loadPlayer, with a
 * tracking setup listener wrapping the caller's listener.
 */
package com.dailymotion.player.android.sdk

import android.net.Uri
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastListenerStub
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaDebugHelper
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.EventBuilder
import com.dailymotion.player.android.sdk.tracker.InitStartEvent
import com.dailymotion.player.android.sdk.tracker.TrackerContext
import com.dailymotion.player.android.sdk.tracker.TrackingSendCoroutine
import com.dailymotion.player.android.sdk.tracker.WatcherListener
import com.dailymotion.player.android.sdk.utils.PlayerConfigFetchCoroutine
import com.dailymotion.player.android.sdk.utils.PlayerConfigRequest
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.SdkWebViewClient
import com.dailymotion.player.android.sdk.webview.TransparentPosterChromeClient
import com.dailymotion.player.android.sdk.webview.PlayerWebController
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.WebViewConfigLoader
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import com.dailymotion.player.android.sdk.webview.error.PlayerErrorFactory
import com.dailymotion.player.android.sdk.webview.events.PlayerEventFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitializeAction internal constructor(
    private val playerView: PlayerView,
    private val playerId: String,
    private val videoId: String?,
    private val playlistId: String?,
    private val tag: String,
    private val playerParameters: PlayerParameters,
    private val playerListener: PlayerListener?,
    private val videoListener: VideoListener?,
    private val adListener: AdListener?,
    private val setupListener: Dailymotion.PlayerSetupListener
) {
    /**
     * Must be called from a coroutine; it suspends only for the configuration fetch, and the steps
     * after it, including WebView creation, resume on the caller's dispatcher.
     */
    suspend operator fun invoke() {
        // Clear listeners of the previous tracker, if any
        playerView.tracker?.listeners?.clear()

        // Start tracking events
        val appContext = playerView.context.applicationContext
        val appContextApplicationContext = appContext.applicationContext
        // The identity hash as a decimal string names this view to the tracker; the same value
        // appears in TimeoutRetryAction's warnings.
        val playerViewId = playerView.hashCode().toString()
        val trackerContext = TrackerContext(appContextApplicationContext, playerViewId, playerId, videoId)

        // Add a listener for each registered watcher
        for (watcher in Dailymotion.watcherList) {
            trackerContext.listeners.add(WatcherListener())
        }

        val eventBuilder = EventBuilder(trackerContext.appContext, trackerContext.playerViewId, trackerContext.playerId, trackerContext.videoId)
        val trackerEvent = InitStartEvent(eventBuilder)

        // Track INIT_START event
        CoroutineScope(Dispatchers.IO).launch {
            // invoke neither waits for this send nor observes its result.
            TrackingSendCoroutine(trackerContext, trackerEvent).send()
        }
        // Save tracker instance for future usage
        playerView.tracker = trackerContext
        playerView.playerId = playerId
        // A null video id is stored as an empty string, while the URL below simply omits the video
        // parameter.
        playerView.videoId = videoId ?: ""
        // Fetch player configuration if Ads SDK is available
        var playerConfiguration: PlayerConfiguration? = null
        // Without the ads SDK the configuration stays null and reaches loadPlayer as null.
        if (Dailymotion.isAdsSdkAvailable()) {
            Logger.logMessage("[$tag] Requesting Player configuration ...")
            val payload = listOf("enable_ads_controls")
            val playerConfigRequest = PlayerConfigRequest(playerId, payload)
            playerConfiguration = withContext(Dispatchers.IO) { PlayerConfigFetchCoroutine(playerConfigRequest).fetch() }
            Logger.logMessage("[$tag] Requested Player configuration? $playerConfiguration")
        }

        // Build playerUrl
        val baseURL = playerParameters.envUrl.url
        // For player id x1 the page is <base>/player/x1.html, and query parameters follow in the
        // order appended.
        val builder = Uri.parse("$baseURL/player/$playerId.html").buildUpon()
        if (videoId != null) {
            builder.appendQueryParameter("video", videoId)
        }
        if (playlistId != null) {
            builder.appendQueryParameter("playlist", playlistId)
        }
        // These four parameters are always sent, e.g. loop=false, mute=true.
        builder.appendQueryParameter("startTime", playerParameters.startTime.toString())
        builder.appendQueryParameter("loop", playerParameters.loop.toString())
        builder.appendQueryParameter("scaleMode", playerParameters.scaleMode.stringValue)
        builder.appendQueryParameter("mute", playerParameters.mute.toString())

        val customConfig = playerParameters.customConfig
        if (customConfig != null) {
            for ((key, value) in customConfig) {
                // Each entry gets a bracketed key, so key a with value 1 becomes customConfig[a]=1
                // before the builder encodes it.
                builder.appendQueryParameter("customConfig[$key]", value)
            }
        }

        // These are appended last and unfiltered, so a key already set above appears twice.
        for ((key, value) in playerParameters.queryStringParameterMap) {
            builder.appendQueryParameter(key, value)
        }
        val url = builder.build().toString()

        // Init PlayerWebView
        Logger.logMessage("[$tag] Creating WebView ...")
        val context = playerView.context
        // Without the cast SDK a wrapper holding two nulls is still built, so the config loader
        // always receives a wrapper.
        val castWrapper = if (Dailymotion.isCastSdkAvailable()) {
            val castManager = DependencyManager.createCastManager(context)
            val castListener = CastListenerStub()
            CastWrapper(castManager, castListener)
        } else {
            CastWrapper(null, null)
        }
        val webViewConfigLoader = WebViewConfigLoader(playerParameters, castWrapper)
        val playerEventFactory: PlayerEventFactory = PlayerEventFactory()
        // The same poster instance is shared by the JS bridge and the WebView client.
        val mainThreadPoster = MainThreadPoster()
        val playerErrorFactory: PlayerErrorFactory = PlayerErrorFactory()
        val consentManager: ConsentManager = ConsentManager(tag)
        val imaDebugHelper: ImaDebugHelper = ImaDebugHelper()
        val commandBridge = CommandDispatcher(tag)
        val javascriptBridge: JavascriptBridge = JavascriptBridge(context, webViewConfigLoader, mainThreadPoster, tag)
        // The controller collects the dispatcher, bridge, factories, consent manager and debug
        // helper built above, and both the web view and its client receive it.
        val playerWebController = PlayerWebController(commandBridge, javascriptBridge, playerEventFactory, playerErrorFactory, consentManager, imaDebugHelper, tag)
        val playerWebView = PlayerWebView(context, playerWebController, tag)
        playerWebView.webViewClient = SdkWebViewClient(mainThreadPoster, playerWebController, tag)
        playerWebView.webChromeClient = TransparentPosterChromeClient()
        Logger.logMessage("[$tag] Created WebView")

        // Init state
        playerView.isPlayerWebViewReady.set(false)

        // Load player
        Logger.logMessage("[$tag] Initializing JS Player ...")
        val trackingSetupListener: TrackingSetupListener = TrackingSetupListener(playerView, tag, playerParameters, playerWebView, trackerContext, setupListener)

        playerWebView.loadPlayer(playerConfiguration, url, playerView, trackingSetupListener, playerListener, videoListener, adListener)
    }
}
