/*
 * Builds two suspend blocks meant to be launched as coroutines. StatsDetailLoader requests the
 * items and the comparison items concurrently, then computes the summary on the default
 * dispatcher. It writes the result, or the items request's error message, into the view model's
 * uiState. TripRouteLoader takes the trip's route segments from the byte cache, or fetches and
 * caches them on a miss. It then thins each segment with Douglas-Peucker, adds start, charge and
 * end markers, and publishes all of it to routeState. It starts a details load only when none is
 * present yet.
 */
package unnamed

import com.fentevel.domain.model.Trip
import unnamed.TripDetailViewModel as StatsRepository
import unnamed.TripMarkerType as MarkerType
import unnamed.tripMapMarker as TripMapMarker
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the items and comparison items in parallel, computes the summary on the
 * default dispatcher and publishes either the result or the error.
 */
internal fun StatsDetailLoader(
    viewModel: StatsDetailViewModel,
    tripId: Int
): suspend CoroutineScope.() -> Unit = {
    val uiState = viewModel.uiState
    if (!uiState.value.isRefreshing) {
        // A refresh already in progress keeps isRefreshing as its only indicator, so isLoading is
        // raised only on a first load.
        uiState.update { it.copy(isLoading = true) }
    }
    val itemsRequest = async(block = fetchStatsItems(viewModel, tripId))
    val comparisonRequest = async(block = fetchComparisonItems(viewModel, tripId))
    val itemsResult = itemsRequest.await()
    val comparisonResult = comparisonRequest.await()
    when (itemsResult) {
        is ApiResult.Success -> {
            val items = itemsResult.data
            // A failed comparison request is not an error for the screen; it only yields an empty
            // comparison list.
            val comparisonItems = if (comparisonResult is ApiResult.Success) comparisonResult.data else emptyList()
            // computeStats supplies the block, and withContext runs it on Dispatchers.Default
            // while this coroutine suspends until the summary is ready.
            val computed = withContext(Dispatchers.Default, computeStats(items, comparisonItems))
            // The view model fields receive the computed lists, while uiState.items below receives
            // the items as fetched.
            viewModel.items = computed.items
            viewModel.comparisonItems = computed.comparisonItems
            uiState.update {
                val summary = computed.summary
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    error = null,
                    items = items,
                    points = summary.points,
                    totalValue = summary.totalValue,
                    secondaryTotal = summary.secondaryTotal,
                    startDate = summary.startDate,
                    count = summary.count,
                    averageValue = summary.averageValue,
                    maxValue = summary.maxValue,
                    minValue = summary.minValue
                )
            }
        }
        is ApiResult.Error -> uiState.update {
            // Only the flags and the message change here, so items and summary values from an
            // earlier success stay in the state.
            it.copy(isLoading = false, isRefreshing = false, error = itemsResult.message)
        }
    }
}

/**
 * Loads the route of a trip from the cache or, if nothing is cached, fetches
 * and caches it. The segments are then simplified and published together with
 * the start, charge and end markers.
 */
internal fun TripRouteLoader(
    settingsViewModel: StatsRepository,
    trip: Trip,
    tripId: Int
): suspend CoroutineScope.() -> Unit = {
    val routeState = settingsViewModel.routeState
    val routeCacheDao = settingsViewModel.routeCacheDao
    val key = settingsViewModel.tripMerger.tripKey(trip)
    val fragments = routeCacheDao.getSegments(key)

    val segments = if (fragments.isNotEmpty()) {
        // Each point is stored as two consecutive doubles
        fragments.map { fragment ->
            val buf = ByteBuffer.wrap(fragment.bytes)
            // Each point takes 16 bytes, as two 8-byte doubles read in the same order they are
            // written below. A 40-byte fragment yields 2 points and its last 8 bytes are ignored.
            val points = (0 until fragment.bytes.size / 16).map {
                RoutePoint(
                    buf.getDouble(),
                    buf.getDouble()
                )
            }
            RouteSegment(points)
        }
    } else {
        // On a cache miss the route is fetched; an empty result is not stored, so the next call
        // fetches again.
        val fetched = settingsViewModel.fetchRoute(tripId, trip)
        if (fetched.isNotEmpty()) {
            val now = System.currentTimeMillis()
            // The list index becomes the segment's position in the cache, and every entry of one
            // fetch shares the same timestamp.
            val entries = fetched.mapIndexed { index, segment ->
                val buffer = ByteBuffer.allocate(segment.points.size * 16)
                for (point in segment.points) {
                    buffer.putDouble(point.latitude)
                    buffer.putDouble(point.longitude)
                }
                RouteCacheEntry(key, index, buffer.array(), now)
            }
            routeCacheDao.insertAll(entries)
        }
        fetched
    }

    val simplified = segments.map { segment ->
        var points = segment.points
        // Segments of one or two points have nothing to remove and pass through unchanged.
        if (points.size > 2) {
            // Douglas-Peucker: keep the farthest point of each span until all points lie within the tolerance
            val keep = BooleanArray(points.size)
            // Both endpoints are always kept, so a simplified segment still starts and ends where
            // the original did.
            keep[0] = true
            keep[points.size - 1] = true
            // The deque works as a stack of start/end pairs; end is pushed last so it is popped
            // first.
            val spans = ArrayDeque<Int>()
            spans.addLast(0)
            spans.addLast(points.size - 1)
            while (spans.isNotEmpty()) {
                val end = spans.removeLast()
                val start = spans.removeLast()
                val startLat = points[start].latitude
                val startLon = points[start].longitude
                val endLat = points[end].latitude
                val endLon = points[end].longitude
                var maxDistance = 0.0
                var farthest = -1
                for (index in start + 1 until end) {
                    val lat = points[index].latitude
                    val lon = points[index].longitude
                    val dLat = endLat - startLat
                    val dLon = endLon - startLon
                    // When start and end coincide there is no line, so the plain distance from the
                    // start point is used.
                    val distance = if (dLat == 0.0 && dLon == 0.0) {
                        val offsetLat = lat - startLat
                        val offsetLon = lon - startLon
                        sqrt(offsetLon * offsetLon + offsetLat * offsetLat)
                    } else {
                        // Perpendicular distance from the point to the line through start and end.
                        // For start (0,0), end (0,2) and point (1,1) it gives |0 + (2 − 0) − 0| /
                        // 2 = 1.
                        abs(endLat * startLon + (lat * dLon - lon * dLat) - endLon * startLat) /
                            sqrt(dLon * dLon + dLat * dLat)
                    }
                    if (distance > maxDistance) {
                        maxDistance = distance
                        farthest = index
                    }
                }
                // Spans whose farthest point lies within 0.0001 coordinate units are left
                // straight; otherwise both halves around that point are queued.
                if (farthest != -1 && maxDistance > 0.0001) {
                    keep[farthest] = true
                    spans.addLast(start)
                    spans.addLast(farthest)
                    spans.addLast(farthest)
                    spans.addLast(end)
                }
            }
            // Filtering by index keeps the surviving points in their original order.
            points = points.filterIndexed { index, _ -> keep[index] }
        }
        RouteSegment(points)
    }

    val allRoutePoints = simplified.flatMap { it.points }
    val allMarkers = ArrayList<TripMapMarker>()

    if (allRoutePoints.isNotEmpty()) {
        // The start marker uses the first point of the first non-empty simplified segment.
        val first = allRoutePoints.first()
        allMarkers.add(
            TripMapMarker(
                latitude = first.latitude,
                longitude = first.longitude,
                type = MarkerType.START,
                label = trip.startAddress,
                speed = null
            )
        )
    }

    for (charge in trip.charges) {
        // Charge markers come from the trip itself, so they are added even when no route points
        // exist.
        allMarkers.add(
            TripMapMarker(
                latitude = charge.latitude,
                longitude = charge.longitude,
                type = MarkerType.CHARGE,
                label = charge.address,
                speed = charge.id
            )
        )
    }

    if (allRoutePoints.isNotEmpty()) {
        val last = allRoutePoints.last()
        allMarkers.add(
            TripMapMarker(
                latitude = last.latitude,
                longitude = last.longitude,
                type = MarkerType.END,
                label = trip.endAddress,
                speed = null
            )
        )
    }

    routeState.update { it.copy(routeSegments = simplified, markers = allMarkers, routeError = null) }
    if (routeState.value.routeDetails.isEmpty() && simplified.isNotEmpty()) {
        // Details load only once, while none are present and there is a route, as a child of the
        // current scope.
        launch(block = loadRouteDetails(settingsViewModel, trip, simplified))
    }
}
