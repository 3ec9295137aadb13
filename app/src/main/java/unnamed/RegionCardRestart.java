/*
 * Restart block for the region card: when Compose invokes it with a composer, it calls
 * AppComposeUtils.RegionRecordCard again with the record, colours and units captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.RegionRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts AppComposeUtils.RegionRecordCard (id 23) with the same arguments. */
final class RegionCardRestart implements Function2 {
    private final RegionRecord regionRecord;
    private final CarColors colors;
    private final Units units;
    private final int changed;
    private final int id;

    RegionCardRestart(RegionRecord regionRecord, CarColors colors, Units units, int changed, int id) {
        this.regionRecord = regionRecord;
        this.colors = colors;
        this.units = units;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is set on the saved changed flags before updateChangedFlags adjusts them,
        // and the composer is wrapped with UiComposer.of.
        AppComposeUtils.RegionRecordCard(regionRecord, colors, units, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
