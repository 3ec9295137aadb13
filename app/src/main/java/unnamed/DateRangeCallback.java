/*
 * Adapts a two-date range callback so that picking a range first hides the picker by setting
 * showPicker to false, then forwards both LocalDate values to the wrapped b71 and returns p24.a.
 * All three variant branches do exactly the same thing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;

public final class DateRangeCallback implements b71, SuspendFunction2 {
    public final int variant;
    public final b71 $onRangeSelected;
    public final MutableState showPicker;

    public DateRangeCallback(int variant, b71 onRangeSelected, MutableState showPicker) {
        this.variant = variant;
        this.$onRangeSelected = onRangeSelected;
        this.showPicker = showPicker;
    }

    // UiComposablesKt.DateRangeSection: the range callback as a SuspendFunction2
    public DateRangeCallback(int variant, SuspendFunction2 onRangeSelected, MutableState showPicker) {
        // Wraps the suspend callback in a DateRangeAction and delegates to the main constructor,
        // so c calls both kinds of callback the same way.
        this(variant, new DateRangeAction(onRangeSelected), showPicker);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        LocalDate localDate = (LocalDate) obj;
        LocalDate localDate2 = (LocalDate) obj2;
        switch (this.variant) {
            case 0:
                // The picker is hidden before the callback runs, so it is already closed even if
                // the callback throws.
                this.showPicker.setValue(Boolean.FALSE);
                this.$onRangeSelected.c(localDate, localDate2);
                return p24.a;
            case 1:
                this.showPicker.setValue(Boolean.FALSE);
                this.$onRangeSelected.c(localDate, localDate2);
                return p24.a;
            default:
                this.showPicker.setValue(Boolean.FALSE);
                this.$onRangeSelected.c(localDate, localDate2);
                return p24.a;
        }
    }
}
