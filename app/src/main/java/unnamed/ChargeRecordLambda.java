/*
 * Stores the arguments for one of two composable calls and makes that call when invoked. Mode 0
 * calls ou1.c. Mode 1 calls ku1.f with a MaxDistanceBetweenChargesRecord, the charge list, units
 * and a selection callback. Both modes use isCompact and the m61 argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Function;

import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.MaxDistanceBetweenChargesRecord;

import java.util.List;

public final class ChargeRecordLambda implements b71 {
   public final int mode;
   /**
    * value, list, modifier, units and callback are shared slots whose type depends on mode. For
    * example, value is a Modifier in mode 0 and a MaxDistanceBetweenChargesRecord in mode 1, so a
    * slot is cast only in the branch for its mode.
    */
   public final Object value;
   public final Object list;
   public final boolean isCompact;
   public final Object modifier;
   public final Object units;
   public final Function callback;
   public final m61 onDismiss;

   /**
    * flags is dropped by both constructors; c always passes cq1.t(1572865) and never reads
    * changedArg.
    */
   public ChargeRecordLambda(boolean isCompact, m61 onDismiss, Modifier value, fr2 list, j5 modifier, c71 units, ComposableLambda callback, int flags) {
      this.mode = 0;
      this.isCompact = isCompact;
      this.onDismiss = onDismiss;
      this.value = value;
      this.list = list;
      this.modifier = modifier;
      this.units = units;
      this.callback = callback;
   }

   public ChargeRecordLambda(MaxDistanceBetweenChargesRecord maxDistance, List chargeList, boolean isCompact, nr modifier, Units units, x61 callback, m61 onDismiss, int flags) {
      this.mode = 1;
      this.value = maxDistance;
      this.list = chargeList;
      this.isCompact = isCompact;
      this.modifier = modifier;
      this.units = units;
      this.callback = callback;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object c(Object composerArg, Object changedArg) {
      int mode = this.mode;
      p24 unit = p24.a;
      // Each branch casts the slots back to the types its own constructor stored.
      switch(mode) {
         case 0: {
            Modifier acceptTerms = (Modifier)this.value;
            fr2 signupState = (fr2)this.list;
            j5 topOffset = (j5)this.modifier;
            c71 onLoginSuccess = (c71)this.units;
            ComposableLambda image = (ComposableLambda)this.callback;
            Composer composer = (Composer)composerArg;
            ou1.c(this.isCompact, this.onDismiss, acceptTerms, signupState, topOffset, onLoginSuccess, image, composer, cq1.t(1572865));
            return unit;
         }
         default: {
            MaxDistanceBetweenChargesRecord maxDistance = (MaxDistanceBetweenChargesRecord)this.value;
            List chargeList = (List)this.list;
            nr modifier = (nr)this.modifier;
            Units units = (Units)this.units;
            x61 onSelectCharge = (x61)this.callback;
            Composer composer = (Composer)composerArg;
            ku1.f(maxDistance, chargeList, this.isCompact, modifier, units, onSelectCharge, this.onDismiss, composer, cq1.t(1572865));
            return unit;
         }
      }
   }
}
