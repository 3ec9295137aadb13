/*
 * Implements one composable function object whose integer kind, fixed at construction, picks which
 * UI body invoke emits; there are twenty-one numbered kinds plus a default. The bodies include a
 * trip summary card, charge and drive comparison screens, a trips list screen, dropdown menu
 * items, chips, cards, a lazy slot layout with prefetching, and a modifier for a text-field
 * toolbar. Each constructor stores up to four captured values in the palette, primary, secondary
 * and tertiary fields. invoke casts those fields back to the types its chosen branch expects, so a
 * kind only works with a constructor whose argument order fills the fields that branch reads. Most
 * branches use the same composer protocol: test the change flags to run or skip, open keyed
 * replace groups on both sides of each conditional, emit layout nodes, and cache callbacks against
 * the EMPTY sentinel.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fentevel.R;
import com.fentevel.data.api.models.DriveData;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.CarStats;
import com.fentevel.domain.model.Trip;
import com.fentevel.domain.model.UnitFormatter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Composable lambda shared by several screens; {@link #kind} selects which content is emitted.
 */
public final class ScreenLambda implements ComposableFunction {
    /**
     * Selects the branch of invoke. Values 6 to 9 and 11 to 20 go to the private helpers, 0 to 5
     * and 10 run inline, and any other value, negative or above 20, falls to the default
     * text-field toolbar branch, which returns a modifier instead of UnitResult.INSTANCE.
     */
    public final int kind;
    /**
     * Usually holds the DrawingSpec whose accentColor, primaryTextColor and secondaryTextColor
     * tint the output. Some kinds store something else here: kind 3 a PrefetchState, kind 8 the
     * label provider, kind 14 a nullable prefix string, and the default branch the InputOptions.
     */
    public final Object palette;
    /**
     * First captured value of the chosen kind, for example the trip count for kind 0, a view model
     * for kinds 1 and 2, the Context for kind 9 or the CarStats for kind 20. It is cast without
     * checks, so the wrong type here fails only when invoke runs.
     */
    public final Object primary;
    /**
     * Second captured value, read as a callback, a list, a nullable detail string or a DriveData
     * depending on kind; the cast happens each time invoke runs.
     */
    public final Object secondary;
    /**
     * Third captured value, most often the Units used for formatting, but also the UI State for
     * kinds 1 and 2, a click callback for kind 8, or the OffsetMapper for the default branch.
     */
    public final Object tertiary;

    /**
     * Builds a kind 8 instance for labeledField, which reads the label provider from palette, the
     * trailing content from secondary and the click action from tertiary. The defaults object goes
     * into primary, which labeledField does not read.
     */
    public ScreenLambda(Lambda2 labelProvider, LabeledFieldDefaults defaults, ComposableFunction trailingContent, Lambda0 onClick) {
        kind = 8;
        this.palette = labelProvider;
        this.primary = defaults;
        this.secondary = trailingContent;
        this.tertiary = onClick;
    }

    /**
     * Emits one dropdown menu item for each OptionKind entry, in entries order. Each item has a
     * label lambda, an icon lambda that receives the currently selected option and the
     * DrawingSpec, and a click action that calls onSelect with that option and updates the menu
     * state held in secondary.
     */
    private final Object optionMenuItems(Object receiver, Object composerArg, Object changedArg) {
        Lambda1 onSelect = (Lambda1) this.primary;
        MutableState menuState = (MutableState) this.secondary;
        OptionKind current = (OptionKind) this.tertiary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        // Runs the body only when the change flags say an input may differ or a full pass is
        // forced; otherwise skipToGroupEnd keeps everything emitted in the previous pass. The same
        // test opens most helpers in this file.
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            // The loop reads rememberedValue once per entry, so the cached click actions are
            // matched to options by position; reordering or filtering OptionKind.entries changes
            // which cached action each slot holds until the inputs are seen as changed.
            for (OptionKind option : (Iterable<OptionKind>) OptionKind.entries) {
                DensityValue label = ComposeUtil.composableLambda(-1065214880, new OptionLabel(option, 1), composer);
                // The click action is rebuilt when either the callback instance or the option's
                // ordinal changes. Both checks run every time, because the non-short-circuit |
                // keeps the composer's change-tracking slots aligned between passes.
                boolean invalid = composer.changed(onSelect) | composer.changedInt(option.ordinal());
                Object onClick = composer.rememberedValue();
                // EMPTY marks a slot written for the first time. In that case, or when the inputs
                // changed, a new OptionSelect is stored; otherwise the action cached in the
                // previous pass is reused so the menu item sees an equal lambda.
                if (invalid || onClick == ComposerConstants.EMPTY) {
                    onClick = new OptionSelect(onSelect, option, menuState, 5);
                    composer.updateRememberedValue(onClick);
                }
                // The icon lambda is created with composableLambda under a fixed key, so its
                // identity stays stable across passes. The constants 3078 and 500 are change and
                // default flags passed straight through to dropdownItem.
                MenuComposables.dropdownItem(label, (Lambda0) onClick, null, ComposeUtil.composableLambda(-2037240029, new OptionIcon(option, current, spec, 8), composer), false, null, null, composer, 3078, 500);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Same pattern as optionMenuItems, over ModeKind entries instead of OptionKind. It uses its
     * own composableLambda keys and passes 4 rather than 5 as the last OptionSelect argument, and
     * 7 rather than 8 to OptionIcon.
     */
    private final Object modeMenuItems(Object receiver, Object composerArg, Object changedArg) {
        Lambda1 onSelect = (Lambda1) this.primary;
        MutableState menuState = (MutableState) this.secondary;
        ModeKind current = (ModeKind) this.tertiary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            for (ModeKind mode : (Iterable<ModeKind>) ModeKind.entries) {
                DensityValue label = ComposeUtil.composableLambda(1763054175, new ModeLabel(mode, 1), composer);
                // The remembered action is keyed on both onSelect and the mode ordinal, so it is
                // rebuilt when the caller passes a new callback instance or the entry at this
                // position changes.
                boolean invalid = composer.changed(onSelect) | composer.changedInt(mode.ordinal());
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == ComposerConstants.EMPTY) {
                    onClick = new OptionSelect(onSelect, mode, menuState, 4);
                    composer.updateRememberedValue(onClick);
                }
                MenuComposables.dropdownItem(label, (Lambda0) onClick, null, ComposeUtil.composableLambda(1859000930, new OptionIcon(mode, current, spec, 7), composer), false, null, null, composer, 3078, 500);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Renders a labeled field in the receiver's FieldContentScope. It takes the label text from
     * the provider in palette, asks the provider for it on every run, and passes it with the
     * trailing content and click action to LabelRenderer.
     */
    private final Object labeledField(Object receiver, Object composerArg, Object changedArg) {
        Lambda2 labelProvider = (Lambda2) this.palette;
        ComposableFunction trailingContent = (ComposableFunction) this.secondary;
        Lambda0 onClick = (Lambda0) this.tertiary;
        FieldContentScope fieldScope = (FieldContentScope) receiver;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        // When bits 1 and 2 of changed are both clear, the caller left the receiver's change state
        // unknown. The body asks the composer and records 4 if the scope changed or 2 if it is the
        // same, before the skip test below uses those bits.
        if ((changed & 6) == 0) {
            changed |= composer.changed(fieldScope) ? 4 : 2;
        }
        // Masking with 0x13 includes the receiver bits added above, so the body is skipped only
        // when the receiver is known to be unchanged and nothing else forces a run.
        if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
            String label = (String) labelProvider.invoke(composer, 0);
            // A blank label, including one made only of whitespace if isBlank treats it that way,
            // is passed to ArgumentChecks.fail with a fixed message instead of being rendered.
            if (StringChecks.isBlank(label)) {
                ArgumentChecks.fail("Label must not be blank");
            }
            // changed << 9 & 0x1c00 moves bits 1 to 3 of this lambda's flags, which carry the
            // receiver state, to bits 10 to 12 and drops all other bits. For example, changed 4
            // becomes 2048.
            LabelRenderer.INSTANCE.render(label, Boolean.TRUE, fieldScope, trailingContent, onClick, composer, changed << 9 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Emits up to three chips for one drive: the duration, the maximum speed with its unit, and
     * the battery change. The Context supplies resources for the duration text, and the Units pick
     * the speed unit label.
     */
    private final Object driveChips(Object receiver, Object composerArg, Object changedArg) {
        Context context = (Context) this.primary;
        DriveData drive = (DriveData) this.secondary;
        Units units = (Units) this.tertiary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            Resources resources = context.getResources();
            Integer durationMin = drive.getDurationMin();
            // A missing duration is shown as zero minutes instead of being omitted, so this chip
            // appears for every drive.
            ChipComposable.chip(UiHelpers.formatDuration(resources, durationMin != null ? durationMin.intValue() : 0), null, 0L, 0L, null, composer, 0, 30);
            Integer speedMax = drive.getSpeedMax();
            // A null maximum speed also becomes 0; with a speed unit label of "km/h" the chip
            // reads "0 km/h".
            ChipComposable.chip((speedMax != null ? speedMax.intValue() : 0) + " " + UnitFormatter.INSTANCE.getSpeedUnit(units), null, 0L,
                    0L, null, composer, 0, 30);
            Integer startBatteryLevel = drive.getStartBatteryLevel();
            Integer endBatteryLevel = drive.getEndBatteryLevel();
            // The battery chip needs both levels. With start 80 and end 45 it reads "80→45%". If
            // either level is null, an empty replace group under a different key stands in its
            // place so the slot structure stays the same.
            if (startBatteryLevel != null && endBatteryLevel != null) {
                composer.startReplaceGroup(174957563);
                // The chip background is the accent color at 12% alpha, and the text uses the full
                // accent color in bold.
                ChipComposable.chip(startBatteryLevel + "\u2192" + endBatteryLevel + "%", null,
                        ColorValue.copyWithAlpha(spec.accentColor, 0.12F, 0.0F, 0.0F, 0.0F, 14), spec.accentColor, FontWeightSpec.bold, composer, 24576, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(175189164);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Renders a charge list through DetailComposables.chargeList with the items in primary, the
     * summary object in secondary and the Units in tertiary. When the inputs are unchanged,
     * skipToGroupEnd reuses the earlier output.
     */
    private final Object chargeListItem(Object receiver, Object composerArg, Object changedArg) {
        List items = (List) this.primary;
        ChartGranularity summary = (ChartGranularity) this.secondary;
        Units units = (Units) this.tertiary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            DetailComposables.chargeList(items, summary, units, spec, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Builds the merge sheet. It emits a full-width column padded 16 units horizontally, with a
     * bold titleLarge title and a 12-unit spacer, and then either a centered empty message or a
     * lazy column of candidate trips.
     */
    private final Object mergeSheet(Object receiver, Object composerArg, Object changedArg) {
        List trips = (List) this.primary;
        Units units = (Units) this.tertiary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        Lambda2 onMerge = (Lambda2) this.secondary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            EmptyModifier plain = EmptyModifier.INSTANCE;
            UiModifier sheetModifier = PaddingModifiers.padSymmetric(SizeModifiers.fillWidth(plain, 1.0F), 16.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, sheetModifier);
            NodeConstructor nodeFactory = UiNodeSetters.constructor;
            // Layout nodes are created when the composer is inserting new content and reused
            // otherwise. The measure policy, composition locals, key hash and materialized
            // modifier are then applied in that order. In this file endGroup(true) closes the
            // group opened by startNode, and endGroup(false) closes a replace group.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.apply(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.apply(composer, setLocals, columnLocals);
            Integer boxedHash = columnHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
            NodeCheck checkNode = UiNodeSetters.checkNode;
            NodeUpdater.applyCheck(composer, checkNode);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.apply(composer, setModifier, columnMaterialized);
            String title = StringResources.stringResource(R.string.trip_edit_merge_title, composer);
            LocalKey typography = TypographyLocal.LOCAL;
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typography)).titleLarge;
            TextComposable.text(title, null, 0L, null, 0L, FontWeightSpec.bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            SpacerComposable.spacer(composer, SizeModifiers.setHeight(plain, 12.0F));
            // The two branches open replace groups with different keys. When the list goes from
            // empty to non-empty, the composer therefore replaces one subtree with the other
            // instead of reusing slots that belong to different content.
            if (trips.isEmpty()) {
                composer.startReplaceGroup(-1667849143);
                // The empty message sits in a centered box padded 32 units vertically, so it keeps
                // some height even though the list takes no space.
                UiModifier emptyModifier = PaddingModifiers.padSymmetric(SizeModifiers.fillWidth(plain, 1.0F), 0.0F, 32.0F, 1);
                BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                int boxHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap boxLocals = composer.currentLocals();
                UiModifier boxMaterialized = LayoutHelpers.materializeModifier(composer, emptyModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.apply(composer, setPolicy, boxPolicy);
                NodeUpdater.apply(composer, setLocals, boxLocals);
                LayoutShortcuts.applyKeyHashAndCheck(boxHash, composer, setKeyHash, composer, checkNode);
                NodeUpdater.apply(composer, setModifier, boxMaterialized);
                String emptyText = StringResources.stringResource(R.string.trip_edit_merge_empty, composer);
                TextStyleSpec emptyStyle = ((TypeScale) composer.consume(typography)).bodyMedium;
                TextComposable.text(emptyText, null, ((AppColors) composer.consume(ColorsLocal.LOCAL)).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1667296320);
                SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new AlignmentSpec(1));
                ContentPadding listPadding = PaddingModifiers.paddingValues(0.0F, 0.0F, 0.0F, 24.0F, 7);
                // The list content lambda is rebuilt when the trip list instance, the units, the
                // spec or the merge callback changes. changedInstance on the list compares by
                // identity, so a new list with the same trips still causes a rebuild.
                boolean invalid = composer.changedInstance(trips) | composer.changed(units) | composer.changed(spec) | composer.changed(onMerge);
                Object listContent = composer.rememberedValue();
                if (invalid || listContent == ComposerConstants.EMPTY) {
                    listContent = new MergeListContent(trips, units, spec, onMerge);
                    composer.updateRememberedValue(listContent);
                }
                // The list spaces items 8 units apart and adds 24 units of bottom padding so the
                // last item clears the sheet edge. 24960 and 491 are change and default flags for
                // lazyColumn.
                SharedComposables.lazyColumn(null, null, listPadding, spacing, null, null, false, null, (Lambda1) listContent, composer, 24960, 491);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Shows the stats content once the state holds a summary. The stats state is read several
     * times in one pass, and each read gets the current value.
     */
    private final Object statsSection(Object receiver, Object composerArg, Object changedArg) {
        State statsState = (State) this.primary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        StatsViewModel viewModel = (StatsViewModel) this.secondary;
        Lambda1 onOpen = (Lambda1) this.tertiary;
        UiComposer composer = UiComposer.of(composerArg);
        StatsSummary summary = ((StatsState) statsState.getValue()).summary;
        // A null summary shows nothing, but it still opens and closes a replace group keyed one
        // below the content branch, so switching between the two does not shift later slots.
        if (summary == null) {
            composer.startReplaceGroup(2020057028);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(2020057029);
            String title = ((StatsState) statsState.getValue()).title;
            Units units = ((StatsState) statsState.getValue()).units;
            // The callback wrapping the view model is cached and rebuilt only when a different
            // view model instance arrives, so statsContent receives the same lambda across passes.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object callback = composer.rememberedValue();
            if (viewModelChanged || callback == ComposerConstants.EMPTY) {
                callback = new StatsCallback(viewModel, 0);
                composer.updateRememberedValue(callback);
            }
            StatsComposables.statsContent(summary, title, units, spec, (Lambda0) callback, onOpen, composer, 0);
            composer.endGroup(false);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Emits a full-width row padded 12 by 8 units that spreads its children with space-between.
     * The row holds an optional prefix, an optional 16-unit icon and an optional detail text, each
     * followed by a 4-unit spacer, and ends with the value in medium weight.
     */
    private final Object infoRow(Object receiver, Object composerArg, Object changedArg) {
        String prefix = (String) this.palette;
        IconVector icon = (IconVector) this.primary;
        String detail = (String) this.secondary;
        String value = (String) this.tertiary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        // Unlike the kinds above, this one does not add receiver bits, so only bit 0 and the 0x11
        // mask decide whether the row is emitted again.
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            EmptyModifier plain = EmptyModifier.INSTANCE;
            UiModifier rowModifier = PaddingModifiers.padHorizontalVertical(SizeModifiers.fillWidth(plain, 1.0F), 12.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.rowPolicy(CollectionsAndArrangements.spaceBetween, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = LayoutHelpers.materializeModifier(composer, rowModifier);
            NodeConstructor nodeFactory = UiNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.apply(composer, UiNodeSetters.setMeasurePolicy, rowPolicy);
            NodeUpdater.apply(composer, UiNodeSetters.setLocals, rowLocals);
            NodeUpdater.applyKeyHash(composer, rowHash, UiNodeSetters.setKeyHash);
            NodeUpdater.applyCheck(composer, UiNodeSetters.checkNode);
            NodeUpdater.apply(composer, UiNodeSetters.setModifier, rowMaterialized);
            // Each optional piece has its own pair of replace-group keys, one for present and one
            // for absent. If a prefix appears or disappears, only that group is replaced and the
            // icon and detail slots keep their positions.
            if (prefix != null) {
                composer.startReplaceGroup(1337903325);
                TextStyleSpec prefixStyle = ((TypeScale) composer.consume(TypographyLocal.LOCAL)).bodySmall;
                TextComposable.text(prefix, null, ((AppColors) composer.consume(ColorsLocal.LOCAL)).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, prefixStyle, composer, 0, 0, 131066);
                SpacerComposable.spacer(composer, SizeModifiers.setWidth(plain, 4.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1338173366);
                composer.endGroup(false);
            }
            // The icon uses MileageComposables.mutedColor rather than a color from the
            // DrawingSpec; 3504 is the flag word passed to icon.
            if (icon != null) {
                composer.startReplaceGroup(1338213046);
                IconComposable.icon(3504, 0, MileageComposables.mutedColor, composer, icon, SizeModifiers.setSize(plain, 16.0F), null);
                SpacerComposable.spacer(composer, SizeModifiers.setWidth(plain, 4.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1338489814);
                composer.endGroup(false);
            }
            // The detail text uses the bodySmall style and the default color.
            if (detail != null) {
                composer.startReplaceGroup(1338531075);
                TextComposable.text(detail, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocal.LOCAL)).bodySmall, composer, 0, 0, 131070);
                SpacerComposable.spacer(composer, SizeModifiers.setWidth(plain, 4.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1338733846);
                composer.endGroup(false);
            }
            TextStyleSpec valueStyle = ((TypeScale) composer.consume(TypographyLocal.LOCAL)).bodyMedium;
            // The value is always emitted, so even a row with no prefix, icon or detail shows at
            // least the value text. It must be non-null because it is passed straight to text.
            TextComposable.text(value, null, 0L, null, 0L, FontWeightSpec.medium, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131006);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Draws the mileage-by-day chart with the chart points, spec and units. Its subtitle comes
     * from the days-count format resource filled with the size of the days list; for example seven
     * days passes 7 as the format argument.
     */
    private final Object mileageItem(Object receiver, Object composerArg, Object changedArg) {
        List chartPoints = (List) this.primary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        Units units = (Units) this.tertiary;
        List days = (List) this.secondary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            // Both string lookups run inside the composable call, so they follow the current
            // configuration's language on each pass.
            MileageComposables.mileageChart(StringResources.stringResource(R.string.mileage_by_day, composer), chartPoints, spec, units,
                    StringResources.formattedStringResource(R.string.format_days_count, new Object[]{days.size()}, composer), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Renders a card with a horizontal pager of pages above a row of group chips. Each chip's
     * label comes from a triple of title, label and page count, and the chip whose pages include
     * the current page is highlighted and shows its title and position dots.
     */
    private final Object pagerCard(Object receiver, Object composerArg, Object changedArg) {
        ShapeSpec backgroundShape = PaddingModifiers.defaultShape;
        PageState pageState = (PageState) this.primary;
        List pages = (List) this.secondary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        Iterable groups = (List) this.tertiary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            EmptyModifier plain = EmptyModifier.INSTANCE;
            UiModifier cardModifier = PaddingModifiers.padAll(plain, 16.0F);
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, cardModifier);
            NodeConstructor nodeFactory = UiNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.apply(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.apply(composer, setLocals, columnLocals);
            Integer boxedHash = columnHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
            NodeCheck checkNode = UiNodeSetters.checkNode;
            NodeUpdater.applyCheck(composer, checkNode);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.apply(composer, setModifier, columnMaterialized);
            PagerComposable.pager(pageState, SizeModifiers.fillWidth(plain, 1.0F), null, null, null, null, false, null, null, null,
                    ComposeUtil.composableLambda(2036028964, new PageContent(1, pages, spec), composer), composer, 48);
            SpacerComposable.spacer(composer, SizeModifiers.setHeight(plain, 12.0F));
            UiModifier rowModifier = LayoutSpec.Companion.of(SizeModifiers.fillWidth(plain, 1.0F));
            RowPolicy rowPolicy = RowLayout.rowPolicy(CollectionsAndArrangements.spaceBetween, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = LayoutHelpers.materializeModifier(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.apply(composer, setPolicy, rowPolicy);
            NodeUpdater.apply(composer, setLocals, rowLocals);
            LayoutShortcuts.applyKeyHashAndCheck(rowHash, composer, setKeyHash, composer, checkNode);
            NodeUpdater.apply(composer, setModifier, rowMaterialized);
            composer.startReplaceGroup(-2073817888);
            // Page index at which the current group starts.
            int pageOffset = 0;
            // Each group is a TripleValue holding a title string, a label string and a page count
            // that is read as a Number and converted to int. Groups cover consecutive page ranges
            // in list order, starting at page 0.
            for (TripleValue group : (Iterable<TripleValue>) groups) {
                String groupTitle = (String) group.first;
                String groupLabel = (String) group.second;
                int groupSize = ((Number) group.third).intValue();
                int selected;
                // A group covers pages from pageOffset up to but not including pageOffset plus
                // groupSize. With group sizes 3, 1 and 2 and current page 4, the ranges are 0–2, 3
                // and 4–5, so only the third group is selected.
                if (pageState.currentPage() >= pageOffset && pageState.currentPage() < pageOffset + groupSize) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                // Gives the page's position inside its group, or -1 when the group is not
                // selected. In the example above, 4 minus offset 4 gives 0, so the first dot of
                // the third group is drawn fully opaque.
                int selectedIndex = selected != 0 ? pageState.currentPage() - pageOffset : -1;
                UiModifier chipShape = ComposeUtil.clip(PaddingModifiers.padSymmetric(plain, 6.0F, 0.0F, 2), Shapes.rounded(12.0F));
                long chipColor;
                if (selected != 0) {
                    // The selected chip gets the accent color at 20% alpha behind it, and the
                    // other chips stay transparent; the 12-unit rounded clip keeps the highlight's
                    // corners rounded.
                    chipColor = ColorValue.copyWithAlpha(spec.accentColor, 0.2F, 0.0F, 0.0F, 0.0F, 14);
                } else {
                    chipColor = ColorValue.transparent;
                }
                UiModifier chipModifier = PaddingModifiers.padHorizontalVertical(UiHelpers.background(chipShape, chipColor, backgroundShape), 8.0F, 4.0F);
                RowPolicy chipPolicy = RowLayout.rowPolicy(CollectionsAndArrangements.start, centerVertically, composer, 48);
                int chipHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap chipLocals = composer.currentLocals();
                UiModifier chipMaterialized = LayoutHelpers.materializeModifier(composer, chipModifier);
                NodeConstructor chipFactory = UiNodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(chipFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.apply(composer, UiNodeSetters.setMeasurePolicy, chipPolicy);
                NodeUpdater.apply(composer, UiNodeSetters.setLocals, chipLocals);
                NodeUpdater.applyKeyHash(composer, chipHash, UiNodeSetters.setKeyHash);
                NodeUpdater.applyCheck(composer, UiNodeSetters.checkNode);
                NodeUpdater.apply(composer, UiNodeSetters.setModifier, chipMaterialized);
                LocalKey typography = TypographyLocal.LOCAL;
                TextComposable.text(groupLabel, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typography)).bodySmall, composer, 0, 0, 131070);
                if (selected != 0) {
                    composer.startReplaceGroup(-370008764);
                    SpacerComposable.spacer(composer, SizeModifiers.setWidth(plain, 4.0F));
                    TextStyleSpec titleStyle = ((TypeScale) composer.consume(typography)).labelSmall;
                    TextComposable.text(groupTitle, null, spec.accentColor, null, 0L, FontWeightSpec.bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    // Dots appear only for groups with more than one page; a single-page group
                    // opens its own empty replace group instead.
                    if (groupSize > 1) {
                        composer.startReplaceGroup(-369485949);
                        SpacerComposable.spacer(composer, SizeModifiers.setWidth(plain, 4.0F));
                        // One dot per page in the group, the current page fully opaque.
                        for (int dot = 0; dot < groupSize; dot++) {
                            UiModifier dotModifier = ComposeUtil.clip(SizeModifiers.setSize(PaddingModifiers.padSymmetric(plain, 2.0F, 0.0F, 2), 6.0F), Shapes.circle);
                            long dotColor = spec.accentColor;
                            // Dots other than the current page are drawn at 30% alpha of the
                            // accent color. Each dot is a 6-unit circle with 2 units of horizontal
                            // padding.
                            if (dot != selectedIndex) {
                                dotColor = ColorValue.copyWithAlpha(dotColor, 0.3F, 0.0F, 0.0F, 0.0F, 14);
                            }
                            BoxLayout.box(UiHelpers.background(dotModifier, dotColor, backgroundShape), composer, 0);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-368633542);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-368603782);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                // The offset advances by each group's size whether or not the group was selected,
                // so a group's range depends on the sizes of every group before it; a zero-size
                // group covers no pages and is never selected.
                pageOffset += groupSize;
            }
            // Closes, in order, the replace group opened before the loop, the chip row node and
            // the outer column node.
            GroupEnder.endGroups(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Shows a selectable list with the items from secondary, the selected index from primary,
     * which may be null, and the onSelect callback from tertiary.
     */
    private final Object selectableListItem(Object receiver, Object composerArg, Object changedArg) {
        List items = (List) this.secondary;
        Integer selectedIndex = (Integer) this.primary;
        Lambda1 onSelect = (Lambda1) this.tertiary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            SelectionListComposables.selectableList(items, selectedIndex, onSelect, spec, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Renders a card with an icon and title header above a bar chart of update counts per month.
     * The bars are cached and rebuilt only when the month list or the count format changes.
     */
    private final Object updatesCard(Object receiver, Object composerArg, Object changedArg) {
        Iterable months = (List) this.primary;
        String countFormat = (String) this.secondary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        String chartKey = (String) this.tertiary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            EmptyModifier plain = EmptyModifier.INSTANCE;
            UiModifier cardModifier = PaddingModifiers.padAll(SizeModifiers.fillWidth(plain, 1.0F), 16.0F);
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, cardModifier);
            NodeConstructor nodeFactory = UiNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.apply(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.apply(composer, setLocals, columnLocals);
            Integer boxedHash = columnHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
            NodeCheck checkNode = UiNodeSetters.checkNode;
            NodeUpdater.applyCheck(composer, checkNode);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.apply(composer, setModifier, columnMaterialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy headerPolicy = RowLayout.rowPolicy(CollectionsAndArrangements.start, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = LayoutHelpers.materializeModifier(composer, plain);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.apply(composer, setPolicy, headerPolicy);
            NodeUpdater.apply(composer, setLocals, headerLocals);
            LayoutShortcuts.applyKeyHashAndCheck(headerHash, composer, setKeyHash, composer, checkNode);
            NodeUpdater.apply(composer, setModifier, headerMaterialized);
            IconVector updateIcon = SharedComposables.updateIcon();
            UiModifier iconSize = SizeModifiers.setSize(plain, 20.0F);
            IconComposable.icon(432, 0, ((AppColors) composer.consume(ColorsLocal.LOCAL)).primary, composer, updateIcon, iconSize, null);
            String title = LayoutShortcuts.spacerThenString(plain, 8.0F, composer, R.string.software_updates_per_month, composer);
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(TypographyLocal.LOCAL)).titleSmall;
            TextComposable.text(title, null, 0L, null, 0L, FontWeightSpec.bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            LayoutShortcuts.endNodeThenSpacer(composer, true, plain, 12.0F, composer);
            // The bar list is remembered against the month list and the format string, so
            // formatting does not run again on passes where neither changed.
            boolean invalid = composer.changed(months) | composer.changed(countFormat);
            Object rememberedBars = composer.rememberedValue();
            Object emptySentinel = ComposerConstants.EMPTY;
            if (invalid || rememberedBars == emptySentinel) {
                // The list capacity is the month collection's size when that is known, and 10
                // otherwise.
                int capacity = CollectionsAndArrangements.collectionSizeOrDefault(months, 10);
                ArrayList bars = new ArrayList<>(capacity);
                rememberedBars = bars;
                for (MonthCount month : (Iterable<MonthCount>) months) {
                    Object[] formatArgs = new Object[1];
                    // Month labels use the abbreviated "MMM" pattern in the default locale at the
                    // time of building, for example "Mar" under English. Because the bars are
                    // cached, a change of locale alone does not rebuild them.
                    String monthLabel = month.month.format(DateTimeFormatter.ofPattern("MMM", Locale.getDefault()));
                    int count = month.count;
                    formatArgs[0] = count;
                    // countFormat gets exactly one argument, the int count. A format such as "%d"
                    // therefore turns 3 into "3", and a format needing a second argument would
                    // fail here.
                    String countLabel = String.format(countFormat, Arrays.copyOf(formatArgs, 1));
                    bars.add(new ChartBar(monthLabel, count, countLabel, null, 24));
                }
                composer.updateRememberedValue(rememberedBars);
            }
            List barList = (List) rememberedBars;
            UiModifier chartModifier = LayoutSpec.Companion.of(SizeModifiers.fillWidth(plain, 1.0F));
            long barColor = spec.accentColor;
            long labelColor = spec.secondaryTextColor;
            // Label only every third bar when there are many.
            int labelStep = barList.size() > 6 ? 3 : 1;
            // The bar selection handler is cached against chartKey alone, so a new key string
            // creates a new handler while new month data keeps the old one.
            boolean keyChanged = composer.changed(chartKey);
            Object barHandler = composer.rememberedValue();
            if (keyChanged || barHandler == emptySentinel) {
                barHandler = new BarSelectionHandler(chartKey, 15);
                composer.updateRememberedValue(barHandler);
            }
            // With eight bars, the label step is 3; with six or fewer it is 1 and every bar gets a
            // label.
            CompareChartComposables.barChart(barList, chartModifier, barColor, labelColor, labelStep, (Lambda1) barHandler, null, composer, 48, 64);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Renders a card padded 16 units, with a header row holding a 24-unit accent-colored icon, a
     * 12-unit spacer and a bold titleMedium title, followed by the caller's content block.
     */
    private final Object iconTitleCard(Object receiver, Object composerArg, Object changedArg) {
        ComposableBlock content = (ComposableBlock) this.primary;
        IconVector icon = (IconVector) this.secondary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        String title = (String) this.tertiary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            EmptyModifier plain = EmptyModifier.INSTANCE;
            UiModifier cardModifier = PaddingModifiers.padAll(plain, 16.0F);
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, cardModifier);
            NodeConstructor nodeFactory = UiNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.apply(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.apply(composer, setLocals, columnLocals);
            Integer boxedHash = columnHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
            NodeCheck checkNode = UiNodeSetters.checkNode;
            NodeUpdater.applyCheck(composer, checkNode);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.apply(composer, setModifier, columnMaterialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy headerPolicy = RowLayout.rowPolicy(CollectionsAndArrangements.start, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = LayoutHelpers.materializeModifier(composer, plain);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.apply(composer, setPolicy, headerPolicy);
            NodeUpdater.apply(composer, setLocals, headerLocals);
            LayoutShortcuts.applyKeyHashAndCheck(headerHash, composer, setKeyHash, composer, checkNode);
            NodeUpdater.apply(composer, setModifier, headerMaterialized);
            UiModifier iconSize = SizeModifiers.setSize(plain, 24.0F);
            IconComposable.icon(432, 0, spec.accentColor, composer, icon, iconSize, null);
            SpacerComposable.spacer(composer, SizeModifiers.setWidth(plain, 12.0F));
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(TypographyLocal.LOCAL)).titleMedium;
            FontWeightSpec bold = FontWeightSpec.bold;
            TextComposable.text(title, null, spec.primaryTextColor, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            LayoutShortcuts.endNodeThenSpacer(composer, true, plain, 16.0F, composer);
            // The content block runs inside the column after the header row and spacer. The final
            // true in this call is what lets the column node close after the content.
            LayoutShortcuts.contentThenEnd(0, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Renders the quick stats of the CarStats in primary, with the label from secondary and the
     * Units from tertiary. getQuickStats is called on every pass that is not skipped.
     */
    private final Object quickStatsItem(Object receiver, Object composerArg, Object changedArg) {
        CarStats stats = (CarStats) this.primary;
        DrawingSpec spec = (DrawingSpec) this.palette;
        String label = (String) this.secondary;
        Units units = (Units) this.tertiary;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            QuickStatsComposables.quickStats(stats.getQuickStats(), spec, label, units, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Dispatches on kind to emit one of the bodies. Most inline cases unpack the four fields into
     * local variables first; the default branch is the only one whose return value is not
     * UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int mode = this.kind;
        PrefetchScheduler foundScheduler = null;
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        UiModifier resultModifier = baseModifier;
        Object emptySentinel = ComposerConstants.EMPTY;
        Object done = UnitResult.INSTANCE;
        boolean noRun = false;
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        Object paletteValue = this.palette;
        int one = 1;
        // Cases 0 to 5 and 10 are written inline; the other numbered cases delegate to private
        // helpers with the same arguments.
        switch (mode) {
            case 0:
                {
                    DrawingSpec spec = (DrawingSpec) paletteValue;
                    Integer tripCount = (Integer) primaryValue;
                    Trip trip = (Trip) secondaryValue;
                    Units units = (Units) tertiaryValue;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = (Integer) changedArg;
                    // Kind 0 renders the trip summary card. The primary field is a nullable trip
                    // count, secondary the latest Trip, which may be null, and tertiary the Units
                    // for its distance.
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                        FillModifier fillSize = SizeModifiers.fillSize;
                        ColorValue[] gradientColors = new ColorValue[2];
                        // The card background is a vertical gradient from the accent color at 22%
                        // alpha to transparent, filling the box before 14 units of padding are
                        // applied.
                        long fadeStart = ColorValue.copyWithAlpha(spec.accentColor, 0.22F, 0.0F, 0.0F, 0.0F, 14);
                        gradientColors[0] = new ColorValue(fadeStart);
                        long fadeEnd = ColorValue.transparent;
                        gradientColors[1] = new ColorValue(fadeEnd);
                        UiModifier boxModifier = PaddingModifiers.padAll(UiHelpers.gradientBackground(fillSize, ComposeObject.verticalGradient(CollectionsAndArrangements.listOf(gradientColors), 0.0F, 0.0F, 14), null, 6), 14.0F);
                        BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.topStart, false);
                        int boxHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap boxLocals = composer.currentLocals();
                        UiModifier boxMaterialized = LayoutHelpers.materializeModifier(composer, boxModifier);
                        NodeConstructor nodeFactory = UiNodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.apply(composer, setPolicy, boxPolicy);
                        NodeSetter setLocals = UiNodeSetters.setLocals;
                        NodeUpdater.apply(composer, setLocals, boxLocals);
                        Integer boxedHash = boxHash;
                        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                        NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
                        NodeCheck checkNode = UiNodeSetters.checkNode;
                        NodeUpdater.applyCheck(composer, checkNode);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.apply(composer, setModifier, boxMaterialized);
                        ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, Alignments.start, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap columnLocals = composer.currentLocals();
                        UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, fillSize);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.apply(composer, setPolicy, columnPolicy);
                        NodeUpdater.apply(composer, setLocals, columnLocals);
                        LayoutShortcuts.applyKeyHashAndCheck(columnHash, composer, setKeyHash, composer, checkNode);
                        NodeUpdater.apply(composer, setModifier, columnMaterialized);
                        EmptyModifier plain = EmptyModifier.INSTANCE;
                        // Only a count of exactly 0 shows the empty state. A null count still
                        // takes the normal path and shows "--" instead of a number.
                        if (tripCount == null || tripCount.intValue() != 0) {
                            composer.startReplaceGroup(1211382894);
                            VerticalAlignment bottom = Alignments.bottom;
                            HorizontalArrangement rowStart = CollectionsAndArrangements.start;
                            RowPolicy countRowPolicy = RowLayout.rowPolicy(rowStart, bottom, composer, 48);
                            int countRowHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap countRowLocals = composer.currentLocals();
                            UiModifier countRowMaterialized = LayoutHelpers.materializeModifier(composer, plain);
                            composer.startNode();
                            Number count = tripCount;
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.apply(composer, setPolicy, countRowPolicy);
                            NodeUpdater.apply(composer, setLocals, countRowLocals);
                            LayoutShortcuts.applyKeyHashAndCheck(countRowHash, composer, setKeyHash, composer, checkNode);
                            NodeUpdater.apply(composer, setModifier, countRowMaterialized);
                            // The count is formatted with grouping separators in the default
                            // locale, so 12345 becomes "12,345" under English.
                            String countText = count != null
                                    ? String.format("%,d",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(count.intValue())}, 1)) : "--";
                            LocalKey typography = TypographyLocal.LOCAL;
                            TextStyleSpec countStyle = ((TypeScale) composer.consume(typography)).displaySmall;
                            FontWeightSpec bold = FontWeightSpec.bold;
                            TextComposable.text(countText, null, spec.primaryTextColor, null, 0L, bold, 0L, null, 0L, 0, false, 1, 0, countStyle, composer, 1572864, 27648,
                                    106426);
                            String tripsLabel = LayoutShortcuts.spacerThenString(plain, 6.0F, composer, R.string.nav_trips, composer);
                            TextStyleSpec labelStyle = ((TypeScale) composer.consume(typography)).titleSmall;
                            long accent = spec.accentColor;
                            TextComposable.text(tripsLabel, PaddingModifiers.padEachWithDefaults(plain, 0.0F, 0.0F, 0.0F, 6.0F, 7), accent, null, 0L, bold, 0L, null, 0L, 0, false, 0,
                                    0, labelStyle, composer, 1572912, 0, 131000);
                            composer.endGroup(true);
                            // The weighted spacer pushes the latest-trip block toward the bottom
                            // of the card.
                            SpacerComposable.spacer(composer, new WeightModifier(1.0F, true));
                            // The latest-trip block, with its label, a title limited to two lines,
                            // and the distance with a chevron, appears only when a Trip was
                            // supplied.
                            if (trip != null) {
                                composer.startReplaceGroup(1212462500);
                                String latestLabel = StringResources.stringResource(R.string.trip_latest_label, composer);
                                TextStyleSpec latestStyle = ((TypeScale) composer.consume(typography)).labelSmall;
                                TextComposable.text(latestLabel, null, spec.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, latestStyle, composer, 0, 0,
                                        131066);
                                String tripTitle = SharedComposables.tripTitle(trip);
                                TextStyleSpec titleStyle = ((TypeScale) composer.consume(typography)).bodyMedium;
                                FontWeightSpec semiBold = FontWeightSpec.semiBold;
                                TextComposable.text(tripTitle, null, spec.primaryTextColor, null, 0L, semiBold, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960,
                                        110522);
                                RowPolicy distanceRowPolicy = RowLayout.rowPolicy(rowStart, Alignments.centerVertically, composer, 48);
                                int distanceRowHash = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap distanceRowLocals = composer.currentLocals();
                                UiModifier distanceRowMaterialized = LayoutHelpers.materializeModifier(composer, plain);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.apply(composer, setPolicy, distanceRowPolicy);
                                NodeUpdater.apply(composer, setLocals, distanceRowLocals);
                                LayoutShortcuts.applyKeyHashAndCheck(distanceRowHash, composer, setKeyHash, composer, checkNode);
                                NodeUpdater.apply(composer, setModifier, distanceRowMaterialized);
                                // Rounded to whole km, or miles for imperial units, with grouping.
                                // 1234.6 km gives "1,235 km" under English.
                                String distanceText = UnitFormatter.INSTANCE.formatDistance(trip.getTotalDistance(), units, 0);
                                TextStyleSpec distanceStyle = ((TypeScale) composer.consume(typography)).labelMedium;
                                long secondaryColor = spec.secondaryTextColor;
                                TextComposable.text(distanceText, new WeightModifier(1.0F, true), secondaryColor, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, distanceStyle, composer,
                                        0, 24576, 114680);
                                IconVector chevron = StatsComposables.chevronIcon();
                                IconComposable.icon(432, 0, spec.accentColor, composer, chevron, SizeModifiers.setSize(plain, 16.0F), null);
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(1214097161);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1210627641);
                            // The empty state shows a bold title and a smaller hint in the
                            // secondary text color instead of a count.
                            String emptyTitle = StringResources.stringResource(R.string.trips_empty_title, composer);
                            LocalKey typography = TypographyLocal.LOCAL;
                            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typography)).titleSmall;
                            FontWeightSpec bold = FontWeightSpec.bold;
                            TextComposable.text(emptyTitle, null, spec.primaryTextColor, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                            SpacerComposable.spacer(composer, SizeModifiers.setHeight(plain, 4.0F));
                            String emptyHint = StringResources.stringResource(R.string.trips_empty_hint, composer);
                            TextStyleSpec hintStyle = ((TypeScale) composer.consume(typography)).bodySmall;
                            TextComposable.text(emptyHint, null, spec.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        }
                        // These two calls close the column node and then the gradient box node, in
                        // the reverse order of opening.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            case 1:
                {
                    DrawingSpec spec = (DrawingSpec) paletteValue;
                    ChargeCompareViewModel viewModel = (ChargeCompareViewModel) primaryValue;
                    Lambda1 onOpen = (Lambda1) secondaryValue;
                    State uiState = (State) tertiaryValue;
                    // Kind 1 uses the scaffold's PaddingValues as the receiver. Its change bits
                    // are computed the same way as in labeledField and are included in the skip
                    // test with the 0x13 mask.
                    PaddingValues padding = (PaddingValues) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
                        ChargeComparison comparison = ((ChargeCompareState) uiState.getValue()).comparison;
                        // Loading takes priority. While isLoading is true a loading indicator is
                        // shown even if a previous comparison is still in the state, and the empty
                        // message appears only when loading is done and no comparison exists.
                        if (((ChargeCompareState) uiState.getValue()).isLoading) {
                            composer.startReplaceGroup(-1417268663);
                            SharedComposables.loadingIndicator(0L, 0L, PaddingModifiers.padValues(resultModifier, padding), composer, 0, 3);
                            composer.endGroup(false);
                        } else if (comparison == null) {
                            composer.startReplaceGroup(-1417265054);
                            UiModifier emptyModifier = PaddingModifiers.padAll(PaddingModifiers.padValues(SizeModifiers.fillSize, padding), 32.0F);
                            BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                            int boxHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap boxLocals = composer.currentLocals();
                            UiModifier boxMaterialized = LayoutHelpers.materializeModifier(composer, emptyModifier);
                            NodeConstructor nodeFactory = UiNodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.apply(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                            NodeUpdater.apply(composer, UiNodeSetters.setLocals, boxLocals);
                            NodeUpdater.applyKeyHash(composer, boxHash, UiNodeSetters.setKeyHash);
                            NodeUpdater.applyCheck(composer, UiNodeSetters.checkNode);
                            NodeUpdater.apply(composer, UiNodeSetters.setModifier, boxMaterialized);
                            String emptyText = StringResources.stringResource(R.string.compare_empty, composer);
                            TextStyleSpec emptyStyle = ((TypeScale) composer.consume(TypographyLocal.LOCAL)).bodyLarge;
                            TextComposable.text(emptyText, null, ((AppColors) composer.consume(ColorsLocal.LOCAL)).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0,
                                    0, 131066);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1417249192);
                            ChargeSortOrder sortOrder = ((ChargeCompareState) uiState.getValue()).sortOrder;
                            String label = ((ChargeCompareState) uiState.getValue()).label;
                            Units units = ((ChargeCompareState) uiState.getValue()).units;
                            List entries = ((ChargeCompareState) uiState.getValue()).entries;
                            boolean detailed = ((ChargeCompareState) uiState.getValue()).detailed;
                            // The sort setter is a function reference bound to the view model. It
                            // is rebuilt only when the view model instance changes, so
                            // compareContent receives the same reference across passes.
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object setSort = composer.rememberedValue();
                            if (viewModelChanged || setSort == emptySentinel) {
                                setSort = new SortSetterReference(1, viewModel, ChargeCompareViewModel.class, "setSort",
                                        "setSort(Lcom/fentevel/ui/screens/charges/CompareSort;)V", 0, 0, 1);
                                composer.updateRememberedValue(setSort);
                            }
                            ChargeCompareComposables.compareContent(comparison, sortOrder, label, units, entries, detailed, spec, (Lambda1) (ReferenceFunction) setSort, onOpen, PaddingModifiers.padValues(resultModifier, padding), composer, 0);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            case 2:
                {
                    DrawingSpec spec = (DrawingSpec) paletteValue;
                    DriveCompareViewModel viewModel = (DriveCompareViewModel) primaryValue;
                    Lambda1 onOpen = (Lambda1) secondaryValue;
                    State uiState = (State) tertiaryValue;
                    PaddingValues padding = (PaddingValues) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
                        // Kind 2 follows the same loading, empty and content order as kind 1, for
                        // drive comparisons. The loading indicator here is tinted with the accent
                        // color, and the content also receives extraEntries.
                        DriveComparison comparison = ((DriveCompareState) uiState.getValue()).comparison;
                        if (((DriveCompareState) uiState.getValue()).isLoading) {
                            composer.startReplaceGroup(-1258511747);
                            SharedComposables.loadingIndicator(spec.accentColor, 0L, PaddingModifiers.padValues(resultModifier, padding), composer, 0, 2);
                            composer.endGroup(false);
                        } else if (comparison == null) {
                            composer.startReplaceGroup(-1258505961);
                            UiModifier emptyModifier = PaddingModifiers.padAll(PaddingModifiers.padValues(SizeModifiers.fillSize, padding), 32.0F);
                            BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                            int boxHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap boxLocals = composer.currentLocals();
                            UiModifier boxMaterialized = LayoutHelpers.materializeModifier(composer, emptyModifier);
                            NodeConstructor nodeFactory = UiNodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.apply(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                            NodeUpdater.apply(composer, UiNodeSetters.setLocals, boxLocals);
                            NodeUpdater.applyKeyHash(composer, boxHash, UiNodeSetters.setKeyHash);
                            NodeUpdater.applyCheck(composer, UiNodeSetters.checkNode);
                            NodeUpdater.apply(composer, UiNodeSetters.setModifier, boxMaterialized);
                            String emptyText = StringResources.stringResource(R.string.compare_drives_empty, composer);
                            TextStyleSpec emptyStyle = ((TypeScale) composer.consume(TypographyLocal.LOCAL)).bodyLarge;
                            TextComposable.text(emptyText, null, ((AppColors) composer.consume(ColorsLocal.LOCAL)).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0,
                                    0, 131066);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1258489888);
                            DriveSortOrder sortOrder = ((DriveCompareState) uiState.getValue()).sortOrder;
                            Units units = ((DriveCompareState) uiState.getValue()).units;
                            List entries = ((DriveCompareState) uiState.getValue()).entries;
                            boolean detailed = ((DriveCompareState) uiState.getValue()).detailed;
                            List extraEntries = ((DriveCompareState) uiState.getValue()).extraEntries;
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object setSort = composer.rememberedValue();
                            // Like kind 1, this caches a bound setSort reference, here to
                            // DriveCompareViewModel, and replaces it only when a different view
                            // model instance is passed.
                            if (viewModelChanged || setSort == emptySentinel) {
                                setSort = new SortSetterReference(1, viewModel, DriveCompareViewModel.class, "setSort",
                                        "setSort(Lcom/fentevel/ui/screens/drives/DriveCompareSort;)V", 0, 0, 2);
                                composer.updateRememberedValue(setSort);
                            }
                            CompareChartComposables.driveCompareContent(comparison, sortOrder, units, entries, detailed, extraEntries, spec, (Lambda1) (ReferenceFunction) setSort, onOpen, PaddingModifiers.padValues(resultModifier, padding), composer, 0);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            case 3:
                {
                    // Kind 3 sets up a lazy slot layout. The receiver is the holder for saveable
                    // state, primary is the modifier to extend, secondary builds item providers
                    // and tertiary holds the current provider state.
                    PrefetchState prefetchState = (PrefetchState) paletteValue;
                    UiModifier layoutModifier = (UiModifier) primaryValue;
                    ItemProviderFactory providerFactory = (ItemProviderFactory) secondaryValue;
                    MutableState providerState = (MutableState) tertiaryValue;
                    SaveableHolder saveableHolder = (SaveableHolder) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    // The item factory and slot layout state are cached only on the first pass and
                    // are never rebuilt from changed inputs. Later changes to providerState are
                    // seen through the StateReader, not by rebuilding the factory.
                    Object rememberedFactory = composer.rememberedValue();
                    if (rememberedFactory == emptySentinel) {
                        rememberedFactory = new ItemFactory(saveableHolder, new StateReader(providerState, 3));
                        composer.updateRememberedValue(rememberedFactory);
                    }
                    ItemFactory itemFactory = (ItemFactory) rememberedFactory;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == emptySentinel) {
                        rememberedState = new SlotLayoutState(new SlotReusePolicy(itemFactory));
                        composer.updateRememberedValue(rememberedState);
                    }
                    SlotLayoutState slotState = (SlotLayoutState) rememberedState;
                    // Prefetching is optional. Without a PrefetchState, no scheduler is resolved,
                    // no effect is registered and the modifier is left as given.
                    if (prefetchState != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        PrefetchScheduler scheduler = PrefetchDefaults.scheduler;
                        // A scheduler from PrefetchDefaults takes precedence. Otherwise a
                        // scheduler is looked up on, or attached to, the hosting View, so lazy
                        // layouts in the same view share one instance.
                        if (scheduler != null) {
                            composer.startReplaceGroup(1345554384);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1345603457);
                            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                            boolean viewChanged = composer.changed(view);
                            Object rememberedScheduler = composer.rememberedValue();
                            if (viewChanged || rememberedScheduler == emptySentinel) {
                                // Reuse a scheduler already attached to the view, otherwise attach a new one.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                if (tag instanceof PrefetchScheduler) {
                                    foundScheduler = (PrefetchScheduler) tag;
                                }
                                if (foundScheduler == null) {
                                    rememberedScheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                                } else {
                                    rememberedScheduler = foundScheduler;
                                }
                                composer.updateRememberedValue(rememberedScheduler);
                            }
                            scheduler = (PrefetchScheduler) rememberedScheduler;
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        // The effect keys are the prefetch state, the item factory, the slot state
                        // and the scheduler. Any change among them disposes the previous effect
                        // and starts a new one built from the new values.
                        Object[] effectKeys = {prefetchState, itemFactory, slotState, scheduler};
                        boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(itemFactory) | composer.changedInstance(slotState) | composer.changedInstance(scheduler);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == emptySentinel) {
                            PrefetchEffect prefetchEffect = new PrefetchEffect(prefetchState, itemFactory, slotState, scheduler, 6);
                            composer.updateRememberedValue(prefetchEffect);
                            effect = prefetchEffect;
                        }
                        UiHelpers.disposableEffect(effectKeys, (Lambda1) effect, composer);
                    } else {
                        // This group is opened without a matching close inside the else block; the
                        // endGroup after the branch closes whichever group was opened, in both
                        // cases.
                        composer.startReplaceGroup(1737291469);
                    }
                    composer.endGroup(false);
                    int layoutFlags = LazyLayoutConstants.flags;
                    // The prefetch modifier element is appended after the caller's modifier, so it
                    // applies outside the caller's modifiers in the chain.
                    if (prefetchState != null) {
                        UiModifier withPrefetch = LayoutSpec.Companion.of(layoutModifier.then(new PrefetchModifierElement(prefetchState)));
                        if (withPrefetch != null) {
                            layoutModifier = withPrefetch;
                        }
                    }
                    // The measure block is rebuilt when the item factory or the provider factory
                    // changes, and the slot layout then measures with the new block.
                    boolean measureChanged = composer.changed(itemFactory) | composer.changed(providerFactory);
                    Object measureBlock = composer.rememberedValue();
                    if (measureChanged || measureBlock == emptySentinel) {
                        measureBlock = new MeasureBlock(15, itemFactory, providerFactory);
                        composer.updateRememberedValue(measureBlock);
                    }
                    LayoutHelpers.slotLayout(slotState, layoutModifier, (Lambda2) measureBlock, composer, 8);
                    return done;
                }
            case 4:
                {
                    DrawingSpec spec = (DrawingSpec) paletteValue;
                    State uiState = (State) primaryValue;
                    TripsViewModel viewModel = (TripsViewModel) secondaryValue;
                    Lambda1 onAction = (Lambda1) tertiaryValue;
                    // Kind 4 renders the trips screen inside the scaffold padding. It chooses a
                    // loading indicator, an empty guide or the list, checked in that order.
                    PaddingValues padding = (PaddingValues) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
                        // Loading is checked first. A trips list that is empty because the data is
                        // still loading shows the indicator, not the empty guide.
                        if (((TripsState) uiState.getValue()).isLoading) {
                            composer.startReplaceGroup(-2073283910);
                            SharedComposables.loadingIndicator(spec.accentColor, 0L, PaddingModifiers.padValues(resultModifier, padding), composer, 0, 2);
                            composer.endGroup(false);
                        } else if (((TripsState) uiState.getValue()).trips.isEmpty()) {
                            composer.startReplaceGroup(-2072991208);
                            UiModifier emptyModifier = PaddingModifiers.padHorizontalVertical(PaddingModifiers.padValues(SizeModifiers.fillSize, padding), 32.0F, 24.0F);
                            BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                            int boxHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap boxLocals = composer.currentLocals();
                            UiModifier boxMaterialized = LayoutHelpers.materializeModifier(composer, emptyModifier);
                            NodeConstructor nodeFactory = UiNodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
                            NodeUpdater.apply(composer, setPolicy, boxPolicy);
                            NodeSetter setLocals = UiNodeSetters.setLocals;
                            NodeUpdater.apply(composer, setLocals, boxLocals);
                            Integer boxedHash = boxHash;
                            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                            NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
                            NodeCheck checkNode = UiNodeSetters.checkNode;
                            NodeUpdater.applyCheck(composer, checkNode);
                            NodeSetter setModifier = UiNodeSetters.setModifier;
                            NodeUpdater.apply(composer, setModifier, boxMaterialized);
                            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, centerHorizontally, composer, 48);
                            int columnHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap columnLocals = composer.currentLocals();
                            UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, resultModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.apply(composer, setPolicy, columnPolicy);
                            NodeUpdater.apply(composer, setLocals, columnLocals);
                            LayoutShortcuts.applyKeyHashAndCheck(columnHash, composer, setKeyHash, composer, checkNode);
                            NodeUpdater.apply(composer, setModifier, columnMaterialized);
                            IconVector emptyIcon = TripIcons.emptyIcon();
                            UiModifier iconSize = SizeModifiers.setSize(resultModifier, 48.0F);
                            IconComposable.icon(432, 0, ColorValue.copyWithAlpha(spec.accentColor, 0.7F, 0.0F, 0.0F, 0.0F, 14), composer, emptyIcon, iconSize, null);
                            SpacerComposable.spacer(composer, SizeModifiers.setHeight(resultModifier, 16.0F));
                            String emptyTitle = StringResources.stringResource(R.string.trips_empty_title, composer);
                            LocalKey typography = TypographyLocal.LOCAL;
                            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typography)).titleMedium;
                            FontWeightSpec bold = FontWeightSpec.bold;
                            LocalKey colors = ColorsLocal.LOCAL;
                            TextComposable.text(emptyTitle, null, ((AppColors) composer.consume(colors)).onSurface, null, 0L, bold, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, titleStyle, composer,
                                    1572864, 0, 129978);
                            SpacerComposable.spacer(composer, SizeModifiers.setHeight(resultModifier, 8.0F));
                            String intro = StringResources.stringResource(R.string.trips_empty_intro, composer);
                            TextStyleSpec introStyle = ((TypeScale) composer.consume(typography)).bodyMedium;
                            TextComposable.text(intro, null, ((AppColors) composer.consume(colors)).onSurfaceVariant, null, 0L, null, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, introStyle,
                                    composer, 0, 0, 130042);
                            SpacerComposable.spacer(composer, SizeModifiers.setHeight(resultModifier, 20.0F));
                            UiModifier rulesModifier = SizeModifiers.limitWidth(resultModifier, 320.0F);
                            ColumnPolicy rulesPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(12.0F, true, new AlignmentSpec(1)), Alignments.start, composer, 6);
                            int rulesHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap rulesLocals = composer.currentLocals();
                            UiModifier rulesMaterialized = LayoutHelpers.materializeModifier(composer, rulesModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.apply(composer, setPolicy, rulesPolicy);
                            NodeUpdater.apply(composer, setLocals, rulesLocals);
                            LayoutShortcuts.applyKeyHashAndCheck(rulesHash, composer, setKeyHash, composer, checkNode);
                            NodeUpdater.apply(composer, setModifier, rulesMaterialized);
                            // The three rules are numbered 1 to 3 and laid out in a column limited
                            // to 320 units wide, with 12 units between rows.
                            SharedComposables.ruleRow(1, StringResources.stringResource(R.string.trips_empty_rule_drives, composer), spec, composer, 6);
                            SharedComposables.ruleRow(2, StringResources.stringResource(R.string.trips_empty_rule_charge, composer), spec, composer, 6);
                            SharedComposables.ruleRow(3, StringResources.stringResource(R.string.trips_empty_rule_distance, composer), spec, composer, 6);
                            LayoutShortcuts.endNodeThenSpacer(composer, true, baseModifier, 20.0F, composer);
                            String createHint = StringResources.stringResource(R.string.trips_empty_create_hint, composer);
                            TextStyleSpec hintStyle = ((TypeScale) composer.consume(typography)).bodySmall;
                            TextComposable.text(createHint, null, ((AppColors) composer.consume(colors)).onSurfaceVariant, null, 0L, null, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, hintStyle,
                                    composer, 0, 0, 130042);
                            // Closes the centered column, the outer box node and the replace group
                            // for the empty branch, in that order.
                            GroupEnder.endGroups(composer, true, true, false);
                        } else {
                            composer.startReplaceGroup(-2070418084);
                            UiModifier contentModifier = PaddingModifiers.padValues(resultModifier, padding);
                            BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.topStart, false);
                            int boxHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap boxLocals = composer.currentLocals();
                            UiModifier boxMaterialized = LayoutHelpers.materializeModifier(composer, contentModifier);
                            NodeConstructor nodeFactory = UiNodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.apply(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                            NodeUpdater.apply(composer, UiNodeSetters.setLocals, boxLocals);
                            NodeUpdater.applyKeyHash(composer, boxHash, UiNodeSetters.setKeyHash);
                            NodeUpdater.applyCheck(composer, UiNodeSetters.checkNode);
                            NodeUpdater.apply(composer, UiNodeSetters.setModifier, boxMaterialized);
                            List trips = ((TripsState) uiState.getValue()).trips;
                            double totalDistance = ((TripsState) uiState.getValue()).totalDistance;
                            int totalCount = ((TripsState) uiState.getValue()).totalCount;
                            double totalEnergy = ((TripsState) uiState.getValue()).totalEnergy;
                            List groups = ((TripsState) uiState.getValue()).groups;
                            Integer selectedYear = ((TripsState) uiState.getValue()).selectedYear;
                            boolean filterActive = ((TripsState) uiState.getValue()).filterActive;
                            LocalDate startDate = ((TripsState) uiState.getValue()).startDate;
                            LocalDate endDate = ((TripsState) uiState.getValue()).endDate;
                            // Each handler wrapping the view model is cached in its own slot. The
                            // click and range handlers depend only on the view model instance, and
                            // the action handler also depends on onAction.
                            boolean clickChanged = composer.changedInstance(viewModel);
                            Object rememberedClick = composer.rememberedValue();
                            if (clickChanged || rememberedClick == emptySentinel) {
                                rememberedClick = new TripClickHandler(1, viewModel);
                                composer.updateRememberedValue(rememberedClick);
                            }
                            Lambda1 onTripClick = (Lambda1) rememberedClick;
                            boolean rangeChanged = composer.changedInstance(viewModel);
                            Object rememberedRange = composer.rememberedValue();
                            if (rangeChanged || rememberedRange == emptySentinel) {
                                rememberedRange = new TripRangeHandler(5, viewModel);
                                composer.updateRememberedValue(rememberedRange);
                            }
                            Lambda2 onRangeChange = (Lambda2) rememberedRange;
                            Units units = ((TripsState) uiState.getValue()).units;
                            Set selectedIds = ((TripsState) uiState.getValue()).selectedIds;
                            boolean selectionMode = ((TripsState) uiState.getValue()).selectionMode;
                            boolean actionChanged = composer.changedInstance(viewModel) | composer.changed(onAction);
                            Object rememberedAction = composer.rememberedValue();
                            if (actionChanged || rememberedAction == emptySentinel) {
                                rememberedAction = new TripActionHandler(15, viewModel, onAction);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            // All list data is read from the same state value in this pass, so
                            // tripsContent gets a consistent set of trips, totals, groups, filter
                            // dates and selection.
                            SharedComposables.tripsContent(trips, totalDistance, totalCount, totalEnergy, groups, selectedYear, filterActive, startDate, endDate, onTripClick, onRangeChange, units, spec, selectedIds, selectionMode, (Lambda1) rememberedAction, composer, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            case 5:
                {
                    // Kind 5 renders a tappable row: a 20-unit accent icon, a weighted column with
                    // a bold one-line title and a subtitle, then an 18-unit chevron in the
                    // secondary text color.
                    IconVector icon = (IconVector) primaryValue;
                    DrawingSpec spec = (DrawingSpec) paletteValue;
                    String title = (String) secondaryValue;
                    String subtitle = (String) tertiaryValue;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                        // The row is padded 12 units at the start, 10 at the top and bottom, and 6
                        // at the end, leaving room for the trailing chevron.
                        UiModifier rowModifier = PaddingModifiers.padEach(SizeModifiers.fillWidth(resultModifier, 1.0F), 12.0F, 10.0F, 6.0F, 10.0F);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowLayout.rowPolicy(CollectionsAndArrangements.start, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = LayoutHelpers.materializeModifier(composer, rowModifier);
                        NodeConstructor nodeFactory = UiNodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.apply(composer, setPolicy, rowPolicy);
                        NodeSetter setLocals = UiNodeSetters.setLocals;
                        NodeUpdater.apply(composer, setLocals, rowLocals);
                        Integer boxedHash = rowHash;
                        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                        NodeUpdater.applyKeyHash(composer, boxedHash, setKeyHash);
                        NodeCheck checkNode = UiNodeSetters.checkNode;
                        NodeUpdater.applyCheck(composer, checkNode);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.apply(composer, setModifier, rowMaterialized);
                        UiModifier iconSize = SizeModifiers.setSize(resultModifier, 20.0F);
                        IconComposable.icon(432, 0, spec.accentColor, composer, icon, iconSize, null);
                        SpacerComposable.spacer(composer, SizeModifiers.setWidth(resultModifier, 10.0F));
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(CollectionsAndArrangements.top, Alignments.start, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap columnLocals = composer.currentLocals();
                        UiModifier columnMaterialized = LayoutHelpers.materializeModifier(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.apply(composer, setPolicy, columnPolicy);
                        NodeUpdater.apply(composer, setLocals, columnLocals);
                        LayoutShortcuts.applyKeyHashAndCheck(columnHash, composer, setKeyHash, composer, checkNode);
                        NodeUpdater.apply(composer, setModifier, columnMaterialized);
                        LocalKey typography = TypographyLocal.LOCAL;
                        TextStyleSpec titleStyle = ((TypeScale) composer.consume(typography)).bodyMedium;
                        FontWeightSpec bold = FontWeightSpec.bold;
                        TextComposable.text(title, null, spec.primaryTextColor, null, 0L, bold, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 1572864, 24576, 114618);
                        TextStyleSpec subtitleStyle = ((TypeScale) composer.consume(typography)).labelSmall;
                        long subtitleColor = spec.secondaryTextColor;
                        // Subtitle shrinks from 11sp down to 9sp in 0.5sp steps to fit one line.
                        long minSize = TextUnits.sp(9);
                        long maxSize = TextUnits.sp(11);
                        long stepSize = TextUnits.spDecimal(0.5);
                        // With these limits, a subtitle that fits at 11sp is shown at 11sp; one
                        // that fits only at 9.5sp is drawn at 9.5sp; anything longer stays at 9sp
                        // and is cut to one line.
                        TextComposable.text(subtitle, null, subtitleColor, new AutoSize(minSize, maxSize, stepSize), 0L, null, 0L, null, 0L, 0, false, 1, 0, subtitleStyle, composer, 0, 24576,
                                114674);
                        composer.endGroup(true);
                        IconVector chevron = StatsComposables.chevronIcon();
                        UiModifier chevronSize = SizeModifiers.setSize(resultModifier, 18.0F);
                        IconComposable.icon(432, 0, spec.secondaryTextColor, composer, chevron, chevronSize, null);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            case 6:
                return optionMenuItems(receiver, composerArg, changedArg);
            case 7:
                return modeMenuItems(receiver, composerArg, changedArg);
            case 8:
                return labeledField(receiver, composerArg, changedArg);
            case 9:
                return driveChips(receiver, composerArg, changedArg);
            case 10:
                {
                    DistanceFilter detail = (DistanceFilter) primaryValue;
                    Units units = (Units) tertiaryValue;
                    DrawingSpec spec = (DrawingSpec) paletteValue;
                    Lambda1 onAction = (Lambda1) secondaryValue;
                    UiComposer composer = UiComposer.of(composerArg);
                    int changed = (Integer) changedArg;
                    // Kind 10 shows drive details from the DistanceFilter in primary, with the
                    // Units, spec and action callback; it is skipped when nothing changed.
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16 ? true : noRun)) {
                        DetailComposables.driveDetails(detail, units, spec, onAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            case 11:
                return chargeListItem(receiver, composerArg, changedArg);
            case 12:
                return mergeSheet(receiver, composerArg, changedArg);
            case 13:
                return statsSection(receiver, composerArg, changedArg);
            case 14:
                return infoRow(receiver, composerArg, changedArg);
            case 15:
                return mileageItem(receiver, composerArg, changedArg);
            case 16:
                return pagerCard(receiver, composerArg, changedArg);
            case 17:
                return selectableListItem(receiver, composerArg, changedArg);
            case 18:
                return updatesCard(receiver, composerArg, changedArg);
            case 19:
                return iconTitleCard(receiver, composerArg, changedArg);
            case 20:
                return quickStatsItem(receiver, composerArg, changedArg);
            default:
                {
                    // The default branch builds a modifier for a text field. It enables a
                    // selection toolbar handler only while the window is focused, the field has
                    // focus, the selection is collapsed and the input type allows it.
                    InputOptions options = (InputOptions) paletteValue;
                    FieldState fieldState = (FieldState) primaryValue;
                    FieldValue fieldValue = (FieldValue) secondaryValue;
                    OffsetMapper offsetMapper = (OffsetMapper) tertiaryValue;
                    UiModifier modifier = (UiModifier) receiver;
                    UiComposer composer = UiComposer.of(composerArg);
                    // The whole branch sits in one replace group, closed just before returning,
                    // because it reads composition locals and remembered values like the other
                    // branches.
                    composer.startReplaceGroup(-84507373);
                    boolean toolbarEnabled = (Boolean) composer.consume(CompositionLocals.localToolbarEnabled);
                    boolean enabledChanged = composer.changedBoolean(toolbarEnabled);
                    Object rememberedToolbar = composer.rememberedValue();
                    // The toolbar state is cached against the toolbarEnabled local and recreated
                    // whenever that flag changes.
                    if (enabledChanged || rememberedToolbar == emptySentinel) {
                        rememberedToolbar = new ToolbarState(toolbarEnabled);
                        composer.updateRememberedValue(rememberedToolbar);
                    }
                    ToolbarState toolbarState = (ToolbarState) rememberedToolbar;
                    // An inputType of exactly 16 turns the toolbar handling off; every other value
                    // allows it.
                    int typeAllowed = options.inputType == 16L ? 0 : one;
                    // All four conditions are checked on each pass. If any one fails, for example
                    // when the selection covers a range instead of a caret, the branch opens an
                    // empty replace group and no handler is attached.
                    if ((Boolean) ((WindowInfoHolder) (WindowInfo) composer.consume(CompositionLocals.localWindowInfo)).focused.getValue() && fieldState.hasFocus() && TextRangeValue.isCollapsed(fieldValue.selection) && typeAllowed != 0) {
                        composer.startReplaceGroup(-707487962);
                        RichText text = fieldValue.text;
                        long selection = fieldValue.selection;
                        TextRangeValue range = new TextRangeValue(selection);
                        boolean toolbarChanged = composer.changedInstance(toolbarState);
                        Object rememberedEffect = composer.rememberedValue();
                        // The effect is relaunched whenever the text or the selection range
                        // changes; the cached effect lambda is replaced only when the toolbar
                        // state instance changes.
                        if (toolbarChanged || rememberedEffect == emptySentinel) {
                            rememberedEffect = new ToolbarEffect(toolbarState, null, 26);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        UiHelpers.launchedEffect(text, range, (Lambda2) rememberedEffect, composer);
                        // The selection handler depends on the toolbar state, offset mapper, field
                        // value, field state and options. A change in any of them creates a new
                        // handler and therefore a new modifier.
                        boolean handlerChanged = composer.changedInstance(toolbarState) | composer.changedInstance(offsetMapper) | composer.changed(fieldValue) | composer.changedInstance(fieldState) | composer.changed(options);
                        Object rememberedHandler = composer.rememberedValue();
                        if (handlerChanged || rememberedHandler == emptySentinel) {
                            rememberedHandler = new SelectionHandler(toolbarState, offsetMapper, fieldValue, fieldState, options, 5);
                            composer.updateRememberedValue(rememberedHandler);
                        }
                        // The handler is attached to the receiver's modifier, so the returned
                        // modifier keeps whatever the caller already chained.
                        resultModifier = ModifierExtensions.withHandler(modifier, (Lambda1) rememberedHandler);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // When the conditions hold, this returns the receiver's modifier with the
                    // handler attached. Otherwise it returns the shared EmptyModifier instance,
                    // not the receiver.
                    return resultModifier;
                }
        }
    }

    /**
     * Stores the four captured values with the first value in primary, the DrawingSpec in palette,
     * then secondary and tertiary in order. Kinds that read the fields this way can use this
     * constructor.
     */
    public ScreenLambda(Object first, DrawingSpec spec, Object second, Object third, int kind) {
        this.kind = kind;
        primary = first;
        palette = spec;
        secondary = second;
        tertiary = third;
    }

    /**
     * Takes the callback as the fourth argument but stores it in secondary, and puts the Units in
     * tertiary; this matches kinds such as 10 and 12, which read a callback from secondary and
     * units from tertiary.
     */
    public ScreenLambda(Object first, Units units, DrawingSpec spec, FunctionType callback, int kind) {
        this.kind = kind;
        primary = first;
        tertiary = units;
        palette = spec;
        secondary = callback;
    }

    /**
     * Same field layout as the (first, spec, second, third) constructor, with the DrawingSpec
     * given third instead of second.
     */
    public ScreenLambda(Object first, Object second, DrawingSpec spec, Object third, int kind) {
        this.kind = kind;
        primary = first;
        secondary = second;
        palette = spec;
        tertiary = third;
    }

    /**
     * Same field layout again, with the DrawingSpec given last; the argument order differs only so
     * callers can pass the spec in the position they have it.
     */
    public ScreenLambda(Object first, Object second, Object third, DrawingSpec spec, int kind) {
        this.kind = kind;
        primary = first;
        secondary = second;
        tertiary = third;
        palette = spec;
    }

    /**
     * The only general constructor that puts its first argument into palette. It suits kinds whose
     * palette is not a DrawingSpec, such as kind 3 with a PrefetchState, kind 14 with a prefix
     * string or the default branch with InputOptions.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        palette = first;
        primary = second;
        secondary = third;
        tertiary = fourth;
    }

    /**
     * Builds a kind 15 instance for mileageItem, which reads the chart points from primary and the
     * days list from secondary. Only the days list's size reaches the chart, as the subtitle
     * count.
     */
    public ScreenLambda(List chartPoints, DrawingSpec spec, Units units, List days) {
        kind = 15;
        this.primary = chartPoints;
        this.palette = spec;
        this.tertiary = units;
        this.secondary = days;
    }

    /**
     * Builds a kind 17 instance for selectableListItem. The items go into secondary and the
     * nullable selected index into primary, which is the reverse of the argument order.
     */
    public ScreenLambda(List items, Integer selectedIndex, Lambda1 onSelect, DrawingSpec spec) {
        kind = 17;
        this.secondary = items;
        this.primary = selectedIndex;
        this.tertiary = onSelect;
        this.palette = spec;
    }
}
