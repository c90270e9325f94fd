package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.ima.ImaAdController
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.TrackerContext
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import com.dailymotion.player.android.sdk.webview.bridge.LoopCommand
import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteCommand
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class represents a player view and provide all the public APIs related to the player exposed by this SDK.
 */
@RetainAtRuntime
public class PlayerView(context: Context) : FrameLayout(context) {

    internal lateinit var videoId: String
    internal lateinit var playerId: String

    internal var imaWrapper: ImaAdController? = null

    internal val adContainerView: AdContainerView?
        get() = containerView.adContainerView

    internal val playerWebView: PlayerWebView?
        get() = containerView.playerWebView

    internal val registeredCastControlsView: CastControlsView?
        get() = containerView.castControlsView

    internal var tracker: TrackerContext? = null

    internal var containerView: PlayerContainerLayout = PlayerContainerLayout(context)
    @JvmField internal var castWrapper: CastWrapper = CastWrapperFactory.create(context)

    @JvmField internal var isPlayerWebViewReady = AtomicBoolean(false)
    private val isPlayerDestroyed = AtomicBoolean(false)

    internal val isInCastMode = AtomicBoolean(false)

    /**
     * The tag is the identity hash at construction time. It matches the playerViewId passed to
     * InitializeAction as its tag, so log lines can be matched to the web view setup.
     */
    private var debugTag = hashCode().toString()

    init {
        setBackgroundColor(Color.BLACK)
        containerView.setBackgroundColor(Color.BLACK)
        addView(containerView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    internal fun bringAdContainerToFrontIfNeeded() {
        // Update the position of the ads in the view hierarchy (always keep it in the top position).
        if (containerView.children.last() != adContainerView) {
            containerView.adContainerView?.let {
                containerView.bringChildToFront(it)
            }
        }
    }

    /**
     * Initializes the player view.
     *
     * @param playerId The player ID.
     * @param videoId The video ID if a single video should be played. [Mutually exclusive with the playlistId property].
     * @param playlistId The playlist ID if a single playlist should be used. [Mutually exclusive with the videoId property].
     * @param params The PlayerParameters instance to configure the player.
     * @param listener The DailymotionPlayerListener instance to listen for Player callback.
     * @param videoListener The DailymotionVideoListener instance to listen for Video callback.
     * @param adListener The DailymotionAdListener instance to listen for Ad callback.
     * @param playerSetupListener The DailymotionPlayer.PlayerSetupListener instance to listen for returning the player view.
     */
    internal fun initialize(
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        params: PlayerParameters = PlayerParameters(),
        listener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: Dailymotion.PlayerSetupListener
    ) {
        val playerViewId = hashCode().toString()
        // The setup runs on the main dispatcher, so playerId and videoId are set only when the
        // coroutine runs and not when this call returns. Reading them right after initialize can
        // throw an uninitialized lateinit error.
        CoroutineScope(Dispatchers.Main).launch {
            this@PlayerView.playerId = playerId
            // videoId is lateinit and cannot hold null, so a playlist-only setup stores an empty
            // string here.
            this@PlayerView.videoId = videoId ?: ""

            // Success is reported once, when the page sends apiready.
            InitializeAction(this@PlayerView, playerId, videoId, playlistId, playerViewId, params, listener, videoListener, adListener, playerSetupListener)()
        }
    }

    /**
     * Either performs the given command if the player is ready, or does nothing if not.
     */
    internal fun tryToPerformCommand(block: () -> Unit) {
        // The destroyed check comes first, so a destroyed player is never treated as ready, even
        // if the ready flag has been set again since.
        if (isPlayerDestroyed.get()) {
            Logger.logWarning("Tried to perform command with a destroyed player. Ignoring command.", "dm_android_sdk")
            return
        }
        if (isPlayerWebViewReady.get()) {
            block()
        } else {
            Logger.logWarning("Tried to perform command before player is ready. Ignoring command.", "dm_android_sdk")
        }
    }

    internal fun bringAdContainerToFront() {
        Logger.logMessage("==> [$debugTag] bringAdContainerToFront")
        // In cast mode the local views are left untouched, so the cast controls are not covered.
        if (!isInCastMode.get()) {
            containerView.adContainerView?.let { containerView.bringChildToFront(it) }

            val webview = containerView.playerWebView
            if (webview != null) {
                // Re-adding the web view at index 0 sends it to the back, under the ads and any
                // other children. The ad container's position depends on this order.
                containerView.removeView(webview)
                containerView.addView(webview, 0)
            }
        } else {
            Logger.logWarning("Tried to bring ad player to front while in cast mode.", "dm_android_sdk")
        }
    }

    internal fun bringCastControlsViewToFront() {
        containerView.castControlsView?.let { containerView.bringChildToFront(it) }
    }

    /**
     * Brings the `PlayerWebView` of the player view to the front of its container, or does nothing if in cast mode.
     */
    internal fun bringPlayerWebViewToFront() {
        Logger.logMessage("==> [$debugTag] bringPlayerWebViewToFront")
        if (!isInCastMode.get()) {
            containerView.playerWebView?.let { containerView.bringChildToFront(it) }
        } else {
            Logger.logWarning("Tried to bring player to front while in cast mode.", "dm_android_sdk")
        }
    }

    /**
     * Destroys the internal components of the player.
     */
    public fun destroy() {
        val playerWebView = playerWebView
        if (playerWebView != null) {
            Logger.logMessage("[$debugTag] Destroying PlayerView ...")

            // Mute and pause are sent first, while the bridge and listeners are still attached, so
            // they can reach the web page before the references below are cleared.
            playerWebView.controller.playerCommandBridge.sendCommand(MuteCommand())
            playerWebView.controller.pause()

            JavascriptBridge.detachFrom(
                playerWebView.controller.playerWebView
            )
            // Only the weak reference is cleared, so commands still sent through this bridge can
            // no longer reach the destroyed web view.
            playerWebView.controller.playerCommandBridge.webViewRef = WeakReference(null)
            playerWebView.controller.castWrapper?.castListener = null
            playerWebView.controller.castWrapper?.controlsViewController?.destroy()
            playerWebView.controller.castWrapper = null
            playerWebView.controller.imaAdController = null
            playerWebView.controller.omidConfig = null
            playerWebView.controller.playerView = null
            playerWebView.controller.playerWebView = null
            playerWebView.controller.setupListener = null
            playerWebView.controller.playerListener = null
            playerWebView.controller.videoListener = null
            playerWebView.controller.adListener = null
            // The page is blanked before the views are detached and destroyed, which unloads the
            // player content so nothing keeps playing or running after teardown.
            playerWebView.loadUrl("about:blank")
            containerView.removeAllViews()
            containerView.playerWebView = null
            containerView.adContainerView = null
            // The web view is destroyed only after it has been removed from the container, so no
            // parent holds a view whose resources are already released.
            playerWebView.destroy()
            isPlayerWebViewReady.set(false)
            // Once this flag is set, tryToPerformCommand ignores every later call, so the public
            // API turns into a no-op after destroy.
            isPlayerDestroyed.set(true)
            Logger.logMessage("[$debugTag] Destroyed PlayerView SUCCESS")
        }

        // The cast wrapper is detached even when no web view was registered, because it is created
        // with the view and not inside initialize.
        if (Dailymotion.isCastSdkAvailable()) {
            castWrapper.castListener = null
            castWrapper.controlsViewController?.destroy()
        }

        tracker?.listeners?.clear()
    }

    internal fun enterCastMode() {
        if (Dailymotion.isCastSdkAvailable()) {
            // Entering cast mode again is a no-op. The flag itself is not set here but by the
            // action.
            if (isInCastMode.get()) {
                return
            }
            tryToPerformCommand(EnterCastModeAction(this@PlayerView))
        }
    }

    internal fun exitCastMode() {
        if (Dailymotion.isCastSdkAvailable()) {
            if (!isInCastMode.get()) {
                return
            }

            Logger.logMessage("==> [$debugTag] exitCastMode")
            tryToPerformCommand(ExitCastModeAction(this@PlayerView))
        }
    }

    /**
     * Query the player for it's current state.
     */
    public fun getState(callback: PlayerStateCallback) {
        tryToPerformCommand(GetStateAction(this, callback))
    }

    /**
     * Returns `true` if the player is currently in fullscreen mode.
     */
    internal fun isInFullscreen(): Boolean {
        // This is false when the player is not ready, even if the controller reports fullscreen,
        // so the value is never read from a player that is still loading.
        return isPlayerWebViewReady.get() && playerWebView?.controller?.isFullscreen ?: false
    }

    /**
     * Returns `true` if the player is currently muted.
     */
    internal fun isMuted(): Boolean {
        return isPlayerWebViewReady.get() && playerWebView?.controller?.isMuted ?: false
    }

    /**
     * Load the given content with the given parameters.
     *
     * @param videoId The video ID to load.
     * @param playlistId The playlist ID to load.
     * @param startTime The start time of the video to load.
     */
    public fun loadContent(
        videoId: String? = null,
        playlistId: String? = null,
        startTime: Long? = null
    ) {
        tryToPerformCommand(LoadContentAction(this, videoId, playlistId, startTime))
    }

    public fun notifyFullscreenChanged() {
        tryToPerformCommand(FullscreenChangedAction(this))
    }

    /**
     * Pauses the content.
     */
    public fun pause() {
        tryToPerformCommand(PauseAction(this))
    }

    /**
     * Resumes the content.
     */
    public fun play() {
        tryToPerformCommand(PlayAction(this))
    }

    internal fun registerPlayerWebView(playerWebView: PlayerWebView) {
        // A web view that already has a parent is moved here, because Android throws if a child
        // with a parent is added to another view group.
        val parent = playerWebView.parent
        if (parent == null) {
            containerView.addView(
                playerWebView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else if (parent is ViewGroup) {
            parent.removeView(playerWebView)
            containerView.addView(
                playerWebView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else {
            // A parent that is not a ViewGroup cannot release the view, so the web view is not
            // registered and containerView.playerWebView keeps its old value.
            return
        }

        containerView.playerWebView = playerWebView
    }

    internal fun registerAdContainerView(adContainerView: AdContainerView, imaWrapper: ImaAdController) {
        val parent = adContainerView.parent
        if (parent == null) {
            // Index 0 puts the ad container at the back. bringAdContainerToFront later raises it
            // above the web view.
            containerView.addView(
                adContainerView,
                0,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else if (parent is ViewGroup) {
            parent.removeView(adContainerView)
            containerView.addView(
                adContainerView,
                0,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else {
            return
        }

        containerView.adContainerView = adContainerView
        this.imaWrapper = imaWrapper
    }

    internal fun registerContainerView(containerView: PlayerContainerLayout) {
        val parent = containerView.parent
        if (parent == null) {
            // Any existing children of this view, including the container created in init, are
            // dropped so only one container fills the view.
            this@PlayerView.removeAllViews()
            addView(
                containerView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else if (parent is ViewGroup) {
            parent.removeView(containerView)
            this@PlayerView.removeAllViews()
            addView(
                containerView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else {
            return
        }

        // The adContainerView, playerWebView and castControlsView getters read from this field, so
        // after this call they reflect the new container.
        this@PlayerView.containerView = containerView
    }

    internal fun registerCastControlsView(controlsView: CastControlsView) {
        val parent = controlsView.parent
        if (parent == null) {
            containerView.addView(
                controlsView,
                0,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            // Unlike the other register methods, a non-ViewGroup parent is not an early return.
            // The controls are left unregistered, but the web view is still raised.
            containerView.castControlsView = controlsView
        } else if (parent is ViewGroup) {
            parent.removeView(controlsView)
            containerView.addView(
                controlsView,
                0,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.castControlsView = controlsView
        }

        // The controls are added at the back and the web view is raised above them, so the
        // controls stay hidden until bringCastControlsViewToFront is called.
        containerView.playerWebView?.let { containerView.bringChildToFront(it) }
    }

    /**
     * Seeks the content to the given time.
     *
     * @param time The time you want to seek the player to, in seconds.
     */
    public fun seekTo(time: Long) {
        tryToPerformCommand(SeekAction(this, time))
    }

    /**
     * Set an optional configuration using a KeyValue Map.
     *
     * @param customConfig The custom config you want to set in the player.
     */
    public fun setCustomConfig(customConfig: Map<String, String>) {
        tryToPerformCommand(SetCustomConfigAction(this, customConfig))
    }

    /**
     * On some platforms toggles the application fullscreen state.
     *
     * @param isFullscreen Indicates whether the player should enter or exit fullscreen.
     * @param orientation The wanted orientation when going fullscreen. Parameter ignored when exiting fullscreen.
     */
    public fun setFullscreen(isFullscreen: Boolean, orientation: Orientation = Orientation.Landscape) {
        tryToPerformCommand(SetFullscreenAction(this, isFullscreen, orientation))
    }

    /**
     * Enables or disables the muted state of the player.
     *
     * @param muting The wanted state of the mute.
     */
    public fun setMute(muting: Boolean) {
        tryToPerformCommand(MuteToggleAction(this, muting))
    }

    public fun setPlaybackSpeed(playbackSpeed: Double) {
        tryToPerformCommand(PlaybackSpeedAction(this, playbackSpeed))
    }

    /**
     * Set the quality of the video.
     *
     * @param wantedQuality The desired quality.
     */
    public fun setQuality(wantedQuality: String) {
        tryToPerformCommand {
            playerWebView?.setQuality(wantedQuality)
        }
    }

    /**
     * Set the scale mode of the video.
     *
     * @param wantedScaleMode The scale mode wanted to apply.
     */
    public fun setScaleMode(wantedScaleMode: String) {
        tryToPerformCommand {
            playerWebView?.setScaleMode(wantedScaleMode)
        }
    }

    /**
     * Set a captions/subtitles option
     * Must be an existing language code in the `availableSubtitles` property of the current video, or an empty string value to hide the captions.
     *
     * @param wantedSubtitle The language code of the subtitle.
     */
    public fun setSubtitles(wantedSubtitle: String) {
        tryToPerformCommand {
            playerWebView?.setSubtitles(wantedSubtitle)
        }
    }

    /**
     * Load the content with an option to set the player object as infinite loop.
     *
     * @param shouldLoop Set to `true` to enable it, or `false` to disable.
     */
    public fun shouldLoop(shouldLoop: Boolean) {
        tryToPerformCommand {
            playerWebView?.controller?.playerCommandBridge?.sendCommand(LoopCommand(shouldLoop))
        }
    }

    /**
     * Trigger the fullscreen requested event so the adOverlay can notify induced click throw proper callback.
     */
    internal fun triggerFullscreenRequestedEvent() {
        tryToPerformCommand {
            // This payload is fed to the controller as if it came from the page, for example
            // {"event":"fullscreen_toggle_requested"}, so it goes through the normal event
            // handling.
            val jsonObjectString = JSONObject().apply {
                put("event", "fullscreen_toggle_requested")
            }.toString()
            playerWebView?.controller?.handleEventPayload(jsonObjectString)
        }
    }

    /**
     * Update the PlayerParameters with the value specified.
     *
     * @param playerParameters Update the updated player parameters passed in to the currently running player.
     */
    public fun updateParams(playerParameters: PlayerParameters) {
        tryToPerformCommand {
            playerWebView?.let { webView ->
                playerParameters.customConfig?.let {
                    // Custom config is sent only when it is non-null. Mute, scale mode and loop
                    // are always sent, so each update overwrites those three states.
                    webView.setCustomConfig(it)
                }

                // Each update sends exactly one of mute or unmute, so mute=false actively unmutes
                // the player.
                if (playerParameters.mute) {
                    webView.controller.playerCommandBridge.sendCommand(MuteCommand())
                } else {
                    webView.controller.playerCommandBridge.sendCommand(UnmuteCommand())
                }

                webView.setScaleMode(playerParameters.scaleMode.stringValue)

                webView.controller.playerCommandBridge.sendCommand(
                    LoopCommand(playerParameters.loop)
                )
            }
        }
    }

    /**
     * Callback interface for `getState()`
     */
    @RetainAtRuntime
    public fun interface PlayerStateCallback {
        public fun onPlayerStateReceived(playerView: PlayerView, state: PlayerEvent.PlayerState)
    }
}
