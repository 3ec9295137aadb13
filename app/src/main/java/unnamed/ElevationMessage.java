/*
 * Composable callback with two variants that share one invoke. Variant 0 renders a string resource
 * formatted with value, styled with the theme's body-medium typography read from the composer. Any
 * other variant renders value as plain text with no style argument. Both variants skip their work
 * when shouldExecute returns false, then return Unit.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import com.fentevel.R;

public final class ElevationMessage implements BiCallback {
   public final int variant;
   public final int value;

   public ElevationMessage(int value, int variant) {
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      kotlin.Unit result = kotlin.Unit.INSTANCE;
      int value = this.value;
      switch(variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The low two bits of changed, compared against 2, and bit 1 go to shouldExecute; when it
         // returns false, skipToGroupEnd keeps the group's previously emitted content.
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ContentBlock.render(ResourceStrings.formatString(R.string.elevation_partial_message, new Object[]{value}, composer),
                    null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography)composer.consume(ThemeLocals.typography)).getBodyMedium(), composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Only the text is supplied; the trailing mask differs from variant 0 because this
            // call leaves the style argument unset as well.
            ContentBlock.render(String.valueOf(value), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      }
   }
}
