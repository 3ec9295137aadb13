/*
 * Describes a linear gradient as a colour list, optional stop positions, and start and end
 * offsets. Each offset packs two floats into a long: x in the high 32 bits, y in the low 32 bits.
 * createShader turns this description into an android LinearGradient with CLAMP tiling for a size
 * packed the same way. equals and hashCode cover all four fields. toString prints only the offsets
 * whose components are both finite.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradientShader extends ShaderSpec {

    @NonNull
    public final List<ColorItem> colors;
    @Nullable
    public final List<Float> stops;
    /**
     * A component equal to positive infinity stands for the matching component of the size passed
     * to createShader.
     */
    public final long start;
    public final long end;

    public LinearGradientShader(@NonNull List<ColorItem> colors, @Nullable ArrayList stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.ShaderSpec
    @NonNull
    public final Shader createShader(long size) {
        // An infinite coordinate is replaced by the matching component of the size
        long start = this.start;
        int startXBits = (int) (start >> 32);
        // The substitution copies raw bits, so an infinite start x with a size whose high half
        // holds 400f gives startX 400f; the low half of size serves y in the same way.
        float startX = Float.intBitsToFloat(Float.intBitsToFloat(startXBits) == Float.POSITIVE_INFINITY
                ? (int) (size >> 32) : startXBits);
        int startYBits = (int) (start & 4294967295L);
        float startY = Float.intBitsToFloat(Float.intBitsToFloat(startYBits) == Float.POSITIVE_INFINITY
                ? (int) (size & 4294967295L) : startYBits);
        long end = this.end;
        int endXBits = (int) (end >> 32);
        float endX = Float.intBitsToFloat(Float.intBitsToFloat(endXBits) == Float.POSITIVE_INFINITY
                ? (int) (size >> 32) : endXBits);
        int endYBits = (int) (end & 4294967295L);
        float endY = Float.intBitsToFloat(Float.intBitsToFloat(endYBits) == Float.POSITIVE_INFINITY
                ? (int) (size & 4294967295L) : endYBits);
        List<ColorItem> colors = this.colors;
        List<Float> stops = this.stops;
        // GradientChecks checks the colours against the stops before the arrays are built.
        GradientChecks.checkColorStops(colors, stops);
        int count = colors.size();
        int[] argbColors = new int[count];
        for (int i = 0; i < count; i++) {
            argbColors[i] = ColorMath.toArgb(colors.get(i).value);
        }
        // Null stops stay null, which LinearGradient takes as evenly spaced colours.
        float[] stopArray = stops != null ? kotlin.collections.CollectionsKt.toFloatArray(stops) : null;
        return new LinearGradient(startX, startY, endX, endY, argbColors, stopArray, Shader.TileMode.CLAMP);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearGradientShader)) {
            return false;
        }
        LinearGradientShader linearGradientShader = (LinearGradientShader) obj;
        return this.colors.equals(linearGradientShader.colors) && EqualityUtils.areEqual(this.stops, linearGradientShader.stops) && ColorMath.sameValue(this.start, linearGradientShader.start) && ColorMath.sameValue(this.end, linearGradientShader.end);
    }

    @Override
    public final int hashCode() {
        // Colours, stops (0 when null), start and end are folded with the multiplier 31;
        // Integer.hashCode(0) adds 0.
        return Integer.hashCode(0) + CommonHelpers.hashLong(CommonHelpers.hashLong(((this.colors.hashCode() * 31) + (this.stops != null ? this.stops.hashCode() : 0)) * 31, this.start, 31), this.end, 31);
    }

    @Override
    @NonNull
    public final String toString() {
        String describe;
        String describe2;
        // Only offsets with two finite components are printed
        if (((this.start & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L) {
            describe = "start=" + ColorMath.describe(this.start) + ", ";
        } else {
            describe = "";
        }
        if (((this.end & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L) {
            describe2 = "end=" + ColorMath.describe(this.end) + ", ";
        } else {
            describe2 = "";
        }
        // Output has the form LinearGradient(colors=..., stops=..., start=..., end=...,
        // tileMode=Clamp), with the offset parts left out as decided above.
        StringBuilder sb = new StringBuilder("LinearGradient(colors=");
        sb.append(this.colors);
        sb.append(", stops=");
        sb.append(this.stops);
        sb.append(", ");
        sb.append(describe);
        sb.append(describe2);
        sb.append("tileMode=Clamp)");
        return sb.toString();
    }
}
