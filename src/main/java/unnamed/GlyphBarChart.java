package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Places one icon per item at a height set by its value, with a value label above each icon; the
 * derived lists and the draw block are cached in the composer and rebuilt only when their inputs
 * change.
 */
public final class GlyphBarChart implements c71 {
    public final in0 density;
    public final List items;
    public final List values;
    public final double minValue;
    public final double range;
    public final long lineColor;
    public final String unit;
    public final yp3 textMeasurer;
    public final long labelColor;
    public final long backgroundColor;

    public GlyphBarChart(in0 density, List items, List values, double minValue, double range, long lineColor, String unit, yp3 textMeasurer, long labelColor, long backgroundColor) {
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
        ln scope = (ln) scopeArg;
        d70 composer = (d70) composerArg;
        int changed = (Integer) changedArg;
        // When the caller left the scope bits unset, the composer decides between 4 and 2 and the
        // result is recorded in changed.
        if ((changed & 6) == 0) {
            changed |= composer.g(scope) ? 4 : 2;
        }
        if (composer.P(changed & 1, (changed & 0x13) != 18)) {
            // Kept in raw units so it matches the raw 28.0F offset in centerX; the density-scaled
            // values go only to the draw block.
            float chartWidth = scope.b() - 28.0F - 6.0F;
            in0 density = this.density;
            float chartLeft = density.B(28.0F);
            float gap = density.B(6.0F);
            float axisLabelWidth = density.B(22.0F);
            List items = this.items;
            boolean itemsChanged = composer.g(items);
            Object fractionsValue = composer.M();
            xh empty = x60.a;
            // Runs only on the first composition or when items differs from the cached one.
            if (itemsChanged || fractionsValue == empty) {
                // Spread the items evenly across the chart; a single item sits in the middle
                if (items.size() <= 1) {
                    fractionsValue = a20.f0(0.5F);
                } else {
                    // Example: 3 items give 0/2, 1/2 and 2/2, that is 0, 0.5 and 1. Dividing by
                    // size - 1 is reached only when there are at least two items.
                    vh1 indices = new xh1(0, items.size() - 1, 1);
                    ArrayList fractionList = new ArrayList<>(a20.O(indices, 10));
                    fractionsValue = fractionList;
                    Iterator iterator = indices.iterator();
                    while (((wh1) iterator).g) {
                        fractionList.add(Float.valueOf((float) ((qh1) iterator).nextInt() / (items.size() - 1)));
                    }
                }
                composer.k0(fractionsValue);
            }
            List fractions = (List) fractionsValue;
            List values = this.values;
            boolean valuesChanged = composer.g(values);
            double minValue = this.minValue;
            boolean minChanged = valuesChanged | composer.c(minValue);
            double range = this.range;
            boolean heightsChanged = minChanged | composer.c(range);
            Object heightsValue = composer.M();
            if (heightsChanged || heightsValue == empty) {
                // Normalized vertical positions: 0 at the top for the largest value
                ArrayList heightList = new ArrayList<>(a20.O(values, 10));
                heightsValue = heightList;
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    // Example: minValue 10, range 40, value 30 gives (30 - 10) / 40 = 0.5, stored
                    // as 0.5. Values outside the range are clamped, so they land on the top (0) or
                    // bottom (1) edge.
                    heightList.add(Float.valueOf(1.0F
                            - zp1.h((float) ((((Number) iterator.next()).doubleValue() - minValue) / range), 0.0F, 1.0F)));
                }
                composer.k0(heightsValue);
            }
            List heights = (List) heightsValue;
            g01 fillModifier = gb3.c;
            // Every input of the draw block is ORed in, so a change to any one of them rebuilds
            // it.
            boolean sizesChanged = composer.d(chartLeft) | composer.d(axisLabelWidth) | composer.d(gap);
            long lineColor = this.lineColor;
            boolean colorChanged = sizesChanged | composer.f(lineColor) | composer.c(minValue) | composer.c(range);
            String unit = this.unit;
            boolean unitChanged = colorChanged | composer.g(unit);
            yp3 textMeasurer = this.textMeasurer;
            boolean measurerChanged = unitChanged | composer.g(textMeasurer);
            long labelColor = this.labelColor;
            boolean positionsChanged = measurerChanged | composer.f(labelColor) | composer.i(fractions) | composer.i(heights);
            long backgroundColor = this.backgroundColor;
            boolean drawChanged = positionsChanged | composer.f(backgroundColor);
            Object drawBlock = composer.M();
            if (drawChanged || drawBlock == empty) {
                drawBlock = new ChartCanvasDrawer(chartLeft, axisLabelWidth, gap, lineColor, minValue, range, fractions, heights,
                        backgroundColor, unit, textMeasurer, labelColor);
                composer.k0(drawBlock);
            }
            hc4.g(fillModifier, (x61) drawBlock, composer, 6);
            int index = 0;
            // fractions has one entry per item, but heights follows values, so values needs at
            // least as many entries as items.
            for (Object item : items) {
                int nextIndex = index + 1;
                if (index < 0) {
                    a20.q0();
                    throw null;
                }
                ChartPoint point = (ChartPoint) item;
                float fraction = ((Number) fractions.get(index)).floatValue();
                float height = ((Number) heights.get(index)).floatValue();
                // Example: fraction 0.5 with chartWidth 200 gives centerX 128.
                float centerX = fraction * chartWidth + 28.0F;
                float iconLeft = centerX - 13.0F;
                // The plot is 120 units tall and starts 22 units down; subtracting 13 centres the
                // 26-unit icon. Height 0 gives 9, height 1 gives 129.
                float iconTop = 120.0F * height + 22.0F - 13.0F;
                long iconColor;
                // The ordinals here must stay in step with the icon switch below. An unknown kind
                // calls f.n() and returns null.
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
                x22 modifierBase = x22.a;
                a32 iconModifier = vw1.m(gb3.k(bw.O(modifierBase, iconLeft, iconTop), 26.0F), jw2.a);
                of3 colorSchemeLocal = o20.a;
                a32 backgroundModifier = kc4.k(iconModifier, ((m20) composer.k(colorSchemeLocal)).r, o71.s);
                c02 iconPolicy = fn.d(e5.j, false);
                int compoundKey = Long.hashCode(composer.T);
                gk2 localMap = composer.m();
                a32 materialized = uz1.N(composer, backgroundModifier);
                q70 nodeFactory = t60.b;
                // When composer.S is true a new node is created from nodeFactory, otherwise the
                // existing node is reused. The setters then run in a fixed order, and
                // composer.q(true) closes the node.
                composer.d0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.n0();
                }
                ad setPolicy = t60.f;
                ar1.y(composer, setPolicy, iconPolicy);
                ad setLocalMap = t60.e;
                ar1.y(composer, setLocalMap, localMap);
                Integer key = compoundKey;
                ad setKey = t60.g;
                ar1.n(composer, key, setKey);
                h7 keyUpdate = t60.h;
                ar1.v(composer, keyUpdate);
                ad setModifier = t60.d;
                ar1.y(composer, setModifier, materialized);
                qe1 icon;
                switch (point.kind.ordinal()) {
                    case 0:
                        icon = (qe1) le0.d.getValue();
                        break;
                    case 1:
                        icon = (qe1) le0.e.getValue();
                        break;
                    case 2:
                        icon = (qe1) le0.f.getValue();
                        break;
                    case 3:
                        icon = (qe1) le0.j.getValue();
                        break;
                    case 4:
                        icon = (qe1) le0.g.getValue();
                        break;
                    case 5:
                        icon = (qe1) le0.h.getValue();
                        break;
                    case 6:
                        icon = (qe1) le0.i.getValue();
                        break;
                    default:
                        f.n();
                        return null;
                }
                // The 16-unit icon sits inside the 26-unit coloured box.
                be1.a(432, 0, iconColor, composer, icon, gb3.k(modifierBase, 16.0F), null);
                composer.q(true);
                // The value is truncated toward zero to an int before it is formatted with unit.
                String label = u71.z((int) ((Number) values.get(index)).doubleValue(), unit);
                // The label is 36 units wide, so subtracting 18 centres it on the icon.
                float labelLeft = centerX - 18.0F;
                aq0 labelTop = new aq0(iconTop - 18.0F);
                aq0 zero = new aq0(0.0F);
                // The label sits 18 units above the icon but is clamped at 0. Example: iconTop 9
                // gives -9, which is raised to 0.
                if (labelTop.compareTo(zero) < 0) {
                    labelTop = zero;
                }
                a32 labelModifier = gb3.o(bw.O(modifierBase, labelLeft, labelTop.e), 36.0F);
                c02 labelPolicy = fn.d(e5.f, false);
                int labelKey = Long.hashCode(composer.T);
                gk2 labelLocalMap = composer.m();
                a32 labelMaterialized = uz1.N(composer, labelModifier);
                composer.d0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.n0();
                }
                ar1.y(composer, setPolicy, labelPolicy);
                ar1.y(composer, setLocalMap, labelLocalMap);
                re2.s(labelKey, composer, setKey, composer, keyUpdate);
                ar1.y(composer, setModifier, labelMaterialized);
                mq3 labelStyle = ((c14) composer.k(e14.a)).o;
                g51 weight = g51.j;
                long textColor = ((m20) composer.k(colorSchemeLocal)).q;
                op3.b(label, gb3.c(modifierBase, 1.0F), textColor, null, 0L, weight, 0L, new lm3(3), 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572912, 0, 129976);
                composer.q(true);
                index = nextIndex;
            }
        } else {
            // The skip path is taken when the composer reports nothing to redraw.
            composer.S();
        }
        return p24.a;
    }
}
