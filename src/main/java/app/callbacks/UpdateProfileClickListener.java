/*
 * Handles the profile screen's buttons by type: 0 closes the screen, 1 opens the image sheet, 2
 * saves the profile and any other value toggles the gender list. Saving works from a bitmap: a
 * newly picked one is written to a cache file and uploaded at once, otherwise the current photo,
 * or the ic_user drawable when none is set, is loaded through Glide and handed to BitmapLoadTarget
 * together with an ActionHolder. The progress dialog shown here is dismissed by
 * UpdateProfileCallback when the update answers.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;

import actions.ActionHolder;
import network.NetworkUtils;
import sheet.SheetDialog;
import utils.ClickUtils;

public final class UpdateProfileClickListener implements View.OnClickListener {

    public final int type;
    public final UpdateProfileActivity activity;

    public UpdateProfileClickListener(UpdateProfileActivity host, int type) {
        this.type = type;
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        UpdateProfileActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                break;
            case 1: {
                ClickUtils.preventDoubleClick(v);
                SheetDialog selectImageBottomSheet = new SheetDialog(activity);
                selectImageBottomSheet.setContentView(R.layout.bottom_sheet_edit_image);
                // The sheet's tv_remove row becomes ImagePickerClickListener type 0 and tv_select
                // type 1.
                View remove = (TextView) selectImageBottomSheet.findViewById(R.id.tv_remove);
                View select = (TextView) selectImageBottomSheet.findViewById(R.id.tv_select);
                remove.setOnClickListener(new ImagePickerClickListener(activity, selectImageBottomSheet, 0));
                select.setOnClickListener(new ImagePickerClickListener(activity, selectImageBottomSheet, 1));
                selectImageBottomSheet.show();
                break;
            }
            case 2:
                ClickUtils.preventDoubleClick(v);
                if (!NetworkUtils.isConnected(activity)) {
                    Toast.makeText(activity, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                } else {
                    // Shown only if not already up, so a repeated save does not show it again.
                    if (!activity.progressDialog.isShowing()) {
                        activity.progressDialog.show();
                    }
                    Bitmap bitmap = activity.selectedBitmap;
                    if (bitmap == null) {
                        // No new image picked: load the current profile image as a bitmap first
                        ActionHolder holder = new ActionHolder(activity, 29);
                        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activity)
                                .asBitmap()
                                .load(activity.userData.getUserProfile() == null ? Integer.valueOf(R.drawable.ic_user)
                                        : activity.userData.getUserProfile());
                        request.into(new BitmapLoadTarget(activity, holder, 1));
                    } else {
                        // A picked image is written to a cache file before uploading; selectedFile
                        // may be null, so logging is guarded.
                        activity.selectedFile = activity.saveBitmapToCache(activity, bitmap);
                        if (activity.selectedFile != null) {
                            Log.d("UploadDebug", "File path: " + activity.selectedFile.getAbsolutePath());
                            Log.d("UploadDebug", "File size: " + activity.selectedFile.length() + " bytes");
                        }
                        // uploadProfile is called whether or not the cache file was written.
                        activity.uploadProfile();
                    }
                }
                break;
            default:
                if (activity.binding.genderLayout.getVisibility() == View.VISIBLE) {
                    activity.binding.genderLayout.setVisibility(View.GONE);
                    // Same arrow convention as the login panel: 90 when collapsed, -90 when
                    // expanded.
                    activity.binding.genderArrow.setRotation(90);
                } else {
                    activity.binding.genderLayout.setVisibility(View.VISIBLE);
                    activity.binding.genderArrow.setRotation(-90);
                }
        }

    }
}
