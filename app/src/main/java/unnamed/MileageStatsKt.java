/*
 * Material 3 composables that draw mileage statistics, plus one plain numeric helper. tripsSection
 * and yearlyAverage each place a content lambda in a full-width qh0.f container, using colours
 * from a DrawingSpec or from the current ColorScheme. mileageSummary and mileageCardWithInfo lay
 * out a column holding an icon, a bold value and a unit label. Each composable opens a restart
 * group with a fixed key and packs per-parameter change bits into dirty ints. It then either runs
 * its body or skips to the group end, and finally hands a Scope object holding its arguments to
 * the restart scope, so that it can be recomposed on its own.
 */
package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function1;

import com.fentevel.R;
import com.fentevel.data.api.models.Units;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;

/**
 * Composables for the mileage statistics cards.
 */
public abstract class MileageStatsKt {
    /**
     * yearlyAverage uses this as the card background whenever headerColors is null.
     */
    public static final long accentColor = hc4.j(4282557941L); // 0xFF42A5F5
    public static final CornerShape cardShape = new CornerShape(22);

    /**
     * The trailing ints carry the caller's known change bits and the omitted-argument mask. In
     * that mask, bit 0x10 (the fifth parameter) means highlight was not passed and becomes null.
     */
    public static final void tripsSection(String title, List trips, DrawingSpec spec, Units units, String highlight, Composer composer, int changed, int defaults) {
        // Calling getClass on title, trips or spec throws NullPointerException for a null argument
        // before the composer is touched.
        title.getClass();
        trips.getClass();
        spec.getClass();
        composer.startRestartGroup(-856396389);
        // Each parameter owns a 3-bit slot starting at bit 1: title at bits 1-3, trips at 4-6,
        // spec at 7-9, units at 10-12. In each slot the higher value means changed and the lower
        // means unchanged. trips is checked with changedInstance instead of changed.
        int $dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(trips) ? 32 : 16) | (composer.changed(spec) ? 256 : 128) | (composer.changed(units) ? 2048 : 1024);
        int highlightDefault = defaults & 0x10;
        int $dirty2;
        String highlightTrip = highlight;
        if (highlightDefault != 0) {
            // A defaulted highlight gets 0x6000. Because 0x6000 & 0x2493 = 0x2000, the highlight
            // slot counts as unchanged.
            $dirty2 = $dirty | 0x6000;
        } else {
            $dirty2 = $dirty | (composer.changed(highlight) ? 16384 : 8192);
        }
        // The mask 0x2493 picks bit 0 and the unchanged bit of each of the five slots (1, 4, 7,
        // 10, 13). The body is skipped only when the result equals 0x2492 (9362), meaning every
        // slot reports unchanged and the force bit 0 is clear.
        if (composer.shouldExecute(($dirty2 & 0x2493) != 9362, $dirty2 & 1)) {
            if (highlightDefault != 0) {
                // The null default is applied only on the running path. The skip path keeps
                // whatever value was passed in.
                highlightTrip = null;
            }
            // The content lambda captures trips, units, spec, the resolved highlight and title
            // under a fixed key. Its container colours come from spec.primaryColor through c80.n.
            qh0.f(
                    gb3.c(x22.a, 1.0F),
                    null,
                    c80.n(spec.primaryColor, composer, 0),
                    null,
                    vw1.E(-1716221555, new WhereWasIContent(trips, units, spec, highlightTrip, title, 6), composer),
                    composer,
                196614,
                26
            );
        } else {
            // Skipping leaves the previously emitted content in place.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope object stores the original changed and defaults values, so a later restart
            // repeats the same default resolution.
            endRestartGroup.updateScope(new TripsSectionScope(title, trips, spec, units, highlightTrip, changed, defaults));
        }
    }

    /**
     * Bits 2, 4 and 8 of defaults mark valueSymbol, iconRef and unitSymbol as omitted, and each
     * omitted one becomes null. padding and value have no default, and value must be non-null.
     */
    public static final void labeledStat(Modifier padding, String valueSymbol, ImageVector iconRef, String unitSymbol, String value, Composer composer, int changed, int defaults) {
        value.getClass();
        composer.startRestartGroup(666416386);
        int $dirty = (composer.changed(padding) ? 4 : 2) | changed;
        if ((defaults & 2) != 0) {
            $dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            $dirty |= composer.changed(valueSymbol) ? 32 : 16;
        }
        int $dirty2;
        if ((defaults & 4) != 0) {
            $dirty2 = $dirty | 0x180;
        } else {
            // iconRef is compared whenever it was passed, whatever bits changed carries for its
            // slot.
            $dirty2 = $dirty | (composer.changed(iconRef) ? 256 : 128);
        }
        if ((defaults & 8) != 0) {
            $dirty2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            $dirty2 |= composer.changed(unitSymbol) ? 2048 : 1024;
        }
        int $dirty3 = $dirty2 | (composer.changed(value) ? 16384 : 8192);
        // The same skip test as tripsSection: five slots, the body runs unless all of them report
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(($dirty3 & 0x2493) != 9362, $dirty3 & 1)) {
            if ((defaults & 2) != 0) {
                valueSymbol = null;
            }
            if ((defaults & 4) != 0) {
                iconRef = null;
            }
            if ((defaults & 8) != 0) {
                unitSymbol = null;
            }
            // The container colours are derived from the current ColorScheme by o20.p and then
            // passed through c80.n.
            CardColors contentColor = c80.n(o20.p((ColorScheme) composer.consume(o20.a)), composer, 0);

            // $dirty3 & 0xe forwards padding's slot unchanged as the state of qh0.f's first
            // argument.
            qh0.f(
                    padding,
                    jw2.a(20.0F),
                    contentColor,
                    null,
                    vw1.E(1353860432, new LabeledStatContent(valueSymbol, iconRef, unitSymbol, value, 14), composer),
                    composer,
                $dirty3 & 0xe | 0x30000,
                24
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope receives the resolved symbol and icon values, which are null on the
            // running path whenever they were defaulted.
            endRestartGroup.updateScope(new LabeledStatScope(padding, valueSymbol, iconRef, unitSymbol, value, changed, defaults, 3));
        }
    }

    /**
     * All six parameters are required. The icon, the value and the unit are stacked vertically,
     * with the colours applied separately to the icon, the value text and the unit text.
     */
    public static final void mileageSummary(ImageVector icon, String value, String unit, long iconTint, long valueColor, long unitColor, Composer composer, int changed) {
        composer.startRestartGroup(-825233622);
        int $dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(unit) ? 256 : 128) | (composer.changed(iconTint) ? 2048 : 1024) | (composer.changed(valueColor) ? 16384 : 8192) | (composer.changed(unitColor) ? 131072 : 65536);
        // Mask 0x12493 covers bit 0 and the unchanged bits of six slots (1, 4, 7, 10, 13, 16). The
        // body is skipped only when the masked value equals 0x12492.
        if (composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            composer.startDefaults();
            // When recomposition is forced (bit 0 of changed) and defaults are still valid, the
            // defaults group is skipped. Here that group holds nothing.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            rl alignment = e5.s;
            // The column's measure policy combines a20.c and e5.s. The layout node takes a
            // compound key hash and the current CompositionLocal map, so that locals resolve at
            // this position.
            y20 columnMeasurePolicy = w20.a(a20.c, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = x22.a;
            Modifier materialized = uz1.N(composer, modifier);

            u60.c.getClass();
            q70 constructor = t60.b;
            composer.startReusableNode();
            // A new node is created only while the composer is inserting. On later passes the
            // existing node is reused, then its policy, locals, key hash and modifier are set in
            // turn.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, t60.f, columnMeasurePolicy);
            ar1.y(composer, t60.e, currentCompositionLocalMap);
            ar1.n(composer, compositeKeyHash, t60.g);
            ar1.v(composer, t60.h);
            ar1.y(composer, t60.d, materialized);
            // The icon is drawn at 24 units and tinted with iconTint. The icon slot (bits 1-3) and
            // the iconTint slot (bits 10-12) are forwarded from $dirty.
            be1.a($dirty & 0xe | 0x1b0 | $dirty & 0x1c00, 0, iconTint, composer, icon, gb3.k(modifier, 24.0F), null);
            ir1.d(composer, gb3.d(modifier, 4.0F));
            CompositionLocal typography = e14.a;
            TextStyle textStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            FontWeight bold = g51.j;
            // Shifting right by 6 moves valueColor's slot (bits 13-15) down to bits 7-9, and
            // unit's slot (bits 7-9) down to bits 1-3.
            int shifted = $dirty >> 6;
            // The value text uses the titleMedium style with bold weight. ($dirty >> 3) & 0xe
            // moves the value slot from bits 4-6 to bits 1-3, matching op3.b's first argument.
            op3.b(value, null, valueColor, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, $dirty >> 3 & 0xe | 0x180000 | shifted & 0x380, 0, 131002);
            // The unit text uses labelSmall. ($dirty >> 9) & 0x380 moves unitColor's slot from
            // bits 16-18 to bits 7-9.
            op3.b(unit, null, unitColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).getLabelSmall(), composer, shifted & 0xe | $dirty >> 9 & 0x380, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MileageSummaryScope(icon, value, unit, iconTint, valueColor, unitColor, changed));
        }
    }

    /**
     * Draws the same column as mileageSummary, except that the unit text sits in a row. When
     * isCalculated is true, that row also shows a 12-unit info icon and receives a modifier built
     * from onInfoClick.
     */
    public static final void mileageCardWithInfo(ImageVector icon, String value, String unit, long iconTint, long valueColor, long unitColor, boolean isCalculated, m61 onInfoClick, Composer composer, int changed) {
        composer.startRestartGroup(-676408506);
        int $dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(unit) ? 256 : 128) | (composer.changed(iconTint) ? 2048 : 1024) | (composer.changed(valueColor) ? 16384 : 8192) | (composer.changed(unitColor) ? 131072 : 65536) | (composer.changed(isCalculated) ? 1048576 : 524288);
        // Mask 0x492493 also covers bit 22, the slot of onInfoClick. No comparison in this method
        // sets that slot, so only the caller's changed value can mark onInfoClick unchanged and
        // let the body skip.
        if (composer.shouldExecute((0x492493 & $dirty) != 4793490, $dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            rl alignment = e5.s;
            y20 columnMeasurePolicy = w20.a(a20.c, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = x22.a;
            Modifier materialized = uz1.N(composer, modifier);

            u60.c.getClass();
            q70 constructor = t60.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node setters are kept in locals, because the inner row reuses them after the
            // column.
            kotlin.jvm.functions.Function2 setMeasurePolicy = t60.f;
            ar1.y(composer, setMeasurePolicy, columnMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = t60.e;
            ar1.y(composer, setCompositionLocalMap, currentCompositionLocalMap);
            Integer compositeKeyHashValue = compositeKeyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = t60.g;
            ar1.n(composer, compositeKeyHashValue, setCompositeKeyHash);
            Function1 updateNode = t60.h;
            ar1.v(composer, updateNode);
            kotlin.jvm.functions.Function2 setModifier = t60.d;
            ar1.y(composer, setModifier, materialized);
            be1.a($dirty & 0xe | 0x1b0 | $dirty & 0x1c00, 0, iconTint, composer, icon, gb3.k(modifier, 24.0F), null);
            ir1.d(composer, gb3.d(modifier, 4.0F));
            CompositionLocal typography = e14.a;
            TextStyle textStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            FontWeight bold = g51.j;
            int shifted = $dirty >> 6;
            op3.b(value, null, valueColor, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, $dirty >> 3 & 0xe | 0x180000 | shifted & 0x380, 0, 131002);
            Alignment.Vertical rowAlignment = e5.p;
            // The unit row is only clickable when the value is a calculated one
            Modifier rowModifier;
            if (isCalculated) {
                composer.startReplaceGroup(-414163241);
                // Whether onInfoClick is a different instance decides whether the remembered
                // ClickAction must be rebuilt.
                boolean clickChanged = composer.changedInstance(onInfoClick);
                Object clickAction = composer.rememberedValue();
                // A new ClickAction is built when onInfoClick changed or the value read back equals
                // x60.a. Otherwise the object read back is reused.
                if (clickChanged || clickAction == x60.a) {
                    clickAction = new ClickAction(5, onInfoClick);
                    composer.updateRememberedValue(clickAction);
                }
                // o71.L receives the base modifier with the remembered action.
                rowModifier = o71.L(modifier, false, null, (m61) clickAction, 15);
                composer.endReplaceGroup();
            } else {
                // An empty replace group with a different key keeps the slot layout distinct
                // between the two branches. The same holds for the info-icon branch below.
                composer.startReplaceGroup(-414162204);
                composer.endReplaceGroup();
                rowModifier = modifier;
            }
            // The row is measured with a20.a and the vertical alignment e5.p. It gets its own
            // compound key hash and materialised modifier.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = tw2.a(a20.a, rowAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = uz1.N(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, rowMeasurePolicy);
            ar1.y(composer, setCompositionLocalMap, rowCompositionLocalMap);
            // re2.s takes the row's hash together with the same key-hash setter and update
            // function that the column passed to ar1.n and ar1.v.
            re2.s(rowHash, composer, setCompositeKeyHash, composer, updateNode);
            ar1.y(composer, setModifier, rowMaterialized);
            op3.b(unit, null, unitColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).getLabelSmall(), composer, shifted & 0xe | $dirty >> 9 & 0x380, 0, 131066);
            if (isCalculated) {
                composer.startReplaceGroup(-2132916569);
                ir1.d(composer, gb3.o(modifier, 2.0F));
                ImageVector infoIcon = kc4.w;
                // The info icon is built only once and stored in kc4.w. Every later call, from any
                // card, reuses that stored vector.
                if (infoIcon == null) {
                    oe1 imageVectorBuilder = new oe1("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultTintBlendMode = h44.a;
                    de3 solidColor = new de3(e20.b);
                    aj2 pathBuilder = new aj2();
                    pathBuilder.i(11.0F, 7.0F);
                    pathBuilder.f(2.0F);
                    pathBuilder.p(2.0F);
                    pathBuilder.f(-2.0F);
                    pathBuilder.b();
                    pathBuilder.i(11.0F, 11.0F);
                    pathBuilder.f(2.0F);
                    pathBuilder.p(6.0F);
                    pathBuilder.f(-2.0F);
                    pathBuilder.b();
                    pathBuilder.i(12.0F, 2.0F);
                    pathBuilder.c(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    pathBuilder.l(4.48F, 10.0F, 10.0F, 10.0F);
                    pathBuilder.l(10.0F, -4.48F, 10.0F, -10.0F);
                    pathBuilder.k(17.52F, 2.0F, 12.0F, 2.0F);
                    pathBuilder.b();
                    pathBuilder.i(12.0F, 20.0F);
                    pathBuilder.d(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                    pathBuilder.l(3.59F, -8.0F, 8.0F, -8.0F);
                    pathBuilder.l(8.0F, 3.59F, 8.0F, 8.0F);
                    pathBuilder.l(-3.59F, 8.0F, -8.0F, 8.0F);
                    pathBuilder.b();
                    // The path is added with a solid fill from e20.b and alpha 1.
                    oe1.a(imageVectorBuilder, pathBuilder.a, 0, solidColor, 1.0F, 2, 1.0F);
                    infoIcon = imageVectorBuilder.b();
                    kc4.w = infoIcon;
                }
                String infoDescription = sq1.x(R.string.info_about_calculation, composer);
                // The icon is tinted with unitColor. shifted & 0x1c00 moves unitColor's slot from
                // bits 16-18 to bits 10-12. Its content description comes from a string resource.
                be1.a(shifted & 0x1c00 | 0x180, 0, unitColor, composer, infoIcon, gb3.k(modifier, 12.0F), infoDescription);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2132583102);
                composer.endReplaceGroup();
            }
            // The first endNode closes the row and the second closes the column, in reverse order
            // of opening.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MileageCardWithInfoScope(icon, value, unit, iconTint, valueColor, unitColor, isCalculated, onInfoClick, changed));
        }
    }

    /**
     * Bit 0x400 of defaults (the eleventh parameter) marks firstEntryDate as omitted, which makes
     * it null. A null headerColors makes each colour fall back to the current ColorScheme.
     */
    public static final void yearlyAverage(double totalKm, double totalDriveKm, String totalKmFormatted, int totalDriveMinutes, double averageConsumption, Double averageRekuperation, double totalCost, String currencySymbol, Units units, DrawingSpec headerColors, LocalDate firstEntryDate, Composer composer, int changed, int defaults) {
        totalKmFormatted.getClass();
        composer.startRestartGroup(794593678);
        // Ten parameters fill $dirty's 3-bit slots up to bit 30, so the eleventh, firstEntryDate,
        // needs its own word, $dirty1.
        int $dirty = changed | (composer.changed(totalKm) ? 4 : 2) | (composer.changed(totalDriveKm) ? 32 : 16) | (composer.changed(totalKmFormatted) ? 256 : 128) | (composer.changed(totalDriveMinutes) ? 2048 : 1024)
                | (composer.changed(averageConsumption) ? 16384 : 8192) | (composer.changed(averageRekuperation) ? 131072 : 65536) | (composer.changed(totalCost) ? 1048576 : 524288)
                | (composer.changed(currencySymbol) ? 8388608 : 4194304) | (composer.changed(units) ? 67108864 : 33554432)
                | (composer.changed(headerColors) ? 536870912 : 268435456);
        int dateDefault = defaults & 0x400;
        int $dirty1;
        if (dateDefault != 0) {
            // For an omitted date the value is 6. Since 6 & 3 = 2, the date counts as unchanged in
            // the skip test.
            $dirty1 = 6;
        } else {
            $dirty1 = composer.changedInstance(firstEntryDate) ? 4 : 2;
        }
        // The body runs if any of the ten slots in $dirty is not unchanged (0x12492493 masked
        // against 0x12492492), or if the date slot in $dirty1 reports change.
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 3) != 2, $dirty & 1)) {
            LocalDate firstDateForDisplay = dateDefault != 0 ? null : firstEntryDate;
            // The header background, header text and accent colours all follow one pattern: the
            // DrawingSpec value when headerColors is present, otherwise o20.r, o20.q or o20.s of
            // the ColorScheme.
            e20 itemHeaderBackgroundColor = headerColors != null ? new e20(headerColors.primaryColor) : null;
            long headerBackgroundColor;
            if (itemHeaderBackgroundColor == null) {
                composer.startReplaceGroup(-899641124);
                headerBackgroundColor = o20.r((ColorScheme) composer.consume(o20.a));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-899642550);
                composer.endReplaceGroup();
                headerBackgroundColor = itemHeaderBackgroundColor.a;
            }
            // The static field is named explicitly because the local accentColor declared below
            // shadows it.
            long cardBackgroundColor = headerColors != null ? headerColors.backgroundColor : MileageStatsKt.accentColor;
            e20 itemHeaderTextColor = headerColors != null ? new e20(headerColors.contentColor) : null;
            long headerTextColor;
            if (itemHeaderTextColor == null) {
                composer.startReplaceGroup(-899636873);
                headerTextColor = o20.q((ColorScheme) composer.consume(o20.a));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-899638361);
                composer.endReplaceGroup();
                headerTextColor = itemHeaderTextColor.a;
            }
            e20 itemAccentColor = headerColors != null ? new e20(headerColors.accentColor) : null;
            long accentColor;
            if (itemAccentColor == null) {
                composer.startReplaceGroup(-899634114);
                accentColor = o20.s((ColorScheme) composer.consume(o20.a));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-899635819);
                composer.endReplaceGroup();
                accentColor = itemAccentColor.a;
            }
            // The dialog flag is a remembered state, created with false only on the first
            // composition at this slot and read back on every later pass.
            Object falseFlag = composer.rememberedValue();
            Object empty = x60.a;
            if (falseFlag == empty) {
                falseFlag = uu1.F(Boolean.FALSE);
                composer.updateRememberedValue(falseFlag);
            }
            i62 showDisclaimerDialog = (i62) falseFlag;
            String avgTitle = sq1.x(R.string.mileage_avg_year_title, composer);
            String okText = sq1.x(R.string.ok, composer);
            // The message needs a first date, so with a null or defaulted date no dialog is shown,
            // even if the flag is true.
            if ((Boolean) showDisclaimerDialog.getValue() && firstDateForDisplay != null) {
                composer.startReplaceGroup(-2118480578);
                Object[] objArr = new Object[2];
                Locale locale = Locale.getDefault();
                locale.getClass();
                objArr[0] = kc4.x(firstDateForDisplay, locale);
                // The second format argument is the whole-day count from the first date to today,
                // narrowed to int. A first date 100 days ago gives 100.
                objArr[1] = (int) ChronoUnit.DAYS.between(firstDateForDisplay, LocalDate.now());
                String avgMessage = sq1.y(R.string.mileage_avg_year_message, objArr, composer);
                // The toggle lambda is remembered once and keeps the same state object across
                // recompositions.
                Object toggleDisclaimerDialog = composer.rememberedValue();
                if (toggleDisclaimerDialog == empty) {
                    toggleDisclaimerDialog = new ToggleLambda(showDisclaimerDialog, 5);
                    composer.updateRememberedValue(toggleDisclaimerDialog);
                }
                c8.a(
                        (m61) toggleDisclaimerDialog, vw1.E(1708228513, new DialogButtonContent(18, showDisclaimerDialog, okText), composer), null, null, null, vw1.E(-36592611, new TextContent(avgTitle, 11), composer), vw1.E(1674685756, new TextContent(avgMessage, 12), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2117844396);
                composer.endReplaceGroup();
            }
            // The content receives the same state object as the dialog, so both work on one flag.
            // It also receives the resolved colours and every statistic.
            qh0.f(
                    gb3.c(x22.a, 1.0F),
                null,
                    c80.n(headerBackgroundColor, composer, 0),
                    null,
                    vw1.E(-1994776576, new MileageSummaryCard(totalKm, units, cardBackgroundColor, headerTextColor, accentColor, totalDriveKm, totalKmFormatted, firstDateForDisplay, totalDriveMinutes, (MutableState) showDisclaimerDialog, totalCost, averageRekuperation, currencySymbol, averageConsumption), composer),
                    composer,
                196614,
                26
            );
            // Writing back the resolved date means the restart scope replays null whenever the
            // date was defaulted.
            firstEntryDate = firstDateForDisplay;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new YearlyAverageScope(totalKm, totalDriveKm, totalKmFormatted, totalDriveMinutes, averageConsumption, averageRekuperation, totalCost, currencySymbol, units, headerColors, firstEntryDate, changed, defaults));
        }
    }

    /**
     * Returns cost per 1000 km. For example, totalCost 150 and totalKm 3000 give 150 × 1000 / 3000
     * = 50. Zero, negative or NaN distance returns 0 instead of dividing.
     */
    public static final double perThousand(double totalCost, double totalKm) {
        if (totalKm > 0.0d) {
            return (totalCost * 1000.0d) / totalKm;
        }
        return 0.0d;
    }
}
