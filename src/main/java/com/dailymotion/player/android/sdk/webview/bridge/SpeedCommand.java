package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Sends "speed" with a double argument; mask 44 keeps only doubleArg.
 */
public final class SpeedCommand extends Command {
    public SpeedCommand(double speed) {
        super("speed", DoubleArgType.INSTANCE, null, null, Double.valueOf(speed), null, 44);
    }
}
