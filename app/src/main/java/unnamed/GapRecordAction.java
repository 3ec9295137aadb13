/*
 * Deferred action that, when invoked, passes a gap record's day count, its from and to dates, and
 * the stored date string to the callback. The index is kept for dispatch, but index 0 and every
 * other index make the same call, so the result does not depend on it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fentevel.domain.model.GapRecord;

public final class GapRecordAction implements Function0 {
    public final int index;
    public final GapCallback callback;
    public final GapRecord record;
    public final String date;

    public GapRecordAction(GapCallback callback, GapRecord record, String date, int index) {
        this.index = index;
        this.callback = callback;
        this.record = record;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;

        String date = this.date;
        GapRecord record = this.record;
        GapCallback callback = this.callback;

        // Always returns Unit, and any result of the callback is discarded.
        switch (index) {
            case 0:
                callback.invoke(record.getGapDays(), record.getFromDate(), record.getToDate(), date);
                return unit;

            default:
                callback.invoke(record.getGapDays(), record.getFromDate(), record.getToDate(), date);
                return unit;
        }
    }
}
