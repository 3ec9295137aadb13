/*
 * Draws one or more series of packed x/value points as a chart with optional filled areas and a
 * popup for a selected x. drawRouteChart keeps only series with at least two points and caches a
 * sorted copy. It derives an x range shared by all series and a y maximum rounded up to a multiple
 * of 20, then turns each series into cached paths once the measured width is known. A remembered
 * selectedX state links the gesture handlers, the drawer and the popup: while it holds a value,
 * interpolateValue reads each series at that x. A LaunchedEffect keyed on restartKey runs
 * SelectionResetEffect against selectedX.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ElevationChartKt {
    public static final DashStyle dashPaint;

    static {
        // Shared dash style: 12 px drawn, then a 10 px gap, starting at phase 0.
        dashPaint = new DashStyle(new DashPathEffect(new float[]{12f, 10f}, 0f));
    }

    /**
     * Compose function: $changed carries the caller's per-parameter change information and
     * $default marks which unit strings were omitted. The body fills in defaults, filters and
     * sorts the series, computes the axes, builds a Box with the gesture-aware chart inside, and
     * shows a popup while a selection exists. When the body runs, it uses ModifierRoot and a fixed
     * 190 dp height, not the modifier and heightDp arguments.
     */
    public static final void drawRouteChart(List segments, LayoutSpec modifier, float heightDp, String xAxisUnit, String yAxisUnit, String secondaryUnit, Object restartKey, Composer $composer, int $changed, int $default) {
        // Every exit must close this restart group, including the early exit taken when no series
        // can be drawn.
        $composer.startRestartGroup(-1475243396);
        int $dirty0;
        // If the caller has not already reported the state of segments, it is compared by instance
        // with the value from the previous composition.
        if (($changed & 6) == 0) {
            $dirty0 = ($composer.changedInstance(segments) ? 4 : 2) | $changed;
        } else {
            $dirty0 = $changed;
        }
        int $dirty = $dirty0 | 0x1b0;
        int xUnitDefault = $default & 8;
        String xUnit;
        // Each of the three unit strings follows the same pattern: a set $default bit marks it as
        // defaulted; otherwise, unless $changed already describes it, it is compared with the last
        // composition.
        if (xUnitDefault != 0) {
            $dirty = $dirty0 | 0xdb0;
            xUnit = xAxisUnit;
        } else if (($changed & 0xc00) == 0) {
            xUnit = xAxisUnit;
            $dirty |= $composer.changed(xAxisUnit) ? 2048 : 1024;
        } else {
            xUnit = xAxisUnit;
        }
        int yUnitDefault = $default & 0x10;
        String yUnit;
        if (yUnitDefault != 0) {
            $dirty |= 0x6000;
            yUnit = yAxisUnit;
        } else if (($changed & 0x6000) == 0) {
            yUnit = yAxisUnit;
            $dirty |= $composer.changed(yAxisUnit) ? 16384 : 8192;
        } else {
            yUnit = yAxisUnit;
        }
        int secondaryDefault = $default & 0x20;
        String socUnit;
        if (secondaryDefault != 0) {
            $dirty |= 0x30000;
            socUnit = secondaryUnit;
        } else if ((0x30000 & $changed) == 0) {
            socUnit = secondaryUnit;
            $dirty |= $composer.changed(secondaryUnit) ? 131072 : 65536;
        } else {
            socUnit = secondaryUnit;
        }
        // restartKey is compared by instance, because it is only used as a key.
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(restartKey) ? 1048576 : 524288;
        }
        LayoutSpec modifier2;
        // The body runs unless every tracked parameter is unchanged and the composer permits
        // skipping; otherwise the group is skipped as a whole.
        if ($composer.shouldExecute((0x92493 & $dirty) != 599186, $dirty & 1)) {
            // Defaults are applied here: "%" for the x unit, " SoC" for the y unit and "kW" for
            // the secondary unit.
            xUnit = xUnitDefault != 0 ? "%" : xUnit;
            if (yUnitDefault != 0) {
                yUnit = " SoC";
            }
            if (secondaryDefault != 0) {
                socUnit = "kW";
            }
            // Only segments with at least two points can be drawn as a line.
            ArrayList validSegments = new ArrayList<>();
            Iterator segmentIterator = segments.iterator();
            while (segmentIterator.hasNext()) {
                Object element = segmentIterator.next();
                if (((ElevationSeries) element).points.size() >= 2) {
                    validSegments.add(element);
                }
            }

            // When no series can be drawn, the group ends and RecomposeBlock is registered so the
            // function runs again after an invalidation; no layout node is emitted.
            if (validSegments.isEmpty()) {
                ScopeUpdateScope updateScope = $composer.endRestartGroup();
                if (updateScope != null) {
                    updateScope.updateScope(new RecomposeBlock(segments, 190.0F, xUnit, yUnit, socUnit, restartKey, $changed, $default));
                    return;
                }
                return;
            }

            // The sorted copy is cached and rebuilt only when segments changes. Points are
            // reordered with comparator 9 and segments with comparator 8, and each ElevationSeries is
            // rebuilt around its sorted point list.
            boolean segmentsChanged = $composer.changed(segments);
            Object sortedValue = $composer.rememberedValue();
            Object empty = Markers.EMPTY;
            // The sorted copy is rebuilt when segments is reported changed or on first
            // composition, which is when the slot still holds Markers.EMPTY.
            if (segmentsChanged || sortedValue == empty) {
                ArrayList sortedPointSegments = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(validSegments, 10));
                int size = validSegments.size();
                int index = 0;
                while (index < size) {
                    Object item = validSegments.get(index);
                    index++;
                    ElevationSeries seg = (ElevationSeries) item;
                    List sortedPoints = CollectionUtils.sortedWith(seg.points, new SortKeyComparator(9));
                    String name = seg.name;
                    long color = seg.color;
                    boolean filled = seg.filled;
                    boolean highlighted = seg.highlighted;
                    // The rebuilt series keeps name, color, filled and highlighted; only the point
                    // order changes, and the caller's lists are left untouched.
                    sortedPointSegments.add(new ElevationSeries(name, color, filled, sortedPoints, highlighted));
                }
                sortedValue = CollectionUtils.sortedWith(sortedPointSegments, new SortKeyComparator(8));
                $composer.updateRememberedValue(sortedValue);
            }
            List sortedSegments = (List) sortedValue;
            ProvidableCompositionLocal colorRoles = ColorRoles.localColors;
            // The grid colour is the theme primary passed through copy$default with 0.15. The
            // label and text colours come from the same scheme; because all three are consumed
            // here, a theme change recomposes the chart.
            long gridColor = ColorItem.copy$default(ThemeScope.primary((ColorScheme) $composer.consume(colorRoles)), 0.15f, 0f, 0f, 0f, 14);
            long labelColor = ThemeScope.onSurfaceVariant((ColorScheme) $composer.consume(colorRoles));
            long textColor = ThemeScope.contentColor((ColorScheme) $composer.consume(colorRoles));

            // The high 32 bits of a packed point hold x, the low 32 bits hold the elevation.
            Iterator it = validSegments.iterator();
            // validSegments is non-empty and every list in it has at least two points, so the
            // throwNoSuchElement branches in these four scans are never reached.
            if (!it.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            Iterator it2 = ((ElevationSeries) it.next()).points.iterator();
            if (!it2.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            // This finds the smallest x over every point of every valid series. For example, x
            // values {3, 1} and {5, 2} give minLon 1, and the scan below gives maxLon 5.
            float minLon = Float.intBitsToFloat((int) (((ColorMath) it2.next()).packed >> 32));
            while (it2.hasNext()) {
                minLon = Math.min(minLon, Float.intBitsToFloat((int) (((ColorMath) it2.next()).packed >> 32)));
            }
            while (it.hasNext()) {
                Iterator it3 = ((ElevationSeries) it.next()).points.iterator();
                if (!it3.hasNext()) {
                    CollectionErrors.throwNoSuchElement();
                    return;
                }
                float segmentMin = Float.intBitsToFloat((int) (((ColorMath) it3.next()).packed >> 32));
                while (it3.hasNext()) {
                    segmentMin = Math.min(segmentMin, Float.intBitsToFloat((int) (((ColorMath) it3.next()).packed >> 32)));
                }
                minLon = Math.min(minLon, segmentMin);
            }

            Iterator it4 = validSegments.iterator();
            if (!it4.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            Iterator it5 = ((ElevationSeries) it4.next()).points.iterator();
            if (!it5.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            float maxLon = Float.intBitsToFloat((int) (((ColorMath) it5.next()).packed >> 32));
            while (it5.hasNext()) {
                maxLon = Math.max(maxLon, Float.intBitsToFloat((int) (((ColorMath) it5.next()).packed >> 32)));
            }
            while (it4.hasNext()) {
                Iterator it6 = ((ElevationSeries) it4.next()).points.iterator();
                if (!it6.hasNext()) {
                    CollectionErrors.throwNoSuchElement();
                    return;
                }
                float segmentMax = Float.intBitsToFloat((int) (((ColorMath) it6.next()).packed >> 32));
                while (it6.hasNext()) {
                    segmentMax = Math.max(segmentMax, Float.intBitsToFloat((int) (((ColorMath) it6.next()).packed >> 32)));
                }
                maxLon = Math.max(maxLon, segmentMax);
            }

            // The span is clamped so that x mapping never divides by zero. If every x is 5, the
            // span is 0 and becomes 1. A span of 0.5 also becomes 1, so the data then covers only
            // half the width.
            float lonSpan = maxLon - minLon;
            if (lonSpan < 1.0f) {
                lonSpan = 1.0f;
            }

            Iterator it7 = validSegments.iterator();
            if (!it7.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            Iterator it8 = ((ElevationSeries) it7.next()).points.iterator();
            if (!it8.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            // Only the maximum value is scanned; the y axis always starts at 0, which is the
            // baseline used for filled areas.
            float maxElevation = Float.intBitsToFloat((int) (((ColorMath) it8.next()).packed & 4294967295L));
            while (it8.hasNext()) {
                maxElevation = Math.max(maxElevation, Float.intBitsToFloat((int) (((ColorMath) it8.next()).packed & 4294967295L)));
            }
            while (it7.hasNext()) {
                Iterator it9 = ((ElevationSeries) it7.next()).points.iterator();
                if (!it9.hasNext()) {
                    CollectionErrors.throwNoSuchElement();
                    return;
                }
                float segmentMaxElevation = Float.intBitsToFloat((int) (((ColorMath) it9.next()).packed & 4294967295L));
                while (it9.hasNext()) {
                    segmentMaxElevation = Math.max(segmentMaxElevation, Float.intBitsToFloat((int) (((ColorMath) it9.next()).packed & 4294967295L)));
                }
                maxElevation = Math.max(maxElevation, segmentMaxElevation);
            }

            // Round the axis maximum up to a multiple of 20, at least 20.
            float yAxisMax = 20.0f;
            // For example, a maximum of 47 gives ceil(2.35) × 20 = 60, and 40 stays 40. A maximum
            // of 0 or below gives 0 or less, so the 20 floor applies.
            float roundedMax = (float) Math.ceil(maxElevation / 20.0f) * 20.0f;
            if (!(roundedMax < 20.0f)) {
                yAxisMax = roundedMax;
            }

            DensityProvider density = (DensityProvider) $composer.consume(LocalsKt.LocalDensity);
            // These are pixel sizes at the current density: a 190 dp plot height, 18 dp padding
            // and a 6 dp top inset.
            float chartHeightPx = density.dpToPx(190.0f);
            float padding = density.dpToPx(18.0f);
            float topPadding = density.dpToPx(6.0f);

            // rememberedValue reads slots in call order, so the sequence and conditions of these
            // remember blocks must stay the same on every composition, or values land in the wrong
            // slots.
            Object selectedValue = $composer.rememberedValue();
            if (selectedValue == empty) {
                // A null selectedX means nothing is selected, which keeps the popup hidden.
                selectedValue = StateFactory.createState(null);
                $composer.updateRememberedValue(selectedValue);
            }
            ValueState selectedX = (ValueState) selectedValue;
            Object widthValue = $composer.rememberedValue();
            if (widthValue == empty) {
                // chartWidth starts at 0, so the first composition builds no paths until a size is
                // reported.
                widthValue = StateFactory.createState(0);
                $composer.updateRememberedValue(widthValue);
            }
            ValueState chartWidth = (ValueState) widthValue;
            Object resetValue = $composer.rememberedValue();
            if (resetValue == empty) {
                resetValue = new SelectionResetEffect(selectedX, null, 3);
                $composer.updateRememberedValue(resetValue);
            }
            // The effect is cancelled and relaunched each time restartKey changes, running
            // SelectionResetEffect with selectedX.
            EffectsKt.LaunchedEffect(restartKey, (SuspendFunction2) resetValue, $composer, 0);
            float fontSizePx = density.spToPx(TextUnitsKt.getSp(10));
            boolean paintChanged = $composer.changed(labelColor) | $composer.changed(fontSizePx);
            Object paintValue = $composer.rememberedValue();
            // The Android Paint is rebuilt only when the label colour or the 10 sp text size (in
            // pixels) changes; otherwise the same object is reused on every draw.
            if (paintChanged || paintValue == empty) {
                Paint internalPaint = new Paint();
                paintValue = internalPaint;
                internalPaint.setColor(ColorHelper.toArgb(labelColor));
                internalPaint.setTextSize(fontSizePx);
                internalPaint.setAntiAlias(true);
                $composer.updateRememberedValue(paintValue);
            }
            Paint textPaint = (Paint) paintValue;

            // Reading chartWidth here subscribes this composition to it, so a width update
            // recomposes and makes pathsChanged true.
            int widthSelection = ((Number) chartWidth.getValue()).intValue();
            boolean sortedChanged = $composer.changed(sortedSegments);
            boolean pathsChanged = $composer.changed(widthSelection) | sortedChanged | $composer.changed(minLon) | $composer.changed(maxLon) | $composer.changed(yAxisMax) | $composer.changed(chartHeightPx);
            Object pathValue = $composer.rememberedValue();
            if (pathsChanged || pathValue == empty) {
                float widthPx = ((Number) chartWidth.getValue()).intValue();
                // A width of 0 or less, as before the first measurement, yields an empty path
                // list.
                if (widthPx <= 0.0f) {
                    pathValue = CollectionsK.EMPTY;
                } else {
                    // Values map into the band from topPadding down to chartHeightPx.
                    float plotHeight = chartHeightPx - topPadding;
                    ArrayList segmentPaths = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(sortedSegments, 10));
                    for (ElevationSeries seg : (List<ElevationSeries>) sortedSegments) {
                        List points = seg.points;
                        boolean filled = seg.filled;
                        Path path = PathFactory.create();
                        Iterator pointIterator = points.iterator();
                        int pointIndex = 0;
                        while (pointIterator.hasNext()) {
                            Object item = pointIterator.next();
                            int nextIndex = pointIndex + 1;
                            // This guards the point counter against integer overflow on extremely
                            // long lists.
                            if (pointIndex < 0) {
                                ArrayUtils.throwIndexOverflow();
                                throw null;
                            }
                            long packed = ((ColorMath) item).packed;
                            // Example: with minLon 0, lonSpan 100 and width 500, x = 50 maps to
                            // 250. With a value of 30, yAxisMax 60 and plotHeight 184, y = 0.5 ×
                            // 184 + 6 = 98, and larger values sit higher.
                            float x = (Float.intBitsToFloat((int) (packed >> 32)) - minLon) / lonSpan * widthPx;
                            float y = (1f - Float.intBitsToFloat((int) (packed & 4294967295L)) / yAxisMax) * plotHeight + topPadding;
                            // The first point starts the subpath and each later point adds a
                            // straight segment.
                            if (pointIndex == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                            pointIndex = nextIndex;
                        }
                        Path areaPath;
                        if (filled) {
                            // Close the line down to the zero baseline to get the filled area.
                            areaPath = PathFactory.create();
                            // The area starts as a copy of the line, so the line path itself stays
                            // open for stroking.
                            ChartPath.copyFrom(areaPath, path);
                            float lastX = (Float.intBitsToFloat((int) (((ColorMath) CollectionUtils.last(points)).packed >> 32)) - minLon) / lonSpan
                                    * widthPx;
                            // Value 0 maps to plotHeight + topPadding, which equals chartHeightPx,
                            // so areas close along the bottom of the plot; negative values would
                            // fall below this edge.
                            float baseY = (1f - 0f / yAxisMax) * plotHeight + topPadding;
                            areaPath.lineTo(lastX, baseY);
                            areaPath.lineTo((Float.intBitsToFloat((int) (((ColorMath) CollectionUtils.first(points)).packed >> 32)) - minLon) / lonSpan * widthPx,
                                    baseY);
                            areaPath.close();
                        } else {
                            areaPath = null;
                        }
                        Brush brush;
                        if (filled) {
                            // The two stops are the series colour passed through copy$default with
                            // 0.25 and with 0.
                            ColorItem[] stops = new ColorItem[2];
                            long topColor = ColorItem.copy$default(seg.color, 0.25f, 0f, 0f, 0f, 14);
                            stops[0] = new ColorItem(topColor);
                            long bottomColor = ColorItem.copy$default(seg.color, 0f, 0f, 0f, 0f, 14);
                            stops[1] = new ColorItem(bottomColor);
                            brush = ChargingScheduler.keyframesWithDefaults(ArrayUtils.asList(stops), 0f, 0f, 14);
                        } else {
                            brush = null;
                        }
                        // Unfilled series carry null for both the area path and the brush.
                        segmentPaths.add(new RouteSegmentPath(seg, path, areaPath, brush));
                    }
                    pathValue = segmentPaths;
                }
                $composer.updateRememberedValue(pathValue);
            }
            List pathData = (List) pathValue;
            LayoutSpec defaultModifier = ModifierRoot.INSTANCE;
            // The outer Box fills the available width, and its size callback receives chartWidth;
            // the paths above depend on that width.
            LayoutSpec m = SizeModifiers.fillMaxFraction(defaultModifier, 1.0f);
            Object sizeCallback = $composer.rememberedValue();
            if (sizeCallback == empty) {
                // The callback is created only once, because the chartWidth state object never
                // changes identity.
                sizeCallback = new IndexedStateCallback(chartWidth, 25);
                $composer.updateRememberedValue(sizeCallback);
            }
            LayoutSpec m2 = AnimationSpecFactory.onSizeChanged(m, (ComposeFunction1) sizeCallback);
            LayoutPolicy rememberBox = BoxLayouts.rememberBox(TransitionConstants.DEFAULT_ALIGNMENT, false);
            int keyHash = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            LayoutSpec materialized = CoroutineUtilsKt.materialize($composer, m2);
            NodeFactory nodeFactory = LayoutNodeComponents.FACTORY;
            // The layout node is created on first insertion and reused afterwards; its measure
            // policy, locals, key hash and modifier are then written on every pass.
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            TripMerger.set($composer, LayoutNodeComponents.SET_MEASURE_POLICY, rememberBox);
            TripMerger.set($composer, LayoutNodeComponents.SET_LOCAL_MAP, currentCompositionLocalMap);
            TripMerger.setInt($composer, keyHash, LayoutNodeComponents.SET_KEY_HASH);
            TripMerger.init($composer, LayoutNodeComponents.INIT);
            TripMerger.set($composer, LayoutNodeComponents.SET_MODIFIER, materialized);
            // The inner chart area is at least 208 dp tall. gestureKeys (the valid series and the
            // x range) is passed to chartBox with the two handlers.
            LayoutSpec m3 = SizeModifiers.heightIn(SizeModifiers.fillMaxFraction(defaultModifier, 1.0f), 208.0f);
            Object[] gestureKeys = {validSegments, minLon, maxLon};
            boolean tapChanged = $composer.changed(minLon) | $composer.changed(lonSpan);
            Object tapValue = $composer.rememberedValue();
            // Both gesture handlers capture minLon and lonSpan along with selectedX, so each is
            // recreated when either value changes; the final argument (0 or 1) is the only
            // difference between them.
            if (tapChanged || tapValue == empty) {
                tapValue = new ChartGestureHandler(minLon, lonSpan, selectedX, 0);
                $composer.updateRememberedValue(tapValue);
            }
            SuspendFunction2 tapHandler = (SuspendFunction2) tapValue;
            boolean dragChanged = $composer.changed(minLon) | $composer.changed(lonSpan);
            Object dragValue = $composer.rememberedValue();
            if (dragChanged || dragValue == empty) {
                dragValue = new ChartGestureHandler(minLon, lonSpan, selectedX, 1);
                $composer.updateRememberedValue(dragValue);
            }
            LayoutSpec m4 = ChartLayoutKt.chartBox(m3, gestureKeys, false, 0.0f, 0.0f, null, tapHandler, (SuspendFunction2) dragValue, 46);
            // The drawer is rebuilt when any captured input changes. The first test matches the
            // $dirty bit set above when xAxisUnit was found changed.
            boolean drawChanged = ($dirty & 0x1c00) == 2048
                    | ($composer.changed(chartHeightPx) | $composer.changed(topPadding) | $composer.changed(minLon)
                            | $composer.changed(lonSpan) | $composer.changed(yAxisMax) | $composer.changed(gridColor)
                            | $composer.changedInstance(textPaint))
                    | $composer.changed(padding) | $composer.changedInstance(pathData) | $composer.changed(textColor);
            boolean drawChanged2 = $composer.changedInstance(sortedSegments) | drawChanged;
            Object drawValue = $composer.rememberedValue();
            if (drawChanged2 || drawValue == empty) {
                drawValue = new ElevationChartDrawer(chartHeightPx, topPadding, yAxisMax, gridColor, textPaint, minLon, lonSpan, xUnit, padding, pathData,
                        selectedX, textColor, sortedSegments);
                $composer.updateRememberedValue(drawValue);
            }
            ColorHelper.drawLayer(m4, (ComposeFunction1) drawValue, $composer, 0);
            // Reading selectedX subscribes the composition, so a tap or drag that sets it triggers
            // a recomposition. The replace groups use distinct keys for each branch so their slots
            // do not mix.
            Float selected = (Float) selectedX.getValue();
            if (selected == null) {
                $composer.startReplaceGroup(411255076);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(411255077);
                float selectedX2 = selected.floatValue();
                ArrayList selectedPoints = new ArrayList<>();
                // Each sorted series is read at the selected x; a series whose x range does not
                // cover it gives null and is left out.
                for (ElevationSeries seg : (List<ElevationSeries>) sortedSegments) {
                    Float elevationAtSelection = interpolateValue(selectedX2, seg.points);
                    DateRange elevationLabelMarker;
                    if (elevationAtSelection != null) {
                        Float elevation = elevationAtSelection.floatValue();
                        elevationLabelMarker = new DateRange(seg, elevation);
                    } else {
                        elevationLabelMarker = null;
                    }
                    if (elevationLabelMarker != null) {
                        selectedPoints.add(elevationLabelMarker);
                    }
                }
                // The popup appears only when at least one series has a value at the selection.
                if (!selectedPoints.isEmpty()) {
                    $composer.startReplaceGroup(1751326527);
                    long legendColor = ThemeScope.contentColor((ColorScheme) $composer.consume(ColorRoles.localColors));
                    boolean offsetChanged = $composer.changed(selectedX2) | $composer.changed(minLon) | $composer.changed(lonSpan);
                    Object offsetValue = $composer.rememberedValue();
                    if (offsetChanged || offsetValue == empty) {
                        // The offset provider captures the selected x, the x range and chartWidth,
                        // and is rebuilt when the selection or range changes.
                        offsetValue = new LegendOffsetProvider(selectedX2, minLon, lonSpan, chartWidth);
                        $composer.updateRememberedValue(offsetValue);
                    }
                    ComposeAction legendOffset = (ComposeAction) offsetValue;
                    Object dismissValue = $composer.rememberedValue();
                    if (dismissValue == empty) {
                        dismissValue = new IndexedStateAction(chartWidth, 16);
                        $composer.updateRememberedValue(dismissValue);
                    }
                    // The popup content lambda receives the selected x, the three unit strings,
                    // the text colour and the per-series values.
                    ChartLayoutKt.legendPopup(legendOffset, (ComposeAction) dismissValue, null, null, false, 0.0f, new StrokeSpec(2.0f, true, new ObjectPool(1)),
                            ComposableLambdas.composableLambda(2016858139, new ChartLegendLambda(selectedX2, xUnit, yUnit, legendColor, selectedPoints, socUnit), $composer),
                            $composer, 14183472, 36);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1752960227);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            // These values feed the restart block, so a rerun gets the same fixed modifier and
            // height that the body used.
            modifier2 = defaultModifier;
            heightDp = 190.0f;
        } else {
            // When the body is skipped, the caller's modifier is passed through to the restart
            // block unchanged.
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // The restart block lets Compose call the function again with the same arguments when
        // state read inside it changes.
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new RouteChartRestartBlock(segments, modifier2, heightDp, xUnit, yUnit, socUnit, restartKey, $changed, $default));
        }
    }

    /**
     * Linearly interpolates the value at x from points ordered by x. It returns null for an empty
     * list or for an x outside the first and last x; otherwise it interpolates within the first
     * pair whose end x is at least x.
     */
    public static final Float interpolateValue(float x, List points) {
        if (points.isEmpty()) {
            return null;
        }
        // The range test looks only at the first and last points, so it relies on ascending x
        // order.
        if (x < Float.intBitsToFloat((int) (((ColorMath) CollectionUtils.first(points)).packed >> 32))
                || x > Float.intBitsToFloat((int) (((ColorMath) CollectionUtils.last(points)).packed >> 32))) {
            return null;
        }
        int index = 1;
        int size = points.size();
        while (index < size) {
            int i = index - 1;
            long startPacked = ((ColorMath) points.get(i)).packed;
            long endPacked = ((ColorMath) points.get(index)).packed;
            if (x <= Float.intBitsToFloat((int) (endPacked >> 32))) {
                float endValue = Float.intBitsToFloat((int) (endPacked >> 32));
                float startValue = Float.intBitsToFloat((int) (startPacked >> 32));
                float denominator = endValue - startValue;
                // A pair with equal or decreasing x cannot be interpolated, so the start value is
                // returned as is.
                if (denominator <= 0.0f) {
                    return Float.intBitsToFloat((int) (startPacked & 4294967295L));
                }
                // Example: with start (0, 10), end (10, 30) and x = 4, the ratio is 0.4, giving 10
                // + 20 × 0.4 = 18.
                float ratio = (x - Float.intBitsToFloat((int) (startPacked >> 32))) / denominator;
                float startValue2 = Float.intBitsToFloat((int) (startPacked & 4294967295L));
                float delta = Float.intBitsToFloat((int) (endPacked & 4294967295L)) - Float.intBitsToFloat((int) (startPacked & 4294967295L));
                return Float.valueOf((delta * ratio) + startValue2);
            }
            index = index + 1;
        }
        // This is reached only when no pair matched, for example for a NaN x, where every
        // comparison is false; the last point's value is returned.
        return Float.valueOf(Float.intBitsToFloat((int) (((ColorMath) CollectionUtils.last(points)).packed & 4294967295L)));
    }
}
