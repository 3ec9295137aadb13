/*
 * Draws one frame of a line chart on a Compose canvas. invoke receives the DrawScope and paints in
 * a fixed order, so later layers sit on top: horizontal guides, an optional zero line, up to two
 * overlay paths revealed by an animated progress value, y-axis text, x labels, and a marker with
 * its guide and value pill. All inputs are fixed in final fields at construction, and sizeSource
 * is read on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Pair;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ChartDrawer implements QueryFunction {
    /**
     * Read on every draw; its float value is the reveal progress for both overlay paths.
     */
    public final State sizeSource;
    public final long offset;
    public final float height;
    public final List labels;
    public final boolean showBadge;
    public final ChartData curve;
    public final long color;
    public final Path primaryOverlay;
    public final Path secondaryOverlay;
    public final Paint paint;
    public final String labelFormat;
    public final List points;
    public final float threshold;
    public final MarkerState marker;
    public final long duration;
    public final QueryFunction valueFormatter;
    public final float strokeWidth;
    
    public ChartDrawer(State sizeSource, long offset, float height, List labels, boolean showBadge, ChartData curve, long color, Path primaryOverlay, Path secondaryOverlay, Paint paint, String labelFormat, List points, float threshold, MarkerState marker, long duration, QueryFunction valueFormatter, float strokeWidth) {
        super();
        this.sizeSource = sizeSource;
        this.offset = offset;
        this.height = height;
        this.labels = labels;
        this.showBadge = showBadge;
        this.curve = curve;
        this.color = color;
        this.primaryOverlay = primaryOverlay;
        this.secondaryOverlay = secondaryOverlay;
        this.paint = paint;
        this.labelFormat = labelFormat;
        this.points = points;
        this.threshold = threshold;
        this.marker = marker;
        this.duration = duration;
        this.valueFormatter = valueFormatter;
        this.strokeWidth = strokeWidth;
    }
    
    @Override
    public final Object invoke(Object p0) {
        DrawScope $this$Canvas = (DrawScope) p0;
        $this$Canvas.getClass();
        // width is stored in the upper 32 bits of the packed size
        final float width = Float.intBitsToFloat((int) (CanvasScope.size($this$Canvas) >> 32));
        final float progress = ((Number) this.sizeSource.getValue()).floatValue();
        ChartUtils.drawHorizontalGuides($this$Canvas, this.offset, width, this.height);
        final List labels = this.labels;
        // Drawing goes on only when labels is empty. Any element makes Failures.fail run, and the
        // method returns null before overlays or text are drawn.
        if (!labels.isEmpty()) {
            Iterator iterator = labels.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                Failures.fail();
                return null;
            }
        }
        // The zero line needs the badge flag and a curve whose minimum is below zero and whose
        // maximum is above it.
        if (this.showBadge) {
            final float minValue = this.curve.minValue;
            if (minValue < 0.0f && this.curve.maxValue > 0.0f) {
                // vertical position of the zero line
                final float zeroY = (1.0f - (0.0f - minValue) / this.curve.range) * this.height;
                // Example: minValue -10, range 40 and height 200 give zeroY = (1 - 10/40) * 200 =
                // 150. The line spans the full width at stroke 2.
                CanvasScope.drawLine($this$Canvas, ColorItem.copy(this.color, 0.5f, 0.0f, 0.0f, 0.0f, 14),
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(zeroY) & 0xFFFFFFFFL,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(zeroY) & 0xFFFFFFFFL,
                        2.0f, 0, null, 496);
            }
        }
        // A null overlay is skipped; only the primary one is drawn with the extra 0.3 argument.
        if (this.primaryOverlay != null) {
            ChartUtils.drawCachedPath($this$Canvas, this.primaryOverlay, this.duration, width, 0.3f, progress);
        }
        if (this.secondaryOverlay != null) {
            ChartUtils.drawRevealedPath($this$Canvas, this.secondaryOverlay, this.duration, width, progress);
        }
        final Paint paint = this.paint;
        paint.getClass();
        final String labelFormat = this.labelFormat;
        labelFormat.getClass();
        final Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas($this$Canvas.getDrawContext().getCanvas());
        // The pair holds the label values and a format pattern; each formatted value is joined to
        // labelFormat with a space.
        Pair path = ChartUtils.computeAxisLabels(this.curve);
        List measure = (List) path.getFirst();
        String str = (String) path.getSecond();

        int i = 0;
        for (int i2 = measure.size(); i < i2; i = i + 1) {
            // Labels are spaced evenly from top to bottom: five values with height 200 sit at y =
            // 0, 50, 100, 150 and 200, drawn 8 px from the left and 4 px above.
            final float y = i * this.height / (measure.size() - 1);
            final String x = TextJoiner.join(String.format(str, Arrays.copyOf(new Object[]{measure.get(i)}, 1)), " ", labelFormat);
            canvas.drawText(x, 8.0f, y - 4.0f, paint);
        }
        // X labels are drawn only for exactly five points.
        if (this.points.size() == 5) {
            ChartUtils.drawXLabels($this$Canvas, paint, this.points, width, this.height, this.threshold);
        }
        if (this.marker != null) {
            final MarkerState markerState = this.marker;
            final long position = markerState.position;
            // The marker's x is the float held in the upper 32 bits of its packed position.
            final float markerX = Float.intBitsToFloat((int) (position >> 32));
            ChartUtils.drawDashedGuide($this$Canvas, this.color, markerX, this.height);
            ChartUtils.drawGridLines($this$Canvas, position, this.duration);
            final QueryFunction valueFormatter = this.valueFormatter;
            // The pill needs a formatter and a positive threshold; the marker index is first
            // coerced against the number of curve values.
            if (valueFormatter != null && this.threshold > 0.0f) {
                ChartUtils.drawLabelPill($this$Canvas, (String) valueFormatter.invoke(IndexUtils.coerceIndex(markerState.index, this.curve.values.size())), markerX, this.duration, this.height, this.threshold, width, this.strokeWidth);
            }
        }
        return p24.a;
    }
}
