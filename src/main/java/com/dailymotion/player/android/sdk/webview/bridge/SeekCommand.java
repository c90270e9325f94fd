package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Sends "seek" with the time as a bare long; mask 52 keeps only longArg.
 */
public final class SeekCommand extends Command {
    public SeekCommand(long time) {
        super("seek", LongArgType.INSTANCE, null, Long.valueOf(time), null, null, 52);
    }
}
