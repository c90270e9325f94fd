package com.dailymotion.player.android.sdk.webview.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Set;

import org.json.JSONObject;

import com.dailymotion.player.android.sdk.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class CommandDispatcher {
    public final String tag;
    /**
     * Starts empty; commands are logged but dropped until a WebView is set.
     */
    public WeakReference webViewRef = new WeakReference(null);

    public CommandDispatcher(String str) {
        Intrinsics.checkNotNullParameter(str, "debugTag");
        this.tag = str;
    }

    public final void sendCommand(Command command) {
        // The name goes in single quotes without escaping, so it must contain no quote.
        StringBuilder sb = new StringBuilder("javascript:window.dmpNativeBridgeSendCommand('" + command.name + "'");
        ArgType p3 = command.argType;
        if (Intrinsics.areEqual(p3, NoArgType.INSTANCE)) {
            /*
             * No-op
             */
        }
        else if (Intrinsics.areEqual(p3, StringArgType.INSTANCE)) {
            // A null stringArg becomes the bare JS literal "" through quote.
            sb.append(", " + escapePercent(JSONObject.quote(command.stringArg)));
        }
        else if (Intrinsics.areEqual(p3, LongArgType.INSTANCE)) {
            // A null longArg, boolArg or doubleArg is appended as the text null.
            sb.append(", " + command.longArg);
        }
        else if (Intrinsics.areEqual(p3, BooleanArgType.INSTANCE)) {
            sb.append(", " + command.boolArg);
        }
        else if (Intrinsics.areEqual(p3, DoubleArgType.INSTANCE)) {
            sb.append(", " + command.doubleArg);
        }
        else if (Intrinsics.areEqual(p3, JsonArgType.INSTANCE)) {
            // JSON payloads are not quoted, so the script receives an object literal.
            sb.append(", " + escapePercent(command.payload()));
        }

        String s2 = sb.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(s2, "toString(...)");
        Set enabledLevels = Logger.enabledLevels;
        Logger.logMessage("[" + tag + "] Sending js command: " + s2);
        // If the WebView has been collected the command is lost silently.
        WebView webView = (WebView) webViewRef.get();
        if (webView != null) {
            webView.loadUrl(s2);
        }
    }

    // Keeps javascript: URL decoding from altering the script text
    private static String escapePercent(String s) {
        return s.replace("%", "\\u0025");
    }
}
