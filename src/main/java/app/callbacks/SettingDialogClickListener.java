package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.MultiCallback;
import androidx.recyclerview.widget.DeleteAccountCallback;

import com.eldetor.reelsshows.activity.SettingActivity;

import db.ApiService;
import db.ApiClient;
import utils.AppUtils;

/**
 * Click handler for buttons of settings confirmation dialogs.
 */
public final class SettingDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final Dialog dialog;
    // 0: confirm logout, 2: confirm account deletion, otherwise: cancel
    public final int action;

    public SettingDialogClickListener(SettingActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The progress bar shows while sign-out runs; MultiCallback takes over once the sign-out
                // task completes.
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                activity.signInClient.signOut().addOnCompleteListener(activity, new MultiCallback(this, 0));
                return;
            }

            case 1: {
                dialog.dismiss();
                return;
            }

            case 2: {
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                // Deletion sends the device id and either the user or the guest id; the dialog is
                // handed to DeleteAccountCallback and stays open until then.
                ApiService apiService = ApiClient.getInstance().getService();
                String deviceId = AppUtils.getDeviceId(activity);
                String id;
                if (AppUtils.isLoggedIn(activity)) {
                    id = AppUtils.getUserId(activity);
                } else {
                    id = AppUtils.getGuestId(activity);
                }

                apiService.deleteAccount(deviceId, id).enqueue(new DeleteAccountCallback(0, activity, dialog));
                break;
            }

            case 3: {
                dialog.dismiss();
                return;
            }

            default: {
                dialog.dismiss();
            }
        }
    }
}
