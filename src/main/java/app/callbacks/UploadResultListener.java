/*
 * Handles the server reply to the post upload started by ThumbnailUploadTarget; mode 0 comes from
 * the path with a thumbnail file and 1 from the path without. Both modes behave the same. A body
 * with status 1 dismisses the progress dialog, shows a success toast and resets the upload form.
 * Any other status, or any exception, dismisses the dialog and shows an error toast. A transport
 * failure only dismisses the dialog and hides the keyboard. Every outcome dismisses the progress
 * dialog opened on submit.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UploadPostActivity;
import com.eldetor.reelsshows.model.UploadPostModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import utils.ClickUtils;

public final class UploadResultListener implements Callback {

    public final int mode;
    /**
     * Used only to reach its UploadPostActivity.
     */
    public final ThumbnailUploadTarget owner;

    public UploadResultListener(ThumbnailUploadTarget owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                try {
                    // A null or non-UploadPostModel body throws here and lands in the catch, which
                    // dismisses, shows the generic error toast and logs.
                    UploadPostModel data = (UploadPostModel) response.body();
                    // Only status 1 counts as success; any other value shows the generic error.
                    if (data.getStatus() == 1) {

                        owner.activity.progressDialog.dismiss();
                        Toast.makeText(owner.activity.currentActivity, R.string.post_upload_sucess, Toast.LENGTH_SHORT).show();
                        owner.activity.binding.edtSeriesTitle.setText("");
                        // setError(null) removes any error popup left on the field after its text
                        // is cleared.
                        owner.activity.binding.edtSeriesTitle.setError(null);
                        owner.activity.binding.edtDescription.setText("");
                        owner.activity.binding.edtDescription.setError(null);

                        // The thumbnail pick area comes back and the picked thumbnail is hidden,
                        // so the cleared form is ready for the next post.
                        owner.activity.binding.llUpload.setVisibility(View.VISIBLE);
                        owner.activity.binding.ivEdit.setVisibility(View.GONE);
                        // A fresh empty list replaces the episode links before the categories are
                        // reloaded.
                        owner.activity.episodeLinks = new ArrayList<>();
                        owner.activity.loadCategories();
                        owner.activity.resetPartRows();
                        owner.activity.binding.ivUpload.setVisibility(View.GONE);
                        owner.activity.pickedThumbnail = null;
                        // Set only on success; the error and failure branches leave it unchanged.
                        UploadPostActivity.isUploadInProgress = true;
                        ClickUtils.hideKeyboard(owner.activity.currentActivity);

                    } else {
                        owner.activity.progressDialog.dismiss();
                        Toast.makeText(owner.activity.currentActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    owner.activity.progressDialog.dismiss();
                    Toast.makeText(owner.activity.currentActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                    Log.e("ContentValues", "Exception", e);
                }
                break;
            }
            default: {
                try {
                    UploadPostModel data = (UploadPostModel) response.body();
                    // Same handling as mode 0; the two modes differ only in which
                    // ThumbnailUploadTarget path created them.
                    if (data.getStatus() == 1) {

                        owner.activity.progressDialog.dismiss();
                        Toast.makeText(owner.activity.currentActivity, R.string.post_upload_sucess, Toast.LENGTH_SHORT).show();
                        owner.activity.binding.edtSeriesTitle.setText("");
                        owner.activity.binding.edtSeriesTitle.setError(null);
                        owner.activity.binding.edtDescription.setText("");
                        owner.activity.binding.edtDescription.setError(null);

                        owner.activity.binding.llUpload.setVisibility(View.VISIBLE);
                        owner.activity.binding.ivEdit.setVisibility(View.GONE);
                        owner.activity.episodeLinks = new ArrayList<>();
                        owner.activity.loadCategories();
                        owner.activity.resetPartRows();
                        owner.activity.binding.ivUpload.setVisibility(View.GONE);
                        owner.activity.pickedThumbnail = null;
                        UploadPostActivity.isUploadInProgress = true;
                        ClickUtils.hideKeyboard(owner.activity.currentActivity);

                    } else {
                        owner.activity.progressDialog.dismiss();
                        Toast.makeText(owner.activity.currentActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    owner.activity.progressDialog.dismiss();
                    Toast.makeText(owner.activity.currentActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                    Log.e("ContentValues", "Exception", e);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure shows no toast, unlike a non-success status; the user only sees the
        // dialog close.
        switch (mode) {
            case 0: {
                owner.activity.progressDialog.dismiss();
                ClickUtils.hideKeyboard(owner.activity.currentActivity);
                break;
            }
            default: {
                owner.activity.progressDialog.dismiss();
                ClickUtils.hideKeyboard(owner.activity.currentActivity);
                break;
            }
        }
    }
}
