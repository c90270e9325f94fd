/*
 * Handles the two rows of the profile image sheet: type 0 removes the photo and any other type
 * opens the system picker for an image. Both branches close the sheet first.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;

import sheet.SheetDialog;
import utils.ClickUtils;

public final class ImagePickerClickListener implements View.OnClickListener {

    public final int type;
    public final UpdateProfileActivity activity;
    public final SheetDialog dialog;

    public ImagePickerClickListener(UpdateProfileActivity host, SheetDialog dialog, int type) {
        this.type = type;
        this.activity = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        UpdateProfileActivity activity = this.activity;
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_user).placeholder(R.drawable.ic_user)
                        .into(activity.binding.imgProfile);
                // A null profile makes the save path in UpdateProfileClickListener load the
                // ic_user drawable instead of the old photo.
                activity.userData.setUserProfile(null);
                break;
            default:
                ClickUtils.preventDoubleClick(v);
                this.dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The chosen image comes back to the activity's onActivityResult under request
                // code 71.
                activity.startActivityForResult(intent, 71);
        }
    }
}
