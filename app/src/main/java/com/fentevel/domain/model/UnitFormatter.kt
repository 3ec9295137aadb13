package com.fentevel.domain.model

import com.fentevel.data.api.models.Units
import java.util.Locale

/** The app's value formatting with the server's units (written from its callers; only what they call). */
object UnitFormatter {
    /** A temperature as the server gives it (already in its unit), with that unit's sign: "21.5°C". */
    fun formatTemperature(value: Double, units: Units?, decimals: Int = 1): String =
        String.format(Locale.getDefault(), "%.${decimals}f°%s", value, units?.unitOfTemperature ?: "C")

    fun formatEfficiency(whPerKm: Double, units: Units): String =
        if (units.isImperial) String.format(Locale.getDefault(), "%.0f Wh/mi", whPerKm * 1.609344)
        else String.format(Locale.getDefault(), "%.0f Wh/km", whPerKm)

    fun formatCost(value: Double, currency: String): String = String.format(Locale.getDefault(), "%.2f %s", value, currency)
}
