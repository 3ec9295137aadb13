/*
 * Builds a summary of driving since a finished charge. It takes the first charge in the
 * repository's list that has an end date and at least 0.1 energy added, then fetches drives from
 * that end time and totals their energy and distance. Any failed fetch or unparseable date returns
 * null.
 */
package unnamed

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

class ChargeSummaryLoader(private val repository: ChargeRepository) {
    
    suspend fun getLastChargeSummary(carId: Int): ChargeSummary? {
        // Get charges
        val chargesResult = repository.getCharges(carId)
        // If the result is not a ResultWrapper, or its value is null, the method returns null.
        val charges = (chargesResult as? ResultWrapper)?.value ?: return null
        
        // Find the first finished charge with at least 0.1 energy added
        val lastCharge = charges.firstOrNull { 
            // A null energy value counts as 0.0, so that charge is skipped.
            it.endDate != null && (it.chargeEnergyAdded ?: 0.0) >= 0.1 
        } ?: return null
        
        val endDate = lastCharge.endDate ?: return null
        
        // Format date as ISO 8601, truncated to seconds
        val formattedDate = try {
            // An offset time is converted to UTC and its fractional seconds are dropped, so the
            // string ends in Z.
            OffsetDateTime.parse(endDate)
                .toInstant()
                .truncatedTo(ChronoUnit.SECONDS)
                .toString()
        } catch (e: Exception) {
            return null
        }
        
        // Get drives since last charge
        val drivesResult = repository.getDrives(carId, formattedDate)
        val drives = (drivesResult as? ResultWrapper)?.value ?: return null
        
        return ChargeSummary(
            lastChargeDate = lastCharge.endDate ?: "",
            lastChargeEndBatteryLevel = lastCharge.endBatteryLevel,
            totalEnergyUsed = drives.sumOf { it.energyConsumedNet ?: 0.0 },
            totalDistance = drives.sumOf { it.distance ?: 0.0 },
            tripsCount = drives.size
        )
    }
}
