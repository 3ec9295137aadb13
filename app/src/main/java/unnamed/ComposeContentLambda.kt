/*
 * Renders one UI piece per variant from four untyped captured slots when called with a composer
 * and a changed bitmask. Each constructor fills first to fourth in its own parameter order. invoke
 * casts the slots to the types its branch expects, then hands them to a view function. Most
 * branches simply forward with updateChangedFlags(1). Variants 0, 4, 14, 19 and 23 test
 * shouldRender on the bitmask, then either build layout nodes, remembered callbacks and replace
 * groups themselves or skip to the group end. In those branches the composer matches slots and
 * groups by call order, so their calls must keep their written sequence.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.fentevel.R
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.Trip
import com.fentevel.domain.model.UnitFormatter
import unnamed.ContinuationFunction2 as TwoArgFunction
import unnamed.CardClickCallback as Callback0
import unnamed.CardValueCallback as Callback1
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.runtime.Composer as UiComposer
import unnamed.RememberedSlotState as MutableValue
import unnamed.ComposableBody as ComposableLambdaRef
import unnamed.ComposableBodyWithArg as TrailingContent
import unnamed.CardHeaderState as HeaderState
import unnamed.CardHeaderStyle as HeaderStyle
import unnamed.DriveListGroup as DriveGroup
import unnamed.DriveSegmentItem as DriveSegment
import unnamed.SummaryFilterOption as FilterOption
import unnamed.SummaryCardItem as SummaryItem
import unnamed.RecordCardEntry as RecordEntry
import unnamed.RecordCardDetail as RecordDetail
import unnamed.CardDialogModel as DialogModel
import unnamed.TextInputDialogModel as InputDialogModel
import unnamed.StatsPeriodData as PeriodData
import unnamed.StatsPeriodRange as PeriodRange
import unnamed.StatsAggregateData as AggregateData
import unnamed.StatsDetailItem as DetailItem
import unnamed.DrawingSpec as Palette
import unnamed.ChartValueRange as FloatRange
import unnamed.cc as StateLambda
import unnamed.StateClearCallback as StateCallback
import unnamed.ComposerSlotDefaults as SlotDefaults
import unnamed.EmptyModifierHolder as BaseModifier
import unnamed.CardUnitValue as UnitValue
import unnamed.SizeChangeModifiers as ModifierOps
import unnamed.DefaultAlignments as Alignments
import unnamed.RowStartSpacing as Spacing
import unnamed.CardBoxPolicies as BoxLayouts
import unnamed.CardRowPolicies as RowPolicies
import unnamed.CardModifierMaterializer as CoreUtils
import unnamed.CardLayoutNodeOps as NodeOps
import unnamed.LayoutNodeUpdates as NodeUpdates
import unnamed.ComposerShortcuts as ComposeShortcuts
import unnamed.CardStringResources as StringResources
import unnamed.CardRowWeights as WeightModifiers
import unnamed.CardColorSchemeLocals as ThemeLocals
import androidx.compose.material3.ColorScheme as ThemeColors
import unnamed.NumberListMath as ListMath
import unnamed.ChangedFlagUtils as FlagUtils
import unnamed.ConfirmDialogs as InfoDialogs
import unnamed.RadioListSections as ListSections
import unnamed.ChartItemCards as ChartCards
import unnamed.StatsChartViews as ChartViews
import unnamed.DriveListCards as DriveCards
import unnamed.CarStatusCards as StatusCards
import unnamed.TripListCards as TripCards
import unnamed.FilterSummaryViews as SummaryViews
import unnamed.RecordEntryCards as RecordCards
import unnamed.ComposableBodyFactory as LambdaFactory
import unnamed.DialogTitleContent as TextContent
import unnamed.DialogCloseButton as ActionContent
import unnamed.DialogBodyContent as PairContent
import unnamed.AlertDialogs as Dialogs
import unnamed.CardColorStyles as CardStyles
import unnamed.CountryRecordViews as CountryViews
import unnamed.StatItemViews as StatViews
import unnamed.LabeledDetailViews as DetailViews
import unnamed.EditableEntryViews as TimeoutUtils
import unnamed.TitledHeaderViews as HeaderViews

/** Composable content block; [variant] selects which UI piece is rendered with the captured values. */
class ComposeContentLambda : TwoArgFunction {
    /**
     * Selects the branch in invoke. Any value outside 0 to 26 falls through to the record-detail
     * branch.
     */
    @JvmField val variant: Int
    /**
     * The four slots are untyped, and each branch casts them to its own types. A slot of the wrong
     * type fails with ClassCastException when invoke runs, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?

    constructor(second: Callback0?, first: UiModifier?, third: HeaderState?, fourth: HeaderStyle?, flags: Int) {
        // This constructor always builds variant 8, the header. flags is not stored.
        variant = 8
        // Slots are placed the way variant 8 reads them: second holds the click callback, first
        // the modifier, third the header state and fourth the style.
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * p1 is the composer and p2 the changed bitmask. Only variants 0, 4, 14, 19 and 23 read p2;
     * the others pass a fixed flag value to the callee.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        // Branches 0 and 4 compare a rememberedValue result with empty by identity to tell a
        // never-filled slot from a stored value.
        val empty = SlotDefaults.empty
        val modifier = BaseModifier.INSTANCE
        // Every branch, including else, returns this same unit value, so callers get nothing from
        // invoke beyond the composition side effects.
        val unit = UnitValue.INSTANCE
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        // Which slot feeds which argument differs between branches, so a constructor must put each
        // value where its variant's branch reads it. The branches cast eagerly, so a mismatch
        // fails on the first invoke.
        when (variant) {
            0 -> {
                // Variant 0 lays out a box holding content and trailing. One state object is
                // shared by two remembered callbacks: StateLambda with 1 for the box modifier and
                // StateCallback with 2 for trailing.
                val boxModifier = first as UiModifier
                val state = second as MutableValue
                val content = third as ComposableLambdaRef
                val trailing = fourth as TrailingContent
                val composer = p1 as UiComposer
                // p2 must be an Int here; any other type fails with ClassCastException before
                // anything is emitted.
                val changed = p2 as Int
                // When this check fails, skipToGroupEnd in the else branch keeps the previous
                // output for the group.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    var onAction = composer.rememberedValue()
                    // The empty marker means this slot has never been filled. The lambda is
                    // created once and stored, so later passes reuse the same instance.
                    if (onAction === empty) {
                        onAction = StateLambda(state, 1)
                        composer.updateRememberedValue(onAction)
                    }
                    // The modifier with onAction attached, not boxModifier alone, is what gets
                    // materialized and set on the node below.
                    val attached = ModifierOps.attach(boxModifier, onAction as Callback1)
                    // The box policy is built from the default box alignment with true and reaches
                    // the node through applyMeasurePolicy.
                    val policy = BoxLayouts.measurePolicy(Alignments.defaultBox, true)
                    // keyHash, locals and the materialized modifier are computed before
                    // startReusableNode and are only written onto the node by the setters that
                    // follow.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = CoreUtils.materializeModifier(composer, attached)
                    val factory = NodeOps.factory
                    // The node is created while inserting and reused otherwise. The setters below
                    // must follow in this order, and endGroup(true) after the trailing content
                    // closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // createNode runs only on the pass that inserts this group; on later
                        // passes useNode makes the setters below act on the existing node.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters run in a fixed sequence: measure policy, locals, key hash,
                    // attach callback, then modifier. Variant 19 repeats this sequence for each of
                    // its rows.
                    NodeUpdates.set(composer, NodeOps.applyMeasurePolicy, policy)
                    NodeUpdates.set(composer, NodeOps.applyLocals, locals)
                    NodeUpdates.setKeyHash(composer, keyHash, NodeOps.applyKeyHash)
                    NodeUpdates.runCallback(composer, NodeOps.onAttach)
                    NodeUpdates.set(composer, NodeOps.applyModifier, materialized)
                    // Content and trailing are emitted while the node is open, after its setters
                    // have run.
                    content.call(composer, 0)
                    // Remembered slots are matched by call order within this group, so onAction
                    // must stay read before onDismiss.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = StateCallback(state, 2)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // trailing receives onDismiss with a fixed flag of 6 rather than the incoming
                    // changed bits.
                    trailing.render(onDismiss as Callback0, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val title = first as String
                val message = second as String
                val confirmText = third as String
                val onConfirm = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 1 reads the slots in order as title, message, confirm text and callback.
                // Its flag argument comes from updateChangedFlags(3073) instead of the 1 used by
                // most branches.
                InfoDialogs.confirmDialog(title, message, confirmText, onConfirm, composer, FlagUtils.updateChangedFlags(3073))
                return unit
            }
            2 -> {
                val options = first as List<*>
                val selected = second as String
                val onSelect = third as Callback1
                val label = fourth as String
                val composer = p1 as UiComposer
                // selectionList takes its arguments in a different order from the slots: flags and
                // composer first, then onSelect, selected, label, and options last.
                ListSections.selectionList(FlagUtils.updateChangedFlags(1), composer, onSelect, selected, label, options)
                return unit
            }
            3 -> {
                val items = first as List<*>
                val palette = second as Palette
                val units = third as Units
                val content = fourth as TwoArgFunction
                val composer = p1 as UiComposer
                // Variant 3 passes content, a TwoArgFunction like this class, to chartCard along
                // with items, palette and units.
                ChartCards.chartCard(items, palette, units, content, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            4 -> {
                val values = first as List<*>
                val labels = third as List<*>
                val onSelect = fourth as Callback1
                // state is cast before the shouldRender check even though only the chart path uses
                // it. A wrong slot type therefore fails even when values has fewer than two
                // entries.
                val state = second as MutableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // With fewer than two values no chart is drawn. Both paths still open and
                    // close a replace group with its own key, so the group structure stays
                    // balanced.
                    if (values.size >= 2) {
                        composer.startReplaceGroup(1807452711)
                        // composer.changed keeps values in its own slot, so it runs on every pass
                        // through this path, before rememberedValue, to keep the slot order
                        // stable.
                        val valuesChanged = composer.changed(values)
                        var remembered = composer.rememberedValue()
                        // The range is recomputed only on first composition or when values
                        // changed. Otherwise the stored FloatRange is reused.
                        if (valuesChanged || remembered === empty) {
                            // Round the axis bounds outward to whole tens, widening a flat series
                            var low = (Math.floor(ListMath.minValue(values) / 10.0) * 10.0).toFloat()
                            // For example, values from 3.0 to 47.0 give floor(0.3) * 10 = 0 and
                            // ceil(4.7) * 10 = 50. A minimum of -12.0 gives floor(-1.2) * 10 =
                            // -20, so the low bound moves down and the high bound moves up.
                            var high = (Math.ceil(ListMath.maxValue(values) / 10.0) * 10.0).toFloat()
                            // The bounds are equal only when every value is the same multiple of
                            // ten. For example, all 50.0 gives 50..50, which is widened to 49..51
                            // so the range is never empty.
                            if (low == high) {
                                low -= 1.0f
                                high += 1.0f
                            }
                            val newRange = FloatRange(low, high)
                            composer.updateRememberedValue(newRange)
                            remembered = newRange
                        }
                        val range = remembered as FloatRange
                        // The line colour is read from the theme's primary colour on each pass
                        // rather than remembered, so a theme change reaches the chart without
                        // values changing.
                        val lineColor = (composer.consume(ThemeLocals.colors) as ThemeColors).primary
                        // state must hold a Float or null, otherwise this cast fails. Null is
                        // passed on as the selected value.
                        val selected = state.value as Float?
                        val chartModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                        // onPointSelected is built once with StateLambda(state, 12), on the same
                        // state that selected was read from.
                        var onPointSelected = composer.rememberedValue()
                        if (onPointSelected === empty) {
                            onPointSelected = StateLambda(state, 12)
                            composer.updateRememberedValue(onPointSelected)
                        }
                        // The chart gets a fixed percent suffix, false, the computed range, labels
                        // and onSelect. The two nulls and the closing integers are passed
                        // unchanged on every call.
                        ChartViews.lineChart(values, chartModifier, lineColor, "%", false, range, labels, null, selected,
                                onPointSelected as Callback1, onSelect, null, composer, 805309488, 2192)
                        // Closes the replace group opened for the chart.
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1808387764)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val drives = first as List<*>
                val group = second as DriveGroup
                val units = third as Units
                val palette = fourth as Palette
                val composer = p1 as UiComposer
                // Variant 5 hands a list of drives and its group, together with units and palette,
                // to drivesList.
                DriveCards.drivesList(drives, group, units, palette, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            6 -> {
                val segment = first as DriveSegment
                val units = second as Units
                val palette = third as Palette
                val onSelect = fourth as Callback1
                val composer = p1 as UiComposer
                // Variant 6 renders one drive segment. onSelect is a one-argument callback, unlike
                // the no-argument onClick of variant 7.
                DriveCards.driveSegment(segment, units, palette, onSelect, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            7 -> {
                val data = first as DriveData
                val units = second as Units
                val palette = third as Palette
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 7 renders the details of one DriveData with a no-argument click
                // callback.
                DriveCards.driveDetails(data, units, palette, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            8 -> {
                // Slots are read in the layout the header constructor writes: second as the
                // callback and first as the modifier.
                val onClick = second as Callback0
                val headerModifier = first as UiModifier
                val headerState = third as HeaderState
                val headerStyle = fourth as HeaderStyle
                val composer = p1 as UiComposer
                FlagUtils.header(onClick, headerModifier, headerState, headerStyle, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            9 -> {
                val status = first as CarStatus
                val units = second as Units
                val text = third as String
                val palette = fourth as Palette
                val composer = p1 as UiComposer
                // Variant 9 renders a car status card; third is a plain string passed between
                // units and palette.
                StatusCards.carStatusCard(status, units, text, palette, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            10 -> {
                val trip = first as Trip
                val units = second as Units
                val palette = third as Palette
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 10 renders one trip card with units, palette and a click callback.
                TripCards.tripCard(trip, units, palette, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            11 -> {
                val option = first as FilterOption
                val options = second as List<*>
                val palette = third as Palette
                val onSelect = fourth as Callback1
                val composer = p1 as UiComposer
                // Variant 11 renders a filter row from the current option, the full option list
                // and a selection callback.
                SummaryViews.filterRow(option, options, palette, onSelect, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            12 -> {
                val item = first as SummaryItem
                val units = second as Units
                val text = third as String
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // Variants 12 and 13 share a slot layout of item, units, text and click callback
                // but call different card functions.
                SummaryViews.summaryCard(item, units, text, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            13 -> {
                val entry = first as RecordEntry
                val units = second as Units
                val text = third as String
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 13 and the else branch both call into RecordCards, through entryCard and
                // detailCard respectively.
                RecordCards.entryCard(entry, units, text, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            14 -> {
                // Variant 14 shows an alert dialog whose title, close button and body are
                // remembered composable lambdas built from the captured slots.
                val title = first as String
                val onDismiss = third as Callback0
                val dialog = fourth as DialogModel
                val state = second as MutableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // When this check fails, no lambdas are remembered and no dialog is emitted on
                // this pass.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Each rememberLambda key is distinct, so the title, button and body lambdas
                    // keep separate slots.
                    val titleContent = LambdaFactory.rememberLambda(54696472, TextContent(title, 14), composer)
                    // ActionContent wraps onDismiss with 4 and a zero byte; variant 23 uses the
                    // same type with 15.
                    val buttonContent = LambdaFactory.rememberLambda(-1651433130, ActionContent(onDismiss, 4, 0.toByte()), composer)
                    // The body receives both the dialog model and the shared state object taken
                    // from second.
                    val bodyContent = LambdaFactory.rememberLambda(15886925, PairContent(10, dialog, state), composer)
                    // colorsKey is consumed twice inside the call, once for each colour argument.
                    val colorsKey = ThemeLocals.colors
                    // Both colour arguments take surfaceTone from the current theme colours.
                    Dialogs.alertDialog(titleContent, null, buttonContent, bodyContent, 0.0f, null,
                            CardStyles.colors((composer.consume(colorsKey) as ThemeColors).surfaceTone,
                                    (composer.consume(colorsKey) as ThemeColors).surfaceTone, 0L, 0L, composer, 60),
                            composer, 3462, 178)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val record = first as CountryRecord
                val text = second as String
                val palette = third as Palette
                val units = fourth as Units
                val composer = p1 as UiComposer
                // Variant 15 renders one country row, and here units comes from fourth rather than
                // second as in most branches.
                CountryViews.countryRow(record, text, palette, units, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            16 -> {
                val countries = first as List<*>
                // The selected index may be null and is passed on as is.
                val selectedIndex = second as Int?
                val onSelect = third as Callback1
                val palette = fourth as Palette
                val composer = p1 as UiComposer
                // Variant 16 shows a list of countries with a nullable selected index and a
                // selection callback.
                CountryViews.countryList(countries, selectedIndex, onSelect, palette, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            17 -> {
                val period = first as PeriodData
                val range = second as PeriodRange
                val palette = third as Palette
                val onSelect = fourth as Callback1
                val composer = p1 as UiComposer
                // Variant 17 summarises one period over a range and reports selections through
                // onSelect.
                ChartViews.periodSummary(period, range, palette, onSelect, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            18 -> {
                val aggregate = first as AggregateData
                val palette = second as Palette
                val units = third as Units
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 18 renders an aggregate card. palette comes from second and units from
                // third, the reverse of variants 6 and 7.
                CardStyles.aggregateCard(aggregate, palette, units, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            19 -> {
                // Variant 19 lays out three rows of stat items directly, one node per row, instead
                // of calling a single card function.
                val stats = first as QuickStats
                val units = second as Units
                val cost = third as Double?
                val currency = fourth as String
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // When this check fails, none of the three rows is recomposed and the previously
                // emitted rows stay in place.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Three full-width rows follow, each holding two stat items with equal weight.
                    val firstRowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val spacing = Spacing.start
                    val alignment = Alignments.defaultVertical
                    // All three rows use the same start spacing and default vertical alignment,
                    // but each row builds its own policy, key hash, locals and modifier.
                    val firstRowPolicy = RowPolicies.rowPolicy(spacing, alignment, composer, 0)
                    val firstKeyHash = composer.compoundKeyHash.hashCode()
                    val firstLocals = composer.currentLocals()
                    val firstMaterialized = CoreUtils.materializeModifier(composer, firstRowModifier)
                    // One node factory and one set of node setters serve all three rows.
                    val factory = NodeOps.factory
                    // This branch opens three row nodes, and only the endGroup(true) at its end
                    // closes the third. Each endRowAndSpace call between rows must therefore close
                    // the row before it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val applyMeasurePolicy = NodeOps.applyMeasurePolicy
                    NodeUpdates.set(composer, applyMeasurePolicy, firstRowPolicy)
                    val applyLocals = NodeOps.applyLocals
                    NodeUpdates.set(composer, applyLocals, firstLocals)
                    val applyKeyHash = NodeOps.applyKeyHash
                    NodeUpdates.setKeyHash(composer, firstKeyHash, applyKeyHash)
                    val onAttach = NodeOps.onAttach
                    NodeUpdates.runCallback(composer, onAttach)
                    val applyModifier = NodeOps.applyModifier
                    NodeUpdates.set(composer, applyModifier, firstMaterialized)
                    // %,d groups thousands with the default locale's separator. For example, 12345
                    // becomes 12,345 under an English locale.
                    StatViews.statItem(StringResources.string(R.string.stats_total_drives, composer),
                            String.format("%,d", stats.totalDrives), WeightModifiers.weighted(1.0f),
                            composer, 0)
                    val drivingDaysLabel = StringResources.string(R.string.stats_driving_days, composer)
                    // %,d accepts only integer types, so the day count is converted with toInt
                    // first, which drops any fractional part.
                    val totalDrivingDays = stats.totalDrivingDays
                    // A null day count shows "-" instead of a number.
                    StatViews.statItem(drivingDaysLabel,
                            if (totalDrivingDays != null) String.format("%,d", totalDrivingDays.toInt()) else "-",
                            WeightModifiers.weighted(1.0f), composer, 0)
                    // The arguments true and 12.0f are fixed, and the same call with the same
                    // values separates rows two and three.
                    ComposeShortcuts.endRowAndSpace(composer, true, modifier, 12.0f, composer)
                    val secondRowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val secondRowPolicy = RowPolicies.rowPolicy(spacing, alignment, composer, 0)
                    val secondKeyHash = composer.compoundKeyHash.hashCode()
                    val secondLocals = composer.currentLocals()
                    val secondMaterialized = CoreUtils.materializeModifier(composer, secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, applyMeasurePolicy, secondRowPolicy)
                    NodeUpdates.set(composer, applyLocals, secondLocals)
                    // The second row passes the same applyKeyHash and onAttach that the first row
                    // used in two separate calls, here combined into one.
                    ComposeShortcuts.setKeyAndAttach(secondKeyHash, composer, applyKeyHash, composer, onAttach)
                    NodeUpdates.set(composer, applyModifier, secondMaterialized)
                    val distanceLabel = StringResources.string(R.string.total_distance, composer)
                    val formatter = UnitFormatter
                    // Distance and efficiency are formatted with units, while formatEnergy
                    // receives only the kWh total.
                    StatViews.statItem(distanceLabel, formatter.formatDistance(stats.totalDistanceKm, units, 0),
                            WeightModifiers.weighted(1.0f), composer, 0)
                    StatViews.statItem(StringResources.string(R.string.stats_energy_used, composer),
                            formatter.formatEnergy(stats.totalEnergyConsumedKwh), WeightModifiers.weighted(1.0f),
                            composer, 0)
                    ComposeShortcuts.endRowAndSpace(composer, true, modifier, 12.0f, composer)
                    val thirdRowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val thirdRowPolicy = RowPolicies.rowPolicy(spacing, alignment, composer, 0)
                    val thirdKeyHash = composer.compoundKeyHash.hashCode()
                    val thirdLocals = composer.currentLocals()
                    // Each row materializes its own modifier from a fresh fillWidth result, though
                    // all three are built from the same base modifier.
                    val thirdMaterialized = CoreUtils.materializeModifier(composer, thirdRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, applyMeasurePolicy, thirdRowPolicy)
                    NodeUpdates.set(composer, applyLocals, thirdLocals)
                    ComposeShortcuts.setKeyAndAttach(thirdKeyHash, composer, applyKeyHash, composer, onAttach)
                    NodeUpdates.set(composer, applyModifier, thirdMaterialized)
                    StatViews.statItem(StringResources.string(R.string.stats_avg_efficiency, composer),
                            formatter.formatEfficiency(stats.avgEfficiencyWhKm, units, 0), WeightModifiers.weighted(1.0f),
                            composer, 0)
                    // The label embeds the distance unit selected by units.
                    val costLabel = StringResources.formatString(R.string.stats_cost_per_distance,
                            arrayOf<Any>(formatter.getDistanceUnit(units)), composer)
                    var costText: String?
                    if (cost != null) {
                        costText = formatter.formatCost(cost.toDouble(), currency)
                    } else {
                        costText = null
                    }
                    // The not-available string is shown when cost is null or formatCost returns
                    // null. The other path opens an empty replace group, so both paths leave a
                    // group at this position.
                    if (costText == null) {
                        // fallbackString is given its own group key, different from the key of the
                        // empty group on the other path.
                        costText = ComposeShortcuts.fallbackString(composer, -2111599015, R.string.value_not_available,
                                composer, false)
                    } else {
                        composer.startReplaceGroup(-2111601185)
                        composer.endGroup(false)
                    }
                    // The cost item is always emitted, holding either the formatted cost or the
                    // fallback text.
                    StatViews.statItem(costLabel, costText, WeightModifiers.weighted(1.0f), composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val stats = first as QuickStats
                val palette = second as Palette
                val currency = third as String
                val units = fourth as Units
                val composer = p1 as UiComposer
                // Variant 20 renders the full quick stats card, with currency from third and units
                // from fourth.
                StatViews.quickStatsCard(stats, palette, currency, units, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            21 -> {
                val rows = first as List<*>
                val columns = second as List<*>
                val palette = third as Palette
                val text = fourth as String
                val composer = p1 as UiComposer
                // flags is computed before the call; comparisonTable takes rows, columns, palette
                // and text ahead of the modifier.
                val flags = FlagUtils.updateChangedFlags(1)
                // Always passes the base modifier; no captured slot supplies one here.
                ChartViews.comparisonTable(rows, columns, palette, text, BaseModifier.INSTANCE, composer, flags)
                return unit
            }
            22 -> {
                val label = second as String
                val value = third as String
                val detail = fourth as String
                val rowModifier = first as UiModifier
                val composer = p1 as UiComposer
                // Variant 22 reads three strings from second to fourth and the modifier from
                // first, the layout the last constructor produces.
                DetailViews.labeledValue(label, value, detail, rowModifier, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            23 -> {
                val title = first as String
                val onDismiss = third as Callback0
                // dialog is an InputDialogModel here, where variant 14 uses a DialogModel. Both
                // reach PairContent alongside the shared state.
                val dialog = fourth as InputDialogModel
                val state = second as MutableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Same dialog layout as variant 14, except that only the first colour argument
                    // is set, taken from containerTone.
                    Dialogs.alertDialog(LambdaFactory.rememberLambda(-1337575597, TextContent(title, 20), composer), null,
                            LambdaFactory.rememberLambda(1251262097, ActionContent(onDismiss, 15, 0.toByte()), composer),
                            LambdaFactory.rememberLambda(-1376385144, PairContent(19, dialog, state), composer), 0.0f, null,
                            CardStyles.colors((composer.consume(ThemeLocals.colors) as ThemeColors).containerTone,
                                    0L, 0L, 0L, composer, 62),
                            composer, 3462, 178)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val item = first as DetailItem
                val units = second as Units
                val palette = third as Palette
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 24 renders one detail item card with units, palette and a click
                // callback.
                DetailViews.detailCard(item, units, palette, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            25 -> {
                val text = first as String
                val onChange = second as Callback1
                val onConfirm = third as Callback0
                val onDismiss = fourth as Callback0
                val composer = p1 as UiComposer
                // Variant 25 passes text with three callbacks: onChange takes a value, while
                // onConfirm and onDismiss take none.
                TimeoutUtils.editableEntry(text, onChange, onConfirm, onDismiss, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            26 -> {
                val title = second as String
                val subtitle = third as String
                val palette = fourth as Palette
                val headerModifier = first as UiModifier
                val composer = p1 as UiComposer
                // Variant 26 is a titled header whose modifier in first comes from the last
                // constructor, as in variant 22.
                HeaderViews.titledHeader(title, subtitle, palette, headerModifier, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
            else -> {
                // Catch-all branch: every variant not listed above is treated as a record detail.
                val detail = first as RecordDetail
                val units = second as Units
                val text = third as String
                val onClick = fourth as Callback0
                val composer = p1 as UiComposer
                // For a variant above 26 or below 0, the four slots must still match this
                // record-detail layout, or the casts above fail.
                RecordCards.detailCard(detail, units, text, onClick, composer, FlagUtils.updateChangedFlags(1))
                return unit
            }
        }
    }

    /**
     * Parameters come in the order first, third, fourth, second. A positional caller must put the
     * MutableValue last.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, second: MutableValue?, variant: Int) {
        // State goes into second, where variants 0, 4, 14 and 23 read it as a MutableValue.
        this.variant = variant
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        // Stores each slot under its own name, in the order the parameters are given.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * extra is not stored; only variant affects behaviour.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, extra: Int, variant: Int) {
        // Slot placement is the same as in the five-argument positional constructor.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The modifier comes last and is stored in first, which matches variants 22 and 26, since they
     * read first as a UiModifier. extra is not stored.
     */
    constructor(second: String?, third: String?, fourth: Any?, first: UiModifier?, extra: Int, variant: Int) {
        this.variant = variant
        // second and third hold the two strings read by variants 22 and 26, and fourth holds the
        // detail string or the palette.
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = first
    }
}
