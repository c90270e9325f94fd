package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import app.home.adapter.ContentAdapter;
import app.home.adapter.EpisodeAndHashtagAdapter;

import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.DataModel;
import app.home.adapter.FollowAdapter;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.model.FollowingModel;

/**
 * A row's click listener, (owner, position, type). Type 4: the "more" button of a My List cell,
 * type 5: of a History cell: it picks that one row and asks to remove it, through the page's
 * delete confirm (broadcast delete_list_item for page 0 or 1).
 * Type 1: an episode number of the episode sheet: it opens the show's episodes screen on that episode.
 * Type 2: a row of the following list opens that user's profile.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int type;

    public RowClickListener(Object owner, int position, int type) {
        this.owner = owner;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1: {
                // The owner's class depends on type; a mismatched owner throws ClassCastException.
                EpisodeAndHashtagAdapter adapter = (EpisodeAndHashtagAdapter) owner;
                adapter.context.startActivity(new Intent(adapter.context, MainActivity1.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("moviemodel", (DataModel) adapter.extra)
                        .putExtra("position", position));
                return;
            }
            case 2: {
                FollowAdapter adapter = (FollowAdapter) owner;
                Intent intent = new Intent(adapter.context, OtherUserProfileActivity.class);
                // Items are cast to FollowingModel, so this type fits only the following list; a
                // FollowersModel row would fail the cast.
                intent.putExtra("user_id", ((FollowingModel) adapter.items.get(position)).getDest_id());
                adapter.context.startActivity(intent);
                return;
            }
            case 3:
                // A tag: its list's listener opens that tag's grid.
                ((app.home.adapter.ItemClickListener) ((EpisodeAndHashtagAdapter) owner).extra).onItemClick(position);
                return;
            case 4:
            case 5: {
                ContentAdapter adapter = (ContentAdapter) owner;
                // A one-element list, so the delete confirm acts on this row alone.
                ArrayList chosen = new ArrayList();
                chosen.add(adapter.items.get(position));
                if (type == 4) {
                    // Type 4 (My List) fills collectedItems, type 5 (History) fills selectedItems.
                    ContentAdapter.collectedItems = chosen;
                } else {
                    ContentAdapter.selectedItems = chosen;
                }
                // selected_position is 0 for My List and 1 for History, the same order as the
                // pager's tabs. The broadcast stays within the app.
                LocalBroadcastManager.getInstance(adapter.activity).sendBroadcast(new Intent("delete_list_item").putExtra("selected_position", type == 4 ? 0 : 1));
                return;
            }
            default:
        }
    }
}
