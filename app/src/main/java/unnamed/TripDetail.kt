package unnamed

import androidx.lifecycle.ViewModel
import androidx.room.util.performSuspending
import com.fentevel.FenteVelApp
import com.fentevel.data.api.NominatimApi
import com.fentevel.data.api.WeatherApi
import com.fentevel.domain.model.Trip
import java.nio.ByteBuffer
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/*
 * A trip's detail (issue 10): its route from the drives' positions (kept in trip_route_cache, 16 bytes a point,
 * latitude then longitude, as TripRouteLoader stores it), the countries along it (trip_country_cache) and the
 * weather at its start, charges and end. TripRouteLoader.kt itself stays out of the build (it also holds the
 * period-statistics loader, whose view model and result types the first commit does not show).
 */

data class WeatherPoint(val label: String, val at: LocalDateTime, val latitude: Double, val longitude: Double, val condition: WeatherCondition, val temperature: Double)

data class TripDetailState(
    val trip: Trip? = null,
    val routeSegments: List<List<RoutePoint>> = emptyList(),
    val countries: List<String> = emptyList(),
    val weatherPoints: List<WeatherPoint> = emptyList(),
)

class TripDetailViewModel(private val app: FenteVelApp) : ViewModel() {
    val state = MutableStateFlow(TripDetailState())

    suspend fun load(carId: Int, tripId: Long) {
        val group = app.tripMerger.remoteApi.findById(tripId) ?: return
        val drives = app.database.driveSummaryDao().fetchByKey(carId).associateBy { it.id }
        val charges = app.database.chargeSummaryDao().fetchIndexed(carId).associateBy { it.id }
        val trip = TripFactory.createTrip(TripMerger.drivesFor(group, drives), TripMerger.chargesFor(group, charges), group.trip.name) ?: return
        state.value = TripDetailState(trip)
        val key = TripMerger.tripKey(trip)
        val route = cachedRoute(key).ifEmpty { fetchRoute(carId, trip).also { if (it.isNotEmpty()) cacheRoute(key, it) } }
        state.value = state.value.copy(routeSegments = route)
        val points = route.flatten()
        if (points.isEmpty()) return
        val settings = app.settingsDataStore.settings.first()
        val stops = listOf(Triple("start", points.first(), trip.drives.first().startDate)) +
            trip.charges.map { Triple(it.address, RoutePoint(it.latitude, it.longitude), it.startDate) } +
            Triple("end", points.last(), trip.drives.last().endDate)
        val countries = cachedCountries(key) ?: GeocodingRepository(NominatimApi.create(settings.nominatimUrl, app.moshi), app.database, 0).let { geocoder ->
            (route.map { it.first() } + stops.map { it.second }).mapNotNull { geocoder.lookup(it.latitude, it.longitude)?.countryName }.distinct()
                .also { if (it.isNotEmpty()) cacheCountries(key, it) }
        }
        val weatherApi = WeatherApi.create(settings.weatherUrl, app.moshi)
        val weather = stops.mapNotNull { (label, point, date) ->
            val at = TripDates.parseDateTime(date) ?: return@mapNotNull null
            hourlyWeather(weatherApi, point.latitude, point.longitude, at)?.let { WeatherPoint(label, at, point.latitude, point.longitude, it.first, it.second) }
        }
        state.value = state.value.copy(countries = countries, weatherPoints = weather)
    }

    /** One segment per drive: its positions from the drive detail (drives without any are left out). */
    private suspend fun fetchRoute(carId: Int, trip: Trip): List<List<RoutePoint>> = trip.drives.mapNotNull { drive ->
        val detail = app.repository.driveApi.getDriveDetail(carId, drive.id)
        (detail as? ResultWrapper)?.value?.positions.orEmpty().mapNotNull { p ->
            if (p.latitude != null && p.longitude != null) RoutePoint(p.latitude, p.longitude) else null
        }.ifEmpty { null }
    }

    private suspend fun cachedRoute(key: String): List<List<RoutePoint>> = performSuspending(app.database, true, false) { db ->
        db.prepare("SELECT segmentData FROM trip_route_cache WHERE tripKey = ? ORDER BY segmentIndex").use {
            it.bindText(1, key)
            val segments = ArrayList<List<RoutePoint>>()
            while (it.step()) {
                val buffer = ByteBuffer.wrap(it.getBlob(0))
                segments.add(List(buffer.remaining() / 16) { RoutePoint(buffer.getDouble(), buffer.getDouble()) })
            }
            segments
        }
    }

    private suspend fun cacheRoute(key: String, route: List<List<RoutePoint>>) = performSuspending(app.database, false, true) { db ->
        val now = System.currentTimeMillis()
        route.forEachIndexed { index, segment ->
            val buffer = ByteBuffer.allocate(segment.size * 16)
            segment.forEach { buffer.putDouble(it.latitude).putDouble(it.longitude) }
            db.prepare("INSERT OR REPLACE INTO trip_route_cache (tripKey, segmentIndex, segmentData, createdAt) VALUES (?, ?, ?, ?)").use {
                it.bindText(1, key)
                it.bindLong(2, index.toLong())
                it.bindBlob(3, buffer.array())
                it.bindLong(4, now)
                it.step()
            }
        }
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
