/*
 * Starts MainActivity1 for a tapped DataModel row. The activity and item list are taken from the
 * adapter given at construction. Each tap first goes through ClickUtils.handleClick and then sends
 * the row's model and post id.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.DataModel;

import utils.ClickUtils;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens the player for a search result or grid item; both action values currently do the same thing.
 */
public final class MovieClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final ArrayList items;
    public final int position;

    /** adapter: the search results' DataListAdapter or the grids' MovieCategoryAdapter. */
    public MovieClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        // Any adapter that is not a DataListAdapter is cast to MovieCategoryAdapter, so passing
        // some other adapter type throws ClassCastException here.
        this.activity = adapter instanceof DataListAdapter ? ((DataListAdapter) adapter).activity : ((MovieCategoryAdapter) adapter).activity;
        // The list reference is shared with the adapter; position is resolved against it only when
        // the view is clicked.
        this.items = adapter instanceof DataListAdapter ? ((DataListAdapter) adapter).items : ((MovieCategoryAdapter) adapter).items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        MovieClickListener listener = this;
        int position = this.position;

        switch (action) {
            case 0:
                // The element at position must be both Serializable and a DataModel, because it is
                // cast to each when the intent is filled.
                ClickUtils.handleClick(view);
                // The flags combine CLEAR_TOP and SINGLE_TOP; the model and its post id are
                // both passed.
                listener.activity.startActivity(
                        new Intent(listener.activity, MainActivity1.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("moviemodel", (Serializable) listener.items.get(position))
                                        .putExtra("movieId", ((DataModel)listener.items.get(position)).getPost_id())
                );
                return;
            default:
                ClickUtils.handleClick(view);
                listener.activity.startActivity(
                        new Intent(listener.activity, MainActivity1.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("moviemodel", (Serializable) listener.items.get(position))
                                        .putExtra("movieId", ((DataModel)listener.items.get(position)).getPost_id())
                );
        }
    }
}
