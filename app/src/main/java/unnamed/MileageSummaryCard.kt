/*
 * Draws a mileage statistics panel of two rows holding three cards each, filled from the
 * constructor values. Each row is assembled by hand: a measure policy, compound key hash, local
 * values and materialized modifier are computed, a node is created or reused, those four are
 * applied to it, the cards are composed as its children and the node is closed, so the second row
 * starts only after the first has ended. The drive-distance card gets a click handler remembered
 * in the composition, and two outline icons are built from path commands on first use and kept in
 * shared holders.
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
import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.UnitFormatter

import java.time.LocalDate
import androidx.compose.foundation.layout.ColumnScope as ComposeScope
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.graphics.vector.PathBuilder as PathCommands
import unnamed.MileageCardContent as ComposableFunction
import unnamed.MileageDialogFlag as ChargeTempPoint
import unnamed.StatsLayout as ChargeComposablesKt
import unnamed.StatsNodes as TripMerger

/**
 * Holds every value the panel shows; endDate is only tested for null here, and callback is only
 * wrapped into the drive-distance card's click handler.
 */
class MileageSummaryCard(
    val totalDistance: Double,
    val units: Units,
    val backgroundColor: Long,
    val contentColor: Long,
    val accentColor: Long,
    val driveDistance: Double,
    val title: String,
    val endDate: LocalDate?,
    val driveCount: Int,
    val callback: ChargeTempPoint,
    val averageEfficiency: Double,
    val cost: Double?,
    val currency: String,
    val energy: Double
) : ComposableFunction {

    /**
     * Composes both rows only when shouldExecute, given two conditions taken from flags, returns
     * true; otherwise skipToGroupEnd keeps what the previous composition emitted.
     */
    override fun invoke(scope: ComposeScope, composer: UiComposer, flags: Int) {
        // Every numeric value except the drive count is formatted through this object.
        val formatter = UnitFormatter
        if (composer.shouldExecute(flags and 1, (flags and 17) != 16)) {
            // First row: total distance, drive distance and drive count
            val modifierRoot = Modifier3.INSTANCE
            val firstRowModifier = padding(ChargeComposablesKt.fillMaxWidth(modifierRoot, 1.0f), 16.0f)
            val arrangement = ObjectEquals.start
            val alignment = Alignments.top
            val firstRowPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 6)
            // Key hash, locals and materialized modifier are captured before the node is started,
            // then applied to it right after it is opened.
            val firstRowKeyHash = composer.compoundKeyHash.hashCode()
            val firstRowLocals = composer.currentLocals()
            val firstRowNodeModifier = ComposeHelpers.materialize(composer, firstRowModifier)
            val nodeFactory = NodeUpdaters.factory
            composer.startReusableNode()
            // A new node is created from the factory only while the composer is inserting; on
            // recomposition the node already in place is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The updater references read here, like nodeFactory, are reused by the second row.
            val setPolicy = NodeUpdaters.setMeasurePolicy
            TripMerger.updateNode(composer, setPolicy, firstRowPolicy)
            val setLocals = NodeUpdaters.setLocals
            TripMerger.updateNode(composer, setLocals, firstRowLocals)
            val setKeyHash = NodeUpdaters.setKeyHash
            TripMerger.updateIfChanged(composer, firstRowKeyHash, setKeyHash)
            val keyHashHook = NodeUpdaters.keyHashHook
            TripMerger.applyHook(composer, keyHashHook)
            val setModifier = NodeUpdaters.setModifier
            TripMerger.updateNode(composer, setModifier, firstRowNodeModifier)

            // Icon is built once and cached
            var allInclusiveIcon = OutlinedIcons.allInclusive
            // A null holder means no composition has built the icon yet; once it is stored, every
            // later composition skips the path construction below.
            if (allInclusiveIcon == null) {
                val builder = VectorBuilder("Outlined.AllInclusive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = VectorDefaults.fillType
                val brush = SolidBrush(ColorPalette.black)
                // Relative commands are offsets from the end point of the previous segment, and
                // reflective curves mirror the previous control point, so the commands must stay
                // in this order.
                val path = ComposeShortcuts.pathFrom(18.6f, 6.62f)
                path.relativeCurveTo(-1.44f, 0.0f, -2.8f, 0.56f, -3.77f, 1.53f)
                path.lineTo(7.8f, 14.39f)
                path.relativeCurveTo(-0.64f, 0.64f, -1.49f, 0.99f, -2.4f, 0.99f)
                path.relativeCurveTo(-1.87f, 0.0f, -3.39f, -1.51f, -3.39f, -3.38f)
                path.reflectiveCurveTo(3.53f, 8.62f, 5.4f, 8.62f)
                path.relativeCurveTo(0.91f, 0.0f, 1.76f, 0.35f, 2.44f, 1.03f)
                path.relativeLineTo(1.13f, 1.0f)
                path.relativeLineTo(1.51f, -1.34f)
                path.lineTo(9.22f, 8.2f)
                path.curveTo(8.2f, 7.18f, 6.84f, 6.62f, 5.4f, 6.62f)
                path.curveTo(2.42f, 6.62f, 0.0f, 9.04f, 0.0f, 12.0f)
                path.relativeReflectiveCurveTo(2.42f, 5.38f, 5.4f, 5.38f)
                path.relativeCurveTo(1.44f, 0.0f, 2.8f, -0.56f, 3.77f, -1.53f)
                path.relativeLineTo(7.03f, -6.24f)
                path.relativeCurveTo(0.64f, -0.64f, 1.49f, -0.99f, 2.4f, -0.99f)
                path.relativeCurveTo(1.87f, 0.0f, 3.39f, 1.51f, 3.39f, 3.38f)
                path.relativeReflectiveCurveTo(-1.52f, 3.38f, -3.39f, 3.38f)
                path.relativeCurveTo(-0.9f, 0.0f, -1.76f, -0.35f, -2.44f, -1.03f)
                path.relativeLineTo(-1.14f, -1.01f)
                path.relativeLineTo(-1.51f, 1.34f)
                path.relativeLineTo(1.27f, 1.12f)
                path.relativeCurveTo(1.02f, 1.01f, 2.37f, 1.57f, 3.82f, 1.57f)
                path.relativeCurveTo(2.98f, 0.0f, 5.4f, -2.41f, 5.4f, -5.38f)
                path.relativeReflectiveCurveTo(-2.42f, -5.37f, -5.4f, -5.37f)
                path.close()
                // addPath attaches the finished command list with the black solid brush; build
                // turns the builder into the icon stored in the holder.
                VectorBuilder.addPath(builder, path.nodes, 0, brush, 1.0f, 2, 1.0f)
                allInclusiveIcon = builder.build()
                OutlinedIcons.allInclusive = allInclusiveIcon
            }
            StatisticCard(
                allInclusiveIcon,
                formatter.formatDistance(totalDistance, units, 0),
                stringResource(R.string.mileage_total, composer),
                backgroundColor,
                contentColor,
                accentColor,
                composer,
                0
            )
            val driveIcon = DriveIcons.distanceIcon()
            val driveDistanceText = formatter.formatDistance(driveDistance, units, 0)
            // Only whether an end date exists reaches the card; the date itself is never formatted
            // here.
            val hasEndDate = endDate != null
            // The handler is created when the remembered slot is empty, and created again when a
            // different callback is passed.
            val callbackChanged = composer.changed(callback)
            // changed records the callback in its slot before rememberedValue reads the next one,
            // so these two calls must keep this order on every composition.
            var handler = composer.rememberedValue()
            if (callbackChanged || handler === Markers.EMPTY) {
                handler = CallbackLambda(callback, 7)
                // Storing the handler lets later compositions with the same callback get this same
                // instance back instead of a new one.
                composer.updateRememberedValue(handler)
            }
            // The drive-distance card is the only one given a click handler, and it shows title as
            // its label where the others use string resources.
            StatisticActionCard(
                driveIcon,
                driveDistanceText,
                title,
                backgroundColor,
                contentColor,
                accentColor,
                hasEndDate,
                handler as ClickHandler,
                composer,
                12582912
            )
            // '%,d' groups digits by the default locale, e.g. 12345 becomes 12,345 in an English
            // locale, without going through the formatter.
            StatisticCard(
                StatIcons.driveCountIcon(),
                String.format("%,d", driveCount),
                stringResource(R.string.mileage_drive_count, composer),
                backgroundColor,
                contentColor,
                accentColor,
                composer,
                0
            )
            // Ending the first row's node here makes the node started next a sibling of it rather
            // than a child.
            composer.endNode(true)

            // Second row: efficiency, cost and energy
            val secondRowModifier = paddingEdges(
                ChargeComposablesKt.fillMaxWidth(modifierRoot, 1.0f),
                start = 16.0f,
                end = 16.0f,
                bottom = 16.0f
            )
            // With no top padding in the modifier above, the gap between the rows comes only from
            // the first row's padding; the policy is rebuilt from the same arrangement and
            // alignment.
            val secondRowPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 6)
            val secondRowKeyHash = composer.compoundKeyHash.hashCode()
            val secondRowLocals = composer.currentLocals()
            val secondRowNodeModifier = ComposeHelpers.materialize(composer, secondRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            TripMerger.updateNode(composer, setPolicy, secondRowPolicy)
            TripMerger.updateNode(composer, setLocals, secondRowLocals)
            // applyKeyHash receives the key hash setter and the hook that the first row applies in
            // two separate calls.
            ComposeShortcuts.applyKeyHash(secondRowKeyHash, composer, setKeyHash, composer, keyHashHook)
            TripMerger.updateNode(composer, setModifier, secondRowNodeModifier)
            StatisticCard(
                ComposeHelpers.efficiencyIcon(),
                formatter.formatEfficiency(averageEfficiency, units),
                stringResource(R.string.stats_avg_efficiency, composer),
                backgroundColor,
                contentColor,
                accentColor,
                composer,
                0
            )
            val costIcon = StatIcons.costIcon()
            // A null cost is shown as 0.0 formatted with the currency, so a missing cost and a
            // zero cost look the same.
            StatisticCard(
                costIcon,
                formatter.formatCost(cost ?: 0.0, currency),
                stringResource(R.string.stats_total_cost, composer),
                backgroundColor,
                contentColor,
                accentColor,
                composer,
                0
            )
            var batteryIcon = BatteryIcons.batteryChargingFull
            // Same build-once pattern as the first icon, but this path holds two closed subpaths;
            // the second moveTo starts a separate outline filled with the same brush.
            if (batteryIcon == null) {
                val builder = VectorBuilder("Outlined.BatteryChargingFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = VectorDefaults.fillType
                val brush = SolidBrush(ColorPalette.black)
                val path = PathCommands()
                path.moveTo(15.67f, 4.0f)
                path.horizontalLineTo(14.0f)
                path.verticalLineTo(2.0f)
                path.relativeHorizontalLineTo(-4.0f)
                path.relativeVerticalLineTo(2.0f)
                path.horizontalLineTo(8.33f)
                path.curveTo(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f)
                path.relativeVerticalLineTo(15.33f)
                path.curveTo(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f)
                path.relativeHorizontalLineTo(7.33f)
                path.relativeCurveTo(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f)
                path.verticalLineTo(5.33f)
                path.curveTo(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f)
                path.close()
                path.moveTo(11.0f, 20.0f)
                path.relativeVerticalLineTo(-5.5f)
                path.horizontalLineTo(9.0f)
                path.lineTo(13.0f, 7.0f)
                path.relativeVerticalLineTo(5.5f)
                path.relativeHorizontalLineTo(2.0f)
                path.lineTo(11.0f, 20.0f)
                path.close()
                VectorBuilder.addPath(builder, path.nodes, 0, brush, 1.0f, 2, 1.0f)
                batteryIcon = builder.build()
                BatteryIcons.batteryChargingFull = batteryIcon
            }
            // Energy is formatted from the value alone, with no units argument, unlike distance
            // and efficiency.
            StatisticCard(
                batteryIcon,
                formatter.formatEnergy(energy),
                stringResource(R.string.stats_energy_used, composer),
                backgroundColor,
                contentColor,
                accentColor,
                composer,
                0
            )
            composer.endNode(true)
        } else {
            // Skipping leaves both row nodes and their cards as the previous composition left
            // them.
            composer.skipToGroupEnd()
        }
    }
}
