/*
 * Draws two charge-related Compose elements and formats their title text. ChargeInfoRow and
 * ChargeSummaryBadge each fill a change slot per parameter and let the composer skip the body when
 * the slots report no change. Otherwise they emit their UI. Both then hand the composer a restart
 * object that holds their arguments. ChargeSummaryBadge resolves defaulted arguments between
 * startDefaults and endDefaults and styles its text through createTextStyle, which shares
 * DefaultStyle and DefaultHelper.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.font.FontWeight;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class ChargeComposables {
    public static final TextStyleConfig DefaultStyle = new TextStyleConfig(FontFamilyHolder.DEFAULT, 17, 0);
    public static final TextHelper DefaultHelper = new TextHelper();

    public static final void ChargeInfoRow(long color, String title, String subtitle, String detail, String note,
            ComposeAction onClick, LayoutSpec modifier, ComposableFunction secondContent, DensityValue chart,
            Composer composer, int changed, int defaults) {
        // The restart group opened here must be closed by endRestartGroup below on both the
        // execute and the skip path.
        composer.startRestartGroup(973961208);
        // Change bits for each parameter, as the composer expects them
        int dirty;
        // Each parameter owns a three-bit slot, shifted by 3 per parameter; a slot the caller left
        // at zero is filled by asking the composer, higher bit for changed and lower bit for
        // unchanged, e.g. title gives 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(detail) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(note) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // The modifier slot (bits 19–20) asks the composer unless the caller already set it.
        int flags = dirty;
        if ((changed & 0x180000) == 0) {
            flags |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // Bit 0x80 of defaults marks secondContent as not supplied by the caller.
        int secondContentDefault = defaults & 0x80;
        ComposableFunction content;
        if (secondContentDefault != 0) {
            // When secondContent is defaulted, its slot (bits 22–23) is filled with both bits
            // without asking the composer.
            flags |= 0xc00000;
            content = secondContent;
        } else if ((0xc00000 & changed) == 0) {
            content = secondContent;
            flags |= composer.changedInstance(secondContent) ? 8388608 : 4194304;
        } else {
            content = secondContent;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= composer.changedInstance(chart) ? 67108864 : 33554432;
        }
        LayoutSpec usedModifier;
        // The mask keeps bit 0 and the lower bit of all nine slots; 38347922 is 0x2492492, so the
        // first argument is false only when every slot has its lower bit set and bit 0 is clear,
        // which the both-bits default slot also satisfies.
        if (composer.shouldExecute((0x2492493 & flags) != 38347922, flags & 1)) {
            // A defaulted secondContent becomes null for the body and, through content, for the
            // restart object too.
            if (secondContentDefault != 0) {
                content = null;
            }
            LayoutSpec base = modifier;
            // The weighted modifier is made clickable with onClick before it becomes the surface's
            // modifier.
            LayoutSpec clickable = AsyncKt.surface(SizeModifiers.withWeight(base, 1.0F), false, null, onClick, 15);
            OutlineStroke outline = AnimationSpecFactory.rememberColorSpec(
                    ColorItem.copy(ThemeScope.outlineColor((ColorScheme) composer.consume(ColorRoles.LocalThemeScope)), 0.5F, 0.0F,
                            0.0F, 0.0F, 14),
                    composer, 0);
            SurfaceComposables.Surface(clickable, DpHelper.dp(12.0F), outline, null,
                    ComposeHelper.composableLambda(-1252620950,
                            new ChargeInfoRowContent(color, subtitle, chart, title, content, detail, note), composer),
                    composer, 196608, 24);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object re-invokes the function with the same arguments and the caller's
            // original changed and defaults bits.
            scope.updateScope(new ChargeInfoRowRestart(color, title, subtitle, detail, note, onClick, usedModifier, content,
                    chart, changed, defaults));
        }
    }

    public static final void ChargeSummaryBadge(String text, LayoutSpec modifier, long background, long textColor,
            FontWeight weight, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1489546175);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        int flags;
        LayoutSpec usedModifier;
        // Bit 2 of defaults marks modifier as defaulted; its slot is then set to both bits, 0x30,
        // without asking the composer.
        if (modifierDefault != 0) {
            flags = dirty | 0x30;
            usedModifier = modifier;
        } else {
            usedModifier = modifier;
            flags = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        int backgroundDefault = defaults & 4;
        int flagsWithBackground;
        if (backgroundDefault != 0) {
            flagsWithBackground = flags | 0x180;
        } else {
            flagsWithBackground = flags | (composer.changed(background) ? 256 : 128);
        }
        int textColorFlag;
        // textColor reports unchanged (1024) whenever it is defaulted.
        if ((defaults & 8) == 0 && composer.changed(textColor)) {
            textColorFlag = 2048;
        } else {
            textColorFlag = 1024;
        }
        int allFlags = flagsWithBackground | textColorFlag;
        int weightDefault = defaults & 0x10;
        FontWeight usedWeight;
        if (weightDefault != 0) {
            allFlags |= 0x6000;
            usedWeight = weight;
        } else if ((changed & 0x6000) == 0) {
            usedWeight = weight;
            allFlags |= composer.changed(weight) ? 16384 : 8192;
        } else {
            usedWeight = weight;
        }
        // Mask 0x2493 keeps bit 0 and the lower bit of the five slots; 9362 is 0x2492, so skipping
        // is possible only when all five look unchanged and bit 0 is clear.
        if (composer.shouldExecute((allFlags & 0x2493) != 9362, allFlags & 1)) {
            composer.startDefaults();
            // With bit 0 of changed set and valid defaults, the passed values are used as they
            // are, since the restart object carries the resolved ones.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                allFlags = (defaults & 8) != 0 ? allFlags & ~0x1c00 : allFlags;
            } else {
                // Otherwise each defaulted argument is replaced: empty modifier, base color copied
                // with 0.05F, the theme's subtitle color copied with 0.78F, and normal weight.
                if (modifierDefault != 0) {
                    usedModifier = EmptyModifier.INSTANCE;
                }
                if (backgroundDefault != 0) {
                    background = ColorItem.copy(ColorItem.baseColor, 0.05F, 0.0F, 0.0F, 0.0F, 14);
                }
                if ((defaults & 8) != 0) {
                    textColor = ColorItem.copy(ThemeScope.subtitleColor((ColorScheme) composer.consume(ColorRoles.LocalThemeScope)),
                            0.78F, 0.0F, 0.0F, 0.0F, 14);
                    // Clearing bits 10–12 drops the textColor slot, since its value now comes from
                    // the theme rather than the caller.
                    allFlags &= ~0x1c00;
                }
                if (weightDefault != 0) {
                    usedWeight = TextWeight.Normal;
                }
            }
            composer.endDefaults();
            // The modifier gets 4 dp padding, then the background on a rounded shape, then 6 by 2
            // padding; the style uses 11 sp font size and 12 sp line height, and allFlags & 0xe
            // forwards only the text slot.
            ContentBlock.render(text,
                    AsyncKt.paddingHorizontalVertical(ItemProviderBase.backgroundColor(
                            ComposeHelper.paddingModifier(usedModifier, DpHelper.dp(4.0F)), background,
                            AsyncKt.RoundedShape), 6.0F, 2.0F),
                    0L, null, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    createTextStyle(TextSizes.sp(11), TextSizes.sp(12), usedWeight, textColor, TextUnits.DEFAULT),
                    composer, allFlags & 0xe, 24576, 114684);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChargeSummaryBadgeRestart(text, usedModifier, background, textColor, usedWeight, changed,
                    defaults));
        }
    }

    // Formats a date-time string as "DAY · date · time" in upper case
    public static final String formatTitleDate(String value, Boolean use24Hour) {
        // A null or blank value gives an empty string, and a value parseDateTime cannot read comes
        // back unchanged.
        if (value != null && !TextChecks.isBlank(value)) {
            LocalDateTime parseDateTime = ItemProviderBase.parseDateTime(value);
            if (parseDateTime == null) {
                return value;
            }
            // Day name, date, time and the upper-casing all use the default locale.
            Locale locale = Locale.getDefault();
            String dayName = parseDateTime.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale);
            LocalDate date = parseDateTime.toLocalDate();
            // use24Hour is passed through to formatTime as is, so it may be null.
            return (dayName + " \u00b7 " + ItemProviderBase.formatMediumDateWithoutYear(date, locale) + " \u00b7 "
                    + ItemProviderBase.formatTime(parseDateTime, locale, use24Hour)).toUpperCase(locale);
        }
        return "";
    }

    /**
     * Color goes first and line height later in textStyle's argument order.
     */
    public static final androidx.compose.ui.text.TextStyle createTextStyle(long fontSize, long lineHeight, FontWeight weight, long color,
            long spacing) {
        return ChargeTextStyles.textStyle(color, fontSize, weight, spacing, 0, lineHeight, DefaultHelper, DefaultStyle,
                15073144);
    }
}
