/*
 * Emits a monthly statistics card into a Compose composer as a tree of layout nodes. The tree is a
 * padded root column holding a header row, a spacer and three statistic rows. The header row holds
 * a column with the month name and year, and a row with an icon and the charge count. Each node is
 * opened with startReusableNode, created or reused, given its measure policy, locals, key hash and
 * modifier, and then filled with children. Every node must be closed with endNode in reverse order
 * of opening, so the nested begin and end calls have to stay balanced when rows are added or
 * moved.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import unnamed.StatsAlignments as Alignments
import unnamed.StatsArrangements as Arrangements
import unnamed.StatsComposeHelpers as ComposeHelpers
import unnamed.StatsEmptyModifier as EmptyModifier
import unnamed.StatsFontWeights as FontWeights
import unnamed.StatsIconComposables as IconComposables
import unnamed.StatsMarkers as Markers
import unnamed.StatsTextComposables as TextComposables
import unnamed.StatsVectorBuilder as VectorBuilder
import unnamed.StatsRowPolicies as RowPolicies
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.UnitFormatter
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.foundation.layout.ColumnScope as ContentScope
import androidx.compose.runtime.Composer as UiComposer
import unnamed.MonthTextStyles as TextStyles
import unnamed.StatsSizes as SizeModifiers
import unnamed.startAlignment as AlignmentValue

/**
 * Card body of a monthly summary: a header with month name, year and number of charges,
 * followed by three rows of two statistic cells each (distance, average distance, SoC,
 * efficiency, energy and cost).
 */
class MonthSummaryContent(
    val month: YearMonth,
    val labels: StatsLabels,
    val totalCharges: Int,
    val totalDistanceKm: Double,
    val units: Units,
    val averageDistance: Double,
    val averageSoc: Double,
    val averageEfficiency: Double,
    val totalEnergyKwh: Double,
    val costStats: ChargingCostStats?,
    val currencySymbol: String,
) : (ContentScope, UiComposer, Int) -> Unit {

    override fun invoke(scope: ContentScope, composer: UiComposer, changed: Int) {
        // The body runs only when shouldExecute returns true; otherwise the whole group is
        // skipped. For example, changed = 16 gives 16 and 0x11 = 16, so the second argument is
        // false and the first is 0; changed = 17 gives 17, so the second argument is true.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // This one base modifier is the starting point for every padding, size and spacer
            // modifier below.
            val modifier = EmptyModifier.instance

            // Outer column with padding
            val cardPadding = CommonFunctions.padding(modifier, 16.0f)
            val columnArrangement = Arrangements.columnDefault
            val columnAlign = SharedConstants.columnAlign
            // The policy, key hash, locals and materialized modifier are all read before the node
            // is started, and then applied to it.
            val cardPolicy = ColumnMeasure.policy(columnArrangement, columnAlign, composer, 0)
            val cardKeyHash = composer.compoundKeyHash.hashCode()
            val cardLocals = composer.currentLocals()
            val cardModifier = UiSupport.materialize(composer, cardPadding)
            val nodeFactory = LayoutNodeOps.factory
            composer.startReusableNode()
            // On first composition a new node is built from nodeFactory; on recomposition the
            // existing node at this position is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // These setters are fetched once and reused for every later node in the tree.
            val setMeasurePolicy = LayoutNodeOps.measurePolicySetter
            Updaters.set(composer, setMeasurePolicy, cardPolicy)
            val setLocals = LayoutNodeOps.localsSetter
            Updaters.set(composer, setLocals, cardLocals)
            val setKeyHash = LayoutNodeOps.keyHashSetter
            // For the root node, the key hash and the deferred update are applied in two separate
            // calls; the child nodes pass both to NodeHelpers.setKeyHash in one call.
            Updaters.setKeyHash(composer, cardKeyHash, setKeyHash)
            val deferredUpdate = LayoutNodeOps.deferredUpdate
            Updaters.runDeferred(composer, deferredUpdate)
            val setModifier = LayoutNodeOps.modifierSetter
            Updaters.set(composer, setModifier, cardModifier)

            // Header row
            val headerModifier = SizeModifiers.fillWidth(modifier, 1.0f)
            val headerArrangement = Arrangements.headerRow
            val rowAlign = SharedConstants.rowAlign
            val headerPolicy = RowMeasure.policy(headerArrangement, rowAlign, composer, 54)
            val headerKeyHash = composer.compoundKeyHash.hashCode()
            val headerLocals = composer.currentLocals()
            val headerNodeModifier = UiSupport.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setMeasurePolicy, headerPolicy)
            Updaters.set(composer, setLocals, headerLocals)
            NodeHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer, deferredUpdate)
            Updaters.set(composer, setModifier, headerNodeModifier)

            // Month name and year
            val titlePolicy = ColumnMeasure.policy(columnArrangement, columnAlign, composer, 0)
            val titleKeyHash = composer.compoundKeyHash.hashCode()
            val titleLocals = composer.currentLocals()
            val titleModifier = UiSupport.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setMeasurePolicy, titlePolicy)
            Updaters.set(composer, setLocals, titleLocals)
            NodeHelpers.setKeyHash(titleKeyHash, composer, setKeyHash, composer, deferredUpdate)
            Updaters.set(composer, setModifier, titleModifier)
            // The month name follows the device's default locale, so a YearMonth of 2024-03 shows
            // "March" under an English locale.
            val monthName = month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            val textStylesKey = ThemeKeys.textStyles
            // The text styles are read from the composition, and the cast throws
            // ClassCastException if the provided value is not a TextStyles.
            val titleStyle = (composer.consume(textStylesKey) as TextStyles).titleStyle
            val strongWeight = FontWeights.strong
            TextComposables.text(monthName, null, labels.textColor, null, 0L, strongWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
            // The year is shown with no digit grouping, so 2024 stays "2024".
            val yearText = month.year.toString()
            val captionStyle = (composer.consume(textStylesKey) as TextStyles).captionStyle
            TextComposables.text(yearText, null, labels.mutedColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
            // Closes the month and year column; the header row stays open for the count row.
            composer.endNode(true)

            // Icon with number of charges
            val countPolicy = RowMeasure.policy(Arrangements.rowDefault, rowAlign, composer, 48)
            val countKeyHash = composer.compoundKeyHash.hashCode()
            val countLocals = composer.currentLocals()
            val countModifier = UiSupport.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setMeasurePolicy, countPolicy)
            Updaters.set(composer, setLocals, countLocals)
            NodeHelpers.setKeyHash(countKeyHash, composer, setKeyHash, composer, deferredUpdate)
            Updaters.set(composer, setModifier, countModifier)
            val headerIcon = UiExtensions.headerIcon()
            IconComposables.icon(432, 0, labels.mutedColor, composer, headerIcon, SizeModifiers.size(modifier, 20.0f), null)
            CommonUi.spacer(composer, SizeModifiers.width(modifier, 4.0f))
            // The count is grouped using the default locale, so 12345 becomes "12,345" under a US
            // locale.
            val chargeCount = String.format("%,d", totalCharges)
            val valueStyle = (composer.consume(textStylesKey) as TextStyles).valueStyle
            TextComposables.text(chargeCount, null, labels.textColor, null, 0L, strongWeight, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002)
            // Closes the count row first and then the header row, which returns to the root column
            // before the spacer is added.
            composer.endNode(true)
            composer.endNode(true)
            CommonUi.spacer(composer, SizeModifiers.height(modifier, 16.0f))

            // Distance row
            val distanceRowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
            // Each statistic row builds its own SpacedBy instance with the same arguments.
            val distanceArrangement = SpacedBy(8.0f, true, AlignmentValue(1))
            val cellAlign = SharedConstants.cellAlign
            val distancePolicy = RowMeasure.policy(distanceArrangement, cellAlign, composer, 6)
            val distanceKeyHash = composer.compoundKeyHash.hashCode()
            val distanceLocals = composer.currentLocals()
            val distanceNodeModifier = UiSupport.materialize(composer, distanceRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setMeasurePolicy, distancePolicy)
            Updaters.set(composer, setLocals, distanceLocals)
            NodeHelpers.setKeyHash(distanceKeyHash, composer, setKeyHash, composer, deferredUpdate)
            Updaters.set(composer, setModifier, distanceNodeModifier)
            val distanceIcon = RouteIcons.icon()
            val distanceText = UnitFormatter.formatDistance(totalDistanceKm, units)
            // Both cells in each row receive the same weight argument, 1.0f.
            StatCells.cell(RowWeights.weight(1.0f), null, distanceIcon, null, distanceText, composer, 0, 10)
            val averageDistanceIcon = RouteIcons.icon()
            val averageDistanceText = UnitFormatter.formatDistance(averageDistance, units)
            // The average distance uses the same units value as the total, so the two cells always
            // share one unit system.
            StatCells.cell(RowWeights.weight(1.0f), "\u00d8", averageDistanceIcon, null, averageDistanceText, composer, 48, 8)
            // The last row closes with two plain endNode calls. For the node nesting to balance,
            // this helper must close only the current row and leave the root column open.
            NodeHelpers.endAndSpace(composer, true, modifier, 8.0f, composer)

            // SoC and efficiency row
            val socRowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
            val socPolicy = RowMeasure.policy(SpacedBy(8.0f, true, AlignmentValue(1)), cellAlign, composer, 6)
            val socKeyHash = composer.compoundKeyHash.hashCode()
            val socLocals = composer.currentLocals()
            val socNodeModifier = UiSupport.materialize(composer, socRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setMeasurePolicy, socPolicy)
            Updaters.set(composer, setLocals, socLocals)
            NodeHelpers.setKeyHash(socKeyHash, composer, setKeyHash, composer, deferredUpdate)
            Updaters.set(composer, setModifier, socNodeModifier)
            // The average SoC is rounded to a whole number with a percent sign appended, so 82.6
            // becomes "83%".
            val socText = String.format("%.0f%%", averageSoc)
            // Unlike the other cells, this cell gets no icon and passes a literal string in the
            // fourth argument instead.
            StatCells.cell(RowWeights.weight(1.0f), null, null, "\ud83d\udd0b", socText, composer, 3072, 6)
            val efficiencyIcon = UiSupport.efficiencyIcon()
            val efficiencyText = UnitFormatter.formatEfficiency(averageEfficiency, units)
            StatCells.cell(RowWeights.weight(1.0f), "\u00d8", efficiencyIcon, null, efficiencyText, composer, 48, 8)
            NodeHelpers.endAndSpace(composer, true, modifier, 8.0f, composer)

            // Energy and cost row
            val energyRowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
            val energyPolicy = RowMeasure.policy(SpacedBy(8.0f, true, AlignmentValue(1)), cellAlign, composer, 6)
            val energyKeyHash = composer.compoundKeyHash.hashCode()
            val energyLocals = composer.currentLocals()
            val energyNodeModifier = UiSupport.materialize(composer, energyRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setMeasurePolicy, energyPolicy)
            Updaters.set(composer, setLocals, energyLocals)
            NodeHelpers.setKeyHash(energyKeyHash, composer, setKeyHash, composer, deferredUpdate)
            Updaters.set(composer, setModifier, energyNodeModifier)
            val energyIcon = EnergyIcons.icon()
            // Energy is formatted from the kWh value alone; units is not passed here, unlike
            // distance and efficiency.
            val energyText = UnitFormatter.formatEnergy(totalEnergyKwh)
            StatCells.cell(RowWeights.weight(1.0f), null, energyIcon, null, energyText, composer, 0, 10)
            val costIcon = UiExtensions.costIcon()
            // When there are no cost stats, the cost cell still appears and shows a formatted zero
            // in the given currency.
            val totalCost = costStats?.totalCost ?: 0.0
            val costText = UnitFormatter.formatCost(totalCost, currencySymbol)
            StatCells.cell(RowWeights.weight(1.0f), null, costIcon, null, costText, composer, 0, 10)
            // Closes the energy row and then the root column, which balances the root's
            // startReusableNode call.
            composer.endNode(true)
            composer.endNode(true)
        } else {
            // The composer's skip path, taken when shouldExecute returned false; no nodes are
            // started, so no endNode calls are needed here.
            composer.skipToGroupEnd()
        }
    }
}
