/*
 * Settings and widget files (issues 11, 13): the names they use that nobody holds. Names other areas' files use too
 * are declared here under a Settings or Widget name and reach the files through `import unnamed.X as UsedName` there:
 *
 *   WidgetManagerAccess(ctx).appWidgetManager   the platform AppWidgetManager of ctx
 *   WidgetGlanceId                              androidx.glance.appwidget.AppWidgetId
 *   WidgetStateStore, WidgetStateDefinition     androidx.glance.state.GlanceState, PreferencesGlanceStateDefinition
 *   CommonFunctions.stateKey(id)                the widget state's file key, "appWidget-<id>" (as Glance names it)
 *   CarStateUpdate(car, _, _)                   the widget state edit that stores a chosen car (its status to come)
 *   GlanceAppWidget.updateGlanceId              GlanceAppWidget.update(context, id)
 *   AfterReceiveFunction, UpdateChannel         Flow<Any?>, SendChannel<Any?>; IndexedCollector sends IndexedValue
 *   FlowBuilders.observe, FlowFunctions.firstMatching   snapshotFlow, Flow.first(predicate)
 *   CarListSource/CarListReader/CarIdMatcher    the dashboard's car list state, read and matched by car id
 *   MonthListState, ScrollPriority, ScrollToIndexAction   LazyListState, MutatePriority, a scroll to an item
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.fentevel.data.api.models.CarData
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// ---- widget setup (WidgetSetupCoroutine.setupCarWidget) ----

class WidgetManagerAccess(context: Context) {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
}

object WidgetStateDefinition {
    val instance = PreferencesGlanceStateDefinition
}

object WidgetStateKeys {
    fun stateKey(appWidgetId: Int) = "appWidget-$appWidgetId"
}

/** Stores [car] as the widget's car, its status still to come (GlanceCarWidget's keys). */
class CarStateUpdate(private val car: CarData, private val unused: Any?, private val kind: Int) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(prefs: Preferences): Preferences {
        val edited: MutablePreferences = prefs.toMutablePreferences()
        edited[GlanceCarWidget.carId] = car.carId
        edited[GlanceCarWidget.hasData] = false
        car.name?.let { edited[GlanceCarWidget.carName] = it }
        car.carExterior?.exteriorColor?.let { edited[GlanceCarWidget.exteriorColor] = it }
        car.carDetails?.model?.let { edited[GlanceCarWidget.model] = it }
        car.carDetails?.trimBadging?.let { edited[GlanceCarWidget.trimBadging] = it }
        car.carExterior?.wheelType?.let { edited[GlanceCarWidget.wheelType] = it }
        return edited.toPreferences()
    }
}

suspend fun GlanceAppWidget.updateGlanceId(context: Context, id: GlanceId) = update(context, id)

// ---- flow helpers of WidgetSetupCoroutine (a combine's per-source collector, a wait for a car id) ----

typealias WidgetFlow = Flow<Any?>
typealias WidgetChannel = SendChannel<Any?>

class WidgetIndexedCollector(private val channel: SendChannel<Any?>, private val index: Int, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = channel.send(IndexedValue(index, value))
}

typealias CarListSource = State<List<*>>

class CarListReader(private val source: CarListSource, private val kind: Int) : () -> List<*> {
    override fun invoke(): List<*> = source.value
}

class CarIdMatcher(private val carId: Int, private val kind: Int, private val unused: Any?) : suspend (List<*>) -> Boolean {
    override suspend fun invoke(cars: List<*>): Boolean = cars.any { (it as? CarData)?.carId == carId }
}

object WidgetFlowBuilders {
    fun <T> observe(block: () -> T): Flow<T> = snapshotFlow(block)
}

object WidgetFlowFunctions {
    suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}

fun CarStatusViewModel.updateCar(carId: Int) = load(carId)

// ---- the month list's scroll (WidgetSetupCoroutine.scrollToMonth) ----

class YearBounds(val firstYear: Int)
class MonthValue(val month: Int)

class ScrollToIndexAction(private val state: LazyListState, private val index: Int, private val offset: Int, private val unused: Any?) :
    suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) = state.requestScrollToItem(index, offset)
}
