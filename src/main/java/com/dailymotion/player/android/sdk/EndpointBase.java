/*
 * Holds one final URL; the int of the two-argument constructor is ignored.
 */
package com.dailymotion.player.android.sdk;

public abstract class EndpointBase {
    public final String url;

    public EndpointBase(String url) {
        this.url = url;
    }

    public EndpointBase(String url, int unused) {
        this(url);
    }
}
