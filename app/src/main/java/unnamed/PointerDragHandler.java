/*
 * Handles pointer input for a drag gesture. When enabled, it runs gesture detection with a
 * PointerDragBlock that carries the threshold, the onDrag callback, the input scope and the slop.
 * When disabled, it returns Unit at once and no gestures are seen. If detection suspends, the
 * suspended marker is passed up so the coroutine can be resumed later; otherwise the handler
 * returns Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
   public final boolean enabled;
   public final float threshold;
   public final SuspendFunction2 onDrag;
   public final float slop;

   public PointerDragHandler(boolean enabled, float threshold, SuspendFunction2 onDrag, float slop) {
      this.enabled = enabled;
      this.threshold = threshold;
      this.onDrag = onDrag;
      this.slop = slop;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      if (this.enabled) {
         Object result = GestureDetection.detectGestures(scope, null, new PointerDragBlock(this.threshold, this.onDrag, scope, this.slop), continuation, 7);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      }
      return Unit.INSTANCE;
   }
}
