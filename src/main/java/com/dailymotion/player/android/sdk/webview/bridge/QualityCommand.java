/*
 * Sends the wanted quality to the player as the quoted string argument of the "quality" command.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class QualityCommand extends Command {
    public QualityCommand(String wantedQuality) {
        // Mask 56 keeps only stringArg.
        super("quality", StringArgType.INSTANCE, wantedQuality, null, null, null, 56);
        // Rejects a null quality.
        Intrinsics.checkNotNullParameter(wantedQuality, "wantedQuality");
    }
}
