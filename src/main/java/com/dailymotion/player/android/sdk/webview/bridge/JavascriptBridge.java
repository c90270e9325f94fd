package com.dailymotion.player.android.sdk.webview.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.Set;

import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.MainThreadPoster;
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.WebViewConfigLoader;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Object exposed to page script as dmpNativeBridge; its annotated methods are called on a WebView
 * binder thread, not the main thread.
 */
public final class JavascriptBridge {

    public final Context context;
    public final WebViewConfigLoader internalDataBuilder;
    public BridgeCallback listener;
    public final MainThreadPoster dispatchQueue;
    public final String debugTag;

    public JavascriptBridge(Context context, WebViewConfigLoader bridgeConfigBuilder, MainThreadPoster mainThreadPoster, String logTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bridgeConfigBuilder, "internalDataBuilder");
        Intrinsics.checkNotNullParameter(mainThreadPoster, "dispatchQueue");
        Intrinsics.checkNotNullParameter(logTag, "debugTag");
        this.context = context;
        this.internalDataBuilder = bridgeConfigBuilder;
        this.dispatchQueue = mainThreadPoster;
        this.debugTag = logTag;
    }

    /**
     * Accepts null so callers can detach without checking.
     */
    public static void detachFrom(PlayerWebView playerWebView) {
        if (playerWebView != null) {
            playerWebView.removeJavascriptInterface("dmpNativeBridge");
        }
    }

    public final void attachTo(PlayerWebView playerWebView) {
        Intrinsics.checkNotNullParameter(playerWebView, "webView");
        // Removing first replaces any interface left under the same name.
        playerWebView.removeJavascriptInterface("dmpNativeBridge");
        playerWebView.addJavascriptInterface(this, "dmpNativeBridge");
    }

    @JavascriptInterface
    @RetainAtRuntime
    public final String getDmInternalData() throws InterruptedException {
        // The call blocks the calling script thread until the task returns its string.
        DmInternalDataTask task = new DmInternalDataTask(this, null);
        String str = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
        return str;
    }

    @JavascriptInterface
    @RetainAtRuntime
    public final void triggerEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "e");
        Set enabledLevels = Logger.enabledLevels;
        Logger.logMessage("[" + debugTag + "] Received js command: triggerEvent: " + str);
        // Hands the event to the main-thread poster; the calling thread only logs.
        dispatchQueue.post(new TriggerEventTask(str, this));
    }
}
