package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxWidth
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarVersions
import com.fentevel.data.api.models.UpdateData
import java.time.LocalDateTime
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The software updates screen's state (UpdateStatsViewModel.stateFlow); field order as its constructor calls give it. */
data class UpdatesState(
    val loading: Boolean,
    val refreshing: Boolean,
    val updates: List<UpdateEntry>,
    val stats: UpdatesStats,
    val monthCounts: List<MonthCount>,
    val longestUpdateId: Int?,
    val error: String?,
    val selectedMonths: Int?,
)

/** One software update of the history, as UpdateStatsViewModel.refreshStats builds it. */
data class UpdateEntry(
    @JvmField val id: Int,
    @JvmField val version: String,
    @JvmField val startTime: LocalDateTime?,
    @JvmField val endTime: LocalDateTime?,
    @JvmField val durationMinutes: Long?,
    @JvmField val daysSincePrevious: Long?,
    @JvmField val isCurrent: Boolean,
)

/** Updates started in one month (the updates-per-month chart). */
data class MonthCount(@JvmField val month: YearMonth, @JvmField val count: Int)

/**
 * Loads the car's update history (the first commit's SettingsSyncCoroutine case 10, which is not in the build: it
 * serves other screens' view models too): loading on, getUpdates(carId, 1, 50000), then refreshStats or the error.
 */
fun UpdateStatsViewModel.load(carId: Int) {
    @Suppress("UNCHECKED_CAST")
    val stateFlow = stateFlow as kotlinx.coroutines.flow.MutableStateFlow<UpdatesState>
    viewModelScope.launch {
        if (!stateFlow.value.loading) stateFlow.update { it.copy(loading = true) }
        when (val result = repository.safeApiCall { fetchUpdates(it, carId) }) {
            is ResultWrapper -> {
                @Suppress("UNCHECKED_CAST")
                updates = result.value as List<UpdateData>
                refreshStats(stateFlow.value.selectedMonths)
            }
            is Failure -> stateFlow.update { it.copy(loading = false, refreshing = false, error = result.message) }
        }
    }
}

/**
 * The updates destination (route Screen.Updates): the installed version and whether an update waits (car status),
 * the statistics over the history and the history itself. The first commit's list and card composables
 * (ScreenLambda, ContentLambda3) are not in the build; the version card is SoftwareInfoContent's.
 */
@Composable
fun SoftwareUpdatesScreen(route: UpdatesScreen) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { UpdateStatsViewModel(app, app.repository) }
    LaunchedEffect(route.carId) { viewModel.load(route.carId) }
    val versions by produceState<CarVersions?>(null, route.carId) {
        value = (app.repository.getCarStatus(route.carId) as? ResultWrapper)?.value?.status?.carVersions
    }
    val state by viewModel.stateReader.collectAsState()
    val updates = state as UpdatesState
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.software_updates_title), style = MaterialTheme.typography.headlineMedium)
        versions?.let { v ->
            Text(if (v.updateAvailable == true) stringResource(R.string.software_update_available, v.updateVersion ?: "--")
                 else stringResource(R.string.software_up_to_date))
        }
        when {
            updates.loading -> CircularProgressIndicator()
            updates.error != null -> Text(stringResource(R.string.software_error, updates.error))
            else -> {
                val stats = updates.stats
                updates.updates.firstOrNull()?.let { newest ->
                    SoftwareCard(newest, newest.isCurrent || newest.version == versions?.version) { viewModel.load(route.carId) }
                }
                Text(stringResource(R.string.software_total_updates_value, stats.totalUpdates))
                Text(stringResource(R.string.software_avg_interval_value, String.format(Locale.ROOT, "%.1f", stats.meanDaysBetweenUpdates)))
                Text(stringResource(R.string.software_newest_oldest, stats.newestVersion ?: "--", stats.oldestVersion ?: "--"))
                for (entry in updates.updates) {
                    Text(stringResource(R.string.software_history_entry, entry.version,
                        entry.startTime?.toLocalDate()?.toString() ?: "--", entry.durationMinutes ?: 0L))
                }
            }
        }
    }
}

/** The first commit's software version card (SoftwareInfoContent) for the newest update, in a card of its own. */
@Composable
private fun SoftwareCard(entry: UpdateEntry, isCurrent: Boolean, onRefresh: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val palette = DrawingSpec(colors.onPrimaryContainer.value.toLong(), colors.onPrimaryContainer.copy(alpha = 0.7f).value.toLong(),
        colors.primary.value.toLong())
    val days = entry.startTime?.let { ChronoUnit.DAYS.between(it.toLocalDate(), LocalDate.now()) }
    val info = SoftwareVersionState(entry.version, isCurrent, entry.startTime, days, entry.durationMinutes)
    val content = SoftwareInfoContent(isCurrent, info, palette, { onRefresh() }, entry.version, Locale.getDefault(), "--")
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = colors.primaryContainer)) {
        content.invoke(this, currentComposer, 0)
    }
}
