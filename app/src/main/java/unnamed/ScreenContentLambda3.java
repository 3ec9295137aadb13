/*
 * Callback that forwards its captured visibility arguments to one of two animated-visibility
 * helpers, chosen by caseIndex: 0 calls animatedVisibility, and any other value calls
 * animatedVisibilityScoped. Both helpers get the same enabled flag, modifier, enter and exit
 * transitions, label, content lambda and flags.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda3 extends AbstractLambda implements SuspendFunction2 {
    /**
     * Fixed at construction; selects the helper that invoke calls.
     */
    public final int caseIndex;
    public final boolean enabled;
    public final Modifier modifier;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final String label;
    public final ComposableLambda densityValue;
    public final int changed;
    public final int flags;

    public ScreenContentLambda3(boolean enabled, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, ComposableLambda densityValue, int changed, int flags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.label = label;
        this.densityValue = densityValue;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int caseIndex = this.caseIndex;
        // Bit 0 of the stored changed mask is set before updateChangedFlags, while flags passes
        // through unchanged to either helper.
        int updatedFlags = CoroutineFlagsKt.updateChangedFlags(this.changed | 1);
        ((Number) changedArg).intValue();
        int flags = this.flags;
        switch (caseIndex) {
            case 0:
                CoroutineUtilsKt.animatedVisibility(this.enabled, this.modifier, this.enter, this.exit, this.label, this.densityValue, composer, updatedFlags, flags);
                break;
            default:
                CoroutineUtilsKt.animatedVisibilityScoped(this.enabled, this.modifier, this.enter, this.exit, this.label, this.densityValue, composer, updatedFlags, flags);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
