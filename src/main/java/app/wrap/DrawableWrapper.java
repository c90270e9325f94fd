/*
 * Wraps another Drawable and passes drawing, sizing, state, level, alpha, filter and tint calls
 * straight through to it, so a subclass changes only what it overrides. The wrapper registers
 * itself as the inner drawable's callback. The inner drawable's invalidate and schedule requests
 * are then reissued as the wrapper's own, reaching whatever view or callback holds the wrapper.
 * Bounds set on the wrapper are copied to the inner drawable.
 */
package app.wrap;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
   /**
    * Each pass-through dereferences it, so the wrapper needs a non-null drawable before any of
    * those calls is made.
    */
   public Drawable drawable;

   /**
    * Registering this wrapper as the callback is what lets an animating inner drawable make the
    * host view redraw the wrapper.
    */
   public DrawableWrapper(Drawable drawable) {
      if (this.drawable != null) {
         this.drawable.setCallback((Drawable.Callback)null);
      }

      this.drawable = drawable;
      if (drawable != null) {
         drawable.setCallback(this);
      }

   }

   public void draw(Canvas canvas) {
      this.drawable.draw(canvas);
   }

   public final int getChangingConfigurations() {
      return this.drawable.getChangingConfigurations();
   }

   public final Drawable getCurrent() {
      return this.drawable.getCurrent();
   }

   public int getIntrinsicHeight() {
      return this.drawable.getIntrinsicHeight();
   }

   public int getIntrinsicWidth() {
      return this.drawable.getIntrinsicWidth();
   }

   public final int getMinimumHeight() {
      return this.drawable.getMinimumHeight();
   }

   public final int getMinimumWidth() {
      return this.drawable.getMinimumWidth();
   }

   public final int getOpacity() {
      return this.drawable.getOpacity();
   }

   public final boolean getPadding(Rect padding) {
      return this.drawable.getPadding(padding);
   }

   public final int[] getState() {
      return this.drawable.getState();
   }

   public final Region getTransparentRegion() {
      return this.drawable.getTransparentRegion();
   }

   /**
    * An inner invalidation becomes an invalidation of the wrapper, so the host redraws the
    * wrapper, which in turn draws the inner drawable.
    */
   public final void invalidateDrawable(Drawable dr) {
      this.invalidateSelf();
   }

   public final boolean isAutoMirrored() {
      return this.drawable.isAutoMirrored();
   }

   public final boolean isStateful() {
      return this.drawable.isStateful();
   }

   public final void jumpToCurrentState() {
      this.drawable.jumpToCurrentState();
   }

   /**
    * Drawable.setBounds on the wrapper calls this, so the inner drawable gets the same rectangle
    * and both draw in the same area.
    */
   public final void onBoundsChange(Rect bounds) {
      this.drawable.setBounds(bounds);
   }

   /**
    * Returning the inner result tells the caller whether the level change altered the appearance
    * and needs a redraw.
    */
   public final boolean onLevelChange(int level) {
      return this.drawable.setLevel(level);
   }

   /**
    * The runnable and time are kept; only the requesting drawable becomes this wrapper.
    */
   public final void scheduleDrawable(Drawable dr, Runnable what, long when) {
      this.scheduleSelf(what, when);
   }

   public final void setAlpha(int alpha) {
      this.drawable.setAlpha(alpha);
   }

   public final void setAutoMirrored(boolean mirrored) {
      this.drawable.setAutoMirrored(mirrored);
   }

   public final void setChangingConfigurations(int configs) {
      this.drawable.setChangingConfigurations(configs);
   }

   public final void setColorFilter(ColorFilter cf) {
      this.drawable.setColorFilter(cf);
   }

   public final void setDither(boolean dither) {
      this.drawable.setDither(dither);
   }

   public final void setFilterBitmap(boolean filter) {
      this.drawable.setFilterBitmap(filter);
   }

   public void setHotspot(float x, float y) {
      compat.DrawableHelper.setHotspot(this.drawable, x, y);
   }

   public void setHotspotBounds(int left, int top, int right, int bottom) {
      compat.DrawableHelper.setHotspotBounds(this.drawable, left, top, right, bottom);
   }

   public boolean setState(int[] stateSet) {
      return this.drawable.setState(stateSet);
   }

   public final void setTint(int tintColor) {
      compat.DrawableHelper.setTint(this.drawable, tintColor);
   }

   public final void setTintList(ColorStateList tint) {
      compat.DrawableHelper.setTintList(this.drawable, tint);
   }

   public final void setTintMode(PorterDuff.Mode tintMode) {
      compat.DrawableHelper.setTintMode(this.drawable, tintMode);
   }

   /**
    * The non-short-circuit | runs both calls, so the inner drawable is always updated. The result
    * is true if either one changed.
    */
   public boolean setVisible(boolean visible, boolean restart) {
      return super.setVisible(visible, restart) | this.drawable.setVisible(visible, restart);
   }

   public final void unscheduleDrawable(Drawable dr, Runnable what) {
      this.unscheduleSelf(what);
   }
}
