package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Drives: names that other areas' files use too (the stats and charges files), each declared once with the union of
// the members those files use: the drives' Java reads DatePreset.days as a field and calls CollectionUtils.plus/average.

/** The date range presets of the drives and charges filters; [days] counts today, null leaves the range open. */
enum class DatePreset(@JvmField val days: Int?) { LAST_7_DAYS(7), LAST_30_DAYS(30), LAST_90_DAYS(90), LAST_365_DAYS(365), ALL_TIME(null), CUSTOM(null) }

/** A server call's outcome as the drive detail and chart code read it (also TripRouteLoader's). */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val message: String, val code: Int? = null) : ApiResult<Nothing>()
}

/** [Result] as an [ApiResult]. */
fun <T> Result<T>.toApiResult(): ApiResult<T> = when (this) {
    is ResultWrapper -> ApiResult.Success(value)
    is Failure -> ApiResult.Error(message, code)
}

/** MutableStateFlow(value) (renamer's facade). */
object StateFlowFactory {
    @JvmStatic
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

/** The read-only view of a state flow. */
class ReadOnlyStateFlow(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

object ViewModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** kotlin.collections helpers under the renamer's facade. */
object CollectionUtils {
    // UiComposablesKt: max, min and average of numbers
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun maxOrNull(items: List<*>): Any? = (items as List<Comparable<Any>>).maxOrNull()
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun minOrNull(items: List<*>): Any? = (items as List<Comparable<Any>>).minOrNull()
    @JvmStatic
    fun averageOfInts(items: List<*>): Double = items.map { (it as Number).toInt() }.average()
    @JvmStatic
    fun maxOfDoublesOrNull(items: List<*>): Double? = items.map { (it as Number).toDouble() }.maxOrNull()
    @JvmStatic
    fun minOfDoublesOrNull(items: List<*>): Double? = items.map { (it as Number).toDouble() }.minOrNull()
    @JvmStatic
    fun averageOfDoubles(items: List<*>): Double = items.map { (it as Number).toDouble() }.average()
    // ItemProviderBase
    @JvmStatic
    fun firstOrNull(items: List<*>): Any? = items.firstOrNull()

    @JvmStatic
    fun dropLast(items: List<*>): List<*> = items.dropLast(1)

    @JvmStatic
    fun drop(count: Int, items: List<*>): List<*> = items.drop(count)
    /** sortedWith (ElevationChartKt) */
    @JvmStatic
    fun sortedWith(items: Iterable<*>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)

    /** first / last of a list (ElevationChartKt) */
    @JvmStatic
    fun first(items: List<*>): Any? = items.first()

    @JvmStatic
    fun last(items: List<*>): Any? = items.last()

    @JvmStatic
    fun lastOrNull(items: List<*>): Any? = items.lastOrNull()

    // CarStatusComposables
    @JvmStatic
    fun contains(items: List<*>, element: Any?): Boolean = element in items

    /** LabeledItemRow: the items in rows of [size]. */
    @JvmStatic
    fun chunked(items: List<*>, size: Int): ArrayList<List<*>> = ArrayList(items.chunked(size))

    @JvmStatic
    fun <T> plus(values: Collection<T>, element: T): ArrayList<T> = ArrayList(values + element)

    /** BranchedAction case 19: two lists joined; the last element or null; the first; all but the first n. */
    @JvmStatic
    fun <T> plus(values: Collection<T>, elements: Iterable<T>): List<T> = values + elements

    @JvmStatic
    fun drop(count: Int, items: Iterable<*>): List<Any?> = items.drop(count)

    @JvmStatic
    fun average(values: Iterable<Double>): Double = values.average()

    @JvmStatic
    fun toSet(items: Iterable<Any?>): Set<Any?> = items.toSet()

    /** joinToString(separator, prefix, postfix); the limit and truncation keep their defaults (ChargingDetailsCard, dashboard). */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, truncated: String?, defaults: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "")
}
