/*
 * Restarts one of three composables chosen by id. It keeps four untyped arguments and a change
 * mask so Compose can call it again on recomposition with a fresh composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.CountryRecord;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 15 restarts AppComposeUtils.CountryRecordCard, 16 AppComposeUtils.CarPicker (same arguments); 14 is the
 * year section's top bar (the car's name, back clears the year).
 */
final class RecordCardLambda implements Function2 {
    /**
     * What these hold depends on id. invoke casts them, so values that don't match the chosen
     * branch throw ClassCastException.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;
    private final int id;

    RecordCardLambda(Object first, Object second, Object third, Object fourth, int changed, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.id = id;
    }

    /**
     * For callers with no change mask: with changed at 0, the flags passed on start from bit 0
     * alone.
     */
    RecordCardLambda(Object first, Object second, Object third, Object fourth, int id) {
        this(first, second, third, fourth, 0, id);
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // Bit 0 forces the restarted call to run rather than skip. The changedFlags argument of
        // invoke is never read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (id == 15) {
            AppComposeUtils.CountryRecordCard((CountryRecord) first, (String) second, (CarColors) third, (Units) fourth, UiComposer.of(composer), flags);
        } else if (id == 16) {
            AppComposeUtils.CarPicker((List) first, (Integer) second, (UnaryCallback) third, (CarColors) fourth, UiComposer.of(composer), flags);
        } else {
            // Every id other than 15 or 16 lands here. This branch passes the composer as it is
            // and drops flags.
            BasicTexts.topBar((String) first, (NullaryCallback) second, (Composer) composer);
        }
        return Unit.INSTANCE;
    }
}
