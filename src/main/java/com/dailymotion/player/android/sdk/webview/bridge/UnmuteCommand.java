package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "unmute" command; mask 60 clears every scalar argument.
 */
public final class UnmuteCommand extends Command {
    public UnmuteCommand() {
        super("unmute", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
