/*
 * Typed player events, each keeping the raw payload string it was built from next to its parsed
 * fields. Each nested subclass passes its own constant name to the shared base, so callers can
 * tell events apart by type or by name.
 */
package com.dailymotion.player.android.sdk.webview.events

import com.dailymotion.player.android.sdk.utils.RetainAtRuntime

/**
 * Base for every event. Only code in this module can read the raw payload, while the name is
 * public. Both constructors store the same two values.
 */
@RetainAtRuntime
abstract class PlayerEvent(internal val payload: String, val name: String) {
    /** Subclasses written in Java pass a third, unused argument. */
    constructor(payload: String, name: String, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(payload, name)

    /**
     * All four detail fields are nullable, so a consumer must handle an ad end with no type,
     * position, reason or error.
     */
    @RetainAtRuntime
    class AdEnd(payload: String, val type: String?, val position: String?, val reason: String?, val error: String?) : PlayerEvent(payload, "ad_end")

    /**
     * verificationScripts is the only var here, so it may be null or replaced after construction.
     * The other fields are fixed and non-null.
     */
    @RetainAtRuntime
    class AdLoaded(payload: String, val position: String, val skipOffset: Int, val skippable: Boolean, val autoplay: Boolean, var verificationScripts: List<VerificationScript>?) : PlayerEvent(payload, "ad_loaded") {
        // As a data class, two scripts with equal resource, vendor and parameters compare equal.
        // The plain event classes compare by identity.
        @RetainAtRuntime
        data class VerificationScript(val resource: String, val vendor: String, val parameters: String)
    }

    @RetainAtRuntime
    class AdReadyToFetch(payload: String, val position: String) : PlayerEvent(payload, "ad_readytofetch")

    @RetainAtRuntime
    class PlaybackPermission(payload: String, val status: String, val reason: String) : PlayerEvent(payload, "playback_resolution")

    /**
     * speed is a Double, matching playerPlaybackSpeed in PlayerState.
     */
    @RetainAtRuntime
    class PlaybackSpeedChange(payload: String, val speed: Double) : PlayerEvent(payload, "playbackspeedchange")

    /**
     * Snapshot of player, ad and video state. Every field is a var that defaults to null, so an
     * instance can be built from the payload alone and filled in one field at a time. Null means
     * the value was never set. videoStreamUrl and videoPosters are internal.
     */
    @RetainAtRuntime
    class PlayerState(payload: String,
                      var adDescription: String? = null,
                      var adAdvertiserName: String? = null,
                      var adCreativeAdId: String? = null,
                      var adCreativeId: String? = null,
                      var adEndedReason: String? = null,
                      var adError: String? = null,
                      var adId: String? = null,
                      var adIsPlaying: Boolean? = null,
                      var adIsSkippable: Boolean? = null,
                      var adPosition: String? = null,
                      var adSkipOffset: Long? = null,
                      var adTitle: String? = null,
                      var playerAspectRatio: String? = null,
                      var playerIsCriticalPathReady: Boolean? = null,
                      var playerIsPlaybackAllowed: Boolean? = null,
                      var playerPlaybackPermissionReason: String? = null,
                      var playerPresentationMode: String? = null,
                      var playerScaleMode: String? = null,
                      var videoIsCreatedForKids: Boolean? = null,
                      var playerAreControlsEnabled: Boolean? = null,
                      var playerIsMuted: Boolean? = null,
                      var playerIsPlaying: Boolean? = null,
                      var playerIsBuffering: Boolean? = null,
                      var playerPlaybackSpeed: Double? = null,
                      var playerIsNavigationEnabled: Boolean? = null,
                      var playerIsReplayScreen: Boolean? = null,
                      var videoIsPasswordRequired: Boolean? = null,
                      var playerIsStartScreen: Boolean? = null,
                      var playerIsAlertDialogDisplayed: Boolean? = null,
                      var playerPrevVideo: String? = null,
                      var playerNextVideo: String? = null,
                      var videoOwnerId: String? = null,
                      var videoOwnerUsername: String? = null,
                      var videoOwnerScreenName: String? = null,
                      var videoQualitiesList: List<String>? = null,
                      var videoQuality: String? = null,
                      var videoSubtitlesList: List<String>? = null,
                      var videoSubtitles: String? = null,
                      var videoId: String? = null,
                      var videoTitle: String? = null,
                      var videoCreatedTime: Double? = null,
                      var playerVolume: Double? = null,
                      var adTime: Double? = null,
                      var adDuration: Double? = null,
                      var videoTime: Double? = null,
                      var videoDuration: Double? = null,
                      var playerError: Error? = null,
                      var adCompanion : AdCompanion? = null,
                      internal var videoStreamUrl : String? = null,
                      internal var videoPosters : Map<Int, String>? = null
    ) : PlayerEvent(payload, "playerstate") {
        // Every property defaults to null, so a companion can be built with any subset of its
        // fields.
        @RetainAtRuntime
        class AdCompanion(val id: String? = null, val adId: String? = null, val sequence: String? = null, val apiFramework: String? = null, val type: String? = null, val adCompanionRequired: Boolean? = null)

        // Inside PlayerState, the name Error resolves to this class rather than kotlin.Error, so
        // playerError holds a title and a message, not a throwable.
        @RetainAtRuntime
        class Error(val title: String? = null, val message: String? = null)
    }

    /**
     * duration has no default, so it must always be passed, even as null. createdTime and duration
     * are Long here, while PlayerState keeps the matching values as Double.
     */
    @RetainAtRuntime
    class VideoChange(payload: String, val videoId: String? = null, val title: String? = null, val createdTime: Long? = null, val ownerId: String? = null, val ownerUsername: String? = null, val ownerScreenname: String? = null, val duration: Long?) : PlayerEvent(payload, "videochange")
}
