/*
 * Stores every argument for one dq2.b call and repeats that call each time it is invoked with a
 * composer; changedArg is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BoundContentLambda implements b71 {
   public final m61 content;
   public final Modifier stateHolder;
   public final long startOffset;
   public final long endOffset;
   public final int flags;
   public final float scale;
   public final x61 measurePolicy;
   public final int contentAlignment;
   public final int maxLines;

   public BoundContentLambda(m61 content, Modifier stateHolder, long startOffset, long endOffset, int flags, float scale, x61 measurePolicy, int contentAlignment, int maxLines) {
      this.content = content;
      this.stateHolder = stateHolder;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.flags = flags;
      this.scale = scale;
      this.measurePolicy = measurePolicy;
      this.contentAlignment = contentAlignment;
      this.maxLines = maxLines;
   }

   @Override
   public final Object c(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // contentAlignment is ORed with 1 before cq1.t, so bit 0 is always set in the value passed;
      // for example 4 becomes 5. maxLines goes through unchanged.
      dq2.b(this.content, this.stateHolder, this.startOffset, this.endOffset, this.flags, this.scale, this.measurePolicy, composer, cq1.t(this.contentAlignment | 1), this.maxLines);
      return p24.a;
   }
}
