/*
 * Stretches or shrinks a line's ascent and descent so their span equals lineHeight rounded up,
 * keeping descent's share of the height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Scales the font metrics so that the line height equals the given value.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence sequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent;
        int i6 = fontMetricsInt.ascent;
        int i7 = i5 - i6;
        // A zero or negative height would divide by zero below, so such metrics are left
        // untouched.
        if (i7 <= 0) {
            return;
        }
        int iCeil = (int) ((float) Math.ceil(this.lineHeight));
        // Example: lineHeight 20.4, ascent -8, descent 4 gives height 12, target 21, ratio 1.75,
        // descent 7, ascent -14.
        float f = (iCeil * 1.0f) / i7;
        int iCeil2 = (int) Math.ceil((double) i5 * f);
        fontMetricsInt.descent = iCeil2;
        fontMetricsInt.ascent = iCeil2 - iCeil;
    }
}
