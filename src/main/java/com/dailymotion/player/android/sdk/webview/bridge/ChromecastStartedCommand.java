package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "nativeChromecastStarted" command; mask 60 clears every scalar argument.
 */
public final class ChromecastStartedCommand extends Command {
    public ChromecastStartedCommand() {
        super("nativeChromecastStarted", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
