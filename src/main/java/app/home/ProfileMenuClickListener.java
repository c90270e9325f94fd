/*
 * Routes clicks from ProfileFragment's views to navigation, with mode choosing the target. Mode 0
 * goes back. Mode 1 opens the options popup menu and mode 2 opens profile editing. Modes 3 and 4
 * open the followers screen, and mode 5 or any unlisted value opens settings. Every mode except 0
 * first calls ClickUtils.preventDoubleClick on the clicked view.
 */
package app.home;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import app.callbacks.MenuItemClickHandler;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.SettingActivity;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;
import com.eldetor.reelsshows.activity.UserFollowersActivity;

import utils.ClickUtils;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileFragment owner;

    public ProfileMenuClickListener(ProfileFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                ClickUtils.preventDoubleClick(view);
                // This intent is built from the application context rather than the host activity,
                // so it does not need the fragment's activity.
                owner.startActivity(new Intent(AppClass.appContext, SettingActivity.class));
                return;
            }
            case 5: {
                ClickUtils.preventDoubleClick(view);
                owner.startActivity(new Intent(AppClass.appContext, SettingActivity.class));
                return;
            }
            case 4: {
                ClickUtils.preventDoubleClick(view);
                Intent intent = new Intent(owner.hostActivity, UserFollowersActivity.class);
                // The followers screen gets the profile's user id, the fragment's savedToken under
                // "name", and value 2. Mode 3 below sends value 1, and that number is the only
                // difference between the two entries.
                intent.putExtra("user_id", owner.currentUserId);
                intent.putExtra("name", owner.savedToken);
                intent.putExtra("value", 2);
                owner.startActivity(intent);
                return;
            }
            case 3: {
                ClickUtils.preventDoubleClick(view);
                Intent intent = new Intent(owner.hostActivity, UserFollowersActivity.class);
                intent.putExtra("user_id", owner.currentUserId);
                intent.putExtra("name", owner.savedToken);
                intent.putExtra("value", 1);
                owner.startActivity(intent);
                return;
            }
            case 2: {
                ClickUtils.preventDoubleClick(view);
                owner.startActivity(new Intent(owner.hostActivity, UpdateProfileActivity.class));
                return;
            }
            case 1: {
                ClickUtils.preventDoubleClick(view);
                // The popup is themed by wrapping the host activity in R.style.YOURSTYLE instead
                // of using the activity's own theme.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(owner.hostActivity, R.style.YOURSTYLE);
                PopupMenu popup = new PopupMenu(contextThemeWrapper, view);
                popup.getMenuInflater().inflate(R.menu.option_my_profile, popup.getMenu());
                // Menu item clicks are passed to MenuItemClickHandler, built with this listener
                // and selector 5.
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(this, 5));
                popup.show();
                return;
            }
            case 0:
        }
        // Mode 0 falls out of the switch and asks the host activity to handle a back press,
        // without the double-click guard.
        owner.hostActivity.onBackPressed();
    }
}
