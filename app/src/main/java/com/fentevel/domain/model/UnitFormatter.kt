package com.fentevel.domain.model

import com.fentevel.data.api.models.Units
import java.util.Locale

/** Figures as the cards show them (ChargeCardLambda): efficiency per the car's length unit, a cost with its currency. */
object UnitFormatter {
    fun formatEfficiency(whPerKm: Double, units: Units): String =
        if (units.isImperial) String.format(Locale.getDefault(), "%.0f Wh/mi", whPerKm * 1.609344)
        else String.format(Locale.getDefault(), "%.0f Wh/km", whPerKm)

    fun formatCost(value: Double, currency: String): String = String.format(Locale.getDefault(), "%.2f %s", value, currency)
}
