package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends "load" with a hand-built JSON object holding only the fields that are non-null.
 */
public final class LoadCommand extends Command {
    public final String video;
    public final String playlist;
    public final Long start;

    public LoadCommand(String str, String str2, Long l) {
        super("load", JsonArgType.INSTANCE, null, null, null, null, 60);
        this.video = str;
        this.playlist = str2;
        this.start = l;
    }

    @Override
    public final String payload() {
        ArrayList arrayList = new ArrayList();
        if (this.video != null) {
            arrayList.add("\"video\":" + JSONObject.quote(this.video));
        }
        if (this.playlist != null) {
            arrayList.add("\"playlist\":" + JSONObject.quote(this.playlist));
        }
        Long l = this.start;
        if (l != null) {
            l.longValue();
            arrayList.add("\"start\":" + this.start);
        }
        // With video "x" and start 5 the result is {"video":"x","start":5}; if all fields are null
        // it is {}.
        String str = "{" + CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null) + "}";
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }
}
