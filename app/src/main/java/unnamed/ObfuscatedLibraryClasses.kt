/*
 * Library classes that the first commit's Java files name by their R8 (obfuscated) names, under those names, with
 * only the members the files in the build call (an R8 name stands for one class everywhere in the first commit):
 *
 *   q54   androidx.lifecycle.ViewModel, as a superclass
 *   gf3   kotlinx.coroutines.flow.MutableStateFlow (hf3.a(value) = MutableStateFlow(value))
 *   rr2   the read-only view of a MutableStateFlow (new rr2(flow) = flow.asStateFlow())
 *   o71   a merged facade; g0 = CoroutineScope.launch(context, start, block)
 *   b14   b14.z(viewModel) = viewModel.viewModelScope
 *   nj1   kotlin.jvm.internal.Intrinsics; D = areEqual
 *   gs1   gs1.K = kotlinx.serialization's throwMissingFieldException(seenFields, goldenMask, descriptor)
 *   eu1   eu1.G(entry, routeClass) = entry.toRoute() for a route class given as a KClass (Java routes too: the
 *         reified toRoute<T>() of Kotlin code finds no serializer for a Java class)
 *
 * and library functions under the renamer's facade names:
 *
 *   ArrayUtils.lazy(mode, initializer) = kotlin.lazy(mode, initializer)
 *   DensityValue.same(a, b)            = equality of two Color values (their raw bits; ColorScheme.java);
 *                                        DensityValue.defaultKey is read into an unused local there
 *   HashHelper.combine(hash, value, m) = (hash + value.hashCode()) * m for a Color (Long) value
 */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class, kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import androidx.lifecycle.ViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlin.reflect.KClass
import kotlinx.serialization.serializer
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

abstract class q54 : ViewModel()

class gf3 private constructor(flow: MutableStateFlow<Any?>, @Suppress("UNUSED_PARAMETER") wrapped: Boolean) : MutableStateFlow<Any?> by flow {
    constructor(initial: Any?) : this(MutableStateFlow(initial), false)

    // DispatchLambda: i is compareAndSet; k(expect, update) is StateFlowImpl.updateState (a null expect sets the value)
    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
    fun k(expect: Any?, update: Any?): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect, update)

    companion object {
        /** A typed view model flow as the first commit's Java reads it (same flow, untyped). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun of(flow: MutableStateFlow<*>): gf3 = gf3(flow as MutableStateFlow<Any?>, true)
    }
}

class rr2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

object hf3 {
    @JvmStatic
    fun a(value: Any?): gf3 = gf3(value)
}

object o71 {
    // ContentLambda3: j0 padding by PaddingValues, l0 horizontal and vertical padding
    @JvmStatic fun j0(modifier: androidx.compose.ui.Modifier, padding: androidx.compose.foundation.layout.PaddingValues): androidx.compose.ui.Modifier =
        ForwardedComposables.padding(modifier, padding)
    @JvmStatic fun l0(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): androidx.compose.ui.Modifier =
        ForwardedComposables.padding(modifier, horizontal, vertical)
    // ContentLambda3: g, i the menu buttons' icons
    @JvmField val g: e50 = ForwardedComposables.menuIcon
    @JvmField val i: e50 = ForwardedComposables.moreIcon
    // ChargingStatusContent: s the SOC bar, o a date in the given format
    @JvmStatic
    fun s(current: Int, start: Int, target: Int, color: Long, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        ChargingCardParts.socBar(current, start, target, color, modifier, composer, changed)

    @JvmStatic
    fun o(date: String?, format: String, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ChargingCardParts.dateText(date, format, modifier, composer, changed)
    /** Modifier.padding(start, top, end, bottom); a set bit of [defaults] (1 start, 2 top, 4 end, 8 bottom) leaves that side at 0 (ChargeSummaryBar). */
    @JvmStatic
    fun o0(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): androidx.compose.ui.Modifier =
        modifier.padding(androidx.compose.ui.unit.Dp(if (defaults and 1 != 0) 0f else start), androidx.compose.ui.unit.Dp(if (defaults and 2 != 0) 0f else top),
            androidx.compose.ui.unit.Dp(if (defaults and 4 != 0) 0f else end), androidx.compose.ui.unit.Dp(if (defaults and 8 != 0) 0f else bottom))
    // SuspendLambdaTask kind 14: a CompletableDeferred (as the o71.h() extension gives Kotlin), launch with a context
    // and start, runBlocking
    @JvmStatic
    fun h(): kotlinx.coroutines.CompletableDeferred<Any?> = kotlinx.coroutines.CompletableDeferred()

    @JvmStatic
    fun f0(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, start, block)

    @JvmStatic
    fun r0(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.runBlocking(context, block)

    /** Modifier.padding(all) (BatteryInfoKt). */
    @JvmStatic
    fun k0(modifier: androidx.compose.ui.Modifier, all: Float): androidx.compose.ui.Modifier =
        modifier.padding(androidx.compose.ui.unit.Dp(all))

    /** Modifier.clickable(enabled, label, onClick); defaults bit 0 leaves enabled at its default (true). */
    @JvmStatic
    fun L(modifier: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, defaults: Int): androidx.compose.ui.Modifier =
        modifier.clickable(if (defaults and 1 != 0) true else enabled, label, null, onClick)

    /** The same with an R8 Function0 as its callback (MileageStatsKt). */
    @JvmStatic
    fun L(modifier: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: m61, defaults: Int): androidx.compose.ui.Modifier {
        val click: () -> Unit = { onClick.invoke() }
        return L(modifier, enabled, label, click, defaults)
    }
    /** RectangleShape (trips: GlyphBarChart's icon background). */
    @JvmField
    val s: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic
    fun g0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    /** DispatchLambda case 28: LoadDataCoroutine launched as a block. */
    @JvmStatic
    fun g0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: LoadDataCoroutine, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.invoke(this) }
}

object b14 {
    // ComposeSectionRenderer: d the info icon of the car image picker
    @JvmField val d: Any = carPickerInfoIcon
    // ContentLambda3: c an icon button
    @JvmStatic fun c(onClick: m61, modifier: Any?, enabled: Boolean, colors: Any?, source: Any?, icon: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ForwardedComposables.iconButton(onClick, icon, composer)
    @JvmStatic
    fun z(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** kClass.java (ListArrayAdapter). */
    @JvmStatic
    fun w(kClass: KClass<*>): Class<*> = kClass.java
}

object nj1 {
    // ContentLambda3: v a labelled value of the software card
    @JvmStatic fun v(label: String, value: String, spec: DrawingSpec, composer: androidx.compose.runtime.Composer, changed: Int) = ForwardedComposables.statItem(label, value, spec, composer)
    /** ResultContinuation's function: runs [block] on [scope]; re-entered by its frame, it returns the value the frame resumed with. */
    @JvmStatic
    fun V(scope: yv2?, block: ij3?, continuation: Continuation<Any?>): Any? =
        if (continuation is ResultContinuation && continuation.label < 0) continuation.result
        else block?.create(scope, continuation as? qa0)?.let { (it as BaseSuspendLambda).invokeSuspend(Unit) } ?: Unit

    @JvmStatic
    fun D(first: Any?, second: Any?): Boolean = first == second

    /** StateFlow.collectAsState() (BatteryInfoKt), as an i62. */
    @JvmStatic
    fun H(flow: StateFlow<Any?>, composer: androidx.compose.runtime.Composer): i62 = i62.of(BatteryCompose.collect(flow, composer))
}

object gs1 {
    /** The charge start's icon (ChargingStatusContent). */
    @JvmStatic
    fun y(): androidx.compose.ui.graphics.vector.ImageVector = ChargingCardParts.startIcon

    @JvmStatic
    fun K(seenFields: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seenFields, goldenMask, descriptor)
}

object ArrayUtils {
    // ComposeSectionRenderer: the picker's column and wheel-label row arrangements
    @JvmField val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.SpaceBetween

    // UiComposablesKt
    @JvmField val StartArrangement = StartChartBorder(androidx.compose.foundation.layout.Arrangement.Start)
    @JvmStatic
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
    @JvmStatic
    fun ScrollIndicator(state: androidx.compose.foundation.lazy.LazyListState, position: ComposeFunction1, color: Long, modifier: androidx.compose.ui.Modifier, kind: Int,
                        height: Float, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        LibraryComposeCalls.ScrollIndicator(state, position, color, modifier, kind, height, composer, changed, defaults)
    // ScreenContentLambda2's destinations (NavDestinations.kt)
    @androidx.compose.runtime.Composable @JvmStatic
    fun listSection(carId: Int, name: String, onBack: ComposeAction, open: ComposeFunction1, viewModel: Any?) = SimpleDestinationScreen("Details", name, onBack)

    @androidx.compose.runtime.Composable @JvmStatic
    fun emptyState(onBack: ComposeAction, viewModel: Any?) = DataSettingsScreen()

    @androidx.compose.runtime.Composable @JvmStatic
    fun rangeCard(carId: Int, driveId: Int, exteriorColor: String?, onBack: ComposeAction, first: ComposeFunction1, second: ComposeFunction1,
                  viewModel: Any?) = DriveDetailScreen(RangeData(carId, driveId, exteriorColor))

    // ElevationChartKt: Kotlin's collectionSizeOrDefault, throwIndexOverflow, and the colour stops of a
    // gradient (boxed Colors under ColorItem) as a list of Colors
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun asList(colors: Array<ColorItem>): List<androidx.compose.ui.graphics.Color> = colors.map { androidx.compose.ui.graphics.Color(it.value.toULong()) }
    // CarStatusComposables
    @JvmStatic
    fun indexOf(items: Array<String>, element: String): Int = items.indexOf(element)

    // ButtonDefaults: the disabled content colour's role and alpha
    @JvmField val secondaryRole: ColorRole = ColorRole.OnSurface
    @JvmField val secondaryAlpha: Float = 0.38f

    // trips: ForecastCardContent's arrangements and colour list
    @JvmField val startArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val topArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val centerArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Center

    @JvmStatic
    fun listOf(items: Array<Any?>): List<Any?> = items.toList()

    // EmittableBox.copy() uses collectionSizeOrDefault above too.

    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(mode, initializer)

    /** Array.toList() (ChargingDetailsCard, dashboard). */
    @JvmStatic
    fun toList(items: Array<out Any?>): List<Any?> = items.toList()

    /** Settings (ContentLambda2): a row's arrangement, its items spaced apart. */
    @JvmField
    val contentRowArrangement = RowArrangement(androidx.compose.foundation.layout.Arrangement.SpaceBetween)

    // ChartCard: a column's and a row's default arrangement
    @JvmField
    val defaultColumnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

    @JvmField
    val defaultRowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start

    // The bar charts ChartContentLambda and ChartContent2 call (StatsChartContent.kt)
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun chartContent(values: List<*>, labels: List<*>, maxValue: Float?, onTap: ComposeFunction1?, onLongPress: ComposeFunction1?) =
        TappableBarChart(values, labels, maxValue, androidx.compose.material3.MaterialTheme.colorScheme.primary, onTap, onLongPress)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun chartContentAlt(values: List<*>, labels: List<*>, maxValue: Float?, onTap: ComposeFunction1?, onLongPress: ComposeFunction1?) =
        TappableBarChart(values, labels, maxValue, androidx.compose.material3.MaterialTheme.colorScheme.tertiary, onTap, onLongPress)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun ChartContent(items: List<*>, units: com.fentevel.data.api.models.Units, color: Long, labels: List<*>, maxValue: Float?,
                     onFirst: ComposeFunction1?, onSecond: ComposeFunction1?) =
        TappableBarChart(items, labels, maxValue, androidx.compose.ui.graphics.Color(color.toULong()), onFirst, onSecond)
}

object eu1 {
    // ContentLambda3: d a section header
    @JvmStatic fun d(title: String, modifier: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = ForwardedComposables.sectionHeader(title, composer)
    // ContentLambda3: s the software card's icon, e a settings row with icon, title and hint, h a spacer
    @JvmStatic fun s(): androidx.compose.ui.graphics.vector.ImageVector = ForwardedComposables.softwareIcon()
    @JvmStatic fun e(changed: Int, composer: androidx.compose.runtime.Composer, onClick: m61, icon: androidx.compose.ui.graphics.vector.ImageVector, modifier: Any?, title: String, hint: String) =
        ForwardedComposables.settingsItem(composer, onClick, icon, title, hint)
    @JvmStatic fun h(height: Int, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) = ForwardedComposables.spacer(height, composer)
    /** The route of ScreenContentLambda2's back stack entry. */
    @JvmStatic
    fun G(holder: StateHolder2, route: KClass<*>): Any? = G(holder.entry, route)


    /** throwOnFailure (BackgroundTask) */
    @JvmStatic
    fun B(result: Any?) = ResultChecks.throwOnFailure(result)

    // trips: TripDispatcher reads without observation: q the current thread's snapshot, v makes a
    // non-observable one current, A restores the previous one with its read observer
    @JvmStatic
    fun q(): androidx.compose.runtime.snapshots.Snapshot? = LayoutInternals.currentThreadSnapshot()

    @JvmStatic
    fun v(previous: androidx.compose.runtime.snapshots.Snapshot?): androidx.compose.runtime.snapshots.Snapshot = LayoutInternals.makeCurrentNonObservable(previous)

    @JvmStatic
    fun A(previous: androidx.compose.runtime.snapshots.Snapshot?, current: androidx.compose.runtime.snapshots.Snapshot, observer: Function1<Any?, Unit>?) =
        LayoutInternals.restoreNonObservable(previous, current, observer)

    @JvmStatic
    fun G(entry: NavBackStackEntry, route: KClass<*>): Any? =
        route.serializer().decodeArguments(entry.arguments ?: Bundle(), entry.destination.arguments.mapValues { it.value.type })
}

/**
 * A composable lambda (AppComposeUtils makes them as `new DensityValue(block, tracked, key)`); its companion
 * holds ColorScheme.java's Color helpers.
 */
class DensityValue(@JvmField val lambda: androidx.compose.runtime.internal.ComposableLambda) :
    androidx.compose.runtime.internal.ComposableLambda by lambda {
    constructor(block: Any, tracked: Boolean, key: Int) :
        this(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block))

    companion object {
    @JvmField
    val defaultKey: Int = 0

    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
    }
}

object HashHelper {
    @JvmStatic
    fun combine(hash: Int, value: Long, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
