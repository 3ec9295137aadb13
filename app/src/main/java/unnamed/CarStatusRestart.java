/*
 * Captures every argument of one CarStatusScreen call, including its defaults mask, so Compose can
 * replay that call when the screen's restart scope is invalidated. The constructor only stores
 * values, and invoke hands them back in the same order with the composer it is given. The fields
 * and CarStatusScreen's parameter list must therefore change together.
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

/** Restarts AppComposeUtils.CarStatusScreen with the same arguments (recomposition). */
final class CarStatusRestart implements Function2 {
    private final CarStatus status;
    private final Units units;
    private final String displayName;
    private final String modelName;
    private final CarExterior exterior;
    private final String locationName;
    private final Integer statusValue;
    private final Integer limitValue;
    private final Integer goalValue;
    private final Trip trip;
    private final CarImageState carImage;
    private final List cars;
    private final Integer selectedCarId;
    /**
     * The two UnaryCallback fields take one argument, unlike the NullaryCallback click handlers.
     */
    private final UnaryCallback onCarSelected;
    private final Map carImages;
    private final boolean expanded;
    private final int selectedTab;
    private final boolean showStateTimer;
    private final ScheduleInfo schedule;
    /**
     * The upper and lower thresholds are handed to CarStatusScreen unchanged; this class does not
     * check their order.
     */
    private final int upperThreshold;
    private final int lowerThreshold;
    private final NullaryCallback onStatsClick;
    private final NullaryCallback onChargeClick;
    private final NullaryCallback onHeaderAction;
    private final NullaryCallback onRangeClick;
    private final NullaryCallback onTripClick;
    private final NullaryCallback onSettingsClick;
    private final NullaryCallback onRefresh;
    private final UnaryCallback onImageAction;
    private final NullaryCallback onMenuClick;
    private final NullaryCallback onTireClick;
    /**
     * These are the changed-flag bits from the original call; invoke adjusts them before replaying
     * instead of passing them as stored.
     */
    private final int changed;
    /**
     * This is the bitmask of parameters the original call left at their defaults; it is passed
     * back untouched so the same parameters take their defaults again.
     */
    private final int defaults;

    /**
     * Parameters follow CarStatusScreen's order; swapping two neighbours of the same type, such as
     * the NullaryCallback handlers, still compiles but routes clicks to the wrong action.
     */
    CarStatusRestart(CarStatus status, Units units, String displayName, String modelName, CarExterior exterior, String locationName, Integer statusValue, Integer limitValue, Integer goalValue, Trip trip, CarImageState carImage, List cars, Integer selectedCarId, UnaryCallback onCarSelected, Map carImages, boolean expanded, int selectedTab, boolean showStateTimer, ScheduleInfo schedule, int upperThreshold, int lowerThreshold, NullaryCallback onStatsClick, NullaryCallback onChargeClick, NullaryCallback onHeaderAction, NullaryCallback onRangeClick, NullaryCallback onTripClick, NullaryCallback onSettingsClick, NullaryCallback onRefresh, UnaryCallback onImageAction, NullaryCallback onMenuClick, NullaryCallback onTireClick, int changed, int defaults) {
        this.status = status;
        this.units = units;
        this.displayName = displayName;
        this.modelName = modelName;
        this.exterior = exterior;
        this.locationName = locationName;
        this.statusValue = statusValue;
        this.limitValue = limitValue;
        this.goalValue = goalValue;
        this.trip = trip;
        this.carImage = carImage;
        this.cars = cars;
        this.selectedCarId = selectedCarId;
        this.onCarSelected = onCarSelected;
        this.carImages = carImages;
        this.expanded = expanded;
        this.selectedTab = selectedTab;
        this.showStateTimer = showStateTimer;
        this.schedule = schedule;
        this.upperThreshold = upperThreshold;
        this.lowerThreshold = lowerThreshold;
        this.onStatsClick = onStatsClick;
        this.onChargeClick = onChargeClick;
        this.onHeaderAction = onHeaderAction;
        this.onRangeClick = onRangeClick;
        this.onTripClick = onTripClick;
        this.onSettingsClick = onSettingsClick;
        this.onRefresh = onRefresh;
        this.onImageAction = onImageAction;
        this.onMenuClick = onMenuClick;
        this.onTireClick = onTireClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Compose calls this with the composer first; the second argument is not read.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the force bit, so the screen recomposes even if its arguments compare
        // equal, and updateChangedFlags turns the stored flags into ones valid for this new call.
        AppComposeUtils.CarStatusScreen(status, units, displayName, modelName, exterior, locationName, statusValue, limitValue, goalValue, trip, carImage, cars, selectedCarId, onCarSelected, carImages, expanded, selectedTab, showStateTimer, schedule, upperThreshold, lowerThreshold, onStatsClick, onChargeClick, onHeaderAction, onRangeClick, onTripClick, onSettingsClick, onRefresh, onImageAction, onMenuClick, onTireClick, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        // Function2 has an object return type, so the call returns Unit.
        return Unit.INSTANCE;
    }
}
