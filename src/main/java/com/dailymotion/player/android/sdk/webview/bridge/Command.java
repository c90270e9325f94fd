package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * One bridge call: a name plus at most one argument, chosen by argType.
 */
public abstract class Command {
    public final ArgType argType;
    public final Double doubleArg;
    public final String name;
    public final String stringArg;
    public final Long longArg;
    public final Boolean boolArg;

    public Command(String str, ArgType argType, String str2, Long l, Double dbl, Boolean bool) {
        this.name = str;
        this.argType = argType;
        this.stringArg = str2;
        this.longArg = l;
        this.doubleArg = dbl;
        this.boolArg = bool;
    }

    // Bits of the mask make the matching optional argument null
    public Command(String str, ArgType argType, String str2, Long l, Double dbl, Boolean bool, int i) {
        // Bit 4 clears the string, 8 the long, 16 the double and 32 the boolean; 60 clears all
        // four.
        this(str, argType, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : dbl, (i & 32) != 0 ? null : bool, null);
    }

    /**
     * Only used for JsonArgType; those subclasses override it.
     */
    public String payload() {
        return "";
    }

    public Command(String str, ArgType argType, String str2, Long l, Double dbl, Boolean bool, Object obj) {
        this(str, argType, str2, l, dbl, bool);
    }
}
