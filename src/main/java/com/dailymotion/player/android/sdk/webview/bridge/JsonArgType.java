package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Marker that makes CommandDispatcher send the command's payload() text as the argument.
 */
public final class JsonArgType extends ArgType {
    public static final JsonArgType INSTANCE = new JsonArgType();

    public JsonArgType() {
        super(0);
    }
}
