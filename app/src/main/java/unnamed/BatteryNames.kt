@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentevel.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

// Battery and software updates: the names SoftwareInfoContent and BatteryInfoKt call, written from those
// callers. Layout values under the renamer's type names wrap the real ones (a LayoutSpec is a Modifier, a
// ColumnPolicy a MeasurePolicy, ...), so that their typed locals stand as written.

/** A Modifier under SoftwareInfoContent's name: it behaves as the modifier it wraps. */
interface LayoutSpec : UiModifier { // a UiModifier, as ScreenLambda types it
    companion object {
        fun of(modifier: Modifier): LayoutSpec = modifier as? LayoutSpec ?: Wrapped(modifier)
    }

    private class Wrapped(modifier: Modifier) : LayoutSpec, Modifier by modifier
}

/** Row weight (RowScope.weight(weight, fill)) as a modifier of its own. */
class WeightModifier(weight: Float, fill: Boolean) : LayoutSpec, Modifier by BatteryCompose.weight(weight, fill)

class ColumnArrangement(arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement
class SpacedHorizontal(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
class StartArrangement(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
class HorizontalAlignmentSpec(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
class VerticalAlignmentSpec(alignment: Alignment.Vertical) : Alignment.Vertical by alignment
class ColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

object Arrangements {
    @JvmField val TOP = ColumnArrangement(Arrangement.Top)
    @JvmField val SPACE_BETWEEN = SpacedHorizontal(Arrangement.SpaceBetween)
    @JvmField val START = StartArrangement(Arrangement.Start)
    // AppComposeUtils
    @JvmField val start = HorizontalArrangement(Arrangement.Start)
    @JvmField val top = VerticalArrangement(Arrangement.Top)
    @JvmField val spaceBetween = SpaceBetweenArrangement(Arrangement.SpaceBetween)
    /** A progress card's default content: nothing. */
    @JvmField val defaultContent = DensityValue(EmptyContentSlot(), false, 0)
}

object ColumnLayouts {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicy(BatteryCompose.columnPolicy(arrangement, alignment, composer, changed))

    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnMeasurePolicy(arrangement, alignment, composer, changed)

    /** ChartCard: columnMeasurePolicy as the real MeasurePolicy. */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        BatteryCompose.columnPolicy(arrangement, alignment, composer, changed)
}

object RowLayouts {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowPolicy(DashCompose.rowMeasurePolicy(arrangement, alignment, composer, changed))

    @JvmStatic
    fun rowMeasurePolicy(arrangement: RowArrangement, alignment: VerticalAlignment, composer: Composer, changed: Int) =
        RowMeasurePolicy(RowPolicies.rowMeasurePolicy(arrangement.arrangement, alignment.alignment, composer, changed))

    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        DashCompose.rowMeasurePolicy(arrangement, alignment, composer, changed)

    /** ChartCard: rowMeasurePolicy as the real MeasurePolicy. */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        DashCompose.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ComposeUiNode's constructor. */
class NodeConstructor(factory: () -> Any?) : () -> Any? by factory {
    /** UiComposablesKt.ProvideContentStyle: the content node of the kind. */
    constructor(kind: Int, nodeKind: LayoutNodeKind) : this({ ContentStyleNode(nodeKind) })
}

/** Run on a new node after its key hash is set: nothing to do in this Compose version. */
class EnterExitDirection : (Any?) -> Unit {
    override fun invoke(node: Any?) = Unit
}

object LayoutHelpers {
    /** Sets the node's compound key hash, then runs [apply] on it. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<Any?, Any?, Unit>, composer2: Composer, apply: EnterExitDirection) {
        TripMerger.setKeyHash(composer, hash, setKeyHash)
        TripMerger.apply(composer2, apply)
    }

    /** Closes the open node (when [node]), then a spacer of [height] dp below it. */
    @JvmStatic
    fun endNodeWithSpacer(composer: Composer, node: Boolean, modifier: Modifier, height: Float, composer2: Composer) {
        if (node) composer.endNode() else composer.endReplaceGroup()
        DashCompose.spacer(composer2, Modifiers.height(modifier, height))
    }

    /** A spacer of [width] dp, then the string [id]. */
    @JvmStatic
    fun spacedString(modifier: Modifier, width: Float, composer: Composer, id: Int, composer2: Composer): String {
        DashCompose.spacer(composer, SizeModifiers.width(modifier, width))
        return DashCompose.stringResource(id, composer2)
    }

    // ScreenLambda
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): UiModifier = LayoutSpec.of(composer.materialize(modifier))

    /** SubcomposeLayout over the slot state, measured by [measure] (scope, constraints). */
    @JvmStatic
    fun slotLayout(state: SlotLayoutState, modifier: Modifier, measure: Lambda2, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        androidx.compose.ui.layout.SubcomposeLayout(state.state, modifier) { constraints -> measure(this, constraints) as androidx.compose.ui.layout.MeasureResult }
    }
}

/** An icon to draw. */
class StateRef(@JvmField val icon: ImageVector)

/** The software card's icons: plain placeholders from the core icon set. */
object UpdateIcons {
    @JvmStatic fun update() = StateRef(Icons.Filled.Build)
    @JvmStatic fun days() = StateRef(Icons.Filled.DateRange)
}

object DurationIcons {
    @JvmStatic fun timer() = StateRef(Icons.Filled.Refresh)
}

object IconKt {
    @JvmStatic
    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: StateRef, modifier: Modifier, description: String?) =
        DashCompose.icon(tint, composer, icon.icon, modifier, description)
}

object SpacerKt {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = DashCompose.spacer(composer, modifier)
}

/** The theme's text styles as SoftwareInfoContent reads them. */
class ThemeTextStyles(typography: Typography) {
    @JvmField val titleText: TextStyle = typography.titleMedium
    @JvmField val labelText: TextStyle = typography.labelSmall
    @JvmField val bodyText: TextStyle = typography.bodyMedium
    // TripSummaryContent3: a trip card's label and body styles
    @JvmField val labelStyle: TextStyle = typography.labelMedium
    @JvmField val bodyStyle: TextStyle = typography.bodyMedium
}

/** The theme's colours as raw Color bits. */
class ThemeColorValues(colors: ColorScheme) {
    @JvmField val onSurface: Long = colors.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = colors.onSurfaceVariant.value.toLong()
    @JvmField val outlineVariant: Long = colors.outlineVariant.value.toLong()
    // TripSummaryContent3: a trip card's accent, secondary and muted text colours
    @JvmField val accent: Long = colors.primary.value.toLong()
    @JvmField val textSecondary: Long = colors.onSurfaceVariant.value.toLong()
    @JvmField val textMuted: Long = colors.outline.value.toLong()
}

object HitTestUtils {
    // ComposeLambda: isNegligible a drag delta under half a pixel
    @JvmStatic fun isNegligible(delta: Float): Boolean = kotlin.math.abs(delta) < 0.5f
    /** Compose Rect.contains(Offset(x, y)) on a Rect2 (CursorAnchorInfoController): right and bottom edges excluded. */
    @JvmStatic
    fun contains(rect: Rect2, x: Float, y: Float): Boolean = x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom

    @JvmStatic
    fun typography(composer: Composer) = ThemeTextStyles(composer.consume(DashCompose.localTypography()) as Typography)

    @JvmStatic
    fun colors(composer: Composer) = ThemeColorValues(composer.consume(ColorRoles.localColors))
}

/** Text(text, color, fontWeight, style), the parameters the software card passes. */
/**
 * material3 Text with the first commit's arguments (the software card's and the current charge's): colours and sizes
 * as raw bits (0: unset), the weight a FontWeightSpec, the alignment a TextAlignValue; $default bit 9 is [overflow]'s.
 */
object TextField2 {
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun text(text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontStyle: Any?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
             align: Any?, lineHeight: Long, overflow: Int = 0, softWrap: Boolean, maxLines: Int, minLines: Int,
             style: androidx.compose.ui.text.TextStyle?) {
        androidx.compose.material3.Text(text, modifier ?: androidx.compose.ui.Modifier,
            color = if (color == 0L) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
            fontWeight = (fontWeight as? FontWeightSpec)?.let { FontWeight(it.weight) },
            textAlign = (align as? TextAlignValue)?.let { androidx.compose.ui.text.style.TextAlign.values().getOrNull(it.value - 1) },
            style = style ?: androidx.compose.ui.text.TextStyle.Default)
    }
}

object IconButtonKt {
    /** IconButton(onClick, modifier, enabled, content); defaults bit 2 leaves enabled at its default (true). */
    @JvmStatic
    fun iconButton(onClick: ComposeAction, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
                   composer: Composer, changed: Int, defaults: Int) =
        BatteryCompose.iconButton(onClick, modifier, if (defaults and 4 != 0) true else enabled, content, composer)
}

object BadgeKt {
    /** A small card in the given colours holding [content]. */
    @JvmStatic
    fun badge(modifier: Modifier?, shape: Any?, colors: androidx.compose.material3.CardColors, elevation: Any?, content: Any?,
              composer: Composer, changed: Int, defaults: Int) = BatteryCompose.card(modifier ?: Modifier, colors, content, composer)
}

/** The install badge's text: the card shows an installed version. */
class InstallInfoContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        val style = composer.consume(DashCompose.localTypography()) as Typography
        DashCompose.text(DashCompose.stringResource(R.string.software_installed, composer), androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
            null, style.labelSmall, composer)
        return Unit
    }
}

/** What the software card shows of one version (SoftwareInfoContent). */
class SoftwareVersionState(
    @JvmField val version: String,
    @JvmField val isCurrent: Boolean,
    @JvmField val installedAt: LocalDateTime?,
    @JvmField val days: Long?,
    @JvmField val duration: Long?,
)

/** The card's refresh action: called with the card's label. */
fun interface ActionHandler {
    fun handle(label: String)
}

/** Click actions; kind 10 the software card's refresh. */
class LinkClickLambda(private val kind: Int, private val handler: ActionHandler, private val label: String) : ComposeAction {
    override fun invoke(): Any? {
        handler.handle(label)
        return Unit
    }
}

/** Composable bodies (composer, changed); kind 28 the software card's refresh icon, tinted like the card. */
class SelectLambda(private val kind: Int, private val info: SoftwareVersionState, private val palette: DrawingSpec) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        val tint = if (info.isCurrent) palette.accentColor else ThemeScope.primary(composer.consume(ColorRoles.localColors))
        DashCompose.icon(tint, composer, Icons.Filled.Refresh, SizeModifiers.size(Modifier, 18f), null)
        return Unit
    }
}

/** The software card's formats: the short localized date, a duration in minutes as hours and minutes. */
object SoftwareFormats {
    @JvmStatic
    fun formatDate(date: LocalDate, locale: Locale): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale))

    @JvmStatic
    fun formatDuration(minutes: Int): String = if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
}

@androidx.compose.runtime.Composable
@JvmName("batteryCardColors")
fun batteryCardColors(color: Long): androidx.compose.material3.CardColors =
    androidx.compose.material3.CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color(color.toULong()))

// --- BatteryInfoKt's names: R8 names of the Compose and lifecycle libraries, with only what it calls ---

/** A Modifier (Modifier.fillMaxSize() as gb3.c): it behaves as the modifier it wraps. */
class g01(modifier: Modifier) : Modifier by modifier

/** Row weight (RowScope.weight(weight, fill)). */
class ko1(weight: Float, fill: Boolean) : Modifier by BatteryCompose.weight(weight, fill)

/** Column and box measure policies. */
class y20(policy: MeasurePolicy) : MeasurePolicy by policy
class c02(policy: MeasurePolicy) : MeasurePolicy by policy

/** An alignment of spaced items (its kind is not used here). */
class wg(@JvmField val kind: Int)

/** Arrangement.spacedBy(space dp). */
class ah(space: Float, rtlMirror: Boolean, alignment: wg?) : Arrangement.Vertical by Arrangement.spacedBy(space.dp)

/** A state read by the screen (State). */
interface df3 : androidx.compose.runtime.State<Any?>

/** A mutable state (mutableStateOf, or a collected flow). */
class i62 private constructor(private val state: androidx.compose.runtime.State<Any?>) : df3, hi2, androidx.compose.runtime.MutableState<Any?> {
    override var value: Any?
        get() = state.value
        set(value) {
            (state as androidx.compose.runtime.MutableState<Any?>).value = value
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }

    companion object {
        fun of(state: androidx.compose.runtime.State<Any?>) = i62(state)
    }
}

/** mutableStateOf. */


/** ComposableLambdas.create. */

/** Scaffold(topBar, snackbarHost, content), the parameters the battery screens pass. */
object zp1 {
    /** coerceIn (trips: GlyphBarChart). */
    @JvmStatic fun h(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int, containerColor: Long,
          contentColor: Long, insets: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        BatteryCompose.scaffold(topBar, snackbarHost, content, composer)
}

/** material3 LocalColorScheme and the ColorScheme colours BatteryInfoKt reads: p surface, r surfaceVariant, s onSurfaceVariant. */
object o20 {
    /** onSurface (MileageStatsKt's header text) */
    @JvmStatic fun q(colors: ColorScheme): Long = colors.onSurface.value.toLong()
    @JvmField
    val a = ColorRoles.localColors

    @JvmStatic fun p(colors: ColorScheme): Long = colors.surface.value.toLong()
    @JvmStatic fun r(colors: ColorScheme): Long = colors.surfaceVariant.value.toLong()
    @JvmStatic fun s(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()
}

/** rememberScrollState and verticalScroll. */
object zv2 {
    // ContentLambda3: p, q the trip's rename and delete icons
    @JvmField val p: e50 = ForwardedComposables.renameIcon
    @JvmField val q: e50 = ForwardedComposables.deleteIcon
    /** DispatchLambda case 25: the nearest ancestor of node with the traverse key. */
    @JvmStatic fun p(node: Any?, key: Any?): Any? = findNearestTraversableAncestor(node, key)
    /** The charging indicator: a bolt, amber while fast charging (ChargingStatusContent). */
    @JvmStatic
    fun a(fast: Boolean, modifier: Modifier?, color: Long, fastColor: Long, size: Float, stroke: Float, composer: Composer, changed: Int, defaults: Int) =
        ChargingCardParts.indicator(fast, modifier, color, fastColor, size, composer, changed)
    /** CoroutineContext.cancel: cancels the context's job (SuspendLambdaTask kind 11). */
    @JvmStatic
    fun j(context: kotlin.coroutines.CoroutineContext, cause: java.util.concurrent.CancellationException?) = ContextJobs.cancel(context, cause)

    /** closeFinally (BackgroundTask) */
    @JvmStatic
    fun m(closeable: java.io.Closeable?, cause: Throwable?) = if (cause == null) closeable?.close() else try { closeable?.close() } catch (e: Throwable) { cause.addSuppressed(e) }

    @JvmStatic
    fun G(composer: Composer): androidx.compose.foundation.ScrollState = BatteryCompose.rememberScrollState(composer)

    @JvmStatic
    fun H(modifier: Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)
}

/** Column's measure policy. */
object w20 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        y20(BatteryCompose.columnPolicy(arrangement, alignment, composer, changed))
}

/** d Box's measure policy; a an empty Box. */
object fn {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean) = c02(DashCompose.boxPolicy(alignment, propagateMinConstraints))

    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = BatteryCompose.box(modifier, composer)
}

/** h a SnackbarHostState kept in the composition; s a node's compound key hash set, then [apply] run on it. */
object re2 {
    // ContentLambda3: j a spacer then a string, t the node's end then a spacer, i a string in its own group, p a builder of three strings
    @JvmStatic fun j(modifier: Modifier, width: Float, composer: Composer, id: Int, composer2: Composer): String = ForwardedComposables.spacerThenString(modifier, width, composer, id)
    @JvmStatic fun t(composer: Composer, end: Boolean, modifier: Modifier, height: Float, composer2: Composer) = ForwardedComposables.endNodeThenSpacer(composer, modifier, height)
    @JvmStatic fun i(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String = ForwardedComposables.groupString(composer, key, id)
    @JvmStatic fun p(first: String, second: String, third: String): StringBuilder = StringBuilder(first).append(second).append(third)
    @JvmStatic
    fun h(composer: Composer): androidx.compose.material3.SnackbarHostState =
        androidx.compose.material3.SnackbarHostState().also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun s(hash: Int, composer: Composer, setter: Function2<Any?, Any?, Unit>, composer2: Composer, apply: Function1<Any?, Unit>) {
        TripMerger.setKeyHash(composer, hash, setter)
        TripMerger.apply(composer2, apply)
    }
}

/** AlertDialog(onDismiss, confirmButton, title, text). */
object c8 {
    @JvmStatic
    fun a(onDismiss: () -> Unit, confirm: Any?, modifier: Any?, dismiss: Any?, icon: Any?, title: Any?, text: Any?, shape: Any?, container: Long,
          iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer, changed: Int, defaults: Int) =
        BatteryCompose.alertDialog(onDismiss, confirm, title, text, composer)

    /** The same with an R8 Function0 as its dismiss callback (MileageStatsKt). */
    @JvmStatic
    fun a(onDismiss: m61, confirm: Any?, modifier: Any?, dismiss: Any?, icon: Any?, title: Any?, text: Any?, shape: Any?, container: Long,
          iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer, changed: Int, defaults: Int) {
        val dismissRequest: () -> Unit = { onDismiss.invoke() }
        a(dismissRequest, confirm, modifier, dismiss, icon, title, text, shape, container, iconColor, titleColor, textColor, properties, composer, changed, defaults)
    }
}

/** Card(modifier, colors, content). */

/** An IntOffset as packed bits. */
class uh1(@JvmField val packed: Long)

/** An animation spec of IntOffsets. */
class oe3(spec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>) :
    androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> by spec

/** n CardDefaults.cardColors(containerColor); J spring(dampingRatio, stiffness, visibilityThreshold). */

/** A slide: the offset of a size ([kind] 1 in, 3 out). */
class xx0(private val offset: x61, @JvmField val kind: Int) : (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset {
    override fun invoke(size: androidx.compose.ui.unit.IntSize) = androidx.compose.ui.unit.IntOffset(offset(size.width) as Int, 0)
}

class nb3(@JvmField val slide: xx0, @JvmField val spec: oe3)

/** The parts of a transition; here the slide. */
class vu3(fade: Any?, @JvmField val slide: nb3?, changeSize: Any?, scale: Any?, effects: Any?, defaults: Int)

/** Enter and exit transitions made of a slide. */
class ey0(data: vu3) {
    @JvmField val transition: androidx.compose.animation.EnterTransition =
        androidx.compose.animation.slideIn(data.slide!!.spec, data.slide.slide)
}

class yy0(data: vu3) {
    @JvmField val transition: androidx.compose.animation.ExitTransition =
        androidx.compose.animation.slideOut(data.slide!!.spec, data.slide.slide)
}

/** Unused transition defaults read by the battery screen. */
class n04
object yx0 {
    @JvmField val a = n04()
}
object a64 {
    @JvmField val a: Map<Any?, Any?> = emptyMap()
}

/** g LaunchedEffect(key, block); a BackHandler(enabled, onBack); k Modifier.background(color, shape). */
object kc4 {
    // ContentLambda3: n a remembered coroutine scope, d a disposable effect keyed on key
    @JvmStatic fun n(composer: Composer): kotlinx.coroutines.CoroutineScope = ForwardedComposables.scope(composer)
    @JvmStatic fun d(key: Any?, effect: x61, composer: Composer) = ForwardedComposables.effect(key, effect, composer)
    // ChargingStatusContent: B a clock time in 24 h or 12 h form, v a duration in minutes
    @JvmStatic
    fun B(time: java.time.LocalDateTime, locale: java.util.Locale, use24Hour: Boolean?): String = ChargingCardParts.clockTime(time, locale, use24Hour == true)

    @JvmStatic
    fun v(resources: android.content.res.Resources, minutes: Int): String = ChargingCardParts.duration(minutes)
    /** MileageStatsKt's Outlined.Info icon, built on first use */
    @JvmField
    var w: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** A date in the locale's medium style (MileageStatsKt) */
    @JvmStatic
    fun x(date: java.time.LocalDate, locale: java.util.Locale): String =
        date.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM).withLocale(locale))

    @JvmStatic
    fun g(composer: Composer, block: b71, key: Any?) = BatteryCompose.launchedEffect(key, block, composer)

    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) = BatteryCompose.backHandler(enabled, onBack, composer)

    @JvmStatic
    fun k(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
}

/** Color.copy(alpha, red, green, blue); mask bits 1-3 keep red, green and blue. */
class e20(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long = ColorUtils.copy(color, alpha, red, green, blue, mask)

        /** Black (MileageStatsKt's info icon fill); a boxed Color is e20(value) with its bits in a. */
        @JvmField
        val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
    }
}

/** RoundedCornerShape(radius dp). */
object jw2 {
    @JvmStatic
    fun a(radius: Float): androidx.compose.ui.graphics.Shape = Shapes.rounded(radius)

    /** CircleShape (trips: GlyphBarChart). */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}

/** Color(argb) as raw Color bits. */
object hc4 {
    /** The current SOC's icon, a bolt (ChargingStatusContent). */
    @JvmStatic
    fun Y(): androidx.compose.ui.graphics.vector.ImageVector = ChargingCardParts.bolt

    @JvmStatic
    fun j(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** Canvas(modifier, onDraw) (trips: GlyphBarChart). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun g(modifier: androidx.compose.ui.Modifier, onDraw: unnamed.x61) = androidx.compose.foundation.Canvas(modifier) { onDraw.invoke(this) }
}

/** The view model store owner of the composition. */
object jv1 {
    @JvmStatic
    fun a(composer: Composer): androidx.lifecycle.ViewModelStoreOwner? = BatteryCompose.viewModelStoreOwner(composer)
}

/** A view model factory (the owner's default factory). */
class hc1(factory: androidx.lifecycle.ViewModelProvider.Factory) : androidx.lifecycle.ViewModelProvider.Factory by factory

object ak0 {
    // ContentLambda3: E the report-issue icon
    @JvmStatic fun E(): androidx.compose.ui.graphics.vector.ImageVector = ForwardedComposables.reportIcon()
    @JvmStatic
    fun A(owner: androidx.lifecycle.ViewModelStoreOwner, composer: Composer) = hc1(
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: androidx.lifecycle.ViewModelProvider.NewInstanceFactory())
}

/** viewModel(modelClass, owner, factory, extras). */
object bq1 {
    // ContentLambda3: t whether a fling of this velocity goes forward, g the pager's scroll position in pixels
    @JvmStatic fun t(pager: SnappingPager, velocity: Float): Boolean = velocity > 0f
    @JvmStatic fun g(pager: SnappingPager): Float = (pager.state.currentPage + pager.state.currentPageOffsetFraction) * pager.n().b
    @JvmStatic
    fun A(modelClass: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>, owner: androidx.lifecycle.ViewModelStoreOwner,
          factory: androidx.lifecycle.ViewModelProvider.Factory, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer): androidx.lifecycle.ViewModel =
        BatteryCompose.viewModel(modelClass, owner, factory, extras, composer)
}

/** The Kotlin class of a Java class. */
object zs2 {
    @JvmStatic
    fun a(type: Class<out androidx.lifecycle.ViewModel>): kotlin.reflect.KClass<out androidx.lifecycle.ViewModel> = type.kotlin
}

/** Reports a state that should not happen. */

/** isSystemInDarkTheme. */
object nl1 {
    // ContentLambda3: z, c text buttons (bit 4 of defaults: enabled left out), w the retry label
    @JvmStatic fun z(onClick: m61, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, label: Any?, composer: Composer, changed: Int, defaults: Int) =
        ForwardedComposables.textButton(onClick, enabled || defaults and 4 != 0, label, composer)
    @JvmStatic fun c(onClick: m61, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, label: Any?, composer: Composer, changed: Int, defaults: Int) =
        ForwardedComposables.textButton(onClick, enabled || defaults and 4 != 0, label, composer)
    @JvmField val w: e50 = ForwardedComposables.retryLabel
    /** DispatchLambda case 27: the Compose KeyEventType of a key event (2 KeyDown, 1 KeyUp, 0 Unknown). */
    @JvmStatic fun g0(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
    @JvmStatic
    fun j0(composer: Composer): Boolean = BatteryCompose.darkTheme(composer)
}

/** The battery screen's colours for a car's exterior colour: text colours and the cards' colour (a light or dark tint). */
object DrawingSpecs {
    @JvmStatic
    fun forColor(name: String?, dark: Boolean): DrawingSpec {
        val accent = when (name?.lowercase()) {
            "red", "redmulticoat" -> 0xFFE53935
            "blue", "deepblue" -> 0xFF1E88E5
            "white", "pearlwhite" -> 0xFF78909C
            "black", "solidblack" -> 0xFF424242
            else -> 0xFF607D8B
        }
        val accentColor = androidx.compose.ui.graphics.Color(accent)
        val text = if (dark) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black
        val card = if (dark) accentColor.copy(alpha = 0.25f) else accentColor.copy(alpha = 0.12f)
        return DrawingSpec(text.value.toLong(), text.copy(alpha = 0.7f).value.toLong(), accentColor.value.toLong(), card.value.toLong())
    }
}

// --- The battery screens' own lambdas and composables missing from the first commit, written from BatteryInfoKt's calls ---

/** Loads the battery details of the car (LaunchedEffect keyed on the car id). */
class LoadDataEffect(private val viewModel: BatteryViewModel, private val carId: Int, private val efficiency: Double?,
                     completion: Any?, arity: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? {
        viewModel.load(carId, efficiency)
        return Unit
    }
}

/** Shows the state's error in the snackbar, then clears it. */
class ErrorMessageEffect(private val state: i62, private val host: androidx.compose.material3.SnackbarHostState,
                         private val viewModel: BatteryViewModel, completion: Any?, arity: Int) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? {
        val message = (state.value as BatteryUiState).errorMessage ?: return Unit
        (p1 as kotlinx.coroutines.CoroutineScope).launch {
            host.showSnackbar(message)
            viewModel.clearError()
        }
        return Unit
    }
}

/** Back from the details page (kind 0). */
class ViewModelCallback(private val viewModel: BatteryViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.hideDetails()
}

/** Closes an info dialog. */
class DialogDismissLambda(private val showDialog: i62, private val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}

/** The details page's slide: its full width. */
class SlideOffsetLambda(private val kind: Int) : x61 {
    override fun invoke(width: Any?): Any? = width as Int
}

private fun kwh(value: Double?) = if (value == null) "--" else String.format(Locale.ROOT, "%.1f kWh", value)

private fun percent(value: Double?) = if (value == null) "--" else String.format(Locale.ROOT, "%.1f %%", value)

private fun distance(km: Double?, units: com.fentevel.data.api.models.Units?): String =
    if (km == null) "--" else if (units?.unitOfLength == "mi") String.format(Locale.ROOT, "%.0f mi", km / 1.609344)
    else String.format(Locale.ROOT, "%.0f km", km)

@Composable
@JvmName("batteryScaffold")
fun batteryScaffold(topBar: (@Composable () -> Unit)?, snackbarHost: (@Composable () -> Unit)?, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar ?: {}, snackbarHost = snackbarHost ?: {}, content = content)
}

@Composable
@JvmName("batteryAlertDialog")
fun batteryAlertDialog(onDismiss: () -> Unit, confirm: @Composable () -> Unit, title: @Composable () -> Unit, text: @Composable () -> Unit) {
    AlertDialog(onDismiss, confirm, title = title, text = text)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("batteryTopBar")
fun batteryTopBar(onBack: () -> Unit) {
    TopAppBar(title = { Text(stringResource(R.string.battery_health_title)) }, navigationIcon = {
        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
    })
}

@Composable
@JvmName("batteryDialogButton")
fun batteryDialogButton(text: String, onClick: () -> Unit) {
    TextButton(onClick) { Text(text) }
}

@Composable
@JvmName("batteryDialogText")
fun batteryDialogText(text: String, kind: Int) {
    Text(text, style = if (kind == 0) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyMedium)
}

/** The battery page: loading, the error, or the capacity, degradation and range cards (a click opens the details). */
@Composable
@JvmName("batteryContent")
fun batteryContent(padding: PaddingValues, viewModel: BatteryViewModel, state: i62, colors: DrawingSpec) {
    val ui = state.value as BatteryUiState
    val details = ui.batteryDetails
    Box(Modifier.fillMaxSize().padding(padding)) {
        when {
            ui.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            details == null -> Text(stringResource(R.string.battery_error, ui.errorMessage ?: ""), Modifier.padding(16.dp))
            else -> BatteryInfoKt.BatteryInfoContent(details, ui.units, colors, { viewModel.showDetails() }, currentComposer, 0)
        }
    }
}

/** The details page (sliding in over the battery page): the battery screen of the loaded details. */
@Composable
@JvmName("batteryDetailsScreen")
fun batteryDetailsScreen(viewModel: BatteryViewModel, state: i62) {
    val ui = state.value as BatteryUiState
    val details = ui.batteryDetails ?: return
    Surface(Modifier.fillMaxSize()) {
        BatteryInfoKt.BatteryScreen(details, ui.units, { viewModel.hideDetails() }, currentComposer, 0)
    }
}

/** The details page's cards: current charge, estimated total capacity, range information. */
@Composable
@JvmName("batteryDetailsContent")
fun batteryDetailsContent(padding: PaddingValues, details: BatteryDetails, units: com.fentevel.data.api.models.Units?) {
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        BatteryInfoKt.CurrentChargeCard(details, currentComposer, 0)
        BatteryInfoKt.TotalCapacityCard(details, units, currentComposer, 0)
        BatteryInfoKt.RangeInfoCard(details, units, currentComposer, 0)
    }
}

/** A card's title, with an info button opening its dialog when [showDialog] is given. */
@Composable
private fun CardTitle(title: String, info: String?, showDialog: i62?, color: Color = Color.Unspecified) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = color, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        if (showDialog != null) IconButton({ showDialog.value = true }) { Icon(Icons.Filled.Info, info) }
    }
}

@Composable
private fun LabelRow(content: @Composable RowScope.() -> Unit) =
    Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), content = content)

@Composable
@JvmName("capacityCardContent")
fun capacityCardContent(colors: DrawingSpec, title: String, info: String, showDialog: i62, details: BatteryDetails, usableNew: String,
                        usableNow: String, rated: String) {
    Column(Modifier.padding(16.dp)) {
        CardTitle(title, info, showDialog, Color(colors.primaryTextColor.toULong()))
        LabelRow {
            BatteryInfoKt.ColoredLabel(usableNew, kwh(details.maxCapacity), BatteryInfoKt.ColorBlue, Modifier.weight(1f), currentComposer, 0)
            BatteryInfoKt.ColoredLabelSecondary(usableNow, kwh(details.currentCapacity), BatteryInfoKt.ColorGreen, Modifier.weight(1f), currentComposer, 0)
        }
        LabelRow {
            BatteryInfoKt.ColoredLabelTertiary(rated, details.ratedEfficiency?.let { String.format(Locale.ROOT, "%.1f kWh/100 km", it) } ?: "--",
                BatteryInfoKt.ColorDark, Modifier.weight(1f), currentComposer, 0)
        }
    }
}

@Composable
@JvmName("degradationCardContent")
fun degradationCardContent(details: BatteryDetails, colors: DrawingSpec, title: String, info: String, showDialog: i62, capacity: String,
                           lossKwh: String, lossPercent: String) {
    val loss = details.degradationPercent
    val lossColor = if (loss == null || loss < 10) BatteryInfoKt.ColorGreenAlt else if (loss < 20) BatteryInfoKt.ColorYellow else BatteryInfoKt.ColorRed
    Column(Modifier.padding(16.dp)) {
        CardTitle(title, info, showDialog, Color(colors.primaryTextColor.toULong()))
        LabelRow {
            BatteryInfoKt.ColoredLabel(capacity, percent(details.healthPercent), BatteryInfoKt.ColorGreen, Modifier.weight(1f), currentComposer, 0)
            BatteryInfoKt.ColoredLabelSecondary(lossKwh, kwh(details.lostCapacity), BatteryInfoKt.ColorOrange, Modifier.weight(1f), currentComposer, 0)
            BatteryInfoKt.ColoredLabelTertiary(lossPercent, percent(loss), lossColor, Modifier.weight(1f), currentComposer, 0)
        }
    }
}

@Composable
@JvmName("rangeCardContent")
fun rangeCardContent(colors: DrawingSpec, title: String, details: BatteryDetails, units: com.fentevel.data.api.models.Units?, maxRangeNew: String,
                     maxRangeNow: String, rangeLoss: String) {
    Column(Modifier.padding(16.dp)) {
        CardTitle(title, null, null, Color(colors.primaryTextColor.toULong()))
        LabelRow {
            BatteryInfoKt.ColoredLabel(maxRangeNew, distance(details.maxRange, units), BatteryInfoKt.ColorBlue, Modifier.weight(1f), currentComposer, 0)
            BatteryInfoKt.ColoredLabelSecondary(maxRangeNow, distance(details.currentRange, units), BatteryInfoKt.ColorGreen, Modifier.weight(1f), currentComposer, 0)
            BatteryInfoKt.ColoredLabelTertiary(rangeLoss, distance(details.rangeLoss, units), BatteryInfoKt.ColorRedAlt, Modifier.weight(1f), currentComposer, 0)
        }
    }
}

/** Estimated total capacity: the range the car would have at 100 % from its range now at its battery level. */
@Composable
@JvmName("totalCapacityContent")
fun totalCapacityContent(title: String, info: String, showDialog: i62, details: BatteryDetails, units: com.fentevel.data.api.models.Units?,
                         rangeAt100: String, description: String) {
    val level = details.batteryLevel
    val full = if (level != null && level > 0 && details.estimatedRange != null) details.estimatedRange * 100.0 / level else null
    Column(Modifier.padding(16.dp)) {
        CardTitle(title, info, showDialog)
        BatteryInfoKt.InfoRow(rangeAt100, description, distance(full, units), BatteryInfoKt.ColorBlue, currentComposer, 0)
    }
}

@Composable
@JvmName("rangeInfoCardContent")
fun rangeInfoCardContent(title: String, info: String, showDialog: i62, details: BatteryDetails, units: com.fentevel.data.api.models.Units?,
                         estimated: String, estimatedSub: String, rated: String, ratedSub: String, ideal: String, idealSub: String) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        CardTitle(title, info, showDialog)
        BatteryInfoKt.InfoRow(estimated, estimatedSub, distance(details.estimatedRange, units), BatteryInfoKt.ColorGreen, currentComposer, 0)
        BatteryInfoKt.InfoRow(rated, ratedSub, distance(details.ratedRange, units), BatteryInfoKt.ColorBlue, currentComposer, 0)
        BatteryInfoKt.InfoRow(ideal, idealSub, distance(details.idealRange, units), BatteryInfoKt.ColorOrange, currentComposer, 0)
    }
}

@Composable
@JvmName("currentChargeCardContent")
fun currentChargeCardContent(details: BatteryDetails, title: String, info: String, showDialog: i62, percentText: String) {
    Column(Modifier.padding(16.dp)) {
        CardTitle(title, info, showDialog)
        Text(details.batteryLevel?.let { "$it %" } ?: "--", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Text(percentText, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
@JvmName("coloredLabelContent")
fun coloredLabelContent(color: Long, primary: String, secondary: String) {
    Column(Modifier.padding(12.dp)) {
        Text(primary, style = MaterialTheme.typography.labelMedium)
        Text(secondary, color = Color(color.toULong()), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

/** mutableStateOf (an i62), snapshotFlow, and the pooling container listeners kept for a view. */
object uu1 {
    // ContentLambda3: M rememberUpdatedState
    @JvmStatic fun M(value: Any?, composer: Composer): i62 = i62.of(ChargeCardCompose.run(composer) { androidx.compose.runtime.rememberUpdatedState(value) })
    @JvmStatic
    fun S(block: (() -> Any?)?): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow { block!!() }

    @JvmStatic
    fun F(value: Any?): i62 = i62.of(androidx.compose.runtime.mutableStateOf(value))

    @JvmStatic
    fun y(view: android.view.View): ViewListenerHolder = viewListeners.getOrPut(view) { ViewListenerHolder() }

    private val viewListeners = java.util.WeakHashMap<android.view.View, ViewListenerHolder>()
}
