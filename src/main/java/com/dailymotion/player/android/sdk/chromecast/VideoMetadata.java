package com.dailymotion.player.android.sdk.chromecast;

public final class VideoMetadata {
    public final String mediaType;
    public final String playbackMode;

    /**
     * All three arguments must be non-null. Only mode and mediaType are kept.
     */
    public VideoMetadata(String str, String str2, String str3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "videoId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "mediaType");
        this.playbackMode = str2;
        this.mediaType = str3;
    }
}
