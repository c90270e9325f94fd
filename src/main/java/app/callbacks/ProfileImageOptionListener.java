/*
 * Acts on the two options of the profile-photo bottom sheet: mode 0 resets the profile picture to
 * the default icon, and any other mode dismisses the sheet and opens the system image picker.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginConfirmActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import utils.ClickUtils;

public final class ProfileImageOptionListener implements View.OnClickListener {

    public final int mode;
    public final LoginConfirmActivity activity;
    public final BottomSheetDialog dialog;

    public ProfileImageOptionListener(LoginConfirmActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The dismiss happens only while the activity is alive and the sheet is showing,
                // so a window that is being torn down is left alone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (dialog.isShowing()) dialog.dismiss();
                }
                activity.userData.setUserProfile("");
                Glide.with(activity).load(R.drawable.ic_user).error(R.drawable.ic_user).into(activity.binding.imgProfile);
                // With no bitmap, the next save in ProfileClickListener takes the Glide-load
                // branch instead of caching a picked image.
                activity.selectedBitmap = null;
                break;
            }
            default: {
                ClickUtils.trackClick(view);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (dialog.isShowing()) dialog.dismiss();
                }
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                // The picked image comes back through the activity's onActivityResult under this
                // request code, the same one UploadPostClickListener uses for its picker.
                activity.startActivityForResult(pickIntent, 71);
                break;
            }
        }
    }
}
