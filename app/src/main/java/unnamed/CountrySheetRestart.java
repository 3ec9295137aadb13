/*
 * Keeps every argument of one AppComposeUtils.CountryDetailsSheet call so the Compose runtime can
 * run that call again. invoke ignores its second argument, wraps the given composer in a
 * UiComposer and repeats the call with the stored values. All fields are final, so each restart
 * passes the same arguments.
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

/** Restarts AppComposeUtils.CountryDetailsSheet with the same arguments (recomposition). */
final class CountrySheetRestart implements Function2 {
    private final CountryRecord country;
    private final List drives;
    private final List charges;
    private final List cars;
    private final List stats;
    private final List timelineEntries;
    private final ItemKeyState expandedItemKey;
    private final MapMode chargeDriveMode;
    private final ChargeTypeFilter activeProtocol;
    private final List carTypes;
    private final Integer num;
    private final UnaryCallback onExpandToggle;
    private final UnaryCallback onDetailsClick;
    private final UnaryCallback onYearClick;
    private final CarColors colors;
    private final Units units;
    /**
     * The changed mask of the call being restarted; for example 0x10 becomes 0x11 before
     * updateChangedFlags adjusts it.
     */
    private final int changed;

    /**
     * Parameter order matches the argument order of the call in invoke, so a parameter added to
     * CountryDetailsSheet needs a field and a constructor parameter here as well.
     */
    CountrySheetRestart(CountryRecord country, List drives, List charges, List cars, List stats, List timelineEntries, ItemKeyState expandedItemKey, MapMode chargeDriveMode, ChargeTypeFilter activeProtocol, List carTypes, Integer num, UnaryCallback onExpandToggle, UnaryCallback onDetailsClick, UnaryCallback onYearClick, CarColors colors, Units units, int changed) {
        this.country = country;
        this.drives = drives;
        this.charges = charges;
        this.cars = cars;
        this.stats = stats;
        this.timelineEntries = timelineEntries;
        this.expandedItemKey = expandedItemKey;
        this.chargeDriveMode = chargeDriveMode;
        this.activeProtocol = activeProtocol;
        this.carTypes = carTypes;
        this.num = num;
        this.onExpandToggle = onExpandToggle;
        this.onDetailsClick = onDetailsClick;
        this.onYearClick = onYearClick;
        this.colors = colors;
        this.units = units;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComposeUtils.CountryDetailsSheet(country, drives, charges, cars, stats, timelineEntries, expandedItemKey, chargeDriveMode, activeProtocol, carTypes, num, onExpandToggle, onDetailsClick, onYearClick, colors, units, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
