package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The colours drawn around a car of a given paint. */
data class CarColors(
    val background: Color,
    val chargingGlow: Color,
    val dcChargingGlow: Color,
) {
    // AppComposeUtils' cards read the palette as raw Color bits
    @JvmField val surface: Long = background.value.toLong()
    @JvmField val onSurface: Long = (if (background.luminance() < 0.5f) Color.White else Color.Black).value.toLong()
    @JvmField val secondaryText: Long = Color(onSurface.toULong()).copy(alpha = 0.7f).value.toLong()
    @JvmField val accent: Long = chargingGlow.value.toLong()
    @JvmField val acColor: Long = chargingGlow.value.toLong()
    @JvmField val dcColor: Long = dcChargingGlow.value.toLong()
}

/** Palettes by the server's exterior colour name; unknown or missing names get the grey one. */
object CarColorPalettes {
    private val AC_GLOW = Color(0xFF4CAF50)
    private val DC_GLOW = Color(0xFF29B6F6)

    /** Background tones for a dark and a light theme, by colour name. */
    private val backgrounds = mapOf(
        "black" to (Color(0xFF16181C) to Color(0xFFE4E6EA)),
        "white" to (Color(0xFF2A2D33) to Color(0xFFF4F5F7)),
        "silver" to (Color(0xFF2B2F36) to Color(0xFFE9EBEE)),
        "blue" to (Color(0xFF14233B) to Color(0xFFDDE6F3)),
        "red" to (Color(0xFF3A1518) to Color(0xFFF5DEDF)),
        "grey" to (Color(0xFF24272C) to Color(0xFFE2E4E7)),
    )

    /** The grey palette of a dark theme (AppComposeUtils' default). */
    @JvmField val DEFAULT: CarColors = forExteriorColor(null, true)

    @JvmStatic
    fun forExteriorColor(exteriorColor: String?, darkTheme: Boolean): CarColors {
        val (dark, light) = backgrounds.getValue(colorName(exteriorColor))
        return CarColors(if (darkTheme) dark else light, AC_GLOW, DC_GLOW)
    }

    /** "MidnightSilver" → silver, "DeepBlue" → blue, "PearlWhite" → white. */
    private fun colorName(exteriorColor: String?): String {
        val name = exteriorColor?.lowercase() ?: return "grey"
        return backgrounds.keys.firstOrNull { name.contains(it) } ?: "grey"
    }
}
