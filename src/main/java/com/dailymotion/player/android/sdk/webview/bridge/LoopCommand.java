package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Sends "loop" with true or false; mask 28 keeps only boolArg.
 */
public final class LoopCommand extends Command {
    public LoopCommand(boolean loop) {
        super("loop", BooleanArgType.INSTANCE, null, null, null, Boolean.valueOf(loop), 28);
    }
}
