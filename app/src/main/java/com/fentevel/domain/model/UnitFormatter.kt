package com.fentevel.domain.model

import com.fentevel.data.api.models.Units
import java.util.Locale

/** Values as the screens show them, in the car's units (missing from the first commit; the members its callers use). */
object UnitFormatter {
    private const val MILES_PER_KM = 0.621371

    /** A distance given in km: in km, or in miles for imperial units. */
    fun formatDistance(km: Double, units: Units?, decimals: Int = 1): String =
        if (units?.isImperial == true) "%,.${decimals}f mi".format(Locale.getDefault(), km * MILES_PER_KM)
        else "%,.${decimals}f km".format(Locale.getDefault(), km)

    /** An efficiency given in Wh/km: per km, or per mile for imperial units. */
    fun formatEfficiency(whPerKm: Double, units: Units?): String =
        if (units?.isImperial == true) "%.0f Wh/mi".format(Locale.getDefault(), whPerKm / MILES_PER_KM)
        else "%.0f Wh/km".format(Locale.getDefault(), whPerKm)

    fun formatCost(cost: Double, currency: String): String = "%,.2f %s".format(Locale.getDefault(), cost, currency)

    fun formatEnergy(kwh: Double): String = "%,.1f kWh".format(Locale.getDefault(), kwh)

    // ScreenLambda's unit names
    fun getSpeedUnit(units: Units?): String = if (units?.isImperial == true) "mph" else "km/h"

    fun getDistanceUnit(units: Units?): String = if (units?.isImperial == true) "mi" else "km"

    /** A temperature as the server gives it (already in its unit), with that unit's sign: "21.5°C". */
    fun formatTemperature(value: Double, units: Units?, decimals: Int = 1): String =
        String.format(Locale.getDefault(), "%.${decimals}f°%s", value, units?.unitOfTemperature ?: "C")
}
