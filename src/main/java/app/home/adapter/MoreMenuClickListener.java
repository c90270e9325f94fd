/*
 * Click listener for a post row in UserProfilePostAdapter. Kind 0 opens the row's options popup.
 * When the adapter's userId matches the logged-in user from AppUtils.getUserId, ignoring case, it
 * uses the my-profile menu handled by MenuItemClickHandler kind 0. Otherwise it uses the home menu
 * with handler kind 1. Any other kind opens MainActivity1 with a "position" extra of 0 and the
 * post as the Serializable "moviemodel" extra.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.daily_motion.MainActivity1;

import java.io.Serializable;

import utils.AppUtils;
import utils.ClickUtils;

public final class MoreMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final UserProfilePostAdapter adapter;
    /**
     * Index into adapter.items, used by the popup's handler and by the player branch.
     */
    public final int position;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            default: {
                ClickUtils.handleClick(view);
                // The raw list element is cast to Serializable for the extra, so the post class
                // must implement it.
                adapter.context.startActivity(new Intent(adapter.context, MainActivity1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("position", 0).putExtra("moviemodel", (Serializable) adapter.items.get(position)));
                return;
            }
            case 0: {
                PopupMenu item_popup;

                // adapter.userId must be non-null, since equalsIgnoreCase is called on it. The
                // case-insensitive match decides whether the user sees owner or visitor options.
                if (adapter.userId.equalsIgnoreCase(AppUtils.getUserId(adapter.context))) {
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.YOURSTYLE);
                    item_popup = new PopupMenu(wrapper, view);
                    MenuInflater menuInflater = item_popup.getMenuInflater();
                    menuInflater.inflate(R.menu.option_menu_my_profile, item_popup.getMenu());
                    item_popup.setOnMenuItemClickListener(new MenuItemClickHandler(this,0));
                } else {
                    ContextThemeWrapper wrapper1 = new ContextThemeWrapper(adapter.context, R.style.YOURSTYLE);
                    item_popup = new PopupMenu(wrapper1, view);
                    MenuInflater menuInflater1 = item_popup.getMenuInflater();
                    menuInflater1.inflate(R.menu.option_menu_home, item_popup.getMenu());
                    item_popup.setOnMenuItemClickListener(new MenuItemClickHandler(this,1));
                }
                item_popup.show();
                return;
            }
        }
    }

    public MoreMenuClickListener(UserProfilePostAdapter adapter, int position, int kind) {
        this.kind=kind;
        this.adapter = adapter;
        this.position = position;
    }
}
