/*
 * Collects the Context, ActivityManager and display dimensions, and sets a bitmap pool multiplier:
 * 4 below API 26, 1 from API 26 on, and 0 on a low-RAM device from API 26 on.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import screen.ScreenDimensions;

public final class MemorySizeCalculator {

  public static final int bitmapPoolMultiplier = Build.VERSION.SDK_INT < 26 ? 4 : 1;

  public final Context context;
  public final android.app.ActivityManager activityManager;
  public final ScreenDimensions screenDimensions;
  public float multiplier;



  public MemorySizeCalculator(Context context) {
    this.multiplier =  bitmapPoolMultiplier;
    this.context = context;
    this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    this.screenDimensions = new ScreenDimensions(context.getResources().getDisplayMetrics());

    // Runs after the default multiplier is assigned, so the low-RAM case overrides it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
      multiplier = 0;
    }
  }



}
