/*
 * Handles clicks on the controls of OtherUserProfileActivity, with action selecting the control.
 * Follow and unfollow requests go out through ApiClient, and their results come back to
 * ProfileResponseCallback (1 for follow, 0 for unfollow). That callback swaps the follow/unfollow
 * buttons and moves the shown followers count by one. The remaining actions go back, open a popup
 * menu, or open UserFollowersActivity for the profile's activity.userId.
 */
package app.callbacks;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.activity.UserFollowersActivity;

import db.ApiClient;
import utils.ClickUtils;
import utils.AppUtils;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final OtherUserProfileActivity activity;
    public final int action;

    public ProfileMenuClickListener(OtherUserProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                ClickUtils.preventDoubleClick(view);
                // Following needs a logged-in user. Without one, the login screen opens through
                // openLogin and no request is sent.
                if (AppUtils.isLoggedIn(activity)) {
                    String userId;
                    if (AppUtils.isLoggedIn(activity)) {
                        userId = AppUtils.getUserId(activity);
                    } else {
                        userId = AppUtils.getGuestId(activity);
                    }

                    ApiClient.getInstance().getService().followUser(userId, activity.userId)
                            .enqueue(new ProfileResponseCallback(activity, 1));
                    return;
                }

                OtherUserProfileActivity.openLogin(activity);
                return;
            }

            case 1: {
                ClickUtils.preventDoubleClick(view);
                // Unfollow has no login check: when logged out it sends the guest id in place of
                // the user id.
                String anotherUserId = activity.userId;
                String userId;
                if (AppUtils.isLoggedIn(activity)) {
                    userId = AppUtils.getUserId(activity);
                } else {
                    userId = AppUtils.getGuestId(activity);
                }

                ApiClient.getInstance().getService().unfollowUser(userId, anotherUserId)
                        .enqueue(new ProfileResponseCallback(activity, 0));
                return;
            }

            case 2: {
                activity.onBackPressed();
                return;
            }

            case 3: {
                ClickUtils.preventDoubleClick(view);
                // The popup is anchored to the tapped view and styled through a
                // ContextThemeWrapper around the activity.
                PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.YOURSTYLE), view);
                popupMenu.getMenuInflater().inflate(R.menu.option_user_profile, popupMenu.getMenu());
                // The popup's item clicks go to MenuItemClickHandler with this listener and action 1.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this, 1));
                popupMenu.show();
                return;
            }

            case 4: {
                ClickUtils.preventDoubleClick(view);
                // Both list screens get the profile's id and userName, which
                // ProfileResponseCallback fills in on profile load. They differ only in the value
                // extra: 1 here and 2 in the default branch.
                Intent intent = new Intent(activity, UserFollowersActivity.class);
                intent.putExtra("user_id", activity.userId);
                intent.putExtra("name", activity.userName);
                intent.putExtra("value", 1);
                activity.startActivity(intent);
                return;
            }

            default: {
                ClickUtils.preventDoubleClick(view);
                Intent intent = new Intent(activity, UserFollowersActivity.class);
                intent.putExtra("user_id", activity.userId);
                intent.putExtra("name", activity.userName);
                intent.putExtra("value", 2);
                activity.startActivity(intent);
            }
        }
    }
}
