/*
 * Drives a chart that compares one drive with up to four ranked other drives. refresh reads the
 * comparison and mode from the state flow, picks the drives to load and the axis labels, and
 * starts a ChartLoadCoroutine on the view model scope. It cancels any earlier load first, so only
 * the newest load runs. chartFunction turns one drive's positions into points of cumulative
 * distance, speed and energy, and smooth turns those points into the values the chart plots for
 * the chosen mode. In DURATION mode refresh loads nothing and empties the chart data and labels.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentevel.data.api.models.DriveDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChartViewModel(
    val dao: DriveDao,
    val repository: ChargeRepository
) : ViewModel() {

    var initialized = false
    var selectedDriveId: Int? = null

    private var loadJob: Job? = null

    /**
     * The state starts in SPEED mode with empty lists.
     */
    val _uiState = MutableStateFlow(
        ChartUiState(true, null, ChartMode.SPEED, null, emptyList(), false, emptyList())
    )
    val uiState: StateFlow<ChartUiState> = _uiState.asStateFlow()

    val cache = LinkedHashMap<Any, Any>()

    // The names DispatchLambda (case 2, the chart mode picker) uses: the state untyped, the car whose chart
    // is shown (set when the chart starts) and the reload of that chart
    @JvmField val flow: gf3 = gf3.of(_uiState)
    @JvmField var cachedValue: Int? = null
    fun reload(carId: Int) = refresh(carId)

    /**
     * Returns null when the request fails, when the detail has no positions, or when fewer than
     * two points carry a speed, so callers only get tracks that can draw a line. Positions without
     * coordinates are skipped and leave the previous point unchanged.
     */
    suspend fun chartFunction(carId: Int, driveId: Int, isSelected: Boolean, imperial: Boolean): DriveTrack? {
        when (val result = repository.getDriveDetail(carId, driveId)) {
            is ApiResult.Success -> {
                val positions = (result.data as DriveDetail).positions
                if (positions != null) {
                    // distanceMeters is divided by 1000 below, so this factor gives distances in
                    // kilometres, or in miles when imperial.
                    val distanceFactor = if (imperial) 0.621371f else 1.0f
                    val gpsPoints = ArrayList<GpsPoint>(positions.size)

                    var cumulativeDistance = 0f
                    var cumulativeEnergy = 0.0
                    var previousLat: Double? = null
                    var previousLng: Double? = null

                    for (position in positions) {
                        val lat = position.latitude
                        val lng = position.longitude
                        val speed = position.speed

                        if (lat != null && lng != null) {
                            if (previousLat != null && previousLng != null) {
                                // Each step adds distance over speed, which is the time of the
                                // step, times power. For example, a 500 m step gives 0.5, and at
                                // speed 50 and power 20 it adds 0.5 / 50 * 20 = 0.2. A step with
                                // zero or missing speed, or missing power, adds distance but no
                                // energy.
                                val distanceUnit = distanceMeters(previousLat, previousLng, lat, lng) / 1000.0 * distanceFactor
                                cumulativeDistance += distanceUnit.toFloat()

                                // Energy
                                val power = position.power
                                if (speed != null && speed > 0 && power != null) {
                                    cumulativeEnergy += distanceUnit / speed * power.toDouble()
                                }
                            }

                            // A position with coordinates but no speed still moves the distance
                            // and the previous point forward. It just adds no chart point.
                            if (speed != null) {
                                gpsPoints.add(GpsPoint(cumulativeDistance, speed, cumulativeEnergy.toFloat()))
                            }

                            previousLat = lat
                            previousLng = lng
                        }
                    }

                    if (gpsPoints.size >= 2) {
                        return DriveTrack(driveId, isSelected, gpsPoints)
                    }
                }
            }
            is ApiResult.Error -> {}
        }
        return null
    }

    /**
     * Modes other than EFFICIENCY plot speed against distance unchanged. EFFICIENCY divides the
     * energy gained over a trailing distance window by the distance covered, times 1000.
     */
    fun smooth(gpsPoints: ArrayList<GpsPoint>, mode: ChartMode): List<UIChartPoint> {
        if (mode != ChartMode.EFFICIENCY) {
            return gpsPoints.map { UIChartPoint(distance = it.distance, value = it.speed.toFloat()) }
        }

        val totalDistance = gpsPoints.lastOrNull()?.distance ?: 0f
        if (totalDistance <= 0f) {
            return emptyList()
        }
        // The window is a 25th of the drive, and at least 0.2. A 10 unit drive uses 0.4, and a 3
        // unit drive uses 0.2 instead of 0.12.
        var window = totalDistance / 25f
        if (window < 0.2f) {
            window = 0.2f
        }

        val smoothedPoints = ArrayList<UIChartPoint>(gpsPoints.size)
        var startIndex = 0

        for (endIndex in 0 until gpsPoints.size) {
            // startIndex only moves forward, so the pass is linear. It never passes endIndex, so
            // the distance difference is never negative.
            while (startIndex < endIndex && gpsPoints[endIndex].distance - gpsPoints[startIndex].distance > window) {
                startIndex++
            }
            val deltaDistance = gpsPoints[endIndex].distance - gpsPoints[startIndex].distance
            // The first point, and any point at the same distance as the window start, has no
            // distance to divide by and is dropped. The output can therefore be shorter than the
            // input.
            if (deltaDistance > 0f) {
                val deltaEnergy = gpsPoints[endIndex].energy - gpsPoints[startIndex].energy
                // Wh per distance unit
                smoothedPoints.add(
                    UIChartPoint(distance = gpsPoints[endIndex].distance, value = deltaEnergy / deltaDistance * 1000f)
                )
            }
        }
        return smoothedPoints
    }

    fun refresh(selectedIndex: Int) {
        // Without a comparison there is nothing to load.
        val comparison = _uiState.value.comparison ?: return
        val currentMode = _uiState.value.mode

        if (currentMode != ChartMode.DURATION) {
            val units = _uiState.value.units
            val imperial = units != null && units.isImperial
            val primary = listOf(comparison.current)
            // Mode ordinals 0 to 2 choose the candidate ordering. DURATION never reaches this
            // point.
            val ranked = when (currentMode.ordinal) {
                0 -> comparison.candidates.sortedWith(DriveComparator(0))
                1 -> comparison.candidates.sortedWith(DriveComparator(1))
                2 -> comparison.candidates.sortedWith(DriveComparator(2))
                else -> throw NoWhenBranchMatchedException()
            }
            // The current drive plus at most four top-ranked candidates, so at most five tracks.
            val drivesToLoad = primary + ranked.take(4)

            val driveIds = comparison.allDrives().map { it.id }
            var labelIds: List<Int> = driveIds
            // At most ten evenly spread labels
            if (driveIds.size > 10) {
                // With 19 drives the indices are 18 * i / 9 = 0, 2, 4 … 18, so the first and last
                // drive always get a label.
                labelIds = (0 until 10).map { driveIds[(driveIds.size - 1) * it / 9] }.distinct()
            }

            // Cancelling first stops a slower earlier load from writing its result after a newer
            // one.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                ChartLoadCoroutine(
                    this@ChartViewModel, drivesToLoad, labelIds, selectedIndex, comparison, imperial, currentMode
                ).invoke()
            }
            return
        }

        // If mode is DURATION, we just clear data
        loadJob?.cancel()
        _uiState.update { it.copy(chartData = emptyList(), isChartLoading = false, chartLabels = emptyList()) }
    }
}
