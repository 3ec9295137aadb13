/*
 * Names of the app-shell files under the names those files use:
 *
 *   ComposeFunction1   kotlin.jvm.functions.Function1 (one-argument callbacks), as an interface the Java classes implement
 *   ResultState        the app's result state that ErrorState is one of
 *   TextUtil.join      string concatenation
 *   kotlinx.serialization under R8 names (DriveDetailSerializer, Companion):
 *     gl1  KSerializer            f81  GeneratedSerializer (a childSerializers, b serialize, c deserialize, d descriptor)
 *     w63  SerialDescriptor       ul2  PluginGeneratedSerialDescriptor (j = addElement; ul2.java, as Kotlin sees it internal)
 *     i72  the CompositeDecoder of deserialize (a decodeElementIndex; c decodeIntElement and d
 *          decodeNullableSerializableElement of a String, both for the index a returned last)
 *     ga   the CompositeEncoder of serialize (l encodeIntElement, o encodeNullableSerializableElement of a String)
 *     d22  UnknownFieldException  oh3.a StringSerializer  ai1.a IntSerializer  mj1.I(serializer) = serializer.nullable
 *   PieEntry           a donut chart slice (PieSliceTouchHandler reads its value)
 *   ShellDraw.size     PointerInputScope.size as the packed IntSize (PieSliceTouchHandler read the node's field)
 *   CanvasScope        DrawScope's functions as the Java code calls them (sizes, offsets and colours packed in longs,
 *                      dp as floats; mask bits mark the arguments left at their defaults); StrokeStyle(width, miter,
 *                      cap, join, pathEffect, mask) = CanvasScope.stroke, DensityValue.copy(colour, alpha, r, g, b,
 *                      mask) = CanvasScope.colorCopy
 *   SizeMath           Size.minDimension of a packed Size
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import androidx.compose.material.icons.filled.Info

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer



interface gl1 : KSerializer<Any?> {
    /** The serializer's descriptor (ListArrayAdapter). */
    fun d(): SerialDescriptor = descriptor
}

/** A library serializer as a gl1. */
private class SerializerOf(serializer: KSerializer<*>) : gl1, KSerializer<Any?> by (serializer as KSerializer<Any?>)

interface w63 : SerialDescriptor

class i72(private val decoder: CompositeDecoder) {
    private var descriptor: SerialDescriptor? = null
    private var index = -1

    fun a(descriptor: SerialDescriptor): Int {
        this.descriptor = descriptor
        index = decoder.decodeElementIndex(descriptor)
        return index
    }

    fun c(): Int = decoder.decodeIntElement(descriptor!!, index)

    fun d(descriptor: SerialDescriptor): Any? =
        decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), null)
}

class ga(private val encoder: CompositeEncoder) {
    fun l(index: Int, value: Int, descriptor: SerialDescriptor) = encoder.encodeIntElement(descriptor, index, value)

    fun o(descriptor: SerialDescriptor, index: Int, value: Any?) =
        encoder.encodeNullableSerializableElement(descriptor, index, String.serializer(), value as String?)
}

interface f81 : GeneratedSerializer<Any?>, gl1 {
    fun a(): Array<gl1>
    fun b(encoder: ga, value: Any?)
    fun c(decoder: i72): Any?
    override fun d(): w63

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = a() as Array<KSerializer<*>>

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override val descriptor: SerialDescriptor get() = d()

    override fun serialize(encoder: Encoder, value: Any?) {
        val composite = encoder.beginStructure(d())
        b(ga(composite), value)
        composite.endStructure(d())
    }

    override fun deserialize(decoder: Decoder): Any? {
        val composite = decoder.beginStructure(d())
        val value = c(i72(composite))
        composite.endStructure(d())
        return value
    }
}

class d22(index: Int) : SerializationException("An unknown field for index $index")

class oh3 private constructor() : gl1, KSerializer<Any?> by (String.serializer() as KSerializer<Any?>) {
    companion object {
        @JvmField
        val a = oh3()
    }
}

object ai1 {
    @JvmField
    val a: gl1 = SerializerOf(Int.serializer())
}

object mj1 {
    // ContentLambda3: e the action button's label
    @JvmField val e: e50 = ForwardedComposables.actionLabel
    @JvmStatic
    fun I(serializer: gl1): gl1 = SerializerOf((serializer as KSerializer<Any>).nullable)

    /** The fullscreen icon (ChargeScreenContent): the plain placeholder icon of material's core set. */
    @JvmStatic
    fun H(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Info
}

class PieEntry(@JvmField val value: Double)

object ShellDraw {
    @JvmStatic
    fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
}

private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun sizeOf(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun capOf(cap: Int) = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

private fun joinOf(join: Int) = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }

object CanvasScope {
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic
    fun size(scope: DrawScope): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun colorCopy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
        val c = Color(color.toULong())
        return c.copy(
            alpha = if (mask and 1 != 0) c.alpha else alpha,
            red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green,
            blue = if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }

    @JvmStatic
    fun stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): DrawStyle = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else capOf(cap),
        join = if (mask and 8 != 0) Stroke.DefaultJoin else joinOf(join),
        pathEffect = if (mask and 16 != 0) null else pathEffect,
    )

    @JvmStatic
    fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, mask: Int) =
        scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, offsetOf(topLeft), sizeOf(size), if (mask and 64 != 0) 1f else alpha, style)

    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
        scope.drawLine(Color(color.toULong()), offsetOf(start), offsetOf(end), strokeWidth,
            if (mask and 16 != 0) Stroke.DefaultCap else capOf(cap), if (mask and 32 != 0) null else pathEffect)
}

object SizeMath {
    @JvmStatic
    fun minDimension(size: Long): Float = sizeOf(size).minDimension
}

/*
 * Chart drawing (ChartUtils, ChartRenderer): DrawScope's drawing functions with their $default masks as the Java code
 * calls them (DrawingContext), the boxed-Color and DrawContext helpers (ShellCharts), Path() (PathFactory), the
 * Color facade (ColorItem: copy, constants) and the app's own ChartData (a series with its vertical bounds).
 */
object DrawingContext {
    /** drawPath(path, color, alpha, style): mask 4 alpha. */
    @JvmStatic
    fun drawImageDefaults(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle, mask: Int) =
        scope.drawPath(path, Color(color.toULong()), if (mask and 4 != 0) 1f else alpha, style)

    /** drawLine(color, start, end, strokeWidth, cap, pathEffect): as CanvasScope.drawLine. */
    @JvmStatic
    fun drawArcDefaults(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
        CanvasScope.drawLine(scope, color, start, end, strokeWidth, cap, pathEffect, mask)

    /** drawPath(path, brush, alpha, style): mask 4 alpha, 8 style. */
    @JvmStatic
    fun drawPointsDefaults(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, brush, if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0 || style == null) Fill else style)

    /** drawCircle(color, radius, center): alpha and style left at their defaults (mask 8, 16). */
    @JvmStatic
    fun drawSweepDefaults(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Int, mask: Int) =
        scope.drawCircle(Color(color.toULong()), radius, offsetOf(center))
}

object ShellCharts {
    /** A Color as an object (boxed), from its raw bits. */
    @JvmStatic
    fun color(value: Long): Any = Color(value.toULong())

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** Brush.verticalGradient(colors, startY, endY, tileMode): mask 2 startY, 4 endY (tile mode clamps). */
    @JvmStatic
    fun verticalGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors.map { it as Color }, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)

    /** The draw size a clipped block saves before it draws, packed as in CanvasScope.size. */
    @JvmStatic
    fun size(context: DrawContext): Long =
        (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun clipRect(transform: DrawTransform, left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        transform.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

    /** The end of a clipped block: the canvas restored, the saved size set back. */
    @JvmStatic
    fun restoreState(context: DrawContext, savedSize: Long) {
        context.canvas.restore()
        context.size = sizeOf(savedSize)
    }

    @JvmStatic
    fun copyInto(target: Path, source: Path) = target.addPath(source)
}

object PathFactory {
    @JvmStatic
    fun create(): Path = Path()
}

/**
 * One renamer name for two library classes: a vector path node (RelativeMoveTo extends it with its default-argument
 * mask as kind) and a boxed Compose Color (value: the raw bits; LinearGradientShader's colour list). Its companion holds
 * the icons' colours and the colour helpers.
 */
open class ColorItem {
    @JvmField val kind: Int
    @JvmField val value: Long

    constructor(kind: Int) { this.kind = kind; value = 0L }

    constructor(value: Long) { kind = 0; this.value = value }

    override fun equals(other: Any?): Boolean = other is ColorItem && other.javaClass == javaClass && other.kind == kind && other.value == value

    override fun hashCode(): Int = value.hashCode() * 31 + kind

    override fun toString(): String = toText(value)

    companion object {
        /** copy(alpha, red, green, blue) with its defaults mask (ElevationChartKt) */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithDefaults(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long = copy(color, alpha, red, green, blue, mask)

        // UiComposablesKt: Color.Unspecified and the pulse's default accent (unspecified)
        @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
        @JvmField val DefaultColor: Long = Color.Unspecified.value.toLong()

        /** Color.Unspecified (raw bits 16; ButtonDefaults). */
        @JvmField
        val unset: Long = Color.Unspecified.value.toLong()

        @JvmField
        val unsetDefault: Long = Color.Unspecified.value.toLong()

        /** The icons' fill colour (black). */
        @JvmField
        val fill: Long = Color.Black.value.toLong()

        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** The badge background's base (black; ChargeComposables takes 5 % of it). */
        @JvmField
        val baseColor: Long = Color.Black.value.toLong()

        @JvmField
        val WHITE: Long = Color.White.value.toLong()

        /** The widget's text colour (white; ChargingDetailsCard, dashboard). */
        @JvmField
        val DEFAULT: Long = Color.White.value.toLong()

        /** Equality of two Color values (their raw bits; ColorValues.equals). */
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second

        /** Read into an unused local by ColorValues.hashCode. */
        @JvmField
        val seed: Int = 0

        @JvmStatic
        fun toText(value: Long): String = Color(value.toULong()).toString()

        @JvmStatic
        fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
            CanvasScope.colorCopy(color, alpha, red, green, blue, mask)
    }
}

class ChartData(@JvmField val entries: List<*>, @JvmField val minValue: Float, @JvmField val max: Float, @JvmField val range: Float) {
    // ChartDrawer's names of the same values
    @JvmField val maxValue: Float = max
    @JvmField val values: List<*> = entries

    /** The number of items (days) the entries span, as MonthLabelFormatter scans them; the entries' count unless set. */
    @JvmField
    var itemCount: Int = entries.size
}

/** Time labels of a chart's x axis (ChartUtils.buildTimeLabels). */
object DateTimeFormatting {
    @JvmStatic
    fun parseDateTime(text: String?): java.time.LocalDateTime? = TripDates.parseDateTime(text)

    /** Hours and minutes, on a 12-hour clock only when the setting says so (false). */
    @JvmStatic
    fun formatLabel(time: java.time.LocalDateTime, locale: java.util.Locale, use24Hour: Boolean?): String =
        time.format(java.time.format.DateTimeFormatter.ofPattern(if (use24Hour == false) "h:mm a" else "HH:mm", locale))
}

/** The point a two-axis chart marks (ChartRenderer): its segment on the x axis and the two series' values there. */
class Extremes(@JvmField val segments: Int, @JvmField val topValue: Number?, @JvmField val bottomValue: Number?)

/** ChartRenderer's labels: DEFAULT is read and left unused; formatLabel gives the marked point's index for the label provider. */
object ChartLabels {
    @JvmField
    val DEFAULT: Any = Unit

    @JvmStatic
    fun formatLabel(segment: Int, pointCount: Int): Any = segment.coerceIn(0, maxOf(pointCount - 1, 0))
}

/** ValueSetter's names: a toggle's pair of values, IntSize/IntOffset packed values, the server URL preference. */
class ChoicePair(@JvmField val selected: Boolean, @JvmField val whenTrue: Any?, @JvmField val whenFalse: Any?)

object ShellValues {
    /** The packed value of a boxed IntSize or IntOffset (width or x in the high half). */
    @JvmStatic
    fun packed(value: Any): Long = when (value) {
        is androidx.compose.ui.unit.IntSize -> (value.width.toLong() shl 32) or (value.height.toLong() and 0xffffffffL)
        else -> (value as androidx.compose.ui.unit.IntOffset).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL) }
    }

    /** A boxed IntSize from its packed value. */
    @JvmStatic
    fun intSize(packed: Long): Any = androidx.compose.ui.unit.IntSize((packed shr 32).toInt(), packed.toInt())
}

object StringChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object PreferenceKeys {
    @JvmField
    val SERVER = SettingsDataStore.SERVER_URL
}

/** The delegated properties of the settings file (its Context.dataStore), read and left unused by ValueSetter. */
object PreferenceDelegates {
    @JvmField
    val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
}

/*
 * DefaultSupplier (one Function0 per variant: composition-local defaults, ids, the app's Material Symbols icons).
 * ComposeAction is Function0. The icons are built with ImageVector.Builder (VectorBuilder, as other first-commit
 * files call it: constructor arguments with a defaults mask, static addPath, build) from a PathBuilder under the
 * renamer's method names, which the icons' path data (Material Symbols, 960 viewport) shows to be: curveTo(x, y) L,
 * lineTo(x, y) T, lineBy l, quadBy q, smoothQuadBy t, horizontalLineBy v, verticalLineBy h, verticalLineTo H,
 * horizontalTo V (the road icon's bars, the steering wheel's circle and the snowflake's arms show it); filled with
 * a SolidColor of a raw colour.
 * The composition locals the library lambdas merged into it read and leave unused (PaddingLocals.LOCAL,
 * THEME_LOCAL, LocalDefaults.KEY, OptionalLocals.KEY) are not shown by the code: they stay empty markers, and the
 * objects those lambdas return (DefaultPadding, DefaultShape, MotionState, Springs.DEFAULT) are markers too.
 */
fun interface ComposeAction : () -> Any?, NullaryCallback

class PathBuilder {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField
    val nodes: List<androidx.compose.ui.graphics.vector.PathNode> = path.nodes

    fun moveTo(x: Float, y: Float) = apply { path.moveTo(x, y) }
    fun curveTo(x: Float, y: Float) = apply { path.lineTo(x, y) }
    fun lineTo(x: Float, y: Float) = apply { path.reflectiveQuadTo(x, y) }
    fun lineBy(dx: Float, dy: Float) = apply { path.lineToRelative(dx, dy) }
    fun horizontalLineBy(dy: Float) = apply { path.verticalLineToRelative(dy) }
    fun verticalLineBy(dx: Float) = apply { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(x: Float) = apply { path.horizontalLineTo(x) }
    fun horizontalTo(y: Float) = apply { path.verticalLineTo(y) }
    fun quadBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { path.quadToRelative(dx1, dy1, dx2, dy2) }
    fun smoothQuadBy(dx: Float, dy: Float) = apply { path.reflectiveQuadToRelative(dx, dy) }
    fun close() = apply { path.close() }
}

/** The fill of an icon path, a raw colour. */
open class SolidColor(@JvmField val color: Long)

class VectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        androidx.compose.ui.graphics.BlendMode.SrcIn, // the first commit's calls leave the tint blend mode at its default
        if (mask and 128 != 0) false else autoMirror,
    )

    fun build(): androidx.compose.ui.graphics.vector.ImageVector = builder.build()

    companion object {
        /** addPath(nodes, fillType, fill, strokeLineWidth, strokeLineJoin, strokeLineMiter), fill alpha 1 (no stroke is set). */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<androidx.compose.ui.graphics.vector.PathNode>, fillType: Int, fill: Any?, strokeLineWidth: Float, strokeLineJoin: Int, strokeLineMiter: Float) {
            val brush = when (fill) {
                is SolidColor -> androidx.compose.ui.graphics.SolidColor(Color(fill.color.toULong()))
                else -> fill as Brush?
            }
            builder.builder.addPath(
                nodes, if (fillType == 1) androidx.compose.ui.graphics.PathFillType.EvenOdd else androidx.compose.ui.graphics.PathFillType.NonZero,
                "", brush, 1f, strokeLineWidth = strokeLineWidth,
                strokeLineJoin = when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
                strokeLineMiter = strokeLineMiter,
            )
        }
    }
}

object PathConstants {
    /** PathFillType.NonZero. */
    @JvmField
    val FILL_TYPE = 0
}

class PaddingLocal
class ThemeLocal {
    /** Settings (ContentLambda2): material3's LocalTypography. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    companion object {
        @JvmField
        val local: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.Typography> = androidx.compose.material3.LocalTypography
    }
}
open class LocalKey // the supertype of CompositionLocalKey (ScreenLambda reads locals through it)

object PaddingLocals {
    @JvmField
    val LOCAL: PaddingLocal? = null
}

object LocalDefaults {
    @JvmField
    val KEY: LocalKey? = null
}

object OptionalLocals {
    @JvmField
    val KEY: LocalKey? = null
}

object DefaultPadding
object DefaultShape
object MotionState

object Springs {
    @JvmField
    val DEFAULT: Any = androidx.compose.animation.core.spring<Float>()
}

object ColorConverter {
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()
}

object StateHelper {
    @JvmStatic
    fun stateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

object Clocks {
    @JvmField
    val system = SystemClock()

    class SystemClock {
        fun now(): java.time.Instant = java.time.Instant.now()
    }
}

object RuntimeErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object ShellDefaults {
    @JvmField
    val THEME_LOCAL: ThemeLocal? = null

    @JvmStatic
    fun solidColor(color: Long): Brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

    /** A colour scheme with every colour left at its default (the masks mark them all): the light scheme. */
    @JvmStatic
    fun colorScheme(vararg colorsAndMasks: Any): androidx.compose.material3.ColorScheme = androidx.compose.material3.lightColorScheme()

    /** TextFieldValue(text, selection, composition) with the arguments the mask marks left at their defaults. */
    @JvmStatic
    fun textFieldValue(mask: Int, text: String?, selection: Long): androidx.compose.ui.text.input.TextFieldValue =
        androidx.compose.ui.text.input.TextFieldValue(if (mask and 1 != 0) "" else text ?: "")
}
