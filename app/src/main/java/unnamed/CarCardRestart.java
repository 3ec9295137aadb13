/*
 * Holds every argument of one CarCardSection call so Compose can replay it when the card's restart
 * scope is invalidated; invoke takes the composer it is given, ignores the second argument and
 * repeats the call with the stored values.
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

/** Restarts AppComposeUtils.CarCardSection with the same arguments (recomposition). */
final class CarCardRestart implements Function2 {
    private final List cars;
    private final Integer selectedCarId;
    private final Map carImages;
    private final String message;
    private final UnaryCallback onCarSelected;
    private final NullaryCallback onRetry;
    private final int changed;

    CarCardRestart(List cars, Integer selectedCarId, Map carImages, String message, UnaryCallback onCarSelected, NullaryCallback onRetry, int changed) {
        this.cars = cars;
        this.selectedCarId = selectedCarId;
        this.carImages = carImages;
        this.message = message;
        this.onCarSelected = onCarSelected;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the force bit, so the section recomposes even when its arguments are
        // equal; updateChangedFlags then adapts the stored flags for this new call.
        AppComposeUtils.CarCardSection(cars, selectedCarId, carImages, message, onCarSelected, onRetry, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
