/*
 * Turns a pointer offset into a scroll position and starts a scroll to it in the given coroutine
 * scope. The offset's x is taken as a fraction of the input area's width, clamped to 0..1, scaled
 * to the viewport size, and shifted back by half the padding.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollDeltaCalculator implements Function1 {
   public final PointerInputScope $this_pointerInput;
   public final float viewportSize;
   public final float padding;
   public final CoroutineScope scope;
   public final ScrollController scrollState;

   public ScrollDeltaCalculator(PointerInputScope pointerInput, float viewportSize, float padding, CoroutineScope scope, ScrollController scrollState) {
      this.$this_pointerInput = pointerInput;
      this.viewportSize = viewportSize;
      this.padding = padding;
      this.scope = scope;
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke(Object offset) {
      // horizontal position of the offset as a fraction of the input width, mapped onto the viewport
      int position = (int) (RangesKt.coerceIn(Float.intBitsToFloat((int) (PointerBits.packed(offset) >> 32)) / (int) (PointerBits.size(this.$this_pointerInput) >> 32), 0.0F, 1.0F)
              * this.viewportSize - this.padding / 2.0F);
      // Example: width 200 and x 50 give 0.25; with viewport 1000 and padding 100 that is 250
      // minus 50, so 200. An x of 0 gives minus 50, which is clamped to 0.
      int target = position < 0 ? 0 : position;
      ScrollToPositionBlock block = new ScrollToPositionBlock(this.scrollState, target, null, 12);
      // launch returns at once, so invoke does not wait for the scroll to finish.
      CoroutineLaunch.launch(this.scope, null, null, block, 3);
      return Unit.INSTANCE;
   }
}
