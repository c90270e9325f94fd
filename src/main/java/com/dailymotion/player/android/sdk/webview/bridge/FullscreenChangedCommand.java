/*
 * Parameterless "notifyFullscreenChanged" command; mask 60 clears every scalar argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class FullscreenChangedCommand extends Command {
    public FullscreenChangedCommand() {
        super("notifyFullscreenChanged", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
