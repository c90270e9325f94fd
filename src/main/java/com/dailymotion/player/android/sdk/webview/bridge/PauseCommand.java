package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "pause" command; mask 60 clears every scalar argument.
 */
public final class PauseCommand extends Command {
    public PauseCommand() {
        super("pause", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
