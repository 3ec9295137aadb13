package com.fentevel.domain.model

/**
 * Finds the APK asset that pictures a car: car_images/<variant>/<colour>_<wheel>.png, the variant taken from
 * the model code ("3", "Y", "S", "X") and the paint name mapped to one of the pictured colours.
 */
object CarImageResolver {
    private val colors = listOf("black", "white", "silver", "blue", "red", "grey")

    /** The pictured colour for the server's paint name ("MidnightSilver" → silver); white when unknown. */
    fun mapColor(color: String?): String {
        val name = color?.lowercase()?.replace("gray", "grey") ?: return "white"
        return colors.firstOrNull { name.contains(it) } ?: "white"
    }

    fun getAssetPath(model: String?, color: String?, wheel: String?, trim: String?): String =
        path(variant(model, trim), mapColor(color), wheel?.lowercase() ?: "default")

    fun getAssetPathForOverride(variant: String, mappedColor: String, wheel: String): String = path(variant, mappedColor, wheel)

    /** The white car on default wheels, for a model whose exact picture is missing. */
    fun getDefaultAssetPath(model: String?): String = path(variant(model, null), "white", "default")

    /** "m3", "my", "ms", "mx", with "_performance" for a performance trim. */
    private fun variant(model: String?, trim: String?): String {
        val base = "m" + (model?.lowercase()?.takeIf { it in setOf("3", "y", "s", "x") } ?: "3")
        return if (trim?.startsWith("P", ignoreCase = true) == true) base + "_performance" else base
    }

    private fun path(variant: String, color: String, wheel: String) = "car_images/$variant/${color}_$wheel.png"
}
