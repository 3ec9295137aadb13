/*
 * Round 2, wt-r5 (issues 6 and 7): names of the Java Compose files moved in by this branch
 * (DriveItemsFunction, ChargeScreenContent, ...), each written from its callers with only what they call:
 *
 *   DrivesTabKt.DriveItem       one drive of the drives list (DriveItemsFunction mode 0): addresses, date, distance,
 *                               duration; a click runs onClick
 *   TableInfoReader.BatteryItem one locally stored drive (BatteryRow) of a list (DriveItemsFunction mode 1)
 *   ClickCallback               the remembered click of a list item: onClick(item)
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import java.util.Locale

private fun r5Distance(value: Double?, units: Units?) =
    String.format(Locale.ROOT, "%.1f %s", value ?: 0.0, units?.unitOfLength ?: "km")

/** A list row's colour: the spec's colour, or the theme's when the spec leaves it at 0. */
private fun r5Color(bits: Long?) = if (bits == null || bits == 0L) Color.Unspecified else Color(bits.toULong())

object DrivesTabKt {
    @Composable
    @JvmStatic
    fun DriveItem(drive: DriveData, units: Units?, spec: DrawingSpec?, onClick: m61) {
        Column(Modifier.fillMaxWidth().clickable { onClick.invoke() }) {
            Text("${drive.startAddress ?: "--"} → ${drive.endAddress ?: "--"}", color = r5Color(spec?.primaryTextColor))
            Text("${drive.startDate ?: ""} · ${r5Distance(drive.distance, units)} · ${drive.durationMin ?: 0} min",
                color = r5Color(spec?.secondaryTextColor))
        }
    }
}

object TableInfoReader {
    @Composable
    @JvmStatic
    fun BatteryItem(row: BatteryRow, spec: DrawingSpec?, units: Units?, onClick: m61) {
        Column(Modifier.fillMaxWidth().clickable { onClick.invoke() }) {
            Text("${row.startAddress} → ${row.endAddress}", color = r5Color(spec?.primaryTextColor))
            Text("${row.startDate} · ${r5Distance(row.distance, units)} · ${row.durationMin} min", color = r5Color(spec?.secondaryTextColor))
        }
    }
}

class ClickCallback(private val onClick: x61, private val item: Any?, private val kind: Int) : m61 {
    override fun invoke(): Any? = onClick.invoke(item)
}
