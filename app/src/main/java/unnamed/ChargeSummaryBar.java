/*
 * Shows a battery-style summary of one charge: the available box width and fixed sizes are turned
 * into pixel geometry, the used share of the charged energy becomes a fill level, and those values
 * go to a remembered ChargeBarDrawing painted on a canvas. After the canvas come a centered column
 * with the charged value and its label, optional used and remaining columns at fixed offsets, and
 * a total column. Every value the body reads is captured in final fields when the instance is
 * built, and b only reads them. Each pass must open and close composer groups and nodes in the
 * same nested order, which is why hidden labels still emit empty groups.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import com.fentevel.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

/**
 * Draws the charge bar on a canvas, then stacks the charged, used, remaining and total labels over
 * it.
 */
public final class ChargeSummaryBar implements c71 {
    /**
     * Values captured when the instance is built; they are final, so b reads the same numbers on
     * every recomposition of this instance.
     */
    public final Density $density;
    public final double $kwhCharged;
    public final double $kwhUsed;
    /**
     * Supplies three of the four colors: b for the charged value, g for the remaining value and h
     * for the used value and fill.
     */
    public final nr $colors;
    public final double $kwhRemaining;
    /**
     * Shown with no decimals beside the used value, while the alternate value below goes beside
     * the remaining value.
     */
    public final double $averagePowerKw;
    public final double $averagePowerKwAlt;
    public final double $kwhTotal;

    public ChargeSummaryBar(Density density, double kwhCharged, double kwhUsed, nr colors, double kwhRemaining, double averagePowerKw, double averagePowerKwAlt, double kwhTotal) {
        this.$density = density;
        this.$kwhCharged = kwhCharged;
        this.$kwhUsed = kwhUsed;
        this.$colors = colors;
        this.$kwhRemaining = kwhRemaining;
        this.$averagePowerKw = averagePowerKw;
        this.$averagePowerKwAlt = averagePowerKwAlt;
        this.$kwhTotal = kwhTotal;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Used by both the used and the remaining columns, while the centered and total columns
        // pass their own alignments.
        Alignment.Horizontal labelAlignment = e5.r;
        // If the caller left the scope bits unset, they record whether boxScope changed (4) or not
        // (2).
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // With nothing changed the whole body is skipped through composer.S().
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            final float maxWidth = GlyphCharts.maxWidth(boxScope);
            Density density = this.$density;
            // Every size is converted with the same density. The canvas height is fixed at 150, so
            // only the width follows the box.
            final float width = GlyphCharts.toPx(density, maxWidth);
            final float height = GlyphCharts.toPx(density, 150.0f);
            final float barWidth = GlyphCharts.toPx(density, 128.0f);
            final float barHeight = GlyphCharts.toPx(density, 72.0f);
            final float insetSmall = GlyphCharts.toPx(density, 7.0f);
            final float insetLarge = GlyphCharts.toPx(density, 26.0f);
            // The bar is centered in the canvas: barLeft = (width - barWidth) / 2 and barTop =
            // (height - barHeight) / 2.
            final float barLeft = (width - barWidth) / 2.0f;
            final float barTop = (height - barHeight) / 2.0f;
            final float centerY = height / 2.0f;
            final float inset = GlyphCharts.toPx(density, 6.0f);
            final float barBottom = barTop + barHeight;
            final double kwhCharged = this.$kwhCharged;
            // If the conversions give width 720, barWidth 256, height 300 and barHeight 144, then
            // barLeft is 232, barRight 488, barTop 78 and barBottom 222.
            final float barRight = barLeft + barWidth;
            final double kwhUsed = this.$kwhUsed;
            // The ratio is 0 when nothing was charged, so there is no division by zero. Example:
            // 20 used of 40 charged gives 0.5, which puts usedLevel halfway down the bar. The
            // ratio is not clamped.
            final double usedRatio = kwhCharged > 0.0d ? kwhUsed / kwhCharged : 0.0d;
            // The level is measured down from barTop. With barHeight 144, barTop 78 and a ratio of
            // 0.5 it is 72 + 78 = 150, and a ratio of 1.25 gives 258, below barBottom 222.
            final float usedLevel = ((float) (barHeight * usedRatio)) + barTop;
            final long chargedColor = this.$colors.b;
            final long remainingColor = this.$colors.g;
            final long usedColor = this.$colors.h;
            final long totalColor = h20.c;
            g01 canvasModifier = gb3.c;
            final double kwhRemaining = this.$kwhRemaining;
            // Any change in a captured value rebuilds the drawing. Otherwise the cached instance
            // is reused across recompositions. totalColor is a static field and is not checked.
            boolean invalid = composer.changed(barLeft) | composer.changed(width) | composer.changed(barRight) | composer.changed(kwhUsed) | composer.changed(kwhRemaining) | composer.changed(centerY) | composer.changed(inset) | composer.changed(barTop) | composer.changed(usedLevel) | composer.changed(usedColor) | composer.changed(barBottom) | composer.changed(remainingColor) | composer.changed(chargedColor) | composer.changed(barWidth) | composer.changed(barHeight) | composer.changed(insetLarge) | composer.changed(insetSmall);
            // The remembered slot is read on every pass, even when invalid is already true, so the
            // composer sees the same slot sequence each time.
            Object cached = composer.rememberedValue();
            Object onDraw;
            if (!invalid && cached != x60.a) {
                onDraw = cached;
            } else {
                // kwhCharged is not passed itself. It reaches the drawing only through usedLevel.
                onDraw = new ChargeBarDrawing(barLeft, width, barRight, kwhUsed, kwhRemaining, centerY, inset, barTop, usedLevel, usedColor, barBottom, remainingColor, chargedColor, barWidth, barHeight, insetLarge, insetSmall, totalColor);
                composer.updateRememberedValue(onDraw);
            }
            // The canvas is emitted before any column, so every label column comes after it among
            // the box's children.
            hc4.g(canvasModifier, (x61) onDraw, composer, 6);
            Alignment boxAlignment = e5.j;
            kn box = kn.a;
            Modifier modifier = x22.a;
            Modifier alignedModifier = box.a(modifier, boxAlignment);
            Alignment.Horizontal centerAlignment = e5.s;
            Arrangement.Vertical arrangement = a20.c;
            y20 columnPolicy = w20.a(arrangement, centerAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = uz1.N(composer, alignedModifier);
            // The same factory and setters are reused for all four column nodes below.
            Function0 factory = t60.b;
            // Each column node below repeats the same order: start, create or reuse, then set
            // policy, locals, key hash, update and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = t60.f;
            ar1.y(composer, setPolicy, columnPolicy);
            Function2 setLocals = t60.e;
            ar1.y(composer, setLocals, locals);
            // The later columns fold this key-hash step and the update step into one re2.s call
            // with the same setKeyHash and applyUpdate.
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = t60.g;
            ar1.n(composer, keyHashValue, setKeyHash);
            Function1 applyUpdate = t60.h;
            ar1.v(composer, applyUpdate);
            Function2 setModifier = t60.d;
            ar1.y(composer, setModifier, columnModifier);
            // The charged value gets one decimal. Zero or less shows a dash at half alpha instead.
            if (kwhCharged > 0.0d) {
                // Every Z(key) group is matched by q(false) in both branches, so the group
                // structure is the same whichever branch runs.
                composer.startReplaceGroup(-1260948494);
                // String.format uses the default locale, so the decimal separator follows the
                // device.
                String chargedText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(kwhCharged)}, 1));
                CompositionLocal typography = e14.a;
                TextStyle valueStyle = ((Typography) composer.consume(typography)).getHeadlineSmall();
                op3.b(chargedText, null, chargedColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002);
                String chargedLabel = sq1.x(R.string.trip_kwh_charged, composer);
                TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelSmall();
                // The label reuses chargedColor through e20.b with 0.78, the same call that dims
                // the dash below with 0.5.
                op3.b(chargedLabel, null, e20.b(chargedColor, 0.78f, 0.0f, 0.0f, 0.0f, 14), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1260443349);
                TextStyle valueStyle = ((Typography) composer.consume(e14.a)).getHeadlineSmall();
                op3.b("—", null, e20.b(o20.s((ColorScheme) composer.consume(o20.a)), 0.5f, 0.0f, 0.0f, 0.0f, 14), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 6, 0, 131066);
                composer.endReplaceGroup();
            }
            // Closes the centered column. The charged value or the dash is its only content.
            composer.endNode();
            // The used label is drawn only for a positive value, at offset (6, 29). The remaining
            // label follows the same rule at (6, 87).
            if (kwhUsed > 0.0d) {
                composer.startReplaceGroup(1835209282);
                // The offset is applied to the plain modifier, not to alignedModifier, so this
                // column does not take the centered box alignment.
                Modifier childModifier = bw.O(modifier, 6.0f, 29.0f);
                y20 childPolicy = w20.a(arrangement, labelAlignment, composer, 0);
                int childKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap childLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = uz1.N(composer, childModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ar1.y(composer, setPolicy, childPolicy);
                ar1.y(composer, setLocals, childLocals);
                re2.s(childKeyHash, composer, setKeyHash, composer, applyUpdate);
                ar1.y(composer, setModifier, materializedModifier);
                // The unit is part of the format string, not a resource. For example, 12.345
                // becomes "12.3 kWh" where the locale uses a period.
                String usedText = String.format("%.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(kwhUsed)}, 1));
                CompositionLocal typography = e14.a;
                TextStyle valueStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                op3.b(usedText, null, usedColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002);
                // Average power is shown with no decimals here, while the alternate value at the
                // remaining label uses one decimal.
                String usedPower = sq1.y(R.string.power_kw_avg, new Object[]{String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(this.$averagePowerKw)}, 1))}, composer);
                TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelSmall();
                op3.b(usedPower, null, o20.s((ColorScheme) composer.consume(o20.a)), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                // The node was started inside the replace group, so it must end first. Reversing
                // the two calls would break the nesting.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The empty group has its own key, so switching between shown and hidden replaces
                // the whole group and later slots stay aligned.
                composer.startReplaceGroup(1835893514);
                composer.endReplaceGroup();
            }
            // Mirrors the used column at the lower offset, with the remaining color and the
            // alternate power value.
            if (kwhRemaining > 0.0d) {
                composer.startReplaceGroup(1836000867);
                Modifier childModifier = bw.O(modifier, 6.0f, 87.0f);
                y20 childPolicy = w20.a(arrangement, labelAlignment, composer, 0);
                int childKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap childLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = uz1.N(composer, childModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ar1.y(composer, setPolicy, childPolicy);
                ar1.y(composer, setLocals, childLocals);
                re2.s(childKeyHash, composer, setKeyHash, composer, applyUpdate);
                ar1.y(composer, setModifier, materializedModifier);
                String remainingText = String.format("%.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(kwhRemaining)}, 1));
                CompositionLocal typography = e14.a;
                TextStyle valueStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                op3.b(remainingText, null, remainingColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002);
                String remainingPower = sq1.y(R.string.power_kw_avg, new Object[]{String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.$averagePowerKwAlt)}, 1))}, composer);
                TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelSmall();
                op3.b(remainingPower, null, o20.s((ColorScheme) composer.consume(o20.a)), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Same empty-group pattern as the hidden used column, with a distinct key.
                composer.startReplaceGroup(1836684138);
                composer.endReplaceGroup();
            }
            // The total label is shifted up by 26.
            Modifier totalModifier = o71.o0(bw.O(box.a(modifier, e5.k), 0.0f, -26.0f), 0.0f, 0.0f, 6.0f, 0.0f, 11);
            y20 totalPolicy = w20.a(arrangement, e5.t, composer, 48);
            int totalKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap totalLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedTotalModifier = uz1.N(composer, totalModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setPolicy, totalPolicy);
            ar1.y(composer, setLocals, totalLocals);
            re2.s(totalKeyHash, composer, setKeyHash, composer, applyUpdate);
            ar1.y(composer, setModifier, materializedTotalModifier);
            // Unlike used and remaining, the total is shown for any value, so 0 still prints "0.0
            // kWh".
            String totalText = String.format("%.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(this.$kwhTotal)}, 1));
            TextStyle totalStyle = ((Typography) composer.consume(e14.a)).getBodyMedium();
            // The total uses the fixed totalColor, not a color taken from colors.
            op3.b(totalText, null, totalColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 1573248, 0, 131002);
            composer.endNode();
        } else {
            // On this path nothing is re-emitted and no remembered value is read or written, so
            // the earlier canvas and columns stay as they were.
            composer.skipToGroupEnd();
        }
        return p24.a;
    }
}
