/*
 * Shows and edits the user's profile. onCreate sets up analytics and a progress dialog, wires
 * click and gender listeners keyed by index, and requests the current profile. The request uses
 * the login id when logged in and the guest id otherwise. It also registers a connectivity
 * receiver that onDestroy unregisters. applyGender maps a gender code onto the label and the radio
 * group. An image chosen through the permission-then-picker flow fills selectedBitmap and
 * selectedFile. uploadProfile then sends the names, the gender code and the optional image as one
 * multipart request.
 */
package com.eldetor.reelsshows.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.callbacks.UpdateProfileClickListener;
import app.callbacks.GenderCheckListener;
import app.callbacks.UpdateProfileCallback;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import androidx.appcompat.app.AppCompatActivity;

import app.episode.ActionCallback;

import binding.ProfileBinding;

import db.ApiClient;
import db.ApiService;

import utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateProfileActivity extends AppCompatActivity {

    public UserDataModel userData;
    /**
     * Fixed at 1 and passed as the first argument of getUserProfile.
     */
    public final int page = 1;
    public ProgressDialog progressDialog;
    public String userToken;

    public File selectedFile;
    /**
     * Stays null until an image is picked; uploadProfile reads selectedFile, not this bitmap.
     */
    public Bitmap selectedBitmap = null;

    public ProfileBinding binding;
    public InternetConnectionBroadcast connectionReceiver;

    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(UpdateProfileActivity.this);
        Log.e("__EVENT","Edit Profile");
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Edit Profile");
        analytics.logEvent("PageView",bundle);
        progressDialog = new ProgressDialog(UpdateProfileActivity.this, R.style.TransparentProgressDialog);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.gradient_progress));
        userToken = AppUtils.getUserToken(UpdateProfileActivity.this);
        binding.btnBack.setOnClickListener(new UpdateProfileClickListener(UpdateProfileActivity.this,0));
        binding.iveditProfile.setOnClickListener(new UpdateProfileClickListener(UpdateProfileActivity.this,1));
        binding.btnUpdateProfile.setOnClickListener(new UpdateProfileClickListener(UpdateProfileActivity.this,2));
        binding.btnGenderGroup.setOnCheckedChangeListener(new GenderCheckListener(UpdateProfileActivity.this,2));
        binding.cardFour.setOnClickListener(new UpdateProfileClickListener(UpdateProfileActivity.this,3));

        String token = AppUtils.isLoggedIn(UpdateProfileActivity.this) ? AppUtils.getLoginId(UpdateProfileActivity.this) : AppUtils.getGuestId(UpdateProfileActivity.this);
        // The reply goes to UpdateProfileCallback with index 1, while uploadProfile uses index 0,
        // so only the index tells the two replies apart.
        ApiClient.getInstance().getService().getUserProfile(page,token,userToken,"2").enqueue(new UpdateProfileCallback(UpdateProfileActivity.this,1));

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        connectionReceiver = new InternetConnectionBroadcast(UpdateProfileActivity.this,new ActionCallback(UpdateProfileActivity.this,7));
        InternetConnectionBroadcast.register(UpdateProfileActivity.this, connectionReceiver);
    }

    public final void uploadProfile() {

        ApiService api= ApiClient.getInstance().getService();
         // Unlike onCreate, the upload always uses the login id, with no guest fallback.
         String token = AppUtils.getLoginId(UpdateProfileActivity.this);

        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), binding.edtFirstName.getText().toString());
        RequestBody surName = RequestBody.create(MediaType.parse("text/plain"), binding.edtSecondName.getText().toString());
        // The gender goes out as the one-letter code that applyGender reads, whatever the label's
        // language; with no choice made it is "m", as the label shows by default.
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), binding.btnFemale.isChecked() ? "f" : binding.btnOther.isChecked() ? "o" : "m");

        // Stays null when no image was picked, or when the picked file is missing or empty.
        MultipartBody.Part imagePart = null;

        if (selectedFile != null) {
            File imageFile = new File(selectedFile.getPath());
            // A missing or zero-length file is logged and left out rather than sent as an empty
            // upload.
            if (imageFile.exists() && imageFile.length() > 0) {
                String mimeType = URLConnection.guessContentTypeFromName(imageFile.getName());
                if (mimeType == null) mimeType = "image/*";

                RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), imageFile);
                // The multipart field is named "profile" and carries the file's own name.
                imagePart = MultipartBody.Part.createFormData("profile", imageFile.getName(), requestFile);
            } else {
                Log.e("UploadDebug", "Invalid file or empty: " + selectedFile.getPath());
            }
        }

        api.updateProfile(token,name,surName,gender,imagePart).enqueue(new UpdateProfileCallback(UpdateProfileActivity.this,0));

    }

    /**
     * The three checks are independent, and any code other than "m", "f" or "o" leaves the view
     * unchanged, as does a null gender.
     */
    public static void applyGender(UpdateProfileActivity activity, String gender) {
        if (gender == null) return;
        // The server gives back the code that was sent ("f"); a whole word ("female") is read by
        // its first letter, lower-cased, too.
        gender = gender.substring(0, Math.min(1, gender.length())).toLowerCase();
        // Each branch sets both the label text and the radio button so they agree; for example,
        // "Female" becomes "f" and only the second branch runs.
        if (gender.equals("m")) {
            activity.binding.txtGender.setText(activity.getResources().getString(R.string.male));
            activity.binding.btnMale.setChecked(true);
        }
        if (gender.equals("f")) {
            activity.binding.txtGender.setText(activity.getResources().getString(R.string.female));
            activity.binding.btnFemale.setChecked(true);
        }
        if (gender.equals("o")) {
            activity.binding.txtGender.setText(activity.getResources().getString(R.string.other));
            activity.binding.btnOther.setChecked(true);
        }
    }

    public final File saveBitmapToCache(Context context, Bitmap bitmap) {
        // The file name is fixed, so each call overwrites the previous image in the cache
        // directory.
        File file = new File(context.getCacheDir(), "profile_image.jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // At quality 100 the JPEG is as large as it gets. If compress throws, the stream is
            // closed all the same.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // Compress and save
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result for request 72 opens the picker; a denial or an empty result
        // array does nothing. The picker is started with 71, the code onActivityResult waits for.
        if (requestCode == 72 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 71);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick returned with 71 and RESULT_OK is handled; a cancelled pick keeps the
        // earlier selection.
        if (requestCode == 71 && resultCode == RESULT_OK)
            try {
                // Any failure while opening or decoding the image lands in the catch below and
                // shows a toast instead of crashing.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                selectedBitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // Takes the path part of the picked URI; uploadProfile later opens this path as a
                // local file.
                selectedFile = new File(data.getData().getPath());
                // The preview shows the decoded bitmap, with ic_user as the placeholder while it
                // loads.
                Glide.with(UpdateProfileActivity.this).load(selectedBitmap).placeholder(R.drawable.ic_user).into(binding.imgProfile);
            } catch (Exception e) {
                Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A NullPointerException from unregister is printed and does not stop the activity from
        // being destroyed.
        try {
            InternetConnectionBroadcast.unregister(UpdateProfileActivity.this, connectionReceiver);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
