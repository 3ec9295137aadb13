/*
 * Names ScreenContentLambda2 (the navigation host's destination bodies) uses.
 *   d70            the composer, as the host hands it to the Java body: the runtime's Composer itself (by delegation)
 *                  with the R8 member names i changed, g changedInstance, M rememberedValue, k0 updateRememberedValue,
 *                  Z startReplaceGroup, q(false) endReplaceGroup / q(true) endNode
 *   rd             the destination's AnimatedContentScope; StateHolder2 its NavBackStackEntry (eu1.G reads the route)
 *   ClassRefs      Class -> KClass
 *   the routes     LocalVehicleData ... FallbackData: the type-safe routes whose fields the bodies read
 *   UnitLambda ... the bodies' callbacks on the NavHostController: a plain callback goes back, a callback given a route
 *                  opens it
 *   *Kt objects    the destination screens the bodies call (title, the route's text, a back button)
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fentevel.domain.model.YearFilter
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

class rd(@JvmField val scope: AnimatedContentScope)

class StateHolder2(@JvmField val entry: NavBackStackEntry)

object ClassRefs {
    @JvmStatic
    fun kotlinClass(type: Class<*>): KClass<*> = type.kotlin

    @JvmStatic
    fun of(type: Class<*>): Class<*> = type
}

/** A destination of the host drawn by the first commit's ScreenContentLambda2 body [index]. */
@Composable
fun AnimatedContentScope.DestinationContent(entry: NavBackStackEntry, nav: NavHostController, index: Int) {
    ScreenContentLambda2(nav, index).invoke(rd(this), StateHolder2(entry), d70(currentComposer), 0)
}

// ---- routes ----
@Serializable data class LocalVehicleData(@JvmField val id: Int, @JvmField val name: String) : NavigationRoute
/** A country's detail (case 3): the car, the country's code and name, the car's colour, the year (<= 0: all time). */
@Serializable data class SelectionData(@JvmField val id: Int, @JvmField val name: String, @JvmField val label: String = "",
                                       @JvmField val subtitle: String? = null, @JvmField val year: Int = 0) : NavigationRoute
@Serializable data class ListData(@JvmField val id: Int, @JvmField val name: String, @JvmField val detail: String? = null) : NavigationRoute
@Serializable data class DetailData(@JvmField val id: Int, @JvmField val name: String) : NavigationRoute
@Serializable data class TripData(@JvmField val id: Int, @JvmField val name: String, @JvmField val label: String? = null) : NavigationRoute
@Serializable data class MessageData(@JvmField val id: Int, @JvmField val text: String) : NavigationRoute
@Serializable data class CategoryData2(@JvmField val id: Int, @JvmField val name: String) : NavigationRoute
@Serializable data class TotalData(@JvmField val id: Int, @JvmField val count: Int, @JvmField val label: String? = null) : NavigationRoute
@Serializable data class PeriodData(@JvmField val id: Int, @JvmField val count: Int, @JvmField val label: String? = null) : NavigationRoute
@Serializable data class NoteData(@JvmField val id: Int, @JvmField val text: String) : NavigationRoute
@Serializable data class GroupData(@JvmField val id: Int, @JvmField val name: String) : NavigationRoute
@Serializable data class StatusData(@JvmField val id: Int, @JvmField val count: Int, @JvmField val label: String? = null) : NavigationRoute
@Serializable data class RecordData(@JvmField val id: Int, @JvmField val name: String, @JvmField val label: String? = null) : NavigationRoute
@Serializable data class FallbackData(@JvmField val id: Int, @JvmField val name: String) : NavigationRoute

// ---- callbacks ----
/**
 * Called with nothing: back, or for kinds 11, 12, 28 and 29 (not a back action) the screen's own action (kind 28, the
 * trips list's button: the car's "where was I"); called with a route: open it; kind 21 (the countries list) is called
 * with a country's code and name and opens its detail.
 */
open class RouteAction(@JvmField val nav: NavHostController, @JvmField val route: Any?, @JvmField val kind: Int) :
    ComposeFunction1, ComposeAction, SuspendFunction2 {
    constructor(kind: Int, nav: NavHostController, route: Any?) : this(nav, route, kind)

    override fun invoke(): Any? = when (kind) {
        11 -> nav.navigate(Dashboard) { popUpTo(0) } // the connection page: on to the dashboard
        28 -> (route as TripsQuery).let { nav.navigate(WhereWasIRoute(it.carId, it.exteriorColor)) }
        12, 29 -> Unit
        else -> nav.popBackStack()
    }
    override fun invoke(value: Any?): Any? { if (value is NavigationRoute) nav.navigate(value); return Unit }
    override fun invoke(value: Any?, unused: Any?): Any? {
        val countries = route as? CountriesVisitedRoute
        if (kind != 21 || countries == null) return invoke(value)
        return nav.navigate(SelectionData(countries.carId, value as String, unused as String? ?: "", countries.exteriorColor, countries.year))
    }
}

class UnitLambda(nav: NavHostController, kind: Int) : RouteAction(nav, null, kind)
class ItemActionLambda(nav: NavHostController, route: LocalVehicleData, kind: Int) : RouteAction(nav, route, kind)
class ItemClickLambda(nav: NavHostController, route: ListData, kind: Int) : RouteAction(nav, route, kind)
// ItemLambda (a trip's route): ListItemBodies.kt's ItemLambda, its (nav, route, kind) constructor
class VehicleLambda(nav: NavHostController, route: TotalData, kind: Int) : RouteAction(nav, route, kind)
class FilterLambda(nav: NavHostController, route: RangeData, kind: Int) : RouteAction(nav, route, kind)
class HeaderLambda(kind: Int, nav: NavHostController) : RouteAction(nav, null, kind)

// ---- screens ----
/** A destination screen: back, its title, its route's text. */
@Composable
fun SimpleDestinationScreen(title: String, detail: String?, onBack: ComposeAction) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onBack() }) { Text("Back") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (!detail.isNullOrEmpty()) Text(detail)
    }
}

object AlertsComposeUtilsKt {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @Composable @JvmStatic
    fun ExpandableSection(modifier: Modifier? = null, onBack: ComposeAction) = SimpleDestinationScreen("Alerts", null, onBack)

    @Composable @JvmStatic
    fun ChargeViewModelScreen(carId: Int, count: Int, label: String?, onBack: ComposeAction, open: ComposeFunction1, viewModel: Any?) =
        SimpleDestinationScreen("Charges", label, onBack)

    @Composable @JvmStatic
    fun ChargeStatisticsScreen(carId: Int, name: String, onBack: ComposeAction, viewModel: Any?) = SimpleDestinationScreen("Charge statistics", name, onBack)
}

@Composable
fun ChargeStatsScreen(carName: String, onBack: ComposeAction) = SimpleDestinationScreen("Charge statistics", carName, onBack)

object AppBaseScaffoldKt {
    @Composable @JvmStatic
    fun consumptionCard(carId: Int, year: YearFilter, exteriorColor: String?, onBack: ComposeAction, open: SuspendFunction2, viewModel: Any?) =
        CountriesVisitedScreen(CountriesVisitedRoute((year as? YearFilter.Year)?.year ?: -1, carId, exteriorColor)) { open(it.countryCode, it.countryName) }

    @Composable @JvmStatic
    fun summaryCard(carId: Int, name: String, onBack: ComposeAction, open: ComposeFunction1, viewModel: Any?) = SimpleDestinationScreen("Summary", name, onBack)
}

object ChartSectionKt {
    @Composable @JvmStatic
    fun chartSection(carId: Int, name: String, detail: String?, onBack: ComposeAction, first: ComposeFunction1, second: ComposeFunction1,
                     other: ComposeAction, viewModel: Any?) = SimpleDestinationScreen(name, detail, onBack)
}

object BrandIconsKt {
    @Composable @JvmStatic
    fun viewModelHost(carId: Int, exteriorColor: String?, onBack: ComposeAction, open: ComposeFunction1, other: ComposeAction, viewModel: Any?) =
        TripsScreen(TripsQuery(3, carId, exteriorColor), onBack, other) { id, _ -> open(TripDetailRoute(carId, id)) }
}

object CarDisplaySettingsScreenKt {
    @Composable @JvmStatic
    fun DisplaySettingsScreen(onBack: ComposeAction, viewModel: Any?) = DisplaySettingsScreen((onBack as RouteAction).nav)
}

object BadgesKt {
    @Composable @JvmStatic
    fun badge(onBack: ComposeAction) = NotificationSettingsScreen()
}

object ExpandableSectionKt {
    @Composable @JvmStatic
    fun sectionCard(carId: Int, count: Int, label: String?, onBack: ComposeAction, first: ComposeFunction1, second: ComposeFunction1, viewModel: Any?) =
        SimpleDestinationScreen("Totals", label, onBack)

    @Composable @JvmStatic
    fun paddedContent(open: ComposeFunction1, onBack: ComposeAction, viewModel: Any?) = SettingsScreen { open(it) }
}

object TypedScreenKt {
    @Composable @JvmStatic
    fun typedSection(carId: Int, name: String, label: String?, onBack: ComposeAction, open: ComposeFunction1, viewModel: Any?) =
        SimpleDestinationScreen(name, label, onBack)
}
