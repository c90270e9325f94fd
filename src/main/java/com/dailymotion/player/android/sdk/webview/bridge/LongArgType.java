package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Marker that makes CommandDispatcher append longArg as plain digits.
 */
public final class LongArgType extends ArgType {
    public static final LongArgType INSTANCE = new LongArgType();

    public LongArgType() {
        super(0);
    }
}
