/*
 * Function object that captures three ints, a DrawingSpec and a Modifier. When invoked with a
 * Composer, it passes them all to CoroutineUtilsKt.startFlow and returns the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StartLambda implements SuspendFunction2 {
    public final int $flags;
    public final DrawingSpec $onEvent;
    public final int $parameter;
    public final Modifier $productLine;
    public final int $state;

    public StartLambda(int i, int i2, int i3, DrawingSpec startInsufficientPermissionsState, Modifier startDataCollectionPaused, int i4) {
        this.$parameter = i;
        this.$state = i2;
        this.$flags = i3;
        this.$onEvent = startInsufficientPermissionsState;
        this.$productLine = startDataCollectionPaused;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The fixed value 24577 goes through updateChangedFlags before it reaches startFlow; the
        // second invoke argument is not read.
        CoroutineUtilsKt.startFlow(this.$parameter, this.$state, this.$flags, this.$onEvent, this.$productLine, composer, CoroutineFlagsKt.updateChangedFlags(24577));
        return UnitValue.INSTANCE;
    }
}
