package com.dailymotion.player.android.sdk;

/**
 * Stores the base URL; the two-argument constructor drops its int.
 */
public abstract class EndpointBase {
    public final String url;

    public EndpointBase(String str) {
        this.url = str;
    }

    public EndpointBase(String str, int i) {
        this(str);
    }
}
