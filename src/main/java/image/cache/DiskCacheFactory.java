/*
 * Creates a DiskCache capped at maxSize in the app's cache directory, or in a named subdirectory
 * of it when the config's secondary value is a non-null name. The config's primary value must be a
 * Context.
 */
package image.cache;

import android.content.Context;

import disk.DiskCache;

import java.io.File;

public abstract class DiskCacheFactory {



  /** Creates a new disk cache. */
  public final DiskCache createDiskCache() {
    TaskHandler config = this.config;
    File cacheDirectory = ((Context) config.primary).getCacheDir();
    if (cacheDirectory == null) {


      cacheDirectory = null;
    } else if (((String) config.secondary) != null) {
      cacheDirectory = new File(cacheDirectory, (String) config.secondary);
    }
    // Gives null when there is no directory and none can be created.
    return cacheDirectory == null || (!cacheDirectory.isDirectory() && !cacheDirectory.mkdirs())
        ? null
        : new DiskCache(cacheDirectory, maxSize);
  }

  public final long maxSize = 262144000L;
  public final TaskHandler config;

  public DiskCacheFactory(TaskHandler config) {
    this.config = config;
  }
}
