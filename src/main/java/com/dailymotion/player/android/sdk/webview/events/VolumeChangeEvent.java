package com.dailymotion.player.android.sdk.webview.events;

public final class VolumeChangeEvent extends PlayerEvent {

    public final double volume;
    public final boolean muted;

    /**
     * Both values are required; the volume keeps its fraction, so half volume arrives as 0.5.
     */
    public VolumeChangeEvent(String payload, double volume, boolean muted) {
        super(payload, "volumechange", null);
        this.volume = volume;
        this.muted = muted;
    }
}
