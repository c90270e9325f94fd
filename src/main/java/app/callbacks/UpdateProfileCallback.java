/*
 * Receives the two Retrofit replies of the profile screen. Type 0 handles saving: on status 1 it
 * stores the new user data and posts ActionRunnable type 0, which after 200 ms sets result 4433
 * and closes the screen. Any other type handles loading: it fills the image, name and email fields
 * from the returned user data, then attaches the first-letter capitalizer to the name fields.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;
import com.eldetor.reelsshows.model.ProfileResponseModel;
import com.eldetor.reelsshows.model.UpdateProfileModel;
import com.eldetor.reelsshows.model.UserDataModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import utils.AppUtils;
import utils.ClickUtils;

public final class UpdateProfileCallback implements Callback {

    public final int type;
    public final UpdateProfileActivity activity;

    public UpdateProfileCallback(UpdateProfileActivity host, int type) {
        this.type = type;
        this.activity = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        UpdateProfileActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // The dialog is dismissed only while the activity is alive, since a finishing or
                // destroyed activity's window may already be gone.
                if (!activity.isFinishing() && !activity.isDestroyed() &&
                        activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    UpdateProfileModel updateProfileModel = (UpdateProfileModel) response.body();
                    if (updateProfileModel != null) {
                        Log.d("ContentValues", "onUpdateProfileResponse: " + updateProfileModel.getMessage());
                    }
                    // A null body or any status other than 1 reaches finish() and then
                    // onProfileSaveFailed.
                    if (updateProfileModel != null && updateProfileModel.getStatus() == 1) {
                        UserDataModel userData = new UserDataModel();
                        userData.setFirstName(updateProfileModel.getResult().getFirstName());
                        userData.setLastName(updateProfileModel.getResult().getLastName());
                        userData.setEmail(updateProfileModel.getResult().getEmail());
                        userData.setGender(updateProfileModel.getResult().getGender());
                        userData.setUserProfile(updateProfileModel.getResult().getProfile());

                        // Stored before the delayed close, so the saved user data is updated
                        // before the screen finishes.
                        AppUtils.saveUserData(activity, userData);
                        (new Handler()).postDelayed(new ActionRunnable(this, 0), 200L);
                        // Returning skips onProfileSaveFailed, which every other path in this
                        // branch reaches.
                        return;
                    }
                    activity.finish();
                } catch (Exception e) {
                    // Any exception, such as a null getResult(), shows a toast and falls through
                    // to onProfileSaveFailed.
                    Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
                ClickUtils.onProfileSaveFailed(activity);
                break;
            default:
                if (response.isSuccessful()) {
                    // A successful code with no body is ignored; failed codes and statuses other
                    // than 1 also leave the form untouched.
                    if (response.body() == null) return;

                    ProfileResponseModel responseModel = (ProfileResponseModel) response.body();
                    if (responseModel.getStatus() == 1) {
                        activity.userData = responseModel.getUserData();
                        com.bumptech.glide.Glide.with(activity)
                                .load(activity.userData.getUserProfile())
                                .placeholder(R.drawable.ic_user)
                                .into(activity.binding.imgProfile);

                        // A null name leaves the field empty (setText takes null as "").
                        activity.binding.edtFirstName.setText(activity.userData.getFirstName());
                        activity.binding.edtSecondName.setText(activity.userData.getLastName());
                        activity.binding.emailInput.setText(activity.userData.getEmail());
                        // The email is shown but cannot be edited.
                        activity.binding.emailInput.setEnabled(false);

                        UpdateProfileActivity.applyGender(activity, activity.userData.getGender());
                        Log.e("0000", "" + activity.userData.getGender());
                        // The watchers are attached after setText, so loading the stored names
                        // does not trigger them; only the user's later typing is capitalized.
                        activity.binding.edtFirstName.addTextChangedListener(new CapitalizeTextWatcher(activity.binding.edtFirstName, 2));
                        activity.binding.edtSecondName.addTextChangedListener(new CapitalizeTextWatcher(activity.binding.edtSecondName, 2));
                    }
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        UpdateProfileActivity activity = this.activity;
        switch (this.type) {
            case 0:
                Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                // The toast is shown before the lifecycle check, so it appears even when the
                // activity is closing.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            default:
                // A failed load only shows a toast; the fields stay as they were.
                Toast.makeText(activity, activity.getResources().getString(R.string.failed_to_load_profile), Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
