package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Marker that makes CommandDispatcher append boolArg as true or false.
 */
public final class BooleanArgType extends ArgType {
    public static final BooleanArgType INSTANCE = new BooleanArgType();

    public BooleanArgType() {
        super(0);
    }
}
