/*
 * Opens the video page for ids[0] by starting an ACTION_VIEW intent from the owning
 * MovieListAdapter's context, after ClickUtils.handleClick has seen the view.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.adapter.MovieListAdapter;

import utils.ClickUtils;

/** Click handlers by type: 2 plays an exclusive-row item's trailer (ids[0]) full screen, as YoutubeClickListener does. */
public final class TrailerClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final String[] ids;

    public TrailerClickListener(int type, Object owner, String[] ids) {
        this.type = type;
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public void onClick(View view) {
        ClickUtils.handleClick(view);
        // ids must hold at least one entry, or this throws ArrayIndexOutOfBoundsException before
        // any intent is built.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + ids[0]));
        intent.putExtra("force_fullscreen", true);
        ((MovieListAdapter) owner).context.startActivity(intent);
    }
}
