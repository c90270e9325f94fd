/*
 * Handles clicks on LoginConfirmActivity chosen by mode: mode 0 saves the profile, mode 1 shows or
 * hides the gender picker, and any other mode opens a bottom sheet to remove or pick a photo.
 * Saving checks the network and shows the activity's loading dialog. It then either writes the
 * picked bitmap to a cache file and calls uploadProfile, or, with no picked bitmap, loads the
 * current picture through Glide into a BitmapLoadTarget whose ActionCallback carries the save on.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginConfirmActivity;

import java.io.File;

import network.NetworkUtils;
import app.episode.ActionCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import utils.ClickUtils;

public final class ProfileClickListener implements View.OnClickListener {

    public final int mode;
    public final LoginConfirmActivity activity;

    public ProfileClickListener(LoginConfirmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ClickUtils.trackClick(view);
                // When offline, the loading dialog is dismissed only while the activity is still
                // alive and the dialog is showing; then a toast is shown and nothing is uploaded.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.dismiss();
                        }
                    }
                    Toast.makeText(activity, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Past the offline check, loadingDialog is used without a null check, so the
                // activity must already have created it.
                if (!activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.show();
                }

                // ProfileImageOptionListener's remove option sets this back to null, which sends
                // the save down the Glide-load branch.
                Bitmap bitmap = activity.selectedBitmap;

                if (bitmap == null) {
                    // No picked image: load the current profile picture (or the default icon) first
                    Glide.with(activity).asBitmap().load(activity.userData.getUserProfile() == null ? (Object) R.drawable.ic_user : activity.userData.getUserProfile())
                            .into(new BitmapLoadTarget(activity, new ActionCallback(activity, 4), 0));
                } else {
                    File resizedImage = activity.saveProfileImageToCache(activity, bitmap);
                    // The cached file is stored on the activity before uploadProfile, which runs
                    // even when saving failed and the file is null.
                    activity.profileImageFile = resizedImage;
                    if (resizedImage != null) {
                        Log.d("UploadDebug", "File path: " + resizedImage.getAbsolutePath());
                        Log.d("UploadDebug", "File size: " + resizedImage.length() + " bytes");
                    }
                    activity.uploadProfile();
                }
                break;
            }
            case 1: {
                // Toggle: the arrow sits at 90 degrees while the picker is collapsed and at -90
                // while it is expanded.
                if (activity.binding.genderLayout.getVisibility() == View.VISIBLE) {
                    activity.binding.genderLayout.setVisibility(View.GONE);
                    activity.binding.genderArrow.setRotation(90F);
                } else {
                    activity.binding.genderLayout.setVisibility(View.VISIBLE);
                    activity.binding.genderArrow.setRotation(-90F);
                }
                break;
            }
            default: {
                ClickUtils.trackClick(view);
                BottomSheetDialog photoDialog = new BottomSheetDialog(activity);
                photoDialog.setContentView(R.layout.bottom_sheet_edit_image);
                // The bottom sheet layout must contain both views; otherwise findViewById returns
                // null and the listener calls below throw.
                TextView removePhotoOption = photoDialog.findViewById(R.id.tv_remove);
                TextView selectPhotoOption = photoDialog.findViewById(R.id.tv_select);
                // Mode 0 removes the photo and mode 1 starts the image picker; both dismiss this
                // sheet.
                removePhotoOption.setOnClickListener(new ProfileImageOptionListener(activity, photoDialog, 0));
                selectPhotoOption.setOnClickListener(new ProfileImageOptionListener(activity, photoDialog, 1));
                photoDialog.show();
                break;
            }
        }
    }
}
