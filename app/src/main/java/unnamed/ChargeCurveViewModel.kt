/*
 * Holds a charge-chart state in a MutableStateFlow and exposes it read-only, starting as loading
 * with no series. reload builds a list from the current series and the secondary entries sorted by
 * tariff type. It then publishes that list in a coroutine, cancelling any earlier one.
 * buildChargeCurve fetches one charge through the repository and turns its points into a curve, or
 * returns null.
 */
package unnamed

import unnamed.ChargesCollections as a20
import unnamed.ChargesCollections as z10
import unnamed.SettingsDataStore as DispatcherProvider2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the charge curve chart state and loads the curves of the selected charges.
 */
internal class ChargeCurveViewModel(
    private val viewModel: ChargeScope,
    val store: ChargeRepository,
    val prefs: DispatcherProvider2,
) : ViewModel() {
    /**
     * Until a series is set in this state, reload does nothing.
     */
    private val state =
        MutableStateFlow(
            ChargeChartState(
                isLoading = true,
                series = null,
                tariffType = TariffType.PEAK,
                currencySymbol = "€",
                floorsFlat = null,
                chargeIds = emptyList(),
                isCurrentCharge = false,
            ),
        )

    val sharedState = state.asStateFlow()

    private var job: Job? = null
    /**
     * Filled only by reload, keyed by the id passed to it; a later call with the same id replaces
     * the entry.
     */
    private val cache = LinkedHashMap<Any, Any>()
    var pending: Boolean = false
    var cachedValue: Int? = null

    // The state untyped and the cached id as DispatchLambda (case 1, the tariff type picker) reads them
    @JvmField val chargeState: gf3 = gf3.of(state)
    fun cachedValue(): Int? = cachedValue

    fun reload(ccyId: Int) {
        val curState = state.value
        // With no series loaded the call is a no-op and leaves job, cache and state untouched.
        val series = curState.series ?: return

        val effectiveFloors = a20.f0(series.primary)

        // The other entries are ordered according to the selected tariff type
        val sortedSecondary =
            when (curState.tariffType) {
                // The when must cover all three TariffType values because its result is used, so a
                // new tariff type needs its own branch here.
                TariffType.PEAK -> {
                    z10.h1(series.secondary, SortKey(11))
                }

                TariffType.OFF_PEAK -> {
                    z10.h1(series.secondary, SortKey(9))
                }

                TariffType.SUPER_OFF_PEAK -> {
                    z10.h1(series.secondary, SortKey(10))
                }
            }

        val effectiveFloorsFlat =
            z10.Y0(
                effectiveFloors,
                z10.k1(4, sortedSecondary),
            )

        // Only the latest request keeps running
        job?.cancel()

        // The list is computed before launch, so the coroutine only stores and publishes it;
        // cancelling a job that has not run yet drops its update.
        job =
            viewModelScope.launch {
                cache[ccyId] = effectiveFloorsFlat
                // copy reads state.value when the coroutine runs, so other fields changed since
                // reload was called are kept and only floorsFlat is replaced.
                state.value = state.value.copy(floorsFlat = effectiveFloorsFlat)
            }
    }

    /**
     * Returns null when the fetch fails or when fewer than two usable points remain.
     */
    suspend fun buildChargeCurve(
        position: Int,
        id: Int,
        isCurrentCharge: Boolean,
    ): ChargeCurve? =
        when (val response = store.fetchCharge(ChargeRequest(store, position, id, null, 0))) {
            is ResultWrapper -> {
                (response.value.chargePoints ?: emptyList())
                    .mapNotNull { point ->
                        val battery =
                            point.batteryLevel
                                ?.toFloat()

                        val power =
                            point.chargerPower
                                ?.toFloat()

                        // Points missing a value or with negative power are skipped
                        if (battery != null && power != null && power >= 0f) {
                            // For points (20, 150), (21, null) and (22, -3), only the first is
                            // kept, so the two-point minimum below makes the whole result null.
                            CurvePoint(battery, power)
                        } else {
                            null
                        }
                    }.takeIf { it.size >= 2 }
                    ?.let { ChargeCurve(id, isCurrentCharge, it) }
            }

            is Failure -> null
        }
}
