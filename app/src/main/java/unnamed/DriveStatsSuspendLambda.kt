/*
 * Fills UI state for one drive, either from a stored drive entity or from fetched drive details,
 * and both paths write into a `state` flow through `copy`. The view-model path reads car units and
 * the stored entity, publishes them, then calls `refresh`. The repository path fetches detail and
 * car status, derives speed, power, elevation, battery, consumption and speed statistics from
 * per-position samples (falling back to the detail's own fields), and publishes them in one
 * update. It then starts `tripMerger` in the background.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A failed status call leaves units null instead of aborting, so the drive entity still loads.
 */
internal suspend fun ChartViewModel.loadDriveStats(carId: Int, driveId: Int) {
    val unitsEntity = when (val result = chargeRepository.getCarStatus(carId)) {
        is ApiResult.Success -> result.data.units
        is ApiResult.Error -> null
    }

    val entity = withContext(Dispatchers.IO) { driveDao.getDriveEntity(carId, driveId) }

    // `refresh(carId)` runs only after the state already holds the entity and units.
    state.update { it.copy(driveEntity = entity, error = null, units = unitsEntity) }
    refresh(carId)
}

internal suspend fun DriveSyncRepository.syncDriveStats(carId: Int, driveId: Int) {
    // `isLoading` stays true until either the detail-error branch or the final update clears it.
    state.update { it.copy(isLoading = true, error = null) }
    val result = apiRepository.getDriveDetail(carId, driveId)
    val units = when (val unitsResult = apiRepository.getCarStatus(carId)) {
        is ApiResult.Success -> unitsResult.data.units
        is ApiResult.Error -> null
    }
    val details = when (result) {
        is ApiResult.Success -> result.data
        is ApiResult.Error -> {
            state.update { it.copy(isLoading = false, error = result.message) }
            // Returning here keeps whatever detail and stats the state held before.
            return
        }
    }

    val positions = details.positions ?: emptyList()
    val speedSamples = positions.mapNotNull { it.speed }
    val speedMax = speedSamples.maxOrNull() ?: details.speedMax ?: 0
    // Zero speeds are dropped only for the minimum; samples [0, 40, 80] give max 80, min 40 and
    // average 40.0.
    val speedMin = speedSamples.filter { it > 0 }.minOrNull() ?: 0
    val speedAvg = if (speedSamples.isNotEmpty()) {
        speedSamples.average()
    } else {
        details.speedAvg ?: 0.0
    }

    val powerSamples = positions.mapNotNull { it.power }
    val powerMax = powerSamples.maxOrNull() ?: details.powerMax ?: 0
    // Unlike speed, the power minimum keeps zero and negative samples, and the power average falls
    // back to 0.0 rather than to a detail field.
    val powerMin = powerSamples.minOrNull() ?: details.powerMin ?: 0
    val powerAvg = if (powerSamples.isNotEmpty()) powerSamples.average() else 0.0

    val elevationSamples = positions.mapNotNull { it.elevation }
    val elevationMax = elevationSamples.maxOrNull() ?: 0
    val elevationMin = elevationSamples.minOrNull() ?: 0
    var elevationGainCumulative = 0
    var elevationLossCumulative = 0
    // The baseline moves only when a change reaches 5, so slow drift adds up: 100, 103, 106 yields
    // a gain of 6 at the third sample.
    var previousElevation: Int? = null
    // Changes smaller than 5 are ignored as noise
    for (elevation in elevationSamples) {
        if (previousElevation == null) {
            previousElevation = elevation
            continue
        }
        val delta = elevation - (previousElevation ?: elevation)
        if (delta >= 5) {
            elevationGainCumulative += delta
            previousElevation = elevation
        } else if (delta <= -5) {
            elevationLossCumulative += -delta
            previousElevation = elevation
        }
    }

    // Net change from first to last sample; fewer than two samples give 0.
    val elevationChange = if (elevationSamples.size >= 2) {
        elevationSamples.last() - elevationSamples.first()
    } else {
        0
    }

    // Share of the drive's time covered by elevation samples; gaps longer than a minute count as uncovered
    val elevationCoverage = if (elevationSamples.size >= 2) {
        // Start and end come from any timestamped position, including ones without elevation.
        val startTimestamp = positions.firstOrNull { DriveSyncRepository.positionTimestamp(it) != null }
            ?.let { DriveSyncRepository.positionTimestamp(it) }
        val endTimestamp = positions.reversed().firstOrNull { DriveSyncRepository.positionTimestamp(it) != null }
            ?.let { DriveSyncRepository.positionTimestamp(it) }
        if (startTimestamp != null && endTimestamp != null) {
            val timestampsList = positions.mapNotNull { position ->
                if (position.elevation != null) DriveSyncRepository.positionTimestamp(position) else null
            }
            val totalDuration = endTimestamp - startTimestamp

            // Example: start 0, end 600000, elevation timestamps 0, 30000, 540000, 600000; only
            // the 510000 gap exceeds 60000, so coverage is 90000 / 600000 = 0.15.
            var pauseDuration = 0L
            if (totalDuration > 0) {
                if (timestampsList.isNotEmpty()) {
                    val firstPause = timestampsList.first() - startTimestamp
                    if (firstPause > 60_000) pauseDuration += firstPause
                    val endPause = endTimestamp - timestampsList.last()
                    if (endPause > 60_000) pauseDuration += endPause
                    for (index in 1 until timestampsList.size) {
                        val pause = timestampsList[index] - timestampsList[index - 1]
                        if (pause > 60_000) pauseDuration += pause
                    }
                    ((totalDuration - pauseDuration).toDouble() / totalDuration).coerceIn(0.0, 1.0)
                } else {
                    0.0
                }
            } else {
                // With zero span, coverage is all or nothing, depending on whether any elevation
                // sample has a timestamp.
                if (timestampsList.isEmpty()) 0.0 else 1.0
            }
        } else {
            0.0
        }
    } else {
        0.0
    }

    val batterySamples = positions.mapNotNull { it.batteryLevel }
    val startBatteryLevel = batterySamples.firstOrNull() ?: details.startBatteryLevel ?: 0
    val endBatteryLevel = batterySamples.lastOrNull() ?: details.endBatteryLevel ?: 0
    // Positive when the level fell, e.g. 80 to 72 gives 8.
    val batteryUsed = startBatteryLevel - endBatteryLevel

    val distanceDriven = details.distance ?: 0.0
    val energyConsumed = details.energyConsumedNet ?: 0.0
    val consumption = if (distanceDriven > 0) {
        // Net energy times 1000 per distance; 15.0 over 100.0 gives 150.0.
        energyConsumed * 1000 / distanceDriven
    } else {
        0.0
    }

    val duration = details.durationMin ?: 0
    val averageSpeed = if (duration > 0) {
        // Distance per minute scaled to per hour; 30.0 over 20 minutes gives 90.0.
        distanceDriven / duration * 60
    } else {
        0.0
    }

    // Arguments are positional, so their order must match the `DriveStats` constructor.
    val stats = DriveStats(
        speedMax,
        speedAvg,
        speedMin,
        powerMax,
        powerMin,
        powerAvg,
        elevationMax,
        elevationMin,
        elevationGainCumulative,
        elevationLossCumulative,
        elevationChange,
        elevationCoverage,
        startBatteryLevel,
        endBatteryLevel,
        batteryUsed,
        energyConsumed,
        consumption,
        distanceDriven,
        duration,
        averageSpeed,
        details.outsideTempAvg,
        details.insideTempAvg
    )

    state.update {
        it.copy(
            isLoading = false,
            error = null,
            driveDetail = details,
            units = units,
            stats = stats
        )
    }

    val positionsForMerge = details.positions
    val distance = details.distance
    // The merge is launched in `viewModelScope` after the state update, so it does not hold up
    // this function.
    if (positionsForMerge != null && positionsForMerge.isNotEmpty() && distance != null && distance > 0) {
        viewModelScope.launch {
            tripMerger(positionsForMerge, distance)
        }
    }
}
