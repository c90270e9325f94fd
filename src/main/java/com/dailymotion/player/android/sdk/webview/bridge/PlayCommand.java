package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "play" command; mask 60 clears every scalar argument.
 */
public final class PlayCommand extends Command {
    public PlayCommand() {
        super("play", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
