/*
 * Carries the media type and playback mode that PrepareCastMediaCoroutine reads: a "live" mode
 * marks cast media live, and an "audio" type marks it as not video.
 */
package com.dailymotion.player.android.sdk.chromecast;

public final class VideoMetadata {
    public final String mediaType;
    public final String playbackMode;

    public VideoMetadata(String videoId, String mode, String mediaType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.playbackMode = mode;
        this.mediaType = mediaType;
    }
}
