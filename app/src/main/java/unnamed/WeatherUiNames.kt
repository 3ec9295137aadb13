/*
 * Names of WeatherUiUtils.kt, a Kotlin first-commit file of library internals and
 * the trip's weather rows. Every name here is used by WeatherUiUtils.kt alone, which imports it under its used name
 * (`import unnamed.Name as UsedName`); the library ones map to the real classes:
 *
 *   ChainableElement, PrimaryElement/SecondaryElement, FixedSpec/DefaultSpec   GlanceModifier, its width/height of
 *                    a fixed size or wrapping the content
 *   TaskContinuation, DispatchedTask, DispatchLambda, JobChecks, CoreHelpers, SuspendMarker   kotlin.coroutines
 *                    Continuation, kotlinx's DispatchedContinuation (pendingState = its state, resumeMode), the yield
 *                    context, ensureActive, intercepted, COROUTINE_SUSPENDED
 *   Bytes, DataBuffer, OptionSet   okio ByteString, Buffer and the options trie (okio.Options) they build
 *   TypeClass, TypeRef, SerialAdapter, AdapterModule, the *Adapter classes   KClass, KType, kotlinx.serialization
 *                    KSerializer, SerializersModule and the builtins' list/set/map/entry/pair/triple/array serializers
 *   LayoutScope, TextLayout, LayoutResult, Bounds, AlignmentKey   Density, TextFieldValue-like layout (offsetMapping),
 *                    TextLayoutResult, IntRect, AlignmentLine
 *   IconBuilder, PathCommands, SolidFill, PathDefaults   ImageVector.Builder, PathBuilder, SolidColor, PathFillType
 *   NetworkRequestHolder, NetworkDefaults   WorkManager's request of a network constraint and its default capabilities
 *   the Compose names   the runtime's node updaters, row/column/box policies, material3 Text/Icon/Button/OutlinedCard
 *   ChargeTempPoint, WeatherState, RangeDetails, the *Action classes   the app's own: a weather point of a trip (time,
 *                    distance, temperature, one of the seven weather states), the colours of a row with an icon, and
 *                    the restart/content lambdas of WeatherUiUtils' composables
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused", "UNUSED_PARAMETER", "DEPRECATION")

package unnamed

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import com.fentevel.R
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import okio.Buffer
import okio.ByteString
import kotlin.coroutines.Continuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * These aliases only give short names to star-projected or Any? forms of library generics. They
 * create no new runtime types.
 */
typealias AnyContinuation = Continuation<Any?>
/**
 * Internal, because DispatchedContinuation is internal to kotlinx.coroutines and can be reached
 * only under the visibility suppressions at the top of the file.
 */
internal typealias DispatchedContinuationRef = kotlinx.coroutines.internal.DispatchedContinuation<*>
typealias AnyMutableState = androidx.compose.runtime.MutableState<Any?>
typealias AnyProvidedValue = ProvidedValue<*>
typealias AnySerializer = KSerializer<*>
typealias AnyKClass = KClass<*>

// ---- Glance modifiers ----------------------------------------------------------------------------------------------

/** A width or height of a Glance modifier: a fixed size in dp or wrapping the content. */
sealed class GlanceDimension {
    // Each method returns a new chain that starts from GlanceModifier. It does not extend a
    // modifier passed in.
    abstract fun width(): GlanceModifier
    abstract fun height(): GlanceModifier
}

/**
 * value is in dp. For example, 48f gives GlanceModifier.width(48.dp) from width() and
 * GlanceModifier.height(48.dp) from height().
 */
class FixedGlanceDimension(private val value: Float) : GlanceDimension() {
    override fun width() = GlanceModifier.width(value.dp)
    override fun height() = GlanceModifier.height(value.dp)
}

/**
 * The private constructor together with INSTANCE gives one shared object. It carries no size, so
 * it needs no state.
 */
class WrapContentDimension private constructor() : GlanceDimension() {
    override fun width() = GlanceModifier.wrapContentWidth()
    override fun height() = GlanceModifier.wrapContentHeight()

    companion object {
        // @JvmField exposes the instance as a plain static field instead of a getter.
        @JvmField val INSTANCE = WrapContentDimension()
    }
}

/**
 * Calls the dimension's own method, so the sealed subclass decides between a fixed size and
 * wrap-content without a when here.
 */
fun glanceWidthOf(dimension: GlanceDimension): GlanceModifier = dimension.width()
fun glanceHeightOf(dimension: GlanceDimension): GlanceModifier = dimension.height()

// ---- coroutines ----------------------------------------------------------------------------------------------------

object JobActiveChecks {
    // Throws the job's CancellationException when the context's job has been cancelled. It returns
    // normally when the job is active or when the context holds no job.
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}

object CoroutineSuspendMarker {
    /**
     * A suspend function returns this marker instead of a value when it has suspended. Callers
     * compare against it by identity.
     */
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The context element yield adds when the dispatcher needs no dispatch. */
class YieldContextElement(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key as CoroutineContext.Key<YieldContextElement>) {
    companion object {
        /**
         * One anonymous key object, created once. Context lookups match keys by identity, so this
         * is the key to pass to the constructor and to get().
         */
        val KEY = object : CoroutineContext.Key<YieldContextElement> {}
    }
}

object InterceptAndModifierHelpers {
    /**
     * Wraps the continuation with its context's interceptor, usually a dispatcher, so resuming the
     * returned continuation goes through that interceptor.
     */
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = DashCompose.materializeModifier(composer, modifier)
}

object UnitValueHolder {
    val INSTANCE = Unit
}

// ---- okio: byte strings, buffer, options ---------------------------------------------------------------------------

/** The options of a select over byte strings: the strings and the trie WeatherUiUtils.buildOptions writes. */
class ByteStringOptions(val byteStrings: Array<ByteString>, val trie: IntArray)

/** kotlin's array-as-collection. */
fun <T> arrayAsCollection(values: Array<out T>, isVarargs: Boolean): Collection<T> = values.asList()

// ---- kotlinx.serialization -----------------------------------------------------------------------------------------

object KClassLookup {
    /**
     * Uses Kotlin's .kotlin extension property to turn the Java class into its KClass.
     */
    fun of(type: Class<*>): KClass<*> = type.kotlin
}

object SerializerTypeHelpers {
    fun javaClass(type: KClass<*>): Class<*> = type.java
    /**
     * Declared as Nothing, so it can stand where an expression is expected and never returns.
     * simpleName is null for anonymous classes, and the message then shows the text null.
     */
    fun adapterNotFound(type: KClass<*>): Nothing =
        throw SerializationException("Serializer for class '${type.simpleName}' is not found.")
    /**
     * The cast throws when the classifier is null or a type parameter rather than a class.
     */
    fun typeClassOf(type: KType): KClass<*> = type.classifier as KClass<*>
}

/** kind 0 list, 1 hash set, 2 linked set. */
fun collectionSerializerOf(element: KSerializer<*>, kind: Int): KSerializer<*> =
    if (kind == 0) ListSerializer(element) else SetSerializer(element)

/** kind 0 hash map, 1 linked map. */
fun mapSerializerOf(key: KSerializer<*>, value: KSerializer<*>, kind: Int): KSerializer<*> = MapSerializer(key, value)

/** kind 0 map entry, 1 pair. */
fun entrySerializerOf(key: KSerializer<*>, value: KSerializer<*>, kind: Int): KSerializer<*> =
    if (kind == 0) MapEntrySerializer(key, value) else PairSerializer(key, value)

/**
 * Positional: a, b and c serialize the triple's first, second and third components.
 */
fun tripleSerializerOf(a: KSerializer<*>, b: KSerializer<*>, c: KSerializer<*>): KSerializer<*> = TripleSerializer(a, b, c)

/**
 * Both casts are unchecked; they only satisfy ArraySerializer's generic signature. The KClass is
 * what the serializer uses to create typed arrays when decoding.
 */
fun arraySerializerOf(element: KClass<*>, serializer: KSerializer<*>): KSerializer<*> =
    ArraySerializer(element as KClass<Any>, serializer as KSerializer<Any>)

object SerializerLookup {
    /** The serializer a class declares (its companion's serializer(), given the type arguments' serializers). */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
    fun constructAdapter(type: KClass<*>, vararg arguments: KSerializer<*>?): KSerializer<*>? =
        if (arguments.isEmpty()) type.serializerOrNull()
        else runCatching { SerializersModule {}.serializer(type, arguments.map { it as KSerializer<*> }, false) }.getOrNull()

    // With failOnMissing true, a missing serializer throws SerializationException from
    // module.serializer. With false, the same lookup returns null.
    fun adapterForType(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<*>? =
        if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)
}

object BuiltinSerializers {
    /**
     * Ten entries: the eight primitive types, String and Unit. Looking up any class not listed
     * with MAP[type] gives null.
     */
    val MAP: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(), Double::class to Double.serializer(),
        Float::class to Float.serializer(), Long::class to Long.serializer(), Int::class to Int.serializer(),
        Short::class to Short.serializer(), Byte::class to Byte.serializer(), Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )
}

// ---- text layout ---------------------------------------------------------------------------------------------------

/** A text field's layout: how its offsets map into the transformed text. */
class TextFieldLayout(val offsetMapping: OffsetMapping)

typealias PixelBounds = IntRect

// ---- icons ---------------------------------------------------------------------------------------------------------

class WeatherIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
                     blendMode: Int, autoMirror: Boolean, defaults: Int) {
    /**
     * width and height are in dp. The viewport sizes are in path units, and the coordinates of
     * paths added later are measured against that viewport.
     */
    val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * Each call wraps the built ImageVector in a new StateRef.
     */
    fun build(): StateRef = StateRef(builder.build())

    companion object {
        fun addPath(builder: WeatherIconBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidColor, fillAlpha: Float,
                    strokeLineJoin: Int, strokeMiter: Float) {
            // Positional arguments: fill type NonZero, an empty path name, the given fill and fill
            // alpha, no stroke brush, stroke alpha 1 and stroke width 0. The remaining parameters
            // keep their defaults.
            builder.builder.addPath(nodes, PathFillType.NonZero, "", fill, fillAlpha, null, 1f, 0f)
        }
    }
}

object PathFillDefaults {
    /**
     * NonZero fills every point whose winding number is not zero, so overlapping subpaths drawn in
     * the same direction stay filled.
     */
    val FILL_TYPE = PathFillType.NonZero
}

/**
 * The Long is a Compose Color's packed value, as in ColorAlphaHelpers.BLACK, not a 32-bit ARGB
 * int. toULong keeps the bits, so a negative packed value such as black's comes back unchanged.
 */
fun solidFillOf(color: Long) = SolidColor(Color(color.toULong()))

// ---- WorkManager's network request -----------------------------------------------------------------------------------

class NetworkRequestCompatHolder(val request: NetworkRequest) {
    companion object {
        /**
         * Computed once, when the companion is first loaded.
         */
        val TAG: String = androidx.work.Logger.tagWithPrefix("NetworkRequestCompat")
    }
}

object NetworkCapabilityDefaults {
    /**
     * Three capabilities: internet access, not restricted, and trusted. IntArrayHelpers.contains
     * can test a single capability against this array.
     */
    val DEFAULT_CAPABILITIES = intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET,
        NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED)
}

object WorkLoggerCompat {
    /**
     * Returns the nested object itself, so every caller gets the same instance and the same level.
     */
    fun get() = WorkLogLevel

    object WorkLogLevel {
        /**
         * A getter with a constant body, so every read gives 4.
         */
        val level: Int get() = 4
    }
}

object IntArrayHelpers {
    /**
     * Linear scan. For example, contains(DEFAULT_CAPABILITIES,
     * NetworkCapabilities.NET_CAPABILITY_INTERNET) is true.
     */
    fun contains(values: IntArray, value: Int) = values.contains(value)
}

object SortHelpers {
    /**
     * Sorts the list in place by natural order. The sort is stable, so equal elements keep their
     * relative order.
     */
    fun <T : Comparable<T>> sortInPlace(list: MutableList<T>) = list.sort()
}

object ArgumentFailures {
    /**
     * The value is appended with plain string concatenation, so a null value shows up as the text
     * null at the end of the message.
     */
    fun illegalArgument(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)
}

object PreconditionErrors {
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    /**
     * The require-style failure gives IllegalArgumentException for a bad argument. checkFailed
     * below gives IllegalStateException for bad state.
     */
    fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)
    fun checkFailed(message: String): Nothing = throw IllegalStateException(message)
}

object ReplaceGroupErrors {
    /**
     * Opens and closes an empty replace group under the given key before returning, so the slot
     * table keeps one group for the branch that failed. The exception is returned, not thrown.
     */
    fun unmatchedBranch(key: Int, composer: Composer, node: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

object ArrangementListUtils {
    val ROW_START: Arrangement.Horizontal = Arrangement.Start
    /**
     * SpaceBetween puts the first child at the start and the last at the end, with equal gaps
     * between them.
     */
    val ROW_SPREAD: Arrangement.Horizontal = Arrangement.SpaceBetween
    val ROW_CENTER: Arrangement.Horizontal = Arrangement.Center
    val COLUMN_TOP: Arrangement.Vertical = Arrangement.Top
    /**
     * The list must already be sorted ascending. A missing value gives -(insertion point) - 1; for
     * example, a value that would go first gives -1.
     */
    fun <T : Comparable<T>> binarySearch(list: List<T>, value: T) = list.binarySearch(value)
    /**
     * The exact size is used only for a Collection. Any other Iterable gets default as a size
     * estimate, since counting it would consume it.
     */
    fun collectionSizeOrDefault(values: Iterable<*>, default: Int) = if (values is Collection<*>) values.size else default
}

// ---- Compose -------------------------------------------------------------------------------------------------------

object SpUnits {
    fun spOf(value: Int): TextUnit = value.sp
    fun spOfDouble(value: Double): TextUnit = value.sp
}

class TextSizeSpec(val fontSize: TextUnit, val lineHeight: TextUnit, val letterSpacing: TextUnit)

/** TextAlign by its value (3 Center, 6 End as in TextAlign's own numbering: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
class TextAlignCode(val value: Int) {
    /**
     * Values 1 to 5 select their named alignment. Any other value, including 0 or 7, falls through
     * to End.
     */
    val textAlign: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify; 5 -> TextAlign.Start
            else -> TextAlign.End
        }
}

object WeatherFontWeights {
    val BOLD = FontWeight.Bold
    val SEMI_BOLD = FontWeight.SemiBold
    val MEDIUM = FontWeight.Medium
}

object MaterialTextRenderer {
    /** material3 Text; a text style spec in the fourth place gives the size, line height and letter spacing. */
    fun text(text: String, modifier: Modifier?, color: Long, spec: Any?, fontSize: Long, weight: FontWeight?, letterSpacing: Long,
             align: TextAlignCode?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        // With no style given, the copies below start from TextStyle.Default.
        var textStyle = style ?: TextStyle.Default
        if (spec is TextSizeSpec) {
            // A TextSizeSpec replaces all three values together. Any other object in that place,
            // or null, leaves the style unchanged.
            textStyle = textStyle.copy(fontSize = spec.fontSize, lineHeight = spec.lineHeight, letterSpacing = spec.letterSpacing)
        }
        // Alignment is applied after the size spec, so both end up on the final style.
        if (align != null) textStyle = textStyle.copy(textAlign = align.textAlign)
        // 0L means no colour. Text then uses the style's colour and, failing that, the content
        // colour. Any other value is read as a packed Color value.
        val textColor = if (color == 0L) Color.Unspecified else Color(color.toULong())
        ChargeCardCompose.run(composer) {
            // maxLines of 0 or less means no limit. For example, 0 becomes Int.MAX_VALUE, while 2
            // stays 2.
            Text(text, modifier ?: Modifier, textColor, fontWeight = weight, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                style = textStyle)
        }
    }

}

object MaterialIconRenderer {
    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: StateRef, modifier: Modifier, description: String?) {
        // Unlike the text renderer, 0L is not mapped to Unspecified here. It becomes Color(0UL),
        // which is fully transparent, so callers must pass a real packed tint.
        ChargeCardCompose.run(composer) { Icon(icon.icon, description, modifier, Color(tint.toULong())) }
    }
}

object StringResourceHelpers {
    fun stringResource(id: Int, composer: Composer): String = ChargeCardCompose.run(composer) { stringResource(id) }
}

object ComposerGroupHelpers {
    /** The string of [id] inside a replace group of [key]. */
    fun groupString(composer: Composer, key: Int, id: Int, same: Composer, node: Boolean): String {
        // The replace group gives the string read a slot of its own under the given key. The same
        // key must be used at the same call site in every composition.
        composer.startReplaceGroup(key)
        val text = StringResourceHelpers.stringResource(id, composer)
        composer.endReplaceGroup()
        return text
    }

    fun applyKeyHash(hash: Int, composer: Composer, setter: Any?.(Any?) -> Unit, same: Composer, init: Any?.() -> Unit) {
        ar1.n(composer, hash, setter)
        ar1.v(composer, init)
    }
}

object LayoutNodeSetters {
    val CONSTRUCTOR = t60.b
    val SET_MEASURE_POLICY = t60.f
    val SET_LOCALS = t60.e
    val SET_KEY_HASH = t60.g
    val SET_INIT = t60.h
    val SET_MODIFIER = t60.d
}

object ComposeNodeUpdaters {
    fun set(composer: Composer, setter: Any?.(Any?) -> Unit, value: Any?) = ar1.y(composer, setter, value)
    fun setKeyHash(composer: Composer, hash: Int, setter: Any?.(Any?) -> Unit) = ar1.n(composer, hash, setter)
    fun initialize(composer: Composer, init: Any?.() -> Unit) = ar1.v(composer, init)
}

object WeatherRowPolicies {
    /**
     * The returned policy places children in a row, spaced by the arrangement along the width and
     * aligned by the alignment across the height.
     */
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}

object WeatherColumnPolicies {
    /**
     * The column counterpart: the arrangement works down the height and the alignment across the
     * width.
     */
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
}

object WeatherBoxPolicies {
    /**
     * When propagateMinConstraints is true, the box passes its own minimum width and height on to
     * its children.
     */
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object AlignmentConstants {
    val TOP_START: Alignment = Alignment.TopStart
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    val TOP: Alignment.Vertical = Alignment.Top
    val START: Alignment.Horizontal = Alignment.Start
    /**
     * Structural equality: writing a value that is equal by == to the current one does not count
     * as a change.
     */
    val DEFAULT_POLICY = structuralEqualityPolicy<Any?>()
}

/**
 * Every Arrangement member is delegated to spacedBy(space.dp), so the gap between children is
 * space dp; for example, 8f gives an 8 dp gap.
 */
class SpacedByArrangement(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

class AlignmentKind(val kind: Int)

object EmptyModifierDefault {
    val DEFAULT: Modifier = Modifier
}

object DpSizeModifiers {
    /**
     * The same dp value sets both the width and the height.
     */
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /**
     * The fraction is taken of the incoming maximum width; for example, 0.5f takes half of it.
     */
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

object SpacerComposables {
    fun spacer(composer: Composer, modifier: Modifier) =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}

object DpPaddingModifiers {
    /**
     * Adds the same padding in dp on all four sides.
     */
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object RowWeightModifiers {
    /**
     * RowScopeInstance supplies the row scope that weight needs outside a Row lambda. With fill
     * true the child takes its whole share; for example, weights 1 and 2 split the leftover width
     * into one third and two thirds.
     */
    fun weight(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight, true) }
}

/** The app's typography roles these rows use, from material3's type scale. */
class WeatherRowTypography(val smallLabel: TextStyle, val body: TextStyle, val mediumLabel: TextStyle)

/** The app's colours these rows use, from material3's colour scheme. */
class WeatherRowColors(val border: Long, val mutedText: Long)

object WeatherTypographyLocals {
    /**
     * A static local: a change to the provided value recomposes the whole subtree below the
     * provider rather than only its readers. The default is used only where nothing is provided.
     */
    val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<WeatherRowTypography> = staticCompositionLocalOf {
        val type = androidx.compose.material3.Typography()
        // The three roles are taken from material3's default type scale: labelSmall, bodyMedium
        // and labelMedium, in that order.
        WeatherRowTypography(type.labelSmall, type.bodyMedium, type.labelMedium)
    }
}

object WeatherColorLocals {
    val LOCAL_COLORS: ProvidableCompositionLocal<WeatherRowColors> = staticCompositionLocalOf {
        // The light scheme supplies the default.
        val colors = androidx.compose.material3.lightColorScheme()
        // Colours are stored as packed Color longs through value.toLong(). The renderers and
        // ColorAlphaHelpers turn them back with toULong.
        WeatherRowColors(colors.outline.value.toLong(), colors.onSurfaceVariant.value.toLong())
    }
}

object ColorAlphaHelpers {
    /**
     * The packed Color value of opaque black, not an ARGB int.
     */
    val BLACK: Long = Color.Black.value.toLong()
    /**
     * Copies the colour with only alpha replaced, and returns a packed value again. For example,
     * BLACK with 0.5f gives black at half opacity.
     */
    fun withAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object BorderStrokeFactory {
    /**
     * Builds a new 1 dp stroke on every call and stores no slot in the composer.
     */
    fun rememberStroke(color: Long, composer: Composer, changed: Int): BorderStroke = BorderStroke(1.dp, Color(color.toULong()))
}

object OutlinedCards {
    fun outlinedCard(modifier: Modifier, shape: Shape?, border: BorderStroke, colors: Any?, content: ComposableLambda,
                     composer: Composer, changed: Int, defaults: Int) {
        ChargeCardCompose.run(composer) {
            // content receives the card's ColumnScope as this. Its composer is the one current
            // inside the card's body, not the outer composer passed in.
            OutlinedCard(modifier, border = border) { content.invoke(this, currentComposer(), 0) }
        }
    }
}

@Composable
private fun currentComposer(): Composer = androidx.compose.runtime.currentComposer

object MaterialButtons {
    fun button(onClick: ComposeAction, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
               border: Any?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        // onClick is wrapped so that Button gets a () -> Unit. content receives the button's
        // RowScope, the inner composer and changed 0.
        ChargeCardCompose.run(composer) { Button({ onClick.invoke() }, modifier) { content(this, currentComposer(), 0) } }
    }
}

object ComposableLambdaFactory {
    /**
     * Calls the runtime's composableLambda with tracking on. At the same call site and key, a
     * later composition gets the remembered lambda back with block updated.
     */
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}

object WeatherStateIcons {
    // plain placeholders from the core icon set
    val clear = lazy { StateRef(Icons.Filled.Star) }
    /**
     * Like clear, each entry is a Lazy: its StateRef is built on the first .value and the same one
     * is returned afterwards. The entries follow the order of TripWeatherState.
     */
    val partlyCloudy = lazy { StateRef(Icons.Filled.Info) }
    val fog = lazy { StateRef(Icons.Filled.Menu) }
    val drizzle = lazy { StateRef(Icons.Filled.KeyboardArrowDown) }
    val rain = lazy { StateRef(Icons.Filled.ArrowDropDown) }
    val snow = lazy { StateRef(Icons.Filled.Add) }
    val thunderstorm = lazy { StateRef(Icons.Filled.Warning) }
}


// ---- shapes ---------------------------------------------------------------------------------------------------------

enum class ShapeSizeKey { NONE, EXTRA_SMALL, SMALL, MEDIUM, LARGE, EXTRA_LARGE }

/** The app's shape scale (material3's sizes). */
class AppShapeScheme {
    companion object {
        /**
         * After the square NONE, the corner radii rise through 4, 8, 12, 16 and 28 dp. These are
         * companion values shared by every AppShapeScheme instance.
         */
        val NONE: Shape = RectangleShape
        val EXTRA_SMALL: Shape = RoundedCornerShape(4.dp)
        val SMALL: Shape = RoundedCornerShape(8.dp)
        val MEDIUM: Shape = RoundedCornerShape(12.dp)
        val LARGE: Shape = RoundedCornerShape(16.dp)
        val EXTRA_LARGE: Shape = RoundedCornerShape(28.dp)
    }
}

object ShapeSchemeLocals {
    /**
     * The default instance holds no state of its own; all its shapes come from the companion.
     */
    val LOCAL_SHAPES: ProvidableCompositionLocal<AppShapeScheme> = staticCompositionLocalOf { AppShapeScheme() }
}

// ---- the app's own --------------------------------------------------------------------------------------------------

/** The seven weather states of the forecast, in the order of their icons, texts and tints, with their labels. */
enum class TripWeatherState(val label: Int) {
    CLEAR(R.string.weather_clear), PARTLY_CLOUDY(R.string.weather_partly_cloudy), FOG(R.string.weather_fog),
    DRIZZLE(R.string.weather_drizzle), RAIN(R.string.weather_rain), SNOW(R.string.weather_snow),
    THUNDERSTORM(R.string.weather_thunderstorm);

    companion object {
        /** The forecast's condition in these seven states: overcast counts as cloudy, an unknown code as clear. */
        fun of(condition: WeatherCondition): TripWeatherState = when (condition) {
            // Every condition other than these two is mapped by name, so its name must match an
            // entry of this enum; for example, RAIN maps to RAIN. valueOf throws
            // IllegalArgumentException for a name that has no entry.
            WeatherCondition.OVERCAST -> PARTLY_CLOUDY
            WeatherCondition.UNKNOWN -> CLEAR
            else -> valueOf(condition.name)
        }
    }
}

/** One weather point along a trip: when, how far from the start (km), the temperature (°C) and the weather there. */
data class TripWeatherPoint(val time: String, val distance: Double, val temperature: Double, val condition: TripWeatherState)

/** The colours of a row with an icon, a title and a subtitle. */
class IconRowColors(val iconTint: Long, val titleColor: Long, val subtitleColor: Long)

/** Restart lambdas of WeatherUiUtils' composables: each composes its function again with the same arguments. */
class SmallLabelRestart(private val text: String, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    /**
     * Bit 0 is set on the stored flags before updateChangedFlags, so the replay runs the label's
     * body even if its text is unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        WeatherUiUtils.smallLabel(text, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class IconTextRowRestart(private val icon: StateRef, private val city: String, private val street: String,
                           private val details: IconRowColors, private val modifier: Modifier, private val changed: Int,
                           private val id: Int) : (Composer, Int) -> Unit {
    /**
     * The fields are the arguments of the composition that created this lambda. Replaying forces
     * the body to run, in the same way as SmallLabelRestart.
     */
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.iconTextRow(icon, city, street, details, modifier,
        composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class ActionButtonsRowRestart(private val first: ComposeAction, private val second: ComposeAction, private val modifier: Modifier,
                          private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    /**
     * The two actions and the modifier are replayed as captured, with the same forced flag.
     */
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.actionButtonsRow(first, second, modifier, composer,
        androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class WeatherCardRestart(private val points: List<TripWeatherPoint>, private val units: com.fentevel.data.api.models.Units?,
                             private val isCharging: Boolean, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * units may be null and is passed through as it is.
     */
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.weatherCard(points, units, isCharging, modifier, composer,
        androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class WeatherHeaderRestart(private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    /**
     * The flags come before the composer here, which matches path's parameter order;
     * WeatherCardContent calls path(0, composer) in the same way.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        WeatherUiUtils.path(androidx.compose.runtime.updateChangedFlags(changed or 1), composer)
}

class WeatherRowRestart(private val point: TripWeatherPoint, private val units: com.fentevel.data.api.models.Units?,
                            private val isCharging: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * One row is replayed alone with its point, its units and the charging flag.
     */
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.weatherRow(point, units, isCharging, composer,
        androidx.compose.runtime.updateChangedFlags(changed or 1))
}

/** The card's content: the header row, then one row per weather point. */
class WeatherCardContent(private val isCharging: Boolean, private val points: List<TripWeatherPoint>,
                             private val units: com.fentevel.data.api.models.Units?, private val id: Int) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The mask 17 checks bit 4 and bit 0. Only 16, meaning bit 4 set without the forced bit,
        // allows a skip. For example, changed 16 passes run false, while 0 or 17 pass run true.
        // The low bit is passed on as the forced flag.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            // The header comes first, then one row per point in list order, each called with
            // changed 0. An empty list leaves only the header.
            WeatherUiUtils.path(0, composer)
            for (point in points) WeatherUiUtils.weatherRow(point, units, isCharging, composer, 0)
        } else {
            // When skipping, the runtime jumps past this lambda's group and keeps the header and
            // rows from the last composition.
            composer.skipToGroupEnd()
        }
    }
}

/** Member extensions WeatherUiUtils.kt imports by name. */
object WeatherUiExtensions {
    /** The state a dispatched continuation resumes with (kotlinx's _state). */
    internal var kotlinx.coroutines.internal.DispatchedContinuation<*>.pendingState: Any?
        get() = _state
        set(value) { _state = value }

    /**
     * Reading always gives null. Setting a non-null lambda registers it through updateScope, and
     * setting null does nothing.
     */
    var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
        get() = null
        set(value) { if (value != null) updateScope(value) }

    /**
     * true ends a node and false ends a replace group, the same mapping as UiComposer.endGroup,
     * here for a plain Composer.
     */
    fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()
    fun Composer.changedBoolean(value: Boolean) = changed(value)
    fun com.fentevel.data.api.models.Units.isImperial() = isImperial

    /** okio's ByteString and Buffer under the names of the options trie. */
    fun ByteString.byteCount() = size
    /**
     * Returns a signed Byte, so values from 0x80 upward read as negative.
     */
    fun ByteString.byteAt(index: Int) = this[index]
    /**
     * Compares this string from offset with other from its first byte, for byteCount bytes. It
     * gives false when either range runs past its end.
     */
    fun ByteString.rangeEquals(offset: Int, other: ByteString, byteCount: Int) = rangeEquals(offset, other, 0, byteCount)
    /**
     * The Source overload moves every byte of other into this buffer and returns how many were
     * moved; other is empty afterwards.
     */
    fun Buffer.writeAll(other: Buffer) = writeAll(other as okio.Source)

    /** The cursor rectangle of a text layout, in whole pixels. */
    fun TextLayoutResult.cursorRect(offset: Int): IntRect = getCursorRect(offset).let {
        // toInt truncates toward zero, so a cursor edge at 10.7 becomes 10 rather than 11.
        IntRect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
    }
    /**
     * Reads value as dp and rounds it to pixels for this density; for example, 4f at density 2.5
     * gives 10.
     */
    fun Density.roundToPx(value: Float) = value.dp.roundToPx()
    val IntRect.Companion.ZERO: IntRect get() = IntRect.Zero

    /** PathBuilder's relative commands under the names of the icon code. */
    fun androidx.compose.ui.graphics.vector.PathBuilder.verticalLineRelative(dy: Float) = verticalLineToRelative(dy)
    fun androidx.compose.ui.graphics.vector.PathBuilder.horizontalLineRelative(dx: Float) = horizontalLineToRelative(dx)
    fun androidx.compose.ui.graphics.vector.PathBuilder.lineRelative(dx: Float, dy: Float) = lineToRelative(dx, dy)
    /**
     * All three points are offsets from the point where the curve starts. dx3 and dy3 place the
     * end point, and the two control points are not chained to each other.
     */
    fun androidx.compose.ui.graphics.vector.PathBuilder.curveRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
}

// ---- a saveable host around content (parsed/utils/apply) ---------------------------------------------------------------

/** Content WeatherUiUtils' hosts draw. */
fun interface HostContent {
    /**
     * The callers in this file always pass changed 0.
     */
    fun render(composer: Composer, changed: Int)
}

/** What the host local holds: the saved controller of an outer host, or none. */
open class SaveableHostContext

/** The saved controller a host provides: its parent host and the registry it saves into. */
class SaveableHostController(val parent: SaveableHostContext?, val registry: androidx.compose.runtime.saveable.SaveableStateRegistry?) : SaveableHostContext()

object HostContextLocals {
    /**
     * The default is a bare context with no parent and no registry. A controller can be told apart
     * from it by its type.
     */
    val LOCAL_HOST_CONTEXT: ProvidableCompositionLocal<SaveableHostContext> = staticCompositionLocalOf { SaveableHostContext() }
}

object SaveableRegistries {
    /**
     * Reads the nearest provided SaveableStateRegistry, which is null when none is provided.
     */
    fun rememberRegistry(composer: Composer) =
        composer.consume(androidx.compose.runtime.saveable.LocalSaveableStateRegistry)
}

/** Lambdas of the saver and the initialiser of a host's controller (ids as in the first commit's dispatch classes). */
class HostControllerSave(private val id: Int) : (androidx.compose.runtime.saveable.SaverScope, Any?) -> Any? {
    /**
     * Saves an empty map whatever the value is, so no field of the controller goes into the saved
     * state.
     */
    override fun invoke(scope: androidx.compose.runtime.saveable.SaverScope, value: Any?): Any? = emptyMap<String, Any?>()
}

class HostControllerRestore(private val id: Int, private val parent: SaveableHostContext?,
                            private val registry: androidx.compose.runtime.saveable.SaveableStateRegistry?) : (Any) -> Any? {
    /**
     * Builds a new controller from the captured parent and registry. The saved form is not read.
     */
    override fun invoke(saved: Any): Any? = SaveableHostController(parent, registry)
}

/**
 * Adapts a two-argument save function to Saver's SaverScope receiver form. restore is passed
 * straight through.
 */
fun hostStateSaver(save: (androidx.compose.runtime.saveable.SaverScope, Any?) -> Any?, restore: (Any) -> Any?): Saver<Any?, Any> =
    Saver(save = { value -> save(this, value) }, restore = restore)

class HostControllerFactory(private val id: Int, private val parent: SaveableHostContext?,
                              private val registry: androidx.compose.runtime.saveable.SaveableStateRegistry?) : ComposeAction {
    // Returns a new controller on each invoke. rememberSaveable calls it only when it has no
    // remembered or restored value.
    override fun invoke(): Any? = SaveableHostController(parent, registry)
}

object RememberSaveableHelpers {
    /**
     * The spread passes the inputs as rememberSaveable keys, so a change in any input drops the
     * saved value and calls init again. init must not return null, because !! throws.
     */
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<Any?, Any>, init: ComposeAction, composer: Composer, changed: Int): Any? =
        ChargeCardCompose.run(composer) { rememberSaveable(*inputs, saver = saver as Saver<Any, out Any>) { init.invoke()!! } }
}

object LocalProviderHelpers {
    val DEFAULT_SPEC: Any = Unit
    /**
     * Button labels read from the platform's own cancel and ok strings.
     */
    val CANCEL_CONTENT: Function3<RowScope, Composer, Int, Unit> = ButtonLabelText(android.R.string.cancel)
    val CONFIRM_CONTENT: Function3<RowScope, Composer, Int, Unit> = ButtonLabelText(android.R.string.ok)

    fun provide(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        provideAll(arrayOf(value), content, composer, changed)

    fun provideAll(values: Array<ProvidedValue<*>?>, content: ComposableLambda, composer: Composer, changed: Int) {
        ChargeCardCompose.run(composer) {
            // Null entries are dropped before providing. An array holding only nulls provides
            // nothing and simply draws the content.
            CompositionLocalProvider(*values.filterNotNull().toTypedArray()) { content.invoke(currentComposer(), 0) }
        }
    }
}

class ButtonLabelText(private val id: Int) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The zeros and nulls select the renderer's defaults: no size spec, an unspecified colour, no
     * alignment, and no line limit, since maxLines 0 becomes Int.MAX_VALUE.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        MaterialTextRenderer.text(StringResourceHelpers.stringResource(id, composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 0)
}

object HostPaneLocals {
    /**
     * Both locals read as null wherever no host provides them.
     */
    val LOCAL_HOST: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    val LOCAL_SPEC: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}

object SpecRememberer {
    /**
     * Returns spec unchanged and stores nothing in the composer.
     */
    fun remember(spec: Any, composer: Composer, changed: Int): Any = spec
}

/** Sets the host's state when the host reports itself ready. */
class HostReadyAction(private val state: androidx.compose.runtime.MutableState<Any?>, private val id: Int) : ComposeAction {
    override fun invoke(): Any? {
        // Writing to the state invalidates every scope that read it.
        state.value = true
        return Unit
    }
}

/**
 * The policy decides when a write counts as a change. With AlignmentConstants.DEFAULT_POLICY, a
 * value equal to the current one is not a change.
 */
fun mutableStateWithPolicy(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>) = mutableStateOf(value, policy)

/** The host object a host provides: what it calls when ready. */
class ReadyHost(val onReady: ComposeAction)

object HostOnlyLayouts {
    val DEFAULTS: Any = Unit

    /** Only a host is provided: the spec is added and the content drawn in a box. */
    fun hostOnlyLayout(modifier: Modifier, content: HostContent, composer: Composer, changed: Int) =
        LocalProviderHelpers.provideAll(arrayOf(HostPaneLocals.LOCAL_SPEC provides LocalProviderHelpers.DEFAULT_SPEC),
            ComposableLambdaFactory.composableLambda(-1976846922, HostBoxContent(modifier, null, content, null, null, 0), composer), composer, 0)
}

object HostComposeExtras {
    /**
     * Takes a 32-bit ARGB value in the low bits and returns the packed Color value. toInt drops
     * any higher bits. For example, 0xFF000000 gives the same packed value as Color.Black.
     */
    fun color(argb: Long): Long = Color(argb.toInt()).value.toLong()

    fun rememberHost(onReady: ComposeAction, composer: Composer, changed: Int): Any {
        var host = composer.rememberedValue()
        // Composer.Empty marks a slot that has no remembered value yet. Only then is a host
        // created and stored. Later compositions return that first host with the onReady it was
        // built with.
        if (host === Composer.Empty) {
            host = ReadyHost(onReady)
            composer.updateRememberedValue(host)
        }
        return host!!
    }

    /** Only a spec is provided: a host is added and the content drawn in a box. */
    fun specOnlyLayout(modifier: Modifier, content: HostContent, composer: Composer, changed: Int) =
        LocalProviderHelpers.provideAll(arrayOf(HostPaneLocals.LOCAL_HOST provides ReadyHost { Unit }),
            ComposableLambdaFactory.composableLambda(-1976997706, HostBoxContent(modifier, null, content, null, null, 0), composer), composer, 0)
}

/** The host's content: [content] in a top-start box of [modifier]. */
class HostBoxContent(private val modifier: Modifier, private val state: Any?, private val content: HostContent, private val spec: Any?,
                           private val onReady: ComposeAction?, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // content is rendered with the composer current inside the Box and with changed 0, so it
        // does not inherit the caller's flags.
        ChargeCardCompose.run(composer) { Box(modifier) { content.render(currentComposer(), 0) } }
    }
}

/** Content drawn under the host local of a saved controller. */
class SavedHostContent(private val id: Int, private val content: HostContent, private val controller: Any?) : (Composer, Int) -> Unit {
    /**
     * Renders content with the given composer but with changed 0, so the caller's flags are
     * dropped.
     */
    override fun invoke(composer: Composer, changed: Int) = content.render(composer, 0)
}

/** Restart lambdas of parsed (ContentIntAction), apply (kind 3) and utils (kind 4). */
class ParsedContentRestart(private val content: HostContent, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    /**
     * Replays WeatherUiUtils.parsed with bit 0 set, like the other restart lambdas.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        WeatherUiUtils.parsed(content, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class ModifierContentRestart(private val modifier: Modifier, private val content: HostContent, private val changed: Int,
                               private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = androidx.compose.runtime.updateChangedFlags(changed or 1)
        // kind 3 replays apply. Every other kind, not only 4, replays utils.
        if (kind == 3) WeatherUiUtils.apply(modifier, content, composer, flags) else WeatherUiUtils.utils(modifier, content, composer, flags)
    }
}

/** A layout's measure scope: its density and the value of an alignment line. */
interface AlignmentMeasureScope : Density {
    /**
     * Because it extends Density, an implementation also supplies the dp and sp conversions, such
     * as the roundToPx extension above.
     */
    fun valueOf(line: AlignmentLine): Float
}
