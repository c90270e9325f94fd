package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "mute" command; mask 60 clears every scalar argument.
 */
public final class MuteCommand extends Command {
    public MuteCommand() {
        super("mute", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
