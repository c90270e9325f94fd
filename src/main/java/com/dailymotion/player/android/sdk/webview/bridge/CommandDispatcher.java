/*
 * Turns a Command into a javascript: URL that calls window.dmpNativeBridgeSendCommand, and loads
 * it in the WebView held in webViewRef. The argType decides the argument: none, a quoted string, a
 * long, boolean or double as text, or the command's JSON payload.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import com.dailymotion.player.android.sdk.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class CommandDispatcher {
    public final String tag;
    /**
     * The reference is weak, so the dispatcher never keeps the WebView alive; it starts empty, and
     * commands are only loaded once it is set.
     */
    public WeakReference webViewRef = new WeakReference(null);

    public CommandDispatcher(String debugTag) {
        Intrinsics.checkNotNullParameter(debugTag, "debugTag");
        this.tag = debugTag;
    }

    public final void sendCommand(Command command) {
        StringBuilder sb = new StringBuilder("javascript:window.dmpNativeBridgeSendCommand('" + command.name + "'");
        ArgType argType = command.argType;
        if (Intrinsics.areEqual(argType, NoArgType.INSTANCE)) {
            /*
             * No-op
             */
        }
        else if (Intrinsics.areEqual(argType, StringArgType.INSTANCE)) {
            // JSONObject.quote yields an escaped double-quoted literal, so QualityCommand("720")
            // gives dmpNativeBridgeSendCommand('quality', "720").
            sb.append(", " + escapePercent(JSONObject.quote(command.stringArg)));
        }
        else if (Intrinsics.areEqual(argType, LongArgType.INSTANCE)) {
            // SeekCommand(42) produces dmpNativeBridgeSendCommand('seek', 42).
            sb.append(", " + command.longArg);
        }
        else if (Intrinsics.areEqual(argType, BooleanArgType.INSTANCE)) {
            sb.append(", " + command.boolArg);
        }
        else if (Intrinsics.areEqual(argType, DoubleArgType.INSTANCE)) {
            sb.append(", " + command.doubleArg);
        }
        else if (Intrinsics.areEqual(argType, JsonArgType.INSTANCE)) {
            sb.append(", " + escapePercent(command.payload()));
        }

        String script = sb.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(script, "toString(...)");
        // The script is logged even when the WebView is gone; in that case the command is dropped.
        Logger.logMessage("[" + tag + "] Sending js command: " + script);
        WebView webView = (WebView) webViewRef.get();
        if (webView != null) {
            webView.loadUrl(script);
        }
    }

    // Keeps javascript: URL decoding from altering the script text
    private static String escapePercent(String s) {
        return s.replace("%", "\\u0025");
    }
}
