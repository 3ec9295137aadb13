@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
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
import com.fentevel.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

// Battery and software updates (issue 8): the names SoftwareInfoContent and BatteryInfoKt call, written from those
// callers. Layout values under the renamer's type names wrap the real ones (a LayoutSpec is a Modifier, a
// ColumnPolicy a MeasurePolicy, ...), so that their typed locals stand as written.

/** A Modifier under SoftwareInfoContent's name: it behaves as the modifier it wraps. */
interface LayoutSpec : Modifier {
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
}

object ColumnLayouts {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicy(BatteryCompose.columnPolicy(arrangement, alignment, composer, changed))
}

object RowLayouts {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowPolicy(DashCompose.rowMeasurePolicy(arrangement, alignment, composer, changed))
}

/** ComposeUiNode's constructor. */
class NodeConstructor(factory: () -> Any?) : () -> Any? by factory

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
}

/** The theme's colours as raw Color bits. */
class ThemeColorValues(colors: ColorScheme) {
    @JvmField val onSurface: Long = colors.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = colors.onSurfaceVariant.value.toLong()
    @JvmField val outlineVariant: Long = colors.outlineVariant.value.toLong()
}

object HitTestUtils {
    @JvmStatic
    fun typography(composer: Composer) = ThemeTextStyles(composer.consume(DashCompose.localTypography()) as Typography)

    @JvmStatic
    fun colors(composer: Composer) = ThemeColorValues(composer.consume(ColorRoles.localColors))
}

/** Text(text, color, fontWeight, style), the parameters the software card passes. */
object TextField2 {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, weight: FontWeightSpec?, letterSpacing: Long,
             decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        DashCompose.text(text, color, weight?.let { FontWeight(it.weight) }, style, composer)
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
