/*
 * Works out where the car last was from the given time. It requests drives and charges for the
 * year before that time at once, and takes the first item of each successful answer. It then picks
 * whichever of the two ended later. A chosen drive gets its coordinates from a separate
 * drive-detail request, while a charge carries its own. A failed list request counts as no item,
 * and null comes back when neither side gives a parsed end date.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.time.LocalDateTime
import com.fentevel.data.api.models.ChargeData
import com.fentevel.data.api.models.DriveData
import unnamed.ChargeRepository as ChargeSource
import unnamed.Failure as CarStatusFailure
import unnamed.ResultWrapper as CarStatusSuccess
import unnamed.TripDates.parseDateTime
import unnamed.WhereWasIDates as TransitionConstants
import unnamed.WhereWasILocation as ChargeLocation

/**
 * Builds a location from the latest drive or the latest charge of the past year,
 * whichever of the two ended last.
 */
class DriveChargeLoader(
    private val time: LocalDateTime,
    private val source: ChargeSource,
    private val carId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): ChargeLocation? {
        val queryEnd = TransitionConstants.formatDate(time)
        // The window runs from the same time one year before up to time itself, both formatted the
        // same way.
        val queryStart = TransitionConstants.formatDate(time.minusYears(1))
        // Both requests start before either is awaited, so the two run together in the caller's
        // scope.
        val driveDeferred = scope.async {
            RangeRequest<DriveData>(source, carId, queryStart, queryEnd, drives = true).invoke()
        }
        val chargeDeferred = scope.async {
            RangeRequest<ChargeData>(source, carId, queryStart, queryEnd, drives = false).invoke()
        }
        val driveResponse = driveDeferred.await()
        val drive =
            when (driveResponse) {
                is CarStatusSuccess -> {
                    // Only the first element is used. An empty list gives null, the same as a
                    // failure.
                    driveResponse.data.firstOrNull()
                }

                is CarStatusFailure -> {
                    null
                }
            }
        val chargeResponse = chargeDeferred.await()
        val charge =
            when (chargeResponse) {
                is CarStatusSuccess -> {
                    chargeResponse.data.firstOrNull()
                }

                is CarStatusFailure -> {
                    null
                }
            }
        val driveEnd = drive?.let { parseDateTime(it.endDate ?: "") }
        val chargeEnd = charge?.let { parseDateTime(it.endDate ?: "") }
        // With both dates present, the drive wins only if it ended strictly later, so a tie (both
        // ending 10:00) goes to the charge. A drive date alone picks the drive. A charge date
        // alone, or neither, gives false.
        val isDrive =
            when {
                driveEnd != null && chargeEnd != null -> driveEnd.isAfter(chargeEnd)
                driveEnd == null -> false
                else -> true
            }
        // driveEnd being non-null already follows from isDrive, but the checks let both values be
        // used as non-null below.
        if (isDrive && drive != null && driveEnd != null) {
            // This third request runs only after both list results are in. A failure here still
            // returns a location, just without coordinates.
            val detail = source.driveApi.getDriveDetail(carId, drive.driveId)
            val position =
                when (detail) {
                    is CarStatusSuccess -> {
                        // The last recorded position is taken as where the drive ended. Null or
                        // empty positions leave latitude and longitude null.
                        detail.data.positions?.lastOrNull()
                    }

                    is CarStatusFailure -> {
                        null
                    }
                }
            val odometer = drive.odometerDetails
            return ChargeLocation(
                latitude = position?.latitude,
                longitude = position?.longitude,
                odometer = odometer?.odometerEnd,
                avgOutsideTemp = drive.outsideTempAvg,
                dateTime = driveEnd,
                address = drive.endAddress,
                driveId = drive.driveId,
                batteryLevel = drive.endBatteryLevel,
                speed = drive.speedMax,
                driveDistance = drive.distance,
            )
        } else if (charge != null && chargeEnd != null) {
            // Here the charge fills the location, so it sets chargeId and leaves driveId, speed
            // and distance at their defaults.
            return ChargeLocation(
                latitude = charge.latitude,
                longitude = charge.longitude,
                odometer = charge.odometer,
                avgOutsideTemp = charge.outsideTempAvg,
                dateTime = chargeEnd,
                address = charge.address,
                chargeId = charge.chargeId,
                batteryLevel = charge.endBatteryLevel,
            )
        }
        return null
    }
}
