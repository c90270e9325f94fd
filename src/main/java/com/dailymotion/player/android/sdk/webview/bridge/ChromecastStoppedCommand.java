package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "nativeChromecastStopped" command; mask 60 clears every scalar argument.
 */
public final class ChromecastStoppedCommand extends Command {
    public ChromecastStoppedCommand() {
        super("nativeChromecastStopped", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
