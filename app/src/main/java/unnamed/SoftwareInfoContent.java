/*
 * Draws one software version card inside a Compose column scope, using a SoftwareVersionState, a
 * color palette, a refresh handler and formatting inputs held in fields. invoke is the only entry
 * point. It checks the changed bits, then emits a root column that holds a header row and a
 * statistics row, opening each layout node with startReusableNode and closing the nodes with
 * endNode in the reverse order. Most text and icon colors follow the one isCurrent flag read at
 * the start: palette when it is set, the theme otherwise. All nested nodes share one constructor
 * and one set of node setters, and each node gets its policy, locals, key hash and modifier before
 * any child is emitted.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import com.fentevel.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Locale;

/**
 * Composable card for the software version. It has a header row with icon, version and refresh
 * button, an optional install badge, then a row with install date, days and duration. When
 * info.isCurrent is set, colors come from palette; otherwise they come from the theme.
 */
public final class SoftwareInfoContent implements ComposableFunction {
    /**
     * Decides between the two badge branches further down. It has no effect on the header or the
     * statistics row.
     */
    public final boolean showInstallInfo;
    /**
     * Supplies the version text, the isCurrent flag, installedAt, days and duration. It is also
     * captured by the refresh button's icon content.
     */
    public final SoftwareVersionState info;
    /**
     * Supplies the accent and text colors for the current version. Its colors are read only in
     * isCurrent branches, but the palette itself is handed to the icon content lambda on every
     * pass.
     */
    public final DrawingSpec palette;
    /**
     * Captured, together with label, in the remembered refresh click action. A change to either
     * one rebuilds that action.
     */
    public final ActionHandler onRefresh;
    public final String label;
    /**
     * Used only to format installedAt. It is never read when there is no date.
     */
    public final Locale locale;
    /**
     * Shown as is in place of a formatted install date when installedAt gives no date.
     */
    public final String fallbackDate;

    /**
     * Stores every argument as given, with no checks. A null info fails at the start of invoke,
     * because isCurrent is read before the skip test.
     */
    public SoftwareInfoContent(boolean showInstallInfo, SoftwareVersionState info, DrawingSpec palette, ActionHandler onRefresh, String label, Locale locale, String fallbackDate) {
        this.showInstallInfo = showInstallInfo;
        this.info = info;
        this.palette = palette;
        this.onRefresh = onRefresh;
        this.label = label;
        this.locale = locale;
        this.fallbackDate = fallbackDate;
    }

    /**
     * Takes the column scope, the composer and the changed bits as obj, obj2 and obj3. Returns
     * p24.a whether the card is emitted or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SoftwareVersionState info = this.info;
        // Read once into a local, so that every palette-or-theme choice below follows the same
        // value within one pass.
        boolean isCurrent = info.isCurrent;
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Only bits 1 and 16 matter for the skip test below. The first argument of shouldExecute
        // is false only when 16 is set and 1 is clear. For example, 16 gives false, while 0, 1 and
        // 17 give true.
        int intValue = (Integer) obj3;
        // Throws right away when the scope is null. Nothing else below reads the scope.
        scope.getClass();
        // The body runs only when P returns true. Otherwise composer.S() is called and the card is
        // not emitted.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // The plain companion modifier is the base for every child modifier below, and several
            // nodes use it unchanged.
            Modifier modifier = Modifier.Companion;
            // The root column spans the full width with 16 of padding on every side. Every node
            // below is nested inside it.
            LayoutSpec paddedModifier = AsyncKt.paddingAll(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
            // The top arrangement and start alignment are reused by the version column and the
            // installed column, so all three columns stack their children the same way.
            ColumnArrangement topArrangement = Arrangements.TOP;
            HorizontalAlignmentSpec startAlignment = TransitionConstants.START;
            ColumnPolicy rootPolicy = ColumnLayouts.columnPolicy(topArrangement, startAlignment, composer, 0);
            // Long.hashCode folds the 64-bit key hash into an int as the high half XOR the low
            // half. For example, 0x100000001 folds to 0. Each node takes its own hash at the point
            // where it is opened.
            int rootKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec rootModifier = CoroutineUtilsKt.materialize(composer, paddedModifier);
            NodeFactory.COMPANION.getClass();
            // One constructor is taken here and passed to every createNode call in the card.
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // This root node stays open until the final endNodes call. Every other node is opened
            // and closed inside it.
            composer.startReusableNode();
            // On the inserting pass a new node is built from the constructor. On later passes
            // useNode moves on to the node already in place. Every node opened below follows the
            // same pattern.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node setters are kept in locals so that every nested node below can reuse them
            // for the same set, locals, key hash and modifier steps.
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            TripMerger.set(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            TripMerger.set(composer, setLocals, rootLocals);
            // The root passes its hash boxed to setKeyHash and then applies it separately. The
            // nested nodes pass the raw int to updateKeyHash instead.
            Integer boxedKeyHash = rootKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            TripMerger.setKeyHash(composer, boxedKeyHash, setKeyHash);
            EnterExitDirection applyKeyHash = NodeSetters.APPLY_KEY_HASH;
            TripMerger.apply(composer, applyKeyHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            TripMerger.set(composer, setModifier, rootModifier);

            // Header row: icon, version and refresh button
            LayoutSpec headerModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            SpacedHorizontal spaceBetween = Arrangements.SPACE_BETWEEN;
            VerticalAlignmentSpec centerVertically = TransitionConstants.CENTER_VERTICALLY;
            // Space-between with centered children places the title row at the start of the header
            // and any badge at the end.
            RowPolicy headerPolicy = RowLayouts.rowPolicy(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec headerMaterialized = CoroutineUtilsKt.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, headerPolicy);
            TripMerger.set(composer, setLocals, headerLocals);
            // updateKeyHash does the setKeyHash and apply steps that the root node performs as two
            // separate calls.
            LayoutHelpers.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, headerMaterialized);
            // The title row takes a weight of 1 with fill set, so it takes the header width left
            // over. Whatever follows in the header row sits at the end.
            WeightModifier weight = new WeightModifier(1.0F, true);
            StartArrangement startArrangement = Arrangements.START;
            // The same start-arranged, vertically centered row policy is built again for the
            // version row and for the days and duration icon rows.
            RowPolicy titlePolicy = RowLayouts.rowPolicy(startArrangement, centerVertically, composer, 48);
            int titleKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec titleMaterialized = CoroutineUtilsKt.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, titlePolicy);
            TripMerger.set(composer, setLocals, titleLocals);
            LayoutHelpers.updateKeyHash(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, titleMaterialized);
            // The header icon is drawn at 24 square, the same size as the refresh button further
            // along.
            StateRef headerIcon = UpdateIcons.update();
            LayoutSpec headerIconModifier = SizeModifiers.size(modifier, 24.0F);
            DrawingSpec palette = this.palette;
            long headerIconTint;
            // Each color choice gets its own group key per branch. The theme read happens inside
            // the group, while the palette read is not a composable read and can follow the close.
            if (isCurrent) {
                composer.startReplaceGroup(-1295712606);
                composer.endReplaceGroup();
                headerIconTint = palette.accentColor;
            } else {
                composer.startReplaceGroup(-1295711389);
                headerIconTint = ThemeScope.primary((ColorScheme) composer.consume(ColorRoles.localColors));
                composer.endReplaceGroup();
            }
            IconKt.icon(432, 0, headerIconTint, composer, headerIcon, headerIconModifier, null);
            // A fixed width of 12 separates the header icon from the version column.
            SpacerKt.spacer(composer, SizeModifiers.width(modifier, 12.0F));
            ColumnPolicy versionColumnPolicy = ColumnLayouts.columnPolicy(topArrangement, startAlignment, composer, 0);
            int versionColumnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap versionColumnLocals = composer.getCurrentCompositionLocalMap();
            // The version column and the version row take the plain modifier, so they are only as
            // large as their content.
            LayoutSpec versionColumnMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, versionColumnPolicy);
            TripMerger.set(composer, setLocals, versionColumnLocals);
            LayoutHelpers.updateKeyHash(versionColumnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, versionColumnMaterialized);
            RowPolicy versionRowPolicy = RowLayouts.rowPolicy(startArrangement, centerVertically, composer, 48);
            int versionRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap versionRowLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec versionRowMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, versionRowPolicy);
            TripMerger.set(composer, setLocals, versionRowLocals);
            LayoutHelpers.updateKeyHash(versionRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, versionRowMaterialized);
            // The version text is bold, and the refresh button sits in the same row 4 to its
            // right.
            String currentVersion = info.version;
            TextStyle titleStyle = HitTestUtils.typography(composer).titleText;
            FontWeightSpec boldWeight = FontWeightSpec.BOLD;
            long versionColor;
            if (isCurrent) {
                composer.startReplaceGroup(1253064267);
                composer.endReplaceGroup();
                versionColor = palette.primaryTextColor;
            } else {
                composer.startReplaceGroup(1253065579);
                versionColor = HitTestUtils.colors(composer).onSurface;
                composer.endReplaceGroup();
            }
            // The version text passes an explicit bold weight on top of the title typography
            // style. The other texts in the card pass no weight, or a medium one.
            TextField2.text(currentVersion, null, versionColor, null, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            SpacerKt.spacer(composer, SizeModifiers.width(modifier, 4.0F));
            ActionHandler onRefresh = this.onRefresh;
            // The refresh click action is rebuilt only when onRefresh or label changes, or when
            // the slot is empty.
            boolean handlerChanged = composer.changed(onRefresh);
            String labelValue = this.label;
            // The bitwise | instead of || makes both changed calls run on every pass. This way
            // each parameter's slot is checked and updated, even when the first result is already
            // true.
            boolean changed = handlerChanged | composer.changed(labelValue);
            Object rememberedValue = composer.rememberedValue();
            // The remembered slot is compared by identity with the EMPTY marker, which tells a
            // first composition apart from a stored action.
            if (changed || rememberedValue == Markers.EMPTY) {
                // The new action captures the current onRefresh and label. The new instance is
                // written back to the slot at once, so the next pass compares against it.
                rememberedValue = new LinkClickLambda(10, onRefresh, labelValue);
                composer.updateRememberedValue(rememberedValue);
            }
            // The button's icon content is a remembered composable lambda under its own fixed key,
            // and it captures info and palette. That content can therefore follow the same
            // current-version coloring.
            IconButtonKt.iconButton((ComposeAction) rememberedValue, SizeModifiers.size(modifier, 24.0F), false, null, null, ComposableLambdas.rememberLambda(853514052, new SelectLambda(28, info, palette), composer), composer, 1572912, 60);
            // This closes the version row. The current-version label then goes below it, in the
            // version column.
            composer.endNode();
            // The current-version label is shown only for the current version. The else branch
            // emits an empty group so that both paths have the same group structure.
            if (isCurrent) {
                composer.startReplaceGroup(-1321047941);
                String text = ContentModifier.stringResource(R.string.software_current_version, composer);
                TextStyle currentLabelStyle = HitTestUtils.typography(composer).labelText;
                TextField2.text(text, null, palette.accentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, currentLabelStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1320775172);
                composer.endReplaceGroup();
            }
            // This closes the version column and then the title row. The optional badge is placed
            // after them, inside the header row.
            composer.endNode();
            composer.endNode();
            // The install-info badge appears only when showInstallInfo is set.
            if (this.showInstallInfo) {
                composer.startReplaceGroup(1306270623);
                // The badge color comes from the theme's outlineVariant on both versions, whatever
                // the isCurrent value. The badge content is a shared lambda.
                BadgeKt.badge(null, null, ColorUtils.rememberColor(HitTestUtils.colors(composer).outlineVariant, composer, 0), null, ComposableLambdas.INSTALL_INFO_CONTENT, composer, 196608, 27);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1307565090);
                composer.endReplaceGroup();
            }
            LayoutHelpers.endNodeWithSpacer(composer, true, modifier, 12.0F, composer);

            // Statistics row: install date, days and duration
            LayoutSpec statsModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The stats row places three columns with space between them, top-aligned. Installed
            // is start-aligned, days is centered and duration is end-aligned.
            RowPolicy statsPolicy = RowLayouts.rowPolicy(spaceBetween, TransitionConstants.TOP, composer, 6);
            int statsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec statsMaterialized = CoroutineUtilsKt.materialize(composer, statsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, statsPolicy);
            TripMerger.set(composer, setLocals, statsLocals);
            LayoutHelpers.updateKeyHash(statsKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, statsMaterialized);
            // The installed column uses top and start, like the root, so its label and date line
            // up on the left edge of the stats row.
            ColumnPolicy installedPolicy = ColumnLayouts.columnPolicy(topArrangement, startAlignment, composer, 0);
            int installedKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap installedLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec installedMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, installedPolicy);
            TripMerger.set(composer, setLocals, installedLocals);
            LayoutHelpers.updateKeyHash(installedKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, installedMaterialized);
            // Each stats column has a small label on top in labelText style and a value below it
            // in bodyText style with medium weight.
            String installedLabel = ContentModifier.stringResource(R.string.software_installed, composer);
            TextStyle installedLabelStyle = HitTestUtils.typography(composer).labelText;
            // Labels and icons use the secondary color (palette.secondaryTextColor or theme
            // onSurfaceVariant). Values use the primary color (palette.primaryTextColor or theme
            // onSurface).
            long installedLabelColor;
            if (isCurrent) {
                composer.startReplaceGroup(-560340541);
                composer.endReplaceGroup();
                installedLabelColor = palette.secondaryTextColor;
            } else {
                composer.startReplaceGroup(-560339005);
                installedLabelColor = HitTestUtils.colors(composer).onSurfaceVariant;
                composer.endReplaceGroup();
            }
            TextField2.text(installedLabel, null, installedLabelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, installedLabelStyle, composer, 0, 0, 131066);
            LocalDateTime installedAt = info.installedAt;
            LocalDate date;
            String installedText;
            // A null installedAt, or a null date from it, shows fallbackDate instead of a
            // formatted date.
            if (installedAt != null && (date = installedAt.toLocalDate()) != null) {
                Locale locale = this.locale;
                // The locale null check runs only when there is a date to format. With no date, a
                // null locale is never touched.
                locale.getClass();
                // Only this branch formats a date. The else branch shows the fallback string
                // unchanged, with no locale involved.
                installedText = SoftwareFormats.formatDate(date, locale);
            } else {
                installedText = this.fallbackDate;
            }
            TextStyle installedStyle = HitTestUtils.typography(composer).bodyText;
            // The one medium weight set here is shared by the installed, days and duration value
            // texts.
            FontWeightSpec mediumWeight = FontWeightSpec.MEDIUM;
            long installedColor;
            if (isCurrent) {
                composer.startReplaceGroup(-560327620);
                composer.endReplaceGroup();
                installedColor = palette.primaryTextColor;
            } else {
                composer.startReplaceGroup(-560326308);
                installedColor = HitTestUtils.colors(composer).onSurface;
                composer.endReplaceGroup();
            }
            TextField2.text(installedText, null, installedColor, null, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, installedStyle, composer, 1572864, 0, 131002);
            // This closes the installed column before the days column opens beside it.
            composer.endNode();
            ColumnPolicy daysPolicy = ColumnLayouts.columnPolicy(topArrangement, TransitionConstants.CENTER_HORIZONTALLY, composer, 48);
            int daysKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap daysLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec daysMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, daysPolicy);
            TripMerger.set(composer, setLocals, daysLocals);
            LayoutHelpers.updateKeyHash(daysKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, daysMaterialized);
            // The days icon and label sit side by side in this row. The value text goes below the
            // row, in the days column.
            RowPolicy daysRowPolicy = RowLayouts.rowPolicy(startArrangement, centerVertically, composer, 48);
            int daysRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap daysRowLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec daysRowMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, daysRowPolicy);
            TripMerger.set(composer, setLocals, daysRowLocals);
            LayoutHelpers.updateKeyHash(daysRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, daysRowMaterialized);
            StateRef daysIcon = UpdateIcons.days();
            LayoutSpec daysIconModifier = SizeModifiers.size(modifier, 14.0F);
            long daysIconTint;
            if (isCurrent) {
                composer.startReplaceGroup(133935208);
                composer.endReplaceGroup();
                daysIconTint = palette.secondaryTextColor;
            } else {
                composer.startReplaceGroup(133936744);
                daysIconTint = HitTestUtils.colors(composer).onSurfaceVariant;
                composer.endReplaceGroup();
            }
            // The days icon is 14 square, smaller than the 24 header icon. The duration icon uses
            // the same size.
            IconKt.icon(432, 0, daysIconTint, composer, daysIcon, daysIconModifier, null);
            String daysLabel = LayoutHelpers.spacedString(modifier, 4.0F, composer, R.string.software_days, composer);
            TextStyle daysLabelStyle = HitTestUtils.typography(composer).labelText;
            long daysLabelColor;
            if (isCurrent) {
                composer.startReplaceGroup(133947976);
                composer.endReplaceGroup();
                daysLabelColor = palette.secondaryTextColor;
            } else {
                composer.startReplaceGroup(133949512);
                daysLabelColor = HitTestUtils.colors(composer).onSurfaceVariant;
                composer.endReplaceGroup();
            }
            TextField2.text(daysLabel, null, daysLabelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, daysLabelStyle, composer, 0, 0, 131066);
            // This closes the days icon row. The value text is placed below it, in the days
            // column.
            composer.endNode();
            Long days = info.days;
            // A null or negative day count shows "--". For example, 0 shows "0", 12 shows "12" and
            // -1 shows "--".
            String daysText = days != null && days.longValue() >= 0L ? String.valueOf(days.longValue()) : "--";
            // The days value is styled like the installed value. Only its color depends on
            // isCurrent.
            TextStyle daysStyle = HitTestUtils.typography(composer).bodyText;
            long daysColor;
            if (isCurrent) {
                composer.startReplaceGroup(382769509);
                composer.endReplaceGroup();
                daysColor = palette.primaryTextColor;
            } else {
                composer.startReplaceGroup(382770821);
                daysColor = HitTestUtils.colors(composer).onSurface;
                composer.endReplaceGroup();
            }
            TextField2.text(daysText, null, daysColor, null, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, daysStyle, composer, 1572864, 0, 131002);
            // This closes the days column before the duration column opens.
            composer.endNode();
            // Only the alignment differs from the days column: END puts the duration column's
            // children against the right edge.
            ColumnPolicy durationPolicy = ColumnLayouts.columnPolicy(topArrangement, TransitionConstants.END, composer, 48);
            int durationKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap durationLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec durationMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, durationPolicy);
            TripMerger.set(composer, setLocals, durationLocals);
            LayoutHelpers.updateKeyHash(durationKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, durationMaterialized);
            RowPolicy durationRowPolicy = RowLayouts.rowPolicy(startArrangement, centerVertically, composer, 48);
            int durationRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap durationRowLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec durationRowMaterialized = CoroutineUtilsKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, durationRowPolicy);
            TripMerger.set(composer, setLocals, durationRowLocals);
            LayoutHelpers.updateKeyHash(durationRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            TripMerger.set(composer, setModifier, durationRowMaterialized);
            // The duration row repeats the days row layout: a 14 square icon with a label beside
            // it, then the value below.
            StateRef durationIcon = DurationIcons.timer();
            LayoutSpec durationIconModifier = SizeModifiers.size(modifier, 14.0F);
            long durationIconTint;
            if (isCurrent) {
                composer.startReplaceGroup(1140616199);
                composer.endReplaceGroup();
                durationIconTint = palette.secondaryTextColor;
            } else {
                composer.startReplaceGroup(1140617735);
                durationIconTint = HitTestUtils.colors(composer).onSurfaceVariant;
                composer.endReplaceGroup();
            }
            IconKt.icon(432, 0, durationIconTint, composer, durationIcon, durationIconModifier, null);
            String durationLabel = LayoutHelpers.spacedString(modifier, 4.0F, composer, R.string.software_duration, composer);
            TextStyle durationLabelStyle = HitTestUtils.typography(composer).labelText;
            long durationLabelColor;
            if (isCurrent) {
                composer.startReplaceGroup(1140629095);
                composer.endReplaceGroup();
                durationLabelColor = palette.secondaryTextColor;
            } else {
                composer.startReplaceGroup(1140630631);
                durationLabelColor = HitTestUtils.colors(composer).onSurfaceVariant;
                composer.endReplaceGroup();
            }
            TextField2.text(durationLabel, null, durationLabelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, durationLabelStyle, composer, 0, 0, 131066);
            // This closes the duration icon row. The value text is placed below it, in the
            // duration column.
            composer.endNode();
            Long duration = info.duration;
            // A null duration is formatted as 0. The narrowing cast keeps only the low 32 bits, so
            // 4294967301L becomes 5.
            String durationText = SoftwareFormats.formatDuration(duration != null ? (int) duration.longValue() : 0);
            TextStyle durationStyle = HitTestUtils.typography(composer).bodyText;
            long durationColor;
            if (isCurrent) {
                composer.startReplaceGroup(1389451396);
                composer.endReplaceGroup();
                durationColor = palette.primaryTextColor;
            } else {
                composer.startReplaceGroup(1389452708);
                durationColor = HitTestUtils.colors(composer).onSurface;
                composer.endReplaceGroup();
            }
            // The duration text is drawn with the same medium weight and flags as the other two
            // values.
            TextField2.text(durationText, null, durationColor, null, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer, 1572864, 0, 131002);
            // This closes the three nodes still open: the duration column, the stats row and the
            // root column.
            CommonHelpers.endNodes(composer, true, true, true);
        } else {
            // On a skipped pass no node is opened or closed, so the open and close counts above
            // apply only when the body runs.
            composer.skipToGroupEnd();
        }
        // The same p24.a value is returned on both paths.
        return p24.a;
    }
}
