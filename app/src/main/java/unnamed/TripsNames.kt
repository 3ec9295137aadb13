/*
 * Names the trips, where-was-I and sentry files of the first commit use, under those names, with only the
 * members those files call:
 *
 *   ra0 (ra0.java)         kotlin.coroutines.jvm.internal.ContinuationImpl (R8 name; TripMergerContinuation)
 *   NamedFunctionRef       kotlin.jvm.internal.FunctionReferenceImpl (TemperatureRangeFunction)
 *   FloatLists.min/max     kotlin.collections minOrThrow/maxOrThrow of a List<Float>
 *   TripMarkerType         the kind of a trip-map marker (TripMapMarker; MarkerType in TripRouteLoader.kt)
 *   RouteSegment, RouteCacheEntry, TripRouteState, TripRouteCache    the route state and cache TripRouteLoader reads/writes
 *   AnimationSpecFactory   osmdroid's Configuration (instance() = Configuration.getInstance(); MapOverlayAction)
 *   CoroutineFlagsKt.createMarkerDrawable, DrawableCallback   MapOverlayAction's marker icon from a drawable resource
 *   yo0.a                  kotlinx.coroutines.Dispatchers.IO (R8 name; TripRangeFetchContinuation)
 *   StatsDetailViewModel   the period-statistics view model StatsDetailLoader (TripRouteLoader.kt) drives; the first
 *                          commit shows only what the loader calls on it, so its loads stay abstract here
 */
package unnamed

import androidx.compose.ui.layout.onSizeChanged
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.fentevel.domain.model.Trip
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import org.osmdroid.config.Configuration
import org.osmdroid.config.IConfigurationProvider

open class NamedFunctionRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags)

/** Owner class of the temperatureMinMax function reference (TemperatureRangeFunction). */
object Dimens {
    // UiComposablesKt: DividerDefaults.Thickness
    @JvmField val DefaultWidth: Float = 1f
    // ComposeLambda: the mileage list's empty entry
    @JvmField val emptyStateItem: Any = FixedListItems.empty
    // ButtonDefaults: a button's horizontal content padding, start and end
    @JvmField val horizontal: Float = 24f
    @JvmField val vertical: Float = 24f
}

object FloatLists {
    @JvmStatic
    fun min(values: List<Float>): Float = values.min()

    @JvmStatic
    fun max(values: List<Float>): Float = values.max()
}

enum class TripMarkerType { START, CHARGE, END }

data class RouteSegment(val points: List<RoutePoint>)

/** One trip_route_cache row: a segment's points, 16 bytes each (latitude, then longitude). */
class RouteCacheEntry(val tripKey: String, val segmentIndex: Int, val bytes: ByteArray, val createdAt: Long)

data class TripRouteState(
    val routeSegments: List<RouteSegment> = emptyList(),
    val markers: List<TripMapMarker> = emptyList(),
    val routeError: String? = null,
    val routeDetails: List<String> = emptyList(),
)

/** The trip_route_cache table. */
class TripRouteCache(private val database: RoomDatabase) {
    suspend fun getSegments(key: String): List<RouteCacheEntry> = performSuspending(database, true, false) { db ->
        db.prepare("SELECT tripKey, segmentIndex, segmentData, createdAt FROM trip_route_cache WHERE tripKey = ? ORDER BY segmentIndex").use {
            it.bindText(1, key)
            val rows = ArrayList<RouteCacheEntry>()
            while (it.step()) rows.add(RouteCacheEntry(it.getText(0), it.getLong(1).toInt(), it.getBlob(2), it.getLong(3)))
            rows
        }
    }

    suspend fun insertAll(entries: List<RouteCacheEntry>) = performSuspending(database, false, true) { db ->
        entries.forEach { entry ->
            db.prepare("INSERT OR REPLACE INTO trip_route_cache (tripKey, segmentIndex, segmentData, createdAt) VALUES (?, ?, ?, ?)").use {
                it.bindText(1, entry.tripKey)
                it.bindLong(2, entry.segmentIndex.toLong())
                it.bindBlob(3, entry.bytes)
                it.bindLong(4, entry.createdAt)
                it.step()
            }
        }
    }
}

/** TripMerger's key of a trip, as TripRouteLoader calls it on the merger. */
fun TripMerger.tripKey(trip: Trip): String = TripMerger.tripKey(trip)

val Trip.startAddress: String get() = drives.first().startAddress
val Trip.endAddress: String get() = drives.last().endAddress

/** The named-argument form TripRouteLoader builds markers with (chargeId is passed as `speed`). */
fun tripMapMarker(latitude: Double, longitude: Double, type: TripMarkerType, label: String?, speed: Int?) =
    TripMapMarker(latitude, longitude, type, label, speed)

data class StatsDetailUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val items: List<Double> = emptyList(),
    val points: List<Double> = emptyList(),
    val totalValue: Double = 0.0,
    val secondaryTotal: Double = 0.0,
    val startDate: String? = null,
    val count: Int = 0,
    val averageValue: Double = 0.0,
    val maxValue: Double = 0.0,
    val minValue: Double = 0.0,
)

class StatsSummary(
    val points: List<Double>, val totalValue: Double, val secondaryTotal: Double, val startDate: String?, val count: Int,
    val averageValue: Double, val maxValue: Double, val minValue: Double,
)

class ComputedStats(val items: List<Double>, val comparisonItems: List<Double>, val summary: StatsSummary)

abstract class StatsDetailViewModel {
    val uiState = MutableStateFlow(StatsDetailUiState())
    var items: List<Double> = emptyList()
    var comparisonItems: List<Double> = emptyList()

    abstract suspend fun loadItems(tripId: Int): ApiResult<List<Double>>
    abstract suspend fun loadComparisonItems(tripId: Int): ApiResult<List<Double>>
}

internal fun fetchStatsItems(viewModel: StatsDetailViewModel, tripId: Int): suspend CoroutineScope.() -> ApiResult<List<Double>> =
    { viewModel.loadItems(tripId) }

internal fun fetchComparisonItems(viewModel: StatsDetailViewModel, tripId: Int): suspend CoroutineScope.() -> ApiResult<List<Double>> =
    { viewModel.loadComparisonItems(tripId) }

/** The period summary of a series of values (inferred: the first commit shows only the fields it fills). */
internal fun computeStats(items: List<Double>, comparisonItems: List<Double>): suspend CoroutineScope.() -> ComputedStats = {
    ComputedStats(items, comparisonItems, StatsSummary(items, items.sum(), comparisonItems.sum(), null, items.size,
        if (items.isEmpty()) 0.0 else items.average(), items.maxOrNull() ?: 0.0, items.minOrNull() ?: 0.0))
}


/** Data-class equals/hashCode helpers (TripDetailUiState): a null equals only null; (hash + value's hash) * multiplier. */
object ObjectChecks {
    // CarStatusComposables
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun throwUninitialized(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    /** Drops the stack frames of [className] from [error]'s trace. */
    @JvmStatic
    fun <T : Throwable> sanitizeStackTrace(error: T, className: String): T =
        error.apply { stackTrace = stackTrace.filter { it.className != className }.toTypedArray() }

    @JvmStatic
    fun nullSafeEquals(first: Any?, second: Any?): Boolean = first == second
}

object ListHashes {
    @JvmStatic
    fun hashList(hash: Int, multiplier: Int, list: List<*>): Int = (hash + list.hashCode()) * multiplier
}

object ValueHashes {
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun hashString(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}

object AnimationSpecFactory {
    // UiComposablesKt
    @JvmStatic
    fun cardColors(container: Long, composer: androidx.compose.runtime.Composer, changed: Int) = CardColorsFactory.cardColors(container, composer, changed)
    @JvmStatic
    fun tween(durationMillis: Int, defaults: Int, easing: androidx.compose.animation.core.Easing) = LibraryComposeCalls.tween(durationMillis, defaults, easing)
    @JvmStatic
    fun infiniteRepeatable(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Float>, defaults: Int) =
        LibraryComposeCalls.infiniteRepeatable(animation, defaults)
    @JvmStatic
    fun addSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)
    /** Modifier.onSizeChanged: [onSize] gets the IntSize (ElevationChartKt) */
    @JvmStatic
    fun onSizeChanged(modifier: androidx.compose.ui.Modifier, onSize: ComposeFunction1): LayoutSpec =
        LayoutSpec.of(modifier.onSizeChanged { onSize.invoke(it) })
    /** ChargeComposables' row border: 1 dp in the colour. */
    @JvmStatic
    fun rememberColorSpec(color: Long, composer: androidx.compose.runtime.Composer, changed: Int): OutlineStroke =
        OutlineStroke(androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(1f), androidx.compose.ui.graphics.Color(color.toULong())))

    @JvmStatic
    fun instance(): IConfigurationProvider = Configuration.getInstance()
}

/** The callback MapOverlayAction passes with its icon; what it does is not in the first commit, so the icon is used as loaded. */
class DrawableCallback(val kind: Int)

/** Renamer facade: ExitDemoContent's changed flags and MapOverlayAction's marker icon. */
object CoroutineFlagsKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = DashCompose.updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = DashCompose.updateChangedFlags(flags)


    @JvmStatic
    fun createMarkerDrawable(resources: Resources, id: Int, callback: DrawableCallback): Drawable? = ResourcesCompat.getDrawable(resources, id, null)

    /** TripSummaryContent3: the trailing icon of a section header that has an action */
    @JvmStatic
    fun trailingIcon(): StateRef = StateRef(DetailsChevronIcon.G())
}

object yo0 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}

/** A when without a matching branch (DrivingEvent.toCommand). */
object BranchErrors {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()

    /** AppComposeUtils: a when over an enum met a value it has no branch for (the caller throws it). */
    @JvmStatic
    fun unexpectedBranch(key: Int, composer: androidx.compose.runtime.Composer, ignored: Boolean): NoWhenBranchMatchedException =
        NoWhenBranchMatchedException()
}

/** A charge leg of a trip (DrivingEvent's charge case; ContextWrapper is its drive case). */
class ChargeEntry(@JvmField val charge: ChargeEntity) : DrivingEvent(charge.address)

/** A charge with a label (DraftCharge). */
interface Charge {
    val label: String
}

/** A trip list item: its id and date (DriveItem). */
abstract class TripItemBase(@JvmField val id: Int, @JvmField val date: String)

/** The order of two item names (LabelComparator): natural string order. */
/* MergeChargesAction's DAO calls: the merged trip and its legs go in one transaction (nj1.V there), built from the
 * legs of the listed trips; the consumed fingerprints are stored for the merged trip; the source trips are deleted. */

val TripLegLoader.database: RoomDatabase get() = dispatcher

/** The legs of the listed trips, in trip order, for the trip that replaces them. */
class TripLegsBuilder(val kind: Int, val tripIds: List<Long>)

class TripInsertTransaction(val dao: TripLegLoader, val trip: TripRecord, val legs: TripLegsBuilder, val completion: Continuation<*>?, val kind: Int) {
    suspend fun run(): Long {
        val items = legs.tripIds.flatMap { id -> dao.findById(id)?.items.orEmpty().sortedBy { it.position } }.distinctBy { it.itemType to it.itemId }
        return dao.saveLegs(trip) { tripId -> items.mapIndexed { index, item -> TripItem(index, item.itemId, tripId, item.itemType) } }
    }
}

object MergeTransactions {
    suspend fun V(database: RoomDatabase, transaction: TripInsertTransaction): Any = database.withTransaction { transaction.run() }
}

suspend fun TripLegLoader.saveLegs(fingerprints: List<SavedTripConsumedFingerprint>) {
    DatabaseRunner.runInTransactionWithFlags({ db: SQLiteConnection -> thirdCache.insert(db, fingerprints) }, dispatcher, false, true)
}

/** Deletes the trip (TripLegLoader.fetchTrip). */
suspend fun TripLegLoader.saveTripLeg(tripId: Long) = fetchTrip(tripId)

/* CarViewModel's state and calls: the drives and charges of a list of trips, sorted, and the leg a search names. */

data class TripListUiState(
    val isLoading: Boolean = false,
    val showDialog: Boolean = false,
    val dialogMessage: String? = null,
    val query: String = "",
    val drives: List<Trip>? = null,
    val sortedDrives: List<BatteryRow> = emptyList(),
    val sortedCharges: List<ChargeEntity> = emptyList(),
    val selectedTrip: ItemRef? = null,
    val startDate: String? = null,
    val endDate: String? = null,
) {
    // The sorted drives and charges under the names DispatchLambda (case 10, the search) reads
    @JvmField val items: List<BatteryRow> = sortedDrives
    @JvmField val extraItems: List<ChargeEntity> = sortedCharges

    companion object {
        /**
         * The first commit's copy in the compiled copy$default form DispatchLambda (cases 10 and 12) calls. Its field
         * bits: 0 startDate, 1 endDate, 2 dialogMessage, 6 selectedTrip, 7 query; a set bit of [mask] keeps the field.
         * The other arguments are never changed through this form.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun `copy$default`(state: TripListUiState, startDate: String?, endDate: String?, dialogMessage: String?, arg3: Any?, arg4: Any?,
                           selectedTrip: ItemRef?, query: String?, arg7: Any?, arg8: Any?, arg9: Boolean, arg10: Any?, arg11: Boolean,
                           arg12: Any?, mask: Int): TripListUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                startDate = if (keep(0)) state.startDate else startDate,
                endDate = if (keep(1)) state.endDate else endDate,
                dialogMessage = if (keep(2)) state.dialogMessage else dialogMessage,
                selectedTrip = if (keep(6)) state.selectedTrip else selectedTrip,
                query = if (keep(7)) state.query else query!!,
            )
        }
    }
}

/** The drives and charges of the given trips (the first form of splitDrivesAndCharges takes item references). */
fun TripMerger.splitDrivesAndCharges(carId: Int, trips: List<Trip>?): EligibleLegState =
    EligibleLegState(trips.orEmpty().flatMap { it.drives }, trips.orEmpty().flatMap { it.charges })

/** The first drive or charge whose address holds the search text; none without a search. */
fun selectTrip(drives: List<BatteryRow>, charges: List<ChargeEntity>, search: String?): ItemRef? {
    if (search == null) return null
    drives.firstOrNull { it.startAddress.contains(search, true) || it.endAddress.contains(search, true) }?.let { return ItemRef("DRIVE", it.id) }
    return charges.firstOrNull { it.address.contains(search, true) }?.let { ItemRef("CHARGE", it.id) }
}
