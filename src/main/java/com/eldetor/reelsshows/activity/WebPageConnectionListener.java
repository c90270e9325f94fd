package com.eldetor.reelsshows.activity;

import android.content.Context;
import android.widget.Toast;

import com.eldetor.reelsshows.R;

import app.paging.LoadMoreListener;

/**
 * Connectivity listener of the static pages (WebViewActivity, merged callback type 1): tells the user when
 * there is no connection.
 */
public final class WebPageConnectionListener implements LoadMoreListener {
    public final Context host;

    public WebPageConnectionListener(Context host) {
        this.host = host;
    }

    @Override
    public void onLoadMore(boolean connected) {
        if (!connected) {
            Toast.makeText(host, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
        }
    }
}
