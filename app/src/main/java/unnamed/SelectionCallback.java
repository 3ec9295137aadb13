/*
 * Defers one selection action: invoke() casts the stored item by type, passes either the item or
 * one of its fields to the one-argument callback, and returns UnitResult once the callback
 * finishes.
 */
package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.domain.model.CarVariant;
import com.fentevel.domain.model.Trip;
import com.fentevel.domain.model.WheelOption;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * type chooses how item is cast and which value is passed to the callback. item must match the
 * class expected for that type.
 */
public final class SelectionCallback implements Function0 {
   public final int type;
   public final Function1 callback;
   public final Object item;

   /**
    * Nothing is checked here, so an item whose class doesn't match type is accepted and only fails
    * later in invoke() with ClassCastException.
    */
   public SelectionCallback(Function1 callback, Object item, int type) {
      this.type = type;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Object result = UnitResult.INSTANCE;

      // Every branch returns the same UnitResult. Any type outside 0 to 8 treats item as a
      // KeyedItem.
      switch(type) {
      // Cases 0, 1, 4, 5, 7 and the default hand over a field of item (id, code, value, driveId or
      // key). Cases 2, 3, 6 and 8 hand over item itself, and the cast there only checks its class.
      case 0:
         Function1 variantCallback = this.callback;
         variantCallback.invoke(((CarVariant)this.item).getId());
         return result;
      case 1:
         Function1 wheelCallback = this.callback;
         wheelCallback.invoke(((WheelOption)this.item).getCode());
         return result;
      case 2:
         // Breaking instead of returning reaches the same final return of result that cases 0 and
         // 1 return directly.
         this.callback.invoke((CarData)this.item);
         break;
      case 3:
         this.callback.invoke((DistanceFilter)this.item);
         break;
      case 4:
         Function1 optionCallback = this.callback;
         optionCallback.invoke(((SelectionOption)this.item).value);
         break;
      case 5:
         Function1 statsCallback = this.callback;
         statsCallback.invoke(((TripStats)this.item).id);
         break;
      case 6:
         this.callback.invoke((SelectionTarget)this.item);
         break;
      case 7:
         Function1 batteryCallback = this.callback;
         batteryCallback.invoke(((BatteryRow)this.item).getDriveId());
         break;
      case 8:
         this.callback.invoke((Trip)this.item);
         break;
      default:
         Function1 keyCallback = this.callback;
         keyCallback.invoke(((KeyedItem)this.item).key);
      }

      return result;
   }
}
