/*
 * Static helpers that prepare and draw a line chart in Compose. downsampleChartData transforms raw
 * values, reduces them to at most 150 points and derives the vertical range. buildSmoothCurve
 * turns those values into a monotone cubic Path, and extendToBaseline closes a copy of it into a
 * fill area. The draw helpers stroke or fill these paths, optionally clipped to a left-hand
 * fraction of the width for a reveal effect, and add guide lines, axis labels and a label pill on
 * the native canvas. Shared static Paint, RectF and brush-cache objects are reconfigured or filled
 * on each call.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class ChartUtils {
    public static final Paint fillPaint;
    /**
     * Keyed by the pair of colour and starting alpha. Each entry is a vertical gradient from that
     * colour at that alpha to transparent, built once and then reused; entries are never removed.
     */
    public static final HashMap brushCache = new HashMap();
    /**
     * Dash of 8 px on and 6 px off, used by the vertical guide; shortDash, at 6 on and 4 off, is
     * used by the horizontal guides.
     */
    public static final PathEffect longDash = AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{8.0f, 6.0f}, 0.0f));
    public static final Paint labelPaint;
    public static final PathEffect shortDash = AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{6.0f, 4.0f}, 0.0f));
    /**
     * Scratch rectangle that drawLabelPill overwrites on every call instead of allocating a new
     * one.
     */
    public static final RectF tmpRect = new RectF();

    static {
        Paint paint = new Paint();
        // -1 is opaque white as an ARGB int, and the centre alignment makes each label's x
        // position its midpoint.
        paint.setColor(-1);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        labelPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        fillPaint = paint2;
    }

    public static final void drawRevealedPath(DrawScope drawingContext, Path chartPath, long j, float f, float f2) {
        // f2 is the reveal fraction: at 1 or above the whole path is stroked 2.5 px wide; below 1
        // only the part left of x = f * f2 is drawn, so f = 300 and f2 = 0.5 clip at x = 150.
        if (f2 >= 1.0f) {
            DrawingContext.drawImageDefaults(drawingContext, chartPath, j, 0.0f, CanvasScope.stroke(2.5f, 0.0f, 0, 0, null, 30), 52);
            return;
        }
        float floatIntBitsFromLong = f * f2;
        // The low 32 bits of the packed Size hold the height's float bits, so the clip covers the
        // full height.
        float intBitsToFloat = Float.intBitsToFloat((int) (CanvasScope.size(drawingContext) & 4294967295L));
        DrawContext drawContext = drawingContext.getDrawContext();
        long savedStateId = ShellCharts.size(drawContext);
        // The canvas is saved before clipping and restored in the finally block, so the clip does
        // not affect later drawing even if the draw throws.
        drawContext.getCanvas().save();
        try {
            ShellCharts.clipRect(drawContext.getTransform(), 0.0f, 0.0f, floatIntBitsFromLong, intBitsToFloat, 1);
            DrawingContext.drawImageDefaults(drawingContext, chartPath, j, 0.0f, CanvasScope.stroke(2.5f, 0.0f, 0, 0, null, 30), 52);
        } finally {
            ShellCharts.restoreState(drawContext, savedStateId);
        }
    }

    /**
     * Draws a vertical dashed line at x = f from y = 0 to y = f2, 1 dp wide, in colour j at 30%
     * alpha. Each packed Offset stores x's raw float bits in the high 32 bits and y's in the low
     * 32.
     */
    public static final void drawDashedGuide(DrawScope drawingContext, long j, float f, float f2) {
        DrawingContext.drawArcDefaults(drawingContext, ColorItem.copy(j, 0.3f, 0.0f, 0.0f, 0.0f, 14), (((long) Float.floatToRawIntBits(f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(0.0f))), (((long) Float.floatToRawIntBits(f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(f2))), CanvasScope.toPx(drawingContext, 1.0f), 0, longDash, 464);
    }

    /**
     * Draws three dashed lines across width f at the quarter heights of f2, 0.5 px thick. For f2 =
     * 200 they sit at y = 50, 100 and 150, and the edges at 0 and f2 are left out.
     */
    public static final void drawHorizontalGuides(DrawScope drawingContext, long j, float f, float f2) {
        for (int i = 1; i < 4; i++) {
            float f3 = (i * f2) / 4.0f;
            DrawingContext.drawArcDefaults(drawingContext, j, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(f3))), (((long) Float.floatToRawIntBits(f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(f3))), 0.5f, 0, shortDash, 464);
        }
    }

    public static final void drawCachedPath(DrawScope drawingContext, Path chartPath, long j, float f, float f2, float f3) {
        // Colour and alpha together form the cache key, so the same colour at a different alpha
        // gets its own brush.
        Pair pair = new Pair(ShellCharts.color(j), Float.valueOf(f2));
        HashMap hashMap = brushCache;
        Object obj = hashMap.get(pair);
        if (obj == null) {
            obj = ShellCharts.verticalGradient(CollectionsKt.listOf(new Object[]{ShellCharts.color(ColorItem.copy(j, f2, 0.0f, 0.0f, 0.0f, 14)), ShellCharts.color(ColorItem.TRANSPARENT)}), 0.0f, 0.0f, 14);
            hashMap.put(pair, obj);
        }
        Brush shaderBrush = (Brush) obj;
        // f3 works as the reveal fraction in drawRevealedPath: at 1 or above the whole area is
        // filled; otherwise the fill is clipped to the left f * f3 at full height.
        if (f3 >= 1.0f) {
            DrawingContext.drawPointsDefaults(drawingContext, chartPath, shaderBrush, 0.0f, null, 60);
            return;
        }
        float floatIntBitsFromLong = f * f3;
        float intBitsToFloat = Float.intBitsToFloat((int) (CanvasScope.size(drawingContext) & 4294967295L));
        DrawContext drawContext = drawingContext.getDrawContext();
        long savedStateId = ShellCharts.size(drawContext);
        drawContext.getCanvas().save();
        try {
            ShellCharts.clipRect(drawContext.getTransform(), 0.0f, 0.0f, floatIntBitsFromLong, intBitsToFloat, 1);
            DrawingContext.drawPointsDefaults(drawingContext, chartPath, shaderBrush, 0.0f, null, 60);
        } finally {
            ShellCharts.restoreState(drawContext, savedStateId);
        }
    }

    /**
     * Draws the five y-axis values from computeAxisLabels, each followed by a space and the text
     * str. They are spaced evenly from y = 0 to y = f, at x = 8 when z is true and at f2 - 8
     * otherwise.
     */
    public static final void drawAxisLabels(DrawScope drawingContext, Paint paint, ChartData chartData, String str, float f, boolean z, float f2) {
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawingContext.getDrawContext().getCanvas());
        Pair computeAxisLabels = computeAxisLabels(chartData);
        List components1 = (List) computeAxisLabels.getFirst();
        String components2 = (String) computeAxisLabels.getSecond();
        int size = components1.size();
        for (int i = 0; i < size; i++) {
            // Label i sits at i/(n-1) of height f, and the baseline is lifted 4 px above that
            // point. With five labels and f = 400 the positions are 0, 100, 200, 300 and 400. The
            // first label holds max, so values fall from top to bottom.
            float size2 = (i * f) / (components1.size() - 1);
            float intValue = z ? 8.0f : f2 - 8.0f;
            canvas.drawText(String.format(components2, Arrays.copyOf(new Object[]{components1.get(i)}, 1)) + " " + str, intValue, size2 - 4.0f, paint);
        }
    }

    public static final void drawLabelPill(DrawScope drawingContext, String str, float f, long j, float f2, float f3, float f4, float f5) {
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawingContext.getDrawContext().getCanvas());
        labelPaint.setTextSize(f5);
        fillPaint.setColor(ShellCharts.toArgb(ColorItem.copy(j, 0.9f, 0.0f, 0.0f, 0.0f, 14)));
        // The pill is the text width plus 12 px padding on each side, and 85% of the band height
        // f3, centred vertically in the band that starts at f2.
        float measureText = labelPaint.measureText(str) + 24.0f;
        float f6 = f3 * 0.85f;
        float f7 = f2 + ((f3 - f6) / 2.0f);
        // Centres the pill on x = f but keeps it inside 0..f4. If the pill is wider than f4, the
        // upper bound becomes 0 and it starts at the left edge. Example: f = 10 and width 60 give
        // -20, which is clamped to 0.
        float coerceIn = RangesKt.coerceIn(f - (measureText / 2.0f), 0.0f, Math.max(0.0f, f4 - measureText));
        tmpRect.set(coerceIn, f7, measureText + coerceIn, f7 + f6);
        canvas.drawRoundRect(tmpRect, 8.0f, 8.0f, fillPaint);
        // The baseline is the pill's centre plus a third of the text size, which puts the centred
        // text near the pill's vertical middle.
        canvas.drawText(str, coerceIn + (measureText / 2.0f), f7 + (f6 / 2.0f) + (labelPaint.getTextSize() / 3.0f), labelPaint);
    }

    /**
     * Places the time labels along width f at 0, 25, 50, 75 and 100% of it, on a baseline 4 px
     * above f2 + f3. The first label starts at x = 0 and the fifth ends at f. The others are
     * centred, and any that would start left of 0 is moved to 0. Empty strings are skipped.
     */
    public static final void drawXLabels(DrawScope drawingContext, Paint paint, List<String> list, float f, float f2, float f3) {
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawingContext.getDrawContext().getCanvas());
        float f4 = f2 + f3;
        List list2 = CollectionsKt.listOf(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f * f), Float.valueOf(0.5f * f), Float.valueOf(0.75f * f), Float.valueOf(f)});
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            if (str.length() > 0) {
                float measureText = paint.measureText(str);
                float floatValue = i == 0 ? 0.0f : i == 4 ? ((Number) list2.get(i)).floatValue() - measureText : ((Number) list2.get(i)).floatValue() - (measureText / 2.0f);
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                canvas.drawText(str, floatValue, f4 - 4.0f, paint);
            }
            i = i2;
        }
    }

    /**
     * Returns five values, each a quarter of the range below the previous one, together with a
     * format string. Example: max 10 and range 2 give 10, 9.5, 9, 8.5, 8. With %.0f, 10 and 9.5
     * both round to "10", so the pair check switches the format to %.1f.
     */
    public static Pair computeAxisLabels(ChartData chartData) {
        IntProgression intProgression = new IntRange(0, 4);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intProgression, 10));
        Iterator it = intProgression.iterator();
        while (it.hasNext()) {
            arrayList.add(Float.valueOf(chartData.max - ((((IntIterator) it).nextInt() * chartData.range) / 4.0f)));
        }
        List list = CollectionsKt.zipWithNext(arrayList);
        String str = "%.0f";
        // use one decimal when two neighbouring labels would read the same
        if (!list.isEmpty()) {
            Iterator it2 = list.iterator();
            boolean sameLabel = false;
            while (it2.hasNext()) {
                Pair pair = (Pair) it2.next();
                if (String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(((Number) pair.getFirst()).floatValue())}, 1)).equals(String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(((Number) pair.getSecond()).floatValue())}, 1)))) {
                    sameLabel = true;
                    break;
                }
            }
            if (sameLabel) {
                str = "%.1f";
            }
        }
        return new Pair(arrayList, str);
    }

    /**
     * Draws three layered marks at j, from largest to smallest: a 10 dp mark in j2 at 20% alpha, a
     * 5 dp mark in j2, then a 2 dp white mark.
     */
    public static final void drawGridLines(DrawScope drawingContext, long j, long j2) {
        DrawingContext.drawSweepDefaults(drawingContext, ColorItem.copy(j2, 0.2f, 0.0f, 0.0f, 0.0f, 14), CanvasScope.toPx(drawingContext, 10.0f), j, 0, 120);
        DrawingContext.drawSweepDefaults(drawingContext, j2, CanvasScope.toPx(drawingContext, 5.0f), j, 0, 120);
        DrawingContext.drawSweepDefaults(drawingContext, ColorItem.WHITE, CanvasScope.toPx(drawingContext, 2.0f), j, 0, 120);
    }

    /**
     * Builds five labels from timestamp strings. Entries that fail to parse are dropped, then the
     * parsed times at indices 0, n/4, n/2, 3n/4 and n-1 are formatted in the default locale; 10
     * parsed times pick 0, 2, 5, 7, 9. Empty input, or input with no parsable time, gives five
     * empty strings, so every path returns five entries.
     */
    public static final List buildTimeLabels(ArrayList list, Boolean bool) {
        if (list.isEmpty()) {
            return CollectionsKt.listOf(new String[]{"", "", "", "", ""});
        }
        Locale locale = Locale.getDefault();
        ArrayList times = new ArrayList();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object obj = list.get(i);
            i++;
            LocalDateTime time = DateTimeFormatting.parseDateTime((String) obj);
            if (time != null) {
                times.add(time);
            }
        }
        if (times.isEmpty()) {
            return CollectionsKt.listOf(new String[]{"", "", "", "", ""});
        }
        Iterable indices = CollectionsKt.listOf(new Integer[]{0, times.size() / 4, times.size() / 2, times.size() * 3 / 4, times.size() - 1});
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        for (Object obj : indices) {
            Number number = (Number) obj;
            // coerceIn keeps each index in range; with one parsed time, every index is 0.
            LocalDateTime time = (LocalDateTime) CollectionsKt.getOrNull(times, RangesKt.coerceIn(number.intValue(), 0, times.size() - 1));
            String label;
            if (time != null) {
                label = DateTimeFormatting.formatLabel(time, locale, bool);
            } else {
                label = "";
            }
            labels.add(label);
        }
        return labels;
    }

    public static final ChartData downsampleChartData(List list, Pair pair, ComposeFunction1 composeFunction1) {
        float floatValue;
        float floatValue2;
        float floatValue3;
        float floatValue4;
        float floatValue5;
        // Each raw value first goes through composeFunction1, so downsampling and the bounds both
        // work on the transformed values.
        List listMapTo = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            listMapTo.add(Float.valueOf(((Number) composeFunction1.invoke(Float.valueOf(((Number) it.next()).floatValue()))).floatValue()));
        }
        // reduce to 150 points, keeping per bucket the point that spans the largest triangle
        if (listMapTo.size() > 150) {
            ArrayList arrayList = new ArrayList();
            boolean z = listMapTo.size() > 150;
            if (z) {
                arrayList.add(CollectionsKt.first(listMapTo));
                // Points between the first and last are split into 148 buckets of width (n-2)/148;
                // for n = 298 each bucket spans 2 points. Together with the two endpoints this
                // yields exactly 150 points.
                float size = (listMapTo.size() - 2) / 148.0f;
                int i = 0;
                for (int i2 = 0; i2 < 148; i2++) {
                    // i3 up to iMin is the current bucket, and iMin up to iMin2 is the next one,
                    // whose average point forms the triangle's third corner.
                    int i3 = (int) ((i2 * size) + 1.0f);
                    int iMin = Integer.min((int) (((i2 + 1) * size) + 1.0f), listMapTo.size() - 1);
                    int iMin2 = Integer.min((int) (((i2 + 2) * size) + 1.0f), listMapTo.size());
                    int i4 = 0;
                    float f2 = 0.0f;
                    float f3 = 0.0f;
                    for (int i5 = iMin; i5 < iMin2; i5++) {
                        f2 += i5;
                        f3 += ((Number) listMapTo.get(i5)).floatValue();
                        i4++;
                    }
                    float f4 = i4;
                    if (f4 > 0.0f) {
                        floatValue4 = f2 / f4;
                        floatValue5 = f3 / f4;
                    } else {
                        // An empty next bucket falls back to its start index and the value there,
                        // or to the last value when that index is out of range.
                        floatValue4 = (float) iMin;
                        if (iMin >= 0 && iMin < listMapTo.size()) {
                            floatValue5 = ((Number) listMapTo.get(iMin)).floatValue();
                        } else {
                            floatValue5 = ((Number) CollectionsKt.last(listMapTo)).floatValue();
                        }
                    }
                    // The first corner is the point picked in the previous bucket, starting from
                    // index 0.
                    float f6 = i;
                    float fFloatValue = ((Number) listMapTo.get(i)).floatValue();
                    float f5 = -1.0f;
                    i = i3;
                    for (int i7 = i3; i7 < iMin; i7++) {
                        // Triangle area as half the absolute cross product of the vectors from the
                        // previous pick to the candidate and to the next bucket's average point.
                        float fAbs = Math.abs((((Number) listMapTo.get(i7)).floatValue() - fFloatValue) * (f6 - floatValue4) - ((floatValue5 - fFloatValue) * (f6 - i7))) * 0.5f;
                        if (fAbs > f5) {
                            f5 = fAbs;
                            i = i7;
                        }
                    }
                    arrayList.add(listMapTo.get(i));
                }
                arrayList.add(CollectionsKt.last(listMapTo));
            }
            if (z) {
                listMapTo = arrayList;
            }
        }
        // A given pair fixes min and max; otherwise both come from the data, with 0 and 1 used for
        // an empty list.
        if (pair != null) {
            floatValue = ((Number) pair.getFirst()).floatValue();
        } else {
            Float fMinOrNull = CollectionsKt.minOrNull((Iterable<Float>) listMapTo);
            floatValue = fMinOrNull != null ? fMinOrNull.floatValue() : 0.0f;
        }
        if (pair != null) {
            floatValue2 = ((Number) pair.getSecond()).floatValue();
        } else {
            Float fMaxOrNull = CollectionsKt.maxOrNull((Iterable<Float>) listMapTo);
            floatValue2 = fMaxOrNull != null ? fMaxOrNull.floatValue() : 1.0f;
        }
        float f6 = floatValue2 - floatValue;
        // The range is never below 1, so a flat series with min equal to max still divides safely;
        // min 5 and max 5.4 give range 1.
        floatValue3 = !(f6 < 1.0f) ? f6 : 1.0f;
        return new ChartData(listMapTo, floatValue, floatValue2, floatValue3);
    }

    /**
     * Returns a new path that copies chartPath and closes it down to y = f2 at x = f and back to x
     * = 0, which gives the area under the curve for filling.
     */
    public static final Path extendToBaseline(float f, float f2, Path chartPath) {
        Path chartPathCreate = PathFactory.create();
        ShellCharts.copyInto(chartPathCreate, chartPath);
        chartPathCreate.lineTo(f, f2);
        chartPathCreate.lineTo(0.0f, f2);
        chartPathCreate.close();
        return chartPathCreate;
    }

    // monotone cubic curve through the values, spread evenly over the width
    public static final Path buildSmoothCurve(ArrayList<Float> list, float f, float f2, float f3, float f4) {
        Path chartPathCreate = PathFactory.create();
        // Fewer than two values yield an empty path.
        if (list.size() < 2) {
            return chartPathCreate;
        }
        int size = list.size() - 1;
        int i = size;
        if (size < 1) {
            i = 1;
        }
        // Points are spaced f/(n-1) apart; five values over width 400 sit at x = 0, 100, 200, 300,
        // 400.
        float f5 = f / i;
        float[] fArr = new float[list.size()];
        int length = fArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            fArr[i2] = i2 * f5;
        }
        float[] fArr2 = new float[list.size()];
        int length2 = fArr2.length;
        for (int i3 = 0; i3 < length2; i3++) {
            // Maps value v to y = (1 - (v - f3)/f4) * f2, so f3 lands at the bottom (f2) and f3 +
            // f4 at the top (0). With f3 = 0, f4 = 10 and f2 = 200, a value of 5 gives y = 100.
            fArr2[i3] = (1.0f - ((list.get(i3).floatValue() - f3) / f4)) * f2;
        }
        float[] fArr3 = fArr;
        float[] fArr4 = fArr2;
        chartPathCreate.moveTo(fArr[0], fArr2[0]);
        int length3 = fArr.length;
        // Two points need no tangents, so a straight line is drawn.
        if (length3 == 2) {
            chartPathCreate.lineTo(fArr[1], fArr2[1]);
            return chartPathCreate;
        }
        float[] fArr5 = new float[length3];
        float[] fArr6 = new float[length3 - 1];
        int length4 = fArr6.length;
        for (int i4 = 0; i4 < length4; i4++) {
            // fArr6 holds each segment's secant slope, rise over run in screen units.
            fArr6[i4] = (fArr4[i4 + 1] - fArr4[i4]) / (fArr3[i4 + 1] - fArr3[i4]);
        }
        // The end tangents equal the end secants. Each inner tangent averages the two secants
        // beside its point, or is zero where they differ in sign.
        fArr5[0] = fArr6[0];
        fArr5[fArr.length - 1] = fArr6[fArr6.length - 1];
        int length5 = fArr6.length;
        for (int i5 = 1; i5 < length5; i5++) {
            fArr5[i5] = fArr6[i5 - 1] * fArr6[i5] < 0.0f ? 0.0f : (fArr6[i5 - 1] + fArr6[i5]) / 2.0f;
        }
        int length6 = fArr6.length;
        for (int i6 = 0; i6 < length6; i6++) {
            // A flat segment gets zero tangents at both ends, so the curve does not overshoot
            // between equal values.
            if (Math.abs(fArr6[i6]) < 1.0E-6f) {
                fArr5[i6] = 0.0f;
                fArr5[i6 + 1] = 0.0f;
            } else {
                // When the tangent-to-secant ratios lie outside a circle of radius 3, both are
                // scaled back onto it, which keeps each segment monotone. Ratios 3 and 4 give
                // length 5, so both are scaled by 0.6.
                float f6 = fArr5[i6] / fArr6[i6];
                float f7 = fArr5[i6 + 1] / fArr6[i6];
                float fSqrt = (float) Math.sqrt((f7 * f7) + (f6 * f6));
                if (fSqrt > 3.0f) {
                    float f8 = 3.0f / fSqrt;
                    fArr5[i6] = f6 * f8 * fArr6[i6];
                    fArr5[i6 + 1] = f7 * f8 * fArr6[i6];
                }
            }
        }
        int length7 = fArr5.length - 1;
        for (int i7 = 0; i7 < length7; i7++) {
            float f9 = fArr3[i7 + 1] - fArr3[i7];
            float f8 = f9 / 3.0f;
            // Converts Hermite tangents to Bezier control points placed a third of the segment
            // width in from each end, along that end's tangent.
            chartPathCreate.cubicTo(fArr3[i7] + f8, fArr4[i7] + ((fArr5[i7] * f9) / 3.0f), fArr3[i7 + 1] - f8, fArr4[i7 + 1] - ((fArr5[i7 + 1] * f9) / 3.0f), fArr3[i7 + 1], fArr4[i7 + 1]);
        }
        return chartPathCreate;
    }
}
