/*
 * Loads data for several screens and a home-screen widget by working on the view models and
 * helpers passed in as arguments. Results are written back into their state or returned. The
 * countries and settings loaders raise a loading or testing flag first and lower it when they
 * finish. Car status is polled in a loop until the scope ends. Both widget methods refresh the
 * receiver's manager and then run a Glance session under the session manager's lock. Trips are
 * rebuilt by joining each day's items to their drives and charges.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.fentevel.R
import com.fentevel.data.api.models.CarStatus
import com.fentevel.domain.model.Trip
import com.fentevel.domain.model.YearFilter
import com.fentevel.widget.CarWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.glance.appwidget.AppWidgetId as WidgetId
import unnamed.CarStatusWrapper as StatusPayload
import unnamed.CountriesListModel as CountriesViewModel
import unnamed.Failure as ApiError
import unnamed.ResultWrapper as ApiSuccess
import unnamed.SettingsConnectionTest as SettingsViewModel

class DataLoadCoroutine {

    suspend fun loadCountries(
        vm: CountriesViewModel,
        carId: Int,
        filter: YearFilter,
        scope: CoroutineScope,
    ) {
        // The flag is raised before the summary is launched. The summary runs in its own coroutine
        // in the given scope and is not awaited, so its failures are not caught by the try below.
        vm.state.update { it.copy(isLoading = true) }

        scope.launch { vm.loadSummary(carId) }

        try {
            vm.countries = vm.repository.getCountryRecords(carId, filter)
            // buildList gets the current selection, so the rebuilt list is made against whatever
            // is selected at this moment.
            val list = vm.buildList(vm.countries, vm.state.value.selected)
            vm.state.update {
                it.copy(
                    isLoading = false,
                    countries = list,
                    error = null
                )
            }
        } catch (e: Exception) {
            // Only isLoading and error change here, so the previous countries list stays in state.
            // When the exception has no message, a localized fallback string is shown.
            vm.state.update {
                it.copy(
                    isLoading = false,
                    error = e.message
                        ?: vm.context.getString(R.string.countries_error_load_failed)
                )
            }
        }
    }

    suspend fun loadStats(scope: CoroutineScope, vm: StatsViewModel, carId: Int): Pair<Any?, Any?> {
        // Both requests start before either is awaited, so they run at the same time. If one
        // throws, its await rethrows the exception.
        val counts = scope.async {
            vm.repository.getCombinedCounts(carId)
        }
        val quick = scope.async {
            vm.repository.getQuickStats(carId)
        }
        return Pair(counts.await(), quick.await())
    }

    suspend fun loadCarStatus(scope: CoroutineScope, vm: CarStatusViewModel, carId: Int) {
        // Polls the car status every five seconds while the scope is active
        while (scope.isActive) {
            // The delay comes before the fetch, so the first status arrives five seconds after
            // polling starts. An ApiError result is ignored and retried on the next tick.
            delay(5000L)
            when (val result = vm.repository.getCarStatus(carId)) {
                is ApiSuccess -> {
                    val payload = result.data as StatusPayload
                    val status: CarStatus = payload.status
                    // The flag is computed before handleStatusChange runs. Status, units and flag
                    // are then written in a single state update.
                    val flag = vm.evaluateStatus(carId, status)
                    vm.handleStatusChange(carId, status)
                    vm.state.update {
                        it.copy(carStatus = status, units = payload.units, statusFlag = flag)
                    }
                    vm.applyStatus(status)
                    vm.recordStatus(carId, status)
                    // This runs in viewModelScope rather than the polling scope and is not
                    // awaited, so the loop goes on while details refresh.
                    vm.viewModelScope.launch { vm.refreshDetails(carId) }
                }
                is ApiError -> {}
            }
        }
    }

    suspend fun loadWidget(
        scope: CoroutineScope,
        receiver: CarWidgetReceiver,
        context: Context,
        appWidgetId: Int,
        options: Bundle,
    ) {
        // The manager is updated before receiver.widget is read, so the session uses the refreshed
        // state.
        receiver.updateManager(scope, context)
        val widget = receiver.widget
        val glanceId = WidgetId(appWidgetId)
        // Holding the lock means sessions for this widget never overlap.
        widget.sessionManager.runWithLock {
            widget.runSession(context, glanceId, options) { session -> session.applyOptions(options) }
        }
    }

    suspend fun loadWidgetAction(
        scope: CoroutineScope,
        receiver: CarWidgetReceiver,
        context: Context,
        appWidgetId: Int,
        actionKey: String,
    ) {
        receiver.updateManager(scope, context)
        val widget = receiver.widget
        val glanceId = WidgetId(appWidgetId)
        widget.sessionManager.runWithLock {
            // No options bundle is passed here, because only the action keyed by actionKey is run.
            widget.runSession(context, glanceId, null) { session -> session.runAction(actionKey) }
        }
    }

    suspend fun loadSettings(vm: SettingsViewModel) {
        val context = vm.context
        vm.state.value = vm.state.value.copy(isTesting = true, testResult = null, error = null)

        val url = vm.state.value.serverUrl.trimEnd('/')
        val secondary = vm.state.value.secondaryUrl.trimEnd('/')

        if (url.isBlank()) {
            vm.state.value = vm.state.value.copy(
                isTesting = false,
                testResult = TestResults(
                    UiMessage(context.getString(R.string.settings_error_server_url_required)),
                    null
                ),
            )
            return
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            vm.state.value = vm.state.value.copy(
                isTesting = false,
                testResult = TestResults(
                    UiMessage(context.getString(R.string.settings_error_url_scheme)),
                    null
                ),
            )
            return
        }
        // The secondary URL is checked only when it is non-blank. On failure the primary is
        // reported as not tested, even though it passed the checks above.
        if (!secondary.isBlank() && !secondary.startsWith("http://") && !secondary.startsWith("https://")) {
            vm.state.value = vm.state.value.copy(
                isTesting = false,
                testResult = TestResults(
                    UiMessage(context.getString(R.string.settings_error_primary_not_tested)),
                    UiMessage(context.getString(R.string.settings_error_secondary_url_scheme))
                ),
            )
            return
        }

        // A value of 0 means no explicit setting; the default depends on whether a secondary URL is set
        var timeout = vm.state.value.timeoutSeconds
        if (timeout == 0) {
            // With a stored timeout of 0, a secondary URL gives 1 second for each test and no
            // secondary gives 5. Any nonzero value is used as it is for both tests.
            timeout = if (!secondary.isBlank()) 1 else 5
        }

        val primary: TestResult = when (
            val result = vm.repository.testConnection(url, vm.state.value.allowSelfSigned, timeout)
        ) {
            is ApiSuccess -> TestSuccess
            is ApiError -> UiMessage(result.message)
        }

        val secondaryResult: TestResult? = if (secondary.isBlank()) {
            null
        } else {
            when (
                val result = vm.repository.testConnection(secondary, vm.state.value.allowSelfSigned, timeout)
            ) {
                is ApiSuccess -> TestSuccess
                is ApiError -> UiMessage(result.message)
            }
        }

        // Settings are saved whenever the primary test succeeds, whatever the secondary result.
        if (primary is TestSuccess) {
            vm.saveSettings()
        }

        vm.state.value = vm.state.value.copy(
            isTesting = false,
            testResult = TestResults(primary, secondaryResult),
        )
    }

    suspend fun loadTrips(merger: TripMerger, carId: Int): List<Trip> {
        val drives = merger.driveRepository.getDrives(carId)
        val segments = merger.segmentDao.getSegments(carId)
        val charges = merger.chargeRepository.getCharges(carId)
        merger.syncSegments(carId, drives, segments)
        // add returns true only when carId was not already present, so initializeCar runs once per
        // carId for this merger, after syncSegments.
        if (merger.initializedCars.add(carId)) {
            merger.initializeCar(carId)
        }
        val days = merger.dayRepository.getDays(carId)

        val drivesById = drives.associateBy { it.id }
        val chargesById = charges.associateBy { it.id }

        val trips = ArrayList<Trip>()
        for (day in days) {
            val items = day.items.sortedBy { it.startTime }
            // Items of any other type are skipped. Items whose id has no matching drive or charge
            // are dropped by mapNotNull. Sorting by startTime keeps each list in time order.
            val dayDrives = items.filter { it.type == "DRIVE" }.mapNotNull { drivesById[it.itemId] }
            val dayCharges = items.filter { it.type == "CHARGE" }.mapNotNull { chargesById[it.itemId] }
            val t = TripAssembler.assemble(dayDrives, dayCharges, day.range.date)
            // Days for which the assembler returns null produce no trip.
            if (t != null) {
                trips.add(t)
            }
        }
        // The result is ordered by start date, whatever order getDays returned the days in.
        return trips.sortedBy { it.startDate }
    }
}
