/*
 * Receives a bitmap loaded by Glide and passes it on according to mode. In mode 0 the target is an
 * ActionCallback. It gets the bitmap, null when the load is cleared, or the default user icon
 * drawn into a bitmap when the load fails. In any other mode the target is a ProfileRequest: the
 * bitmap is saved as a cache file on its UpdateProfileActivity and the profile upload starts. The
 * host is read only on the mode 0 failure path, where it must be a LoginConfirmActivity.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginConfirmActivity;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.episode.ActionCallback;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.profile.ProfileRequest;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {

    public final int mode;
    public final AppCompatActivity host;
    /**
     * Either an ActionCallback (mode 0) or a ProfileRequest (other modes); the casts below throw
     * ClassCastException if mode and target type do not match.
     */
    public final Object target;

    public BitmapLoadTarget(AppCompatActivity host, Object target, int mode) {
        this.mode = mode;
        this.host = host;
        this.target = target;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Only mode 0 reacts to clearing, by telling the callback there is no image; other modes
        // ignore it.
        switch (mode) {
            case 0: {
                ((ActionCallback) target).onImageSelected(null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Both branches delegate to applyBitmap, which does its own switch on mode.
        switch (mode) {
            case 0: {
                applyBitmap(resource);
                break;
            }
            default: {
                applyBitmap(resource);
                break;
            }
        }
    }

    public void applyBitmap(Bitmap bitmap) {
        switch (mode) {
            case 0:
                ((ActionCallback) target).onImageSelected(bitmap);
                break;
            default: {
                ProfileRequest request = (ProfileRequest) target;
                // The request's activity field must hold an UpdateProfileActivity for this cast to
                // succeed.
                UpdateProfileActivity activity = (UpdateProfileActivity) request.activity;
                activity.selectedFile = activity.saveBitmapToCache(activity, bitmap);
                if (activity.selectedFile != null) {
                    Log.d("UploadDebug", "File path: " + activity.selectedFile.getAbsolutePath());
                    Log.d("UploadDebug", "File size: " + activity.selectedFile.length() + " bytes");
                }
                // Runs whether or not the bitmap was saved; the log lines above run only when a
                // file was produced.
                activity.uploadProfile();
                break;
            }
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // In other modes a failed load does nothing, so no file is saved and uploadProfile is not
        // called.
        switch (mode) {
            case 0: {
                // Fall back to the default user icon, rendered into a bitmap
                Drawable drawable = ContextCompat.getDrawable((LoginConfirmActivity) host, R.drawable.ic_user);
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Drawables with no intrinsic size report -1, so each side is clamped to at
                    // least 1; for example -1 by -1 becomes a 1×1 bitmap, since
                    // Bitmap.createBitmap rejects sizes below 1.
                    int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
                    int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The bounds must match the canvas, or the drawable would draw at whatever
                    // bounds it last had.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                ((ActionCallback) target).onImageSelected(bitmap);
                break;
            }
            default:
                break;
        }
    }
}
