/*
 * wt-e (issues 10 and 7, wave 5): names of WeatherUiUtils.kt, a Kotlin first-commit file of library internals and
 * the trip's weather rows. Every name here is used by WeatherUiUtils.kt alone, which imports it under its used name
 * (`import unnamed.W5eX as X`); the library ones map to the real classes:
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

typealias W5eTaskContinuation = Continuation<Any?>
internal typealias W5eDispatchedTask = kotlinx.coroutines.internal.DispatchedContinuation<*>
typealias W5eMutableStateRef = androidx.compose.runtime.MutableState<Any?>
typealias W5eProvidedValue = ProvidedValue<*>
typealias W5eSerialAdapter = KSerializer<*>
typealias W5eTypeClass = KClass<*>

// ---- Glance modifiers ----------------------------------------------------------------------------------------------

/** A width or height of a Glance modifier: a fixed size in dp or wrapping the content. */
sealed class W5eDimension {
    abstract fun width(): GlanceModifier
    abstract fun height(): GlanceModifier
}

class W5eFixedSpec(private val value: Float) : W5eDimension() {
    override fun width() = GlanceModifier.width(value.dp)
    override fun height() = GlanceModifier.height(value.dp)
}

class W5eDefaultSpec private constructor() : W5eDimension() {
    override fun width() = GlanceModifier.wrapContentWidth()
    override fun height() = GlanceModifier.wrapContentHeight()

    companion object {
        @JvmField val INSTANCE = W5eDefaultSpec()
    }
}

fun W5ePrimaryElement(dimension: W5eDimension): GlanceModifier = dimension.width()
fun W5eSecondaryElement(dimension: W5eDimension): GlanceModifier = dimension.height()

// ---- coroutines ----------------------------------------------------------------------------------------------------

object W5eJobChecks {
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}

object W5eSuspendMarker {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The context element yield adds when the dispatcher needs no dispatch. */
class W5eYieldContext(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key as CoroutineContext.Key<W5eYieldContext>) {
    companion object {
        val KEY = object : CoroutineContext.Key<W5eYieldContext> {}
    }
}

object W5eCoreHelpers {
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = DashCompose.materializeModifier(composer, modifier)
}

object W5eUnitValue {
    val INSTANCE = Unit
}

// ---- okio: byte strings, buffer, options ---------------------------------------------------------------------------

/** The options of a select over byte strings: the strings and the trie WeatherUiUtils.buildOptions writes. */
class W5eOptionSet(val byteStrings: Array<ByteString>, val trie: IntArray)

/** kotlin's array-as-collection. */
fun <T> W5eArrayCollection(values: Array<out T>, isVarargs: Boolean): Collection<T> = values.asList()

// ---- kotlinx.serialization -----------------------------------------------------------------------------------------

object W5eTypeClasses {
    fun of(type: Class<*>): KClass<*> = type.kotlin
}

object W5eTypeHelpers {
    fun javaClass(type: KClass<*>): Class<*> = type.java
    fun adapterNotFound(type: KClass<*>): Nothing =
        throw SerializationException("Serializer for class '${type.simpleName}' is not found.")
    fun typeClassOf(type: KType): KClass<*> = type.classifier as KClass<*>
}

/** kind 0 list, 1 hash set, 2 linked set. */
fun W5eCollectionAdapter(element: KSerializer<*>, kind: Int): KSerializer<*> =
    if (kind == 0) ListSerializer(element) else SetSerializer(element)

/** kind 0 hash map, 1 linked map. */
fun W5eMapAdapter(key: KSerializer<*>, value: KSerializer<*>, kind: Int): KSerializer<*> = MapSerializer(key, value)

/** kind 0 map entry, 1 pair. */
fun W5eEntryAdapter(key: KSerializer<*>, value: KSerializer<*>, kind: Int): KSerializer<*> =
    if (kind == 0) MapEntrySerializer(key, value) else PairSerializer(key, value)

fun W5eTripleAdapter(a: KSerializer<*>, b: KSerializer<*>, c: KSerializer<*>): KSerializer<*> = TripleSerializer(a, b, c)

fun W5eArrayAdapter(element: KClass<*>, serializer: KSerializer<*>): KSerializer<*> =
    ArraySerializer(element as KClass<Any>, serializer as KSerializer<Any>)

object W5eAdapterLookup {
    /** The serializer a class declares (its companion's serializer(), given the type arguments' serializers). */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
    fun constructAdapter(type: KClass<*>, vararg arguments: KSerializer<*>?): KSerializer<*>? =
        if (arguments.isEmpty()) type.serializerOrNull()
        else runCatching { SerializersModule {}.serializer(type, arguments.map { it as KSerializer<*> }, false) }.getOrNull()

    fun adapterForType(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<*>? =
        if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)
}

object W5eBuiltinAdapters {
    val MAP: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(), Double::class to Double.serializer(),
        Float::class to Float.serializer(), Long::class to Long.serializer(), Int::class to Int.serializer(),
        Short::class to Short.serializer(), Byte::class to Byte.serializer(), Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )
}

// ---- text layout ---------------------------------------------------------------------------------------------------

/** A text field's layout: how its offsets map into the transformed text. */
class W5eTextLayout(val offsetMapping: OffsetMapping)

typealias W5eBounds = IntRect

// ---- icons ---------------------------------------------------------------------------------------------------------

class W5eIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
                     blendMode: Int, autoMirror: Boolean, defaults: Int) {
    val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): StateRef = StateRef(builder.build())

    companion object {
        fun addPath(builder: W5eIconBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidColor, fillAlpha: Float,
                    strokeLineJoin: Int, strokeMiter: Float) {
            builder.builder.addPath(nodes, PathFillType.NonZero, "", fill, fillAlpha, null, 1f, 0f)
        }
    }
}

object W5ePathDefaults {
    val FILL_TYPE = PathFillType.NonZero
}

fun W5eSolidFill(color: Long) = SolidColor(Color(color.toULong()))

// ---- WorkManager's network request -----------------------------------------------------------------------------------

class W5eNetworkRequestHolder(val request: NetworkRequest) {
    companion object {
        val TAG: String = androidx.work.Logger.tagWithPrefix("NetworkRequestCompat")
    }
}

object W5eNetworkDefaults {
    val DEFAULT_CAPABILITIES = intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET,
        NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED)
}

object W5eWorkLogger {
    fun get() = W5eLogLevel

    object W5eLogLevel {
        val level: Int get() = 4
    }
}

object W5eArrayHelpers {
    fun contains(values: IntArray, value: Int) = values.contains(value)
}

object W5eCollectionHelpers {
    fun <T : Comparable<T>> sortInPlace(list: MutableList<T>) = list.sort()
}

object W5eFailures {
    fun illegalArgument(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)
}

object W5eErrors {
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)
    fun checkFailed(message: String): Nothing = throw IllegalStateException(message)
}

object W5eGroupErrors {
    fun unmatchedBranch(key: Int, composer: Composer, node: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

object W5eListUtils {
    val ROW_START: Arrangement.Horizontal = Arrangement.Start
    val ROW_SPREAD: Arrangement.Horizontal = Arrangement.SpaceBetween
    val ROW_CENTER: Arrangement.Horizontal = Arrangement.Center
    val COLUMN_TOP: Arrangement.Vertical = Arrangement.Top
    fun <T : Comparable<T>> binarySearch(list: List<T>, value: T) = list.binarySearch(value)
    fun collectionSizeOrDefault(values: Iterable<*>, default: Int) = if (values is Collection<*>) values.size else default
}

// ---- Compose -------------------------------------------------------------------------------------------------------

object W5eTextUnits {
    fun spOf(value: Int): TextUnit = value.sp
    fun spOfDouble(value: Double): TextUnit = value.sp
}

class W5eTextStyleSpec(val fontSize: TextUnit, val lineHeight: TextUnit, val letterSpacing: TextUnit)

/** TextAlign by its value (3 Center, 6 End as in TextAlign's own numbering: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
class W5eTextAlignment(val value: Int) {
    val textAlign: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify; 5 -> TextAlign.Start
            else -> TextAlign.End
        }
}

object W5eTextWeight {
    val BOLD = FontWeight.Bold
    val SEMI_BOLD = FontWeight.SemiBold
    val MEDIUM = FontWeight.Medium
}

object W5eTextRenderer {
    /** material3 Text; a text style spec in the fourth place gives the size, line height and letter spacing. */
    fun text(text: String, modifier: Modifier?, color: Long, spec: Any?, fontSize: Long, weight: FontWeight?, letterSpacing: Long,
             align: W5eTextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        var textStyle = style ?: TextStyle.Default
        if (spec is W5eTextStyleSpec) {
            textStyle = textStyle.copy(fontSize = spec.fontSize, lineHeight = spec.lineHeight, letterSpacing = spec.letterSpacing)
        }
        if (align != null) textStyle = textStyle.copy(textAlign = align.textAlign)
        val textColor = if (color == 0L) Color.Unspecified else Color(color.toULong())
        ChargeCardCompose.run(composer) {
            Text(text, modifier ?: Modifier, textColor, fontWeight = weight, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                style = textStyle)
        }
    }

}

object W5eIconRenderer {
    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: StateRef, modifier: Modifier, description: String?) {
        ChargeCardCompose.run(composer) { Icon(icon.icon, description, modifier, Color(tint.toULong())) }
    }
}

object W5eResourceHelpers {
    fun stringResource(id: Int, composer: Composer): String = ChargeCardCompose.run(composer) { stringResource(id) }
}

object W5eComposeHelpers {
    /** The string of [id] inside a replace group of [key]. */
    fun groupString(composer: Composer, key: Int, id: Int, same: Composer, node: Boolean): String {
        composer.startReplaceGroup(key)
        val text = W5eResourceHelpers.stringResource(id, composer)
        composer.endReplaceGroup()
        return text
    }

    fun applyKeyHash(hash: Int, composer: Composer, setter: Any?.(Any?) -> Unit, same: Composer, init: Any?.() -> Unit) {
        ar1.n(composer, hash, setter)
        ar1.v(composer, init)
    }
}

object W5eNodeSetters {
    val CONSTRUCTOR = t60.b
    val SET_MEASURE_POLICY = t60.f
    val SET_LOCALS = t60.e
    val SET_KEY_HASH = t60.g
    val SET_INIT = t60.h
    val SET_MODIFIER = t60.d
}

object W5eUpdaters {
    fun set(composer: Composer, setter: Any?.(Any?) -> Unit, value: Any?) = ar1.y(composer, setter, value)
    fun setKeyHash(composer: Composer, hash: Int, setter: Any?.(Any?) -> Unit) = ar1.n(composer, hash, setter)
    fun initialize(composer: Composer, init: Any?.() -> Unit) = ar1.v(composer, init)
}

object W5eRowPolicies {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}

object W5eColumnPolicies {
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
}

object W5eBoxPolicies {
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object W5eTransitionConstants {
    val TOP_START: Alignment = Alignment.TopStart
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    val TOP: Alignment.Vertical = Alignment.Top
    val START: Alignment.Horizontal = Alignment.Start
    val DEFAULT_POLICY = structuralEqualityPolicy<Any?>()
}

class W5eSpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

class W5eAlignmentFn(val kind: Int)

object W5eModifier3 {
    val DEFAULT: Modifier = Modifier
}

object W5eSizeModifiers {
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

object W5eSpacers {
    fun spacer(composer: Composer, modifier: Modifier) =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}

object W5ePaddingModifiers {
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object W5eWeightModifiers {
    fun weight(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight, true) }
}

/** The app's typography roles these rows use, from material3's type scale. */
class W5eAppTypography(val smallLabel: TextStyle, val body: TextStyle, val mediumLabel: TextStyle)

/** The app's colours these rows use, from material3's colour scheme. */
class W5eAppColors(val border: Long, val mutedText: Long)

object W5eTypographyLocals {
    val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<W5eAppTypography> = staticCompositionLocalOf {
        val type = androidx.compose.material3.Typography()
        W5eAppTypography(type.labelSmall, type.bodyMedium, type.labelMedium)
    }
}

object W5eColorLocals {
    val LOCAL_COLORS: ProvidableCompositionLocal<W5eAppColors> = staticCompositionLocalOf {
        val colors = androidx.compose.material3.lightColorScheme()
        W5eAppColors(colors.outline.value.toLong(), colors.onSurfaceVariant.value.toLong())
    }
}

object W5eColorHelpers {
    val BLACK: Long = Color.Black.value.toLong()
    fun withAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object W5eStrokeFactory {
    fun rememberStroke(color: Long, composer: Composer, changed: Int): BorderStroke = BorderStroke(1.dp, Color(color.toULong()))
}

object W5eCards {
    fun outlinedCard(modifier: Modifier, shape: Shape?, border: BorderStroke, colors: Any?, content: ComposableLambda,
                     composer: Composer, changed: Int, defaults: Int) {
        ChargeCardCompose.run(composer) {
            OutlinedCard(modifier, border = border) { content.invoke(this, currentComposer(), 0) }
        }
    }
}

@Composable
private fun currentComposer(): Composer = androidx.compose.runtime.currentComposer

object W5eButtons {
    fun button(onClick: ComposeAction, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
               border: Any?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        ChargeCardCompose.run(composer) { Button({ onClick.invoke() }, modifier) { content(this, currentComposer(), 0) } }
    }
}

object W5eLambdaFactory {
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}

object W5eWeatherIcons {
    // plain placeholders from the core icon set
    val clear = lazy { StateRef(Icons.Filled.Star) }
    val partlyCloudy = lazy { StateRef(Icons.Filled.Info) }
    val fog = lazy { StateRef(Icons.Filled.Menu) }
    val drizzle = lazy { StateRef(Icons.Filled.KeyboardArrowDown) }
    val rain = lazy { StateRef(Icons.Filled.ArrowDropDown) }
    val snow = lazy { StateRef(Icons.Filled.Add) }
    val thunderstorm = lazy { StateRef(Icons.Filled.Warning) }
}


// ---- shapes ---------------------------------------------------------------------------------------------------------

enum class W5eShapeSize { NONE, EXTRA_SMALL, SMALL, MEDIUM, LARGE, EXTRA_LARGE }

/** The app's shape scale (material3's sizes). */
class W5eShapeScheme {
    companion object {
        val NONE: Shape = RectangleShape
        val EXTRA_SMALL: Shape = RoundedCornerShape(4.dp)
        val SMALL: Shape = RoundedCornerShape(8.dp)
        val MEDIUM: Shape = RoundedCornerShape(12.dp)
        val LARGE: Shape = RoundedCornerShape(16.dp)
        val EXTRA_LARGE: Shape = RoundedCornerShape(28.dp)
    }
}

object W5eShapeLocals {
    val LOCAL_SHAPES: ProvidableCompositionLocal<W5eShapeScheme> = staticCompositionLocalOf { W5eShapeScheme() }
}

// ---- the app's own --------------------------------------------------------------------------------------------------

/** The seven weather states of the forecast, in the order of their icons, texts and tints, with their labels. */
enum class W5eWeatherState(val label: Int) {
    CLEAR(R.string.weather_clear), PARTLY_CLOUDY(R.string.weather_partly_cloudy), FOG(R.string.weather_fog),
    DRIZZLE(R.string.weather_drizzle), RAIN(R.string.weather_rain), SNOW(R.string.weather_snow),
    THUNDERSTORM(R.string.weather_thunderstorm);

    companion object {
        /** The forecast's condition in these seven states: overcast counts as cloudy, an unknown code as clear. */
        fun of(condition: WeatherCondition): W5eWeatherState = when (condition) {
            WeatherCondition.OVERCAST -> PARTLY_CLOUDY
            WeatherCondition.UNKNOWN -> CLEAR
            else -> valueOf(condition.name)
        }
    }
}

/** One weather point along a trip: when, how far from the start (km), the temperature (°C) and the weather there. */
data class W5eChargeTempPoint(val time: String, val distance: Double, val temperature: Double, val condition: W5eWeatherState)

/** The colours of a row with an icon, a title and a subtitle. */
class W5eRangeDetails(val iconTint: Long, val titleColor: Long, val subtitleColor: Long)

/** Restart lambdas of WeatherUiUtils' composables: each composes its function again with the same arguments. */
class W5eStringIntAction(private val text: String, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        WeatherUiUtils.smallLabel(text, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class W5eIconTextRowAction(private val icon: StateRef, private val city: String, private val street: String,
                           private val details: W5eRangeDetails, private val modifier: Modifier, private val changed: Int,
                           private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.iconTextRow(icon, city, street, details, modifier,
        composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class W5eActionPairAction(private val first: ComposeAction, private val second: ComposeAction, private val modifier: Modifier,
                          private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.actionButtonsRow(first, second, modifier, composer,
        androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class W5ePointsRestartAction(private val points: List<W5eChargeTempPoint>, private val units: com.fentevel.data.api.models.Units?,
                             private val isCharging: Boolean, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.weatherCard(points, units, isCharging, modifier, composer,
        androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class W5eIntIntAction(private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        WeatherUiUtils.path(androidx.compose.runtime.updateChangedFlags(changed or 1), composer)
}

class W5ePointRestartAction(private val point: W5eChargeTempPoint, private val units: com.fentevel.data.api.models.Units?,
                            private val isCharging: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = WeatherUiUtils.weatherRow(point, units, isCharging, composer,
        androidx.compose.runtime.updateChangedFlags(changed or 1))
}

/** The card's content: the header row, then one row per weather point. */
class W5ePointsContentAction(private val isCharging: Boolean, private val points: List<W5eChargeTempPoint>,
                             private val units: com.fentevel.data.api.models.Units?, private val id: Int) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            WeatherUiUtils.path(0, composer)
            for (point in points) WeatherUiUtils.weatherRow(point, units, isCharging, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Member extensions WeatherUiUtils.kt imports by name. */
object W5eWeatherExt {
    /** The state a dispatched continuation resumes with (kotlinx's _state). */
    internal var kotlinx.coroutines.internal.DispatchedContinuation<*>.pendingState: Any?
        get() = _state
        set(value) { _state = value }

    var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
        get() = null
        set(value) { if (value != null) updateScope(value) }

    fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()
    fun Composer.changedBoolean(value: Boolean) = changed(value)
    fun com.fentevel.data.api.models.Units.isImperial() = isImperial

    /** okio's ByteString and Buffer under the names of the options trie. */
    fun ByteString.byteCount() = size
    fun ByteString.byteAt(index: Int) = this[index]
    fun ByteString.rangeEquals(offset: Int, other: ByteString, byteCount: Int) = rangeEquals(offset, other, 0, byteCount)
    fun Buffer.writeAll(other: Buffer) = writeAll(other as okio.Source)

    /** The cursor rectangle of a text layout, in whole pixels. */
    fun TextLayoutResult.cursorRect(offset: Int): IntRect = getCursorRect(offset).let {
        IntRect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
    }
    fun Density.roundToPx(value: Float) = value.dp.roundToPx()
    val IntRect.Companion.ZERO: IntRect get() = IntRect.Zero

    /** PathBuilder's relative commands under the names of the icon code. */
    fun androidx.compose.ui.graphics.vector.PathBuilder.verticalLineRelative(dy: Float) = verticalLineToRelative(dy)
    fun androidx.compose.ui.graphics.vector.PathBuilder.horizontalLineRelative(dx: Float) = horizontalLineToRelative(dx)
    fun androidx.compose.ui.graphics.vector.PathBuilder.lineRelative(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun androidx.compose.ui.graphics.vector.PathBuilder.curveRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
}

// ---- a saveable host around content (parsed/utils/apply) ---------------------------------------------------------------

/** Content WeatherUiUtils' hosts draw. */
fun interface W5eContent {
    fun render(composer: Composer, changed: Int)
}

/** What the host local holds: the saved controller of an outer host, or none. */
open class W5eHostContext

/** The saved controller a host provides: its parent host and the registry it saves into. */
class W5eSavedController(val parent: W5eHostContext?, val registry: androidx.compose.runtime.saveable.SaveableStateRegistry?) : W5eHostContext()

object W5eLocalKeys {
    val LOCAL_HOST_CONTEXT: ProvidableCompositionLocal<W5eHostContext> = staticCompositionLocalOf { W5eHostContext() }
}

object W5eRegistries {
    fun rememberRegistry(composer: Composer) =
        composer.consume(androidx.compose.runtime.saveable.LocalSaveableStateRegistry)
}

/** Lambdas of the saver and the initialiser of a host's controller (ids as in the first commit's dispatch classes). */
class W5eIndexedSaveAction(private val id: Int) : (androidx.compose.runtime.saveable.SaverScope, Any?) -> Any? {
    override fun invoke(scope: androidx.compose.runtime.saveable.SaverScope, value: Any?): Any? = emptyMap<String, Any?>()
}

class W5eIndexedSaverAction(private val id: Int, private val parent: W5eHostContext?,
                            private val registry: androidx.compose.runtime.saveable.SaveableStateRegistry?) : (Any) -> Any? {
    override fun invoke(saved: Any): Any? = W5eSavedController(parent, registry)
}

fun W5eStateSaver(save: (androidx.compose.runtime.saveable.SaverScope, Any?) -> Any?, restore: (Any) -> Any?): Saver<Any?, Any> =
    Saver(save = { value -> save(this, value) }, restore = restore)

class W5eIndexedFactoryAction(private val id: Int, private val parent: W5eHostContext?,
                              private val registry: androidx.compose.runtime.saveable.SaveableStateRegistry?) : ComposeAction {
    override fun invoke(): Any? = W5eSavedController(parent, registry)
}

object W5eSaveableHelpers {
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<Any?, Any>, init: ComposeAction, composer: Composer, changed: Int): Any? =
        ChargeCardCompose.run(composer) { rememberSaveable(*inputs, saver = saver as Saver<Any, out Any>) { init.invoke()!! } }
}

object W5eProviderHelpers {
    val DEFAULT_SPEC: Any = Unit
    val CANCEL_CONTENT: Function3<RowScope, Composer, Int, Unit> = W5eButtonText(android.R.string.cancel)
    val CONFIRM_CONTENT: Function3<RowScope, Composer, Int, Unit> = W5eButtonText(android.R.string.ok)

    fun provide(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        provideAll(arrayOf(value), content, composer, changed)

    fun provideAll(values: Array<ProvidedValue<*>?>, content: ComposableLambda, composer: Composer, changed: Int) {
        ChargeCardCompose.run(composer) {
            CompositionLocalProvider(*values.filterNotNull().toTypedArray()) { content.invoke(currentComposer(), 0) }
        }
    }
}

class W5eButtonText(private val id: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        W5eTextRenderer.text(W5eResourceHelpers.stringResource(id, composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 0)
}

object W5ePaneLocals {
    val LOCAL_HOST: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    val LOCAL_SPEC: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}

object W5eSpecRemember {
    fun remember(spec: Any, composer: Composer, changed: Int): Any = spec
}

/** Sets the host's state when the host reports itself ready. */
class W5eStateIndexedAction(private val state: androidx.compose.runtime.MutableState<Any?>, private val id: Int) : ComposeAction {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}

fun W5eStateHolder(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>) = mutableStateOf(value, policy)

/** The host object a host provides: what it calls when ready. */
class W5eHost(val onReady: ComposeAction)

object W5eProviderLayouts {
    val DEFAULTS: Any = Unit

    /** Only a host is provided: the spec is added and the content drawn in a box. */
    fun hostOnlyLayout(modifier: Modifier, content: W5eContent, composer: Composer, changed: Int) =
        W5eProviderHelpers.provideAll(arrayOf(W5ePaneLocals.LOCAL_SPEC provides W5eProviderHelpers.DEFAULT_SPEC),
            W5eLambdaFactory.composableLambda(-1976846922, W5eHostContentAction(modifier, null, content, null, null, 0), composer), composer, 0)
}

object W5eComposeExtras {
    fun color(argb: Long): Long = Color(argb.toInt()).value.toLong()

    fun rememberHost(onReady: ComposeAction, composer: Composer, changed: Int): Any {
        var host = composer.rememberedValue()
        if (host === Composer.Empty) {
            host = W5eHost(onReady)
            composer.updateRememberedValue(host)
        }
        return host!!
    }

    /** Only a spec is provided: a host is added and the content drawn in a box. */
    fun specOnlyLayout(modifier: Modifier, content: W5eContent, composer: Composer, changed: Int) =
        W5eProviderHelpers.provideAll(arrayOf(W5ePaneLocals.LOCAL_HOST provides W5eHost { Unit }),
            W5eLambdaFactory.composableLambda(-1976997706, W5eHostContentAction(modifier, null, content, null, null, 0), composer), composer, 0)
}

/** The host's content: [content] in a top-start box of [modifier]. */
class W5eHostContentAction(private val modifier: Modifier, private val state: Any?, private val content: W5eContent, private val spec: Any?,
                           private val onReady: ComposeAction?, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ChargeCardCompose.run(composer) { Box(modifier) { content.render(currentComposer(), 0) } }
    }
}

/** Content drawn under the host local of a saved controller. */
class W5eIndexedContentAction(private val id: Int, private val content: W5eContent, private val controller: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = content.render(composer, 0)
}

/** Restart lambdas of parsed (ContentIntAction), apply (kind 3) and utils (kind 4). */
class W5eContentIntAction(private val content: W5eContent, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        WeatherUiUtils.parsed(content, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class W5eModifierContentAction(private val modifier: Modifier, private val content: W5eContent, private val changed: Int,
                               private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = androidx.compose.runtime.updateChangedFlags(changed or 1)
        if (kind == 3) WeatherUiUtils.apply(modifier, content, composer, flags) else WeatherUiUtils.utils(modifier, content, composer, flags)
    }
}

/** A layout's measure scope: its density and the value of an alignment line. */
interface W5eLayoutScope : Density {
    fun valueOf(line: AlignmentLine): Float
}
