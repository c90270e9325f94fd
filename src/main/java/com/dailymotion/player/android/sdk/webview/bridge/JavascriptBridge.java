/*
 * Exposes this object to page JavaScript as dmpNativeBridge, so the page can send events and fetch
 * internal data. attachTo must run before the page can call it. triggerEvent hands each payload to
 * dispatchQueue as a TriggerEventTask, while getDmInternalData blocks its caller until
 * DmInternalDataTask yields a string.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;


import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.MainThreadPoster;
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.WebViewConfigLoader;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;

public final class JavascriptBridge {

    public final Context context;
    public final WebViewConfigLoader internalDataBuilder;
    public BridgeCallback listener;
    public final MainThreadPoster dispatchQueue;
    public final String debugTag;

    public JavascriptBridge(Context context, WebViewConfigLoader internalDataBuilder, MainThreadPoster dispatchQueue, String debugTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(internalDataBuilder, "internalDataBuilder");
        Intrinsics.checkNotNullParameter(dispatchQueue, "dispatchQueue");
        Intrinsics.checkNotNullParameter(debugTag, "debugTag");
        this.context = context;
        this.internalDataBuilder = internalDataBuilder;
        this.dispatchQueue = dispatchQueue;
        this.debugTag = debugTag;
    }

    /**
     * It is static and accepts null, so it can be called whether or not a view exists.
     */
    public static void detachFrom(PlayerWebView playerWebView) {
        if (playerWebView != null) {
            playerWebView.removeJavascriptInterface("dmpNativeBridge");
        }
    }

    public final void attachTo(PlayerWebView playerWebView) {
        Intrinsics.checkNotNullParameter(playerWebView, "webView");
        // Removing first means this instance is the only object registered under the name when the
        // bridge is attached again.
        playerWebView.removeJavascriptInterface("dmpNativeBridge");
        playerWebView.addJavascriptInterface(this, "dmpNativeBridge");
    }

    @JavascriptInterface
    @RetainAtRuntime
    public final String getDmInternalData() throws InterruptedException {
        DmInternalDataTask task = new DmInternalDataTask(this, null);
        // runBlocking holds that thread until the task finishes, so the page's JavaScript call
        // waits for the returned string.
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
    }

    @JavascriptInterface
    @RetainAtRuntime
    public final void triggerEvent(String eventPayload) {
        Intrinsics.checkNotNullParameter(eventPayload, "e");
        Logger.logMessage("[" + debugTag + "] Received js command: triggerEvent: " + eventPayload);
        // Posting returns at once, so the JavaScript caller does not wait for the event to be
        // handled.
        dispatchQueue.post(new TriggerEventTask(eventPayload, this));
    }
}
