package com.dailymotion.player.android.sdk.chromecast;

public final class VideoMetadata {
    public final String mediaType;
    public final String playbackMode;

    /**
     * All three arguments must be non-null. Only mode and mediaType are kept.
     */
    public VideoMetadata(String str, String str2, String str3) {
        rb.f_2.m(str, "videoId");
        rb.f_2.m(str2, "mode");
        rb.f_2.m(str3, "mediaType");
        this.playbackMode = str2;
        this.mediaType = str3;
    }
}
