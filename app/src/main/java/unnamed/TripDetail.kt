package unnamed

import androidx.lifecycle.ViewModel
import androidx.room.util.performSuspending
import com.fentevel.FenteVelApp
import com.fentevel.data.api.NominatimApi
import com.fentevel.data.api.WeatherApi
import com.fentevel.domain.model.Trip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/*
 * A trip's detail: its route from the drives' positions (kept in trip_route_cache, 16 bytes a point,
 * latitude then longitude, as TripRouteLoader stores it), the countries along it (trip_country_cache) and the
 * weather at its start, charges and end. The route comes through the first commit's TripRouteLoader.kt.
 */

data class WeatherPoint(val label: String, val at: LocalDateTime, val latitude: Double, val longitude: Double, val condition: WeatherCondition, val temperature: Double)

/** TripDetailUiState.copy's mask bit of each field; a set bit keeps the field (see TripDetailUiState). */
private const val KEEP_ALL = (1 shl 22) - 1
private const val ROUTE_SEGMENTS = 4
private const val MARKERS = 8
private const val MAP_LOADING = 16
private const val COUNTRIES = 32
private const val WEATHER_POINTS = 1 shl 21
/** How many days before or after a trip a trip or leg may lie to merge or add. */
private const val ADJACENT_DAYS = 1

fun tripDetailUiState(trip: Trip?, tripId: Long?, name: String?) = TripDetailUiState(
    trip == null, trip, emptyList<RouteSegment>(), emptyList<TripMapMarker>(), true, emptyList<String>(), null, "", false, tripId, name,
    emptySet<Int>(), false, false, false, false, "", null, emptyList<Any>(), null, false, emptyList<WeatherPoint>(),
)

class TripDetailViewModel(private val app: FenteVelApp) : ViewModel() {
    val state = MutableStateFlow(tripDetailUiState(null, null, null))
    /** The same state, untyped, as the first commit's DispatchLambda (cases 28 and the rename draft) reads it. */
    @JvmField val uiState: gf3 = gf3.of(state)
    val routeState = MutableStateFlow(TripRouteState())
    val routeCacheDao = TripRouteCache(app.database)
    val tripMerger: TripMerger get() = app.tripMerger

    /** Loads the trip, then its route through the first commit's TripRouteLoader (which loads the details along it). */
    suspend fun load(carId: Int, tripId: Long) {
        this.carId = carId
        val group = app.tripMerger.remoteApi.findById(tripId) ?: return
        val drives = app.database.driveSummaryDao().fetchByKey(carId).associateBy { it.id }
        val charges = app.database.chargeSummaryDao().fetchIndexed(carId).associateBy { it.id }
        val trip = TripFactory.createTrip(TripMerger.drivesFor(group, drives), TripMerger.chargesFor(group, charges), group.trip.name) ?: return
        state.value = tripDetailUiState(trip, tripId, group.trip.name)
        routeState.value = TripRouteState()
        coroutineScope { TripRouteLoader(this@TripDetailViewModel, trip, carId).invoke(this) }
        val route = routeState.value
        state.value = TripDetailUiState.copy(state.value, null, ArrayList(route.routeSegments), route.markers, route.routeDetails, null, null, false, null,
            null, null, false, false, false, false, null, null, null, null, null, KEEP_ALL and (ROUTE_SEGMENTS or MARKERS or MAP_LOADING or COUNTRIES).inv())
    }

    private var carId = -1
    private val state0 get() = state.value

    /** A new state with the edit fields given (the others kept), as the first commit's TripDetailUiState holds them. */
    private fun edit(addLeg: Boolean = false, merge: Boolean = false, delete: Boolean = false, rename: Boolean = false, draft: String = state0.renameDraft,
                     legs: EligibleLegState? = null, adjacent: List<*> = emptyList<Any>(), target: Pair<*, *>? = null, deleted: Boolean = false) {
        val s = state0
        state.value = TripDetailUiState(s.isLoading, s.trip, s.routeSegments, s.markers, s.isMapLoading, s.countries, s.units, s.currencySymbol,
            s.showShortDrivesCharges, s.savedTripId, s.savedTripName, s.dcChargeIds, addLeg, merge, delete, rename, draft, legs, adjacent, target, deleted, s.weatherPoints)
    }

    private suspend fun launchEdit(block: suspend (Long) -> Unit) {
        block(state0.savedTripId ?: return)
    }

    /** The legs of the shown trip, in order. */
    private suspend fun items(tripId: Long) = tripMerger.remoteApi.findById(tripId)?.items.orEmpty().map { ItemRef(it.itemType, it.itemId) }

    fun openRenameDialog() = edit(rename = true, draft = state0.savedTripName ?: "")
    fun updateRenameDraft(draft: String) = edit(rename = true, draft = draft)
    fun openDeleteConfirm() = edit(delete = true)
    fun dismiss() = edit()

    suspend fun rename() = launchEdit { id ->
        val group = tripMerger.remoteApi.findById(id) ?: return@launchEdit
        tripMerger.remoteApi.updateTrip(group.trip.copy(name = state0.renameDraft.trim().ifEmpty { null }, updatedAt = System.currentTimeMillis()))
        load(carId, id)
    }

    /** The trips within a day before or after this one, to merge with (TripMerger.findOverlappingTrips). */
    suspend fun openMergeSheet() = launchEdit { id -> edit(merge = true, adjacent = tripMerger.findOverlappingTrips(id, carId, ADJACENT_DAYS)) }
    fun pickMerge(target: Pair<Long, Trip>) = edit(merge = true, adjacent = state0.adjacentTrips, target = target)

    /** Merges the picked trip into this one (TripMerger.mergeTrips) and shows the merged trip. */
    suspend fun confirmMerge() = launchEdit { id ->
        val target = state0.pendingMergeTarget?.first as? Long ?: return@launchEdit
        tripMerger.mergeTrips(id, target, carId)?.let { load(carId, it) }
    }

    /** The free drives and charges within a day of the trip (TripMerger.getTripsInRange). */
    suspend fun openAddLegSheet() = launchEdit { id -> edit(addLeg = true, legs = tripMerger.getTripsInRange(id, carId, ADJACENT_DAYS)) }

    /** The trip again with the leg added, as the user's edit (TripMerger.applyUserEdit), in place of this one. */
    suspend fun addLeg(leg: ItemRef) = launchEdit { id ->
        val edited = tripMerger.applyUserEdit(carId, items(id) + leg, state0.savedTripName) ?: return@launchEdit
        tripMerger.remoteApi.fetchTrip(id)
        load(carId, edited)
    }

    /** Removes a leg (TripMerger.removeItemFromTrip); a trip left without drives is gone. */
    suspend fun removeLeg(leg: ItemRef) = launchEdit { id ->
        tripMerger.removeItemFromTrip(id, leg)
        if (tripMerger.remoteApi.findById(id) == null) edit(deleted = true) else load(carId, id)
    }

    suspend fun delete() = launchEdit { id ->
        tripMerger.remoteApi.fetchTrip(id)
        edit(deleted = true)
    }

    /** One segment per drive: its positions from the drive detail (drives without any are left out). */
    suspend fun fetchRoute(carId: Int, trip: Trip): List<RouteSegment> = trip.drives.mapNotNull { drive ->
        val detail = app.repository.driveApi.getDriveDetail(carId, drive.id)
        (detail as? ResultWrapper)?.value?.positions.orEmpty().mapNotNull { p ->
            if (p.latitude != null && p.longitude != null) RoutePoint(p.latitude, p.longitude) else null
        }.ifEmpty { null }?.let { RouteSegment(it) }
    }

    /** The countries along the route (segment starts and stops) and the weather at the start, the charges and the end. */
    suspend fun loadDetails(trip: Trip, route: List<RouteSegment>) {
        val points = route.flatMap { it.points }
        if (points.isEmpty()) return
        val key = TripMerger.tripKey(trip)
        val settings = app.settingsDataStore.settings.first()
        val stops = listOf(Triple("start", points.first(), trip.drives.first().startDate)) +
            trip.charges.map { Triple(it.address, RoutePoint(it.latitude, it.longitude), it.startDate) } +
            // the trip's real end: its last charge when that ends after the last drive
            trip.charges.lastOrNull()?.takeIf { it.endDate > trip.drives.last().endDate }
                .let { Triple("end", it?.let { c -> RoutePoint(c.latitude, c.longitude) } ?: points.last(), trip.endDate) }
        val countries = cachedCountries(key) ?: GeocodingRepository(NominatimApi.create(settings.nominatimUrl, app.moshi), app.database, 0).let { geocoder ->
            (route.map { it.points.first() } + stops.map { it.second }).mapNotNull { geocoder.lookup(it.latitude, it.longitude)?.countryName }.distinct()
                .also { if (it.isNotEmpty()) cacheCountries(key, it) }
        }
        val weatherApi = WeatherApi.create(settings.weatherUrl, app.moshi)
        val weather = stops.mapNotNull { (label, point, date) ->
            val at = TripDates.parseDateTime(date) ?: return@mapNotNull null
            // the hourly list is in UTC: the leg's time with its offset, in UTC
            val utc = runCatching { OffsetDateTime.parse(date).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime() }.getOrDefault(at)
            hourlyWeather(weatherApi, point.latitude, point.longitude, utc)?.let { WeatherPoint(label, at, point.latitude, point.longitude, it.first, it.second) }
        }
        routeState.update { it.copy(routeDetails = countries) }
        state.value = TripDetailUiState.copy(state.value, null, null, null, null, null, null, false, null, null, null, false, false, false, false,
            null, null, null, null, weather, KEEP_ALL and WEATHER_POINTS.inv())
    }

    private suspend fun cachedCountries(key: String): List<String>? = performSuspending(app.database, true, false) { db ->
        db.prepare("SELECT countries FROM trip_country_cache WHERE tripKey = ?").use {
            it.bindText(1, key)
            if (it.step()) it.getText(0).split("|") else null
        }
    }

    private suspend fun cacheCountries(key: String, countries: List<String>) = performSuspending(app.database, false, true) { db ->
        db.prepare("INSERT OR REPLACE INTO trip_country_cache (tripKey, countries, createdAt) VALUES (?, ?, ?)").use {
            it.bindText(1, key)
            it.bindText(2, countries.joinToString("|"))
            it.bindLong(3, System.currentTimeMillis())
            it.step()
        }
    }
}

/** TripRouteLoader's second step: the details along a found route. */
internal fun loadRouteDetails(viewModel: TripDetailViewModel, trip: Trip, route: List<RouteSegment>): suspend CoroutineScope.() -> Unit =
    { viewModel.loadDetails(trip, route) }
