/*
 * Composable content lambda that draws one of four trip-related layouts, with the mode fixed by
 * the constructor used. Mode 0 wraps mileage chart content in a padded bar chart card, mode 1 lays
 * out a header and a grid of stat cells, and mode 2 emits a menu item for each list entry. Mode 3
 * builds a trip card with a date, title, distance, segments bar and stats line. The three Object
 * fields and columns hold different values in each mode, and invoke casts them back to the types
 * that mode's constructor stored. Each branch either builds its content or skips to the group end
 * when the changed mask allows it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fentevel.R;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.Trip;
import com.fentevel.domain.model.UnitFormatter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class TripSummaryContent3 implements ComposableFunction {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; invoke sends 3, and any value other than 0 to
     * 2, to the trip card branch.
     */
    public final int mode;
    /**
     * Mode 0 MileageUiState, mode 1 header icon StateRef, mode 2 item content lambda, mode 3 Trip.
     */
    public final Object primary;
    /**
     * Row width of the grid in modes 0 and 1, a value handed to ChipContent in mode 2, and the
     * stop count in mode 3.
     */
    public final int columns;
    /**
     * DrawingSpec in modes 0 and 3, the header title in mode 1, and in mode 2 the MutableState
     * handed to each click action.
     */
    public final Object secondary;
    /**
     * Mode 0 callback, mode 1 optional ComposeAction, mode 2 selection callback, mode 3 Units for
     * the distance.
     */
    public final Object tertiary;
    /**
     * Entries for the mode: passed to MileageChartContent in mode 0, stat items chunked into grid
     * rows in mode 1, menu entries in mode 2 and segments for the bar in mode 3.
     */
    public final List rows;

    /**
     * Mode 0 constructor; the other three constructors set modes 3, 1 and 2 and fill the same
     * fields with different meanings.
     */
    public TripSummaryContent3(MileageUiState mileageUiState, DrawingSpec drawingSpec, List rows, ComposeFunction1 callback, int columns) {
        this.mode = 0;
        this.primary = mileageUiState;
        this.secondary = drawingSpec;
        this.rows = rows;
        this.tertiary = callback;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        UnitValue result;
        int mode = this.mode;
        // Compared with rememberedValue results; a match means the slot holds nothing yet, so the
        // value is built and stored.
        Object emptyMarker = Markers.EMPTY;
        int columns = this.columns;
        List items = this.rows;
        UnitValue done = UnitValue.INSTANCE;
        Object tertiaryValue = this.tertiary;
        Object primaryValue = this.primary;
        Object secondaryValue = this.secondary;
        switch (mode) {
            case 0:
                MileageUiState mileageUiState = (MileageUiState) primaryValue;
                DrawingSpec drawingSpec = (DrawingSpec) secondaryValue;
                ComposeFunction1 callback = (ComposeFunction1) tertiaryValue;
                // In mode 0 the scope argument is the PaddingValues applied around the card, and
                // the getClass call makes a null value fail at once.
                PaddingValues painterSpec = (PaddingValues) scopeArg;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = (Integer) changedArg;
                painterSpec.getClass();
                // When bits 1 and 2 of changed are both clear, the composer is asked whether the
                // padding changed, and the mask gets 4 if it did or 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(painterSpec) ? 4 : 2;
                }
                // The second argument is false only when (changed & 19) == 18, which means padding
                // reported unchanged (2), bit 4 set and bit 0 clear. Example: changed 16 with
                // unchanged padding becomes 18, giving false; changed 17 becomes 19, and 19 & 19
                // is 19, so the argument is true.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // The modifier applies full width first, then the scope padding, then 16 on
                    // every side.
                    LayoutSpec chartModifier = AsyncKt.paddingAll(AsyncKt.paddingValues(SizeModifiers.FILL_MAX_WIDTH, painterSpec), 16);
                    SpacedArrangement arrangement = new SpacedArrangement(16.0f, true, new ArrangementAlignment(1));
                    // Using | rather than || makes all five comparisons run on every pass, so the
                    // composer sees the same sequence of calls whether or not an earlier input
                    // changed.
                    boolean inputsChanged = composer.changedInstance(mileageUiState) | composer.changed(drawingSpec) | composer.changedInstance(items) | composer.changed(callback) | composer.changedInt(columns);
                    Object chartContent = composer.rememberedValue();
                    // The content lambda is rebuilt only when an input changed or nothing is
                    // remembered yet; otherwise the stored instance is reused, so BarChartCard
                    // gets the same object across recompositions.
                    if (inputsChanged || chartContent == emptyMarker) {
                        ComposeFunction1 contentCallback = callback;
                        MileageChartContent newContent = new MileageChartContent(mileageUiState, drawingSpec, items, contentCallback, columns);
                        composer.updateRememberedValue(newContent);
                        chartContent = newContent;
                    }
                    UiComposablesKt.BarChartCard(chartModifier, null, null, arrangement, null, null, false, null, (ComposeFunction1) chartContent, composer, 24576, 494);
                    result = done;
                } else {
                    composer.skipToGroupEnd();
                    result = done;
                }
                return result;
            case 1:
                StateRef stateRef = (StateRef) primaryValue;
                String title = (String) secondaryValue;
                ComposeAction composeAction = (ComposeAction) tertiaryValue;
                ColumnScope composeScope = (ColumnScope) scopeArg;
                UiComposer composer2 = UiComposer.of(composerArg);
                int changed2 = (Integer) changedArg;
                composeScope.getClass();
                // Skipping is possible only when (changed & 17) == 16, which means bit 4 is set
                // and bit 0 is clear; unlike mode 0, no per-argument bits are computed here.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    Modifier modifier3 = Modifier3.INSTANCE;
                    // The card column is padded 16 on every side and uses the top arrangement and
                    // start alignment.
                    LayoutSpec paddedModifier = AsyncKt.paddingAll(modifier3, 16);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutArrangements.topArrangement, TransitionConstants.start, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap columnLocals = composer2.currentLocalsMap();
                    LayoutSpec columnModifier = CoroutineUtilsKt.materializeModifier(composer2, paddedModifier);
                    UiNodeHost.companion.getClass();
                    NodeFactory nodeFactory = UiNodeSetters.nodeFactory;
                    composer2.startReusableNode();
                    // When the composer is inserting, a new node comes from nodeFactory; otherwise
                    // useNode reuses the node already at this position, and the setters below
                    // bring it up to date.
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, locals, key hash and the deferred apply are set before the
                    // modifier, the same order used for every node in this class.
                    TripMerger.update(composer2, UiNodeSetters.setMeasurePolicy, columnPolicy);
                    TripMerger.update(composer2, UiNodeSetters.setLocals, columnLocals);
                    TripMerger.updateHash(composer2, Integer.valueOf(columnKeyHash), UiNodeSetters.setKeyHash);
                    TripMerger.apply(composer2, UiNodeSetters.applyDeferred);
                    TripMerger.update(composer2, UiNodeSetters.setModifier, columnModifier);
                    Alignment.Vertical keyAlignment = TransitionConstants.centerVertically;
                    // The header row centres its children vertically and fills the width, so the
                    // weighted spacer below can push the trailing icon to the end.
                    MeasurePolicy headerRowPolicy = RowPolicies.rowMeasurePolicy(LayoutArrangements.startArrangement, keyAlignment, composer2, 48);
                    int headerKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap headerLocals = composer2.currentLocalsMap();
                    LayoutSpec headerModifier = CoroutineUtilsKt.materializeModifier(composer2, AsyncKt.paddingSides(SizeModifiers.fillMaxWidth(modifier3, 1.0f), 0.0f, 0.0f, 0.0f, 12, 7));
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    TripMerger.update(composer2, UiNodeSetters.setMeasurePolicy, headerRowPolicy);
                    TripMerger.update(composer2, UiNodeSetters.setLocals, headerLocals);
                    StringBuilderUtils.setHashAndApply(headerKeyHash, composer2, UiNodeSetters.setKeyHash, composer2, UiNodeSetters.applyDeferred);
                    TripMerger.update(composer2, UiNodeSetters.setModifier, headerModifier);
                    // The leading header icon is 20 in size and tinted with the theme's primary
                    // colour, followed by an 8-wide gap before the title.
                    IconComposables.iconVector(432, 0, ThemeScope.primary(composer2.consume(ColorRoles.localColors)), composer2, stateRef, SizeModifiers.size(modifier3, 20), null);
                    Spacers.spacer(composer2, SizeModifiers.width(modifier3, 8));
                    ContentBlock.text(title, null, 0L, null, 0L, TextKeyFrameSpec.medium, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer2, 1572864, 0, 131006);
                    // Only whether composeAction is null matters here: when it is present, a
                    // weight-1 spacer takes the free width and an 18-sized trailing icon sits at
                    // the row's end.
                    if (composeAction != null) {
                        composer2.startReplaceGroup(353694032);
                        Spacers.spacer(composer2, new WeightModifier(1.0f, true));
                        StateRef trailingIcon = CoroutineFlagsKt.trailingIcon();
                        IconComposables.iconVector(432, 0, ThemeScope.primary(composer2.consume(ColorRoles.localColors)), composer2, trailingIcon, SizeModifiers.size(modifier3, 18), null);
                        composer2.endGroup(false);
                    } else {
                        // The empty branch still opens and closes its own group key, so the two
                        // cases have distinct group structure.
                        composer2.startReplaceGroup(354053446);
                        composer2.endGroup(false);
                    }
                    // Closes the header row node; the column node stays open for the grid rows.
                    composer2.endGroup(true);
                    // Items are split into rows of columns entries each; for example, 5 items with
                    // columns 2 give rows of 2, 2 and 1.
                    ArrayList chunks = ListOps.chunked(items, columns);
                    composer2.startReplaceGroup(1733653561);
                    int size = chunks.size();
                    int rowIndex = 0;
                    for (int position = 0; position < size; position++) {
                        Object next = chunks.get(position);
                        int nextRowIndex = rowIndex + 1;
                        // rowIndex can only be negative after wrapping past Integer.MAX_VALUE, and
                        // that case is handed to throwIndexOverflow.
                        if (rowIndex < 0) {
                            LayoutArrangements.throwIndexOverflow();
                            throw null;
                        }
                        List rowItems = (List) next;
                        LayoutSpec rowWidth = SizeModifiers.fillMaxWidth(modifier3, 1.0f);
                        // Each grid row fills the width, aligns its cells to the top and uses the
                        // spaced arrangement between them.
                        MeasurePolicy statsRowPolicy = RowPolicies.rowMeasurePolicy(LayoutArrangements.spacedArrangement, TransitionConstants.top, composer2, 6);
                        int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalsMap rowLocals = composer2.currentLocalsMap();
                        LayoutSpec rowModifier = CoroutineUtilsKt.materializeModifier(composer2, rowWidth);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        TripMerger.update(composer2, UiNodeSetters.setMeasurePolicy, statsRowPolicy);
                        TripMerger.update(composer2, UiNodeSetters.setLocals, rowLocals);
                        TripMerger.updateHash(composer2, Integer.valueOf(rowKeyHash), UiNodeSetters.setKeyHash);
                        TripMerger.apply(composer2, UiNodeSetters.applyDeferred);
                        TripMerger.update(composer2, UiNodeSetters.setModifier, rowModifier);
                        composer2.startReplaceGroup(1105433271);
                        // Every cell gets weight 1, so the cells of a row share its width equally.
                        for (StatItem statItem : (List<StatItem>) rowItems) {
                            StatCells.statCell(statItem.label, statItem.value, RowWeights.weight(1.0f), composer2, 0);
                        }
                        composer2.endGroup(false);
                        // A short last row is padded with weight-1 spacers so its cells line up
                        // with the full rows; in the 5-item, 2-column example the last row gets
                        // one spacer.
                        int missingCells = columns - rowItems.size();
                        if (missingCells > 0) {
                            composer2.startReplaceGroup(-90798100);
                            for (int cell = 0; cell < missingCells; cell++) {
                                Spacers.spacer(composer2, RowWeights.weight(1.0f));
                            }
                            composer2.endGroup(false);
                        } else {
                            composer2.startReplaceGroup(-90643379);
                            composer2.endGroup(false);
                        }
                        composer2.endGroup(true);
                        // An 8-high gap follows every row but the last: with 3 rows, gaps come
                        // after rows 0 and 1 only.
                        if (rowIndex < chunks.size() - 1) {
                            composer2.startReplaceGroup(1917507137);
                            Spacers.spacer(composer2, SizeModifiers.height(modifier3, 8));
                            composer2.endGroup(false);
                        } else {
                            composer2.startReplaceGroup(1917584017);
                            composer2.endGroup(false);
                        }
                        rowIndex = nextRowIndex;
                    }
                    // Closes the replace group around the row loop, then the column node opened
                    // first.
                    composer2.endGroup(false);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return done;
            case 2:
                ComposeFunction1 onItemSelected = (ComposeFunction1) tertiaryValue;
                ComposableFunction itemContent = (ComposableFunction) primaryValue;
                MutableState toggleState = (MutableState) secondaryValue;
                ColumnScope composeScope2 = (ColumnScope) scopeArg;
                UiComposer composer3 = UiComposer.of(composerArg);
                int changed3 = (Integer) changedArg;
                composeScope2.getClass();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    // Every entry becomes one menu item; an empty list emits nothing.
                    for (Object item : items) {
                        // The item's text is a composable lambda built from ChipContent with
                        // columns, 12, itemContent and the entry.
                        DensityValue itemText = LambdaFactory.composableLambda(619000008, new ChipContent(columns, 12, itemContent, item), composer3);
                        // The remembered click action is rebuilt when the selection callback or
                        // the entry changes, and is reused otherwise.
                        boolean itemChanged = composer3.changed(onItemSelected) | composer3.changedInstance(item);
                        Object onClick = composer3.rememberedValue();
                        if (itemChanged || onClick == emptyMarker) {
                            // BranchedAction captures the callback, the entry, toggleState and 20
                            // for the menu item's click.
                            onClick = new BranchedAction(onItemSelected, item, toggleState, 20);
                            composer3.updateRememberedValue(onClick);
                        }
                        MenuComposables.menuItem(itemText, (ComposeAction) onClick, null, null, false, null, null, composer3, 6, 508);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return done;
            default:
                DrawingSpec drawingSpec2 = (DrawingSpec) secondaryValue;
                Trip trip = (Trip) primaryValue;
                Units units = (Units) tertiaryValue;
                ColumnScope composeScope3 = (ColumnScope) scopeArg;
                UiComposer composer4 = UiComposer.of(composerArg);
                int changed4 = (Integer) changedArg;
                composeScope3.getClass();
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 17) != 16)) {
                    Modifier modifier32 = Modifier3.INSTANCE;
                    // The card content is padded 14 and 12 symmetrically and uses the top
                    // arrangement and start alignment.
                    LayoutSpec cardPadding = AsyncKt.paddingSymmetric(modifier32, 14, 12);
                    MeasurePolicy cardColumnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutArrangements.topArrangement, TransitionConstants.start, composer4, 0);
                    int cardKeyHash = Long.hashCode(composer4.compoundKeyHash);
                    LocalsMap cardLocals = composer4.currentLocalsMap();
                    LayoutSpec cardModifier = CoroutineUtilsKt.materializeModifier(composer4, cardPadding);
                    UiNodeHost.companion.getClass();
                    NodeFactory cardNodeFactory = UiNodeSetters.nodeFactory;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(cardNodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    TripMerger.update(composer4, UiNodeSetters.setMeasurePolicy, cardColumnPolicy);
                    TripMerger.update(composer4, UiNodeSetters.setLocals, cardLocals);
                    TripMerger.updateHash(composer4, Integer.valueOf(cardKeyHash), UiNodeSetters.setKeyHash);
                    TripMerger.apply(composer4, UiNodeSetters.applyDeferred);
                    TripMerger.update(composer4, UiNodeSetters.setModifier, cardModifier);
                    Alignment.Vertical keyAlignment2 = TransitionConstants.centerVertically;
                    // The header row of the trip card centres its children vertically.
                    MeasurePolicy headerRowPolicy2 = RowPolicies.rowMeasurePolicy(LayoutArrangements.startArrangement, keyAlignment2, composer4, 48);
                    int headerKeyHash2 = Long.hashCode(composer4.compoundKeyHash);
                    LocalsMap headerLocals2 = composer4.currentLocalsMap();
                    LayoutSpec headerModifier2 = CoroutineUtilsKt.materializeModifier(composer4, modifier32);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(cardNodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    TripMerger.update(composer4, UiNodeSetters.setMeasurePolicy, headerRowPolicy2);
                    TripMerger.update(composer4, UiNodeSetters.setLocals, headerLocals2);
                    StringBuilderUtils.setHashAndApply(headerKeyHash2, composer4, UiNodeSetters.setKeyHash, composer4, UiNodeSetters.applyDeferred);
                    TripMerger.update(composer4, UiNodeSetters.setModifier, headerModifier2);
                    // The raw start date string is shown unless parseDateTime reads it; a parsed
                    // value is reduced to its date, formatted as a medium date in the default
                    // locale and upper-cased in that locale.
                    String startDate = trip.getStartDate();
                    LocalDateTime dateTime = ItemProviderBase.parseDateTime(startDate);
                    if (dateTime != null) {
                        LocalDate localDate = dateTime.toLocalDate();
                        localDate.getClass();
                        Locale locale2 = Locale.getDefault();
                        locale2.getClass();
                        String mediumDate = ItemProviderBase.formatMediumDate(localDate, locale2);
                        Locale locale3 = Locale.getDefault();
                        locale3.getClass();
                        startDate = mediumDate.toUpperCase(locale3);
                        startDate.getClass();
                    }
                    TextStyle dateStyle = HitTestUtils.typography(composer4).labelStyle;
                    FontWeight weightMedium = TextKeyFrameSpec.medium;
                    LayoutSpec dateModifier = AsyncKt.paddingSides(modifier32, 0.0f, 0.0f, 10, 0.0f, 11);
                    ContentBlock.text(startDate, dateModifier, HitTestUtils.colors(composer4).accent, null, 0L, weightMedium, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer4, 1572912, 0, 131000);
                    String tripTitle = UiComposablesKt.tripTitle(trip);
                    TextStyle titleStyle = HitTestUtils.typography(composer4).bodyStyle;
                    FontWeight weightSemiBold = TextKeyFrameSpec.semiBold;
                    // The title takes a weight of 1, filling the width between the date and the
                    // distance so the distance stays at the row's end.
                    ContentBlock.text(tripTitle, new WeightModifier(1.0f, true), 0L, null, 0L, weightSemiBold, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer4, 1572864, 24960, 110524);
                    Spacers.spacer(composer4, SizeModifiers.width(modifier32, 8));
                    // The total distance is formatted with the trip's Units and a third argument
                    // of 0, then drawn in the DrawingSpec's colour.
                    String distance = UnitFormatter.INSTANCE.formatDistance(trip.getTotalDistance(), units, 0);
                    TextStyle distanceStyle = HitTestUtils.typography(composer4).bodyStyle;
                    ContentBlock.text(distance, null, drawingSpec2.color, null, 0L, weightMedium, 0L, null, 0L, 0, false, 0, 0, distanceStyle, composer4, 1572864, 0, 131002);
                    StringBuilderUtils.endNodeAndSpace(composer4, true, modifier32, 8.0f, composer4);
                    // The segments bar draws the rows list at full width with the same DrawingSpec
                    // and is followed by a 6-high gap.
                    LambdaFactory.tripSegmentsBar(items, drawingSpec2, SizeModifiers.fillMaxWidth(modifier32, 1.0f), composer4, 384);
                    Spacers.spacer(composer4, SizeModifiers.height(modifier32, 6));
                    MeasurePolicy statsRowPolicy2 = RowPolicies.rowMeasurePolicy(LayoutArrangements.startArrangement, keyAlignment2, composer4, 48);
                    int statsKeyHash = Long.hashCode(composer4.compoundKeyHash);
                    LocalsMap statsLocals = composer4.currentLocalsMap();
                    LayoutSpec statsModifier = CoroutineUtilsKt.materializeModifier(composer4, modifier32);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(cardNodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    TripMerger.update(composer4, UiNodeSetters.setMeasurePolicy, statsRowPolicy2);
                    TripMerger.update(composer4, UiNodeSetters.setLocals, statsLocals);
                    StringBuilderUtils.setHashAndApply(statsKeyHash, composer4, UiNodeSetters.setKeyHash, composer4, UiNodeSetters.applyDeferred);
                    TripMerger.update(composer4, UiNodeSetters.setModifier, statsModifier);
                    // The duration text is built from the local Context's Resources and the trip's
                    // total minutes.
                    Resources resources = ((Context) composer4.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
                    resources.getClass();
                    String duration = ItemProviderBase.formatDuration(resources, trip.getTotalDurationMin());
                    TextStyle durationStyle = HitTestUtils.typography(composer4).labelStyle;
                    ContentBlock.text(duration, null, HitTestUtils.colors(composer4).textSecondary, null, 0L, weightSemiBold, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer4, 1572864, 0, 131002);
                    TextStyle separatorStyle = HitTestUtils.typography(composer4).labelStyle;
                    // The stats line reads: duration, a muted separator, the stop count and, if
                    // any energy was used, an energy figure.
                    ContentBlock.text(" · ", null, HitTestUtils.colors(composer4).textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, separatorStyle, composer4, 6, 0, 131066);
                    String stopsText;
                    // columns holds the stop count here. 0 picks trip_no_stops and 1 picks
                    // trip_one_stop; any other value, including a negative one, fills trip_n_stops
                    // with the number, for example 3.
                    if (columns == 0) {
                        stopsText = StringBuilderUtils.groupedString(composer4, -1905003602, R.string.trip_no_stops, composer4, false);
                    } else {
                        composer4.startReplaceGroup(-1904912617);
                        if (columns == 1) {
                            stopsText = StringBuilderUtils.groupedString(composer4, -445853784, R.string.trip_one_stop, composer4, false);
                        } else {
                            composer4.startReplaceGroup(-445852242);
                            stopsText = ContentModifier.formattedString(R.string.trip_n_stops, new Object[]{Integer.valueOf(columns)}, composer4);
                            composer4.endGroup(false);
                        }
                        composer4.endGroup(false);
                    }
                    TextStyle stopsStyle = HitTestUtils.typography(composer4).labelStyle;
                    ContentBlock.text(stopsText, null, HitTestUtils.colors(composer4).textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, stopsStyle, composer4, 0, 0, 131066);
                    // Energy is shown only when strictly positive; String.format uses the default
                    // locale and one decimal, so 12.34 becomes " · 12.3 kWh" with the locale's
                    // decimal separator.
                    if (trip.getTotalEnergyConsumed() > 0.0d) {
                        composer4.startReplaceGroup(-1904441014);
                        String energyText = String.format(" · %.1f kWh", Arrays.copyOf(new Object[]{Double.valueOf(trip.getTotalEnergyConsumed())}, 1));
                        TextStyle energyStyle = HitTestUtils.typography(composer4).labelStyle;
                        ContentBlock.text(energyText, null, HitTestUtils.colors(composer4).textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, energyStyle, composer4, 0, 0, 131066);
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(-1904182908);
                        composer4.endGroup(false);
                    }
                    // Closes the stats row node, then the card column node.
                    composer4.endGroup(true);
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return done;
        }
    }

    public TripSummaryContent3(List rows, DrawingSpec drawingSpec, Trip trip, Units units, int stops) {
        this.mode = 3;
        this.rows = rows;
        this.secondary = drawingSpec;
        this.primary = trip;
        this.tertiary = units;
        this.columns = stops;
    }

    public TripSummaryContent3(List rows, int columns, StateRef stateRef, String title, ComposeAction composeAction) {
        this.mode = 1;
        this.rows = rows;
        this.columns = columns;
        this.primary = stateRef;
        this.secondary = title;
        this.tertiary = composeAction;
    }

    public TripSummaryContent3(List rows, ComposeFunction1 onItemSelected, ComposableFunction itemContent, int columns, MutableState toggleState) {
        this.mode = 2;
        this.rows = rows;
        this.tertiary = onItemSelected;
        this.primary = itemContent;
        this.columns = columns;
        this.secondary = toggleState;
    }
}
