package unnamed;

import com.fentevel.domain.model.CarImageResolver;
import com.fentevel.domain.model.WheelOption;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that brings the selected wheel into line with the selected variant. It asks
 * CarImageResolver for the wheels offered for the variantState value together with the stored
 * variant and model, and it changes nothing when none are offered. A current wheel code found
 * among the offered wheels is kept. Otherwise wheelState becomes the detected default's wheel code
 * when the current variant equals the default's variant, or null when it does not. The body has no
 * suspension points, so one invokeSuspend call runs it to completion.
 */
public final class WheelSelectionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String variant;
    public final String model;
    public final CarImageResolver.DetectedDefault detectedDefault;
    /**
     * Holds the currently selected variant as a String and is read twice in invokeSuspend.
     */
    public final MutableState variantState;
    /**
     * Holds the selected wheel code as a String or null, and it is the only state this body
     * writes.
     */
    public final MutableState wheelState;

    public WheelSelectionAction(String str, String str2, CarImageResolver.DetectedDefault detectedDefault,
                                MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.variant = str;
        this.model = str2;
        this.detectedDefault = detectedDefault;
        this.variantState = mutableState;
        this.wheelState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it immediately, returning
        // Unit rather than a suspension marker.
        WheelSelectionAction wheelSelectionAction = (WheelSelectionAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        wheelSelectionAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.variantState;
        MutableState mutableState2 = this.wheelState;
        // The copy shares the same MutableState objects, so its writes reach the caller's state.
        return new WheelSelectionAction(this.variant, this.model, this.detectedDefault, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CarImageResolver carImageResolver = CarImageResolver.INSTANCE;
        String stringValue = (String) this.variantState.getValue();
        String str = this.variant;
        String str2 = this.model;
        List wheelsForVariant = carImageResolver.getWheelsForVariant(stringValue, str, str2);
        if (!wheelsForVariant.isEmpty()) {
            MutableState mutableState = this.wheelState;
            // keep the current wheel when it is still offered for this variant
            if (((String) mutableState.getValue()) != null && !wheelsForVariant.isEmpty()) {
                Iterator it = wheelsForVariant.iterator();
                while (it.hasNext()) {
                    // Returns at the first option whose code matches the current wheel and leaves
                    // the state untouched.
                    if (ChargeComposablesKt.nullSafeEquals(((WheelOption) it.next()).getCode(), (String) mutableState.getValue())) {
                        return Unit.INSTANCE;
                    }
                }
            }
            String currentVariant = (String) this.variantState.getValue();
            // For example, if the variant equals the detected default's variant, the wheel becomes
            // the default's wheel code; any other variant sets null and clears the selection.
            mutableState.setValue(ChargeComposablesKt.nullSafeEquals(currentVariant, this.detectedDefault.getVariant()) ? this.detectedDefault.getWheelCode() : null);
        }
        return Unit.INSTANCE;
    }
}
