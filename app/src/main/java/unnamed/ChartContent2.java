/*
 * Holds every input of one ArrayUtils.ChartContent call (items, units, color, labels, maximum
 * value, two callbacks and changed flags) so that call can be made again with the same values.
 * invoke casts its first argument to Composer, checks that the second is an Integer without using
 * its value, then passes the stored fields, plus a changed value derived from flags, to
 * ChartContent and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import com.fentevel.data.api.models.Units;

import java.util.List;

/**
 * Both classId branches are identical. Each re-invokes ChartContent with the captured arguments.
 */
public final class ChartContent2 implements SuspendFunction2 {
    public final int classId;
    public final List items;
    public final Units units;
    public final long color;
    public final List labels;
    public final Float maxValue;
    public final ComposeFunction1 onFirst;
    public final ComposeFunction1 onSecond;
    /**
     * The changed flags of the captured call. They are stored as given, and each invoke converts
     * them again rather than caching the result.
     */
    public final int flags;

    public ChartContent2(List list, Units units, long j, List list2, Float f, ComposeFunction1 onFirst, ComposeFunction1 onSecond, int flags, int classId) {
        this.classId = classId;
        this.items = list;
        this.units = units;
        this.color = j;
        this.labels = list2;
        this.maxValue = f;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the first branch. Any other classId, negative ones included, takes
        // default.
        switch (classId) {
            case 0:
                {
                    // A first argument that is not a Composer, or a second that is not an Integer,
                    // throws ClassCastException before the chart is called.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 0 is forced on before conversion, so the flags always carry it.
                    int changed = UpdateChangedFlags.of(this.flags | 1);
                    // The arguments follow the constructor order, and flags goes in only as the
                    // converted changed value.
                    ArrayUtils.ChartContent(
                            this.items,
                            this.units,
                            this.color,
                            this.labels,
                            this.maxValue,
                            this.onFirst,
                            this.onSecond,
                            composer,
                            changed
                    );
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = UpdateChangedFlags.of(this.flags | 1);
                    // Each value goes in by position. items and labels are both plain Lists, so
                    // swapping them would still compile but would draw the wrong data.
                    ArrayUtils.ChartContent(
                            this.items,
                            this.units,
                            this.color,
                            this.labels,
                            this.maxValue,
                            this.onFirst,
                            this.onSecond,
                            composer,
                            changed
                    );
                    return Unit.INSTANCE;
                }
        }
    }
}
