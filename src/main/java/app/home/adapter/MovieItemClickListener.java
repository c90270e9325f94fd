/*
 * Handles a tap on one MovieListAdapter item, with one listener per position and kind. onClick
 * first passes the view to ClickUtils.handleClick and reads the DataModel at the stored position
 * from the owner's movies list. Kind 0 opens an options popup whose item clicks go to
 * MenuItemClickHandler with this listener and action 2. Kind 1 opens the poster's profile. Any
 * other kind logs an analytics event and opens the player.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import app.callbacks.MenuItemClickHandler;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.DataModel;

import java.io.Serializable;

import utils.ClickUtils;

/** Clicks on MovieListAdapter (exclusive row) items: 0 the options menu, 1 the poster's profile, 2 the player. */
public final class MovieItemClickListener implements View.OnClickListener {
    public final MovieListAdapter owner;
    public final int position;
    public final int kind;

    public MovieItemClickListener(MovieListAdapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ClickUtils.handleClick(view);
        Context context = owner.context;
        // The item is read at the position captured when the listener was made, so the list must
        // still hold that item there when the tap comes.
        DataModel item = (DataModel) owner.movies.get(position);
        switch (kind) {
            case 0: {
                // Builds a new themed wrapper on every tap and stores it on the owner, replacing
                // any earlier one. The popup is built on it so the menu uses the YOURSTYLE style.
                owner.themeWrapper = new ContextThemeWrapper(context, R.style.YOURSTYLE);
                PopupMenu popup = new PopupMenu(owner.themeWrapper, view);
                popup.getMenuInflater().inflate(R.menu.option_menu_home, popup.getMenu());
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(this, 2));
                popup.show();
                return;
            }
            case 1:
                // Opens the profile screen, passing the poster's user id under "user_id".
                context.startActivity(new Intent(context, OtherUserProfileActivity.class).putExtra("user_id", item.getUser_id()));
                return;
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("Drama", "Popular");
                owner.analytics.logEvent("Home", bundle);
                androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "movief");
                // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP reuses a player activity
                // already in the task, clearing any activities above it and delivering this intent
                // through onNewIntent instead of stacking a second player. The item travels as
                // Serializable under "moviemodel".
                context.startActivity(new Intent(context, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("moviemodel", (Serializable) item));
            }
        }
    }
}
