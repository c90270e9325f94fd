package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Parameterless "playerstate" command; mask 60 clears every scalar argument.
 */
public final class PlayerStateCommand extends Command {
    public PlayerStateCommand() {
        super("playerstate", NoArgType.INSTANCE, null, null, null, null, 60);
    }
}
