/*
 * Abstract base holding an immutable name that identifies a kind of app.
 */
package com.dailymotion.player.android.sdk.webview;

public abstract class AppType {
    public final String name;

    public AppType(String name) {
        this.name = name;
    }

    public AppType(String name, int flags) {
        this(name);
    }
}
