/*
 * Opens a YouTube watch page for the first video id by starting an ACTION_VIEW intent from the
 * adapter's context with a "force_fullscreen" extra. Both type branches do the same thing, after
 * calling ClickUtils.handleClick on the clicked view.
 */
package app.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import utils.ClickUtils;

public final class YoutubeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeCategoryAdapter adapter;
    public final String[] videoIds;

    public YoutubeClickListener(HomeCategoryAdapter homeCategoryAdapter, String[] videoIds, int type) {
        this.type = type;
        this.adapter = homeCategoryAdapter;
        this.videoIds = videoIds;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        HomeCategoryAdapter homeCategoryAdapter = this.adapter;
        String[] videoIds = this.videoIds;
        switch (type) {
            case 0:
                ClickUtils.handleClick(view);
                // Only videoIds[0] is used and it is appended without encoding; an empty array
                // throws ArrayIndexOutOfBoundsException here.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + videoIds[0]));
                intent.putExtra("force_fullscreen", true);
                // Which app opens the intent is left to the system's ACTION_VIEW resolution for
                // the URI.
                homeCategoryAdapter.context.startActivity(intent);
                return;
            default:
                ClickUtils.handleClick(view);
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + videoIds[0]));
                intent2.putExtra("force_fullscreen", true);
                homeCategoryAdapter.context.startActivity(intent2);
                return;
        }
    }
}
