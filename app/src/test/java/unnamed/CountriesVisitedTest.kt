/*
 * Checks the country and region statistics, and the country-detail view model, over data that
 * SyncedData fetched and geocoded, stopping that data in tearDown. Country records are compared
 * with the drives the API returns for car 2. The detail's filters are driven through StateUpdater,
 * whose index picks the setting: 1 the charge type, 2 the year, 0 the tab.
 */
package unnamed

import com.fentevel.domain.model.ChargeLocation
import com.fentevel.domain.model.YearFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Countries and regions visited, and a country's detail, on the data the sync worker fetched and geocoded. */
@RunWith(RobolectricTestRunner::class)
class CountriesVisitedTest {
    /**
     * Built and synced when the test instance is created. JUnit creates a new instance for each
     * test method, so every test gets its own synced data.
     */
    private val data = SyncedData().also { it.ensureSynced() }
    private val app get() = data.app

    @After
    fun tearDown() = data.stop()

    @Test
    fun countriesAndRegionsVisited() = runBlocking {
        val countries = app.statsRepository.getCountryRecords(2, YearFilter.AllTime)
        assertEquals(setOf("AT", "SK"), countries.map { it.countryCode }.toSet())
        // The records must come back already sorted by first visit.
        assertEquals(countries.sortedBy { it.firstVisitDate }, countries)
        val drives = app.apiProvider.provide(data.server.url()).getDrives(2).body()!!.data!!.drives!!
        // Each drive is counted in exactly one country, so the counts must sum to the API's drive
        // total.
        assertEquals(drives.size, countries.sumOf { it.driveCount })

        val austria = countries.single { it.countryCode == "AT" }
        val regions = app.statsRepository.getRegionRecords(2, "AT", YearFilter.AllTime)
        // The region counts split Austria's drives the same way, with none lost or doubled.
        assertEquals(austria.driveCount, regions.sumOf { it.driveCount })
        // That year has no drives, so the year filter yields no countries.
        assertEquals(emptyList<Any>(), app.statsRepository.getCountryRecords(2, YearFilter.Year(2025)))
    }

    @Test
    fun aCountrysDetailFiltersByChargeTypeAndYear() = runBlocking {
        val viewModel = ChargesViewModel(app, app.statsRepository, app.repository)
        loadCountryDetail(viewModel, 1, "DE")
        // A lambda, so every call rereads the latest state after an update.
        val state = { viewModel.stateHolder.value as CountryDetailState }
        val charges = state().charges.map { it as ChargeLocation }
        assertEquals("DE", state().country!!.countryCode)
        assertEquals(charges, state().filteredCharges)
        assertTrue(charges.any { it.isDcCharge } && charges.any { !it.isDcCharge })
        assertEquals(listOf(2026), state().availableYears)

        StateUpdater(viewModel, 1).invoke(ChargeTypeFilter.DC_ONLY)
        assertEquals(charges.filter { it.isDcCharge }, state().filteredCharges)
        assertEquals(state().drives, state().filteredDrives)
        // the active type again: back to all
        StateUpdater(viewModel, 1).invoke(ChargeTypeFilter.DC_ONLY)
        assertEquals(ChargeTypeFilter.ALL, state().chargeTypeFilter)
        assertEquals(charges, state().filteredCharges)

        StateUpdater(viewModel, 2).invoke(2025)
        // A year without data empties both lists.
        assertEquals(listOf(0, 0), listOf(state().filteredCharges.size, state().filteredDrives.size))
        // the tab changes nothing else
        StateUpdater(viewModel, 0).invoke(LocationTab.DRIVES)
        assertEquals(listOf(LocationTab.DRIVES, 0), listOf(state().selectedTab, state().filteredDrives.size))
        // null clears the year filter again.
        StateUpdater(viewModel, 2).invoke(null)
        assertEquals(charges, state().filteredCharges)

        // LAST_VISIT sorts newest first.
        assertEquals(charges.sortedByDescending { it.date }, ChargesViewModel.sortBy(charges, SortMode.LAST_VISIT))
    }
}
