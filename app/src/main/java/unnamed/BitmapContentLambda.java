/*
 * Compose content lambda with two modes: kind 0 draws a Bitmap through nr2.c at the given size,
 * and kind 1 hands the size and an nr value to ch3.j.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.graphics.Bitmap;

public final class BitmapContentLambda implements b71 {
   public final int kind;
   public final float size;
   public final Object bitmap;

   public BitmapContentLambda(Bitmap bitmap, float size) {
      this.kind = 0;
      this.bitmap = bitmap;
      this.size = size;
   }

   /**
    * inflateCount is not stored; kind 1 always passes cq1.t(1) instead.
    */
   public BitmapContentLambda(float size, nr bitmap, int inflateCount) {
      this.kind = 1;
      this.size = size;
      this.bitmap = bitmap;
   }

   @Override
   public final Object c(Object composerArg, Object changedArg) {
      int kind = this.kind;
      p24 unit = p24.a;
      Object content = this.bitmap;
      float theSize = this.size;
      switch(kind) {
         case 0: {
            Bitmap image = (Bitmap)content;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Compose skipping: when the low two bits of changed equal 2 and the composer allows
            // skipping, the group is skipped through skipToGroupEnd.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               nr2.c(new ul(image), sr1.q(s91.a).then(new bc1(new io0(theSize))), 2, null, composer, 48, 16);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            nr drawingSpec = (nr)content;
            Composer composer = (Composer)composerArg;
            ch3.j(theSize, drawingSpec, composer, cq1.t(1));
            return unit;
         }
      }
   }
}
