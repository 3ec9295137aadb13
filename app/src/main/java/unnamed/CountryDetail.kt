package unnamed

import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.ChargeLocation
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.DriveLocation
import com.fentevel.domain.model.YearFilter

/*
 * The country detail (ChargesViewModel and its filter handlers, StateUpdater): the screen state, its tabs, filters
 * and sort orders, missing from the first commit and written from those two files.
 */

/** The country detail state; copyOf is the data class's copy$default (a set bit of [mask] keeps the field). */
data class CountryDetailState(
    @JvmField val isLoading: Boolean,
    @JvmField val error: String?,
    @JvmField val regions: List<*>,
    @JvmField val country: CountryRecord?,
    @JvmField val charges: List<*>,
    @JvmField val drives: List<*>,
    @JvmField val units: Units?,
    @JvmField val selectedTab: LocationTab,
    @JvmField val chargeTypeFilter: ChargeTypeFilter,
    @JvmField val availableYears: List<*>,
    @JvmField val selectedYear: Int?,
    @JvmField val sortMode: SortMode,
    @JvmField val filteredCharges: List<*>,
    @JvmField val filteredDrives: List<*>,
    @JvmField val selectedLocation: Any?,
) {
    companion object {
        /** copyOf under the name ChargesViewModel calls. */
        @JvmStatic
        fun copy(
            s: CountryDetailState, isLoading: Boolean, error: String?, regions: List<*>?, country: CountryRecord?, charges: List<*>?,
            drives: List<*>?, units: Units?, selectedTab: LocationTab?, chargeTypeFilter: ChargeTypeFilter?, availableYears: List<*>?,
            selectedYear: Int?, sortMode: SortMode?, filteredCharges: List<*>?, filteredDrives: List<*>?, selectedLocation: Any?, mask: Int,
        ) = copyOf(s, isLoading, error, regions, country, charges, drives, units, selectedTab, chargeTypeFilter, availableYears,
            selectedYear, sortMode, filteredCharges, filteredDrives, selectedLocation, mask)

        @JvmStatic
        fun copyOf(
            s: CountryDetailState, isLoading: Boolean, error: String?, regions: List<*>?, country: CountryRecord?, charges: List<*>?,
            drives: List<*>?, units: Units?, selectedTab: LocationTab?, chargeTypeFilter: ChargeTypeFilter?, availableYears: List<*>?,
            selectedYear: Int?, sortMode: SortMode?, filteredCharges: List<*>?, filteredDrives: List<*>?, selectedLocation: Any?, mask: Int,
        ): CountryDetailState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CountryDetailState(
                if (keep(0)) s.isLoading else isLoading, if (keep(1)) s.error else error, if (keep(2)) s.regions else regions!!,
                if (keep(3)) s.country else country, if (keep(4)) s.charges else charges!!, if (keep(5)) s.drives else drives!!,
                if (keep(6)) s.units else units, if (keep(7)) s.selectedTab else selectedTab!!,
                if (keep(8)) s.chargeTypeFilter else chargeTypeFilter!!, if (keep(9)) s.availableYears else availableYears!!,
                if (keep(10)) s.selectedYear else selectedYear, if (keep(11)) s.sortMode else sortMode!!,
                if (keep(12)) s.filteredCharges else filteredCharges!!, if (keep(13)) s.filteredDrives else filteredDrives!!,
                if (keep(14)) s.selectedLocation else selectedLocation,
            )
        }
    }
}

enum class LocationTab { CHARGES, DRIVES }

/** The orders of LocationComparator 10 to 15; the first commit names only FIRST_VISIT. */
enum class SortMode { FIRST_VISIT, LAST_VISIT, LARGEST, SMALLEST, ADDRESS, ADDRESS_DESCENDING }

/** Orders charge and drive locations: 10/11 by date, 12/13 by energy or distance (largest first, smallest first), 14/15 by address. */
class LocationComparator(private val variant: Int) : Comparator<Any?> {
    private fun date(item: Any?) = if (item is ChargeLocation) item.date else (item as DriveLocation).date
    private fun size(item: Any?) = if (item is ChargeLocation) item.energyAddedKwh else (item as DriveLocation).distanceKm
    private fun address(item: Any?) = if (item is ChargeLocation) item.address else (item as DriveLocation).address

    override fun compare(a: Any?, b: Any?): Int = when (variant) {
        10 -> date(a).compareTo(date(b))
        11 -> date(b).compareTo(date(a))
        12 -> size(b).compareTo(size(a))
        13 -> size(a).compareTo(size(b))
        14 -> address(a).compareTo(address(b))
        else -> address(b).compareTo(address(a))
    }
}

/**
 * Loads a country's detail into [viewModel] (the first commit's loader is not in it): the country, its regions, its
 * charge and drive locations and their years, then the filters.
 */
suspend fun loadCountryDetail(viewModel: ChargesViewModel, carId: Int, countryCode: String) {
    val repository = viewModel.repository
    val country = repository.getCountryRecords(carId, YearFilter.AllTime).firstOrNull { it.countryCode == countryCode }
    val regions = repository.getRegionRecords(carId, countryCode, YearFilter.AllTime)
    val charges = repository.getChargeLocations(carId, countryCode, YearFilter.AllTime)
    val drives = repository.getDriveLocations(carId, countryCode, YearFilter.AllTime)
    val years = (charges.map { it.date } + drives.map { it.date }).mapNotNull { it.take(4).toIntOrNull() }.distinct().sortedDescending()
    while (true) {
        val current = viewModel.uiState.value as CountryDetailState
        val loaded = current.copy(isLoading = false, error = null, regions = regions, country = country, charges = charges, drives = drives, availableYears = years)
        if (viewModel.uiState.compareAndSet(current, ChargesViewModel.applyFilters(loaded))) return
    }
}
