/*
 * Recomposes one of three parameterless AppComposeUtils composables, chosen by id, with the stored
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts one of AppComposeUtils' parameterless composables (10 LoadingIndicator, 11 NoVehiclesMessage, 12 ChargeStatusIndicator). */
final class IndicatorRestart implements Function2 {
    private final int changed;
    private final int id;

    IndicatorRestart(int changed, int id) {
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing in 1 sets the lowest changed bit before updateChangedFlags adjusts the flags for
        // this restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        UiComposer c = UiComposer.of(composer);
        if (id == 10) {
            AppComposeUtils.LoadingIndicator(flags, c);
        } else if (id == 11) {
            AppComposeUtils.NoVehiclesMessage(flags, c);
        } else {
            AppComposeUtils.ChargeStatusIndicator(flags, c);
        }
        return Unit.INSTANCE;
    }
}
