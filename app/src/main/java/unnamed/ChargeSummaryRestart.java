/*
 * Re-runs AppComposeUtils.ChargeDriveSummary with the arguments it captured when the composable
 * was first called, so the runtime can recompose that part of the screen on its own. Invoke
 * receives the current composer and ignores the second argument.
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

/** Restarts AppComposeUtils.ChargeDriveSummary with the same arguments (recomposition). */
final class ChargeSummaryRestart implements Function2 {
    private final List chargeCards;
    private final List driveCards;
    private final ItemKeyState expandedItemKey;
    private final MapMode chargeDriveMode;
    private final ChargeTypeFilter activeProtocol;
    private final UnaryCallback onExpandToggle;
    private final UnaryCallback onDetailsClick;
    private final CarColors colors;
    private final Units units;
    /**
     * The caller's changed flags, kept so the rerun starts from the same flags.
     */
    private final int changed;

    ChargeSummaryRestart(List chargeCards, List driveCards, ItemKeyState expandedItemKey, MapMode chargeDriveMode, ChargeTypeFilter activeProtocol, UnaryCallback onExpandToggle, UnaryCallback onDetailsClick, CarColors colors, Units units, int changed) {
        this.chargeCards = chargeCards;
        this.driveCards = driveCards;
        this.expandedItemKey = expandedItemKey;
        this.chargeDriveMode = chargeDriveMode;
        this.activeProtocol = activeProtocol;
        this.onExpandToggle = onExpandToggle;
        this.onDetailsClick = onDetailsClick;
        this.colors = colors;
        this.units = units;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit, which the Compose runtime reads as a forced call, so
        // the body runs instead of being skipped; updateChangedFlags adjusts the flags before they
        // are passed on.
        AppComposeUtils.ChargeDriveSummary(chargeCards, driveCards, expandedItemKey, chargeDriveMode, activeProtocol, onExpandToggle, onDetailsClick, colors, units, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
