/*
 * Sends "scaleMode" with the wanted mode as a quoted string argument; mask 56 keeps only
 * stringArg.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleModeCommand extends Command {
    public ScaleModeCommand(String wantedScaleMode) {
        super("scaleMode", StringArgType.INSTANCE, wantedScaleMode, null, null, null, 56);
        // A null mode throws here, so the command is never built.
        Intrinsics.checkNotNullParameter(wantedScaleMode, "wantedScaleMode");
    }
}
