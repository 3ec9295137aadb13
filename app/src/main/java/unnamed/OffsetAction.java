/*
 * Holds a placeable, an offset and a mode fixed at construction, and places that placeable through
 * the placement scope passed to each invoke.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import kotlin.Unit;

/**
 * Places the placeable shifted back by offset. Mode 0 passes (0, -offset) and every other mode
 * passes (-offset, 0).
 */
public final class OffsetAction implements ComposeFunction1 {

   public final int mode;
   public final Placeable scrollState;
   public final int offset;

   public OffsetAction(int offset, int mode, Placeable placeable) {
      this.mode = mode;
      this.scrollState = placeable;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object obj) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Placeable scrollState = this.scrollState;
      int offset = this.offset;
      PlacementScope bitmapData = (PlacementScope) obj;
      switch (mode) {
         case 0:
            // An offset of 30 places the child at y = -30, so its top 30 pixels sit above the
            // parent's origin.
            bitmapData.placeRelative(scrollState, 0, -offset, 0f);
            return unit;
         default:
            // placeRelative mirrors x in right-to-left layouts, so this horizontal shift flips
            // direction there.
            bitmapData.placeRelative(scrollState, -offset, 0, 0f);
            return unit;
      }
   }
}
