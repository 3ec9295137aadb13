/*
 * Composes one card inside a column. A full-width row is drawn in backgroundColor and holds a thin
 * gradient accent bar and a padded row. The padded row holds a weighted column and a trailing
 * column. The weighted column has a subtitle line with an optional icon, the title, and the chart
 * laid out by ChipFlow; the trailing column has the detail and footnote texts. Each layout node is
 * emitted by hand in one pattern: capture key hash and locals, startNode, create or reuse, then
 * set measure policy, locals, key and modifier. Every setter therefore applies to the node most
 * recently started, and each start needs a matching end. The whole body is skipped when the
 * changed flags report nothing new.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;

public final class ForecastCardContent implements ComposableFunction {
    public final long backgroundColor;
    public final String title;
    /**
     * Rendered as the content of the ChipFlow layout below the title.
     */
    public final ComposableLambda chart;
    public final String subtitle;
    /**
     * Optional; when null, an empty replace group is emitted in place of the spacer and icon.
     */
    public final ComposableFunction icon;
    public final String detail;
    public final String footnote;

    public ForecastCardContent(long backgroundColor, String title, ComposableLambda chart, String subtitle,
                               ComposableFunction icon, String detail, String footnote) {
        this.backgroundColor = backgroundColor;
        this.title = title;
        this.chart = chart;
        this.subtitle = subtitle;
        this.icon = icon;
        this.detail = detail;
        this.footnote = footnote;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnScope receiver = (ColumnScope) p0;
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // Throws a NullPointerException at once if the column scope is null.
        receiver.getClass();
        // Skips only when bit 16 of $changed is set and bit 0 is clear, that is when $changed & 17
        // equals 16.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        } else {
            Modifier modifier = Modifier3.INSTANCE;
            Modifier fillModifier = DrawModifiers.decorate(SizeModifiers.fillMaxWidth(modifier, 1.0F));
            long resolvedBackground = this.backgroundColor;

            // The draw lambda is remembered and rebuilt only when the background color changes or
            // nothing is stored yet, so the draw modifier keeps the same instance across
            // recompositions with the same color.
            boolean changed = $composer.changed(resolvedBackground);
            Object currentValue = $composer.rememberedValue();
            if (changed || currentValue == Markers.EMPTY) {
                currentValue = new DrawLambda(3, resolvedBackground);
                $composer.updateRememberedValue(currentValue);
            }
            Modifier fillModifierWithBg = DrawHooks.onDraw(fillModifier, (ComposeFunction1) currentValue);

            Arrangement.Horizontal alignment = ArrayUtils.startArrangement;
            Alignment.Vertical arrangement = TransitionConstants.top;
            // Outer row: start arrangement and top alignment; its policy, the compound key hash
            // and the current locals are all captured before the node is started.
            MeasurePolicy rowMeasurePolicy = RowLayouts.measurePolicy(alignment, arrangement, $composer, 0);
            int rowHash = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap savedStateRegistry = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierSupport.materialize($composer, fillModifierWithBg);

            UiNode.Companion.getClass();
            NodeConstructor ctor = NodeSetters.constructor;
            $composer.startNode();
            // getInserting is true on first composition, when the node must be created; later
            // passes reuse the existing node and run the setters below on it.
            if ($composer.getInserting()) {
                $composer.createNode(ctor);
            } else {
                $composer.useNode();
            }
            NodeSetter setOrientationLockCallback = NodeSetters.setMeasurePolicy;
            NodeUpdater.set($composer, setOrientationLockCallback, rowMeasurePolicy);
            NodeSetter setOrientationLockConfig = NodeSetters.setLocals;
            NodeUpdater.set($composer, setOrientationLockConfig, savedStateRegistry);
            Integer hashObj = rowHash;
            NodeSetter setOrientationLockConfirm = NodeSetters.setKey;
            // The key hash is written through setKey and the key hook is applied afterwards; the
            // inner nodes do both in one call through StringBuilderUtils.setKeyAndHook.
            NodeUpdater.setKey($composer, hashObj, setOrientationLockConfirm);
            NodeHook setOrientationLockDialogRes = NodeSetters.keyHook;
            NodeUpdater.apply($composer, setOrientationLockDialogRes);
            NodeSetter setOrientationLockDispatcher = NodeSetters.setModifier;
            NodeUpdater.set($composer, setOrientationLockDispatcher, rowModifier);

            // Accent bar 4 wide and full height, filled with a two-stop gradient running from the
            // background color to a copy of it made with 0.4 as the first copy argument.
            Modifier accentBarModifier = SizeModifiers.width(modifier, 4.0F).then(SizeModifiers.fillHeight);
            ColorItem[] gradientColors = new ColorItem[2];
            gradientColors[0] = new ColorItem(resolvedBackground);
            long darkerBg = resolvedBackground;
            gradientColors[1] = new ColorItem(ColorItem.copy(darkerBg, 0.4F, 0.0F, 0.0F, 0.0F, 14));
            Boxes.box(DrawModifiers.background(accentBarModifier,
                    ChargingScheduler.gradient(ArrayUtils.listOf(gradientColors), 0.0F, 0.0F, 14), null, 6), $composer, 0);

            // Padding values 14, 10, 14, 10 wrap the row that holds the text column and the
            // trailing column.
            Modifier ir1Modifier = StyleHelpers.padding(modifier, 14.0F, 10.0F, 14.0F, 10.0F);

            MeasurePolicy rowPolicy2 = RowLayouts.measurePolicy(alignment, arrangement, $composer, 48);
            int rowHash2 = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap snapshotRegistry2 = $composer.getCurrentCompositionLocalMap();
            Modifier fillModifier2 = ModifierSupport.materialize($composer, ir1Modifier);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(ctor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setOrientationLockCallback, rowPolicy2);
            NodeUpdater.set($composer, setOrientationLockConfig, snapshotRegistry2);
            StringBuilderUtils.setKeyAndHook(rowHash2, $composer, setOrientationLockConfirm, $composer, setOrientationLockDialogRes);
            NodeUpdater.set($composer, setOrientationLockDispatcher, fillModifier2);

            // Weighted (1.0) leading column that stacks the subtitle line, the title and the
            // chart.
            Modifier leadingBoxModifier = StyleHelpers.paddingWithDefaults(RowWeights.weight(1.0F), 0.0F, 0.0F, 10.0F, 0.0F, 11);

            MeasurePolicy boxPolicy = ColumnLayouts.measurePolicy(ArrayUtils.topArrangement, TransitionConstants.start, $composer, 0);
            int boxHash = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap boxRegistry = $composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierSupport.materialize($composer, leadingBoxModifier);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(ctor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setOrientationLockCallback, boxPolicy);
            NodeUpdater.set($composer, setOrientationLockConfig, boxRegistry);
            StringBuilderUtils.setKeyAndHook(boxHash, $composer, setOrientationLockConfirm, $composer, setOrientationLockDialogRes);
            NodeUpdater.set($composer, setOrientationLockDispatcher, boxModifier);

            // Inner row with its children centered vertically: the subtitle text, then the
            // optional icon.
            MeasurePolicy innerRowPolicy = RowLayouts.measurePolicy(alignment, TransitionConstants.centerVertically, $composer, 48);
            int innerRowHash = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap innerRowRegistry = $composer.getCurrentCompositionLocalMap();
            Modifier innerRowModifier = ModifierSupport.materialize($composer, modifier);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(ctor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setOrientationLockCallback, innerRowPolicy);
            NodeUpdater.set($composer, setOrientationLockConfig, innerRowRegistry);
            StringBuilderUtils.setKeyAndHook(innerRowHash, $composer, setOrientationLockConfirm, $composer, setOrientationLockDialogRes);
            NodeUpdater.set($composer, setOrientationLockDispatcher, innerRowModifier);

            int sizeSp = 10;
            int lineHeight = 12;
            FontWeightSpec bold = FontWeightSpec.bold;
            long sizePx = TextUnits.sp(sizeSp);
            long lhPx = TextUnits.sp(lineHeight);
            // Subtitle style: 10 sp on 12 sp line height, bold, colored with the card's own
            // background color rather than a theme color.
            TextStyle labelOpacity = ForecastStyles.textStyle(sizePx, lhPx, bold, resolvedBackground, TextUnits.em(1.2));

            ContentBlock.text(subtitle, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, labelOpacity, $composer, 0, 24576, 114686);

            // Separate replace-group keys for the present and absent icon keep the slot table
            // consistent when icon switches between null and non-null.
            ComposableFunction targetIcon = this.icon;
            if (targetIcon != null) {
                $composer.startReplaceGroup(-528337048);

                Modifier enclosingBoxModifier = SizeModifiers.width(modifier, 8.0F);
                // An 8-wide spacer separates the subtitle from the icon.
                Spacers.spacer($composer, enclosingBoxModifier);
                targetIcon.invoke(RowContentScope.INSTANCE, $composer, 6);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-528200586);
                $composer.endReplaceGroup();
            }

            StringBuilderUtils.closeAndSpace($composer, true, modifier, 3.0F, $composer);

            long namePx = TextUnits.sp(15);
            long nameLhPx = TextUnits.sp(17);
            androidx.compose.runtime.CompositionLocal cardRoles = ColorRoles.localColors;
            ColorScheme cardScope = (ColorScheme) $composer.consume(cardRoles);
            // Title style: 15 sp on 17 sp, medium weight, in the content color of the ColorScheme
            // read from ColorRoles.localColors.
            TextStyle nameOpacity = ForecastStyles.textStyle(namePx, nameLhPx, FontWeightSpec.medium, ThemeScope.contentColor(cardScope), TextUnits.em(-0.3));

            ContentBlock.text(title, null, 0L, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameOpacity, $composer, 0, 24960, 110590);
            // A 5-high gap between the title and the chart.
            Spacers.spacer($composer, SizeModifiers.height(modifier, 5.0F));

            // Two spacings, 4 and 3, passed to ChipFlow.layout ahead of the chart content.
            Spacing chartType = new Spacing(4.0F, true, new ObjectPool(1));
            Spacing chartConfig2 = new Spacing(3.0F, true, new ObjectPool(1));
            ChipFlow.layout(null, chartType, chartConfig2,
                    null, 0, 0, this.chart,
                    $composer, 0x1b0);

            // Ends the most recently started node that is still open, so the trailing column below
            // is not nested in it.
            $composer.endNode();

            // Trailing column, full height, with content centered both ways: the large detail
            // value with the footnote beneath it.
            MeasurePolicy ratePolicy = ColumnLayouts.measurePolicy(ArrayUtils.centerArrangement, TransitionConstants.centerHorizontally, $composer, 0x36);
            int rateHash = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap rateRegistry = $composer.getCurrentCompositionLocalMap();
            Modifier rateModifier = ModifierSupport.materialize($composer, SizeModifiers.fillHeight);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(ctor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setOrientationLockCallback, ratePolicy);
            NodeUpdater.set($composer, setOrientationLockConfig, rateRegistry);
            StringBuilderUtils.setKeyAndHook(rateHash, $composer, setOrientationLockConfirm, $composer, setOrientationLockDialogRes);
            NodeUpdater.set($composer, setOrientationLockDispatcher, rateModifier);

            long ratePx = TextUnits.sp(26);
            long rateLhPx = TextUnits.sp(26);
            ColorScheme detailScope = (ColorScheme) $composer.consume(cardRoles);
            // Detail style: 26 sp bold in the theme content color.
            TextStyle rateOpacity = ForecastStyles.textStyle(rateLhPx, ratePx, bold, ThemeScope.contentColor(detailScope), TextUnits.em(-0.8));
            ContentBlock.text(detail, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, rateOpacity, $composer, 0, 24576, 114686);

            // Footnote style: 10 sp on 11 sp, normal weight, in the card's background color like
            // the subtitle.
            TextStyle unitOpacity = ForecastStyles.textStyle(TextUnits.sp(10), TextUnits.sp(11), FontWeightSpec.normal, resolvedBackground, TextUnits.em(1.2));
            ContentBlock.text(footnote, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, unitOpacity, $composer, 0, 24576, 114686);

            // Ends the layout nodes still open before returning; a node left open would nest later
            // siblings inside this card.
            CommonHelpers.endNodes($composer, true, true, true);
            return UnitValue.INSTANCE;

        }
    }
}
