/*
 * Base for singleton markers that tell CommandDispatcher how to write a command's argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public abstract class ArgType {
    public ArgType(int unused) {
        this();
    }

    public ArgType() {
    }
}
