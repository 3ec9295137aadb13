/*
 * Issue 9 (AppComposeUtils, wave 5 helper c): the car status sections AppComposeUtils' CarStatusScreen calls and the
 * first commit does not hold, written small from their call sites: each shows the values it is given.
 */
package unnamed

import androidx.compose.foundation.clickable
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
import com.fentevel.domain.model.UnitFormatter

/** The car's picture as the screen holds it (null until one is loaded). */
class CarImageState(@JvmField val bitmap: android.graphics.Bitmap?)

/** The charge schedule shown in the charging section. */
class ScheduleInfo(@JvmField val scheduledStart: String?)

/** The key of the expanded list item (null: none). */
class ItemKeyState(@JvmField val key: Any?)

private fun bits(color: Long): Color = if (color == 0L) Color.Unspecified else Color(color.toULong())

@Composable
private fun W5cCard(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    ElevatedCard(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { content() }
    }
}

object W5cSections {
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
    /** Battery level, charge limit and range, the last trip; the card opens the statistics. */
    @JvmStatic
    fun StatsSection(
        status: CarStatus, units: Units?, colors: CarColors, statusValue: Int?, limitValue: Int?, goalValue: Int?, trip: Trip?,
        statsClick: NullaryCallback, chargeClick: NullaryCallback, rangeClick: NullaryCallback, tripClick: NullaryCallback,
        tireClick: NullaryCallback, composer: Composer, changed: Int, changed1: Int,
    ) = ChargeCardCompose.run(composer) {
        W5cCard({ statsClick.invoke() }) {
            Text("${status.batteryLevel ?: statusValue ?: "-"} %", style = MaterialTheme.typography.titleLarge)
            if (limitValue != null) Text("Limit $limitValue %", color = bits(colors.secondaryText))
            val range = status.ratedBatteryRangeKm ?: status.estBatteryRangeKm
            if (range != null) Text(UnitFormatter.formatDistance(range, units), Modifier.clickable { rangeClick.invoke() })
            if (trip != null) Text(trip.toString(), Modifier.clickable { tripClick.invoke() }, style = MaterialTheme.typography.bodySmall)
        }
    }
}

object TireComposables {
    /** The four tyre pressures (front left, front right, rear left, rear right). */
    @JvmStatic
    fun TirePressureCard(tpms: TpmsDetails, units: Units?, colors: CarColors, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) {
            W5cCard(null) {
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

object W5cOverview {
    /** The car header: name, model, state; the cars to switch between. */
    @Composable
    fun carOverview(
        status: CarStatus, units: Units?, name: String?, modelName: String?, exterior: CarExterior?, image: CarImageState?,
        cars: List<*>, selectedCarId: Int?, onCarSelected: UnaryCallback, headerAction: NullaryCallback,
        settingsClick: NullaryCallback, refreshClick: NullaryCallback, onShowImageDialog: NullaryCallback, menuClick: NullaryCallback,
    ) {
        W5cCard({ headerAction.invoke() }) {
            Text(name ?: "", style = MaterialTheme.typography.titleLarge)
            if (modelName != null) Text(modelName, style = MaterialTheme.typography.bodyMedium)
            if (status.state != null) Text(status.state!!, style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (car in cars) {
                    val data = car as? com.fentevel.data.api.models.CarData ?: continue
                    Text(data.displayName, Modifier.clickable { onCarSelected.invoke(data.carId) },
                        fontWeight = if (data.carId == selectedCarId) androidx.compose.ui.text.font.FontWeight.Bold else null)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { refreshClick.invoke() }) { Text("Refresh") }
                TextButton(onClick = { settingsClick.invoke() }) { Text("Settings") }
                TextButton(onClick = { onShowImageDialog.invoke() }) { Text("Picture") }
            }
        }
    }

    /** Charging: plugged in, level and the schedule; the card opens the charge details. */
    @Composable
    fun chargingSection(status: CarStatus, units: Units?, location: String?, schedule: ScheduleInfo?, colors: CarColors, onChargeClick: NullaryCallback) {
        if (status.pluggedIn != true && schedule?.scheduledStart == null) return
        W5cCard({ onChargeClick.invoke() }) {
            Text(if (status.pluggedIn == true) "Plugged in" else "Not plugged in", color = bits(colors.accent))
            if (location != null) Text(location, style = MaterialTheme.typography.bodySmall)
            if (schedule?.scheduledStart != null) Text("Scheduled: ${schedule.scheduledStart}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
