/*
 * Renders one chart card when i() is invoked with a pager scope, an integer index, a composer and
 * a further integer. The case index picks the chart family: case 0 goes to chargeChartCard and
 * anything else to driveChartCard. Each gets the same captured items, granularity and spec, plus
 * the chart type looked up by the integer index. Both paths return p24.a.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import com.fentevel.data.api.models.Units;

import java.util.List;

public final class ListDispatchLambda implements d71 {
    public final int caseIndex;
    /**
     * Passed as it is to whichever card function runs, and never read or checked here.
     */
    public final List items;
    public final ChartGranularity granularity;
    public final Object argument;
    public final DrawingSpec spec;

    public ListDispatchLambda(
            List items,
            ChartGranularity granularity,
            Object argument,
            DrawingSpec spec,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.granularity = granularity;
        this.argument = argument;
        this.spec = spec;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        // Case 0 draws a charge chart and needs a String argument. Every other value draws a drive
        // chart and needs Units. A mismatched argument throws ClassCastException.
        int caseIndex = this.caseIndex;
        // Both branches return this one value.
        p24 unit = p24.a;
        Object argument = this.argument;
        switch (caseIndex) {
            case 0: {
                String text = (String) argument;
                PagerScope scope = (PagerScope) obj;
                int intValue = (Integer) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                // Only forces a NullPointerException on a null scope, since the scope is not
                // otherwise used.
                scope.getClass();
                // obj2 indexes the chart type enum's entries. An out-of-range index throws
                // IndexOutOfBoundsException.
                ChargeChartType item = (ChargeChartType) ChargeChartType.entries.get(intValue);
                CardsKt.chargeChartCard(items, granularity, item, text, spec, composer, 0);
                return unit;
            }
            default: {
                Units units = (Units) argument;
                PagerScope scope = (PagerScope) obj;
                int intValue = (Integer) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                // Same lookup rule as case 0, applied to the drive chart type entries.
                DriveChartType item = (DriveChartType) DriveChartType.entries.get(intValue);
                CardsKt.driveChartCard(items, granularity, item, units, spec, composer, 0);
                return unit;
            }
        }
    }
}
