package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.fentevel.data.api.models.CarData
import com.fentevel.widget.CarWidgetConfigActivity
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.foundation.MutatePriority as ScrollPriority
import androidx.compose.foundation.lazy.LazyListState as MonthListState
import androidx.glance.appwidget.AppWidgetId as WidgetGlanceId
import androidx.glance.state.GlanceState as WidgetStateStore
import com.fentevel.widget.WidgetScheduling
import unnamed.WidgetChannel as UpdateChannel
import unnamed.WidgetFlow as AfterReceiveFunction
import unnamed.WidgetFlowBuilders as FlowBuilders
import unnamed.WidgetFlowFunctions as FlowFunctions
import unnamed.WidgetIndexedCollector as IndexedCollector
import unnamed.WidgetStateKeys as CommonFunctions

/**
 * Checks the widget id, stores the selected car in the widget state, renders the widget
 * and hands the widget id back to the host as a successful result.
 */
suspend fun setupCarWidget(
    activity: CarWidgetConfigActivity,
    appWidgetId: Int,
    carData: CarData
) {
    // require throws IllegalArgumentException when the host has no info for this id, so nothing is
    // stored, rendered or scheduled for an unknown widget.
    require(WidgetManagerAccess(activity).appWidgetManager.getAppWidgetInfo(appWidgetId) != null) {
        "Invalid AppWidget ID."
    }

    val glanceId = WidgetGlanceId(appWidgetId)

    // Save the selected car in the widget's state
    WidgetStateStore.updateValue(
        activity,
        WidgetStateDefinition.instance,
        CommonFunctions.stateKey(appWidgetId),
        CarStateUpdate(carData, null, 2)
    )

    // Runs after the state write so the first render already reads the selected car.
    GlanceCarWidget().updateGlanceId(activity, glanceId)
    WidgetScheduling.start(activity)

    // Return success result
    val resultValue = Intent().apply {
        // The host reads the widget id from the result; without RESULT_OK it cancels placing the
        // widget.
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    }
    activity.setResult(Activity.RESULT_OK, resultValue)
    activity.finish()
}

/**
 * Collects the source at [index] into [channel]. Whichever collector finishes last,
 * normally or with an error, closes the channel.
 */
private suspend fun collectSource(
    sources: Array<AfterReceiveFunction>,
    index: Int,
    remaining: AtomicInteger,
    channel: UpdateChannel,
) {
    try {
        // remaining must start at sources.size, or the channel closes early or never.
        sources[index].collect(IndexedCollector(channel, index, 0))
    } finally {
        // finally runs on success, error and cancellation, so only the last collector to end
        // closes the channel.
        if (remaining.decrementAndGet() == 0) {
            channel.close(null)
        }
    }
}

/**
 * Reads a positive car id from the intent extras, waits until it is accepted by
 * [CarIdMatcher] and then selects it in the view model.
 */
private suspend fun loadCarIdFromIntent(
    intent: Intent?,
    viewModel: CarStatusViewModel,
    carList: CarListSource
) {
    if (intent != null) {
        // A missing extra gives -1; zero and negative ids count as absent and nothing is selected.
        val carId = intent.getIntExtra("EXTRA_CAR_ID", -1).takeIf { it > 0 }
        if (carId != null) {
            // Suspends until an emission is accepted by CarIdMatcher, so the car is selected only
            // once the list has caught up.
            FlowFunctions.firstMatching(
                FlowBuilders.observe(CarListReader(carList, 0)),
                CarIdMatcher(carId, 0, null)
            )
            viewModel.updateCar(carId)
        }
    }
}

/**
 * Scrolls the month list to the given year and month; items are laid out
 * twelve per year starting at [bounds]' first year.
 */
private suspend fun scrollToMonth(
    listState: MonthListState,
    year: Int,
    bounds: YearBounds,
    month: MonthValue
) {
    // Example: firstYear 2020, year 2022, month 3 gives 2 * 12 + 3 - 1 = 26.
    val index = (year - bounds.firstYear) * 12 + month.month - 1
    listState.scroll(ScrollPriority.Default, ScrollToIndexAction(listState, index, 0, null))
}
