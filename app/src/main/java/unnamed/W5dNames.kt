@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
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

// Wave 5, helper d (issue 9: statistics cards): R8 names of the Compose runtime, foundation and material3 that
// TripSummaryContent.kt and ComposeContentLambda.kt call, and the app's own types they cast to. Names only these
// Kotlin files need carry the W5d prefix and are imported under the used name.

/** The statistics period card's figures (TripSummaryContent kind 0). */
class PeriodStats(val title: Any, val distance: Double, val count: Int, val cost: Double?)

/** The date-range card's colours (TripSummaryContent kind 1): days heading, labels, dates. */
class RangeColors(val titleColor: Long, val labelColor: Long, val valueColor: Long)

/** Arrangement: a Start, b End, c Top, d Center, f_2 SpaceBetween. */
object W5dA20 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f_2: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** Alignment: o Top, p CenterVertically, r Start, t End. */
object W5dE5 {
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val r: Alignment.Horizontal = Alignment.Start
    @JvmField val t: Alignment.Horizontal = Alignment.End
}

/** s: set the compound key hash and init the node (BatteryNames' re2.s); t: close the node, then a vertical spacer. */
object W5dRe2 {
    fun s(hash: Int, composer: Composer, setter: Function2<Any?, Any?, Unit>, composer2: Composer, apply: Function1<Any?, Unit>) =
        re2.s(hash, composer, setter, composer2, apply)

    fun t(composer: Composer, node: Boolean, modifier: Modifier, height: Float, composer2: Composer) {
        composer.q(node)
        ir1.d(composer2, modifier.height(height.dp))
    }
}

/** N materializeModifier; E the efficiency icon. */
object W5dUz1 {
    fun N(composer: Composer, modifier: Modifier): Modifier = uz1.N(composer, modifier)
    fun E(): ImageVector = Icons.Filled.CheckCircle
}

/** RowScope.weight(weight, fill = true) outside a scope object. */
object W5dVw2 {
    fun a(weight: Float): Modifier = RowWeights.weight(weight)
}

/** The distance icon. */
object W5dLe0 { fun a(): ImageVector = Icons.Filled.LocationOn }

/** The drive-count icon. */
object W5dB14 { fun v(): ImageVector = Icons.Filled.List }

/** The "view details" chevron. */
object W5dBw { fun G(): ImageVector = Icons.Filled.KeyboardArrowRight }

/** The distance icon's tint (blue). */
object W5dR12 { @JvmField val a: Long = Color(0xFF2196F3).value.toLong() }

/** The efficiency icon's tint (green). */
object W5dH20 { @JvmField val a: Long = Color(0xFF4CAF50).value.toLong() }

/** stringResource(id) and stringResource(id, formatArgs). */
object W5dSq1 {
    fun x(id: Int, composer: Composer): String = sq1.x(id, composer)
    fun y(id: Int, args: Array<out Any?>, composer: Composer): String = sq1.y(id, arrayOf(*args), composer)
}

/** Closes three nested layout nodes. */
object W5dU71 {
    fun x(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.q(first)
        composer.q(second)
        composer.q(third)
    }
}

/** MaterialTheme: u typography, r colorScheme, read through the composer. */
object W5dS34 {
    fun u(composer: Composer): Typography = composer.consume(DashCompose.localTypography()) as Typography
    fun r(composer: Composer): ColorScheme = composer.k(ColorRoles.localColors)
}

// material3 Typography and ColorScheme fields under their R8 names (constructor order)
val Typography.e: TextStyle get() = headlineMedium
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
