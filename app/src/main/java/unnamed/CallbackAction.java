/*
 * Turns a case index fixed at construction into one constant value and passes it to the stored
 * callback each time invoke() runs. The constructor only stores the two final fields. invoke()
 * reads them, picks the value in a switch, makes one callback.invoke call and returns p24.a. The
 * values include tariff types, chart modes, index selections, channel id strings, charge type and
 * location filters, a year filter, or null. Nothing changes after construction, so repeated calls
 * send the same value.
 */
package unnamed;

import com.fentevel.domain.model.YearFilter;

public final class CallbackAction implements m61 {
    /**
     * Indexes 0 to 19 each have their own case, and anything else, including negatives, lands in
     * default.
     */
    public final int caseIndex;
    public final x61 callback;

    /**
     * The callback comes first and the index second, the reverse of the field order, and neither
     * is checked here.
     */
    public CallbackAction(x61 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only cases 0 and 1 tolerate a null callback. Every other case throws
        // NullPointerException if it is null.
        switch (caseIndex) {
            case 0:
                x61 callback = this.callback;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                break;
            // Same as case 0: both send Boolean.FALSE and skip a null callback.
            case 1:
                x61 callback1 = this.callback;
                if (callback1 != null) {
                    callback1.invoke(Boolean.FALSE);
                }
                break;
            // Cases 2 to 4 each send one TariffType constant, and cases 5 to 7 each send one
            // ChartMode constant.
            case 2:
                this.callback.invoke(TariffType.DURATION);
                break;
            case 3:
                this.callback.invoke(TariffType.COST);
                break;
            case 4:
                this.callback.invoke(TariffType.PEAK);
                break;
            case 5:
                this.callback.invoke(ChartMode.SPEED);
                break;
            case 6:
                this.callback.invoke(ChartMode.EFFICIENCY);
                break;
            case 7:
                this.callback.invoke(ChartMode.DURATION);
                break;
            // Cases 8, 17 and any unlisted index all pass null.
            case 8:
                this.callback.invoke(null);
                break;
            // Case 9 selects index 1 and case 10 selects index 0.
            case 9:
                this.callback.invoke(new IndexSelection(1));
                break;
            case 10:
                this.callback.invoke(new IndexSelection(0));
                break;
            // These strings are passed on as channel ids, so they must match the ids used where
            // the channels are created.
            case 11:
                this.callback.invoke("charging_session_channel");
                break;
            case 12:
                this.callback.invoke("sentry_alerts_channel");
                break;
            case 13:
                this.callback.invoke("tire_pressure_channel");
                break;
            case 14:
                this.callback.invoke(ChargeTypeFilter.DC_ONLY);
                break;
            case 15:
                this.callback.invoke(LocationTab.CHARGES);
                break;
            case 16:
                this.callback.invoke(LocationTab.DRIVES);
                break;
            case 17:
                this.callback.invoke(null);
                break;
            case 18:
                this.callback.invoke(ChargeTypeFilter.AC_ONLY);
                break;
            case 19:
                // AllTime.INSTANCE is a single shared object, so every call in this case passes
                // the same instance.
                this.callback.invoke(YearFilter.AllTime.INSTANCE);
                break;
            default:
                this.callback.invoke(null);
                break;
        }
        // Always returns p24.a, whatever case ran.
        return p24.a;
    }
}
