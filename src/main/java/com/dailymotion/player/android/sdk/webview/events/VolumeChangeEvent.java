package com.dailymotion.player.android.sdk.webview.events;

public final class VolumeChangeEvent extends PlayerEvent {

    public final long volume;
    public final boolean muted;

    /**
     * Both values are required; getLong truncates the volume, so 37.9 arrives as 37.
     */
    public VolumeChangeEvent(String payload, long volume, boolean muted) {
        super(payload, "volumechange", null);
        this.volume = volume;
        this.muted = muted;
    }
}
