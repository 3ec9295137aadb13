package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentevel.data.api.models.DriveDetail
import com.fentevel.data.api.models.DrivePosition
import com.fentevel.data.api.models.Units
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The drive detail: its view model DriveSyncRepository (the renamer's name), the stats that
// syncDriveStats computes, the similar drives of the comparison chart and the directions link.

/** Figures of one drive computed from its positions (syncDriveStats). */
data class DriveStats(
    val speedMax: Int,
    val speedAvg: Double,
    val speedMin: Int,
    val powerMax: Int,
    val powerMin: Int,
    val powerAvg: Double,
    val elevationMax: Int,
    val elevationMin: Int,
    val elevationGain: Int,
    val elevationLoss: Int,
    val elevationChange: Int,
    val elevationCoverage: Double,
    val startBatteryLevel: Int,
    val endBatteryLevel: Int,
    val batteryUsed: Int,
    val energyConsumed: Double,
    val consumption: Double,
    val distance: Double,
    val durationMin: Int,
    val averageSpeed: Double,
    val outsideTempAvg: Double?,
    val insideTempAvg: Double?,
)

/** A map point of the drive's route. */
data class RoutePoint(val latitude: Double, val longitude: Double)

data class DriveDetailState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val driveDetail: DriveDetail? = null,
    val units: Units? = null,
    val stats: DriveStats? = null,
    val route: List<RoutePoint> = emptyList(),
    val driveEntity: BatteryRow? = null,
    val mergedTrips: List<TripGroup> = emptyList(),
) {
    /**
     * The share (in %) of the drive's positions that have an elevation, when some have none and some have one: the
     * partial-elevation message shows it.
     */
    fun partialElevationPercent(): Int? {
        val positions = driveDetail?.positions ?: return null
        val withElevation = positions.count { it.elevation != null }
        if (withElevation == 0 || withElevation == positions.size) return null
        return withElevation * 100 / positions.size
    }
}

/** The drive detail's view model. */
class DriveSyncRepository(val apiRepository: DriveDetailApi, val driveDao: DriveDao, val tripRepository: TripMerger) : ViewModel() {
    val state = MutableStateFlow(DriveDetailState())
    val uiState = state.asStateFlow()

    fun load(carId: Int, driveId: Int) {
        viewModelScope.launch {
            syncDriveStats(carId, driveId)
            refreshDriveEntity(carId, driveId)
            mergeTripsForDrive(carId, driveId)
        }
    }

    /** The route on the map: the positions with coordinates, in order. */
    fun tripMerger(positions: List<DrivePosition>, distance: Double) {
        val route = positions.mapNotNull { p -> p.latitude?.let { lat -> p.longitude?.let { RoutePoint(lat, it) } } }
        state.update { it.copy(route = route) }
    }

    /** The directions link from the drive's start to its end (null without a route). */
    fun directionsIntent(): Intent? {
        val route = state.value.route
        if (route.isEmpty()) return null
        val start = route.first()
        val end = route.last()
        return Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://www.google.com/maps/dir/?api=1&origin=${start.latitude},${start.longitude}" +
                "&destination=${end.latitude},${end.longitude}&travelmode=driving"))
    }

    companion object {
        /** A position's time in epoch milliseconds, null when it has none or it can't be read. */
        fun positionTimestamp(position: DrivePosition): Long? =
            position.date?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }
    }
}

/** Drives whose start and end both lie within this many metres of the drive's own. */
const val SIMILAR_DRIVE_RADIUS_METERS = 250.0

/** True when [a]'s start and end are within 250 m of [b]'s. */
fun sameEndpoints(a: List<RoutePoint>, b: List<RoutePoint>): Boolean {
    if (a.isEmpty() || b.isEmpty()) return false
    return distanceMeters(a.first().latitude, a.first().longitude, b.first().latitude, b.first().longitude) <= SIMILAR_DRIVE_RADIUS_METERS &&
        distanceMeters(a.last().latitude, a.last().longitude, b.last().latitude, b.last().longitude) <= SIMILAR_DRIVE_RADIUS_METERS
}

private fun DriveDetail.route() = positions.orEmpty().mapNotNull { p -> p.latitude?.let { lat -> p.longitude?.let { RoutePoint(lat, it) } } }

/**
 * Finds the car's drives with the same start and end as [driveId] (within 250 m), sets them as the comparison,
 * then loads the units and drive row and the comparison chart (loadDriveStats).
 */
fun ChartViewModel.start(carId: Int, driveId: Int) {
    if (initialized && selectedDriveId == driveId) return
    initialized = true
    selectedDriveId = driveId
    cachedValue = carId
    viewModelScope.launch {
        val base = (repository.getDriveDetail(carId, driveId) as? ApiResult.Success)?.data?.route().orEmpty()
        val drives = (repository.getDrivesInRange(carId, null, null) as? ResultWrapper)?.value.orEmpty()
        val own = drives.firstOrNull { it.driveId == driveId }
        if (own != null && base.isNotEmpty()) {
            val others = drives.filter { it.driveId != driveId }.filter { other ->
                val detail = repository.getDriveDetail(carId, other.driveId) as? ApiResult.Success
                detail != null && sameEndpoints(base, detail.data.route())
            }.map { Drive(it) }
            _uiState.update { it.copy(comparison = DriveComparison(Drive(own), others), isLoading = false) }
        } else {
            _uiState.update { it.copy(isLoading = false) }
        }
        loadDriveStats(carId, driveId)
    }
}
