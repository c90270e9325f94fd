/*
 * Handles taps on the buttons of a dialog shown over OtherUserProfileActivity, with action picking
 * the behaviour. Actions 0, 1 and 3 only close the dialog, and 2 opens LoginActivity before
 * closing it. Any other value sends a block request, whose result ReportCallback handles with
 * action 0.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;

import db.ApiClient;
import utils.ClickUtils;
import utils.AppUtils;

public final class ProfileDialogClickListener implements View.OnClickListener {
    public final OtherUserProfileActivity activity;
    public final Dialog dialog;
    // Selects which dialog button this listener handles
    public final int action;

    public ProfileDialogClickListener(OtherUserProfileActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }

            case 1: {
                dialog.dismiss();
                return;
            }

            case 2: {
                ClickUtils.preventDoubleClick(view);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                dialog.dismiss();
                return;
            }

            case 3: {
                dialog.dismiss();
                return;
            }

            default: {
                ClickUtils.preventDoubleClick(view);
                String userId = AppUtils.getUserId(activity);
                // The dialog is not dismissed here. ReportCallback closes it when the block
                // succeeds with status 1, on a 402 response, or on failure. The blocker is the
                // stored user id and the blocked user is the profile's activity.userId.
                ApiClient.getInstance().getService().blockUser(userId, activity.userId)
                        .enqueue(new ReportCallback(activity, dialog, 0));
            }
        }
    }
}
