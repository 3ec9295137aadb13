/*
 * Applies a fixed letter spacing, in the same unit as the text size, by converting it to ems for
 * the current paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scaledSize = textPaint.getTextScaleX() * textSize;
        if (scaledSize == 0.0F) {
            return;
        }
        // Paint letter spacing is in ems, so the value is divided by the effective size: 2.0 at
        // size 16 and scaleX 1 gives 0.125.
        textPaint.setLetterSpacing(this.letterSpacing / scaledSize);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scaledSize = textPaint.getTextScaleX() * textSize;
        if (scaledSize == 0.0F) {
            return;
        }
        // The same conversion is applied while measuring, so measured widths match the drawn text.
        textPaint.setLetterSpacing(this.letterSpacing / scaledSize);
    }
}
