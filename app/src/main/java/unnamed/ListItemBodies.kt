/*
 * The names ComposeLambda's bodies use that nobody held: the lazy lists' keys, content types
 * and item bodies of the screens it serves (distance filter chips, mileage years and days, trips, sessions), the
 * popup/animation/scroll/text-input parts of its other bodies, written small from its calls.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentevel.data.api.models.Units
import kotlin.coroutines.CoroutineContext


@Composable
private fun ListTextRow(text: String, spec: DrawingSpec?, onClick: (() -> Unit)? = null) {
    val modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable { onClick() } else it }.padding(16.dp, 8.dp)
    Text(text, modifier, color = spec?.let { Color(it.primaryTextColor.toULong()) } ?: Color.Unspecified)
}

/** Lazy-list helpers: item adds one composable entry. */
object DriveItemsScope {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun item(scope: LazyListScope, key: Any?, content: Any?, flags: Int) =
        scope.item(key, null, content as @Composable LazyItemScope.() -> Unit)
}

/** An entry's content type: the kind, so rows of one list share their slots. */
class KeyedSpec(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}

/** An entry's key: the kind, the index and what [keyOf] gives for the entry, unique within the list. */
class ItemSpec(private val kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = "${kind}_${index}_${keyOf(items[index])}"
}

/** The key of an entry: its string form. */
class KeyProvider(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = entry.toString()
}

class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = entry.toString()
}

/** The distance filter chips: each entry a chip, the current filter selected, a click choosing it. */
class ChargeStatusLambda(private val items: List<*>, private val filter: DistanceFilter?, private val onSelect: ComposeFunction1,
                         private val spec: DrawingSpec, private val units: Units?, private val kind: Int) : d71 {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = runWithComposer(p3 as Composer) {
        val entry = items[p2 as Int]
        val label = when (entry as DistanceFilter) {
            DistanceFilter.ALL -> stringResource(com.fentevel.R.string.distance_filter_all)
            DistanceFilter.SHORT -> stringResource(com.fentevel.R.string.distance_filter_short, entry.max!!, units?.unitOfLength ?: "km")
            DistanceFilter.MEDIUM -> stringResource(com.fentevel.R.string.distance_filter_medium, entry.min!!, entry.max!!, units?.unitOfLength ?: "km")
            DistanceFilter.LONG -> stringResource(com.fentevel.R.string.distance_filter_long, entry.min!!, units?.unitOfLength ?: "km")
        }
        FilterChip(selected = entry == filter, onClick = { onSelect.invoke(entry) }, label = { Text(label) })
    }
}

/** A one-entry body: mileage quick stats, deep stats, year header, empty states, headers of the trips list. */
class QuickStatsLambda(private val state: MileageUiState, private val spec: DrawingSpec, private val kind: Int) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = runWithComposer(p2 as Composer) {
        ListTextRow("${state.totalLifetimeDistance} · ${state.totalLifetimeDriveCount}", spec)
    }
}

class DeepStatsLambda(private val sessions: List<*>, private val spec: DrawingSpec, private val state: MileageUiState, private val kind: Int) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = runWithComposer(p2 as Composer) { ListTextRow("${sessions.size}", spec) }
}

class DayListLambda(private val spec: DrawingSpec, private val kind: Int) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = runWithComposer(p2 as Composer) {
        ListTextRow(if (kind == 1 || kind == 3) "--" else "", spec)
    }
}

class HeatmapLambda(private val spec: DrawingSpec, private val history: State<*>, private val scope: CoroutineScope3, private val chart: ChartModel) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = runWithComposer(p2 as Composer) {
        ListTextRow("${((history.value as? ChargeHistory)?.items?.size ?: 0)}", spec)
    }
}

class ContentLambda4(private val first: Any?, private val second: Any?, private val spec: Any?, private val kind: Int) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = runWithComposer(p2 as Composer) { ListTextRow(first?.toString() ?: "", spec as? DrawingSpec) }
}

class TripListHeaderLambda(private val state: TripListState, private val spec: DrawingSpec, private val kind: Int) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = runWithComposer(p2 as Composer) {
        ListTextRow(if (kind == 0) "${state.trips.size}" else "${state.dates.size}", spec)
    }
}

/** Indexed bodies: a row per entry, a click handing the entry to the callback where one is given. */
class SummaryLambda(private val entries: List<*>, private val state: MileageUiState, private val onClick: ComposeFunction1, private val kind: Int) : d71 {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = runWithComposer(p3 as Composer) {
        val entry = entries[p2 as Int]
        ListTextRow(entry.toString(), null) { onClick.invoke(entry) }
    }
}

class ItemLambda(private val items: List<*>, private val selected: Any?, private val onClick: ComposeFunction1, private val spec: DrawingSpec?, private val kind: Int) :
    d71, ComposeFunction1, ComposeAction, SuspendFunction2 {
    /** ScreenContentLambda2: opens [route] on [nav] (a RouteAction). */
    constructor(nav: androidx.navigation.NavHostController, route: TripData, kind: Int) : this(emptyList<Any?>(), route, RouteAction(nav, route, kind), null, kind)
    /** LazyListContent: the key (8) or content type (9) of entry i of [items], by [selector]. */
    constructor(kind: Int, selector: ComposeFunction1, items: List<*>) :
        this(items, null, object : ComposeFunction1 { override fun invoke(index: Any?): Any? = selector.invoke(items[index as Int]) }, null, kind)

    override fun invoke(): Any? = (onClick as ComposeAction).invoke()
    override fun invoke(value: Any?): Any? = onClick.invoke(value)
    override fun invoke(value: Any?, unused: Any?): Any? = onClick.invoke(value)

    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = runWithComposer(p3 as Composer) {
        val entry = items[p2 as Int]
        ListTextRow(entry.toString(), spec) { onClick.invoke(entry) }
    }
}

class DayItemsLambda(private val items: List<*>, private val spec: DrawingSpec, private val kind: Int) : d71 {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = runWithComposer(p3 as Composer) { ListTextRow(items[p2 as Int].toString(), spec) }
}

class ItemsLambda(private val trips: List<*>, private val state: TripListState, private val spec: DrawingSpec, private val kind: Int) : d71 {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = runWithComposer(p3 as Composer) { ListTextRow(trips[p2 as Int].toString(), spec) }
}

/** The mileage history: its months (items) and day groups; a day group (shown by ContentLambda3's row body). */
class ChargeHistory(@JvmField val items: List<*>, @JvmField val dayGroups: List<*>)
class DayEntry(@JvmField val day: String, @JvmField val entries: List<*>) : ViewHolderData(day)

/** The trips list's state: the dates and the trips. */
class TripListState(@JvmField val dates: Collection<*>, @JvmField val trips: List<*>)
class ScopeHolder

/** The empty and trailing entries of the lists. */
object ListDefaults {
    @JvmField val headerItem: Any = FixedListItems.header
    @JvmField val emptyItem: Any = FixedListItems.empty
}

object FixedListItems {
    val header: @Composable LazyItemScope.() -> Unit = { Text("", Modifier.padding(8.dp)) }
    val empty: @Composable LazyItemScope.() -> Unit = { Text("--", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium) }
    val trailing: @Composable LazyItemScope.() -> Unit = { androidx.compose.foundation.layout.Spacer(Modifier.padding(bottom = 80.dp)) }
}

object EmptyList {
    @JvmField val EMPTY: List<Any?> = emptyList()
}

// Popup position (kind 0): the rename request the callback gets.
class RenameRequest(@JvmField val oldName: String?, @JvmField val newName: String) : Request

// Animations (kind 4): the running entries, their start time and running flag; the duration scale.
class TimerHolder(@JvmField val entries: NodeVector) {
    @JvmField var startTime: Long = Long.MIN_VALUE
    @JvmField val isRunning: MutableState<Boolean> = mutableStateOf(false)
}
class FloatHolder(@JvmField var value: Float)
class ItemAnimation(@JvmField val endValue: Any?, private val from: Float, private val durationNanos: Long) {
    fun valueAt(t: Long): Any? = if (t >= durationNanos) endValue else from + ((endValue as Float) - from) * t / durationNanos
    fun isFinishedAt(t: Long): Boolean = t >= durationNanos
}
class ItemParent { @JvmField val pendingState: MutableState<Boolean> = mutableStateOf(true) }
class ItemState(@JvmField val animation: ItemAnimation, @JvmField val value: MutableState<Any?>, @JvmField val parent: ItemParent) {
    @JvmField var needsRestart = true
    @JvmField var isFinished = false
    @JvmField var startTime = 0L
}
object DurationScales {
    @JvmStatic fun durationScale(context: CoroutineContext): Float = context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f
}

// Lane sizes (kind 5).
class ArrayScope { @JvmField var value: Int = 0 }
class LaneSizeList(private val values: LongArray) {
    fun size(): Int = values.size
    fun get(index: Int): Long = values[index]
}
class ItemRow(@JvmField val sizes: LaneSizeList?)
enum class Axis { Vertical, Horizontal }
class Orientation(@JvmField val axis: Axis)

// Data source (kind 6).
class SourceHolder
class KeyedSource
class ModelHolder
class DataHolder { @JvmField var source: Any? = null }
class ModelValueSource(private val sources: SourceHolder, private val keyed: KeyedSource, private val model: ModelHolder) : ValueSource {
    override fun c(): Any? = model
}
class ResultData(@JvmField val kind: Int, @JvmField val data: DataHolder)
class ResultValue(@JvmField val value: Int)

// Drag (kind 8): the consumer, the scroll event and the stop callback.
class ChangeState
fun interface ViewProvider { fun consume(state: ChangeState, delta: Float): Float }
fun interface IndexFunction : (Any?) -> Any?
class ScrollEvent(@JvmField val valueState: State<*>, private val onStop: () -> Unit) { fun stop() = onStop() }

// Navigation (kind 9).
class ChildScope
fun interface Host { fun navigate(entry: LayoutInfo, arguments: android.os.Bundle?, scope: ChildScope, extras: List<*>) }

// Text input (kind 2): the listeners, the options, the input service and its handle.
class ListenerRef(@JvmField val owner: Any?, @JvmField val kind: Int)
class ViewState
class Callback(@JvmField val state: Any?, @JvmField val listener: ListenerRef, @JvmField val ref: ValueHolder, @JvmField val kind: Int)
fun interface InputService { fun startInput(value: androidx.compose.ui.text.input.TextFieldValue, options: ViewState, callback: Callback, listener: ListenerRef) }
class TextInputHandle(@JvmField val holder: RequestHolder, @JvmField val service: InputService)
