package unnamed

/** The car image chosen by hand in the settings: a variant and a wheel. */
data class ImageOverride(@JvmField val variant: String, val wheel: WheelCode)

/** A wheel's asset code. */
@JvmInline
value class WheelCode(val value: String)
