/*
 * Click listener for the rows of HomeCategoryAdapter, where kind chooses the action for one
 * position in owner.items. Kinds 0 and 3 log a "Home" analytics event and open MainActivity1 with
 * the row's item. Kinds 1 and 4 show the home options popup and hand the pick to a
 * MenuItemClickHandler with code 3 or 4. Kind 2 and any other kind open OtherUserProfileActivity
 * with the item's user id. Every branch first passes the view to ClickUtils.handleClick, and the
 * popup branches also replace the owner's themeWrapper.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.callbacks.MenuItemClickHandler;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.DataModel;

import java.io.Serializable;

import utils.ClickUtils;

public final class HomeItemClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeCategoryAdapter owner;
    /**
     * Index into owner.items taken when the listener was made and read only at click time, so the
     * list must still hold an item there when the user taps.
     */
    public final int position;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {


            case 1: {
                ClickUtils.handleClick(view);
                // Overwrites the owner's shared themeWrapper on each tap. The popup is themed with
                // R.style.YOURSTYLE through it.
                owner.themeWrapper = new ContextThemeWrapper(this.owner.context, R.style.YOURSTYLE);
                PopupMenu item_popup = new PopupMenu(this.owner.themeWrapper, view);
                MenuInflater menuInflater = item_popup.getMenuInflater();
                menuInflater.inflate(R.menu.option_menu_home, item_popup.getMenu());
                // Kind 1 gives the handler code 3 and kind 4 gives code 4. The menu and theme are
                // the same for both.
                item_popup.setOnMenuItemClickListener(new MenuItemClickHandler(this,3));
                item_popup.show();
                return;
            }
            case 2: {
                ClickUtils.handleClick(view);
                Intent intent = new Intent(this.owner.context, OtherUserProfileActivity.class);
                // The list is raw, so the element is cast to DataModel. Any other element type
                // throws ClassCastException here.
                intent.putExtra("user_id", ((DataModel) this.owner.items.get(position)).getUser_id());
                this.owner.context.startActivity(intent);
                return;
            }

            case 3: {
                ClickUtils.handleClick(view);
                Log.e("__EVENT", "Popular");
                Bundle bundle = new Bundle();
                bundle.putString("Drama", "Popular");
                this.owner.analytics.logEvent("Home", bundle);
                Context context = this.owner.context;
                // The cast needs owner.context to be an Activity, otherwise it throws before
                // anything starts.
                androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "movief");
                // The item itself travels as the "moviemodel" extra, so its class must be
                // Serializable for the cast to succeed.
                context.startActivity(new Intent(context, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("moviemodel", (Serializable) this.owner.items.get(position)));
                return;
            }
            case 4: {
                ClickUtils.handleClick(view);
                owner.themeWrapper = new ContextThemeWrapper(this.owner.context, R.style.YOURSTYLE);
                PopupMenu item_popup = new PopupMenu(this.owner.themeWrapper, view);
                MenuInflater menuInflater = item_popup.getMenuInflater();
                menuInflater.inflate(R.menu.option_menu_home, item_popup.getMenu());
                item_popup.setOnMenuItemClickListener(new MenuItemClickHandler(this,4));
                item_popup.show();
                return;
            }


            // Default comes before case 0 in the source, but Java matches by value, so 0 still
            // reaches its own branch. Kind 2 and unlisted kinds run this code.
            default: {
                ClickUtils.handleClick(view);
                Intent intent = new Intent(this.owner.context, OtherUserProfileActivity.class);
                intent.putExtra("user_id", ((DataModel) this.owner.items.get(position)).getUser_id());
                this.owner.context.startActivity(intent);
               return;
            }
            // Same steps as kind 3: the analytics event, then the player screen for this item.
            case 0: {
                ClickUtils.handleClick(view);
                Log.e("__EVENT", "Popular");
                Bundle bundle = new Bundle();
                bundle.putString("Drama", "Popular");
                this.owner.analytics.logEvent("Home", bundle);
                Context context = this.owner.context;
                androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "movief");
                context.startActivity(new Intent(context, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("moviemodel", (Serializable) this.owner.items.get(position)));
                return;
            }
        }
    }

    public HomeItemClickListener(HomeCategoryAdapter owner, int position, int kind) {
        this.kind=kind;
        this.owner = owner;
        this.position = position;
    }
}
