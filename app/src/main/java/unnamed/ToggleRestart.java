/*
 * Restart lambda for ChargeDriveToggle. It holds the active map mode, the mode-change callback,
 * both enabled flags, the colours and the original changed flags. On invoke it replays the call
 * with the composer it is handed and ignores the second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.fentevel.data.api.models.*;
import com.fentevel.domain.model.*;
import android.content.Intent;

/** Restarts AppComposeUtils.ChargeDriveToggle with the same arguments (recomposition). */
final class ToggleRestart implements Function2 {
    private final MapMode activeMode;
    private final UnaryCallback onModeChanged;
    private final boolean chargesEnabled;
    private final boolean drivesEnabled;
    private final CarColors colors;
    private final int changed;

    ToggleRestart(MapMode activeMode, UnaryCallback onModeChanged, boolean chargesEnabled, boolean drivesEnabled, CarColors colors, int changed) {
        this.activeMode = activeMode;
        this.onModeChanged = onModeChanged;
        this.chargesEnabled = chargesEnabled;
        this.drivesEnabled = drivesEnabled;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Or-ing 1 into the saved flags makes the replayed call run instead of being skipped as
        // unchanged; updateChangedFlags adjusts them for the restart.
        AppComposeUtils.ChargeDriveToggle(activeMode, onModeChanged, chargesEnabled, drivesEnabled, colors, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
