/*
 * Connects a player web page running in a PlayerWebView to the host app's listeners, ad SDKs and
 * Chromecast. setup() loads consent, prepares OMID when the ads SDK is present, attaches the
 * JavaScript and command bridges and stores the view and listeners. Incoming JSON event payloads
 * go through handleEventPayload, which updates the shared flags (isPlayerReady, videoPlaying,
 * webAdPlaying, isMuted, isFullscreen, pendingPlayThenPause), calls the matching listener and then
 * forwards the payload to OMID and the IMA controller. WebView load errors and ErrorEvents both go
 * through dispatchError, which uses isPlayerReady to pick the setup listener or the player
 * listener. setup must run first, because events arriving while playerView is null are dropped.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
import com.dailymotion.player.android.sdk.Logger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.ads.ima.ImaManager
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastListenerStub
import com.dailymotion.player.android.sdk.chromecast.CastSetupCoroutine
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaAdEventForwarder
import com.dailymotion.player.android.sdk.ima.ImaAdController
import com.dailymotion.player.android.sdk.ima.ImaPlayerActionCallback
import com.dailymotion.player.android.sdk.ima.ImaPlayerStateCallback
import com.dailymotion.player.android.sdk.ima.ImaDebugHelper
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.omid.OmidSetup
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import com.dailymotion.player.android.sdk.webview.bridge.PauseCommand
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.error.PlayerErrorFactory
import com.dailymotion.player.android.sdk.webview.events.AdClickEvent
import com.dailymotion.player.android.sdk.webview.events.AdCompanionsReadyEvent
import com.dailymotion.player.android.sdk.webview.events.AdDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.AdImpressionEvent
import com.dailymotion.player.android.sdk.webview.events.AdPauseEvent
import com.dailymotion.player.android.sdk.webview.events.AdPlayEvent
import com.dailymotion.player.android.sdk.webview.events.AdStartEvent
import com.dailymotion.player.android.sdk.webview.events.AdTimeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.ApiReadyEvent
import com.dailymotion.player.android.sdk.webview.events.CriticalPathReadyEvent
import com.dailymotion.player.android.sdk.webview.events.ErrorEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenChangeEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenToggleRequestedEvent
import com.dailymotion.player.android.sdk.webview.events.ImaAdRequestedEvent
import com.dailymotion.player.android.sdk.webview.events.ImaAdStoppedEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEndEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEventFactory
import com.dailymotion.player.android.sdk.webview.events.PresentationModeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.ProgressEvent
import com.dailymotion.player.android.sdk.webview.events.PauseEvent
import com.dailymotion.player.android.sdk.webview.events.PlayEvent
import com.dailymotion.player.android.sdk.webview.events.PlayingEvent
import com.dailymotion.player.android.sdk.webview.events.ScaleModeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.StartEvent
import com.dailymotion.player.android.sdk.webview.events.VideoEndEvent
import com.dailymotion.player.android.sdk.webview.events.VideoDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoQualitiesReadyEvent
import com.dailymotion.player.android.sdk.webview.events.VideoQualityChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSeekEndEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSeekStartEvent
import com.dailymotion.player.android.sdk.webview.events.VideoStartEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSubtitlesChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSubtitlesReadyEvent
import com.dailymotion.player.android.sdk.webview.events.VideoTimeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VolumeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.WaitingEvent
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenPlayerWebViewDialogFragment
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * `PlayerWebController` sets up and manage a `PlayerWebView`.
 * This is the glue between the WebView and Dailymotion SDK.
 */
class PlayerWebController(
  @JvmField val playerCommandBridge: CommandDispatcher,
  val playerNativeBridge: JavascriptBridge,
  val playerEventFactory: PlayerEventFactory,
  val playerErrorFactory: PlayerErrorFactory,
  val consentManager: ConsentManager,
  val imaDebugHelper: ImaDebugHelper,
  @JvmField val debugTag: String
) : WebViewListener {

  /**
   * Null until setup assigns it; handleEventPayload returns immediately while this is null, so no
   * listener, OMID or IMA forwarding happens.
   */
  var playerView: PlayerView? = null
  var playerWebView: PlayerWebView? = null
  var setupListener: PlayerSetupListener? = null
  var playerListener: PlayerListener? = null
  var videoListener: VideoListener? = null
  var adListener: AdListener? = null
  /**
   * Read when the IMA ad container is built; its enableAdsControls value picks enable or disable,
   * and null leaves the container as created.
   */
  var playerConfig: PlayerConfiguration? = null
  /**
   * When non-null, each ima_ad_requested payload passed to the IMA manager is replaced by a new
   * message carrying this URL; OMID still receives the unmodified payload.
   */
  var adTagUrl: String? = null

  // === IMA native ad playback ===
  @JvmField var imaAdController: ImaAdController? = null

  // === Web ad playback ===
  var webAdPlaying = false

  // When set, playback is paused as soon as the video or the ad starts.
  @JvmField var pendingPlayThenPause = false

  // True while the video content is playing.
  @JvmField var videoPlaying = false

  // True when the player is in fullscreen mode.
  var isFullscreen = false

  // True when volume is muted.
  var isMuted = false

  // === Chromecast State ===

  /** Chromecast wrapper */
  var castWrapper: CastWrapper? = null

  /** OMID setup, created once the ads SDK is available. */
  var omidConfig: OmidSetup? = null

  // Player internal states.
  @JvmField var playerStateReceiver: PlayerStateListener? = null

  // True once the player API is ready.
  val isPlayerReady = AtomicBoolean(false)

  /** Configure the instance and set it up with the given [playerView]. */
  suspend fun setup(
    playerConfig: PlayerConfiguration?,
    playerView: PlayerView,
    playerWebView: PlayerWebView,
    setupListener: PlayerSetupListener,
    playerListener: PlayerListener?,
    videoListener: VideoListener?,
    adListener: AdListener?,
  ) {
    // The application context, not the view's own context, is what the consent, advertising-info
    // and OMID activation calls receive.
    val context = playerView.context.applicationContext

    consentManager.loadConsentString(context)
    // Cleared so that errors raised before the new page sends ApiReadyEvent reach
    // onPlayerSetupFailed instead of onPlayerError.
    isPlayerReady.set(false)
    // OMID setup is built only once per controller because of the omidConfig null check; later
    // setup calls reuse it, and activation runs only when OMID reports itself available.
    if (Dailymotion.isAdsSdkAvailable()) {
      DailymotionAds.fetchAdvertisingInfo(context)
      if (Dailymotion.isAdsSdkAvailable() && omidConfig == null) {
        val isOMIDAvailable = DailymotionAds.isOmidAvailable()
        omidConfig = OmidSetup(isOMIDAvailable, OmidManager).also {
          if (isOMIDAvailable) {
            it.omidManager.activateIfNeeded(context)
          }
        }
      }
    }

    // Configure bridges
    this.playerConfig = playerConfig // Before listener.
    // The adapter registered here wraps this controller as the bridge's listener, and attachTo
    // binds the bridge to the given web view.
    playerNativeBridge.listener = WebViewBridgeAdapter(this)
    playerNativeBridge.attachTo(playerWebView)
    // The command bridge keeps only a weak reference to the web view, so sendCommand depends on
    // the view still being alive.
    playerCommandBridge.webViewRef = WeakReference(playerWebView)
    // Drops any state receiver set before this setup; a caller wanting PlayerState events must set
    // it again afterwards.
    playerStateReceiver = null

    // The view and listeners are stored after the bridges are attached; an event handled before
    // this line finds playerView null and is discarded.
    this.playerView = playerView
    this.playerWebView = playerWebView
    this.setupListener = setupListener
    this.playerListener = playerListener
    this.videoListener = videoListener
    this.adListener = adListener
  }

  /**
   * Sends a PauseCommand through the command bridge; used by the one-shot play-then-pause path and
   * by pauseActivePlayback.
   */
  fun pause() {
    playerCommandBridge.sendCommand(PauseCommand())
  }

  /**
   * Null values become the text "null" through toString, so a null error yields code "null" and
   * message "null" in the created PlayerError.
   */
  override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
    val playerError = playerErrorFactory.create(
      code = error?.errorCode.toString(),
      title = "Error while loading url: ${request?.url}",
      message = error?.description.toString()
    )
    Logger.logError("WebView received an error: ${error?.description}")
    dispatchError(playerError)
  }

  /**
   * The HTTP status is turned into the code string, for example a 404 response gives code "404"
   * with the reason phrase as message.
   */
  override fun onReceivedHttpError(request: WebResourceRequest?, response: WebResourceResponse?) {
    val playerError = playerErrorFactory.create(
      code = response?.statusCode.toString(),
      title = "Received http error while loading url: ${request?.url}",
      message = response?.reasonPhrase.toString()
    )
    Logger.logError("WebView received an HTTP error: ${response?.statusCode}")
    dispatchError(playerError)
  }

  // region Chromecast.
  /**
   * Prepares a Media instance to be loaded in a chromecast receiver, asynchronously.
   */
  fun prepareCastMedia(setupListener: PlayerSetupListener?, playerView: PlayerView, logInfo: String) {
    // Without the cast SDK nothing is created and the setup listener passed in is not called here.
    if (!Dailymotion.isCastSdkAvailable()) return

    // The wrapper is built lazily on the first call and reused by later calls, such as the one
    // made on every VideoChange.
    if (this.castWrapper == null) {
      val context = playerView.context
      this.castWrapper = if (Dailymotion.isCastSdkAvailable()) {
        CastWrapper(
          DependencyManager.createCastManager(context),
          CastListenerStub()
        )
      } else {
        CastWrapper(
          null,
          null
        )
      }
    }

    Logger.logMessage("$logInfo prepareCastMedia ...")
    // Nothing happens here if the wrapper is null; when present, cast setup is handed to
    // ChromecastSetupCallback, which receives the setup listener (the real one on ApiReady, null
    // on VideoChange).
    castWrapper?.also { wrapper ->
      val setupListenerCallback = ChromecastSetupCallback(
        setupListener,
        playerView,
        logInfo
      )
      // Setup runs in a new scope on the Default dispatcher, so this method returns before cast
      // setup completes; the scope is not stored, so nothing here cancels it.
      CoroutineScope(Dispatchers.Default).launch {
        val castSetup = CastSetupCoroutine(
          setupListenerCallback,
          wrapper,
          this@PlayerWebController,
          logInfo
        )
        castSetup.invoke(this)
      }
    }
  }
  // endregion

  fun dispatchError(playerError: PlayerError) {
    // Before ApiReadyEvent an error is reported as setup failure; afterwards it goes to
    // onPlayerError, and only if a playerView is set.
    if (isPlayerReady.get()) {
      playerView?.also { playerListener?.onPlayerError(it, playerError) }
    } else {
      setupListener?.onPlayerSetupFailed(playerError)
    }
  }

  override fun handleEventPayload(eventPayload: String) {
    // Captured once so every branch below uses the same non-null view even if the field changes
    // during handling.
    val playerView = playerView ?: return

    // Parse event payload and construct the corresponding event.
    val event = if (eventPayload.isNotBlank()) {
      // A blank payload, invalid JSON or a missing "event" key leaves event null; such payloads
      // match no listener but are still forwarded to OMID and IMA below.
      try {
        val payload = JSONObject(eventPayload)
        // getString throws when "event" is absent, which the catch turns into a logged null event.
        PlayerEventFactory.createEvent(payload.getString("event"), eventPayload, payload)
      } catch (e: Exception) {
        Logger.logError("Exception caught while parsing event: $eventPayload. Reason: ${e.localizedMessage}")
        null
      }
    } else {
      null
    }

    // Handle player states changes
    when (event) {
      is ApiReadyEvent -> {
        // Readiness is set before cast preparation, so any error from here on goes to
        // onPlayerError; with the cast SDK present, setup success is left to the cast callback
        // rather than reported directly.
        isPlayerReady.set(true)
        if (Dailymotion.isCastSdkAvailable()) {
          prepareCastMedia(setupListener, playerView, "[$debugTag] [ApiReady]")
        } else {
          setupListener?.onPlayerSetupSuccess(playerView)
        }
      }
      is PlayerEndEvent -> {
        playerListener?.onPlayerEnd(playerView)
      }
      is ErrorEvent -> {
        val error = playerErrorFactory.create(event)
        dispatchError(error)
      }
      is CriticalPathReadyEvent -> {
        playerListener?.onPlayerCriticalPathReady(playerView)
      }
      is PlayerEvent.PlaybackPermission -> {
        playerListener?.onPlayerPlaybackPermission(playerView, event)
      }
      is PlayerEvent.PlayerState -> {
        playerStateReceiver?.onPlayerStateReceived(playerView, event)
      }
      is ScaleModeChangeEvent -> {
        playerListener?.onPlayerScaleModeChange(playerView, event.scaleMode)
      }
      is StartEvent -> {
        playerListener?.onPlayerStart(playerView)
      }
      is VolumeChangeEvent -> {
        isMuted = event.muted
        playerListener?.onPlayerVolumeChange(playerView, event.volume, isMuted)
      }
      // Handle video playback.
      is PlayerEvent.VideoChange -> {
        // A new video clears videoPlaying until its VideoStartEvent; with an active cast session
        // the view switches to cast mode, then the media is re-prepared without a setup listener.
        videoPlaying = false
        playerListener?.onPlayerVideoChange(playerView, event)
        if (Dailymotion.isCastSdkAvailable()) {
          castWrapper?.also {
            if (it.isCastSessionActive()) {
              playerView.enterCastMode()
            }
          }
          prepareCastMedia(null, playerView, "[$debugTag] [VideoChange]")
        }
      }
      is FullscreenChangeEvent -> {
        // Only the page's own report changes this flag; the toggle branch below reads it but never
        // writes it.
        isFullscreen = event.fullscreen
      }
      is FullscreenToggleRequestedEvent -> {
        // When not fullscreen, the view is stored in FullscreenState and a new dialog fragment is
        // handed to the listener to show; otherwise the current fragment is closed and
        // onFullscreenExit is sent.
        if (!isFullscreen) {
          FullscreenState.playerView = playerView
          playerListener?.onFullscreenRequested(FullscreenPlayerWebViewDialogFragment())
        } else {
          FullscreenState.fragment?.exitFullscreenDialogFragment()
          playerListener?.onFullscreenExit(playerView)
        }
      }
      is PlayerEvent.PlaybackSpeedChange -> {
        playerListener?.onPlayerPlaybackSpeedChange(playerView, event)
      }
      is PresentationModeChangeEvent -> {
        // nothing for now.
      }
      is WaitingEvent -> {
        videoListener?.onVideoBuffering(playerView)
      }
      is VideoDurationChangeEvent -> {
        videoListener?.onVideoDurationChange(playerView, event.duration)
      }
      is VideoEndEvent -> {
        // Clearing the flag means pauseActivePlayback no longer pauses the video after it ends.
        videoPlaying = false
        videoListener?.onVideoEnd(playerView)
      }
      is PauseEvent -> {
        videoListener?.onVideoPause(playerView)
      }
      is PlayEvent -> {
        videoListener?.onVideoPlay(playerView)
      }
      is PlayingEvent -> {
        videoListener?.onVideoPlaying(playerView)
      }
      is ProgressEvent -> {
        videoListener?.onVideoProgress(playerView, event.time)
      }
      is VideoQualitiesReadyEvent -> {
        videoListener?.onVideoQualitiesReady(playerView, event.qualities)
      }
      is VideoQualityChangeEvent -> {
        videoListener?.onVideoQualityChange(playerView, event.quality)
      }
      is VideoSeekEndEvent -> {
        // The cast media position is updated before the listener runs, both after seeks and on
        // every time change.
        updateCastPosition(event.time)
        videoListener?.onVideoSeekEnd(playerView, event.time)
      }
      is VideoSeekStartEvent -> {
        videoListener?.onVideoSeekStart(playerView, event.time)
      }
      is VideoStartEvent -> {
        // The pending pause is one-shot: the flag is cleared before pausing so a later start is
        // not paused again, and onVideoStart is still delivered after the pause command is sent.
        videoPlaying = true
        if (pendingPlayThenPause) {
          Logger.logMessage("==> [$debugTag] playThenPauseOnStart: video pause")
          pendingPlayThenPause = false
          pause()
        }
        videoListener?.onVideoStart(playerView)
      }
      is VideoSubtitlesChangeEvent -> {
        videoListener?.onVideoSubtitlesChange(playerView, event.subtitle)
      }
      is VideoSubtitlesReadyEvent -> {
        videoListener?.onVideoSubtitlesReady(playerView, event.subtitles)
      }
      is VideoTimeChangeEvent -> {
        updateCastPosition(event.time)
        videoListener?.onVideoTimeChange(playerView, event.time)
      }
      is AdClickEvent -> {
        adListener?.onAdClick(playerView)
      }
      is AdCompanionsReadyEvent -> {
        adListener?.onAdCompanionsReady(playerView)
      }
      is AdDurationChangeEvent -> {
        adListener?.onAdDurationChange(playerView, event.duration)
      }
      is PlayerEvent.AdEnd -> {
        // Ends the web ad state used by pauseActivePlayback.
        webAdPlaying = false
        adListener?.onAdEnd(playerView, event)
      }
      is AdImpressionEvent -> {
        adListener?.onAdImpression(playerView)
      }
      is PlayerEvent.AdLoaded -> {
        // Not forwarded to the ad listener.
      }
      is AdPauseEvent -> {
        adListener?.onAdPause(playerView)
      }
      is AdPlayEvent -> {
        adListener?.onAdPlay(playerView)
      }
      is AdStartEvent -> {
        // Same one-shot pause as on video start, but it also pauses the IMA ad when a controller
        // exists before sending the page pause command.
        webAdPlaying = true
        if (pendingPlayThenPause) {
          Logger.logMessage("==> [$debugTag] playThenPause: pause ad web")
          pendingPlayThenPause = false
          imaAdController?.imaManager?.pauseAd()
          pause()
        }
        adListener?.onAdStart(playerView, event.type, event.position)
      }
      is AdTimeChangeEvent -> {
        adListener?.onAdTimeChange(playerView, event.adTime)
      }
      is PlayerEvent.AdReadyToFetch -> {
        adListener?.onAdReadyToFetch(playerView, event)
      }
      is ImaAdRequestedEvent -> {
        // The IMA controller is built lazily on the first request and only with the ads SDK
        // present; the container is registered with the view even when IMA is unavailable, while
        // ImaManager is initialised only when it is available.
        if (Dailymotion.isAdsSdkAvailable() && imaAdController == null) {
          val isImaAvailable = DailymotionAds.isImaAvailable()
          val controller = ImaAdController(
            isImaAvailable,
            ImaManager,
            playerView,
            playerCommandBridge,
            debugTag
          )
          val adContainerView = AdContainerView(playerView.context)
          playerConfig?.enableAdsControls?.also {
            if (it) adContainerView.enableAdsControls() else adContainerView.disableAdsControls()
          }
          playerView.registerAdContainerView(adContainerView, controller)
          if (isImaAvailable) {
            Logger.logMessage("[$debugTag] ImaWrapper Player configuration? $playerConfig")
            controller.adContainerRef = WeakReference(adContainerView)
            ImaManager.initialize(
              adContainerView,
              ImaPlayerStateCallback(controller),
              ImaPlayerActionCallback(controller),
              ImaAdEventForwarder(controller)
            )
          }
          // Stored last, so later requests skip construction and reuse this controller.
          imaAdController = controller
        }
        // Hand a pending play-then-pause over to the IMA controller.
        if (pendingPlayThenPause) {
          // A pending play-then-pause is passed to the controller together with a handler; the
          // flag itself is left set here.
          imaAdController?.also { controller ->
            controller.playThenPauseCallback = ClearPlayThenPauseHandler(this)
            controller.playThenPause = true
          }
        }
      }
      is ImaAdStoppedEvent,
      null -> {
        // Ignored event.
      }
      else -> {
        // Ignored event.
      }
    }

    // Forward event to ima & omid.
    playerWebView?.let { webView ->
      omidConfig?.also {
        // When enabled, OMID receives the raw payload for every event, including unparsed or
        // ignored ones.
        if (it.enabled) {
          it.omidManager.onPlayerEvent(webView, eventPayload)
        }
      }
      // Defaults to the raw payload; only the rewrite below replaces it.
      var outPayload = eventPayload
      adTagUrl?.also { url ->
        val shouldSend = try { // Only replace for ima_ad_requested events
          val jsonMessage = JSONObject(eventPayload)
          // The payload is parsed again here, independently of the earlier parse, so an invalid
          // payload simply skips the rewrite.
          jsonMessage.get("event") == "ima_ad_requested"
        } catch (e: Exception) {
          false
        }
        if (shouldSend) {
          // For example, with adTagUrl set, {"event":"ima_ad_requested","x":1} becomes
          // {"event":"ima_ad_requested","adTagUrl":url,"vastLoadTimeout":7990}; fields of the
          // original message are not carried over.
          val message = JSONObject() // new message carrying the overriding adTagUrl & vastLoadTimeout
          message.put("event", "ima_ad_requested")
          message.put("adTagUrl", url)
          message.put("vastLoadTimeout", 7990L)
          outPayload = message.toString()
          Logger.logMessage("[$debugTag] Override PlayerWeb adTagUrl. Use instead: $url")
        }
      }
      // IMA receives the payload only when a controller exists and reports itself enabled.
      imaAdController
        ?.takeIf { it.enabled }
        ?.imaManager
        ?.onPlayerEvent(webView, outPayload)
    }
  }

  /**
   * Propagates the latest video playback position we know about to Chromecast current media.
   */
  private fun updateCastPosition(position: Long) {
    // Replaces the stored media with a copy carrying the new position and refreshes the cast
    // controls; does nothing without a wrapper or current media.
    castWrapper?.also { wrapper ->
      wrapper.media?.copy(playbackPosition = position)?.also { media ->
        wrapper.media = media
        wrapper.controlsViewController?.updateCastMediaPlayingPosition(media)
      }
    }
  }

  /**
   * Pauses the active playback, if any.
   * @return `true` if a playback has been paused.
   */
  fun pauseActivePlayback(): Boolean = when {
    // Checks in a fixed order: video first, then web ad, then an enabled IMA controller. For
    // example, videoPlaying false and webAdPlaying true pauses the IMA ad, sends PauseCommand and
    // returns true.
    videoPlaying -> {
      Logger.logMessage("==> [$debugTag] Pausing video")
      pause()
      true
    }
    webAdPlaying -> {
      Logger.logMessage("==> [$debugTag] Pausing web ad")
      imaAdController?.imaManager?.pauseAd()
      pause()
      true
    }
    // This branch returns true whenever the controller is enabled, whether or not an ad is
    // currently playing.
    imaAdController?.enabled == true -> {
      Logger.logMessage("==> [$debugTag] Pausing ima native ad")
      pause()
      true
    }
    else -> false
  }
}
