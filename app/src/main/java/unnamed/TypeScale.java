/*
 * Publishes the measurements of each Material 3 text style as static constants, and wraps some of
 * a given Typography's styles as instance fields. When the class is initialised, the library's
 * default Typography is read once into M3. For each of the fifteen styles, size, letter spacing
 * and line height are then taken as packed TextUnit longs through TextStyles, and weight and font
 * family are read straight from the TextStyle. Each Alt constant is assigned from its regular
 * counterpart, so the two hold the same value. The static values come from the defaults and never
 * from a theme; a theme's styles reach callers only through an instance made with the public
 * constructor.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * The type scale Typography.java reads: size, weight, font, tracking and line height of each Material 3 style (the
 * material3 type scale tokens, read from its default Typography; sizes are packed TextUnit values). The Alt
 * (emphasized) styles that Typography.java computes and drops have no tokens in material3 1.3: they repeat the
 * regular ones.
 */
public final class TypeScale {
    /**
     * Declared before every style field because static initialisers run in text order. If it were
     * moved below them, the getters would run on a null M3 and class initialisation would fail.
     */
    private static final androidx.compose.material3.Typography M3 = TextStyles.defaultTypography();

    /**
     * Kept private so that only the numbers read from it are published; the same pattern, one
     * private TextStyle followed by its public constants, repeats for every style below.
     */
    private static final TextStyle DISPLAY_LARGE = M3.getDisplayLarge();
    /**
     * Size, tracking and line height stay as TextUnit's packed long, which holds both the number
     * and its unit, so callers must rebuild a TextUnit rather than read the long as sp. Each Alt
     * value is assigned from a field declared earlier in the same statement, which works because
     * the declarators initialise left to right.
     */
    public static final long displayLargeSize = TextStyles.fontSize(DISPLAY_LARGE), displayLargeTracking = TextStyles.letterSpacing(DISPLAY_LARGE), displayLargeLineHeight = TextStyles.lineHeight(DISPLAY_LARGE),
            displayLargeAltSize = displayLargeSize, displayLargeAltTracking = displayLargeTracking, displayLargeAltLineHeight = displayLargeLineHeight;
    /**
     * The Alt field is given the same FontWeight reference, so both names point at one object.
     */
    public static final FontWeight displayLargeWeight = DISPLAY_LARGE.getFontWeight(), displayLargeAltWeight = displayLargeWeight;
    /**
     * TextStyle's font family is nullable, so this holds whatever the default style sets, null
     * included when the style leaves it unset.
     */
    public static final FontFamily displayLargeFont = DISPLAY_LARGE.getFontFamily(), displayLargeAltFont = displayLargeFont;
    private static final TextStyle DISPLAY_MEDIUM = M3.getDisplayMedium();
    public static final long displayMediumSize = TextStyles.fontSize(DISPLAY_MEDIUM), displayMediumTracking = TextStyles.letterSpacing(DISPLAY_MEDIUM), displayMediumLineHeight = TextStyles.lineHeight(DISPLAY_MEDIUM),
            displayMediumAltSize = displayMediumSize, displayMediumAltTracking = displayMediumTracking, displayMediumAltLineHeight = displayMediumLineHeight;
    public static final FontWeight displayMediumWeight = DISPLAY_MEDIUM.getFontWeight(), displayMediumAltWeight = displayMediumWeight;
    public static final FontFamily displayMediumFont = DISPLAY_MEDIUM.getFontFamily(), displayMediumAltFont = displayMediumFont;
    private static final TextStyle DISPLAY_SMALL = M3.getDisplaySmall();
    public static final long displaySmallSize = TextStyles.fontSize(DISPLAY_SMALL), displaySmallTracking = TextStyles.letterSpacing(DISPLAY_SMALL), displaySmallLineHeight = TextStyles.lineHeight(DISPLAY_SMALL),
            displaySmallAltSize = displaySmallSize, displaySmallAltTracking = displaySmallTracking, displaySmallAltLineHeight = displaySmallLineHeight;
    public static final FontWeight displaySmallWeight = DISPLAY_SMALL.getFontWeight(), displaySmallAltWeight = displaySmallWeight;
    public static final FontFamily displaySmallFont = DISPLAY_SMALL.getFontFamily(), displaySmallAltFont = displaySmallFont;
    /**
     * Headline styles use the same layout as the display ones: one private TextStyle, three packed
     * longs, then weight and font, each with an Alt twin.
     */
    private static final TextStyle HEADLINE_LARGE = M3.getHeadlineLarge();
    public static final long headlineLargeSize = TextStyles.fontSize(HEADLINE_LARGE), headlineLargeTracking = TextStyles.letterSpacing(HEADLINE_LARGE), headlineLargeLineHeight = TextStyles.lineHeight(HEADLINE_LARGE),
            headlineLargeAltSize = headlineLargeSize, headlineLargeAltTracking = headlineLargeTracking, headlineLargeAltLineHeight = headlineLargeLineHeight;
    public static final FontWeight headlineLargeWeight = HEADLINE_LARGE.getFontWeight(), headlineLargeAltWeight = headlineLargeWeight;
    public static final FontFamily headlineLargeFont = HEADLINE_LARGE.getFontFamily(), headlineLargeAltFont = headlineLargeFont;
    private static final TextStyle HEADLINE_MEDIUM = M3.getHeadlineMedium();
    public static final long headlineMediumSize = TextStyles.fontSize(HEADLINE_MEDIUM), headlineMediumTracking = TextStyles.letterSpacing(HEADLINE_MEDIUM), headlineMediumLineHeight = TextStyles.lineHeight(HEADLINE_MEDIUM),
            headlineMediumAltSize = headlineMediumSize, headlineMediumAltTracking = headlineMediumTracking, headlineMediumAltLineHeight = headlineMediumLineHeight;
    public static final FontWeight headlineMediumWeight = HEADLINE_MEDIUM.getFontWeight(), headlineMediumAltWeight = headlineMediumWeight;
    public static final FontFamily headlineMediumFont = HEADLINE_MEDIUM.getFontFamily(), headlineMediumAltFont = headlineMediumFont;
    private static final TextStyle HEADLINE_SMALL = M3.getHeadlineSmall();
    public static final long headlineSmallSize = TextStyles.fontSize(HEADLINE_SMALL), headlineSmallTracking = TextStyles.letterSpacing(HEADLINE_SMALL), headlineSmallLineHeight = TextStyles.lineHeight(HEADLINE_SMALL),
            headlineSmallAltSize = headlineSmallSize, headlineSmallAltTracking = headlineSmallTracking, headlineSmallAltLineHeight = headlineSmallLineHeight;
    public static final FontWeight headlineSmallWeight = HEADLINE_SMALL.getFontWeight(), headlineSmallAltWeight = headlineSmallWeight;
    public static final FontFamily headlineSmallFont = HEADLINE_SMALL.getFontFamily(), headlineSmallAltFont = headlineSmallFont;
    private static final TextStyle TITLE_LARGE = M3.getTitleLarge();
    public static final long titleLargeSize = TextStyles.fontSize(TITLE_LARGE), titleLargeTracking = TextStyles.letterSpacing(TITLE_LARGE), titleLargeLineHeight = TextStyles.lineHeight(TITLE_LARGE),
            titleLargeAltSize = titleLargeSize, titleLargeAltTracking = titleLargeTracking, titleLargeAltLineHeight = titleLargeLineHeight;
    public static final FontWeight titleLargeWeight = TITLE_LARGE.getFontWeight(), titleLargeAltWeight = titleLargeWeight;
    public static final FontFamily titleLargeFont = TITLE_LARGE.getFontFamily(), titleLargeAltFont = titleLargeFont;
    private static final TextStyle TITLE_MEDIUM = M3.getTitleMedium();
    public static final long titleMediumSize = TextStyles.fontSize(TITLE_MEDIUM), titleMediumTracking = TextStyles.letterSpacing(TITLE_MEDIUM), titleMediumLineHeight = TextStyles.lineHeight(TITLE_MEDIUM),
            titleMediumAltSize = titleMediumSize, titleMediumAltTracking = titleMediumTracking, titleMediumAltLineHeight = titleMediumLineHeight;
    public static final FontWeight titleMediumWeight = TITLE_MEDIUM.getFontWeight(), titleMediumAltWeight = titleMediumWeight;
    public static final FontFamily titleMediumFont = TITLE_MEDIUM.getFontFamily(), titleMediumAltFont = titleMediumFont;
    private static final TextStyle TITLE_SMALL = M3.getTitleSmall();
    public static final long titleSmallSize = TextStyles.fontSize(TITLE_SMALL), titleSmallTracking = TextStyles.letterSpacing(TITLE_SMALL), titleSmallLineHeight = TextStyles.lineHeight(TITLE_SMALL),
            titleSmallAltSize = titleSmallSize, titleSmallAltTracking = titleSmallTracking, titleSmallAltLineHeight = titleSmallLineHeight;
    public static final FontWeight titleSmallWeight = TITLE_SMALL.getFontWeight(), titleSmallAltWeight = titleSmallWeight;
    public static final FontFamily titleSmallFont = TITLE_SMALL.getFontFamily(), titleSmallAltFont = titleSmallFont;
    /**
     * Body and label styles are read the same way; nothing loops over the styles, so a change to
     * how one measure is read has to be made in all fifteen groups.
     */
    private static final TextStyle BODY_LARGE = M3.getBodyLarge();
    public static final long bodyLargeSize = TextStyles.fontSize(BODY_LARGE), bodyLargeTracking = TextStyles.letterSpacing(BODY_LARGE), bodyLargeLineHeight = TextStyles.lineHeight(BODY_LARGE),
            bodyLargeAltSize = bodyLargeSize, bodyLargeAltTracking = bodyLargeTracking, bodyLargeAltLineHeight = bodyLargeLineHeight;
    public static final FontWeight bodyLargeWeight = BODY_LARGE.getFontWeight(), bodyLargeAltWeight = bodyLargeWeight;
    public static final FontFamily bodyLargeFont = BODY_LARGE.getFontFamily(), bodyLargeAltFont = bodyLargeFont;
    private static final TextStyle BODY_MEDIUM = M3.getBodyMedium();
    public static final long bodyMediumSize = TextStyles.fontSize(BODY_MEDIUM), bodyMediumTracking = TextStyles.letterSpacing(BODY_MEDIUM), bodyMediumLineHeight = TextStyles.lineHeight(BODY_MEDIUM),
            bodyMediumAltSize = bodyMediumSize, bodyMediumAltTracking = bodyMediumTracking, bodyMediumAltLineHeight = bodyMediumLineHeight;
    public static final FontWeight bodyMediumWeight = BODY_MEDIUM.getFontWeight(), bodyMediumAltWeight = bodyMediumWeight;
    public static final FontFamily bodyMediumFont = BODY_MEDIUM.getFontFamily(), bodyMediumAltFont = bodyMediumFont;
    private static final TextStyle BODY_SMALL = M3.getBodySmall();
    public static final long bodySmallSize = TextStyles.fontSize(BODY_SMALL), bodySmallTracking = TextStyles.letterSpacing(BODY_SMALL), bodySmallLineHeight = TextStyles.lineHeight(BODY_SMALL),
            bodySmallAltSize = bodySmallSize, bodySmallAltTracking = bodySmallTracking, bodySmallAltLineHeight = bodySmallLineHeight;
    public static final FontWeight bodySmallWeight = BODY_SMALL.getFontWeight(), bodySmallAltWeight = bodySmallWeight;
    public static final FontFamily bodySmallFont = BODY_SMALL.getFontFamily(), bodySmallAltFont = bodySmallFont;
    private static final TextStyle LABEL_LARGE = M3.getLabelLarge();
    public static final long labelLargeSize = TextStyles.fontSize(LABEL_LARGE), labelLargeTracking = TextStyles.letterSpacing(LABEL_LARGE), labelLargeLineHeight = TextStyles.lineHeight(LABEL_LARGE),
            labelLargeAltSize = labelLargeSize, labelLargeAltTracking = labelLargeTracking, labelLargeAltLineHeight = labelLargeLineHeight;
    public static final FontWeight labelLargeWeight = LABEL_LARGE.getFontWeight(), labelLargeAltWeight = labelLargeWeight;
    public static final FontFamily labelLargeFont = LABEL_LARGE.getFontFamily(), labelLargeAltFont = labelLargeFont;
    private static final TextStyle LABEL_MEDIUM = M3.getLabelMedium();
    public static final long labelMediumSize = TextStyles.fontSize(LABEL_MEDIUM), labelMediumTracking = TextStyles.letterSpacing(LABEL_MEDIUM), labelMediumLineHeight = TextStyles.lineHeight(LABEL_MEDIUM),
            labelMediumAltSize = labelMediumSize, labelMediumAltTracking = labelMediumTracking, labelMediumAltLineHeight = labelMediumLineHeight;
    public static final FontWeight labelMediumWeight = LABEL_MEDIUM.getFontWeight(), labelMediumAltWeight = labelMediumWeight;
    public static final FontFamily labelMediumFont = LABEL_MEDIUM.getFontFamily(), labelMediumAltFont = labelMediumFont;
    /**
     * Last group; the groups run display, headline, title, body, label, each as large, medium,
     * small.
     */
    private static final TextStyle LABEL_SMALL = M3.getLabelSmall();
    public static final long labelSmallSize = TextStyles.fontSize(LABEL_SMALL), labelSmallTracking = TextStyles.letterSpacing(LABEL_SMALL), labelSmallLineHeight = TextStyles.lineHeight(LABEL_SMALL),
            labelSmallAltSize = labelSmallSize, labelSmallAltTracking = labelSmallTracking, labelSmallAltLineHeight = labelSmallLineHeight;
    public static final FontWeight labelSmallWeight = LABEL_SMALL.getFontWeight(), labelSmallAltWeight = labelSmallWeight;
    public static final FontFamily labelSmallFont = LABEL_SMALL.getFontFamily(), labelSmallAltFont = labelSmallFont;

    /**
     * The static constants need no instance, and this private constructor keeps code outside the
     * class from making a TypeScale whose style fields are all null.
     */
    private TypeScale() {
    }

    // ScreenLambda: the theme's typography as composer.consume(TypographyLocal.LOCAL) gives it
    public TextStyleSpec displaySmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelMedium, labelSmall;

    /**
     * Builds the instance view of a theme's Typography: each field wraps the style of the same
     * name in a TextStyleSpec, so the values follow the passed theme and not the defaults behind
     * the static constants. Only nine styles are wrapped; display large and medium, the headlines
     * and label large have no instance field.
     */
    public TypeScale(androidx.compose.material3.Typography typography) {
        // No null check is made; a null typography fails at this first getter call, before any
        // field is set.
        displaySmall = new TextStyleSpec(typography.getDisplaySmall());
        titleLarge = new TextStyleSpec(typography.getTitleLarge());
        titleMedium = new TextStyleSpec(typography.getTitleMedium());
        titleSmall = new TextStyleSpec(typography.getTitleSmall());
        bodyLarge = new TextStyleSpec(typography.getBodyLarge());
        bodyMedium = new TextStyleSpec(typography.getBodyMedium());
        bodySmall = new TextStyleSpec(typography.getBodySmall());
        labelMedium = new TextStyleSpec(typography.getLabelMedium());
        labelSmall = new TextStyleSpec(typography.getLabelSmall());
    }
}
