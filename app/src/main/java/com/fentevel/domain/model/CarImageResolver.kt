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

    /** The wheel named as the variant's wheel code ("aero18" → "Aero18"), so that the car's own picture and an override share a file. */
    fun getAssetPath(model: String?, color: String?, wheel: String?, trim: String?): String {
        val variant = variant(model, trim, wheel)
        val code = wheelsByVariant[variant].orEmpty().firstOrNull { it.first.equals(wheel, ignoreCase = true) }?.first
        return path(variant, mapColor(color), code ?: wheel ?: "default")
    }

    fun getAssetPathForOverride(variant: String, mappedColor: String, wheel: String): String = path(variant, mappedColor, wheel)

    /** The white car on default wheels, for a model whose exact picture is missing. */
    fun getDefaultAssetPath(model: String?): String = path(variant(model, null), "white", "default")

    /** "m3", "my", "ms", "mx"; for a performance trim the picker's performance variant ("m3hp", "myjp") where it pictures the wheel. */
    private fun variant(model: String?, trim: String?, wheel: String? = null): String {
        val base = "m" + (model?.lowercase()?.takeIf { it in setOf("3", "y", "s", "x") } ?: "3")
        val performance = base + if (base == "m3") "hp" else "jp"
        val pictured = wheelsByVariant[performance].orEmpty().any { it.first.equals(wheel, ignoreCase = true) }
        return if (trim?.startsWith("P", ignoreCase = true) == true && pictured) performance else base
    }

    private fun path(variant: String, color: String, wheel: String) = "car_images/$variant/${color}_$wheel.png"

    // --- car image picker (settings) ---
    /** The variant and wheel that the car's own model, paint and options picture. */
    data class DetectedDefault(val variant: String, val wheelCode: String?)

    private val variantsByModel = mapOf(
        "3" to listOf("m3", "m3h", "m3hp"),
        "y" to listOf("my", "myj", "myjp", "myjs"),
    )

    private val wheelsByVariant = mapOf(
        "m3" to listOf("Aero18" to "Aero 18\"", "Sport19" to "Sport 19\"", "Uberturbine20" to "Überturbine 20\""),
        "m3h" to listOf("Photon18" to "Photon 18\"", "Nova19" to "Nova 19\""),
        "m3hp" to listOf("Warp20" to "Warp 20\""),
        "my" to listOf("Gemini19" to "Gemini 19\"", "Induction20" to "Induction 20\"", "Uberturbine21" to "Überturbine 21\""),
        "myj" to listOf("Crossflow19" to "Crossflow 19\"", "Helix20" to "Helix 20\""),
        "myjp" to listOf("Arachnid21" to "Arachnid 21\""),
        "myjs" to listOf("Apollo19" to "Apollo 19\""),
    )

    /** The variants pictured for the model (empty for a model without pictures: S, X). */
    fun getVariantsForModel(model: String?, mappedColor: String, roof: String?, options: String?): List<CarVariant> =
        variantsByModel[model?.lowercase()].orEmpty().map { CarVariant(it) }

    fun getDetectedDefault(model: String?, exterior: String?, options: String?, roof: String?): DetectedDefault {
        val family = "m" + (model?.lowercase() ?: "3")
        val variant = if (options?.startsWith("P", ignoreCase = true) == true) family + if (family == "m3") "hp" else "jp" else family
        val wheels = wheelsByVariant[variant].orEmpty()
        return DetectedDefault(variant, (wheels.firstOrNull { it.first.equals(roof, ignoreCase = true) } ?: wheels.firstOrNull())?.first)
    }

    /** The wheels offered for a variant, each with its picture car_images/<variant>/wheel_<code>.png. */
    fun getWheelsForVariant(variant: String?, mappedColor: String?, options: String?): List<WheelOption> =
        wheelsByVariant[variant].orEmpty().map { (code, name) -> WheelOption(code, name, "car_images/$variant/wheel_$code.png") }

    /** CarImageComposables: the scale of the variant's wheel pictures in the picker; all are pictured alike. */
    fun getScaleFactorForVariant(variant: String?): Float = 1.0f

    // --- end car image picker ---
}
