package com.dailymotion.player.android.sdk.webview;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

/**
 * By default, if no video poster is specified, the webkit provides a gray picture placed as poster.
 * To prevent this, we need to provide a transparent poster
 * */
public final class TransparentPosterChromeClient extends WebChromeClient {

    /**
     * Returning a 1x1 bitmap instead of null keeps the webkit from drawing its gray default
     * poster.
     */
    @Override
    public final Bitmap getDefaultVideoPoster() {
        // ARGB_8888 keeps an alpha channel, and a new bitmap starts fully transparent.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
