/*
 * Renders one of three card bodies chosen by the integer variant, each built by calling the
 * Compose Composer directly to emit layout nodes. All variants share ten untyped capture slots,
 * and each branch casts them back to the types its own secondary constructor stored, so one slot
 * holds a different kind of value per variant. Every hand-built node follows the same order:
 * compute the measure policy, key hash, local map and materialized modifier; start a reusable
 * node; create or reuse it; apply the setters; emit the children; close it. When the composer
 * reports nothing to do, a branch calls skipToGroupEnd and still returns NoResult.INSTANCE.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import unnamed.ChargeArrangements as Arrangements
import unnamed.ChargeComposeHelpers as ComposeHelpers
import unnamed.ChargeSpacers as Spacers
import unnamed.ChargeTextComposables as TextComposables
import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.Trip
import com.fentevel.domain.model.UnitFormatter
import androidx.compose.material3.ColorScheme as ColorPalette
import androidx.compose.material3.Typography as TypeScale
import androidx.compose.runtime.Composer as UiComposer
import unnamed.ChargesAction1 as Action1
import unnamed.ChargeLambdas as ComposableLambdas
import unnamed.ChargeSizes as SizeModifiers

/**
 * Composable content lambda with three variants picked by [variant]:
 * 0 draws the energy summary card, 1 the charge overview and 2 the trip charge cost card.
 * The capture slots are shared by all variants and are named after their use in variant 0.
 */
class ChargeCardLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val palette: TripPalette,
    @JvmField val title: Any,
    @JvmField val infoDescription: Any,
    @JvmField val addedLabel: Any,
    @JvmField val usedLabel: Any,
    @JvmField val footnote: Any,
    @JvmField val infoState: Any,
    @JvmField val energy: Any,
    @JvmField val units: Any,
) : ComposableLambda3 {

    /**
     * Builds variant 0. The primary constructor takes its slots in a different order from these
     * parameters: addedLabel, usedLabel and footnote come before infoState, energy and units,
     * which matches the casts in branch 0.
     */
    constructor(
        palette: TripPalette,
        title: String,
        infoDescription: String,
        infoState: MutableObservableState,
        energy: EnergySummary,
        addedLabel: String,
        usedLabel: String,
        units: Units,
        footnote: String,
    ) : this(0, palette, title, infoDescription, addedLabel, usedLabel, footnote, infoState, energy, units)

    /**
     * Every branch returns NoResult.INSTANCE, and scope is never read. composerArg must be a
     * Composer and flags an Int. If either, or any slot, holds a different type than its branch
     * expects, the cast throws ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any {
        // Only 0 and 1 are matched explicitly, so variant 2 and any other value run the last
        // branch.
        when (variant) {
            0 -> {
                val palette = this.palette
                val title = this.title as String
                val infoDescription = this.infoDescription as String
                val infoState = this.infoState as MutableObservableState
                val energy = this.energy as EnergySummary
                val addedLabel = this.addedLabel as String
                val usedLabel = this.usedLabel as String
                val units = this.units as Units
                val footnote = this.footnote as String
                val composer = composerArg as UiComposer
                val changed = flags as Int
                // The second argument is false only when bit 0x01 of flags is clear and bit 0x10
                // is set. For flags 16, (16 and 0x11) is 16, giving false; for flags 17 it is 17,
                // giving true. When the call returns false, skipToGroupEnd keeps the previous
                // output instead.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val base = BaseModifier.instance
                    // The outer column pads 16 on every side, stacks its children from the top and
                    // aligns them to the start edge.
                    val columnModifier = ModifierExtensions.padding(base, 16.0f)
                    val topArrangement = Arrangements.top
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.horizontalStart, composer, 0)
                    // The key hash, local map and materialized modifier are read before
                    // startReusableNode and applied through the setters once the node exists.
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // A new node is created only while the composer is inserting. On later
                    // recompositions the existing node is reused, and only the setters below
                    // update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    // For the outer column the setters run in this order: measure policy, locals,
                    // key hash, initialize, then modifier. The child rows keep the same order, but
                    // they fold the key hash and initialize into one applyKeyHash call.
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    NodeUpdater.set(composer, setLocalMap, columnLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    NodeUpdater.updateKeyHash(composer, columnKeyHash, setKeyHash)
                    val initNode = UiNodeOps.initNode
                    NodeUpdater.initialize(composer, initNode)
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, setModifier, columnMaterialized)

                    // Header row: icon, title and info button
                    val verticalCenter = Alignments.verticalCenter
                    // The header row lays out its children from the start and centres them
                    // vertically, so the 20 icon and 16 info icon line up with the title text.
                    val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentLocalMap()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy)
                    NodeUpdater.set(composer, setLocalMap, headerLocals)
                    // Receives the key hash together with both its setter and initNode, where the
                    // outer column called updateKeyHash and initialize separately.
                    ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, headerMaterialized)
                    val chargeIcon = ChargeComponents.chargeIcon()
                    // The charge icon is tinted with the palette accent, sized 20 and given no
                    // content description.
                    IconComposables.icon(432, 0, palette.accent, composer, chargeIcon, SizeModifiers.size(base, 20.0f), null)
                    Spacers.spacer(composer, SizeModifiers.width(base, 8.0f))
                    val typography = TypographyLocals.typography
                    // Typography is read from the composition local through consume each time it
                    // is needed; the title and efficiency value both use titleStyle.
                    val titleStyle = (composer.consume(typography) as TypeScale).titleStyle
                    val semiBold = FontWeights.semiBold
                    // The title is drawn in the palette's primaryText colour at semi-bold weight.
                    TextComposables.text(title, null, palette.primaryText, null, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    Spacers.spacer(composer, SizeModifiers.width(base, 4.0f))
                    val infoIcon = CommonIcons.infoIcon()
                    val infoTint = palette.secondaryText
                    val infoSize = SizeModifiers.size(base, 16.0f)
                    // The click action is built only while the remembered slot still holds
                    // ComposerDefaults.empty, which happens on first composition. After that the
                    // same action object is reused, and no input is checked.
                    var onInfoClick = composer.rememberedValue()
                    if (onInfoClick === ComposerDefaults.empty) {
                        onInfoClick = InfoClickAction(infoState, 13)
                        composer.updateRememberedValue(onInfoClick)
                    }
                    // The info icon is the only element here with a content description
                    // (infoDescription), and its 16-sized area is clickable with the remembered
                    // action.
                    IconComposables.icon(0, 0, infoTint, composer, infoIcon, ModifierExtensions.clickable(infoSize, false, null, onInfoClick as Action0, 15), infoDescription)
                    // Called after the header row's children are emitted, with the base modifier
                    // and 16.0f; the next node emitted is the energy row.
                    ComposeHelpers.endNodeWithSpacer(composer, true, base, 16.0f, composer)

                    // Energy row: added and used amounts side by side
                    val energyRowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    // The energy row has 12 spacing between items. Both stat items get weight 1,
                    // so each takes half of the full width left after the gap.
                    val energyPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12.0f, true, EdgeAlignment(1)), Alignments.verticalTop, composer, 6)
                    val energyKeyHash = composer.compoundKeyHash.hashCode()
                    val energyLocals = composer.currentLocalMap()
                    val energyMaterialized = ModifierMaterializer.materialize(composer, energyRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, energyPolicy)
                    NodeUpdater.set(composer, setLocalMap, energyLocals)
                    ComposeHelpers.applyKeyHash(energyKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, energyMaterialized)
                    // String.format uses the default locale and one decimal place. For example,
                    // energyAdded 12.345 gives "12.3 kWh" where the locale uses a dot; energyUsed
                    // follows the same rule on the next call.
                    EnergyStats.statItem(String.format("%.1f kWh", energy.energyAdded), addedLabel, EnergyStats.addedStyle,
                        RowWeights.weight(1.0f), composer, 384)
                    EnergyStats.statItem(String.format("%.1f kWh", energy.energyUsed), usedLabel, EnergyStats.usedStyle,
                        RowWeights.weight(1.0f), composer, 384)
                    // Called with 12.0f after the energy row's children; the efficiency row
                    // follows.
                    ComposeHelpers.endNodeWithSpacer(composer, true, base, 12.0f, composer)

                    // Efficiency row: icon, efficiency value and footnote
                    val efficiencyRowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    // spaceBetween on a full-width row pushes the icon to the start and the text
                    // column to the end, with the 8 spacer after the icon.
                    val efficiencyPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, verticalCenter, composer, 54)
                    val efficiencyKeyHash = composer.compoundKeyHash.hashCode()
                    val efficiencyLocals = composer.currentLocalMap()
                    val efficiencyMaterialized = ModifierMaterializer.materialize(composer, efficiencyRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, efficiencyPolicy)
                    NodeUpdater.set(composer, setLocalMap, efficiencyLocals)
                    ComposeHelpers.applyKeyHash(efficiencyKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, efficiencyMaterialized)
                    val efficiencyIcon = EfficiencyIcons.efficiencyIcon()
                    IconComposables.icon(432, 0, palette.accent, composer, efficiencyIcon, SizeModifiers.size(base, 20.0f), null)
                    Spacers.spacer(composer, SizeModifiers.width(base, 8.0f))
                    // The inner column aligns its children to the end edge, so the efficiency
                    // value and the footnote are right-aligned with each other.
                    val textPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.horizontalEnd, composer, 48)
                    val textKeyHash = composer.compoundKeyHash.hashCode()
                    val textLocals = composer.currentLocalMap()
                    val textMaterialized = ModifierMaterializer.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, textPolicy)
                    NodeUpdater.set(composer, setLocalMap, textLocals)
                    ComposeHelpers.applyKeyHash(textKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, textMaterialized)
                    // The efficiency figure is formatted according to the captured units, so the
                    // same EnergySummary reads differently per unit setting.
                    val efficiencyText = UnitFormatter.formatEfficiency(energy.efficiency, units)
                    val valueStyle = (composer.consume(typography) as TypeScale).titleStyle
                    TextComposables.text(efficiencyText, null, palette.primaryText, null, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002)
                    val captionStyle = (composer.consume(typography) as TypeScale).captionStyle
                    // The footnote uses captionStyle in secondaryText with no weight override,
                    // unlike the two semi-bold texts above.
                    TextComposables.text(footnote, null, palette.secondaryText, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
                    // Called with three flags while three nodes are open: the text column, the
                    // efficiency row and the outer column.
                    NodeClosers.endNodes(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return NoResult.INSTANCE
            }
            1 -> {
                // In this branch the slot names from variant 0 do not apply. title and
                // infoDescription hold the two item lists, addedLabel holds the view data,
                // usedLabel the list state, footnote the settings, and infoState and energy hold
                // the two actions.
                val primaryItems = this.title as List<*>
                val secondaryItems = this.infoDescription as List<*>
                val viewData = this.addedLabel as ChargeViewData
                val listState = this.usedLabel as ChargeListState
                val settings = this.footnote as ChargeSettings
                val primaryAction = this.infoState as Action1
                val secondaryAction = this.energy as Action1
                val palette = this.palette
                val units = this.units as Units
                val composer = composerArg as UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The whole layout of this variant is delegated to ChargeOverview.content;
                    // this branch only unpacks the slots and applies the skip check.
                    ChargeOverview.content(primaryItems, secondaryItems, viewData, listState, settings, primaryAction, secondaryAction, palette, units, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return NoResult.INSTANCE
            }
            else -> {
                // Slot mapping for this branch: title holds currency, infoDescription the chart
                // entries, addedLabel the charge colours, usedLabel the trip, footnote the charges
                // list, infoState the expanded flag, energy the arrow rotation and units the
                // charge click action.
                val base = BaseModifier.instance
                val chartEntries = this.infoDescription as List<*>
                val chargeColors = this.addedLabel as List<*>
                val palette = this.palette
                val currency = this.title as String
                val trip = this.usedLabel as Trip
                val charges = this.footnote as List<*>
                val expandedState = this.infoState as MutableObservableState
                val arrowRotation = this.energy as ObservableState
                val onChargeClick = this.units as Action1
                val composer = composerArg as UiComposer
                val changed = flags as Int
                // The empty marker is read once because two remembered values in this branch
                // compare against it.
                val emptyMarker = ComposerDefaults.empty
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = ModifierExtensions.padding(base, 16.0f)
                    // The outer column pads 16 and puts 8 between its children: the header, the
                    // breakdown with its cost row, and the expanded cards.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(8.0f, true, EdgeAlignment(1)), Alignments.horizontalStart, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    NodeUpdater.set(composer, setLocalMap, columnLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    NodeUpdater.updateKeyHash(composer, columnKeyHash, setKeyHash)
                    val initNode = UiNodeOps.initNode
                    NodeUpdater.initialize(composer, initNode)
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, setModifier, columnMaterialized)

                    // Header row toggles the list of charges
                    val headerWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                    // The toggle action is built once on first composition and reused afterwards,
                    // so every header tap goes to the same expandedState object.
                    var onHeaderClick = composer.rememberedValue()
                    if (onHeaderClick === emptyMarker) {
                        onHeaderClick = ToggleClickAction(expandedState, 25)
                        composer.updateRememberedValue(onHeaderClick)
                    }
                    val headerAction = onHeaderClick as Action0
                    // Holds the same expandedState, which is read only at the expand check further
                    // down, after the header is emitted.
                    val expandedFlag: ObservableState = expandedState
                    val headerModifier = ModifierExtensions.clickable(headerWidth, false, null, headerAction, 15)
                    val verticalCenter = Alignments.verticalCenter
                    val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentLocalMap()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy)
                    NodeUpdater.set(composer, setLocalMap, headerLocals)
                    ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, headerMaterialized)
                    val costIcon = CostIcons.costIcon()
                    val iconSize = SizeModifiers.size(base, 20.0f)
                    val colorsLocal = ColorLocals.colors
                    // Unlike the palette-tinted icons in variant 0, this icon takes the theme's
                    // primary colour from the colour composition local.
                    IconComposables.icon(432, 0, (composer.consume(colorsLocal) as ColorPalette).primary, composer, costIcon, iconSize, null)
                    // The header text comes from the trip_charge_cost string resource, resolved
                    // through the composer.
                    val headerText = ComposeHelpers.spacerThenString(base, 8.0f, composer, R.string.trip_charge_cost, composer)
                    val titleStyle = (composer.consume(TypographyLocals.typography) as TypeScale).titleStyle
                    TextComposables.text(headerText, null, 0L, null, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    // The weight-1 spacer fills the remaining row width, pushing the expand arrow
                    // to the end of the header.
                    Spacers.spacer(composer, WeightModifier(1.0f, true))
                    val expandIcon = CommonIcons.expandIcon()
                    // The rotation is read as any Number and converted with toFloat, so both Int
                    // and Float states work; a non-Number value throws at the cast.
                    val arrowModifier = Transforms.rotate(SizeModifiers.size(base, 18.0f), (arrowRotation.value as Number).toFloat())
                    IconComposables.icon(48, 0, (composer.consume(colorsLocal) as ColorPalette).secondaryContent, composer, expandIcon, arrowModifier, null)
                    // Closes the header row node.
                    composer.endGroup(true)

                    // Each path opens a replace group with its own key, even the empty else path,
                    // so the composer can tell the shape with a breakdown from the shape without
                    // one.
                    if (!chartEntries.isEmpty()) {
                        composer.startReplaceGroup(-1111472195)
                        ChargeComponents.chargeBreakdown(chartEntries, chargeColors, palette, currency, null, composer, 0)
                        // Sum the energy counted for cost, per the chosen energy basis
                        val chargeIterator = trip.charges.iterator()
                        var totalEnergy = 0.0
                        while (chargeIterator.hasNext()) {
                            val charge = chargeIterator.next()
                            totalEnergy += CostEnergyBasis.energyFor(charge.energyAdded, charge.energyUsed)
                        }
                        // For example, a total cost of 30 over 12 kWh gives 2.5 per kWh. If the
                        // cost is null or the energy total is 0 or below, the result is null, so
                        // no division happens and the cost row is skipped.
                        val costPerKwh: Double? = trip.totalChargeCost
                            ?.takeIf { totalEnergy > 0.0 }
                            ?.let { it.toDouble() / totalEnergy }
                        if (costPerKwh != null) {
                            composer.startReplaceGroup(-1110732659)
                            val costRowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                            // The cost row spans the full width with 8 between its children.
                            val costPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(8.0f, true, EdgeAlignment(0)), Alignments.verticalTop, composer, 6)
                            val costKeyHash = composer.compoundKeyHash.hashCode()
                            val costLocals = composer.currentLocalMap()
                            val costMaterialized = ModifierMaterializer.materialize(composer, costRowModifier)
                            val costNodeFactory = UiNodeOps.nodeFactory
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(costNodeFactory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, costPolicy)
                            NodeUpdater.set(composer, UiNodeOps.setLocalMap, costLocals)
                            NodeUpdater.updateKeyHash(composer, costKeyHash, UiNodeOps.setKeyHash)
                            NodeUpdater.initialize(composer, UiNodeOps.initNode)
                            NodeUpdater.set(composer, UiNodeOps.setModifier, costMaterialized)
                            val costText = UnitFormatter.formatCost(costPerKwh, currency)
                            // The suffix resource follows CostEnergyBasis.current, the same basis
                            // that chose each charge's energy in the sum, so the label matches the
                            // figure.
                            CostLines.costPerKwh(
                                costText,
                                StringResources.get(
                                    if (CostEnergyBasis.current == CostEnergyBasis.ENERGY_USED) R.string.per_kwh_suffix_used
                                    else R.string.per_kwh_suffix_added, composer
                                ), palette, composer, 0
                            )
                            // The first call closes the cost row node; the second closes the
                            // replace group opened for the non-null case.
                            composer.endGroup(true)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1109930224)
                            composer.endGroup(false)
                        }
                        // Closes the group opened for non-empty chart entries.
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1109916336)
                        composer.endGroup(false)
                    }
                    // Charge cards are emitted only while the expanded flag is true; collapsing
                    // drops them and leaves an empty keyed group.
                    if (expandedFlag.value as Boolean) {
                        composer.startReplaceGroup(-1109791995)
                        // One card is emitted per entry in the charges slot, and each entry must
                        // be a TripCharge or the cast throws.
                        charges.forEachIndexed { index, item ->
                            val charge = item as TripCharge
                            // Colours pair with charges by index. With 3 charges and 2 colours,
                            // the third lookup returns null and that card falls back to the
                            // palette accent.
                            val chargeColor = ListUtils.getOrNull(index, chargeColors) as ChargeColor?
                            val color = if (chargeColor != null) chargeColor.value else palette.accent
                            val cardWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                            // or is not short-circuiting, so both changed checks run on every pass
                            // and each records its own input.
                            val inputsChanged = composer.changed(onChargeClick) or composer.changed(charge)
                            var onCardClick = composer.rememberedValue()
                            // The click action is rebuilt when the callback or the charge changed,
                            // or on first composition. That way a card that now shows a different
                            // charge never reports the old one.
                            if (inputsChanged || onCardClick === emptyMarker) {
                                onCardClick = ChargeClickAction(onChargeClick, charge, 4)
                                composer.updateRememberedValue(onCardClick)
                            }
                            val cardModifier = ModifierExtensions.clickable(cardWidth, false, null, onCardClick as Action0, 15)
                            // The card background comes from the theme's cardSurface colour, not
                            // from the trip palette.
                            val cardColors = CardColorsFactory.cardColors((composer.consume(ColorLocals.colors) as ColorPalette).cardSurface, composer, 0)
                            val body = ChargeCardBody(color, charge, currency, 1)
                            // The card body is a ChargeCardBody with variant 1 that captures this
                            // card's colour, charge and currency, and it is passed through
                            // ComposableLambdas.remember.
                            Cards.card(cardModifier, null, cardColors, null, ComposableLambdas.remember(200618599, body, composer), composer, 196608, 26)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1106798480)
                        composer.endGroup(false)
                    }
                    // Closes the outer column started at the top of this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return NoResult.INSTANCE
            }
        }
    }

    /**
     * Builds variant 2 and stores currency in title, chartEntries in infoDescription, chargeColors
     * in addedLabel, trip in usedLabel, charges in footnote, expandedState in infoState,
     * arrowRotation in energy and onChargeClick in units.
     */
    constructor(
        chartEntries: List<*>,
        chargeColors: List<*>,
        palette: TripPalette,
        currency: String,
        trip: Trip,
        charges: List<*>,
        expandedState: MutableObservableState,
        arrowRotation: ObservableState,
        onChargeClick: Action1,
    ) : this(2, palette, currency, chartEntries, chargeColors, trip, charges, expandedState, arrowRotation, onChargeClick)

    /**
     * Builds variant 1 and stores the two lists in title and infoDescription, then viewData,
     * listState, settings and the two actions in order; only palette and units keep their own
     * slots.
     */
    constructor(
        primaryItems: List<*>,
        secondaryItems: List<*>,
        viewData: ChargeViewData,
        listState: ChargeListState,
        settings: ChargeSettings,
        primaryAction: Action1,
        secondaryAction: Action1,
        palette: TripPalette,
        units: Units,
    ) : this(1, palette, primaryItems, secondaryItems, viewData, listState, settings, primaryAction, secondaryAction, units)
}
