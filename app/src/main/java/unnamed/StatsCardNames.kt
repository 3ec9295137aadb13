@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Statistics cards: R8 names of the Compose runtime, foundation and material3 that
// TripSummaryContent.kt and ComposeContentLambda.kt call, and the app's own types they cast to. Names only these
// Kotlin files need are imported under the used name.

/** The statistics period card's figures (TripSummaryContent kind 0). */
class PeriodStats(val title: Any, val distance: Double, val count: Int, val cost: Double?)

/** The date-range card's colours (TripSummaryContent kind 1): days heading, labels, dates. */
class RangeColors(val titleColor: Long, val labelColor: Long, val valueColor: Long)

/** Arrangement: a Start, b End, c Top, d Center, f_2 SpaceBetween. */
object SummaryArrangements {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f_2: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** Alignment: o Top, p CenterVertically, r Start, t End. */
object SummaryAlignments {
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val r: Alignment.Horizontal = Alignment.Start
    @JvmField val t: Alignment.Horizontal = Alignment.End
}

/** s: set the compound key hash and init the node (BatteryNames' re2.s); t: close the node, then a vertical spacer. */
object SummaryNodeOps {
    fun s(hash: Int, composer: Composer, setter: Function2<Any?, Any?, Unit>, composer2: Composer, apply: Function1<Any?, Unit>) =
        re2.s(hash, composer, setter, composer2, apply)

    fun t(composer: Composer, node: Boolean, modifier: Modifier, height: Float, composer2: Composer) {
        composer.q(node)
        ir1.d(composer2, modifier.height(height.dp))
    }
}

/** N materializeModifier; E the efficiency icon. */
object SummaryModifierAndIcon {
    fun N(composer: Composer, modifier: Modifier): Modifier = uz1.N(composer, modifier)
    fun E(): ImageVector = Icons.Filled.CheckCircle
}

/** The distance icon. */
object DistanceIcon { fun a(): ImageVector = Icons.Filled.LocationOn }

/** The drive-count icon. */
object DriveCountIcon { fun v(): ImageVector = Icons.Filled.List }

/** The "view details" chevron. */
object DetailsChevronIcon { fun G(): ImageVector = Icons.Filled.KeyboardArrowRight }

/** The distance icon's tint (blue). */
object DistanceIconTint { @JvmField val a: Long = Color(0xFF2196F3).value.toLong() }

/** The efficiency icon's tint (green). */
object EfficiencyIconTint { @JvmField val a: Long = Color(0xFF4CAF50).value.toLong() }

/** stringResource(id) and stringResource(id, formatArgs). */
object StringResourceLookup {
    fun x(id: Int, composer: Composer): String = sq1.x(id, composer)
    fun y(id: Int, args: Array<out Any?>, composer: Composer): String = sq1.y(id, arrayOf(*args), composer)
}

// material3 Typography and ColorScheme fields under their R8 names (constructor order)
val Typography.e: TextStyle get() = headlineMedium
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()

/** RowScope.weight(weight, fill = true) outside a scope object. */
object vw2 {
    @JvmStatic
    fun a(weight: Float): Modifier = RowWeights.weight(weight)
}

/** MaterialTheme's typography (u) and colours (r) read through the composer, with their fields under the R8 names. */
object s34 {
    @JvmStatic
    fun u(composer: Composer): S34Typography = S34Typography(composer.consume(DashCompose.localTypography()) as Typography)

    @JvmStatic
    fun r(composer: Composer): S34Colors = S34Colors(composer.consume(ColorRoles.localColors))
}

/** Typography's styles in constructor order. */
class S34Typography(t: Typography) {
    // ComposeSectionRenderer
    @JvmField val f: TextStyle = t.headlineSmall
    @JvmField val l: TextStyle = t.bodySmall
    @JvmField val n: TextStyle = t.labelMedium
    @JvmField val c: TextStyle = t.displaySmall
    @JvmField val e: TextStyle = t.headlineMedium
    @JvmField val g: TextStyle = t.titleLarge
    @JvmField val h: TextStyle = t.titleMedium
    @JvmField val j: TextStyle = t.bodyLarge
    @JvmField val k: TextStyle = t.bodyMedium
    @JvmField val o: TextStyle = t.labelSmall
}

/** ColorScheme's colours (as Long bits) in constructor order: d onPrimaryContainer, s onSurfaceVariant. */
class S34Colors(c: ColorScheme) {
    // ComposeSectionRenderer: a primary, p surface
    @JvmField val a: Long = c.primary.value.toLong()
    @JvmField val p: Long = c.surface.value.toLong()
    @JvmField val d: Long = c.onPrimaryContainer.value.toLong()
    @JvmField val s: Long = c.onSurfaceVariant.value.toLong()
}

/** The current charge card's pieces (ChargingStatusContent through o71.s/o, kc4.B/v, zv2.a, nr2.b, hc4.Y, gs1.y). */
object ChargingCardParts {
    val bolt: ImageVector = ImageVector.Builder("Bolt", 24.dp, 24.dp, 24f, 24f)
        .addPath(PathParser().parsePathString("M13 2L4 14h7l-1 8 9-12h-7z").toNodes(), fill = SolidColor(Color.Black))
        .build()

    val startIcon: ImageVector get() = Icons.Filled.PlayArrow

    private fun color(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

    /** A bar from 0 to 100 %: the charge before the start dimmed, start to current in full, up to the target faint. */
    fun socBar(current: Int, start: Int, target: Int, colorBits: Long, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            val color = color(colorBits)
            Canvas(modifier.height(8.dp)) {
                val part = { percent: Int -> size.width * percent.coerceIn(0, 100) / 100f }
                drawRect(color.copy(alpha = 0.12f))
                drawRect(color.copy(alpha = 0.3f), size = Size(part(target), size.height))
                drawRect(color.copy(alpha = 0.6f), size = Size(part(minOf(start, current)), size.height))
                drawRect(color, topLeft = Offset(part(start), 0f), size = Size(part(current) - part(start), size.height))
            }
        }

    /** The server's date (ISO, with or without offset) in the user's date format; as given when it does not parse. */
    fun dateText(date: String?, format: String, modifier: Modifier?, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            val text = date?.let {
                runCatching {
                    val time = runCatching { java.time.OffsetDateTime.parse(it).toLocalDateTime() }.getOrElse { _ -> java.time.LocalDateTime.parse(it) }
                    java.time.format.DateTimeFormatter.ofPattern(format, java.util.Locale.getDefault()).format(time)
                }.getOrDefault(it)
            } ?: "--"
            Text(text, modifier ?: Modifier, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
        }

    fun clockTime(time: java.time.LocalDateTime, locale: java.util.Locale, use24Hour: Boolean): String =
        java.time.format.DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a", locale).format(time)

    /** 95 -> "1 h 35 min", 40 -> "40 min". */
    fun duration(minutes: Int): String = if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"

    fun indicator(fast: Boolean, modifier: Modifier?, colorBits: Long, fastBits: Long, size: Float, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            val tint = if (fast) (if (fastBits != 0L) color(fastBits) else Color(0xFFFFC107)) else color(colorBits)
            Icon(bolt, null, (modifier ?: Modifier).size(if (size > 0f) size.dp else 20.dp), tint = if (tint == Color.Unspecified) LocalContentColor.current else tint)
        }

    fun divider(modifier: Modifier?, thickness: Float, colorBits: Long, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            HorizontalDivider(modifier ?: Modifier, if (thickness > 0f) thickness.dp else DividerDefaults.Thickness,
                if (colorBits != 0L) color(colorBits) else DividerDefaults.color)
        }
}
