// Stand-in for the cast add-on module's media description, not shipped by this app.
package com.dailymotion.player.android.sdk.cast

data class CastMedia(
    val videoId: String,
    val title: String,
    val channelName: String,
    val posterUrl: String,
    val streamUrl: String,
    val isLive: Boolean,
    val isVideo: Boolean,
    val durationSec: Long,
    val playbackPosition: Long
)
