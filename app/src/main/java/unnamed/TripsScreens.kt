package unnamed

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import kotlin.math.ceil
import kotlin.math.floor
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.room.util.performSuspending
import com.fentevel.FenteVelApp
import com.fentevel.domain.model.Trip
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import com.fentevel.data.api.models.Units
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import androidx.compose.ui.res.stringResource
import java.util.Locale

/*
 * The trips and sentry-history screens, small until the first commit's Compose files (ScreenLambda,
 * TripSummaryContent3, WeatherUiUtils, ...) join the build.
 */

/** Route of the sentry alert history of a car (deep link `sentry_history`). */
@Serializable
data class SentryHistory(val carId: Int, val exteriorColor: String? = null) : NavigationRoute

/** A page of the sentry alert log: the newest entries and how many there are. */
data class AlertPage(val entries: List<SentryAlert>, val total: Int)

data class AlertLogUiState(
    val entries: List<SentryAlert> = emptyList(),
    val total: Int = 0,
    val alertIds: Set<*> = emptySet<Long>(),
    val units: Units? = null,
)

/**
 * The sentry alert history: loaded once, then again on every change of sentry_alert_log. The first commit's
 * AlertSetCoroutine loads the alert ids (case 0) and the car's units (case 1).
 */
class AlertLogViewModel(val app: FenteVelApp) : ViewModel() {
    val uiState = MutableStateFlow(AlertLogUiState())
    val alertStore = SentryAlertStore(app)
    val repository: ChargeRepository get() = app.repository
    private var loadJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun loadPage(carId: Int): AlertPage {
        val entries = performSuspending(app.database, true, false, SqlQueryFunction(carId, 8)) as List<SentryAlert>
        return AlertPage(entries, entries.size)
    }

    fun load(carId: Int) = viewModelScope.launch {
        val page = loadPage(carId)
        uiState.update { it.copy(entries = page.entries, total = page.total) }
        AlertSetCoroutine(1, this@AlertLogViewModel, carId).run()
        app.database.invalidationTracker.createFlow("sentry_alert_log").collect {
            val next = loadPage(carId)
            uiState.update { it.copy(entries = next.entries, total = next.total) }
            AlertSetCoroutine(0, this@AlertLogViewModel, carId).run()
        }
    }.also { job -> loadJob?.cancel(); loadJob = job }
}

@Composable
fun SentryHistoryScreen(route: SentryHistory) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { AlertLogViewModel(app) }
    LaunchedEffect(route.carId) { viewModel.load(route.carId) }
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Sentry history")
        Text("${state.alertIds.size} alerts")
        Column(Modifier.verticalScroll(rememberScrollState())) {
            state.entries.forEach { alert ->
                // as the other rows' dates: ItemProviderBase's medium date, then the time
                val time = Instant.ofEpochMilli(alert.detectedAt).atZone(ZoneId.systemDefault()).toLocalDateTime()
                val locale = Locale.getDefault()
                Text("${ItemProviderBase.formatMediumDate(time.toLocalDate(), locale)} ${ItemProviderBase.formatTime(time, locale, null)} · ${alert.address ?: "${alert.latitude ?: "--"}, ${alert.longitude ?: "--"}"}", Modifier.padding(vertical = 4.dp))
            }
        }
    }
}

/**
 * The trips list: detects trips in the stored drives and charges, then lists the saved ones, newest first (from
 * [startDate] on when one is set: the first commit's fetchTripRange sets it to a found trip's start and reloads).
 */
class TripsViewModel(private val app: FenteVelApp) : ViewModel() {
    /** The list as the first commit's trips host shows it (TripsState); [savedTrips] holds each trip with its saved id. */
    @JvmField val uiState = MutableStateFlow(TripsState())
    val savedTrips = MutableStateFlow<List<Pair<Long, Trip>>>(emptyList())
    val tripMerger: TripMerger get() = app.tripMerger
    var carId = -1
    var startDate: String? = null
    /** The day after the picked range's end: trips starting from then on are left out. */
    var endDate: String? = null
    var pendingLookup = false
    /** ScreenLambda: the trips picked in selection mode. */
    val selectedTrips = MutableStateFlow<Set<Any?>>(emptySet())
    /** The list's selection mode: a tap picks a trip (TripClickHandler) instead of opening it. */
    val selectionMode = MutableStateFlow(false)

    fun toggleSelectionMode() {
        selectionMode.value = !selectionMode.value
        selectedTrips.value = emptySet()
    }

    /**
     * Merges the picked trips by hand, in start order, each into the one before it through the first commit's
     * MergeChargesAction (the legs of both, their fingerprints kept, both sources deleted); the first name found
     * names the merged trip.
     */
    suspend fun mergeSelected() {
        val picked = savedTrips.value.filter { it.second in selectedTrips.value }.sortedBy { it.second.startDate }
        if (picked.size < 2) return
        val name = picked.firstNotNullOfOrNull { it.second.name } ?: "${picked.first().second.startDate.take(10)} – ${picked.maxOf { it.second.endDate }.take(10)}"
        val loader = tripMerger.remoteApi
        var merged = picked.first().first
        for ((id, _) in picked.drop(1)) {
            val keys = listOf(merged, id).flatMap { loader.getStoredKeysForTrip(it) + listOfNotNull(loader.findById(it)?.let { g -> TripMerger.hashIds(TripMerger.driveIds(g)) }) }
            merged = MergeChargesAction(tripMerger, carId, name, System.currentTimeMillis(), keys.distinct(), merged, id, listOf(merged, id))()
        }
        selectionMode.value = false
        selectedTrips.value = emptySet()
        load(carId).join()
    }

    init {
        viewModelScope.launch { selectedTrips.collect { ids -> uiState.update { it.copy(selectedIds = ids) } } }
        viewModelScope.launch { selectionMode.collect { on -> uiState.update { it.copy(selectionMode = on) } } }
    }

    fun load(carId: Int) = load(carId, startDate)

    fun load(carId: Int, startDate: String?) = viewModelScope.launch {
        this@TripsViewModel.carId = carId
        val merger = app.tripMerger
        merger.detectTrips(carId)
        val trips = merger.loadSavedTrips(carId).filter { (_, trip) -> (startDate == null || trip.startDate >= startDate) && (endDate == null || trip.startDate < endDate!!) }
        savedTrips.value = trips
        uiState.update {
            it.copy(trips = trips.map { (_, trip) -> trip }, totalDistance = trips.sumOf { (_, trip) -> trip.distance }, totalCount = trips.size,
                totalEnergy = trips.sumOf { (_, trip) -> trip.charges.sumOf { charge -> charge.energyAdded } })
        }
    }
}

/** The saved trips of a car with their ids, newest first. */
suspend fun TripMerger.loadSavedTrips(carId: Int): List<Pair<Long, Trip>> {
    val drives = database.driveSummaryDao().fetchByKey(carId).associateBy { it.id }
    val charges = database.chargeSummaryDao().fetchIndexed(carId).associateBy { it.id }
    return remoteApi.fetchIndexed(carId).mapNotNull { group ->
        TripFactory.createTrip(TripMerger.drivesFor(group, drives), TripMerger.chargesFor(group, charges), group.trip.name)?.let { group.trip.id to it }
    }.sortedByDescending { it.second.startDate }
}

suspend fun TripMerger.loadTrips(carId: Int): List<Trip> = loadSavedTrips(carId).map { it.second }

suspend fun TripMerger.tripId(carId: Int, trip: Trip): Long? = findTripId(carId, trip)

/** The id of the latest saved trip starting between the two times (epoch milliseconds), or null. */
suspend fun TripMerger.findLastId(fromTime: Long, toTime: Long, carId: Int): Long? = loadSavedTrips(carId).firstOrNull { (_, trip) ->
    val start = TripDates.parseDateTime(trip.startDate)?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
    start != null && start in fromTime..toTime
}?.first

/**
 * The trips list of a car: the first commit's host (UiComposablesKt.ViewModelHost: back, the action button, and
 * ScreenLambda kind 4 over TripsViewModel's state); a tap on a trip opens it with its saved id.
 */
@Composable
fun TripsScreen(route: TripsQuery, onBack: ComposeAction = ComposeAction {}, onAction: ComposeAction = ComposeAction {}, openTrip: (Long, Trip) -> Unit) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { TripsViewModel(app) }
    val open = remember(viewModel) { TripOpenAction(viewModel, openTrip) }
    val selected = viewModel.selectedTrips.collectAsState().value
    val selecting = viewModel.selectionMode.collectAsState().value
    val tripCount = viewModel.savedTrips.collectAsState().value.size
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        // merging by hand: select the trips, then merge them
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (selecting && selected.size >= 2) TextButton({ scope.launch { viewModel.mergeSelected() } }) { Text("Merge ${selected.size}") }
            if (tripCount >= 2) TextButton(viewModel::toggleSelectionMode) { Text(if (selecting) "Cancel" else "Select") }
        }
        Box(Modifier.weight(1f)) {
            UiComposablesKt.ViewModelHost(route.carId, route.exteriorColor, onBack, open, onAction, viewModel, currentComposer, 0)
        }
    }
}

/** Opens a tapped trip of the list with its saved id. */
class TripOpenAction(private val viewModel: TripsViewModel, private val openTrip: (Long, Trip) -> Unit) : ComposeFunction1 {
    override fun invoke(trip: Any?): Any? {
        viewModel.savedTrips.value.firstOrNull { it.second == trip }?.let { (id, found) -> TripUpdateAction(openTrip, id, found).invoke() }
        return Unit
    }
}

/** Route of a saved trip's detail. */
@Serializable
data class TripDetailRoute(val carId: Int, val tripId: Long) : NavigationRoute

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripDetailScreen(route: TripDetailRoute) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { TripDetailViewModel(app) }
    LaunchedEffect(route.tripId) { viewModel.load(route.carId, route.tripId) }
    val stateValue = viewModel.state.collectAsState()
    val state = stateValue.value
    val scope = rememberCoroutineScope()
    fun run(edit: suspend TripDetailViewModel.() -> Unit) { scope.launch { viewModel.edit() } }
    val back = LocalOnBackPressedDispatcherOwner.current
    if (state.justDeleted) {
        // a deleted trip leaves the detail
        LaunchedEffect(Unit) { back?.onBackPressedDispatcher?.onBackPressed() }
        return
    }
    val trip = state.trip ?: return
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(trip.name ?: "${trip.startDate.take(10)} · ${"%.1f".format(trip.distance)} km", Modifier.weight(1f))
            // the first commit's rename and delete buttons (ContentLambda3 kind 19: openRenameDialog, openDeleteConfirm)
            @Suppress("UNCHECKED_CAST")
            ContentLambda3(19, viewModel, i62.of(stateValue as State<Any?>)).b(vw2, currentComposer, 0)
        }
        Text("${trip.drives.size} drives, ${trip.charges.size} charges · ${state.routeSegments.sumOf { (it as RouteSegment).points.size }} route points")
        // the route on the drive detail's map (RouteMapContent, tiles from the tile_url setting)
        val routeCard = remember(state.routeSegments) { RouteMapContent(0, state.routeSegments.flatMap { (it as RouteSegment).points }) }
        Card(Modifier.fillMaxWidth()) { routeCard.invoke(this, currentComposer, 0) }
        Row {
            TextButton({ run { openMergeSheet() } }) { Text("Merge") }
            TextButton({ run { openAddLegSheet() } }) { Text("Add a leg") }
        }
        val legs = trip.drives.map { Triple(it.startDate, "${it.startAddress} → ${it.endAddress}, ${"%.1f".format(it.distance)} km", ItemRef("DRIVE", it.id)) } +
            trip.charges.map { Triple(it.startDate, "Charge: ${it.address}, ${"%.1f".format(it.energyAdded)} kWh", ItemRef("CHARGE", it.id)) }
        legs.sortedBy { it.first }.forEach { (start, text, ref) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${start.drop(11).take(5)} $text", Modifier.weight(1f))
                TextButton({ run { removeLeg(ref) } }) { Text("Remove") }
            }
        }
        if (state.countries.isNotEmpty()) Text("Countries: ${state.countries.joinToString(", ")}")
        if (state.weatherPoints.isNotEmpty()) TripWeatherChart(state.weatherPoints.map { it as WeatherPoint })
        state.weatherPoints.forEach { WeatherCard(it as WeatherPoint) }
        if (state.weatherPoints.isNotEmpty()) TripWeatherTable(trip, state.weatherPoints.map { it as WeatherPoint }, state.units)
    }
    val cancel = @Composable { TextButton(viewModel::dismiss) { Text("Cancel") } }
    if (state.showRenameDialog) AlertDialog(viewModel::dismiss, { TextButton({ run { rename() } }) { Text("Save") } }, dismissButton = cancel,
        title = { Text("Rename trip") }, text = { OutlinedTextField(state.renameDraft, viewModel::updateRenameDraft, singleLine = true) })
    if (state.showDeleteConfirm) AlertDialog(viewModel::dismiss, { TextButton({ run { delete() } }) { Text("Delete") } }, dismissButton = cancel,
        title = { Text("Delete this trip?") })
    val target = state.pendingMergeTarget
    if (state.showMergeSheet && target != null) AlertDialog(viewModel::dismiss, { TextButton({ run { confirmMerge() } }) { Text("Merge") } },
        dismissButton = cancel, title = { Text("Merge with ${SharedComposables.tripTitle(target.second as Trip)}?") })
    else if (state.showMergeSheet) ModalBottomSheet(viewModel::dismiss) {
        // the first commit's merge sheet (ScreenLambda kind 12): the adjacent trips, a tap picks one
        val colors = MaterialTheme.colorScheme
        val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
        ScreenLambda(state.adjacentTrips.map { (it as Pair<*, *>).second }, state.units, spec, TripMergePick(viewModel, state.adjacentTrips), 12).invoke(this, currentComposer, 0)
    }
    val eligible = state.eligibleLegs
    if (state.showAddLegSheet && eligible != null) ModalBottomSheet(viewModel::dismiss) {
        Column(Modifier.padding(16.dp)) {
            if (eligible.drives.isEmpty() && eligible.charges.isEmpty()) Text("No drives or charges to add")
            eligible.drives.forEach { Text("${it.startDate.take(16)} ${it.startAddress} → ${it.endAddress}", Modifier.fillMaxWidth().clickable { run { addLeg(ItemRef("DRIVE", it.id)) } }.padding(8.dp)) }
            eligible.charges.forEach { Text("${it.startDate.take(16)} Charge: ${it.address}", Modifier.fillMaxWidth().clickable { run { addLeg(ItemRef("CHARGE", it.id)) } }.padding(8.dp)) }
        }
    }
}

/** The merge sheet's pick: the tapped adjacent trip waits for confirmation (pendingMergeTarget). */
class TripMergePick(private val viewModel: TripDetailViewModel, private val trips: List<*>) : Lambda2, FunctionType {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?, trip: Any?): Any? = viewModel.pickMerge(trips[index as Int] as Pair<Long, Trip>)
}

/** The weather along a trip in the first commit's table (WeatherUiUtils.weatherCard): time, km from the start, weather. */
@Composable
fun TripWeatherTable(trip: Trip, points: List<WeatherPoint>, units: Units?) {
    val rows = points.map { point ->
        val km = trip.drives.filter { java.time.OffsetDateTime.parse(it.endDate).toLocalDateTime() <= point.at }.sumOf { it.distance }
        TripWeatherPoint(point.at.toLocalTime().toString(), km, point.temperature, TripWeatherState.of(point.condition))
    }
    WeatherUiUtils.weatherCard(rows, units, false, Modifier, currentComposer, 0)
}

/** The temperatures along a trip with their weather glyphs, in the first commit's chart (GlyphBarChart). */
@Composable
fun TripWeatherChart(points: List<WeatherPoint>) {
    val temperatures = points.map { it.temperature }
    val minValue = floor(temperatures.min()) - 1.0
    val range = ceil(temperatures.max()) + 1.0 - minValue
    val colors = MaterialTheme.colorScheme
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxWidth().height(150.dp)) {
        GlyphBarChart(density, points.map { ChartPoint(ChartGlyph.of(it.condition)) }, temperatures, minValue, range,
            colors.primary.value.toLong(), "°", measurer, colors.onSurfaceVariant.value.toLong(), colors.surface.value.toLong())
            .b(this, currentComposer, 0)
    }
}

/** The weather at one point of a trip, in the first commit's forecast card (ForecastCardContent). */
@Composable
fun WeatherCard(point: WeatherPoint) {
    val accent = MaterialTheme.colorScheme.primary.value.toLong()
    val chipRow: @Composable FlowRowScope.() -> Unit = {
        Text(point.at.toLocalTime().toString(), style = MaterialTheme.typography.labelSmall)
        Text("%.3f, %.3f".format(point.latitude, point.longitude), style = MaterialTheme.typography.labelSmall)
    }
    val chips = chipRow as ComposableLambda // the Compose compiler holds a composable lambda as a ComposableLambda
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        ForecastCardContent(accent, stringResource(TripWeatherState.of(point.condition).label), chips,
            point.label.uppercase(), null, "%.1f°".format(point.temperature), "°C").invoke(this, currentComposer, 0)
    }
}

/** The sentry_alert_log ids of a car (AlertSetCoroutine's alertStore). */
class SentryAlertStore(private val app: FenteVelApp) {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadIds(carId: Int): List<Long> = (performSuspending(app.database, true, false, SqlQueryFunction(carId, 8)) as List<SentryAlert>).map { it.id }
}

/** The car's status with its units (AlertSetCoroutine's repository call). */
suspend fun ChargeRepository.loadStatus(carId: Int): Result<CarStatusWrapper> = getCarStatus(carId)
