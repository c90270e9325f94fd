/*
 * Handles the player WebView's page lifecycle, errors and navigation. Lifecycle callbacks only log
 * with the debug tag. Each error callback logs its details and then posts a handler object, built
 * with this client, to dispatchQueue, so error processing runs later rather than inside the
 * WebView callback. Both shouldOverrideUrlLoading overloads block in-WebView navigation and hand
 * the target to openUrl, which fires an ACTION_VIEW intent so another app opens it.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.MainThreadPoster;

import kotlin.text.StringsKt;

public final class SdkWebViewClient extends WebViewClient {

    /**
     * Queue that receives every error handler task; the error callbacks post here instead of
     * handling errors inline.
     */
    public final MainThreadPoster dispatchQueue;
    /**
     * Declared as WebViewListener but filled from the constructor's PlayerWebController, which
     * therefore implements that interface.
     */
    public final WebViewListener listener;
    /**
     * Bracketed prefix of every log line this class writes.
     */
    public final String debugTag;

    public SdkWebViewClient(
        MainThreadPoster dispatchQueue,
        PlayerWebController listener,
        String debugTag
    ) {
        this.dispatchQueue = dispatchQueue;
        this.listener = listener;
        this.debugTag = debugTag;
    }

    /**
     * Static helper that takes the client explicitly; only the client's debug tag is used, in the
     * failure log.
     */
    public static void openUrl(
        SdkWebViewClient client,
        Context context,
        String url,
        Uri uri,
        int mask
    ) {
        // Bit 2 of mask discards the url argument and bit 4 discards the uri, so callers pick one
        // source.
        if ((mask & 2) != 0) {
            url = null;
        }
        if ((mask & 4) != 0) {
            uri = null;
        }
        // Failures such as no app being able to handle the intent are caught and only logged with
        // the tag, not rethrown to the caller.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // A non-blank url takes priority; the uri is used only when the url is null or
            // blank.
            if (url == null || StringsKt.isBlank(url) || url.length() <= 0) {
                // If both url and uri are empty, the intent is started with no data at all.
                if (uri != null) {
                    intent.setData(uri);
                }
            } else {
                intent.setData(Uri.parse(url));
            }
            // A new task is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logError("[" + client.debugTag + "] Failed to open due to reason=" + e.getLocalizedMessage());
        }
    }

    /**
     * Lifecycle overrides keep the base behaviour and only add a tagged log line.
     */
    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Logger.logMessage("[" + this.debugTag + "] onLoadResource: url=" + url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.logMessage("[" + this.debugTag + "] onPageFinished: url=" + url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.logMessage("[" + this.debugTag + "] onPageStarted: url=" + url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Null request or error parts are printed as null rather than skipped.
        Logger.logMessage(("[" + this.debugTag + "] ") + "onReceivedError (api >= 23) {\n\trequest {\n" + ("\t\turl=" + (request == null ? null : request.getUrl())) + '\n' + ("\t\tmethod=" + (request == null ? null : request.getMethod())) + "\n\t}\n\terror {\n" + ("\t\terrorCode=" + (error == null ? null : Integer.valueOf(error.getErrorCode()))) + '\n' + ("\t\terrorCode=" + (error == null ? null : error.getDescription())) + '\n' + "\t}\n}\n");
        // The raw view, request and error are handed on; nothing is filtered by null here.
        this.dispatchQueue.post(
            new ReceivedResourceErrorHandler(this, view, request, error));
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Like the newer overload, the listener is notified through the main-thread poster.
        Logger.logMessage(("[" + this.debugTag + "] ") + "onReceivedError (api < 23) {\n" + ("\terrorCode=" + errorCode) + '\n' + ("\tdescription=" + description) + '\n' + ("\tfailingUrl=" + failingUrl) + "\n}\n");
        this.dispatchQueue.post(
            new ReceivedErrorHandler(this, view, errorCode, description, failingUrl));
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Logger.logMessage(("[" + this.debugTag + "] ") + "onReceivedHttpError {\n" + ("\trequest=" + (request == null ? null : request.getUrl())) + '\n' + ("\terror_status_code=" + (errorResponse == null ? null : Integer.valueOf(errorResponse.getStatusCode()))) + '\n' + ("\terror_reason_phrase=" + (errorResponse == null ? null : errorResponse.getReasonPhrase())) + "\n}\n");
        // Posted even when errorResponse is null; in that case the status and reason were logged
        // as null above.
        this.dispatchQueue.post(
            new ReceivedHttpErrorHandler(this, view, request,
                errorResponse));
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base WebViewClient cancels the load; the handler is still passed to the posted task.
        super.onReceivedSslError(view, handler, error);
        // The certificate and both distinguished names are resolved through null checks, so a
        // missing piece logs as null.
        SslCertificate certificate = error == null ? null : error.getCertificate();
        SslCertificate.DName issuedTo = certificate == null ? null : certificate.getIssuedTo();
        SslCertificate.DName issuedBy = certificate == null ? null : certificate.getIssuedBy();
        Logger.logMessage(("[" + this.debugTag + "] ") + "onReceivedSslError {\n" + ("\thandler=" + handler) + "\n\terror {\n" + ("\t\tprimaryError=" + (error == null ? null : Integer.valueOf(error.getPrimaryError()))) + '\n' + ("\t\turl=" + (error == null ? null : error.getUrl())) + "\n\t\tcertificate {\n" + ("\t\tissuedTo=" + (issuedTo == null ? null : issuedTo.getDName())) + '\n' + ("\t\tissuedBy=" + (issuedBy == null ? null : issuedBy.getDName())) + "\n\t\t}\n\t}\n}\n");
        this.dispatchQueue.post(
            new ReceivedSslErrorHandler(this, view, handler, error));
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.logMessage("[" + this.debugTag + "] shouldOverrideUrlLoading: request.url=" + (request == null ? null : request.getUrl()));
        // With a null view or request nothing opens, yet true is still returned below, so the load
        // is dropped.
        if (view != null && request != null) {
            Context context = view.getContext();
            // Flag 2 drops the url, so only the request uri is used.
            openUrl(this, context, null, request.getUrl(), 2);
        }
        // Returning true keeps the WebView from loading the link itself; every link either goes
        // out through the intent or goes nowhere.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logMessage("[" + this.debugTag + "] shouldOverrideUrlLoading: url=" + url);
        if (view != null && url != null) {
            Context context = view.getContext();
            // Mask 4 clears the uri argument, leaving the url string as the intent data.
            openUrl(this, context, url, null, 4);
        }
        // Like the request overload, returning true stops the WebView from loading it.
        return true;
    }
}
