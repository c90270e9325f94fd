package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

import ob.n_2;
import rb.f_2;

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
        String str = "{" + n_2.v0(arrayList, ",", null, null, null, 62) + "}";
        f_2.l(str, "toString(...)");
        return str;
    }
}
