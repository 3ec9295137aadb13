package unnamed;

import android.view.autofill.AutofillValue;

/** A toggle's state as an autofill value (the value of the autofill semantics key). */
public final class ToggleValue {
    public final AutofillValue value;

    public ToggleValue(AutofillValue value) {
        this.value = value;
    }
}
