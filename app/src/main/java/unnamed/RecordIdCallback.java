/*
 * Zero-argument callback that forwards the captured record's id to onSelect and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.fentevel.domain.model.BatteryChangeRecord;

/**
 * Both classId branches behave the same. They pass the record id of the charge to onSelect.
 */
public final class RecordIdCallback implements Function0 {
    public final int classId;
    public final Function1 onSelect;
    public final BatteryChangeRecord charge;

    public RecordIdCallback(Function1 onSelect, BatteryChangeRecord record, int classId) {
        this.classId = classId;
        this.onSelect = onSelect;
        this.charge = record;
    }

    @Override
    public final Object invoke() {
        // Any classId other than 0 takes the default branch.
        switch (this.classId) {
            case 0:
                // The id is read when invoke runs, not when the callback is built.
                this.onSelect.invoke(this.charge.getRecordId());
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.charge.getRecordId());
                return Unit.INSTANCE;
        }
    }
}
