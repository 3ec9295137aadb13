/*
 * Supplies the helpers and function classes that the car status composables call: packed colour
 * constants, time and temperature texts, tooltip icons, a plain Scaffold layout, semantics and
 * autofill holders, and bridges from futures and transaction blocks to coroutines. Colours travel
 * as packed Long values, and the private colorOf turns them back into Color, mapping 0 to
 * Color.Unspecified. Composable content travels as untyped function objects, invoked with a
 * Composer and changed flags of 0. Each restart lambda re-enters its CarStatusComposables entry
 * point with its captured arguments. On the Scaffold path, ScaffoldContentLambda calls
 * scaffoldLayout, whose ScaffoldMeasureLambda subcomposes each slot and records the FAB height in
 * a shared FabPlacementHolder.
 */
@file:JvmName("CarStatusSupportKt")
@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fentevel.R
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Dashboard: names CarStatusComposables (the status row, Scaffold, tooltip, autofill,
 * font metadata and Room helpers) uses, with only the members it calls.
 *   status row    StatusColors, SharedUtils (arrangements, listOf), SpacingArrangement/ArcSpec/WeightSpec (spaced
 *                 arrangements), BoxPolicy/BoxPolicies, RoundShape, UiLines, ViewHelpers (border, background, the
 *                 coroutine scope, time texts), MiscHelpers.clickable, the icons (BedtimeIcons, IconsAndRoles, CarIcons,
 *                 ChargingIcons, PlugIcons), LocalTypography
 *   tooltips      TipState (material3 TooltipState), TooltipHelpers (TooltipBox), TooltipPositions, UiScope, LabelLambda,
 *                 IconTooltipLambda, TooltipContentLambda, TemperatureTooltipLambda
 *   Scaffold      ComposeFunction2 slots, SlotComposable (a ComposableLambda under the slot type), EmptySlots,
 *                 PaletteLocals, Insets*, FabPlacementHolder, SurfaceBox, the slot and measure lambdas (a plain
 *                 top bar / content / bottom bar / snackbar / FAB layout over SubcomposeLayout)
 *   autofill      Semantic*, ContentTypeSpec/ContentTypes/HintHelper, AutofillData/Request/Callback, TextContent,
 *                 ToggleValue, RoleValue, ChildList/VectorData/NodeStack (a node's semantics and children)
 *   others        futures (FutureHolder, ListenableFutureLike, FutureListener, FutureCancelListener, DirectExecutor),
 *                 Room transactions (TransactionDatabase/Element/Block/Runnable/Executor, Dispatcher), ranges, font
 *                 metadata table, flows from channels
 */

private fun colorOf(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

private fun <T> composeWith(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 0)

// ---- status row ----

/** What CarStatusComposables (a holder of static composables) implements: nothing is called through it. */
interface StatusContent

/**
 * Colours are packed as the Long form of Color.value so they fit the Long colour parameters below.
 * colorOf turns them back through toULong, so the round trip keeps every bit.
 */
object StatusColors {
    /**
     * ACTIVE and charging hold the same packed value, so both tint alike.
     */
    @JvmField val ACTIVE: Long = Color(0xFF4CAF50).value.toLong()
    @JvmField val ALERT: Long = Color(0xFFF44336).value.toLong()
    @JvmField val charging: Long = Color(0xFF4CAF50).value.toLong()
    @JvmField val error: Long = Color(0xFFE53935).value.toLong()
}

/**
 * Forwards every Arrangement call to the wrapped arrangement, giving a shared arrangement value a
 * named type.
 */
class SpacingArrangement(arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement

/** Arrangement.spacedBy(space) (the alignment of the leftover space is the default one). */
class ArcSpec(space: Float, rtlMirror: Boolean, alignment: WeightSpec) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

class WeightSpec(@JvmField val value: Int)

object SharedUtils {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val SPACE_BETWEEN = SpacingArrangement(Arrangement.SpaceBetween)

    /**
     * Copies the array into a new read-only list, so later writes to the array do not show in the
     * result.
     */
    @JvmStatic
    fun listOf(items: Array<String>): List<String> = items.toList()
}

/**
 * Delegates measuring to the wrapped policy; the wrapper only gives the policy a named type.
 */
class BoxPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

object BoxPolicies {
    /**
     * Reaches foundation's internal box policy lookup by suppressing the visibility check. The
     * alignment places each child, and propagateMinConstraints passes the incoming minimum
     * constraints down to the children.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy =
        BoxPolicy(androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))

    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = Boxes.box(modifier, composer, changed)
}

/**
 * Delegates outline creation to the wrapped shape.
 */
class RoundShape(shape: Shape) : Shape by shape

object UiLines {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = SpacerKt.spacer(composer, modifier)
}

object LocalTypography {
    // UiComposablesKt: the typography as TextStyles
    @JvmField val key = TypographyLocals.LOCAL
    /**
     * Material3's own typography local, read past its internal visibility; key above is a separate
     * value taken from TypographyLocals.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField val KEY = androidx.compose.material3.LocalTypography
}

/**
 * Delegates coroutineContext to the wrapped scope; the tooltip lambdas launch show() on it.
 */
class UiScope(scope: CoroutineScope) : CoroutineScope by scope

object ViewHelpers {
    /**
     * Builds the scope from the composer's applyCoroutineContext plus a fresh SupervisorJob, so
     * one launched job failing does not cancel the others started on the same scope.
     */
    @JvmStatic
    fun createScope(composer: Composer): UiScope = UiScope(CoroutineScope(composer.applyCoroutineContext + SupervisorJob()))

    /**
     * Width is taken in dp, and the packed colour passes through colorOf.
     */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): LayoutSpec =
        LayoutSpec.of(modifier.border(width.dp, colorOf(color), shape))

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): LayoutSpec = LayoutSpec.of(modifier.background(colorOf(color), shape))

    /** "5 min ago", "3 h ago" or "2 d ago". */
    @JvmStatic
    fun formatMinutesAgo(resources: Resources, minutes: Int): String = when {
        // Under an hour, the minutes are shown as given: 45 fills the minutes string with 45.
        minutes < 60 -> resources.getString(R.string.w5a_minutes_ago, minutes)
        // Integer division drops the remainder: 90 minutes gives 1 hour and 1439 gives 23. From
        // 1440 on the days string is used, so 3000 gives 2.
        minutes < 24 * 60 -> resources.getString(R.string.w5a_hours_ago, minutes / 60)
        else -> resources.getString(R.string.w5a_days_ago, minutes / (24 * 60))
    }

    /**
     * Uses a fixed pattern rather than a localized style, and builds a new formatter on each call.
     * The locale only supplies words such as the AM/PM marker, so 13:05 gives 13:05 in 24-hour
     * mode or 1:05 PM in English 12-hour mode.
     */
    @JvmStatic
    fun formatTime(time: LocalDateTime, locale: Locale, is24Hour: Boolean): String =
        time.format(DateTimeFormatter.ofPattern(if (is24Hour) "HH:mm" else "h:mm a", locale))

    /**
     * Uses the MEDIUM date style of the locale passed in, so the field order and month names
     * follow that locale rather than the default.
     */
    @JvmStatic
    fun formatDate(date: LocalDate, locale: Locale): String =
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
}

object MiscHelpers {
    /**
     * The infix `and` binds tighter than `!=`, so the test reads (defaults and 1) != 0. With
     * defaults 1 the modifier is enabled even when enabled is false; with defaults 0 the enabled
     * argument decides. The click runs action and drops its result.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, action: ComposeAction, defaults: Int): LayoutSpec =
        LayoutSpec.of(modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label) { action.invoke() })

    /**
     * Calls the suspend lambda as a plain three-argument function, continuation last, as Kotlin
     * represents suspend function types on the JVM. The return value is either the block's result
     * or the coroutine suspension marker, which the caller must pass on unchanged.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: TransactionBlock, continuation: Continuation<Any?>): Any? =
        (WithContextBridge.withContextBlock as (CoroutineContext, TransactionBlock, Continuation<Any?>) -> Any?)(context, block, continuation)
}

private object WithContextBridge {
    /**
     * Switches to context, runs the transaction block there, and returns its result once execution
     * is back in the caller's context.
     */
    val withContextBlock: suspend (CoroutineContext, TransactionBlock) -> Any? = { context, block ->
        withContext(context) { block.run(this) }
    }
}

/**
 * Null until something assigns it, so readers must handle null.
 */
object BedtimeIcons {
    @JvmField var bedtime: ImageVector? = null
}

object IconsAndRoles {
    /**
     * Null until assigned, like bedtime above.
     */
    @JvmField var powerSettingsNew: ImageVector? = null

    /** The view class an autofill node of a semantics role stands for (Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList). */
    @JvmStatic
    fun roleClassName(role: Int): String? = when (role) {
        // Maps the role index to a widget class name. Index 4 (Tab) and any index outside 0 to 6
        // give null, so such nodes get no class name.
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        2 -> "android.widget.Switch"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        else -> null
    }
}

object CarIcons {
    @JvmStatic
    fun drivingIcon(): ImageVector = Icons.Filled.Place

    /** AppComposeUtils */
    @JvmStatic
    fun carIcon(): StateRef = StateRef(Icons.Filled.Home)
}

object ChargingIcons {
    @JvmStatic
    fun chargingIcon(): ImageVector = Icons.Filled.Star
}

object PlugIcons {
    @JvmStatic
    fun plugIcon(): ImageVector = Icons.Filled.ThumbUp
}

object PathDefaults {
    @JvmField val FILL_TYPE: Int = 0
    @JvmField val defaultFillType: Int = 0
}

// ---- tooltips ----

class TipState(@JvmField val state: TooltipState)

object TooltipPositions {
    /**
     * Runs material3's remembered plain-tooltip position provider inside the given composer;
     * changed is not passed on.
     */
    @JvmStatic
    fun rememberPositionProvider(changed: Int, composer: Composer): PopupPositionProvider =
        composeWith(composer) { TooltipDefaults.rememberPlainTooltipPositionProvider() }
}

/** A tooltip's text (the label of the icon it belongs to). */
class LabelLambda(@JvmField val label: String, @JvmField val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the untyped arguments to TooltipScope and Composer, because PlainTooltip can only be
     * called with a TooltipScope receiver. The result is always Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeWith(composer as Composer) { with(scope as TooltipScope) { PlainTooltip { Text(label) } } }
        return Unit
    }
}

/**
 * Shared by the tooltip lambdas: an icon button whose tap asks state to show its tooltip.
 */
@Composable
private fun TooltipIcon(icon: ImageVector, label: String?, scope: CoroutineScope, state: TooltipState, tint: Long) {
    // TooltipState.show is a suspend function, so the click launches it on scope instead of
    // calling it directly.
    IconButton(onClick = { scope.launch { state.show() } }) {
        // A packed tint of 0 becomes Color.Unspecified, and takeOrElse then falls back to the
        // current content colour. Any other tint is used as given.
        Icon(icon, label, tint = colorOf(tint).takeOrElse { LocalContentColor.current })
    }
}

/** A status icon that shows its label as a tooltip when tapped. */
class IconTooltipLambda(
    @JvmField val icon: ImageVector, @JvmField val label: String, @JvmField val scope: UiScope, @JvmField val state: TipState,
    @JvmField val tint: Long,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Composes the shared tooltip icon with the captured label as its content description.
        composeWith(composer as Composer) { TooltipIcon(icon, label, scope, state.state, tint) }
        return Unit
    }
}

/**
 * A null value gives null, so callers show no text. The sign is °F only when unitOfTemperature
 * equals "F"; null units fall to °C. For 21.46 with metric units the result is 21.5°C, using the
 * default locale's decimal separator.
 */
private fun temperatureText(value: Double?, units: Units?): String? =
    value?.let { String.format(Locale.getDefault(), "%.1f%s", it, if (units?.unitOfTemperature == "F") "°F" else "°C") }

/** The climate icon (active tint while the climate is on) with the inside temperature. */
class TemperatureTooltipLambda(
    @JvmField val scope: UiScope, @JvmField val state: TipState, @JvmField val climateOn: Boolean, @JvmField val tint: Long,
    @JvmField val carStatus: CarStatus, @JvmField val units: Units?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeWith(composer as Composer) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                // The climate icon has no content description and shares its tooltip state with
                // the temperature text beside it.
                TooltipIcon(Icons.Filled.Info, null, scope, state.state, tint)
                // The text takes the same tint. With a tint of 0, colorOf gives Unspecified and
                // Text falls back to its default colour.
                temperatureText(carStatus.insideTemp, units)?.let { Text(it, color = colorOf(tint)) }
            }
        }
        return Unit
    }
}

/** The outside temperature, in the card's colour. */
class TooltipContentLambda(
    @JvmField val scope: UiScope, @JvmField val state: TipState, @JvmField val spec: DrawingSpec, @JvmField val carStatus: CarStatus,
    @JvmField val units: Units?, @JvmField val mode: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeWith(composer as Composer) {
            // Nothing is composed when the outside temperature is null, so there is nothing to
            // tap.
            temperatureText(carStatus.outsideTemp, units)?.let {
                // Tapping the text itself shows the tooltip, launched on scope because show
                // suspends.
                Text(it, color = colorOf(spec.color), modifier = Modifier.clickable { scope.launch { state.state.show() } })
            }
        }
        return Unit
    }
}

/** The sentry row's click: runs the caller's action. */
class ClickLambda(@JvmField val mode: Int, @JvmField val action: ComposeAction) : ComposeAction {
    /** AppComposeUtils: hands a fixed value to [callback] (FixedValueClick). */
    constructor(callback: UnaryCallback, id: Int) : this(id, FixedValueClick(callback, id))

    /**
     * Returns whatever the wrapped action returns. With the second constructor, that action is
     * FixedValueClick built from the callback and id, and mode equals id.
     */
    override fun invoke(): Any? = action.invoke()
}

// ---- Scaffold ----

/** A ComposableLambda (restart group under [key]) over [block], typed as a slot. */
class SlotComposable(block: Any, tracked: Boolean, key: Int) : ComposeFunction2 {
    /**
     * Created once per instance with the given key and tracking flag; each invoke passes on the
     * caller's composer and changed flags.
     */
    private val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)
    override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke(composer as Composer, changed as Int)
}

/**
 * A slot that composes nothing; EmptySlots shares one instance per slot kind.
 */
private class EmptySlot : ComposeFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

object EmptySlots {
    @JvmField val BOTTOM_BAR: ComposeFunction2 = EmptySlot()
    @JvmField val SNACKBAR_HOST: ComposeFunction2 = EmptySlot()
    @JvmField val FLOATING_BUTTON: ComposeFunction2 = EmptySlot()
}

/**
 * Compose's marker for a remembered slot that has not been written yet, exposed as a plain field.
 */
object RememberMarkers {
    @JvmField val EMPTY: Any = Composer.Empty
}

object PaletteLocals {
    /**
     * Material3's colour scheme local, read past its internal visibility.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField val LOCAL_PALETTE = androidx.compose.material3.LocalColorScheme

    /**
     * Asks material3, inside the given composer, for the content colour that matches the unpacked
     * container colour, and returns it packed again.
     */
    @JvmStatic
    fun contentColorFor(color: Long, composer: Composer): Long =
        composeWith(composer) { contentColorFor(colorOf(color)).value.toLong() }
}

/** Window insets (a Scaffold's content insets). */
open class InsetsSpec(@JvmField val insets: WindowInsets)

/**
 * Platform insets wrapped in the shared insets type.
 */
class PlatformInsets(insets: WindowInsets) : InsetsSpec(insets)

/**
 * union keeps the larger value on each side, so a bar top of 24 and a cutout top of 32 give a top
 * of 32.
 */
class UnionInsets(first: PlatformInsets, second: PlatformInsets) : InsetsSpec(first.insets.union(second.insets))

/** The insets a Scaffold's content is given (its own insets, as last reported). */
class InsetsState(spec: InsetsSpec) : InsetsSpec(spec.insets)

/**
 * Weak keys drop an entry once its View is no longer otherwise reachable.
 */
object InsetsRegistry {
    @JvmField val VIEW_MAP = WeakHashMap<View, Any?>()
}

class InsetsHolder(@JvmField val barInsets: PlatformInsets, @JvmField val cutoutInsets: PlatformInsets)

object InsetsLookup {
    /** The view's system bar and display cutout insets (none before the view is attached). */
    @JvmStatic
    fun current(composer: Composer): InsetsHolder {
        // Reads the current View through LocalView. getRootWindowInsets returns null before the
        // view is attached, and every side of both results is then 0.
        val compat = ViewCompat.getRootWindowInsets(composer.consume(LocalView))
        // Copies one inset type's four pixel sides into a WindowInsets, so later platform changes
        // are not seen until current is called again.
        fun of(type: Int): PlatformInsets {
            val insets = compat?.getInsets(type)
            return PlatformInsets(WindowInsets(insets?.left ?: 0, insets?.top ?: 0, insets?.right ?: 0, insets?.bottom ?: 0))
        }
        // System bars come first and the display cutout second, matching InsetsHolder's field
        // order.
        return InsetsHolder(of(WindowInsetsCompat.Type.systemBars()), of(WindowInsetsCompat.Type.displayCutout()))
    }
}

object InsetsModifiers {
    /** The modifier as it is: the insets are read when the layout is measured. */
    @JvmStatic
    fun onInsetsChanged(modifier: Modifier, block: ComposeFunction1): Modifier = modifier
}

class InsetsConsumeLambda(@JvmField val mode: Int, @JvmField val state: InsetsState, @JvmField val insets: InsetsSpec) : ComposeFunction1 {
    override fun invoke(p1: Any?): Any? = Unit
}

/** Where the FAB was placed in the last layout (the content's bottom padding leaves room for it). */
class FabPlacementHolder {
    /**
     * Rewritten by ScaffoldMeasureLambda on each measure pass as the tallest FAB placeable's
     * height, or 0 without a FAB. Readers see the value from the last pass.
     */
    @JvmField var height: Int = 0
}

object SurfaceBox {
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        // Both packed colours pass through colorOf. The untyped content is called with the
        // composer current inside Surface and changed flags of 0.
        Surface(modifier, color = colorOf(color), contentColor = colorOf(contentColor)) {
            (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** The Scaffold's surface content: lays its slots out. */
class ScaffoldContentLambda(
    @JvmField val fabPosition: Int, @JvmField val topBar: ComposeFunction2, @JvmField val content: ComposeFunction2,
    @JvmField val snackbar: ComposeFunction2, @JvmField val fab: ComposeFunction2, @JvmField val insets: InsetsState,
    @JvmField val bottomBar: ComposeFunction2,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Passes the captured slots on in scaffoldLayout's parameter order, with changed flags of
        // 0.
        CarStatusComposables.scaffoldLayout(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer as Composer, 0)
        return Unit
    }
}

/** A slot's content, run where the layout composes it. */
class SlotLambda(@JvmField val mode: Int, @JvmField val slot: ComposeFunction2) : Function2<Any?, Any?, Any?> {
    /** AppComposeUtils' composable singletons: an empty slot. */
    constructor(id: Int) : this(id, ComposeFunction2 { _, _ -> Unit })

    /**
     * Ignores its own changed argument and calls the slot with 0. The secondary constructor makes
     * mode equal id and the slot empty.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = slot.invoke(composer, 0)
}

class TopBarLambda(@JvmField val topBar: ComposeFunction2, @JvmField val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = topBar.invoke(composer, 0)
}

class ContentSlotLambda(@JvmField val mode: Int, @JvmField val content: ComposeFunction2, @JvmField val fab: FabPlacementHolder) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, 0)
}

/** Top bar at the top, bottom bar at the bottom, the content between them, snackbar above the bottom bar, FAB at the end (or centre). */
class ScaffoldMeasureLambda(
    @JvmField val insets: InsetsSpec, @JvmField val topBar: ComposeFunction2, @JvmField val snackbar: ComposeFunction2,
    @JvmField val fab: ComposeFunction2, @JvmField val fabPosition: Int, @JvmField val bottomBar: ComposeFunction2,
    @JvmField val fabPlacement: FabPlacementHolder, @JvmField val content: ComposeFunction2,
) : ComposeFunction2 {
    /**
     * Measures every slot with the same loose constraints, then fills the whole maxWidth by
     * maxHeight area.
     */
    override fun invoke(scopeArg: Any?, constraintsArg: Any?): Any? {
        val scope = scopeArg as SubcomposeMeasureScope
        val constraints = constraintsArg as Constraints
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        // Zero minimums let each bar take its own size instead of being stretched to the parent's
        // minimum.
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // Each slot id must stay distinct and be subcomposed once per pass. A slot that emits
        // several layouts yields one placeable per layout.
        fun measure(slot: Any, block: ComposeFunction2) =
            scope.subcompose(slot) { block.invoke(androidx.compose.runtime.currentComposer, 0) }.map { it.measure(loose) }
        val top = measure("topBar", topBar)
        val bottom = measure("bottomBar", bottomBar)
        val snack = measure("snackbar", snackbar)
        val fabs = measure("fab", fab)
        // Only the tallest placeable of a slot counts; a slot with no layouts counts as 0 high.
        val topHeight = top.maxOfOrNull { it.height } ?: 0
        val bottomHeight = bottom.maxOfOrNull { it.height } ?: 0
        fabPlacement.height = fabs.maxOfOrNull { it.height } ?: 0
        // Body height is whatever the bars leave, floored at 0. With an 800 px height, a 64 px top
        // bar and an 80 px bottom bar, the content may be up to 656 px tall.
        val bodyHeight = (height - topHeight - bottomHeight).coerceAtLeast(0)
        // Content is measured last because its height limit needs both bar heights.
        val body = scope.subcompose("content") { content.invoke(androidx.compose.runtime.currentComposer, 0) }
            .map { it.measure(loose.copy(maxHeight = bodyHeight)) }
        return scope.layout(width, height) {
            // The top bar sits at the origin, and the body goes just below it at y = topHeight.
            top.forEach { it.place(0, 0) }
            body.forEach { it.place(0, topHeight) }
            // Each bottom bar placeable rests on the bottom edge, offset by its own height.
            bottom.forEach { it.place(0, height - it.height) }
            // The snackbar is centred just above the bottom bar. Width 400 and snackbar width 300
            // give x = 50; height 800, bottom bar 80 and snackbar 48 give y = 672.
            snack.forEach { it.place((width - it.width) / 2, height - bottomHeight - it.height) }
            fabs.forEach {
                // Position 0 puts the FAB at the left edge, 1 centres it, and any other value puts
                // it at the right edge. place does not mirror for right-to-left layouts. Like the
                // snackbar, the FAB rests on top of the bottom bar.
                val x = when (fabPosition) { 0 -> 0; 1 -> (width - it.width) / 2; else -> width - it.width }
                it.place(x, height - bottomHeight - it.height)
            }
        } as MeasureResult
    }
}

class ScaffoldRestartLambda(
    @JvmField val modifier: LayoutSpec, @JvmField val topBar: ComposeFunction2, @JvmField val bottomBar: ComposeFunction2,
    @JvmField val snackbar: ComposeFunction2, @JvmField val fab: ComposeFunction2, @JvmField val fabPosition: Int,
    @JvmField val containerColor: Long, @JvmField val contentColor: Long, @JvmField val insets: InsetsSpec,
    @JvmField val content: ComposeFunction2, @JvmField val changed: Int, @JvmField val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Re-enters scaffold with every captured argument and the stored changed flags with bit 0 set,
     * passed through updateChangedFlags, so a restart repeats the original call.
     */
    override fun invoke(composer: Composer, force: Int) = CarStatusComposables.scaffold(modifier, topBar, bottomBar, snackbar, fab,
        fabPosition, containerColor, contentColor, insets, content, composer,
        CoroutineFlagsKt.updateChangedFlags(changed or 1), defaults)
}

class ScaffoldLayoutRestartLambda(
    @JvmField val fabPosition: Int, @JvmField val topBar: ComposeFunction2, @JvmField val content: ComposeFunction2,
    @JvmField val snackbar: ComposeFunction2, @JvmField val fab: ComposeFunction2, @JvmField val insets: InsetsSpec,
    @JvmField val bottomBar: ComposeFunction2, @JvmField val changed: Int, @JvmField val mode: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Same re-entry for scaffoldLayout, with the captured slots and insets.
     */
    override fun invoke(composer: Composer, force: Int) = CarStatusComposables.scaffoldLayout(fabPosition, topBar, content, snackbar,
        fab, insets, bottomBar, composer, CoroutineFlagsKt.updateChangedFlags(changed or 1))
}

// ---- lazy items ----

/** A saveable state holder: provides [key]'s saved state around [content]. */
interface StateHolderHost {
    fun provide(key: Any?, content: Any?, composer: Composer, changed: Int)
}

class ItemContentLambda(@JvmField val index: Int, @JvmField val provider: ItemProvider, @JvmField val key: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Composes the item at index with its key and changed flags of 0.
        provider.Item(index, key, composer as Composer, 0)
        return Unit
    }
}

class ItemRestartLambda(
    @JvmField val provider: ItemProvider, @JvmField val stateHolder: Any?, @JvmField val index: Int, @JvmField val key: Any?,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Re-enters skippableItem with the same provider, state holder, index and key.
     */
    override fun invoke(composer: Composer, force: Int) = CarStatusComposables.skippableItem(provider, stateHolder, index, key,
        composer, CoroutineFlagsKt.updateChangedFlags(changed or 1))
}

class StatusIndicatorRestartLambda(
    @JvmField val flags: Int, @JvmField val changed: Int, @JvmField val tint: Long, @JvmField val icon: ImageVector,
    @JvmField val modifier: LayoutSpec?, @JvmField val label: String,
) : Function2<Composer, Int, Unit> {
    /**
     * Re-enters statusIndicator with the captured flags, tint, icon, modifier and label.
     */
    override fun invoke(composer: Composer, force: Int) = CarStatusComposables.statusIndicator(flags,
        CoroutineFlagsKt.updateChangedFlags(changed or 1), tint, composer, icon, modifier, label)
}

class CarStatusRestartLambda(
    @JvmField val carStatus: CarStatus, @JvmField val units: Units, @JvmField val spec: DrawingSpec, @JvmField val sentryCount: Int,
    @JvmField val onSentryClick: ComposeAction, @JvmField val modifier: LayoutSpec?, @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Re-enters CarStatusContent with the captured status, units, spec, sentry count, click action
     * and modifier.
     */
    override fun invoke(composer: Composer, force: Int) = CarStatusComposables.CarStatusContent(carStatus, units, spec, sentryCount,
        onSentryClick, modifier, composer, CoroutineFlagsKt.updateChangedFlags(changed or 1))
}

// ---- autofill ----

class SemanticKey(@JvmField val name: String) {
    /**
     * Prints only the name, so keys read as their property names in logs.
     */
    override fun toString() = name
}

/**
 * Each key is a distinct object. SemanticKey does not override equals, so two instances with the
 * same name are not equal.
 */
object SemanticProps {
    @JvmField val CONTENT_DESCRIPTION = SemanticKey("ContentDescription")
    @JvmField val CONTENT_DATA_TYPE = SemanticKey("ContentDataType")
    @JvmField val CONTENT_TYPE = SemanticKey("ContentType")
    @JvmField val FILL_DATA = SemanticKey("FillableData")
    @JvmField val EDITABLE_TEXT = SemanticKey("EditableText")
    @JvmField val FOCUSED = SemanticKey("Focused")
    @JvmField val MAX_TEXT_LENGTH = SemanticKey("MaxTextLength")
    @JvmField val PASSWORD = SemanticKey("Password")
    @JvmField val SENSITIVE = SemanticKey("IsSensitiveData")
    @JvmField val ROLE = SemanticKey("Role")
    @JvmField val SELECTED = SemanticKey("Selected")
    @JvmField val TOGGLEABLE_STATE = SemanticKey("ToggleableState")
    @JvmField val DISABLED = SemanticKey("Disabled")
    @JvmField val TEXT = SemanticKey("Text")
}

object SemanticActions {
    @JvmField val TEXT_LAYOUT = SemanticKey("GetTextLayoutResult")
    @JvmField val ON_CLICK = SemanticKey("OnClick")
    @JvmField val ON_LONG_CLICK = SemanticKey("OnLongClick")
    @JvmField val REQUEST_FOCUS = SemanticKey("RequestFocus")
    @JvmField val SET_TEXT = SemanticKey("SetText")
}

/** A semantics map laid out as a scatter map: keys, values and one metadata byte per slot (below 0x80: slot in use). */
class SemanticMap(entries: Map<SemanticKey, Any?>) {
    @JvmField val keys: Array<Any?>
    @JvmField val values: Array<Any?>
    @JvmField val metadata: LongArray

    init {
        // One group of 8 slots per 8 entries, plus one more: 0 to 7 entries give 1 group and 8
        // entries give 2, so at least one slot always stays free.
        val groups = entries.size / 8 + 1
        keys = arrayOfNulls(groups * 8)
        values = arrayOfNulls(groups * 8)
        // Holds one metadata word past the last group. Every word starts from the same constant,
        // and each entry stored below clears its own byte.
        metadata = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
        // Entries fill slots in iteration order from 0, not by hash, so entry i sits at keys[i]
        // and values[i].
        entries.entries.forEachIndexed { i, (key, value) ->
            keys[i] = key
            values[i] = value
            // Clears entry i's byte to 0, which is below 0x80 and marks the slot used. Entry 10 is
            // in word 1 at byte 2, so bits 16 to 23 of metadata[1] are cleared.
            metadata[i / 8] = metadata[i / 8] and (0xffL shl (8 * (i % 8))).inv()
        }
    }
}

/**
 * entries is the very map passed in, so later changes to that map also change this config's
 * entries.
 */
class SemanticConfig(@JvmField val entries: MutableMap<SemanticKey, Any?>, @JvmField val isMerging: Boolean, @JvmField val isClearing: Boolean) {
    /**
     * props is a snapshot of entries at build time. Changes made directly to entries do not show
     * in props until mergeChild rebuilds it.
     */
    @JvmField var props: SemanticMap? = SemanticMap(entries)

    /**
     * Copies entries into a new LinkedHashMap, keeping insertion order, so the copy and the
     * original can change independently.
     */
    fun copy(): SemanticConfig = SemanticConfig(LinkedHashMap(entries), isMerging, isClearing)

    fun mergeChild(child: SemanticConfig) {
        // The receiving config's values win; only keys it lacks are taken from child. With its own
        // Text "A" and a child holding Text "B" and Role, Text stays "A" and Role is added.
        child.entries.forEach { (key, value) -> if (key !in entries) entries[key] = value }
        // Rebuilt after each merge so props matches entries again.
        props = SemanticMap(entries)
    }
}

class DataTypeHolder(@JvmField val type: Int)

class ContentTypeSpec(@JvmField val hints: Array<String>) {
    companion object {
        /**
         * Points at the companion object itself, for callers that need it as a field.
         */
        @JvmField val COMPANION = Companion
    }
}

object ContentTypes {
    /**
     * Uses the platform's password autofill hint as its only hint.
     */
    @JvmField val PASSWORD = ContentTypeSpec(arrayOf(View.AUTOFILL_HINT_PASSWORD))
}

object HintHelper {
    /**
     * Returns the spec's own array, not a copy, so writes to it change the spec.
     */
    @JvmStatic
    fun hintsOf(spec: ContentTypeSpec): Array<String>? = spec.hints
}

class AutofillData(@JvmField val value: AutofillValue)



/**
 * The role is picked by list position, so a value outside 0 to 6 throws IndexOutOfBoundsException.
 */
class RoleValue(@JvmField val value: Int) {
    /** Toggleable modifiers: the semantics Role of [value] (Button 0 ... DropdownList 6). */
    val role: androidx.compose.ui.semantics.Role get() = androidx.compose.ui.semantics.Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList)[value] }
}

class AutofillCallback(@JvmField val structure: ViewStructure)

class AutofillRequest {
    @JvmField val callbacks = AutofillCallbacks()
}

class AutofillCallbacks {
    private val map = HashMap<Int?, AutofillCallback>()
    /**
     * Null is a valid id, and setting the same id again replaces its earlier callback.
     */
    fun set(id: Int?, callback: AutofillCallback) {
        map[id] = callback
    }
}

/** A node's children: [backing] holds them. */
class ChildList(@JvmField val backing: VectorData) : AbstractList<Any?>() {
    /**
     * size comes from VectorData.size, taken when that holder was built, while get reads items
     * directly.
     */
    override val size: Int get() = backing.size
    override fun get(index: Int): Any? = backing.items[index]
}

class VectorData(@JvmField val items: List<Any?>) {
    /**
     * Fixed at construction from the list's size.
     */
    @JvmField val size: Int = items.size
}

class NodeStack(capacity: Int) {
    private val items = ArrayList<Any?>(capacity)
    @JvmField var size: Int = 0

    /**
     * The argument must be a List, or the cast throws ClassCastException. Children are appended
     * after the current items, in list order.
     */
    fun pushAll(children: Any?) {
        items.addAll(children as List<Any?>)
        size = items.size
    }

    fun isNotEmpty(): Boolean = size > 0

    /**
     * Keeps size equal to the list size after each removal; removing the last index gives stack
     * order.
     */
    fun removeAt(index: Int): Any? = items.removeAt(index).also { size = items.size }
}

object TextJoin {
    @JvmStatic
    fun appendWith(builder: StringBuilder, text: String, separator: Char): String =
        (if (builder.isNotEmpty()) builder.append(separator) else builder).append(text).toString()
}

/** A layout node's coordinator chain: its outer coordinator says whether it draws nothing. */
class NodeChain(@JvmField val outerCoordinator: AlphaCoordinator)

class AlphaCoordinator(private val alpha: Float) {
    /**
     * Only an alpha of exactly 0 counts: 0.001 is not transparent.
     */
    fun isTransparent(): Boolean = alpha == 0f
}

// ---- futures ----

abstract class ListenableFutureLike {
    abstract fun isDone(): Boolean
    abstract fun get(): Any?
    abstract fun addListener(listener: Runnable, executor: Executor)
    abstract fun cancel(interrupt: Boolean): Boolean

    companion object {
        @JvmStatic
        fun getResult(holder: FutureHolder): Any? = holder.future.get()
    }
}

class FutureHolder(@JvmField val future: ListenableFutureLike)

class AssertionFailure : Error()

/** Resumes [continuation] with the future's result (or its failure) once it completes. */
class FutureListener(
    @JvmField val holder: FutureHolder, @JvmField val unused: Boolean, @JvmField val continuation: Continuation<Any?>,
    @JvmField val mode: Int,
) : Runnable {
    override fun run() {
        val result = try {
            // The future's value becomes a success result.
            kotlin.Result.success(holder.future.get())
        } catch (e: java.util.concurrent.ExecutionException) {
            // An ExecutionException is unwrapped to its cause, so the coroutine sees the failure
            // raised by the future's work. Without a cause, the exception itself is passed.
            kotlin.Result.failure(e.cause ?: e)
        } catch (e: Throwable) {
            // Any other throwable, cancellation included, also becomes a failure result instead of
            // escaping run.
            kotlin.Result.failure(e)
        }
        // Resumes on whatever thread runs the listener, such as the completing thread when the
        // listener is added with DirectExecutor.
        continuation.resumeWith(result)
    }
}

class FutureCancelListener(@JvmField val mode: Int, @JvmField val holder: FutureHolder) : Function1<Throwable?, Unit> {
    /**
     * Ignores the cause and cancels without interrupting a running task.
     */
    override fun invoke(cause: Throwable?) {
        holder.future.cancel(false)
    }
}

object DirectExecutor : Executor {
    /**
     * Runs the command on the calling thread before returning.
     */
    override fun execute(command: Runnable) = command.run()
}

interface JobHolder {
    fun invalidateMeasurement()
}

object NodeLookup {
    @JvmStatic
    fun requireNode(holder: JobHolder): JobHolder = holder
}

// ---- Room transactions ----

abstract class Dispatcher : CoroutineDispatcher()

class TransactionExecutor(private val executor: Executor) {
    /**
     * Hands the command to the wrapped executor, which decides the thread that runs it.
     */
    fun execute(command: Runnable) = executor.execute(command)
}

abstract class TransactionDatabase {
    /**
     * Null until assigned.
     */
    @JvmField var transactionExecutor: TransactionExecutor? = null
    /**
     * Defaults report: not in compatibility mode, open, and not inside a transaction. Subclasses
     * may override each one.
     */
    open fun inCompatibilityMode(): Boolean = false
    open fun isOpenInternal(): Boolean = true
    open fun inTransaction(): Boolean = false
}

/**
 * Registered under TransactionElement.KEY, so context[TransactionElement.KEY] finds it.
 * TransactionDispatcherKey.KEY is a separate key object and does not find it.
 */
class TransactionElement(@JvmField val dispatcher: Dispatcher?) : AbstractCoroutineContextElement(KEY) {
    companion object {
        @JvmField val KEY = object : CoroutineContext.Key<TransactionElement> {}
    }
}

object TransactionDispatcherKey {
    @JvmField val KEY = object : CoroutineContext.Key<TransactionElement> {}
}

/** The transaction's body: a suspend function taking only its continuation. */
class TransactionBlock(@JvmField val block: ComposeFunction1, @JvmField val unused: Any?) {
    /**
     * Hands the raw continuation to block. The block must either return its result, or return the
     * suspension marker and resume the continuation later. The scope argument is not passed on.
     */
    suspend fun run(scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { block.invoke(it) }
}

/** Runs the transaction's body on the executor's thread, then resumes the waiting coroutine with its result. */
class TransactionRunnable(
    @JvmField val continuation: Continuation<Any?>, @JvmField val database: TransactionDatabase, @JvmField val block: TransactionBlock,
    @JvmField val mode: Int,
) : Runnable {
    override fun run() {
        // runBlocking holds the executor's thread until the body finishes, and runCatching turns a
        // thrown exception into a failure result, so each run resumes the waiting coroutine once
        // either way.
        continuation.resumeWith(runCatching { runBlocking { block.run(this) } })
    }
}

// ---- other helpers ----

class ResourceHolder(@JvmField val context: Context)

class ReceiveSource(@JvmField val channel: ReceiveChannel<Any?>)

class SourceFlow(flow: Flow<Any?>) : Flow<Any?> by flow

object FlowBuilders {
    /**
     * consumeAsFlow allows a single collection, and the channel is cancelled when that collection
     * ends.
     */
    @JvmStatic
    fun build(cache: ListCache, source: ReceiveSource): SourceFlow = SourceFlow(source.channel.consumeAsFlow())
}

class IntRangeBase(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    companion object {
        /**
         * first 1 lies above last 0 with a positive step, so the range holds no values.
         */
        @JvmField val EMPTY = IntRangeBase(1, 0, 1)
    }
}

/**
 * Iteration comes from the standard progression, whose last reachable value may fall below last.
 * For example, 1 to 10 with step 4 iterates 1, 5, 9, while the last field keeps 10. A step of 0
 * throws IllegalArgumentException at construction.
 */
class SteppedRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) :
    Iterable<Int> by IntProgression.fromClosedRange(first, last, step)

/** A font's metadata table: its buffer and where its root table and vtable are. */
class MetadataTable {
    /**
     * Null until a buffer is attached; the positions below locate the root table and vtable within
     * it.
     */
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var rootPosition: Int = 0
    @JvmField var vtablePosition: Int = 0
    @JvmField var vtableSize: Int = 0
}

object MetadataErrors {
    @JvmStatic
    fun report(message: String) {
        // Logs a warning under the FontMetadata tag instead of throwing, so callers continue after
        // reporting.
        android.util.Log.w("FontMetadata", message)
    }
}

interface ChargeTempPoint {
    fun wholeCount(): Int
    fun unitMillis(): Long
    fun fraction(): Double
}

class NodeInit

/** A path's solid fill, a raw colour (VectorBuilder.addPath reads it as a SolidColor). */
class SolidBrush(color: Long) : SolidColor(color) {
    /**
     * Builds a Compose SolidColor from the raw bits. Unlike colorOf, it does not map 0 to
     * Unspecified.
     */
    @JvmField val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}

object PathClose {
    /**
     * Compose's single Close path command, exposed as a field.
     */
    @JvmField val INSTANCE: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.Close
}

/** An icon's painter (DataRowLambda's mode 0). */
class IconPainter(@JvmField val painter: androidx.compose.ui.graphics.painter.Painter)

/** A spaced arrangement (space in dp) for a layout's rows and columns (LayoutContent, CarImageComposables). */
class CardShape(space: Float, rtlMirror: Boolean, alignment: Any?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * LayoutContent's statusLayout (not in the first commit): the leading and trailing slots in a row, the footer below,
 * spaced by [shape]. The two colour arguments (DensityValue, a helper object in this build) carry nothing to draw with.
 */
object StatusLayouts {
    /**
     * Column and Row both use shape, so the gap between leading and trailing equals the gap
     * between the row and the footer.
     */
    @JvmStatic
    fun statusLayout(mode: Int, primaryColors: DensityValue?, secondaryColors: DensityValue?, leading: SuspendFunction2?,
        trailing: SuspendFunction2?, shape: CardShape, footer: SuspendFunction2?, composer: Composer, changed: Int) =
        composeWith(composer) {
            androidx.compose.foundation.layout.Column(verticalArrangement = shape) {
                androidx.compose.foundation.layout.Row(horizontalArrangement = shape, verticalAlignment = Alignment.CenterVertically) {
                    // Null slots are skipped. Each present slot is called with the composer
                    // current in the Row and changed flags of 0, leading before trailing.
                    leading?.invoke(androidx.compose.runtime.currentComposer, 0)
                    trailing?.invoke(androidx.compose.runtime.currentComposer, 0)
                }
                // The footer goes under the row only when it is not null.
                footer?.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
}
