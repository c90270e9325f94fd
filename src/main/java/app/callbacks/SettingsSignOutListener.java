package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.eldetor.reelsshows.activity.SettingActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import utils.AppUtils;

/**
 * The end of a sign-out from the settings screen (merged callback m0_2, type 0, host SettingDialogClickListener):
 * once Google has signed out, drops the session, closes the dialog and restarts the app at its launcher screen.
 * Also run by DeleteAccountCallback after the server has deleted the account.
 */
public final class SettingsSignOutListener implements OnCompleteListener<Void> {
    public final SettingActivity activity;
    public final Dialog dialog;

    public SettingsSignOutListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        finishSignOut(activity, dialog);
    }

    static void finishSignOut(SettingActivity activity, Dialog dialog) {
        AppUtils.clearUserData(activity);
        activity.binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        restart(activity);
    }

    static void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
