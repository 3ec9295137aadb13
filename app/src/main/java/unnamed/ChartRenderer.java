/*
 * Draws one frame of a two-axis chart when invoked with a DrawScope, using settings fixed at
 * construction. invoke reads the canvas width from the packed size, converts the stroke width from
 * dp to pixels and reads the current scale. It then draws horizontal guides, the optional label
 * and marker paths for each axis, both axis label sets and, for exactly five values, the x labels.
 * When extremes are given it adds a vertical guide at the selected point, grid lines at the top
 * and bottom values and an optional text pill, so later items paint over earlier ones.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds every drawing input as a final field. The top and bottom sides share barHeight,
 * labelSpacing and the marker x position, but each side has its own paths, paint, axis data, title
 * and offset.
 */
public final class ChartRenderer implements Function1 {
    public final Path bottomLabel;
    public final long bottomLabelOffset;
    public final Paint bottomPaint;
    public final String bottomTitle;
    public final float cornerRadius;
    public final Extremes extremes;
    public final long fillDurationNanos;
    public final Paint gridPaint;
    public final float labelSpacing;
    public final State scaleProvider;
    public final float spacingDp;
    public final float strokeWidthDp;
    public final ChartData topAxis;
    public final Path topLabel;
    public final long topLabelOffset;
    public final Paint topPaint;
    public final String topTitle;
    public final int pointCount;
    public final Function1 pointLabelProvider;

    /**
     * Stores each argument unchanged and checks none of them. The four Path arguments, extremes
     * and pointLabelProvider may be null, and invoke skips the matching drawing. values and
     * scaleProvider are dereferenced on every call.
     */
    public ChartRenderer(float strokeWidthDp, float spacingDp, State scaleProvider, long startDelay, float barHeight, Path topLabel, Path bottomLabel, Path topMarker, Path bottomMarker, Paint topPaint, ChartData topAxis, String topTitle, Paint bottomPaint, ChartData bottomAxis, String bottomTitle, List values, Paint gridPaint, Extremes extremes, long topLabelOffset, float labelSpacing, long bottomLabelOffset, int pointCount, long fillDurationNanos, Function1 pointLabelProvider, float cornerRadius) {
        this.strokeWidthDp = strokeWidthDp;
        this.spacingDp = spacingDp;
        this.scaleProvider = scaleProvider;
        this.startDelay = startDelay;
        this.barHeight = barHeight;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.topMarker = topMarker;
        this.bottomMarker = bottomMarker;
        this.topPaint = topPaint;
        this.topAxis = topAxis;
        this.topTitle = topTitle;
        this.bottomPaint = bottomPaint;
        this.bottomAxis = bottomAxis;
        this.bottomTitle = bottomTitle;
        this.values = values;
        this.gridPaint = gridPaint;
        this.extremes = extremes;
        this.topLabelOffset = topLabelOffset;
        this.labelSpacing = labelSpacing;
        this.bottomLabelOffset = bottomLabelOffset;
        this.pointCount = pointCount;
        this.fillDurationNanos = fillDurationNanos;
        this.pointLabelProvider = pointLabelProvider;
        this.cornerRadius = cornerRadius;
    }
    public final ChartData bottomAxis;
    public final Path bottomMarker;
    public final List values;
    public final float barHeight;
    public final Path topMarker;
    public final long startDelay;

    @Override // unnamed.QueryFunction
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // getClass throws NullPointerException at once for a null scope, before any drawing
        // starts.
        drawScope.getClass();
        long size = CanvasScope.size(drawScope);
        // The size keeps the width's raw float bits in the high 32 bits. Shifting right by 32 and
        // reinterpreting the bits gives the width, and the height in the low half is not read.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float strokeWidthPx = CanvasScope.toPx(drawScope, this.strokeWidthDp);
        float scale = ((Number) this.scaleProvider.getValue()).floatValue();
        long startDelay = this.startDelay;
        float barHeight = this.barHeight;
        Extremes extremes = this.extremes;
        // Guides are drawn first, so every later path and label paints over them.
        ChartUtils.drawHorizontalGuides(drawScope, startDelay, width, barHeight);
        Path topLabel = this.topLabel;
        long topLabelOffset = this.topLabelOffset;
        float labelSpacing = this.labelSpacing;
        // A null path only skips its own layer; all other layers are still drawn.
        if (topLabel != null) {
            ChartUtils.drawCachedPath(drawScope, topLabel, topLabelOffset, labelSpacing, 0.15f, scale);
        }
        Path bottomLabel = this.bottomLabel;
        long bottomLabelOffset = this.bottomLabelOffset;
        if (bottomLabel != null) {
            ChartUtils.drawCachedPath(drawScope, bottomLabel, bottomLabelOffset, labelSpacing, 0.15f, scale);
        }
        Path topMarker = this.topMarker;
        if (topMarker != null) {
            ChartUtils.drawRevealedPath(drawScope, topMarker, topLabelOffset, labelSpacing, scale);
        }
        Path bottomMarker = this.bottomMarker;
        if (bottomMarker != null) {
            ChartUtils.drawRevealedPath(drawScope, bottomMarker, bottomLabelOffset, labelSpacing, scale);
        }
        // The top labels are anchored at x 0 and flagged true, and the bottom labels are flagged
        // false and anchored at the full width.
        ChartUtils.drawAxisLabels(drawScope, this.topPaint, this.topAxis, this.topTitle, barHeight, true, 0.0f);
        ChartUtils.drawAxisLabels(drawScope, this.bottomPaint, this.bottomAxis, this.bottomTitle, barHeight, false, width);
        List list = this.values;
        float spacing = this.spacingDp;
        // X labels appear only when exactly five values are supplied. Any other count, including
        // an empty list, draws none, and their width excludes the spacing.
        if (list.size() == 5) {
            ChartUtils.drawXLabels(drawScope, this.gridPaint, list, width - spacing, barHeight, strokeWidthPx);
        }
        if (extremes != null) {
            float plotWidth = width - spacing;
            Object defaultLabels = ChartLabels.DEFAULT;
            int pointCount = this.pointCount;
            // With pointCount 0 or 1 the interval count is clamped to 1, which avoids dividing by
            // zero. Example: width 400, spacing 40 and pointCount 7 give plotWidth 360 and six
            // intervals of 60, so segments 2 puts markerX at 120.
            int intervals = pointCount - 1;
            if (intervals < 1) {
                intervals = 1;
            }
            float markerX = plotWidth / intervals * extremes.segments;
            ChartUtils.drawDashedGuide(drawScope, this.fillDurationNanos, markerX, barHeight);
            Number topValue = extremes.topValue;
            if (topValue != null) {
                ChartData topAxis = this.topAxis;
                // Maps a value to y, with the axis minimum at barHeight and minimum plus range at
                // 0. Example: value 75, minValue 50, range 100 and barHeight 200 give (1 - 0.25) *
                // 200 = 150.
                float topY = (1.0f - ((topValue.floatValue() - topAxis.minValue) / topAxis.range)) * barHeight;
                // Packs x into the high and y into the low 32 bits.
                ChartUtils.drawGridLines(drawScope, (Float.floatToRawIntBits(topY) & 4294967295L) | ((long) Float.floatToRawIntBits(markerX) << 32), topLabelOffset);
            }
            Number bottomValue = extremes.bottomValue;
            if (bottomValue != null) {
                ChartData bottomAxis = this.bottomAxis;
                float bottomY = (1.0f - ((bottomValue.floatValue() - bottomAxis.minValue) / bottomAxis.range)) * barHeight;
                ChartUtils.drawGridLines(drawScope, (Float.floatToRawIntBits(bottomY) & 4294967295L) | ((long) Float.floatToRawIntBits(markerX) << 32), bottomLabelOffset);
            }
            Function1 queryFunction = this.pointLabelProvider;
            // The pill is skipped when there is no label provider or when the stroke width
            // converts to zero pixels or fewer.
            if (queryFunction != null && strokeWidthPx > 0.0f) {
                ChartUtils.drawLabelPill(drawScope, (String) queryFunction.invoke(ChartLabels.formatLabel(extremes.segments, pointCount)), markerX, topLabelOffset, barHeight, strokeWidthPx, plotWidth, this.cornerRadius);
            }
        }
        return Unit.INSTANCE;
    }
}
