@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

/*
 * The car status sections AppComposeUtils' CarStatusScreen calls and the
 * first commit does not hold, written small from their call sites: each shows the values it is given.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.fentevel.data.api.models.CarExterior
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.TpmsDetails
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.Trip

/** The car's picture as the screen holds it (null until one is loaded). */
class CarImageState(@JvmField val bitmap: android.graphics.Bitmap?)

/** The charge schedule shown in the charging section. */
class ScheduleInfo(@JvmField val scheduledStart: String?)

/** The key of the expanded list item (null: none). */
class ItemKeyState(@JvmField val key: Any?)

private fun bits(color: Long): Color = if (color == 0L) Color.Unspecified else Color(color.toULong())

@Composable
private fun SectionCard(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    ElevatedCard(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { content() }
    }
}

object StatItems {
    @Composable
    fun statItem(icon: Any?, text: String, colors: CarColors, modifier: Modifier) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            val vector = (icon as? StateRef)?.icon ?: icon as? ImageVector
            if (vector != null) Icon(vector, null, tint = bits(colors.accent))
            Text(text, color = bits(colors.secondaryText), style = MaterialTheme.typography.bodySmall)
        }
    }
}

object StatusSections {
    /**
     * The range (opens the battery), the drive and charge totals (open the statistics), what the car did since its
     * last charge, the trips (open the trips list) and the tyres (open the tyre warnings' settings).
     */
    @JvmStatic
    fun StatsSection(
        status: CarStatus, units: Units?, colors: CarColors, statusValue: Int?, limitValue: Int?, goalValue: Int?, trip: Trip?,
        statsClick: NullaryCallback, chargeClick: NullaryCallback, rangeClick: NullaryCallback, tripClick: NullaryCallback,
        tireClick: NullaryCallback, composer: Composer, changed: Int, changed1: Int,
    ) = ChargeCardCompose.run(composer) {
        val state = LocalCarUiState.current
        SectionCard({ rangeClick.invoke() }) {
            Text(stringResource(R.string.dashboard_range, formatRange(status.ratedBatteryRangeKm ?: status.estBatteryRangeKm, units)))
        }
        SectionCard({ statsClick.invoke() }) {
            if (statusValue != null || limitValue != null) Text(stringResource(R.string.dashboard_totals, statusValue ?: 0, limitValue ?: 0))
            state?.sinceLastCharge?.let { since ->
                Text(stringResource(R.string.dashboard_since_last_charge, formatRange(since.totalDistance, units), since.tripsCount))
            }
            Text(stringResource(R.string.nav_statistics), color = bits(colors.accent))
        }
        SectionCard({ tripClick.invoke() }) {
            // the first commit's trips card (ScreenLambda kind 0): the saved trips' count and the newest trip
            val scheme = MaterialTheme.colorScheme
            val spec = DrawingSpec(scheme.onSurface.value.toLong(), scheme.onSurfaceVariant.value.toLong(), scheme.primary.value.toLong())
            Column(Modifier.height(120.dp)) { ScreenLambda(spec, goalValue, trip, units, 0).invoke(this, currentComposer, 0) }
        }
        if (status.tpmsDetails != null) TextButton(onClick = { tireClick.invoke() }) { Text(stringResource(R.string.dashboard_tyres)) }
    }
}

object TireComposables {
    /** The four tyre pressures (front left, front right, rear left, rear right). */
    @JvmStatic
    fun TirePressureCard(tpms: TpmsDetails, units: Units?, colors: CarColors, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) {
            SectionCard(null) {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("FL ${tpms.pressureFl ?: "-"}")
                    Text("FR ${tpms.pressureFr ?: "-"}")
                }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("RL ${tpms.pressureRl ?: "-"}")
                    Text("RR ${tpms.pressureRr ?: "-"}")
                }
            }
        }
}

object CarImageDialogs {
    /** Picks the picture for the car: keep it, or reset to the default one. */
    @JvmStatic
    fun CarImageDialog(
        name: String?, exteriorColor: String?, wheelType: String?, modelName: String?, image: CarImageState?,
        onDismiss: NullaryCallback, onSelect: UnaryCallback, onReset: NullaryCallback, composer: Composer, changed: Int,
    ) = ChargeCardCompose.run(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onSelect.invoke(image); onDismiss.invoke() }) { Text("OK") } },
            dismissButton = { TextButton(onClick = { onReset.invoke(); onDismiss.invoke() }) { Text("Reset") } },
            title = { Text(name ?: modelName ?: "") },
            text = { Text(listOfNotNull(modelName, exteriorColor, wheelType).joinToString(" · ")) },
        )
    }
}

object CarOverviewSections {
    /**
     * The car header: the cars to switch between, the car's picture (a tap opens the picture dialog), the first
     * commit's header (CarDetailsContent kind 0, scaling and fading in with its kind 5), status tile
     * (StatusCardComposables) and status row (CarStatusContent: its sentry indicator runs [headerAction]), the battery
     * with its bar coloured by the SoC warning thresholds, the inside temperature (InsideTempLambda), refresh and settings.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun carOverview(
        status: CarStatus, units: Units?, name: String?, modelName: String?, exterior: CarExterior?, image: CarImageState?,
        cars: List<*>, selectedCarId: Int?, onCarSelected: UnaryCallback, headerAction: NullaryCallback,
        settingsClick: NullaryCallback, refreshClick: NullaryCallback, onShowImageDialog: NullaryCallback, menuClick: NullaryCallback,
        upperThreshold: Int, lowerThreshold: Int,
    ) {
        val car = cars.filterIsInstance<CarData>().firstOrNull { it.carId == selectedCarId }
        if (cars.size > 1) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (data in cars.filterIsInstance<CarData>()) {
                TextButton(onClick = { onCarSelected.invoke(data.carId) }) {
                    Text(data.displayName, fontWeight = if (data.carId == selectedCarId) FontWeight.Bold else null)
                }
            }
        }
        image?.bitmap?.let { bitmap ->
            Image(bitmap.asImageBitmap(), name, Modifier.fillMaxWidth().height(160.dp).clickable(role = Role.Image) { onShowImageDialog.invoke() })
        }
        if (car != null) {
            val shown = remember { MutableTransitionState(false).apply { targetState = true } }
            val appear = TransitionState(rememberTransition(shown))
            Column(Modifier.composed { (CarDetailsContent(5, appear) as @Composable Modifier.() -> Modifier)(this) }) {
                (CarDetailsContent(0, car) as @Composable ColumnScope.() -> Unit)(this)
            }
        }
        StatusCardComposables.INSTANCE.StatusCard(CardStatus(stringResource(R.string.dashboard_state), status.state ?: "--"),
            status.state == "online", Modifier, 0L, 0L, 0f, currentComposer, 0)
        val colors = MaterialTheme.colorScheme
        CarStatusComposables.CarStatusContent(status, units ?: Units(),
            DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong()),
            LocalCarUiState.current?.sentryEventCount ?: 0, ComposeAction { headerAction.invoke() }, null, currentComposer, 0)
        val level = status.batteryLevel ?: 0
        Text(stringResource(R.string.dashboard_battery, level))
        val barColor = when {
            level <= lowerThreshold -> colors.error
            level >= upperThreshold -> colors.tertiary
            else -> colors.primary
        }
        (CarDetailsContent(1, ProgressInfo(level / 100f)) as @Composable (Color) -> Unit)(barColor)
        Text(stringResource(R.string.dashboard_soc_limits, lowerThreshold, upperThreshold), style = MaterialTheme.typography.bodySmall)
        val scope = rememberCoroutineScope()
        val tooltip = rememberTooltipState()
        (InsideTempLambda(scope, tooltip, false, colors.onSurface.value.toLong(), status, units ?: Units()) as @Composable () -> Unit)()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { refreshClick.invoke() }) { Text(stringResource(R.string.dashboard_refresh)) }
            TextButton(onClick = { settingsClick.invoke() }) { Text(stringResource(R.string.settings_title)) }
        }
    }

    /** Where the car is and whether it is plugged in (scheduled charge); a tap opens the charges, the current one while charging. */
    @Composable
    fun chargingSection(status: CarStatus, units: Units?, location: String?, schedule: ScheduleInfo?, colors: CarColors, onChargeClick: NullaryCallback) {
        SectionCard({ onChargeClick.invoke() }) {
            Text(stringResource(R.string.dashboard_location, location ?: formatPosition(status)))
            if (status.pluggedIn == true) Text(status.chargingDetails?.chargingState ?: "Plugged in", color = bits(colors.accent))
            if (schedule?.scheduledStart != null) Text("Scheduled: ${schedule.scheduledStart}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
