/*
 * Click listener for a row of MovieCategoryAdapter that opens either the player screen or a user
 * profile for the item at the captured position. Kind 0, and any kind other than 1, starts
 * MainActivity1 with the item as "moviemodel" and its post id as "movieId". Kind 1 starts
 * OtherUserProfileActivity with the item's user id. Every branch calls ClickUtils.handleClick
 * first.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.DataModel;

import java.io.Serializable;

import utils.ClickUtils;

public final class ProfileOrMovieClickListener implements View.OnClickListener {
    public final int kind;
    public final MovieCategoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once, and the branches read only these copies.
        final int position = this.position;
        final MovieCategoryAdapter adapter = this.adapter;

        switch (kind) {
            case 0:
                ClickUtils.handleClick(view);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP means an existing
                // player instance is reused instead of stacked; the item must be Serializable.
                adapter.activity.startActivity(new Intent(adapter.activity, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("moviemodel", (Serializable) adapter.items.get(position)).putExtra("movieId", ((DataModel) adapter.items.get(position)).getPost_id()));
                return;
            case 1:
                ClickUtils.handleClick(view);
                // Any exception from building or starting the profile intent, such as a bad index
                // or cast, is swallowed and the tap has no effect.
                try {
                    Intent intent = new Intent(adapter.activity, OtherUserProfileActivity.class);
                    intent.putExtra("user_id", ((DataModel) adapter.items.get(position)).getUser_id());
                    adapter.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                ClickUtils.handleClick(view);
                // Same extras as kind 0 in another order. Intent extras are keyed by name, so the
                // order changes nothing.
                adapter.activity.startActivity(new Intent(adapter.activity, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("movieId", ((DataModel) adapter.items.get(position)).getPost_id()).putExtra("moviemodel", (Serializable) adapter.items.get(position)));
                return;
        }
    }
    public ProfileOrMovieClickListener(MovieCategoryAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
