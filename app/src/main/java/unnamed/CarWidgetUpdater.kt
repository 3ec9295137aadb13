/*
 * Packs eight suspend tasks into one callable object: a battery-health refresh, loading cars for
 * widget setup, saving a widget display setting, redrawing a widget, running animation steps,
 * writing a trip count into preferences, fetching map points for a drive, and loading trip years.
 * Each constructor stores its inputs in extra, subject, argument and keyId. invoke casts those
 * fields back to the types its branch expects, so the constructor and switchId must match. Only
 * branches 4 and 5 read the invoke input, as a coroutine scope and as mutable preferences. Branch
 * 6 returns a list of MapPoint and every other branch returns Unit.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.fentevel.R
import com.fentevel.widget.CarWidgetConfigActivity
import com.fentevel.widget.CarWidgetReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope as StepScope
import unnamed.BatteryHealthModel as BatteryHealthViewModel
import unnamed.BatteryRow as DriveItem
import unnamed.DriveRouteModel as DriveDetailViewModel
import unnamed.ErrorState as WidgetConfigError
import unnamed.LoadedState as WidgetCarList
import unnamed.Failure as ApiError
import unnamed.ResultWrapper as ApiSuccess
import unnamed.SettingsDataStore as TripCountStore
import unnamed.TripYearsModel as TripsViewModel

/** Suspend blocks shared by several screens and the widget; [switchId] selects which one runs. */
class CarWidgetUpdater : suspend (Any?) -> Any? {

    /**
     * Values 0 to 6 each have their own branch in invoke, and any other value runs the trip-years
     * branch.
     */
    val switchId: Int
    val extra: Any?
    val subject: Any?
    val argument: Int
    /**
     * Read only by branch 5, where it forms the preference key name.
     */
    val keyId: Int

    /**
     * Builds the branch-5 task, which writes count into the MutablePreferences passed to invoke.
     */
    constructor(store: TripCountStore, keyId: Int, count: Int) {
        this.switchId = 5
        this.extra = null
        this.subject = store
        this.keyId = keyId
        this.argument = count
    }

    /**
     * Builds the branch-3 task, which asks the receiver's widget manager to redraw appWidgetId
     * with the given context.
     */
    constructor(receiver: CarWidgetReceiver, context: Context, appWidgetId: Int) {
        this.switchId = 3
        this.extra = receiver
        this.subject = context
        this.argument = appWidgetId
        this.keyId = 0
    }

    /**
     * Callers must pass a subject of the type their switchId branch casts to, or invoke throws
     * ClassCastException.
     */
    constructor(subject: Any?, argument: Int, switchId: Int) {
        this.switchId = switchId
        this.extra = null
        this.subject = subject
        this.argument = argument
        this.keyId = 0
    }

    /**
     * Same rule as above, and extra must also match the cast in the chosen branch.
     */
    constructor(extra: Any?, argument: Int, subject: Any?, switchId: Int) {
        this.switchId = switchId
        this.extra = extra
        this.subject = subject
        this.argument = argument
        this.keyId = 0
    }

    override suspend fun invoke(input: Any?): Any? {
        when (switchId) {
            0 -> {
                val viewModel = subject as BatteryHealthViewModel
                val repository = viewModel.repository
                val state = viewModel.state
                // Sets the refresh flag only when isRefreshing is not already true.
                if (!state.value.isRefreshing) {
                    state.update { it.copy(true) }
                }
                // The health and status calls run one after the other, and the status call runs
                // even if the health call failed.
                val healthResult = repository.safeCall(RepositoryCall(repository, argument, 0))
                val statusResult = repository.getCarStatus(argument)
                // State takes the new data only when both calls succeed. On a failure the health
                // error is shown in preference to the status error, and any partial success is
                // dropped.
                if (healthResult is ApiSuccess && statusResult is ApiSuccess) {
                    state.update { current ->
                        val updated = current.copy(
                            false,
                            false,
                            null,
                            healthResult.data,
                            statusResult.data.status,
                            statusResult.data.details
                        )
                        val health = updated.batteryHealth
                        val stats = if (health == null) {
                            null
                        } else {
                            val status = updated.carStatus
                            val healthPercent = health.batteryHealthPercentage ?: 100.0
                            val maxCapacity = health.maxCapacity ?: 82.0
                            // When current capacity is missing it is derived: a max of 82 at 90%
                            // health gives 73.8, so the lost capacity is 8.2.
                            val currentCapacity = health.currentCapacity ?: (maxCapacity * healthPercent / 100.0)
                            val lostCapacity = maxCapacity - currentCapacity
                            val degradation = 100.0 - healthPercent
                            val maxRange = health.maxRange ?: 0.0
                            val currentRange = health.currentRange ?: 0.0
                            val lostRange = maxRange - currentRange
                            // Falls back to the stored efficiency when positive, else to 150.
                            val efficiency = health.ratedEfficiency
                                ?: (updated.efficiency.takeIf { it > 0.0 } ?: 150.0)
                            val batteryLevel = status?.batteryLevel ?: 0
                            val usableBatteryLevel = status?.usableBatteryLevel ?: batteryLevel
                            val estRange = status?.estBatteryRangeKm ?: 0.0
                            val ratedRange = status?.ratedBatteryRangeKm ?: 0.0
                            val idealRange = status?.idealBatteryRangeKm ?: 0.0
                            // Range extrapolated to a full battery.
                            val fullRange = if (batteryLevel > 0 && ratedRange > 0.0) {
                                // Double divided by Int stays Double: a rated range of 200 km at
                                // level 50 gives 400 km. A level of 0 or a rated range of 0 falls
                                // back to currentRange.
                                ratedRange / batteryLevel * 100.0
                            } else {
                                currentRange
                            }
                            BatteryStats(
                                currentCapacity,
                                maxCapacity,
                                healthPercent,
                                lostCapacity,
                                degradation,
                                maxRange,
                                currentRange,
                                lostRange,
                                efficiency,
                                batteryLevel,
                                usableBatteryLevel,
                                estRange,
                                ratedRange,
                                idealRange,
                                fullRange
                            )
                        }
                        // stats becomes null when the fetched health is null, which replaces any
                        // earlier stats.
                        updated.copy(stats = stats)
                    }
                } else if (healthResult is ApiError) {
                    state.update { it.copy(false, false, healthResult.message) }
                } else if (statusResult is ApiError) {
                    state.update { it.copy(false, false, statusResult.message) }
                }
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = subject as MutableState<Any?>
                val activity = extra as CarWidgetConfigActivity
                val result = activity.teslamateRepository.getCars()
                when (result) {
                    is ApiSuccess -> {
                        val cars = result.data
                        when {
                            // An empty list shows an error instead of an empty picker.
                            cars.isEmpty() ->
                                uiState.value = WidgetConfigError(activity.getString(R.string.no_vehicles_found))
                            // A single car is selected directly, and argument is passed through to
                            // selectCar, so no list is shown.
                            cars.size == 1 -> activity.selectCar(argument, cars.first())
                            else -> uiState.value = WidgetCarList(cars)
                        }
                    }
                    is ApiError -> uiState.value = WidgetConfigError(result.message)
                }
                return Unit
            }

            2 -> {
                val store = (extra as SettingsViewModel).settingsDataStore
                // The DisplayOption and argument are applied inside a DataStore edit, which writes
                // them as one transaction.
                store.context.dataStore.edit(WidgetSettingEdit(store, subject as DisplayOption, argument))
                return Unit
            }

            3 -> {
                (extra as CarWidgetReceiver).widgetManager.updateWidget(subject as Context, argument)
                return Unit
            }

            4 -> {
                val controller = subject as AnimationController
                // The step wraps the scope received by invoke, so the steps run in that caller's
                // scope.
                val step = AnimationStep(input as StepScope, controller, 0)
                animateSteps(step, argument, 100, controller.state.value.animationSpec)
                return Unit
            }

            5 -> {
                val preferences = input as MutablePreferences
                // For example, keyId 3 stores argument under "trip_count_3", replacing any earlier
                // value.
                preferences[intPreferencesKey("trip_count_$keyId")] = argument
                return Unit
            }

            6 -> {
                val repository = (extra as DriveDetailViewModel).repository
                // argument is passed as the first parameter and the drive row's id as the second.
                val result = repository.getDriveDetail(argument, (subject as DriveItem).id)
                when (result) {
                    is ApiSuccess -> {
                        val positions = result.data.positions
                        if (positions != null) {
                            // Positions lacking either coordinate are filtered out first, so the
                            // non-null assertions are never reached with null.
                            return positions
                                .filter { it.latitude != null && it.longitude != null }
                                .map { MapPoint(it.latitude!!, it.longitude!!) }
                        }
                    }
                    is ApiError -> {}
                }
                // An API error and a missing positions list both give an empty list, so callers
                // cannot tell a failure from a drive without points.
                return emptyList<MapPoint>()
            }

            else -> {
                val viewModel = subject as TripsViewModel
                val state = viewModel.state
                // first() reads the current toggle value once instead of collecting later changes.
                val toggle = viewModel.settingsDataStore.toggleFlow.first()
                state.update { it.copy(toggleEnabled = toggle) }
                // The trip load runs on the IO dispatcher, and its result is stored on the view
                // model before the years are derived from it.
                viewModel.trips = withContext(Dispatchers.IO, TripLoad(viewModel.tripRepository, argument, 6))
                // Trips whose start date does not parse are skipped. The years are deduplicated
                // and then ordered by Comparators.yearOrder.
                val years = viewModel.trips
                    .mapNotNull { trip -> DateParsing.parseLocalDate(trip.startDate)?.year }
                    .distinct()
                    .sortedWith(Comparators.yearOrder)
                state.update { it.copy(years = years) }
                // Runs only after the years are in state, so the refresh sees the new list.
                viewModel.refreshState()
                return Unit
            }
        }
    }
}
