/*
 * Composable content for a box with constraints that draws a value chart. Items are spread evenly
 * across the width, and each value is mapped to a vertical position inside the band from minValue
 * to minValue plus range. A remembered ChartCanvasDrawer paints the chart layer, then each item
 * gets one icon node, chosen and tinted by the point's kind, and one text node above it showing
 * the value with its unit. Fractions, heights and the draw block are cached in composer slots and
 * rebuilt only when their own inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontWeight;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Captures every chart input at construction; b receives the scope, the composer and the changed
 * flags, and reads only these fields plus the scope's width.
 */
public final class GlyphBarChart implements c71 {
    public final Density density;
    public final List items;
    /**
     * Read by item index alongside items, so it needs at least as many entries as items has.
     */
    public final List values;
    public final double minValue;
    /**
     * Divisor when normalizing values; a zero range turns the division into an infinite or NaN
     * ratio before it reaches zp1.h.
     */
    public final double range;
    public final long lineColor;
    public final String unit;
    public final TextMeasurer textMeasurer;
    public final long labelColor;
    public final long backgroundColor;

    public GlyphBarChart(Density density, List items, List values, double minValue, double range, long lineColor, String unit, TextMeasurer textMeasurer, long labelColor, long backgroundColor) {
        this.density = density;
        this.items = items;
        this.values = values;
        this.minValue = minValue;
        this.range = range;
        this.lineColor = lineColor;
        this.unit = unit;
        this.textMeasurer = textMeasurer;
        this.labelColor = labelColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object b(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When both bits of mask 6 are clear, the caller gave no change status for the scope, so
        // the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, meaning the scope was reported
        // unchanged (2) with flag 16 set; the second argument passes flag 1.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // The 28 left margin and 6 gap are subtracted in the scope's own units, not pixels,
            // and icon placement uses this width; the toPx values go only to the drawer. A
            // maxWidth of 334 gives a chart width of 300.
            float chartWidth = GlyphCharts.maxWidth(scope) - 28.0F - 6.0F;
            Density density = this.density;
            float chartLeft = GlyphCharts.toPx(density, 28.0F);
            float gap = GlyphCharts.toPx(density, 6.0F);
            float axisLabelWidth = GlyphCharts.toPx(density, 22.0F);
            List items = this.items;
            boolean itemsChanged = composer.changed(items);
            // Each rememberedValue call reads the next slot in order, so the fractions, heights
            // and draw-block sections must keep this sequence; x60.a marks a slot that was never
            // filled.
            Object fractionsValue = composer.rememberedValue();
            Object empty = x60.a;
            if (itemsChanged || fractionsValue == empty) {
                // Spread the items evenly across the chart; a single item sits in the middle
                if (items.size() <= 1) {
                    fractionsValue = a20.f0(0.5F);
                } else {
                    // The index is cast to float before dividing, so no integer division happens;
                    // five items give fractions 0, 0.25, 0.5, 0.75 and 1.
                    vh1 indices = new xh1(0, items.size() - 1, 1);
                    ArrayList fractionList = new ArrayList<>(a20.O(indices, 10));
                    fractionsValue = fractionList;
                    Iterator iterator = indices.iterator();
                    while (((wh1) iterator).g) {
                        fractionList.add(Float.valueOf((float) ((qh1) iterator).nextInt() / (items.size() - 1)));
                    }
                }
                composer.updateRememberedValue(fractionsValue);
            }
            List fractions = (List) fractionsValue;
            List values = this.values;
            boolean valuesChanged = composer.changed(values);
            double minValue = this.minValue;
            boolean minChanged = valuesChanged | composer.changed(minValue);
            double range = this.range;
            // Heights are keyed on values, minValue and range only, not on items.
            boolean heightsChanged = minChanged | composer.changed(range);
            Object heightsValue = composer.rememberedValue();
            if (heightsChanged || heightsValue == empty) {
                // Normalized vertical positions: 0 at the top for the largest value
                ArrayList heightList = new ArrayList<>(a20.O(values, 10));
                heightsValue = heightList;
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    // The ratio is (value - minValue) / range, passed to zp1.h with bounds 0 and 1
                    // and then subtracted from 1; value 75 with minValue 50 and range 100 gives a
                    // ratio of 0.25.
                    heightList.add(Float.valueOf(1.0F
                            - zp1.h((float) ((((Number) iterator.next()).doubleValue() - minValue) / range), 0.0F, 1.0F)));
                }
                composer.updateRememberedValue(heightsValue);
            }
            List heights = (List) heightsValue;
            Modifier fillModifier = gb3.c;
            boolean sizesChanged = composer.changed(chartLeft) | composer.changed(axisLabelWidth) | composer.changed(gap);
            long lineColor = this.lineColor;
            // The key folds in every input the drawer captures; fractions and heights are compared
            // by instance, which changes only when their remembered lists are rebuilt.
            boolean colorChanged = sizesChanged | composer.changed(lineColor) | composer.changed(minValue) | composer.changed(range);
            String unit = this.unit;
            boolean unitChanged = colorChanged | composer.changed(unit);
            TextMeasurer textMeasurer = this.textMeasurer;
            boolean measurerChanged = unitChanged | composer.changed(textMeasurer);
            long labelColor = this.labelColor;
            boolean positionsChanged = measurerChanged | composer.changed(labelColor) | composer.changedInstance(fractions) | composer.changedInstance(heights);
            long backgroundColor = this.backgroundColor;
            boolean drawChanged = positionsChanged | composer.changed(backgroundColor);
            Object drawBlock = composer.rememberedValue();
            if (drawChanged || drawBlock == empty) {
                // The drawer receives the pixel-converted left margin, label width and gap.
                drawBlock = new ChartCanvasDrawer(chartLeft, axisLabelWidth, gap, lineColor, minValue, range, fractions, heights,
                        backgroundColor, unit, textMeasurer, labelColor);
                composer.updateRememberedValue(drawBlock);
            }
            // Composed before the per-item nodes, so in the box the icons and labels are laid over
            // the chart.
            hc4.g(fillModifier, (x61) drawBlock, composer, 6);
            int index = 0;
            for (Object item : items) {
                int nextIndex = index + 1;
                // The index goes negative only after int overflow; that case calls a20.q0 and then
                // throws.
                if (index < 0) {
                    a20.q0();
                    throw null;
                }
                ChartPoint point = (ChartPoint) item;
                // fractions always has an entry per item, but heights has one per value, so a
                // values list shorter than items fails here.
                float fraction = ((Number) fractions.get(index)).floatValue();
                float height = ((Number) heights.get(index)).floatValue();
                // Half of the 26 icon size is subtracted to center the icon on the point; fraction
                // 0.5 with chart width 300 puts centerX at 178 and iconLeft at 165.
                float centerX = fraction * chartWidth + 28.0F;
                float iconLeft = centerX - 13.0F;
                // The 120-unit band starts 22 below the top, leaving room for the label, and 13
                // centers the icon vertically; height 0.75 gives iconTop 99, and height 0 gives 9.
                float iconTop = 120.0F * height + 22.0F - 13.0F;
                long iconColor;
                // Each of seven kinds maps by ordinal to a tint; any other ordinal calls f.n and
                // returns null, which drops the remaining items.
                switch (point.kind.ordinal()) {
                    case 0:
                        iconColor = hc4.j(4294951175L);
                        break;
                    case 1:
                        iconColor = hc4.j(4287344360L);
                        break;
                    case 2:
                        iconColor = hc4.j(4287669422L);
                        break;
                    case 3:
                        iconColor = hc4.j(4284790262L);
                        break;
                    case 4:
                        iconColor = hc4.j(4280191205L);
                        break;
                    case 5:
                        iconColor = hc4.j(4282557941L);
                        break;
                    case 6:
                        iconColor = hc4.j(4286470082L);
                        break;
                    default:
                        f.n();
                        return null;
                }
                Modifier modifierBase = x22.a;
                // This 26 is the icon box size whose half, 13, was used for centering.
                Modifier iconModifier = vw1.m(gb3.k(bw.O(modifierBase, iconLeft, iconTop), 26.0F), jw2.a);
                CompositionLocal colorSchemeLocal = o20.a;
                Modifier backgroundModifier = kc4.k(iconModifier, GlyphCharts.r((ColorScheme) composer.consume(colorSchemeLocal)), o71.s);
                MeasurePolicy iconPolicy = fn.d(e5.j, false);
                int compoundKey = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = uz1.N(composer, backgroundModifier);
                kotlin.jvm.functions.Function0 nodeFactory = t60.b;
                // Emits one layout node by hand: start a reusable node, create it while inserting
                // or reuse the existing one, then set the measure policy, composition locals,
                // compound key and modifier, compose the child, and call endNode. The start and
                // end calls must stay paired.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                kotlin.jvm.functions.Function2 setPolicy = t60.f;
                ar1.y(composer, setPolicy, iconPolicy);
                kotlin.jvm.functions.Function2 setLocalMap = t60.e;
                ar1.y(composer, setLocalMap, localMap);
                Integer key = compoundKey;
                kotlin.jvm.functions.Function2 setKey = t60.g;
                ar1.n(composer, key, setKey);
                kotlin.jvm.functions.Function1 keyUpdate = t60.h;
                ar1.v(composer, keyUpdate);
                kotlin.jvm.functions.Function2 setModifier = t60.d;
                ar1.y(composer, setModifier, materialized);
                ImageVector icon;
                // Must cover the same ordinals as the tint switch, so every kind gets both a color
                // and an image.
                switch (point.kind.ordinal()) {
                    case 0:
                        icon = (ImageVector) le0.d.getValue();
                        break;
                    case 1:
                        icon = (ImageVector) le0.e.getValue();
                        break;
                    case 2:
                        icon = (ImageVector) le0.f.getValue();
                        break;
                    case 3:
                        icon = (ImageVector) le0.j.getValue();
                        break;
                    case 4:
                        icon = (ImageVector) le0.g.getValue();
                        break;
                    case 5:
                        icon = (ImageVector) le0.h.getValue();
                        break;
                    case 6:
                        icon = (ImageVector) le0.i.getValue();
                        break;
                    default:
                        f.n();
                        return null;
                }
                // The image is drawn at size 16 inside the 26 box, using the kind's tint.
                be1.a(432, 0, iconColor, composer, icon, gb3.k(modifierBase, 16.0F), null);
                composer.endNode();
                // The value is truncated toward zero before formatting, so 72.9 shows as 72 and
                // -3.7 shows as -3.
                String label = u71.z((int) ((Number) values.get(index)).doubleValue(), unit);
                // The 36-wide label box is centered on the point by subtracting half its width.
                float labelLeft = centerX - 18.0F;
                aq0 labelTop = new aq0(iconTop - 18.0F);
                aq0 zero = new aq0(0.0F);
                // The label sits 18 above the icon top and no higher than 0; an icon top of 9
                // gives -9, which is raised to 0.
                if (labelTop.compareTo(zero) < 0) {
                    labelTop = zero;
                }
                Modifier labelModifier = gb3.o(bw.O(modifierBase, labelLeft, labelTop.e), 36.0F);
                MeasurePolicy labelPolicy = fn.d(e5.f, false);
                int labelKey = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap labelLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier labelMaterialized = uz1.N(composer, labelModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ar1.y(composer, setPolicy, labelPolicy);
                ar1.y(composer, setLocalMap, labelLocalMap);
                // Sets the compound key the same way the icon node's two separate key calls do.
                re2.s(labelKey, composer, setKey, composer, keyUpdate);
                ar1.y(composer, setModifier, labelMaterialized);
                TextStyle labelStyle = ((Typography) composer.consume(e14.a)).getLabelSmall();
                FontWeight weight = g51.j;
                long textColor = GlyphCharts.q((ColorScheme) composer.consume(colorSchemeLocal));
                op3.b(label, gb3.c(modifierBase, 1.0F), textColor, null, 0L, weight, 0L, new lm3(3), 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572912, 0, 129976);
                composer.endNode();
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return p24.a;
    }
}
