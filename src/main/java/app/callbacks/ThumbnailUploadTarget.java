/*
 * Finishes a post upload once Glide has tried to load the thumbnail bitmap for UploadPostActivity.
 * On success the bitmap is written as a JPEG cache file and sent as the "thumbnail" multipart
 * part; on failure an empty part is sent instead. Both paths read the title and description, swap
 * double quotes for apostrophes, URL-encode them and add the episode links as a JSON part. They
 * then enqueue uploadPost with an UploadResultListener (mode 0 after success, 1 after failure),
 * which dismisses the progress dialog opened by the submit click.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UploadPostActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Random;

import utils.AppUtils;
import com.bumptech.glide.request.target.CustomTarget;
import utils.ClickUtils;
import db.ApiClient;
import db.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.bumptech.glide.request.transition.Transition;

public final class ThumbnailUploadTarget extends CustomTarget<Bitmap> {

    public final UploadPostActivity activity;

    public ThumbnailUploadTarget(UploadPostActivity activity) {
        this.activity = activity;
    }

    // The thumbnail could not be loaded, so the post is sent with an empty file part.
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A zero-length body, with offset 0 and byteCount 0.
        RequestBody requestFile = RequestBody.Companion.create(new byte[0], MediaType.Companion.parse("application/octet-stream"), 0, 0);
        // This part is named "file" with an empty filename, while the success path uses a part
        // named "thumbnail".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "", requestFile);

        String desc = activity.binding.edtDescription.getText().toString().trim();
        String title = activity.binding.edtSeriesTitle.getText().toString().trim();

        // Example: My "Show" becomes My 'Show', which the encoding below turns into My+%27Show%27.
        desc = desc.replaceAll("\"", "'");
        title = title.replaceAll("\"", "'");

        String episodeLinksJson = activity.collectEpisodeLinks().toString();
        RequestBody linksBody = RequestBody.Companion.create(episodeLinksJson, MediaType.Companion.parse("application/json"));

        // If encoding throws, the trimmed text is sent unencoded.
        try {
            desc = URLEncoder.encode(desc.toString().trim(), "UTF-8");
            title = URLEncoder.encode(title.toString().trim(), "UTF-8");
        } catch (Exception e) {
            desc = desc.toString().trim();
            title = title.toString().trim();
        }

        String token = AppUtils.getUserToken(activity.currentActivity);
        // Same arguments as the success path except for the file part.
        ApiClient.getInstance().getService()
                .uploadPost(token, UploadPostActivity.toTextRequestBody(activity, desc), 2, UploadPostActivity.toTextRequestBody(activity, title), activity.selectedLanguage, activity.firstEpisodeLink, body, linksBody)
                .enqueue(new UploadResultListener(this, 1));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Context context = activity.currentActivity;
        File output = null;

        try {
            // The name is the package name followed by a random number from 0 to 999,999,999, e.g.
            // <package>42.jpg, so repeated uploads rarely reuse a name.
            output = new File(context.getCacheDir(), context.getPackageName() + new Random().nextInt(1000000000) + ".jpg");
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(output));
            // Quality 100 is the highest JPEG quality setting.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // If compress or close throws, output is set to null in the catch and the check below
            // abandons the upload.
            outputStream.close();
        } catch (Exception e) {
            output = null;
        }

        activity.mediaFile = output;

        // With no file: show a toast, hide the keyboard and dismiss the progress dialog, then stop
        // without sending anything.
        if (activity.mediaFile == null || !activity.mediaFile.exists()) {
            Toast.makeText(activity.currentActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            ClickUtils.hideKeyboard(activity.currentActivity);
            activity.progressDialog.dismiss();
            return;
        }

        String desc = activity.binding.edtDescription.getText().toString().trim();
        String title = activity.binding.edtSeriesTitle.getText().toString().trim();

        desc = desc.replaceAll("\"", "'");
        title = title.replaceAll("\"", "'");

        String episodeLinksJson = activity.collectEpisodeLinks().toString();
        RequestBody linksBody = RequestBody.Companion.create(episodeLinksJson, MediaType.Companion.parse("application/json"));

        ApiService apiService = ApiClient.getInstance().getService();

        String encodedDesc;
        String encodedTitle;
        try {
            encodedDesc = URLEncoder.encode(desc.toString().trim(), "UTF-8");
            encodedTitle = URLEncoder.encode(title.toString().trim(), "UTF-8");
        } catch (Exception e) {
            encodedDesc = desc.toString().trim();
            encodedTitle = title.toString().trim();
        }

        String token = AppUtils.getUserToken(context);
        RequestBody descBody = UploadPostActivity.toTextRequestBody(activity, encodedDesc);
        RequestBody titleBody = UploadPostActivity.toTextRequestBody(activity, encodedTitle);
        String language = activity.selectedLanguage;
        String firstEpisodeLink = activity.firstEpisodeLink;
        MultipartBody.Part body = null;

        // A File is rebuilt from the stored path and checked again; if it no longer exists, body
        // stays null and uploadPost gets a null thumbnail part.
        String filePathBefore = activity.mediaFile.getPath();
        File file = new File(filePathBefore);

        if (file.exists()) {
            // The MIME type is guessed from the ".jpg" extension of the generated name.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse(mimeType));
            body = MultipartBody.Part.createFormData("thumbnail", file.getName(), requestFile);
        }

        apiService.uploadPost(token, descBody, 2, titleBody, language, firstEpisodeLink, body, linksBody)
                .enqueue(new UploadResultListener(this, 0));
    }
}
