/*
 * Draws the body of a drive statistics card as a Compose lambda: a bold percentage headline, an
 * optional AC or DC label, then at most one secondary line. invoke receives the scope, composer
 * and change flags, and each optional block sits in a replace group with its own key so the
 * composer can tell the branches apart between recompositions. The secondary line is either the
 * free-form text, when text mode is on and no split label is shown, or a distance and limit
 * summary driven by the card options when text mode is off.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DriveStatsCard implements ComposableFunction {
    public final int percent;
    public final long valueColor;
    public final long headlineSize;
    public final boolean showSplitLabel;
    public final boolean isDc;
    public final boolean compact;
    public final boolean showText;
    public final String text;
    /**
     * Supplies the showDistance and showLimit flags that decide which parts of the summary line
     * appear.
     */
    public final CardOptions options;
    public final Float distanceKm;
    public final boolean useMiles;
    public final Integer limitPercent;

    public DriveStatsCard(int percent, long valueColor, long headlineSize, boolean showSplitLabel, boolean isDc, boolean compact, boolean showText, String text, CardOptions options, Float distanceKm, boolean useMiles, Integer limitPercent) {
        this.percent = percent;
        this.valueColor = valueColor;
        this.headlineSize = headlineSize;
        this.showSplitLabel = showSplitLabel;
        this.isDc = isDc;
        this.compact = compact;
        this.showText = showText;
        this.text = text;
        this.options = options;
        this.distanceKm = distanceKm;
        this.useMiles = useMiles;
        this.limitPercent = limitPercent;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        CardOptions cardOptions = this.options;
        boolean showDistance = cardOptions.showDistance;
        Object animatedVisibility = scope;
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        String percentText = this.percent + "%";
        long valueColor = this.valueColor;
        // The headline uses weight 700, and its size comes straight from headlineSize instead of
        // following the compact flag.
        TextStyleSpec HeadlineFontFamily = new TextStyleSpec(new TextColor(valueColor), new FontSize(this.headlineSize), new FontWeightSpec(700), 120);
        TextComposables.text(percentText, null, HeadlineFontFamily, 0, composer, 0, 10);
        boolean showSplitLabel = this.showSplitLabel;
        boolean compact = this.compact;
        if (showSplitLabel) {
            composer.startReplaceGroup(-1998534063);
            String text = this.isDc ? "  DC" : "  AC";
            long labelTint = ColorUtils.copy(ColorUtils.BASE, 0.8f, 0.0f, 0.0f, 0.0f, 14);
            // Compact cards shrink the label from 12sp to 10sp.
            long labelSize = compact ? TextUnits.sp(10) : TextUnits.sp(12);
            TextStyleSpec HeadlineFontFamily2 = new TextStyleSpec(new TextColor(labelTint), new FontSize(labelSize), new FontWeightSpec(700), 120);
            TextComposables.text(text, null, HeadlineFontFamily2, 0, composer, 0, 10);
            composer.endReplaceGroup();
        } else {
            // An empty group under a different key keeps the group structure distinct when no
            // label is drawn.
            composer.startReplaceGroup(-1997960346);
            composer.endReplaceGroup();
        }
        EmptyModifier spacerMod = EmptyModifier.INSTANCE;
        boolean showText = this.showText;
        // Detail text needs text mode on and no split label; null or blank text skips it and falls
        // through to the empty group at the end.
        if (showText && !showSplitLabel) {
            String detailText = this.text;
            if (!(detailText == null || StringUtils.isBlank(detailText))) {
                composer.startReplaceGroup(-1997838051);
                Spacers.spacer(new SpacingModifier(spacerMod), composer, 0);
                long detailSize = TextUnits.sp(10);
                TextStyleSpec MonoFontFamily = new TextStyleSpec(new TextColor(ColorUtils.copy(ColorUtils.BASE, 0.7f, 0.0f, 0.0f, 0.0f, 14)), new FontSize(detailSize), null, 124);
                TextComposables.text(detailText, null, MonoFontFamily, 1, composer, 3072, 2);
                composer.endReplaceGroup();
                // Returning here keeps the distance and limit branch from also drawing.
                return Unit.INSTANCE;
            }
        }
        // When text mode is on but the detail text was not usable, no secondary line is drawn at
        // all.
        if (!showText) {
            boolean showLimit = cardOptions.showLimit;
            if (showDistance || showLimit) {
                // This outer group stays open while one inner group is chosen below, and each exit
                // path closes the inner group and then this one.
                composer.startReplaceGroup(-1997127562);
                Spacers.spacer(new SpacingModifier(spacerMod), composer, 0);
                ListBuilder builder = new ListBuilder();
                if (showDistance && this.distanceKm != null) {
                    // Miles come from dividing kilometers by 1.609344, so 16.09344 km is passed to
                    // formatNumber as 10.0 and followed by " mi".
                    builder.add(CoroutineUtilsKt.formatNumber(this.useMiles ? this.distanceKm.floatValue() / 1.609344f : this.distanceKm.floatValue()) + " " + (this.useMiles ? "mi" : "km"));
                }
                if (showLimit && this.limitPercent != null) {
                    builder.add("Limit: " + this.limitPercent + "%");
                }
                // Parts are joined with two spaces, e.g. "10 mi  Limit: 80%"; the result is empty
                // when neither part was added, such as showDistance on but distanceKm null.
                String displayText = ListBuilder.joinToString(builder.build(), "  ", null, null, null, 62);
                if (!(displayText.length() > 0)) {
                    composer.startReplaceGroup(-1995858298);
                    composer.endReplaceGroup();
                    // The second end call closes the outer distance and limit group as well.
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1996363784);
                long displayTint = ColorUtils.copy(ColorUtils.BASE, 0.85f, 0.0f, 0.0f, 0.0f, 14);
                long displaySize = compact ? TextUnits.sp(10) : TextUnits.sp(12);
                TextStyleSpec HeadlineFontFamily3 = new TextStyleSpec(new TextColor(displayTint), new FontSize(displaySize), null, 124);
                TextComposables.text(displayText, null, HeadlineFontFamily3, 0, composer, 0, 10);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
        }
        // Fallback empty group for every case where no secondary line was drawn.
        composer.startReplaceGroup(-1995820602);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
