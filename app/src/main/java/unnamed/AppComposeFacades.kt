/*
 * Static facades under the names AppComposeUtils' Java calls. Colours are
 * raw androidx.compose.ui.graphics.Color bits, sizes dp values, as in the other forwarding files. The composer
 * those bodies read is UiComposer (UiComposer.java).
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.material3.ColorScheme
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as composableLambdaOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Each composable entry here takes the caller's Composer and runs its body through
 * ChargeCardCompose.run. This lets Java code that holds only a Composer emit Compose content.
 */
object ComposeUtil {
    /** An icon over its value (a country or region card's statistic). */
    @JvmStatic
    fun StatItem(icon: Any?, text: String, colors: CarColors, modifier: Modifier, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) { StatItems.statItem(icon, text, colors, modifier) }

    /**
     * Passes the status, units, location, schedule, colours and click callback on unchanged to
     * CarOverviewSections.chargingSection.
     */
    @JvmStatic
    fun ChargingSection(status: com.fentevel.data.api.models.CarStatus, units: com.fentevel.data.api.models.Units?, location: String?,
                        schedule: ScheduleInfo?, colors: CarColors, onChargeClick: NullaryCallback, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) { CarOverviewSections.chargingSection(status, units, location, schedule, colors, onChargeClick) }

    /**
     * The clipped modifier is wrapped by LayoutSpec.of so that it travels as the caller's layout
     * type.
     */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): LayoutSpec = LayoutSpec.of(modifier.clip(shape))

    /** A composable lambda remembered under [key], typed as the caller's ComposableLambda. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): DensityValue =
        DensityValue(composableLambdaOf(composer, key, true, block))
}

object Colors {
    /**
     * A colour is kept as the 64 bits of Color.value. Color(color.toULong()), used throughout this
     * file, turns those bits back into the same colour.
     */
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val GRAY: Long = Color.Gray.value.toLong()
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val WHITE: Long = Color.White.value.toLong()

    /** Color.copy(alpha, red, green, blue): mask bits 1, 2, 3 keep red, green, blue (the callers pass 14: alpha only). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
        // The colour is rebuilt from its raw bits so its components can be read.
        val c = Color(color.toULong())
        // With mask 14 (binary 1110), bits 2, 4 and 8 are set, so red, green and blue come from c
        // and only alpha changes. For example, white with alpha 0.5 stays white at half opacity.
        return c.copy(
            alpha = alpha,
            red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green,
            blue = if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }
}

object EffectsAndFormats {
    /**
     * The raw colour bits are rebuilt into a Color, drawn behind the content in the given shape,
     * and the result is wrapped by LayoutSpec.of.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): LayoutSpec =
        LayoutSpec.of(modifier.background(Color(color.toULong()), shape))

    /** LaunchedEffect(key) running [block], a suspend lambda of the scope. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LaunchedEffect(composer: Composer, block: Any, key: Any?) = ChargeCardCompose.run(composer) {
        // LaunchedEffect cancels the running block and starts it again whenever key changes, and
        // cancels it when the call leaves the composition.
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** DisposableEffect(key) whose [effect] gets the DisposableEffectScope and returns the DisposableEffectResult. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun DisposableEffect(key: Any?, effect: Any, composer: Composer) = ChargeCardCompose.run(composer) {
        // The effect receives the DisposableEffectScope as its only argument. The result it
        // returns, normally from onDispose, runs when key changes or the effect leaves the
        // composition.
        DisposableEffect(key) { (effect as (Any?) -> Any?).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
    }

    /** An ISO-8601 date-time, with or without an offset; null when it is neither. */
    @JvmStatic
    fun parseDateTime(text: String?): LocalDateTime? {
        // Null input gives null without trying either parse.
        if (text == null) return null
        // Text with an offset keeps its wall-clock time in that offset and drops the offset, with
        // no conversion to the device zone. Text without an offset fails the first parse and is
        // read as a LocalDateTime; anything else gives null.
        return runCatching { OffsetDateTime.parse(text).toLocalDateTime() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(text) }.getOrNull()
    }

    /** The date in the locale's medium style. */
    @JvmStatic
    fun formatDate(date: LocalDate, locale: Locale): String =
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
}

/**
 * String resources read through the Context held by LocalContext at the caller's point in the
 * composition.
 */
object StringLookup {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = context(composer).getString(id)

    /**
     * The args are spread into getString as the format arguments of the resource.
     */
    @JvmStatic
    fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = context(composer).getString(id, *args)

    /**
     * The count only chooses the plural form. If the text shows the number, the caller must also
     * pass it in args.
     */
    @JvmStatic
    fun pluralString(id: Int, count: Int, args: Array<Any?>, composer: Composer): String =
        context(composer).resources.getQuantityString(id, count, *args)

    /**
     * consume reads the current value of LocalContext from the composer, which is an internal
     * Compose API and needs the opt-in.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun context(composer: Composer): android.content.Context = composer.consume(LocalContext)
}

/**
 * Weight is given as a WeightModifier with fill set to true, so the weighted child fills its whole
 * share of the row or column.
 */
object WeightModifiers {
    /** Modifier.weight in the row or column the caller lays out (fill = true). */
    @JvmStatic
    fun weight(weight: Float): LayoutSpec = WeightModifier(weight, true)
}

/**
 * Every helper returns Nothing, so the compiler treats code after a call as unreachable.
 */
object ErrorThrower {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * The value is appended by string concatenation, so a null value adds the text null.
     */
    @JvmStatic
    fun failFor(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)

    /**
     * Used for a broken state rather than a bad argument, so it throws IllegalStateException
     * instead of IllegalArgumentException.
     */
    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * Each time this key is consumed, wrap turns the theme's ColorScheme into a new SchemeColors.
 */
object ColorSchemeLocals {
    @JvmField val LOCAL = CompositionLocalKey(ColorRoles.localColors) { SchemeColors(it as ColorScheme) }
}

/**
 * The suppressions allow a reference to LocalShapes, which material3 does not make public.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object ShapeLocals {
    /** The theme's medium shape (the card's default). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun resolveShape(key: Any, composer: Composer): ShapeSpec = ShapeSpec((composer.consume(androidx.compose.material3.LocalShapes)).medium)

    /**
     * Consuming this key gives a ShapeSet that exposes only the small shape of the theme's Shapes.
     */
    @JvmField val LOCAL = CompositionLocalKey(androidx.compose.material3.LocalShapes) { ShapeSet(it as androidx.compose.material3.Shapes) }
}

/** A composition local as AppComposeUtils reads it: UiComposer.consume(key) gives wrap(the local's value). */
class CompositionLocalKey(@JvmField val local: CompositionLocal<*>, @JvmField val wrap: (Any?) -> Any?) : LocalKey()

/** The colour scheme's colours as raw Color bits. */
class SchemeColors(scheme: ColorScheme) {
    // CarImageComposables
    @JvmField val primary = scheme.primary.value.toLong()
    /**
     * Like the colours in Colors, each role is stored as its raw Color bits and read back with
     * Color(value.toULong()).
     */
    @JvmField val primaryContainer = scheme.primaryContainer.value.toLong()
    @JvmField val outline = scheme.outline.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val surfaceVariant = scheme.surfaceVariant.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    // UiComposablesKt
    @JvmField val secondaryContainer = scheme.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = scheme.onSecondaryContainer.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
}

class ShapeSet(shapes: androidx.compose.material3.Shapes) {
    @JvmField val small: Shape = shapes.small
}

/** The Resources of LocalContext (AppComposeUtils' quantity strings). */
object AndroidLocals {
    /**
     * The Resources are read from the current Context on each consume, so they follow a
     * configuration change of that Context.
     */
    @JvmField val RESOURCES = CompositionLocalKey(LocalContext) { (it as android.content.Context).resources }
}

enum class MapMode { CHARGES, DRIVES }

/** The composition's effect coroutine context (UiComposer.parentContext). */
class CompositionScopeRef(@JvmField val context: CoroutineContext)

/** Launches [block] (a suspend lambda of the scope) when remembered and cancels it when forgotten, as LaunchedEffect does. */
class ScopedLauncher(parent: CompositionScopeRef, private val block: Any) : RememberObserver {
    /**
     * CoroutineScope uses the Job in the composition's context, if it has one, as its parent.
     * Cancelling that context therefore also cancels the launched block.
     */
    private val scope = CoroutineScope(parent.context)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        // Any earlier job is cancelled first, so a second onRemembered never leaves two copies of
        // the block running.
        job?.cancel()
        job = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Forgetting and abandoning both cancel the job and clear it, so a later onRemembered starts
     * the block fresh.
     */
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel(); job = null }
}

/**
 * These wrappers delegate every member to the Compose value they wrap. They behave exactly like it
 * while carrying the caller's type names.
 */
class FillModifier(modifier: Modifier) : LayoutSpec, Modifier by modifier
class HorizontalAlignment(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
class PositionAlignment(alignment: Alignment) : Alignment by alignment
class HorizontalArrangement(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
class VerticalArrangement(arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement
class SpaceBetweenArrangement(arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement
/**
 * Carries only an integer id and no alignment logic.
 */
class ArrangementAlignment(@JvmField val id: Int)

/** Font weights as AppComposeUtils names them. */
class FontWeightValue(@JvmField val weight: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        /**
         * One shared instance for each named weight, so callers compare and reuse these instead of
         * creating new ones.
         */
        @JvmField val NORMAL = FontWeightValue(androidx.compose.ui.text.font.FontWeight.Normal)
        @JvmField val MEDIUM = FontWeightValue(androidx.compose.ui.text.font.FontWeight.Medium)
        @JvmField val SEMI_BOLD = FontWeightValue(androidx.compose.ui.text.font.FontWeight.SemiBold)
        @JvmField val BOLD = FontWeightValue(androidx.compose.ui.text.font.FontWeight.Bold)
    }
}

object TextStyleCodes {
    /**
     * Codes 1 to 6 map to the alignments below. Any other value gives Unspecified; for example 3
     * gives Center and 0 or 7 gives Unspecified.
     */
    fun align(value: Int): androidx.compose.ui.text.style.TextAlign = when (value) {
        1 -> androidx.compose.ui.text.style.TextAlign.Left
        2 -> androidx.compose.ui.text.style.TextAlign.Right
        3 -> androidx.compose.ui.text.style.TextAlign.Center
        4 -> androidx.compose.ui.text.style.TextAlign.Justify
        5 -> androidx.compose.ui.text.style.TextAlign.Start
        6 -> androidx.compose.ui.text.style.TextAlign.End
        else -> androidx.compose.ui.text.style.TextAlign.Unspecified
    }

    /**
     * Code 2 gives Ellipsis and 3 gives Visible. Every other code, 1 included, gives Clip.
     */
    fun overflow(value: Int): androidx.compose.ui.text.style.TextOverflow = when (value) {
        2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
        3 -> androidx.compose.ui.text.style.TextOverflow.Visible
        else -> androidx.compose.ui.text.style.TextOverflow.Clip
    }
}

/** ImageVector.Builder under AppComposeUtils' name; build() gives the StateRef the Icon calls take. */
class IconBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /**
     * The default width and height become dp, while the viewport stays in path units. For example,
     * a 24 by 24 icon with a 24 by 24 viewport draws path units one to one onto dp.
     */
    private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror,
    )

    /**
     * ImageVector.Builder is single use, so calling build() twice on the same IconBuilder throws.
     */
    fun build(): StateRef = StateRef(builder.build())

    companion object {
        /** addPath(pathData, fillType, name, fill, fillAlpha, stroke, strokeAlpha): a filled path (stroke none). */
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: List<androidx.compose.ui.graphics.vector.PathNode>, fillType: Int,
                    fill: SolidBrush, fillAlpha: Float, strokeCap: Int, strokeAlpha: Float) {
            // The path is added with the NonZero fill rule and no stroke. Only the nodes, the fill
            // brush and fillAlpha reach the builder.
            builder.builder.addPath(nodes, pathFillType = androidx.compose.ui.graphics.PathFillType.NonZero, fill = fill.brush, fillAlpha = fillAlpha)
        }
    }
}



object BasicModifiers {
    /**
     * Each side's value is taken as dp, in start, top, end, bottom order, so the padding follows
     * the layout direction.
     */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * label becomes the accessibility click label and no role is set. The value returned by
     * onClick is discarded.
     */
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?): Modifier =
        modifier.clickable(enabled, label, null) { onClick() }
}

/** A Shape under AppComposeUtils' type name. */
class BasicShape(shape: Shape) : Shape by shape

/** Rounded corners (dp), as AppComposeUtils' cards name them. */
class RoundedShape(shape: Shape) : Shape by shape

object ShadowModifiers {
    /** Modifier.shadow(elevation, shape, clip = false, ambient = spot = colour); the defaults word leaves clip false. */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, color: Long, defaults: Int): Modifier =
        modifier.shadow(elevation.dp, shape, false, Color(color.toULong()), Color(color.toULong()))
}

/**
 * Holds the SnackbarHostState that shows and dismisses the snackbars.
 */
class SnackbarController(@JvmField val hostState: androidx.compose.material3.SnackbarHostState)

object FormatHelpers {
    /**
     * Labels and numbers alternate, starting with a label; for example formatTriple(3, 5, "a",
     * "b", "c") gives "a3b5c".
     */
    @JvmStatic
    fun formatTriple(first: Int, second: Int, label1: String, label2: String, label3: String): String =
        label1 + first + label2 + second + label3

    /**
     * Unlike formatTriple, the labels come before the numbers in the argument list;
     * formatPair("x", "y", 1, 2) gives "x1y2".
     */
    @JvmStatic
    fun formatPair(label1: String, label2: String, first: Int, second: Int): String = label1 + first + label2 + second

    /**
     * Forwards the composer and the three flags unchanged to NodeClosers.endNodes.
     */
    @JvmStatic
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
        NodeClosers.endNodes(composer, first, second, third)
}

object IndexErrors {
    /** The message ends with the size. */
    @JvmStatic
    fun throwOutOfBounds(size: Int, message: String): Nothing = throw IndexOutOfBoundsException(message + size)
}

/**
 * For example, ["A", "B"] gives "A, B", and an empty array gives an empty string.
 */
object ArrayJoins {
    /** The names joined by ", " (the flags word leaves every other joinToString argument at its default). */
    @JvmStatic
    fun join(flags: Int, names: Array<String>): String = names.joinToString()
}

object MessageThrower {
    /**
     * The four parts are joined with no separator, so each part must carry its own spacing.
     */
    @JvmStatic
    fun throwJoined(a: String, b: String, c: String, d: String): Nothing = throw IllegalArgumentException(a + b + c + d)
}

class FailureBox(@JvmField val exception: Throwable)

object Results {
    /**
     * The exception is wrapped in a failed kotlin.Result, on which getOrNull gives null and
     * exceptionOrNull gives the exception. It is returned as Any.
     */
    @JvmStatic
    fun failure(exception: Throwable): Any = kotlin.Result.failure<Any?>(exception)
}

class EmptyListHolder private constructor() {
    companion object {
        /**
         * The shared read-only empty list; it cannot be added to.
         */
        @JvmField val INSTANCE: List<Any?> = emptyList()
    }
}

class EmptyMapHolder private constructor() {
    companion object {
        /**
         * The shared read-only empty map; it cannot be added to.
         */
        @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
    }
}

/** The shared empty state AppComposeUtils keeps. */
class EmptyStateHolder

enum class ShapeRole { CornerMedium }

class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

class PixelRect(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

class NamedValue(@JvmField val first: String, @JvmField val second: Any?)

object StringTake {
    /**
     * A count larger than the text returns the whole text, and a negative count makes take throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun take(count: Int, text: String): String = text.take(count)
}

object StringReplace {
    /**
     * Replaces every case-sensitive occurrence; for example, "a-b-c" with "-" replaced by "/"
     * gives "a/b/c".
     */
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

object ColorConversions {
    /**
     * Converts the colour to sRGB and packs it into a 32-bit ARGB int, the format that Android
     * views and paints take.
     */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}


/**
 * The suppressions allow use of BoxScopeInstance, so align can be applied outside a Box content
 * lambda.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object BoxScopeHolder {
    /**
     * The alignment takes effect only when the modifier is placed on a direct child of a Box.
     */
    fun align(modifier: Modifier, alignment: Alignment): LayoutSpec =
        LayoutSpec.of(with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.align(alignment) })
}

object DialogSupport {
    @JvmField val labelStyleKey: Any = "labelLarge"

    /** AlertDialog(onDismissRequest, confirmButton, title, text). */
    @JvmStatic
    fun AlertDialog(onDismiss: NullaryCallback, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
                    text: Any?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?,
                    composer: Composer, changed: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // title and text become dialog slots only when they are non-null, and null leaves that
        // slot out. Each slot runs its content through invokePlain.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { invokePlain(confirmButton) },
            modifier = modifier ?: Modifier,
            title = if (title != null) ({ invokePlain(title) }) else null,
            text = if (text != null) ({ invokePlain(text) }) else null,
        )
    }

    /**
     * The exception is created without a cause, so the single allowed initCause call succeeds, and
     * a null cause is also accepted.
     */
    @JvmStatic
    fun cancellationException(message: String, cause: Throwable?): java.util.concurrent.CancellationException =
        java.util.concurrent.CancellationException(message).apply { initCause(cause) }
}

/** A function value as StatsContent keeps its callbacks (BiCallback, QueryFunction, ComposableBlock). */
/** A three-argument callback StatsContent hands to ViewModelBackedScreen (FunctionRef: ItemProviderNames.kt). */
interface ComposableBlock : TernaryCallback, FunctionRef

/** SettingsContent's names for the country sheet's expanded item, map mode and charge-type filter (AppComposeUtils.countryContent). */
class DriveFilter(@JvmField val key: Any?)

enum class CarFilter { CHARGES, DRIVES }

/**
 * The charge-type choice: all charges, AC charges only, or DC charges only.
 */
enum class StatsBlock { ALL, AC_ONLY, DC_ONLY }
