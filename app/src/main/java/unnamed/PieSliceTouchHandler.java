/*
 * Maps a tap on a ring chart to a slice index. The tap is measured from the canvas center, and
 * taps outside the ring report -1. Otherwise the tap angle is matched against the cumulative slice
 * angles.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class PieSliceTouchHandler implements ComposeFunction1 {
    public final PointerInputScope chart;
    public final ComposeFunction1 onSliceSelected;
    public final List entries;
    public final double total;

    @Override
    public final Object invoke(Object p0) {
        Offset offset = (Offset) p0;
        PointerInputScope chart = this.chart;
        PointerInputScope canvas = chart;
        // Width and height are packed into the high and low 32 bits
        float cx = (int) (ShellDraw.size(canvas) >> 32) / 2.0f;
        float cy = (int) (ShellDraw.size(canvas) & 0xffffffffL) / 2.0f;
        float dx = Float.intBitsToFloat((int) (offset.getPackedValue() >> 32)) - cx;
        float dy = Float.intBitsToFloat((int) (offset.getPackedValue() & 0xffffffffL)) - cy;
        float dist = (float) Math.sqrt((dy * dy) + (dx * dx));
        // The outer radius uses half the width only, while the vertical center above uses half the
        // height.
        float outerRadius = (int) (ShellDraw.size(canvas) >> 32) / 2.0f;
        float gap = canvas.getDensity() * 44.0f;
        // The inner radius takes 5 dp plus a 44 dp gap off the outer radius, then 15% more. For
        // example, a 400 px wide canvas at density 2 gives outer 200 and inner (200 - 98) * 0.85 =
        // 86.7, so taps nearer than 86.7 or farther than 210 report -1.
        float innerRadius = (outerRadius - ((canvas.getDensity() * 5.0f) + gap)) * 0.85f;
        if (dist < innerRadius || dist > outerRadius * 1.05f) {
            this.onSliceSelected.invoke(-1);
        } else {
            // atan2 plus 90 puts 0 degrees at the top and, with screen y pointing down, grows
            // clockwise; the double modulo folds negative angles into 0 to 360.
            float rawAngle = (float) Math.atan2(dy, dx) * 180.0f / 3.1415927f + 90.0f;
            float clickAngle = ((rawAngle % 360.0f) + 360.0f) % 360.0f;
            Iterator iter = this.entries.iterator();
            int i = 0;
            float cumulativeAngle = 0.0f;
            while (iter.hasNext()) {
                int idx = i + 1;
                // Each slice spans value / total * 360 degrees. With values 1 and 3 (total 4),
                // slices end at 90 and 360, so a tap straight right of center (90) selects index
                // 0.
                cumulativeAngle += (float) (((PieEntry) iter.next()).value / this.total * 360.0d);
                if (clickAngle <= cumulativeAngle) {
                    this.onSliceSelected.invoke(Integer.valueOf(i));
                    break;
                }
                i = idx;
            }
        }
        return Unit.INSTANCE;
    }

    public PieSliceTouchHandler(PointerInputScope chart, ComposeFunction1 onSliceSelected, List entries, double total) {
        this.chart = chart;
        this.onSliceSelected = onSliceSelected;
        this.entries = entries;
        this.total = total;
    }
}
