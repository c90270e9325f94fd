/*
 * Builds the argument of the "load" command as JSON written by hand, using whichever of video,
 * playlist and start are non-null.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadCommand extends Command {
    public final String video;
    public final String playlist;
    public final Long start;

    public LoadCommand(String video, String playlist, Long start) {
        super("load", JsonArgType.INSTANCE, null, null, null, null, 60);
        this.video = video;
        this.playlist = playlist;
        this.start = start;
    }

    @Override
    public final String payload() {
        // Values that are absent are left out rather than written as null.
        ArrayList fields = new ArrayList();
        if (this.video != null) {
            // quote escapes the id, so the hand-built text stays valid JSON.
            fields.add("\"video\":" + JSONObject.quote(this.video));
        }
        if (this.playlist != null) {
            fields.add("\"playlist\":" + JSONObject.quote(this.playlist));
        }
        if (this.start != null) {
            fields.add("\"start\":" + this.start);
        }
        // Video x1 and start 30 give {"video":"x1","start":30}; if all three are null, the result
        // is {}.
        String result = "{" + CollectionsKt.joinToString(fields, ",", "", "", -1, "...", null) + "}";
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
