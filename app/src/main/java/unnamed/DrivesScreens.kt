package unnamed

import kotlinx.serialization.KSerializer

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

// The drives screens: the drives list (DriveFilterViewModel through the first commit's LazyListContent)
// and a drive's detail (DriveSyncRepository with the comparison chart of ChartViewModel).

/** Route of the drives list of a car. */
@Serializable
data class Drives(@JvmField val carId: Int, @JvmField val exteriorColor: String? = null) : NavigationRoute

/** Route of one drive (Screen.DriveDetail; the first commit reads it as RangeData). */
data class RangeData(@JvmField val carId: Int, @JvmField val driveId: Int, @JvmField val exteriorColor: String? = null) : NavigationRoute {
    /** As DriveDetailSerializer decodes it: bits 1 and 2 of seenFields mark carId and driveId (required), 4 exteriorColor. */
    constructor(seenFields: Int, carId: Int, driveId: Int, exteriorColor: String?) : this(carId, driveId, if (seenFields and 4 == 0) null else exteriorColor) {
        if (seenFields and 3 != 3) gs1.K(seenFields, 3, DriveDetailSerializer.INSTANCE.descriptor)
    }

    /** The first commit's Companion (Companion.java): its serializer is DriveDetailSerializer. */
    companion object {
        fun serializer(): KSerializer<RangeData> = DriveDetailSerializer.INSTANCE as KSerializer<RangeData>
    }
}

/** The drives list view model as the drives screen wires it. */
fun drivesViewModel(app: FenteVelApp, handle: androidx.lifecycle.SavedStateHandle, carId: Int): DriveFilterViewModel =
    DriveFilterViewModel(app, app.repository, DispatcherProvider(), handle).apply { selectedIndex = carId }

/** Loads the drives of the restored filter: its preset, or its custom range. */
fun DriveFilterViewModel.loadRestored() {
    val state = filterFlow.value as FilterState
    val start = state.customStartDate
    val end = state.customEndDate
    if (state.datePreset == DatePreset.CUSTOM && start != null && end != null) setCustomRange(start, end)
    else applyDatePreset(if (state.datePreset == DatePreset.CUSTOM) DatePreset.LAST_7_DAYS else state.datePreset)
}

/** Sets the distance filter (saved under filter_distance) and filters the loaded drives again. */
fun DriveFilterViewModel.setDistanceFilter(filter: DistanceFilter) {
    filterState.value = (filterState.value as FilterState).copy(distanceFilter = filter)
    savedStateHandle["filter_distance"] = filter.name
    applyFilters()
}

/** A one-argument callback of the first commit's Java parts. */
private fun callback(block: (Any?) -> Unit) = object : ComposeFunction1 { override fun invoke(p1: Any?): Any? = block(p1) }

@Composable
fun DrivesScreen(route: Drives, onDrive: (RangeData) -> Unit) {
    val app = LocalContext.current.applicationContext as FenteVelApp
    val viewModel = viewModel { drivesViewModel(app, createSavedStateHandle(), route.carId) }
    LaunchedEffect(route.carId) { viewModel.loadRestored() }
    val state = viewModel.filterFlow.collectAsState().value as FilterState
    val colors = MaterialTheme.colorScheme
    val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
    // The list is the first commit's LazyListContent: presets and custom range (ItemsSection), the distance filter
    // (ScreenLambda kind 10), the summary, the chart (kind 11), the header and the drives (DriveItemsFunction).
    val onRange = object : SuspendFunction2 {
        override fun invoke(p1: Any?, p2: Any?): Any? = viewModel.setCustomRange(p1 as LocalDate, p2 as LocalDate)
    }
    val content = LazyListContent(state.chartData, state.drives, state.datePreset, state.startDate, state.endDate, spec,
        callback { viewModel.applyDatePreset(it as DatePreset) }, onRange, state.distanceFilter, null,
        callback { viewModel.setDistanceFilter(it as DistanceFilter) }, state.summary, state.granularity,
        callback { onDrive(RangeData(route.carId, (it as DriveData).driveId, route.exteriorColor)) })
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // What LazyListContent does not show: loading and the server's error.
        if (state.isLoading || state.hasError) item { if (state.hasError) Text(state.errorMessage ?: "") else CircularProgressIndicator() }
        content.invoke(this)
    }
}

/** The drive detail's view models as the app wires them. */
fun driveDetailViewModel(app: FenteVelApp) = DriveSyncRepository(DriveDetailApi(app.repository), DriveDao(app.database), app.tripMerger)

fun chartViewModel(app: FenteVelApp) = ChartViewModel(DriveDao(app.database), app.repository)

@Composable
fun DriveDetailScreen(route: RangeData) {
    val context = LocalContext.current
    val app = context.applicationContext as FenteVelApp
    // Each view model loads its drive once, when it is created.
    val detail = viewModel { driveDetailViewModel(app).apply { load(route.carId, route.driveId) } }
    val chart = viewModel { chartViewModel(app).apply { start(route.carId, route.driveId) } }
    val state by detail.uiState.collectAsState()
    val chartState by chart.uiState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val stats = state.stats
        when {
            state.error != null -> Text(state.error ?: "")
            stats == null -> CircularProgressIndicator()
            else -> {
                val colors = MaterialTheme.colorScheme
                val spec = DrawingSpec(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong())
                val figures = remember(stats, state.units) {
                    composableLambdaInstance(0x756e6974, true, UnitsPlacer(stats, state.units ?: Units(), spec, 0, 0))
                }
                @Suppress("UNCHECKED_CAST")
                (figures as @Composable () -> Unit)()
                state.partialElevationPercent()?.let { percent ->
                    val message = remember(percent) { composableLambdaInstance(0x656c6576, true, ElevationMessage(percent, 0)) }
                    @Suppress("UNCHECKED_CAST")
                    (message as @Composable () -> Unit)()
                }
            }
        }
        val routeCard = remember(state.route) { RouteMapContent(0, state.route) }
        Card(Modifier.fillMaxWidth()) { routeCard.invoke(this, currentComposer, 0) }
        if (state.route.isNotEmpty()) {
            Button({ detail.directionsIntent()?.let { context.startActivity(it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) } }) {
                Text(stringResource(R.string.drive_directions))
            }
        }
        val positions = state.driveDetail?.positions.orEmpty()
        LineChart(stringResource(R.string.chart_speed), positions.mapNotNull { it.speed?.toFloat() })
        LineChart(stringResource(R.string.chart_power), positions.mapNotNull { it.power?.toFloat() })
        LineChart(stringResource(R.string.chart_elevation), positions.mapNotNull { it.elevation?.toFloat() })
        chartState.comparison?.let { comparison ->
            Text(stringResource(R.string.drive_similar, comparison.others.size), style = MaterialTheme.typography.titleMedium)
            chartState.chartData.forEach { series -> LineChart("#${series.driveId}", series.points.map { it.value }) }
        }
    }
}

/** A line chart of [values]: one frame of the first commit's chart drawer (ChartDrawer) with its axis labels. */
@Composable
fun LineChart(title: String, values: List<Float>) {
    Text(title)
    if (values.size < 2) return
    val min = values.min()
    val range = (values.max() - min).takeIf { it > 0f } ?: 1f
    val curve = ChartData(values, min, min + range, range)
    val shown = remember { mutableStateOf(1f) }
    val paint = remember { android.graphics.Paint().apply { textSize = 22f; color = android.graphics.Color.GRAY } }
    val lineColor = Color(0xFF3F6FB5).value.toLong()
    Canvas(Modifier.fillMaxWidth().height(96.dp)) {
        val line = ChartUtils.buildSmoothCurve(ArrayList(values), size.width, size.height, min, range)
        ChartDrawer(shown, Color.Gray.value.toLong(), size.height, emptyList<Any>(), true, curve, lineColor,
            ChartUtils.extendToBaseline(size.width, size.height, line), line, paint, "", emptyList<Any>(), 0f, null, lineColor, null, 3f)
            .invoke(this)
    }
}

/**
 * The route card's map (RouteMapContent): osmdroid tiles from the tile_url setting, [update] draws on it. The first
 * commit leaves the other parameters at their defaults and does not show what they set.
 */
object EmbeddedViews {
    @Composable
    @JvmStatic
    fun embed(modifier: Modifier?, second: Any? = null, third: Boolean = false, fourth: Boolean = false, update: (Any?) -> Any?, sixth: Any? = null) {
        val context = LocalContext.current
        val tileUrl = (context.applicationContext as FenteVelApp).settingsDataStore.tileUrl.collectAsState(null).value ?: return
        AndroidView({ createRouteMap(it, tileUrl) }, modifier ?: Modifier, update = { update(it) })
    }
}

/** An osmdroid map whose tiles come from [tileUrl] ({z}/{x}/{y}.png). */
fun createRouteMap(context: Context, tileUrl: String): MapView {
    Configuration.getInstance().userAgentValue = context.packageName
    Configuration.getInstance().osmdroidBasePath = context.cacheDir
    Configuration.getInstance().osmdroidTileCache = context.cacheDir.resolve("tiles")
    return MapView(context).apply {
        setTileSource(XYTileSource("RouteTiles", 0, 19, 256, ".png", arrayOf(tileUrl)))
        setMultiTouchControls(true)
    }
}

/** Replaces the map's route line and fits the map to it. */
fun showRoute(map: MapView, route: List<RoutePoint>) {
    map.overlays.removeAll { it is Polyline }
    if (route.isEmpty()) return
    val points = route.map { GeoPoint(it.latitude, it.longitude) }
    map.overlays.add(Polyline(map).apply { setPoints(points) })
    // The map fits the route's positions (once it has its size: osmdroid fits to the view's width and height).
    val fit = { map.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), false, 32, 18.0, null); map.invalidate() }
    if (map.isLayoutOccurred) fit() else map.addOnFirstLayoutListener { _, _, _, _, _ -> fit() }
}
