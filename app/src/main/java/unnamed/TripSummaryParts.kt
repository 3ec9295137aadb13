package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentevel.domain.model.UnitFormatter

/*
 * TripSummaryContent3: the names its Java calls that nobody held yet.
 *   LayoutArrangements   Arrangement.Top / Start / spacedBy(8.dp), and kotlin's index-overflow error
 *   TextKeyFrameSpec     FontWeight.Medium / SemiBold
 *   ListOps.chunked      List.chunked
 *   MenuComposables      material3 DropdownMenuItem (text and onClick; the rest at their defaults)
 *   LambdaFactory        ComposableLambdas under the renamer's name, and the trip card's segment bar
 *   MileageChartContent  the mileage list's items (mode 0's LazyColumn content)
 *   ChipContent          a menu item's text: the item's own content
 */

private fun color(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

object LayoutArrangements {
    @JvmField val topArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val startArrangement: Arrangement.Horizontal = Arrangement.Start
    /** The cells of a stats row, 8 apart (the gap between the rows). */
    @JvmField val spacedArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object TextKeyFrameSpec {
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
}

object ListOps {
    @JvmStatic
    fun chunked(items: List<*>, size: Int): ArrayList<List<*>> = ArrayList(items.chunked(size))
}

object LambdaFactory {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): DensityValue = DensityValue(composableLambda(composer, key, true, block))

    /**
     * A trip's legs side by side in one thin bar, each as wide as its duration: drives in the spec's colour, charges in
     * green.
     */
    @Composable
    @JvmStatic
    fun tripSegmentsBar(items: List<*>, spec: DrawingSpec, modifier: Modifier) {
        Row(modifier.height(6.dp).clip(RoundedCornerShape(3.dp)), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            for (item in items) {
                val minutes = when (item) {
                    is DriveLeg -> item.drive.durationMin
                    is ChargeItem -> item.charge.durationMin
                    is BatteryRow -> item.durationMin
                    is ChargeEntity -> item.durationMin
                    else -> 1
                }
                val charge = item is ChargeItem || item is ChargeEntity
                Box(Modifier.weight(maxOf(1, minutes).toFloat()).fillMaxHeight().background(if (charge) Color(0xFF4CAF50) else color(spec.color)))
            }
        }
    }
}

/** The mileage list (TripSummaryContent3, mode 0): the lifetime distance, then [rows], [columns] to a line; a tap gives the row to [onSelect]. */
class MileageChartContent(
    private val state: MileageUiState, private val spec: DrawingSpec, private val rows: List<*>, private val onSelect: ComposeFunction1,
    private val columns: Int,
) : ComposeFunction1 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.item {
            Text(UnitFormatter.formatDistance(state.totalLifetimeDistance, state.units, 0), color = color(spec.accentColor),
                style = MaterialTheme.typography.headlineSmall)
        }
        list.items(rows.chunked(maxOf(1, columns))) { line ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (row in line) {
                    val label = if (row is StatItem) "${row.label}: ${row.value}" else row.toString()
                    Text(label, Modifier.weight(1f).clickable { onSelect.invoke(row) }, color = color(spec.primaryTextColor))
                }
            }
        }
        return Unit
    }
}

/** A menu item's text (TripSummaryContent3, mode 2): [itemContent] of [item], given [changed] as its flags. */
class ChipContent(private val changed: Int, kind: Int, private val itemContent: ComposableFunction, private val item: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as Composer
        val flagBits = flags as Int
        if (composer.shouldExecute(flagBits and 1, (flagBits and 3) != 2)) {
            (itemContent as Function3<Any?, Any?, Any?, Any?>).invoke(item, composer, changed)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
