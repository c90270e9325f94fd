/*
 * onCreate prefills the form from the intent extras "firstName", "lastName", "email" and "gender",
 * and hands clicks to ProfileClickListener and gender changes to GenderCheckListener, each with an
 * index that picks the action. uploadProfile checks the form and posts a multipart profile update
 * with the stored user token. On a status-1 reply it copies the server's fields into userData,
 * saves them through AppUtils and ends with RESULT_OK. A picture is sent only through
 * profileImageFile, a file that saveProfileImageToCache can produce; onActivityResult only
 * displays a picked image.
 */
package com.eldetor.reelsshows.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.GenderCheckListener;
import app.callbacks.ProfileClickListener;

import binding.ProfileBinding;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.UpdateProfileModel;
import com.eldetor.reelsshows.model.UpdateProfileResultModel;
import com.eldetor.reelsshows.model.UserDataModel;

import db.ApiClient;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The registration step after a new account's Google sign-in: names, gender and photo, sent to the
 * server as the profile; the session is saved and the result goes back to the caller.
 */
public class LoginConfirmActivity extends AppCompatActivity {
    /** The gender group's checked id while no gender is chosen. */
    public static final int GENDER_NONE_CODE = -1;

    public ProfileBinding binding;
    /**
     * Dismissed on every outcome of uploadProfile: refused input, a server reply and a network
     * failure.
     */
    public ProgressDialog loadingDialog;
    /**
     * Starts from the intent extras and is overwritten with the server's profile before it is
     * saved as the session.
     */
    public UserDataModel userData;
    /**
     * The last image picked in onActivityResult, as shown in imgProfile.
     */
    public Bitmap selectedBitmap;
    /**
     * Attached to the upload only when it exists with a non-zero length; otherwise the profile
     * part is null and the request goes without a picture.
     */
    public File profileImageFile;
    /**
     * Null until setGender runs; uploadProfile refuses to send while it is null.
     */
    public String gender;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any view below is touched.
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        loadingDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.gradient_progress));

        Intent intent = getIntent();
        // A fresh model: only names and email come from the extras here, while id, gender and
        // picture are filled from the server reply.
        userData = new UserDataModel();
        userData.setFirstName(intent.getStringExtra("firstName"));
        userData.setLastName(intent.getStringExtra("lastName"));
        userData.setEmail(intent.getStringExtra("email"));
        binding.edtFirstName.setText(userData.getFirstName());
        binding.edtSecondName.setText(userData.getLastName());
        binding.emailInput.setText(userData.getEmail());
        // The address from the extras is shown but cannot be edited.
        binding.emailInput.setEnabled(false);

        // The listener is set before the preset below, so checking a button from the extra goes
        // through the listener just as a tap would.
        binding.btnGenderGroup.setOnCheckedChangeListener(new GenderCheckListener(this, 1));
        String given = intent.getStringExtra("gender");
        // The extra is compared, ignoring case, with the localized labels, so "Male" checks
        // btnMale when the label reads "male". A missing or unknown value fails each comparison,
        // because equalsIgnoreCase(null) returns false, and leaves the group unchecked, so
        // uploadProfile will ask for a gender.
        if (getString(R.string.male).equalsIgnoreCase(given)) {
            binding.btnMale.setChecked(true);
        } else if (getString(R.string.female).equalsIgnoreCase(given)) {
            binding.btnFemale.setChecked(true);
        } else if (getString(R.string.other).equalsIgnoreCase(given)) {
            binding.btnOther.setChecked(true);
        }

        binding.btnBack.setOnClickListener(v -> finish());
        // The number selects the action inside ProfileClickListener; the edit icon and the photo
        // share 2.
        binding.btnUpdateProfile.setOnClickListener(new ProfileClickListener(this, 0));
        binding.cardFour.setOnClickListener(new ProfileClickListener(this, 1));
        binding.iveditProfile.setOnClickListener(new ProfileClickListener(this, 2));
        binding.imgProfile.setOnClickListener(new ProfileClickListener(this, 2));
    }

    /** "male", "female" or "other", as chosen in the gender group. */
    public final void setGender(String gender) {
        this.gender = gender;
        // Maps the code back to a label; anything but "female" or "male" shows the other label.
        binding.txtGender.setText(gender.equals("female") ? R.string.female : gender.equals("male") ? R.string.male : R.string.other);
        // Clears the required-field error that uploadProfile may have set.
        binding.txtGender.setError(null);
    }

    /** Writes the picture as a JPEG in the cache, for the upload; null when it can't be written. */
    public final File saveProfileImageToCache(Context context, Bitmap bitmap) {
        // The name is fixed, so each save overwrites the previous picture in the cache.
        File file = new File(context.getCacheDir(), "profile_image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; try-with-resources closes the stream before the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any write failure lands here, including a null bitmap, whose compress call throws.
            return null;
        }
    }

    /** Sends names, gender (its one-letter code, as the server keeps it) and picture; a missing name or gender is refused before anything is sent. */
    public final void uploadProfile() {
        // A click that arrives while the activity is finishing sends nothing and leaves the dialog
        // as it is.
        if (isFinishing()) {
            return;
        }
        // The non-short-circuit & runs both checks, so each empty field gets its error at once;
        // with && a blank first name would hide the last name's error.
        boolean valid = requireText(binding.edtFirstName) & requireText(binding.edtSecondName);
        if (binding.btnGenderGroup.getCheckedRadioButtonId() == GENDER_NONE_CODE || gender == null) {
            binding.txtGender.setError(getString(R.string.this_field_is_required));
            valid = false;
        }
        if (!valid) {
            loadingDialog.dismiss();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part picture = null;
        // A zero-length file, such as one left by a failed compress, is not sent.
        if (profileImageFile != null && profileImageFile.length() > 0) {
            picture = MultipartBody.Part.createFormData("profile", profileImageFile.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), profileImageFile));
        }
        // Names are trimmed, so "  Ann " is sent as "Ann"; gender goes as its first letter:
        // "female" becomes "f", "male" becomes "m" and "other" becomes "o".
        ApiClient.getInstance().getApiService().updateProfile(AppUtils.getUserToken(this),
                RequestBody.create(text, binding.edtFirstName.getText().toString().trim()),
                RequestBody.create(text, binding.edtSecondName.getText().toString().trim()),
                RequestBody.create(text, gender.substring(0, 1)), picture).enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                loadingDialog.dismiss();
                UpdateProfileModel body = response.body();
                // Success needs all four: an HTTP 2xx, a parsed body, status 1 and a result;
                // anything else falls to the toast.
                if (response.isSuccessful() && body != null && body.getStatus() == 1 && body.getResult() != null) {
                    UpdateProfileResultModel result = body.getResult();
                    // The server's numeric id is kept as a string in userData.
                    userData.setId(String.valueOf(result.getId()));
                    userData.setFirstName(result.getFirstName());
                    userData.setLastName(result.getLastName());
                    userData.setEmail(result.getEmail());
                    userData.setGender(result.getGender());
                    userData.setUserProfile(result.getProfile());
                    // Saved before setResult and finish, so the session is already stored when the
                    // caller receives RESULT_OK.
                    AppUtils.saveUserData(LoginConfirmActivity.this, userData);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Uses the server's own message, falling back to the generic text when the
                    // body is missing or its message is empty.
                    Toast.makeText(LoginConfirmActivity.this, body != null && !TextUtils.isEmpty(body.getMessage())
                            ? body.getMessage() : getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                // A network or parse failure only shows a toast; the form stays filled for another
                // try.
                loadingDialog.dismiss();
                Toast.makeText(LoginConfirmActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Blank means empty after trim, so "   " fails too; the error is set on the field itself.
     */
    private boolean requireText(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(getString(R.string.this_field_is_required));
            return false;
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 71 with a returned content Uri is handled; a cancelled or empty pick
        // changes nothing.
        if (requestCode == 71 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Decodes the full image through the content resolver; a read or decode failure
                // ends in the toast below.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                binding.imgProfile.setImageBitmap(selectedBitmap);
            } catch (Exception e) {
                Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
