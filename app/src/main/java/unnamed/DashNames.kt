@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)

package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.height
import androidx.glance.unit.ColorProvider
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.TextStyle as GlanceTextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import com.fentevel.R
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.fentevel.data.api.models.GlobalSettingsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.math.roundToInt

// Dashboard: the app's own names that the first commit's dashboard files call (ServerSettingsLoader's
// owner, its flows and collectors), written from those callers with only the members they use.

/** The server calls of the dashboard that answer an ApiResult (ServerSettingsLoader: the global settings). */
class DashboardApi(private val repository: ChargeRepository) {
    suspend fun fetchGlobalSettings(): ApiResult<GlobalSettingsData> = repository.safeApiCall { api ->
        val response = api.getGlobalSettings()
        val data = response.body()?.data
        if (response.isSuccessful && data != null) ResultWrapper(data)
        else Failure("Failed to fetch global settings: ${response.code()}", response.code())
    }.toApiResult()
}

private val baseUrlKey = stringPreferencesKey("teslamate_base_url")

/** The server's base URL (its global settings' teslamate_urls.base_url) as the dashboard last saved it. */
suspend fun ChargeRepository.saveBaseUrl(url: String) = settingsDataStore.set(baseUrlKey, url)

/** The selected car id as saved in the settings. */
val ChargeRepository.updatesFlow: Flow<Int?> get() = settingsDataStore.updatesFlow

/** The display settings the dashboard follows (its SoC warning thresholds). */
val ChargeRepository.settingsFlow: Flow<DisplaySettings> get() = settingsDataStore.displaySettings

/** One threshold of the display settings: 0 the high SoC warning, 1 the low one. */
class SettingsProjection(private val flow: Flow<DisplaySettings>, private val index: Int) :
    Flow<Int> by flow.map({ if (index == 0) it.highSocWarningThreshold else it.lowSocWarningThreshold })

/** A settings projection that emits only changes. */
fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** Feeds a settings value into the dashboard: 0 the saved car selection, 1 the high SoC threshold, 2 the low one. */
class ViewModelCollector(private val owner: CarStatusViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value is Int) owner.selectSavedCar(value)
            1 -> owner.state.value = CarUiState.copy(owner.state.value, false, false, null, null, null, null, null, null, null,
                null, null, null, null, false, false, 0, null, null, false, null, value as Int, 0, 0x2fffff)
            else -> owner.state.value = CarUiState.copy(owner.state.value, false, false, null, null, null, null, null, null, null,
                null, null, null, null, false, false, 0, null, null, false, null, 0, value as Int, 0x1fffff)
        }
    }
}

// --- R8 names of the Compose runtime, ui, foundation and material3 in the dashboard's Kotlin files (InsideTempLambda) ---

/** R8 Function2 whose invoke is named c (ComposeForwarding.kt's b71): a composable body invoked with (composer, changed). */
/** R8 Function0: a plain callback. */

// Composer (d70) members under their R8 names
fun Composer.P(flags: Int, run: Boolean): Boolean = shouldExecute(run, flags)
fun Composer.i(value: Any?): Boolean = changed(value)
fun Composer.M(): Any? = rememberedValue()
fun Composer.k0(value: Any?) = updateRememberedValue(value)
val Composer.T: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.d0() = startReusableNode()
val Composer.S: Boolean get() = inserting
fun Composer.S() = skipToGroupEnd()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.n0() = useNode()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Composer.Empty. */
object x60 {
    @JvmField
    val a: Any = Composer.Empty
}

/** The Modifier companion. */
object x22 {
    @JvmField
    val a: Modifier = Modifier
}

/** Alignment: p CenterVertically. */
object e5 {
    // ChargingStatusContent: o Top
    @JvmField
    val o: Alignment.Vertical = Alignment.Top
    /** ContinuationInterceptor's key (SuspendLambdaTask kind 14 takes the dispatcher under it). */
    @JvmField
    val A: kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> = kotlin.coroutines.ContinuationInterceptor

    /** CenterHorizontally (MileageStatsKt) */
    @JvmField
    val s: rl = rl(Alignment.CenterHorizontally)
    @JvmField
    val p: Alignment.Vertical = Alignment.CenterVertically
    // BatteryInfoKt: r Start, f TopStart, j Center
    @JvmField
    val r: Alignment.Horizontal = Alignment.Start
    @JvmField
    val f: Alignment = Alignment.TopStart
    @JvmField
    val j: Alignment = Alignment.Center
    // ChargeSummaryBar: k CenterEnd, s CenterHorizontally (above), t End
    @JvmField
    val k: Alignment = Alignment.CenterEnd
    @JvmField
    val t: Alignment.Horizontal = Alignment.End
}

/** updateChangedFlags. */
object cq1 {
    @JvmStatic
    fun t(flags: Int): Int = DashCompose.updateChangedFlags(flags)
}

/** Modifier.clickable(enabled, onClick); defaults bit 1 leaves enabled at its default (true). */
fun o71.L(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): Modifier =
    modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClickLabel = label, onClick = { onClick() })

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object tw2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        DashCompose.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** materializeModifier. */

/** A node setter: applied to the layout node with a value. */
typealias NodeSetter = Any?.(Any?) -> Unit

/** ComposeUiNode's constructor (b) and setters: d modifier, e composition locals, f measure policy, g compound key
 * hash; h initialises a new node (nothing to do in this Compose version). */
object t60 {
    @JvmField
    val b: q70 = q70(DashCompose.nodeConstructor())
    @JvmField
    val d: NodeSetter = DashCompose.nodeSetter(0)
    @JvmField
    val e: NodeSetter = DashCompose.nodeSetter(1)
    @JvmField
    val f: NodeSetter = DashCompose.nodeSetter(2)
    @JvmField
    val g: NodeSetter = DashCompose.nodeSetter(3)
    @JvmField
    val h: Any?.() -> Unit = {}
}

/** Updater: y set, n set of an Int (the compound key hash), v init. */
object ar1 {
    @JvmStatic
    fun y(composer: Composer, block: NodeSetter, value: Any?) = Updater<Any?>(composer).set(value, block)

    @JvmStatic
    fun n(composer: Composer, value: Int, block: NodeSetter) = Updater<Any?>(composer).set(value, block)

    @JvmStatic
    fun v(composer: Composer, block: Any?.() -> Unit) = Updater<Any?>(composer).init(block)
}

/** x stringResource(id); q the inside-temperature icon (a plain placeholder from the core icons). */
object sq1 {
    /** Writes the [index]th object of [args] into [slots] (SpacerContent). */
    @JvmStatic
    fun w(slots: tb3, args: og, index: Int) {
        slots.slots.add(args.objects.getOrNull(index))
    }

    @JvmStatic
    fun x(id: Int, composer: Composer): String = DashCompose.stringResource(id, composer)

    /** stringResource(id, args) (BatteryInfoKt). */
    @JvmStatic
    fun y(id: Int, args: Array<Any?>, composer: Composer): String = BatteryCompose.stringResource(id, args, composer)

    @JvmStatic
    fun q(): ImageVector = Icons.Filled.Home
}

/** material3 LocalTypography. */
object e14 {
    @JvmField
    val a: CompositionLocal<*> = DashCompose.localTypography()
}

/** material3 Typography's labelMedium (R8 field n). */
val Typography.n: TextStyle get() = labelMedium

/** FontWeight: j Bold, g Normal. */
object g51 {
    @JvmField
    val j: FontWeight = FontWeight.Bold
    @JvmField
    val g: FontWeight = FontWeight.Normal
    @JvmField
    val h: FontWeight = FontWeight.Medium
    // ChargingStatusContent: k ExtraBold
    @JvmField
    val k: FontWeight = FontWeight.ExtraBold
}

/** Size modifiers: o width, k size (dp). */
object gb3 {
    // ComposeSectionRenderer: p widthIn(max) of the picker dialog's card
    @JvmStatic
    fun p(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = maxWidth.dp)

    /** Modifier.height(dp) (MileageStatsKt) */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = SizeModifiers.height(modifier, height)

    // trips: GlyphBarChart's c fillMaxSize and c(modifier, fraction) fillMaxWidth are BatteryInfoKt's below
    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** fillMaxWidth(fraction) (BatteryInfoKt). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxSize() (BatteryInfoKt). */
    @JvmField
    val c: g01 = g01(Modifier.fillMaxSize())
}

/** Spacer(modifier). */
object ir1 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) = DashCompose.spacer(composer, modifier)
}

/** Icon(icon, description, modifier, tint). */
object be1 {
    @JvmStatic
    fun a(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: ImageVector, modifier: Modifier, description: String?) =
        DashCompose.icon(tint, composer, icon, modifier, description)
}

/** Text(text, color, fontWeight, style): the parameters the dashboard passes; the rest keep their defaults. */
object op3 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, weight: FontWeight?, letterSpacing: Long,
          decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        DashCompose.text(text, if (defaults and 4 != 0) Color.Unspecified.value.toLong() else color, weight, style, composer)
}

/** a Arrangement.Start (a Row's default); m the temperature chip that InsideTempLambda's variant 0 restarts. */
object a20 {
    // ContentLambda3: e Center
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    // ChargingStatusContent: f_2 SpaceBetween
    @JvmField
    val f_2: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top (BatteryInfoKt). */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
    // trips: GlyphBarChart's list helpers, f0 listOf(one), O collectionSizeOrDefault, q0 throwIndexOverflow
    @JvmStatic
    fun f0(element: Any?): List<Any?> = listOf(element)

    @JvmStatic
    fun O(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun q0(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun m(title: String, label: String, color: Long, highlighted: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        DashCompose.tempChip(title, label, color, highlighted, onClick, modifier, composer, changed)
}

/** Shows a tooltip from a click (InsideTempLambda's click on the inside temperature). */
class ScopeLaunchAction(private val scope: CoroutineScope, private val state: TooltipState, private val kind: Int) : m61 {
    override fun invoke(): Any? = scope.launch { state.show() }
}

@Composable
@JvmName("dashText")
fun DashText(text: String, color: Long, weight: FontWeight?, style: TextStyle) =
    Text(text, color = Color(color.toULong()), fontWeight = weight, style = style)

@Composable
@JvmName("dashIcon")
fun DashIcon(icon: ImageVector, description: String?, modifier: Modifier, tint: Long) =
    Icon(icon, description, modifier, Color(tint.toULong()))

/** A temperature chip: its title and label, bold when highlighted, clickable. */
@Composable
@JvmName("TempChip")
fun TempChip(title: String, label: String, color: Long, highlighted: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val weight = if (highlighted) FontWeight.Bold else FontWeight.Normal
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = Color(color.toULong()), fontWeight = weight, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.width(2.dp))
        Text(label, color = Color(color.toULong()), fontWeight = weight, style = MaterialTheme.typography.labelMedium)
    }
}

// --- ExitDemoContent's names (renamer facades), for its Java ---

/** A composable body (composer, changed) or any two-argument function. */
interface CoroutineFunction : Function2<Any?, Any?, Any?>


object AsyncKt {
    // CarImageComposables: Modifier.clickable(enabled, onClickLabel, onClick); defaults bit 1 keeps enabled
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: ComposeAction, defaults: Int): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClickLabel = label, onClick = { onClick.invoke() })

    // CarImageComposables: PaddingValues(horizontal) of a lazy row, RectangleShape
    @JvmStatic
    fun paddingValues(horizontal: Float, defaults: Int): ContentPadding =
        ContentPadding(androidx.compose.foundation.layout.PaddingValues(horizontal = horizontal.dp))

    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    // ScreenContentLambda2's destinations (NavDestinations.kt)
    @androidx.compose.runtime.Composable @JvmStatic
    fun loadingSpinner(onBack: ComposeAction) = CarImageSettingsScreen()

    @androidx.compose.runtime.Composable @JvmStatic
    fun asyncSection(carId: Int, text: String, onBack: ComposeAction, viewModel: Any?) = SimpleDestinationScreen("Notes", text, onBack)

    // ChargeComposables: the row's click, the badge's padding and shape
    /** clickable(onClick); mask bits 0-3 leave enabled, label and role at their defaults. */
    @JvmStatic
    fun surface(modifier: Modifier, enabled: Boolean, label: String?, onClick: ComposeAction, mask: Int): LayoutSpec =
        LayoutSpec.of(ItemProviderCompose.clickable(modifier, if (mask and 1 != 0) true else enabled, onClick))

    @JvmStatic
    fun paddingHorizontalVertical(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmField
    val RoundedShape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(6.dp)

    // ButtonDefaults: PaddingValues(start, top, end, bottom)
    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start, top, end, bottom)

    // ChartCard: padding per side (mask bits keep a side at 0); paddingAll is the one below

    @JvmStatic
    fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    // ChargeScreenContent's (bodies in DriveAndChargeItems.kt)
    @JvmStatic
    fun padding(modifier: Modifier, values: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(values)
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun messageText(text: String, modifier: Modifier) = CurrentChargeContent.MessageText(text, modifier)
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun autoRefreshContent(followActiveChartView: Boolean) = CurrentChargeContent.WaitingForData(followActiveChartView)
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun chargeDetailContent(detail: com.fentevel.data.api.models.ChargeDetail, actualEfficiency: Boolean, autoRefresh: Boolean, followActiveChartView: Boolean,
                            powerView: Boolean, autoFollowX: Boolean, followMode: Boolean, modifier: Modifier) =
        CurrentChargeContent.ChargeDetailContent(detail, actualEfficiency, autoRefresh, powerView, modifier)
    @JvmStatic
    fun mix(offset: Long, intOffset: Long): Long {
        val position = androidx.compose.ui.unit.IntOffset(intOffset)
        return (androidx.compose.ui.geometry.Offset(offset) +
            androidx.compose.ui.geometry.Offset(position.x.toFloat(), position.y.toFloat())).packedValue
    }

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): LayoutSpec = LayoutSpec.of(modifier.padding(all.dp))

    // TripSummaryContent3: padding by a scaffold's values, by sides (a defaults bit leaves that side at 0), and
    // symmetric padding given in whole dp
    @JvmStatic
    fun paddingValues(modifier: Modifier, values: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(values)

    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): LayoutSpec =
        LayoutSpec.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Int, vertical: Int): LayoutSpec = LayoutSpec.of(modifier.padding(horizontal.dp, vertical.dp))
}

/** A modifier option chained by DashModifiers.chainFocusModifier: 9 keeps the content above the navigation bar. */
class ModifierOption(@JvmField val kind: Int)

object DashModifiers {
    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun fraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun minHeight(modifier: Modifier, height: Float): Modifier = modifier.heightIn(min = height.dp)

    @JvmStatic
    fun chainFocusModifier(modifier: Modifier, option: ModifierOption): Modifier =
        if (option.kind == 9) modifier.navigationBarsPadding() else modifier
}

object LayoutPolicies {
    /** Box's measure policy for a content alignment. */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        DashCompose.boxPolicy(alignment, propagateMinConstraints)
}

object TransitionConstants {
    // UiComposablesKt: alignments and the coroutine exception handler's key
    @JvmField val Start = HorizontalBias(Alignment.Start)
    @JvmField val Top = VerticalBias(Alignment.Top)
    @JvmField val CenterVertically = VerticalBias(Alignment.CenterVertically)
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val CenterEnd = Alignment.CenterEnd as androidx.compose.ui.BiasAlignment
    @JvmField val ExceptionHandlerKey: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.CoroutineExceptionHandler> = kotlinx.coroutines.CoroutineExceptionHandler
    /** Box's default alignment (ElevationChartKt) */
    @JvmField val DEFAULT_ALIGNMENT: Alignment = Alignment.TopStart
    /** CheckboxNode's role, boxed (Role is an inline class). */
    @JvmField
    val checkboxRole: Any = androidx.compose.ui.semantics.Role.Checkbox

    /** The Job key of a coroutine context (ContextHolder2). */
    @JvmField
    val JOB_KEY: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job

    /** Box's default content alignment. */
    @JvmField
    val alignment: Alignment = Alignment.TopStart

    @JvmField
    val CENTER: Alignment = Alignment.Center
    // SoftwareInfoContent's alignments (BatteryNames.kt's types)
    @JvmField val START = HorizontalAlignmentSpec(Alignment.Start)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignmentSpec(Alignment.CenterHorizontally)
    @JvmField val END = HorizontalAlignmentSpec(Alignment.End)
    @JvmField val CENTER_VERTICALLY = VerticalAlignmentSpec(Alignment.CenterVertically)
    @JvmField val TOP = VerticalAlignmentSpec(Alignment.Top)
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter

    /** Settings (ContentLambda2): a dialog box's content alignment and a row's vertical alignment. */
    @JvmField
    val boxAlignment: Alignment = Alignment.TopStart

    @JvmField
    val rowVerticalAlignment = VerticalAlignment(Alignment.CenterVertically)
    // trips: ForecastCardContent
    @JvmField val top = VerticalAlignment(Alignment.Top)
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val start = HorizontalAlignment(Alignment.Start)
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    // AppComposeUtils
    @JvmField val end = HorizontalAlignment(Alignment.End)
    @JvmField val center = PositionAlignment(Alignment.Center)
    @JvmField val topStart = PositionAlignment(Alignment.TopStart)
    @JvmField val bottomStart = PositionAlignment(Alignment.BottomStart)
    // ChartCard: a column's default horizontal alignment
    @JvmField
    val columnHorizontalAlignment: Alignment.Horizontal = Alignment.Start
}

object CoroutineUtilsKt {
    // UiComposablesKt
    @JvmStatic
    fun handleUncaughtException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) = LibraryComposeCalls.handleUncaughtException(context, exception)
    /** AnimatedVisibility of [content] (ScreenContentLambda3's first case). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun animatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: androidx.compose.animation.EnterTransition,
                           exit: androidx.compose.animation.ExitTransition, label: String,
                           content: androidx.compose.runtime.internal.ComposableLambda) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, label,
            content as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit)
    }

    /** ScreenContentLambda3's second case: the same AnimatedVisibility. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun animatedVisibilityScoped(visible: Boolean, modifier: Modifier = Modifier, enter: androidx.compose.animation.EnterTransition,
                                 exit: androidx.compose.animation.ExitTransition, label: String,
                                 content: androidx.compose.runtime.internal.ComposableLambda) =
        animatedVisibility(visible, modifier, enter, exit, label, content)

    /** StartLambda's content: a box [parameter] dp wide in the spec's accent colour on the given modifier. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun startFlow(parameter: Int, state: Int, flags: Int, spec: DrawingSpec?, modifier: Modifier) {
        androidx.compose.foundation.layout.Box(
            modifier.size(parameter.dp).background(if (spec == null) Color.Unspecified else Color(spec.accentColor.toULong())))
    }

    @JvmStatic
    fun tileIndex(zoom: Int, x: Int, y: Int): Long = org.osmdroid.util.MapTileIndex.getTileIndex(zoom, x, y)

    /** BaseCoroutine.start: the continuation through the context's dispatcher (intercepted). */
    @JvmStatic
    fun wrapContinuation(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        continuation.intercepted()

    /** BaseCoroutine.start: the block's coroutine on [receiver], completing into [completion], not started. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createContinuation(receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>, block: SuspendFunction2): kotlin.coroutines.Continuation<Any?> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as kotlin.coroutines.Continuation<Any?>

    /** BaseCoroutine.start: runs the block at once on this thread; returns its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invokeBlock(block: SuspendFunction2, receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)

    @JvmStatic
    fun resolveModifier(composer: Composer, modifier: Modifier): Modifier = DashCompose.materializeModifier(composer, modifier)

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = DashCompose.materializeModifier(composer, modifier)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): LayoutSpec = LayoutSpec.of(DashCompose.materializeModifier(composer, modifier))

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** A distance for the card: rounded to a whole number. */
    @JvmStatic
    fun formatNumber(value: Float): String = String.format(java.util.Locale.getDefault(), "%.0f", value)

    /** TripSummaryContent3: the same, typed as the layout spec its Java caller keeps (picked for a UiComposer). */
    @JvmStatic
    fun materializeModifier(composer: UiComposer, modifier: Modifier): LayoutSpec = LayoutSpec.of(DashCompose.materializeModifier(composer, modifier))
}

object ComposeNodes {
    @JvmField
    val instance: Any = t60
}

/** ComposeUiNode's constructor and setters under ExitDemoContent's names (t60's). */
object ComposeNodeOps {
    @JvmField
    val nodeFactory: () -> Any? = t60.b
    @JvmField
    val policy: NodeSetter = t60.f
    @JvmField
    val localMap: NodeSetter = t60.e
    @JvmField
    val hashKey: NodeSetter = t60.g
    @JvmField
    val initKey: Any?.() -> Unit = t60.h
    @JvmField
    val modifier: NodeSetter = t60.d
}

object TestTagModifiers {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}


/** The exit-demo button: material3 Button with the parameter list the caller passes. */
object ProfileKt {
    // CarImageComposables: Dialog(onDismissRequest, properties, content)
    @JvmStatic
    fun EmptyState(onDismiss: ComposeAction, properties: LayoutOptions?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 0) {
            androidx.compose.ui.window.Dialog({ onDismiss.invoke() },
                if (properties == null) androidx.compose.ui.window.DialogProperties()
                else androidx.compose.ui.window.DialogProperties(properties.enabled, properties.visible, usePlatformDefaultWidth = properties.clipped,
                    decorFitsSystemWindows = properties.wrapped)) {
                (content as (Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
            }
        }

    // ScreenContentLambda2's destinations (NavDestinations.kt)
    @androidx.compose.runtime.Composable @JvmStatic
    fun profileSection(carId: Int, name: String, label: String?, onBack: ComposeAction, first: ComposeFunction1, second: ComposeFunction1,
                       third: ComposeFunction1, viewModel: Any?) = SimpleDestinationScreen(name, label, onBack)

    @androidx.compose.runtime.Composable @JvmStatic
    fun profileField(carId: Int, count: Int, label: String?, onBack: ComposeAction, open: ComposeFunction1, viewModel: Any?) =
        SimpleDestinationScreen("Status", label, onBack)

    // ProfileScreenLambda's content (StatsChartContent.kt)
    @Composable
    @JvmStatic
    fun profileContent(first: Double, second: Double, third: Double, fourth: Double, fifth: Double, spec: DrawingSpec) =
        ProfileLine(doubleArrayOf(first, second, third, fourth, fifth), spec)

    @JvmStatic
    fun intArraySet(): Set<IntArray> = emptySet()

    /** A top bar's icon action (ChargeScreenContent's fullscreen action). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun iconAction(scope: ContentBlock?, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, onClick: ComposeAction) =
        androidx.compose.material3.IconButton({ onClick.invoke() }) { androidx.compose.material3.Icon(icon, label) }

    @JvmStatic
    fun ExitButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                   contentPadding: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        DashCompose.button(onClick, modifier, enabled, content, composer, changed, defaults)
}

/** The exit button's label (kind 1): "Exit demo mode". */
class ExitContentLambda(private val kind: Int, private val demoMode: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        val style = composer.k(DashCompose.localTypography()) as Typography
        DashCompose.text(DashCompose.stringResource(R.string.exit_demo_mode, composer), Color.Unspecified.value.toLong(), null, style.labelLarge, composer)
        return Unit
    }
}

/** The demo toolbar (ExitDemoContent kinds 1 and 2): the exit button while demo mode is on. */
object DashDemo {
    @JvmStatic
    fun DemoToolbar(demoMode: Boolean, onExit: ComposeAction, composer: Composer, changed: Int) {
        if (demoMode) ExitDemoContent(false, onExit).invoke(composer, changed) // its flag: exiting (the button is enabled while false)
    }

    @JvmStatic
    fun DemoToolbarPreview(demoMode: Boolean, onExit: ComposeAction, composer: Composer, changed: Int) =
        DemoToolbar(demoMode, onExit, composer, changed)
}

// --- DriveStatsCard's names (renamer facades of Glance), for its Java ---

/** A composable body with a receiver scope: (scope, composer, changed). */
/** A text colour (raw Color bits), for a Glance text style. */
open class TextColor(@JvmField val color: Long)

/** A font size (a packed TextUnit, as TextUnits.sp gives it). */
class FontSize(@JvmField val size: Long)

/** A font weight (400 normal, 500 medium, 700 bold). */
class FontWeightSpec(@JvmField val weight: Int) {
    companion object {
        @JvmField val BOLD = FontWeightSpec(700)
        @JvmField val MEDIUM = FontWeightSpec(500)
        // trips: the weights ForecastCardContent names
        @JvmField val bold = FontWeightSpec(700)
        @JvmField val medium = FontWeightSpec(500)
        @JvmField val normal = FontWeightSpec(400)
        @JvmField val semiBold = FontWeightSpec(600) // ScreenLambda
    }
}

/** Glance TextStyle(color, fontSize, fontWeight); mask bits 0-2 leave those at their defaults. */
class TextStyleSpec(@JvmField val color: TextColor?, @JvmField val fontSize: FontSize?, @JvmField val fontWeight: FontWeightSpec?, @JvmField val mask: Int) {
    /** AppComposeUtils passes a Compose text style under this name. */
    @JvmField var style: TextStyle? = null

    constructor(style: TextStyle) : this(null, null, null, 7) {
        this.style = style
    }
}

/** The empty GlanceModifier; AppComposeUtils uses the same name for the empty Compose Modifier. */
object EmptyModifier : LayoutSpec, Modifier by Modifier

/** A spacer's modifier: a small fixed height below a line of the card. */
class SpacingModifier(@JvmField val base: EmptyModifier)

/** The card's options: whether it shows the distance and the charge limit. */
class CardOptions(@JvmField val showDistance: Boolean, @JvmField val showLimit: Boolean)

/** A list of strings being built, and joinToString over the result. */
class ListBuilder {
    private val items = ArrayList<String>()

    fun add(item: String) = items.add(item)

    fun build(): List<String> = items.toList()

    companion object {
        @JvmStatic
        fun joinToString(items: List<*>, separator: String, prefix: String?, postfix: String?, truncated: String?, defaults: Int): String =
            items.joinToString(separator, prefix ?: "", postfix ?: "")
    }
}

object StringUtils {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}

/** Color helpers on raw Color bits; BASE is the widget text colour (white). */
object ColorUtils {
    // CarStatusComposables
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic
    fun copyWithAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
        copy(color, alpha, red, green, blue, mask)

    /** A Compose 4x4 Matrix's values, identity (CursorAnchorInfoController's scratch matrix). */
    @JvmStatic
    fun newMatrixValues(): FloatArray = androidx.compose.ui.graphics.Matrix().values

    @JvmStatic
    fun resetMatrix(values: FloatArray) = androidx.compose.ui.graphics.Matrix(values).reset()

    @JvmStatic
    fun translateMatrix(values: FloatArray, x: Float, y: Float) = androidx.compose.ui.graphics.Matrix(values).translate(x, y)

    /** Card colours with [color] as the container colour (SoftwareInfoContent's install badge). */
    @JvmStatic
    fun rememberColor(color: Long, composer: Composer, changed: Int): androidx.compose.material3.CardColors =
        BatteryCompose.cardColors(color, composer)

    @JvmField
    val BASE: Long = Color.White.value.toLong()

    /** Color.copy(alpha, red, green, blue); mask bits 1-3 keep red, green and blue. */
    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
        val base = Color(color.toULong())
        return base.copy(alpha, if (mask and 2 != 0) base.red else red, if (mask and 4 != 0) base.green else green,
            if (mask and 8 != 0) base.blue else blue).value.toLong()
    }
    @JvmStatic
    fun transform(offset: Long, matrix: FloatArray): Long =
        androidx.compose.ui.graphics.Matrix(matrix).map(androidx.compose.ui.geometry.Offset(offset)).packedValue
}

object TextUnits {
    /** TextUnit.Unspecified's packed bits (unit type 0, value NaN): ChargeComposables' default letter spacing. */
    @JvmField
    val DEFAULT: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    /** The renamer's name for a letter spacing; the values the first commit passes (1.2, -0.3, -0.8) are sp. */
    @JvmStatic
    @JvmName("em")
    fun em(value: Double): TextUnit = value.sp

    // ScreenLambda
    @JvmStatic
    @JvmName("spDecimal")
    fun spDecimal(value: Double): TextUnit = value.sp
}

/** Glance Text and Spacer as the card's Java calls them. */
object TextComposables {
    @JvmStatic
    fun text(text: String, modifier: Any?, style: TextStyleSpec, maxLines: Int, composer: Composer, changed: Int, defaults: Int) =
        DashCompose.glanceText(text, style, if (defaults and 8 != 0) Int.MAX_VALUE else maxLines, composer)

    /** The Glance text style of a TextStyleSpec; [size] is a packed TextUnit. */
    @JvmStatic
    @JvmName("glanceStyle")
    fun glanceStyle(spec: TextStyleSpec, size: TextUnit): GlanceTextStyle = GlanceTextStyle(
        color = ColorProvider(Color((spec.color?.color ?: ColorUtils.BASE).toULong())),
        fontSize = if (spec.fontSize == null || spec.mask and 2 != 0) null else size,
        fontWeight = when (spec.fontWeight?.weight?.takeIf { spec.mask and 4 == 0 }) {
            null -> null
            in 0..449 -> GlanceFontWeight.Normal
            in 450..649 -> GlanceFontWeight.Medium
            else -> GlanceFontWeight.Bold
        },
    )
}

object Spacers {
    @JvmStatic
    fun spacer(modifier: SpacingModifier, composer: Composer, changed: Int) =
        DashCompose.glanceSpacer(GlanceModifier.height(2.dp), composer)

    /** A Compose Spacer (trips). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = DashCompose.spacer(composer, modifier)

    /** The same, as AppComposeUtils names it. */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = DashCompose.spacer(composer, modifier)
}
