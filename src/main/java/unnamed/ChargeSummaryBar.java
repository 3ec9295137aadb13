package unnamed;

import com.fentevel.R;

import java.util.Arrays;

/**
 * Draws the charge bar on a canvas, then stacks the charged, used, remaining and total labels over
 * it.
 */
public final class ChargeSummaryBar implements c71 {
    public final in0 $density;
    public final double $kwhCharged;
    public final double $kwhUsed;
    public final nr $colors;
    public final double $kwhRemaining;
    public final double $averagePowerKw;
    public final double $averagePowerKwAlt;
    public final double $kwhTotal;

    public ChargeSummaryBar(in0 density, double kwhCharged, double kwhUsed, nr colors, double kwhRemaining, double averagePowerKw, double averagePowerKwAlt, double kwhTotal) {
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
        ln boxScope = (ln) obj;
        d70 composer = (d70) obj2;
        int changed = ((Number) obj3).intValue();
        rl labelAlignment = e5.r;
        // If the caller left the scope bits unset, they record whether boxScope changed (4) or not
        // (2).
        if ((changed & 6) == 0) {
            changed |= composer.g(boxScope) ? 4 : 2;
        }
        // With nothing changed the whole body is skipped through composer.S().
        if (composer.P(changed & 1, (changed & 19) != 18)) {
            final float maxWidth = boxScope.b();
            in0 density = this.$density;
            final float width = density.B(maxWidth);
            final float height = density.B(150.0f);
            final float barWidth = density.B(128.0f);
            final float barHeight = density.B(72.0f);
            final float insetSmall = density.B(7.0f);
            final float insetLarge = density.B(26.0f);
            // The bar is centered in the canvas: barLeft = (width - barWidth) / 2 and barTop =
            // (height - barHeight) / 2.
            final float barLeft = (width - barWidth) / 2.0f;
            final float barTop = (height - barHeight) / 2.0f;
            final float centerY = height / 2.0f;
            final float inset = density.B(6.0f);
            final float barBottom = barTop + barHeight;
            final double kwhCharged = this.$kwhCharged;
            final float barRight = barLeft + barWidth;
            final double kwhUsed = this.$kwhUsed;
            // The ratio is 0 when nothing was charged, so there is no division by zero. Example:
            // 20 used of 40 charged gives 0.5, which puts usedLevel halfway down the bar. The
            // ratio is not clamped.
            final double usedRatio = kwhCharged > 0.0d ? kwhUsed / kwhCharged : 0.0d;
            final float usedLevel = ((float) (barHeight * usedRatio)) + barTop;
            final long chargedColor = this.$colors.b;
            final long remainingColor = this.$colors.g;
            final long usedColor = this.$colors.h;
            final long totalColor = h20.c;
            g01 canvasModifier = gb3.c;
            final double kwhRemaining = this.$kwhRemaining;
            // Any change in a captured value rebuilds the drawing. Otherwise the cached instance
            // is reused across recompositions. totalColor is a static field and is not checked.
            boolean invalid = composer.d(barLeft) | composer.d(width) | composer.d(barRight) | composer.c(kwhUsed) | composer.c(kwhRemaining) | composer.d(centerY) | composer.d(inset) | composer.d(barTop) | composer.d(usedLevel) | composer.f(usedColor) | composer.d(barBottom) | composer.f(remainingColor) | composer.f(chargedColor) | composer.d(barWidth) | composer.d(barHeight) | composer.d(insetLarge) | composer.d(insetSmall);
            Object cached = composer.M();
            Object onDraw;
            if (!invalid && cached != x60.a) {
                onDraw = cached;
            } else {
                onDraw = new ChargeBarDrawing(barLeft, width, barRight, kwhUsed, kwhRemaining, centerY, inset, barTop, usedLevel, usedColor, barBottom, remainingColor, chargedColor, barWidth, barHeight, insetLarge, insetSmall, totalColor);
                composer.k0(onDraw);
            }
            hc4.g(canvasModifier, (x61) onDraw, composer, 6);
            tl boxAlignment = e5.j;
            kn box = kn.a;
            x22 modifier = x22.a;
            a32 alignedModifier = box.a(modifier, boxAlignment);
            rl centerAlignment = e5.s;
            yg arrangement = a20.c;
            y20 columnPolicy = w20.a(arrangement, centerAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            gk2 locals = composer.m();
            a32 columnModifier = uz1.N(composer, alignedModifier);
            q70 factory = t60.b;
            // Each column node below repeats the same order: start, create or reuse, then set
            // policy, locals, key hash, update and modifier.
            composer.d0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            ad setPolicy = t60.f;
            ar1.y(composer, setPolicy, columnPolicy);
            ad setLocals = t60.e;
            ar1.y(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            ad setKeyHash = t60.g;
            ar1.n(composer, keyHashValue, setKeyHash);
            h7 applyUpdate = t60.h;
            ar1.v(composer, applyUpdate);
            ad setModifier = t60.d;
            ar1.y(composer, setModifier, columnModifier);
            // The charged value gets one decimal. Zero or less shows a dash at half alpha instead.
            if (kwhCharged > 0.0d) {
                // Every Z(key) group is matched by q(false) in both branches, so the group
                // structure is the same whichever branch runs.
                composer.Z(-1260948494);
                // String.format uses the default locale, so the decimal separator follows the
                // device.
                String chargedText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(kwhCharged)}, 1));
                of3 typography = e14.a;
                mq3 valueStyle = ((c14) composer.k(typography)).f;
                op3.b(chargedText, null, chargedColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002);
                String chargedLabel = sq1.x(R.string.trip_kwh_charged, composer);
                mq3 labelStyle = ((c14) composer.k(typography)).o;
                op3.b(chargedLabel, null, e20.b(chargedColor, 0.78f, 0.0f, 0.0f, 0.0f, 14), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.q(false);
            } else {
                composer.Z(-1260443349);
                mq3 valueStyle = ((c14) composer.k(e14.a)).f;
                op3.b("—", null, e20.b(((m20) composer.k(o20.a)).s, 0.5f, 0.0f, 0.0f, 0.0f, 14), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 6, 0, 131066);
                composer.q(false);
            }
            composer.q(true);
            // The used label is drawn only for a positive value, at offset (6, 29). The remaining
            // label follows the same rule at (6, 87).
            if (kwhUsed > 0.0d) {
                composer.Z(1835209282);
                a32 childModifier = bw.O(modifier, 6.0f, 29.0f);
                y20 childPolicy = w20.a(arrangement, labelAlignment, composer, 0);
                int childKeyHash = Long.hashCode(composer.T);
                gk2 childLocals = composer.m();
                a32 materializedModifier = uz1.N(composer, childModifier);
                composer.d0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.n0();
                }
                ar1.y(composer, setPolicy, childPolicy);
                ar1.y(composer, setLocals, childLocals);
                re2.s(childKeyHash, composer, setKeyHash, composer, applyUpdate);
                ar1.y(composer, setModifier, materializedModifier);
                String usedText = String.format("%.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(kwhUsed)}, 1));
                of3 typography = e14.a;
                mq3 valueStyle = ((c14) composer.k(typography)).k;
                op3.b(usedText, null, usedColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002);
                // Average power is shown with no decimals here, while the alternate value at the
                // remaining label uses one decimal.
                String usedPower = sq1.y(R.string.power_kw_avg, new Object[]{String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(this.$averagePowerKw)}, 1))}, composer);
                mq3 labelStyle = ((c14) composer.k(typography)).o;
                op3.b(usedPower, null, ((m20) composer.k(o20.a)).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.q(true);
                composer.q(false);
            } else {
                composer.Z(1835893514);
                composer.q(false);
            }
            if (kwhRemaining > 0.0d) {
                composer.Z(1836000867);
                a32 childModifier = bw.O(modifier, 6.0f, 87.0f);
                y20 childPolicy = w20.a(arrangement, labelAlignment, composer, 0);
                int childKeyHash = Long.hashCode(composer.T);
                gk2 childLocals = composer.m();
                a32 materializedModifier = uz1.N(composer, childModifier);
                composer.d0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.n0();
                }
                ar1.y(composer, setPolicy, childPolicy);
                ar1.y(composer, setLocals, childLocals);
                re2.s(childKeyHash, composer, setKeyHash, composer, applyUpdate);
                ar1.y(composer, setModifier, materializedModifier);
                String remainingText = String.format("%.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(kwhRemaining)}, 1));
                of3 typography = e14.a;
                mq3 valueStyle = ((c14) composer.k(typography)).k;
                op3.b(remainingText, null, remainingColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002);
                String remainingPower = sq1.y(R.string.power_kw_avg, new Object[]{String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.$averagePowerKwAlt)}, 1))}, composer);
                mq3 labelStyle = ((c14) composer.k(typography)).o;
                op3.b(remainingPower, null, ((m20) composer.k(o20.a)).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.q(true);
                composer.q(false);
            } else {
                composer.Z(1836684138);
                composer.q(false);
            }
            // The total label is shifted up by 26.
            a32 totalModifier = o71.o0(bw.O(box.a(modifier, e5.k), 0.0f, -26.0f), 0.0f, 0.0f, 6.0f, 0.0f, 11);
            y20 totalPolicy = w20.a(arrangement, e5.t, composer, 48);
            int totalKeyHash = Long.hashCode(composer.T);
            gk2 totalLocals = composer.m();
            a32 materializedTotalModifier = uz1.N(composer, totalModifier);
            composer.d0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            ar1.y(composer, setPolicy, totalPolicy);
            ar1.y(composer, setLocals, totalLocals);
            re2.s(totalKeyHash, composer, setKeyHash, composer, applyUpdate);
            ar1.y(composer, setModifier, materializedTotalModifier);
            String totalText = String.format("%.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(this.$kwhTotal)}, 1));
            mq3 totalStyle = ((c14) composer.k(e14.a)).k;
            // The total uses the fixed totalColor, not a color taken from colors.
            op3.b(totalText, null, totalColor, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 1573248, 0, 131002);
            composer.q(true);
        } else {
            composer.S();
        }
        return p24.a;
    }
}
