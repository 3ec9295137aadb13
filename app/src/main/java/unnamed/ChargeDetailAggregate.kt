package unnamed

/**
 * One row of the charge_detail_aggregates table.
 */
data class ChargeDetailAggregate(
    val chargeId: Int,
    val carId: Int,
    val schemaVersion: Int,
    val computedAt: Long,
    val isFastCharger: Boolean,
    val fastChargerBrand: String?,
    val connectorType: String?,
    val maxChargerPower: Int?,
    val maxChargerVoltage: Int?,
    val maxChargerCurrent: Int?,
    val chargerPhases: Int?,
    val maxOutsideTemp: Double?,
    val minOutsideTemp: Double?,
    val chargePointCount: Int,
    val countryCode: String?,
    val countryName: String?,
    val regionName: String?,
    val city: String?,
    val extraJson: String?,
)
