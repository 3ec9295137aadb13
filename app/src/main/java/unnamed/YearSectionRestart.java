/*
 * A restart lambda for the composition: when the composer recomposes the YearFilterSection scope,
 * it calls invoke with itself. invoke then calls YearFilterSection again with the arguments
 * captured at construction. The second argument is not used.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.fentevel.domain.model.YearFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts AppComposeUtils.YearFilterSection (id 1) with the same arguments. */
final class YearSectionRestart implements Function2 {
    private final int carId;
    private final String selectedMode;
    private final String carName;
    private final YearFilter availableYears;
    private final String exteriorColor;
    private final NullaryCallback onClearYear;
    private final YearViewModel viewModel;
    private final int changed;

    YearSectionRestart(int carId, String selectedMode, String carName, YearFilter availableYears, String exteriorColor,
            NullaryCallback onClearYear, YearViewModel viewModel, int changed, int id) {
        this.carId = carId;
        this.selectedMode = selectedMode;
        this.carName = carName;
        this.availableYears = availableYears;
        this.exteriorColor = exteriorColor;
        this.onClearYear = onClearYear;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing in 1 sets Compose's force bit, so the section recomposes instead of skipping on
        // unchanged arguments. updateChangedFlags then adjusts the other per-argument bits for the
        // restart.
        AppComposeUtils.YearFilterSection(carId, selectedMode, carName, availableYears, exteriorColor, onClearYear, viewModel,
                UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
