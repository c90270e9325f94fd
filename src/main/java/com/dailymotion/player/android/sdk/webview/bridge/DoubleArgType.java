/*
 * Marker that makes CommandDispatcher append doubleArg in Java's decimal text form.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class DoubleArgType extends ArgType {
    public static final DoubleArgType INSTANCE = new DoubleArgType();

    public DoubleArgType() {
        super(0);
    }
}
