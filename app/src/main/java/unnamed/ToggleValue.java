package unnamed;

import android.view.autofill.AutofillValue;

/** A toggle's state as an autofill value (the value of the autofill semantics key). */
public final class ToggleValue {
    public static final ToggleValue On = new ToggleValue(AutofillValue.forToggle(true));
    public static final ToggleValue Off = new ToggleValue(AutofillValue.forToggle(false));
    public static final ToggleValue Indeterminate = new ToggleValue(null);

    public final AutofillValue value;

    public ToggleValue(AutofillValue value) {
        this.value = value;
    }
}
