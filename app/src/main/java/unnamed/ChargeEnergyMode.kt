package unnamed

/**
 * Which charge energy prices are computed on: the energy added to the battery or the energy used
 * from the grid. current is the app-wide choice from the display settings.
 */
enum class ChargeEnergyMode {
    ENERGY_ADDED,
    ENERGY_USED;

    companion object {
        @JvmField
        var current: ChargeEnergyMode = ENERGY_ADDED
    }
}
