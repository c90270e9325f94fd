package app.listener;

import android.graphics.Bitmap;

/** Told the bitmap picked for a profile photo (null when none was loaded). */
public interface ImagePickListener {

    /**
     * Implementations must accept null, which is passed when no image was loaded.
     */
    void onImageSelected(Bitmap bitmap);
}
