/*
 * Restart block that runs NoRegionsMessage again with the captured colours and change flags when
 * the runtime recomposes its scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts AppComposeUtils.NoRegionsMessage (id 8) with the same colours. */
final class MessageRestart implements Function2 {
    private final CarColors colors;
    private final int changed;
    private final int id;

    MessageRestart(CarColors colors, int changed, int id) {
        this.colors = colors;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 marks the call as forced, so the body runs again instead of being skipped
        // as unchanged.
        AppComposeUtils.NoRegionsMessage(colors, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
