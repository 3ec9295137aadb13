/*
 * Draws one of three shapes into a Compose DrawScope, chosen by branchId. Branch 0 draws a
 * circular gauge: a 270-degree track plus a partial progress arc over it. Branch 1 draws a
 * vertical line flush with the left edge over the full height, and any other id draws a horizontal
 * line flush with the top edge across the full width. Points and sizes are longs packing two float
 * bit patterns, x or width in the high 32 bits and y or height in the low 32.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CircularProgressDrawer implements ComposeFunction1 {
    /**
     * Builds the gauge branch, 0.
     */
    public CircularProgressDrawer(float coverageRate, long color) {
        this.branchId = 0;
        this.color = color;
        this.coverageRate = coverageRate;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float f = this.coverageRate;
        switch (this.branchId) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                float strokeWidth = CanvasScope.toPx(drawScope, 3.0f);
                // Insetting by half the stroke keeps the stroke inside the canvas. If the stroke
                // resolves to 6px on a 100px canvas, the arc box is 94px at (3,3), so the stroke
                // covers 0 to 100.
                float diameter = SizeMath.minDimension(CanvasScope.size(drawScope)) - strokeWidth;
                float inset = strokeWidth / 2.0f;
                long topLeft = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xFFFFFFFFL;
                long color = this.color;
                // The track arc starts at 135 degrees and sweeps 270, drawn in a copy of the
                // colour built with 0.2; the progress arc below starts at the same angle.
                CanvasScope.drawArc(drawScope, CanvasScope.colorCopy(color, 0.2f, 0.0f, 0.0f, 0.0f, 14), 135.0f, 270.0f, topLeft,
                        (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xFFFFFFFFL, 0.0f,
                        CanvasScope.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                // the clamped rate fills part of the 270 degree track
                float sweep = RangesKt.coerceIn(f, 0.0f, 1.0f) * 270.0f;
                // Examples: a rate of 0.5 gives 135 degrees, 1.7 clamps to 270, and 0 or a
                // negative rate skips the second arc.
                if (sweep > 0.0f) {
                    long high = Float.floatToRawIntBits(diameter);
                    long size = 0xFFFFFFFFL & Float.floatToRawIntBits(diameter) | high << 32;
                    DrawStyle stroke = CanvasScope.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
                    CanvasScope.drawArc(drawScope, color, 135.0f, sweep, topLeft, size, 0.0f, stroke, 832);
                }
                return unit;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                // In this branch and the default one, coverageRate is a thickness converted to
                // pixels, not a rate. The line sits half its width in from the edge, so its stroke
                // starts flush with that edge.
                float width = CanvasScope.toPx(drawScope, f);
                long start = (long) Float.floatToRawIntBits(CanvasScope.toPx(drawScope, f) / 2.0f) << 32
                        | Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL;
                float x = CanvasScope.toPx(drawScope, f) / 2.0f;
                // The height is the low 32 bits of the packed canvas size.
                float height = Float.intBitsToFloat((int) (CanvasScope.size(drawScope) & 0xFFFFFFFFL));
                long end = (long) Float.floatToRawIntBits(x) << 32
                        | 0xFFFFFFFFL & Float.floatToRawIntBits(height);
                CanvasScope.drawLine(drawScope, this.color, start, end, width, 0, null, 496);
                return unit;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                float width = CanvasScope.toPx(drawScope, f);
                float y = CanvasScope.toPx(drawScope, f) / 2.0f;
                long zero = Float.floatToRawIntBits(0.0f);
                long start = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | zero << 32;
                // The right end is the canvas width, read from the high 32 bits of the packed
                // size.
                float right = Float.intBitsToFloat((int) (CanvasScope.size(drawScope) >> 32));
                float endY = CanvasScope.toPx(drawScope, f) / 2.0f;
                long end = (long) Float.floatToRawIntBits(right) << 32
                        | 0xFFFFFFFFL & Float.floatToRawIntBits(endY);
                CanvasScope.drawLine(drawScope, this.color, start, end, width, 0, null, 496);
                return unit;
            }
        }
    }

    public CircularProgressDrawer(float coverageRate, int branchId, long color) {
        this.branchId = branchId;
        this.coverageRate = coverageRate;
        this.color = color;
    }

    /**
     * Selects which shape invoke draws.
     */
    public final int branchId;
    /**
     * Progress fraction in branch 0, line thickness in the others.
     */
    public final float coverageRate;
    public final long color;
}
