/*
 * Points the base factory at a fixed subdirectory of the app's cache directory.
 */
package image.cache;

import android.content.Context;

public final class InternalDiskCacheFactory extends DiskCacheFactory {

  public InternalDiskCacheFactory(Context context) {
    super(new TaskHandler(1, context, "image_manager_disk_cache"));
  }


}
