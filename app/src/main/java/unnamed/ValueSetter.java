/*
 * One Function1 class used at many call sites; variant selects how the argument reaches the shared
 * MutableState. Most variants cast the argument and store it. Variant 2 picks one of two values, 9
 * round-trips an IntSize through its packed form, and 10 and 11 increment a stored count. Variant
 * 16 copies non-blank state text into preferences. Variants 20 to 23 and 25 store the high 32 bits
 * of a packed value. Variant 26 applies a function held in state and returns its Float result.
 * Every other variant returns Unit, and a wrong argument type throws ClassCastException.
 */
package unnamed;

import com.fentevel.domain.model.MaxDistanceBetweenChargesRecord;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.datastore.preferences.core.MutablePreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ValueSetter implements Function1 {
    public final int variant;
    public final MutableState state;

    public ValueSetter(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.state.setValue((IntOffset) obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((IntOffset) obj);
                return Unit.INSTANCE;
            case 2:
                ChoicePair it = (ChoicePair) obj;
                // When the pair's selected flag is true, whenTrue is stored; otherwise whenFalse.
                this.state.setValue(it.selected ? it.whenTrue : it.whenFalse);
                return Unit.INSTANCE;
            case 3:
                List colors = (List) obj;
                // This is the only variant that checks for a null state; with null it does
                // nothing.
                if (this.state != null) {
                    this.state.setValue(colors);
                }
                return Unit.INSTANCE;
            case 4:
                String groupValue = (String) obj;
                // getClass() acts as a null check: a null argument throws before the state
                // changes. Variants 8, 21, 22, 26, 27 and 28 do the same.
                groupValue.getClass();
                this.state.setValue(groupValue);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 7:
                KeyboardActionScope constraintsScope = (KeyboardActionScope) obj;
                // The keyboard action scope is not used; the action only clears the state to null.
                // Variants 15 and 19 behave the same way.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                String key = (String) obj;
                key.getClass();
                this.state.setValue(key);
                return Unit.INSTANCE;
            case 9:
                // The size is packed into a long and rebuilt from it, and the rebuilt value is
                // stored.
                long j = ShellValues.packed((IntSize) obj);
                this.state.setValue(ShellValues.intSize(j));
                return Unit.INSTANCE;
            case 10:
                KeyboardActionScope constraintsScope2 = (KeyboardActionScope) obj;
                // Read-modify-write on a state that must hold a Number: a stored 2 becomes 3.
                // Variant 11 is identical.
                this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 11:
                KeyboardActionScope constraintsScope3 = (KeyboardActionScope) obj;
                this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 12:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 15:
                KeyboardActionScope constraintsScope4 = (KeyboardActionScope) obj;
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                MutablePreferences setContent = (MutablePreferences) obj;
                // The server preference is written only when the state text is not blank;
                // otherwise the preferences are left as they are.
                if (!StringChecks.isBlank((CharSequence) this.state.getValue())) {
                    String value = (String) this.state.getValue();
                    KProperty[] properties = PreferenceDelegates.delegatedProperties;
                    setContent.set(PreferenceKeys.SERVER, value);
                }
                return Unit.INSTANCE;
            case 17:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 19:
                KeyboardActionScope it2 = (KeyboardActionScope) obj;
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                // Shifting the packed long right by 32 keeps its high half. An upper half of 120
                // stores 120.0f.
                this.state.setValue(Float.valueOf((float) (int) (ShellValues.packed((IntSize) obj) >> 32)));
                return Unit.INSTANCE;
            case 21:
                IntOffset packedValue = (IntOffset) obj;
                packedValue.getClass();
                this.state.setValue(Float.valueOf((float) (int) (ShellValues.packed(packedValue) >> 32)));
                return Unit.INSTANCE;
            case 22:
                IntOffset packedValue2 = (IntOffset) obj;
                packedValue2.getClass();
                this.state.setValue(Float.valueOf((float) (int) (ShellValues.packed(packedValue2) >> 32)));
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Float.valueOf((float) (int) (ShellValues.packed((IntSize) obj) >> 32)));
                return Unit.INSTANCE;
            case 24:
                this.state.setValue((IntOffset) obj);
                return Unit.INSTANCE;
            case 25:
                // Same high-half extraction, but stored as an Integer instead of a Float.
                this.state.setValue(Integer.valueOf((int) (ShellValues.packed((IntSize) obj) >> 32)));
                return Unit.INSTANCE;
            case 26:
                Float value = (Float) obj;
                value.getClass();
                // The state must hold a function from Float to a Number. Its result goes back to
                // the caller as a Float, and the state itself is not changed.
                return Float.valueOf(((Number) ((Function1) this.state.getValue()).invoke(value)).floatValue());
            case 27:
                String summary = (String) obj;
                summary.getClass();
                this.state.setValue(summary);
                return Unit.INSTANCE;
            case 28:
                MaxDistanceBetweenChargesRecord record = (MaxDistanceBetweenChargesRecord) obj;
                record.getClass();
                this.state.setValue(record);
                return Unit.INSTANCE;
            default:
                KeyboardActionScope $this$OnUi = (KeyboardActionScope) obj;
                ((Function1) this.state.getValue()).invoke($this$OnUi);
                return Unit.INSTANCE;
        }
    }
}
