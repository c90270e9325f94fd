/*
 * Endpoint with a fixed geo URL; the int constructor ignores its argument and delegates.
 */
package com.dailymotion.player.android.sdk;

public abstract class DefaultGeoEndpoint extends EndpointBase {
    public DefaultGeoEndpoint() {
        super("https://geo.dailymotion.com", 0);
    }

    public DefaultGeoEndpoint(int unused) {
        this();
    }
}
