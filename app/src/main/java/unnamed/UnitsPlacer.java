/*
 * Calls DriveUnits.placeUnits with the stored stats, units and drawing spec, taking the composer
 * from the first argument of c. Both kind branches run the same call, so kind does not change the
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.fentevel.data.api.models.Units;

public final class UnitsPlacer implements b71 {
    public final int kind;
    public final DriveStats stats;
    public final Units units;
    public final DrawingSpec spec;
    public final int flags;

    public UnitsPlacer(DriveStats driveStats, Units units, DrawingSpec drawingSpec, int flags, int kind) {
        this.kind = kind;
        this.stats = driveStats;
        this.units = units;
        this.spec = drawingSpec;
        this.flags = flags;
    }

    @Override
    public final Object c(Object obj0, Object obj1) {
        switch (this.kind) {
            case 0: {
                // flags | 1 sets the lowest bit before updateChangedFlags converts the value. The
                // second argument of c is not used.
                DriveUnits.placeUnits(this.stats, this.units, this.spec, (Composer) obj0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return p24.a;
            }
            default: {
                DriveUnits.placeUnits(this.stats, this.units, this.spec, (Composer) obj0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return p24.a;
            }
        }
    }
}
