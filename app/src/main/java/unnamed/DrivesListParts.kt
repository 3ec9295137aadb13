/*
 * What LazyListContent, the drives list's lazy list content, needs and the first commit does not hold.
 *   ComposableLambda        androidx.compose.runtime.internal.ComposableLambda made as `new ComposableLambda(block, tracked, key)`
 *   LazyItemsScope          the LazyListScope it fills: addItem = item(key, content) (mask bit 0: no key), addItems = items(count, key,
 *                           contentType, itemContent); LazyItemsScope.of(scope) wraps the scope LazyColumn hands over
 *   IndexKeyFn              the per-drive selectors of items(): 20 the key (drive id), 21 the content type (none)
 *   ItemsSection            the date section: a chip per preset (EntryListContent), the custom-range chip with its range picker
 *   SummaryRenderer         the summary line of the filtered drives (count, distance, top speed)
 * ColorHelper.headerItem/emptyItem (DrivesModels.kt) and ItemLambda(kind, selector, items) (ListItemBodies.kt) are members added there.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentevel.R
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import java.time.LocalDate
import java.util.Locale

/** A composable lambda over [block] (a Function3/Function4 content class), restart group [key]. */
class ComposableLambda(block: Any, tracked: Boolean, key: Int) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)

/** A plain cast: Kotlin's `as` to a function type checks the arity a ComposableLambda reports (2), a generic cast does not. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T

/** The LazyListScope LazyListContent fills. */
class LazyItemsScope private constructor(@JvmField val scope: LazyListScope) {
    /** items(count, key, contentType, itemContent): the key and content-type functions take the index. */
    fun addItems(count: Int, key: Any?, contentType: Any?, content: Any) =
        scope.items(count, uncheckedCast<((Int) -> Any)?>(key), uncheckedCast<(Int) -> Any?>(contentType), uncheckedCast<@Composable LazyItemScope.(Int) -> Unit>(content))

    companion object {
        @JvmStatic
        fun of(scope: Any?): LazyItemsScope = scope as? LazyItemsScope ?: LazyItemsScope(scope as LazyListScope)

        /** item(key, content); a set bit 0 of [mask] leaves the key out. */
        @JvmStatic
        fun addItem(scope: LazyItemsScope, key: Any?, content: Any, mask: Int) =
            scope.scope.item(if (mask and 1 != 0) null else key, null, uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))
    }
}

/** The drives' selectors: 20 a drive's key (its id), 21 its content type (all drives alike). */
class IndexKeyFn(private val kind: Int) : ComposeFunction1 {
    override fun invoke(item: Any?): Any? = if (kind == 20) (item as DriveData).driveId else null
}

/** A day of the chosen range as the app writes dates (ItemProviderBase's medium date). */
private fun day(date: LocalDate) = ItemProviderBase.formatMediumDate(date, Locale.getDefault())

private fun colorFromBits(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

/**
 * The drives list's date section: a chip per preset ([onSelect] gets the preset), then the custom chip showing the chosen
 * range; it opens a range picker whose Apply hands the first and last day to [onRange].
 */
class ItemsSection(
    private val preset: DatePreset, private val startDate: LocalDate?, private val endDate: LocalDate?, private val spec: DrawingSpec,
    private val onSelect: ComposeFunction1, private val onRange: SuspendFunction2,
) : ComposableFunction {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            val presets = remember { ArrayList(DatePreset.entries - DatePreset.CUSTOM) }
            val presetItem = EntryListContent(presets, preset, onSelect, spec, 0)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                items(presets.size, itemContent = uncheckedCast<@Composable LazyItemScope.(Int) -> Unit>(presetItem))
            }
            val showPicker = remember { mutableStateOf(false) }
            val custom = preset == DatePreset.CUSTOM && startDate != null && endDate != null
            FilterChip(preset == DatePreset.CUSTOM, { showPicker.value = true },
                { Text(if (custom) "${day(startDate!!)} – ${day(endDate!!)}" else stringResource(R.string.date_preset_custom)) })
            if (showPicker.value) CustomRangePicker(startDate, endDate, DateRangeCallback(0, onRange, showPicker))
        }
    }
}

/** The summary line of the drives shown: their count, total distance (in the car's length unit) and top speed. */
class SummaryRenderer(private val summary: ChartSummary, private val units: Units?, private val spec: DrawingSpec) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        val distance = String.format(Locale.ROOT, "%.1f %s", summary.totalDistance, units?.unitOfLength ?: "km")
        Text(stringResource(R.string.drives_summary, summary.count, distance, summary.topSpeed), color = colorFromBits(spec.primaryTextColor))
    }
}

/** ColorHelper's fixed rows: the list header (bold title) or the empty placeholder. */
class DrivesListFixedRow(private val text: Int, private val header: Boolean) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ChargeCardCompose.run(composer as Composer) {
        if (header) Text(stringResource(text), style = MaterialTheme.typography.titleMedium) else Text(stringResource(text))
    }
}
