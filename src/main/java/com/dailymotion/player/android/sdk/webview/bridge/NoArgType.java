package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Marker for commands that CommandDispatcher sends with only their name.
 */
public final class NoArgType extends ArgType {
    public static final NoArgType INSTANCE = new NoArgType();

    public NoArgType() {
        super(0);
    }
}
