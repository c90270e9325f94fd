package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Marker that makes CommandDispatcher quote and escape stringArg.
 */
public final class StringArgType extends ArgType {
    public static final StringArgType INSTANCE = new StringArgType();

    public StringArgType() {
        super(0);
    }
}
