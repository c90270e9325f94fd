/*
 * Forwards a Drawable's invalidate and schedule callbacks according to kind. The constructor sets
 * kind 1 with an AnimatedDrawable, which receives the calls as its own invalidateSelf,
 * scheduleSelf and unscheduleSelf. Kind 0 treats delegate as a Drawable.Callback and skips the
 * call when it is null.
 */
package app.wrap;

import android.graphics.drawable.Drawable;

public final class CallbackDelegate implements Drawable.Callback {
   public final int kind;
   /**
    * Not final and so replaceable, but its type must match kind, or the casts in the callbacks
    * throw ClassCastException.
    */
   public Object delegate;

   public CallbackDelegate(animation.AnimatedDrawable delegate) {
      this.kind = 1;
      this.delegate = delegate;
   }

   public void invalidateDrawable(Drawable dr) {
      switch (this.kind) {
         case 0:
            break;
         default:
            ((animation.AnimatedDrawable)this.delegate).invalidateSelf();
      }

   }

   public void scheduleDrawable(Drawable dr, Runnable what, long when) {
      switch (this.kind) {
         case 0:
            Drawable.Callback delegate = (Drawable.Callback)this.delegate;
            if (delegate != null) {
               delegate.scheduleDrawable(dr, what, when);
            }
            break;
         default:
            ((animation.AnimatedDrawable)this.delegate).scheduleSelf(what, when);
      }

   }

   public void unscheduleDrawable(Drawable dr, Runnable what) {
      switch (this.kind) {
         case 0:
            Drawable.Callback delegate = (Drawable.Callback)this.delegate;
            if (delegate != null) {
               delegate.unscheduleDrawable(dr, what);
            }
            break;
         default:
            ((animation.AnimatedDrawable)this.delegate).unscheduleSelf(what);
      }

   }
}
