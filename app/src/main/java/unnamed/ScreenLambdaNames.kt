/*
 * Lets Java-style callers that pass an explicit Composer, a changed mask and a defaults bitmask
 * drive the trips, stats, compare, mileage and pager screens. Each wrapper object casts a
 * @Composable lambda to its runtime (Composer, Int) form through ScreenLambdaComposables.run and
 * draws real Material components inside it. Colours arrive as raw Long bits and go through
 * colorOf; text sizes arrive as packed Longs and go through unitOf; modifiers are wrapped back
 * with LayoutSpec.of. Handler classes implementing Lambda0, Lambda1 or Lambda2 hold view models or
 * state and change them on taps, range changes or effects. GroupEnder closes groups, and
 * selectedBars is shared by every chart.
 */
package unnamed

/*
 * The names ScreenLambda.java calls (a composable lambda over the trips, compare, stats, updates and
 * mileage pieces), with only the members it calls. Library names go to the real Compose API; the app's own pieces
 * (states, view-model members, small composables) are written from its calls.
 *
 *   UiModifier (LayoutSpec is one)          Modifier
 *   Lambda0 / Lambda1 / Lambda2             () -> Any? / (Any?) -> Any? / (Any?, Any?) -> Any?  (ComposeFunction1 is a Lambda1)
 *   ColumnLayout / RowLayout / BoxLayout     Column / Row / Box measure policies, Box
 *   PaddingModifiers / SizeModifiers         Modifier.padding / size / width / height / fillMaxSize / widthIn
 *   TextComposable / IconComposable / SpacerComposable / ChipComposable   Text / Icon / Spacer / a small label chip
 *   TypographyLocal.LOCAL / ColorsLocal.LOCAL                            MaterialTheme.typography / colorScheme
 *   ComposerConstants.EMPTY                 Composer.Empty
 */

import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import com.fentevel.data.api.models.DriveData
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.QuickStats
import com.fentevel.domain.model.Trip
import com.fentevel.domain.model.UnitFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate
import androidx.compose.foundation.layout.PaddingValues as RealPaddingValues

// ---- modifiers and function types ----

/** A Compose Modifier as ScreenLambda types it (LayoutSpec, EmptyModifier and the size/padding results are ones). */
interface UiModifier : Modifier

/** A function value (ScreenLambda's constructor takes a callback under this name). */
interface FunctionType

/**
 * A zero-argument callback; OptionSelect and StatsCallback implement it, and dropdownItem calls
 * one when its item is clicked.
 */
interface Lambda0 : () -> Any?

interface Lambda2 : (Any?, Any?) -> Any?

/** Composer.Empty, the remembered-value sentinel. */
object ComposerConstants {
    /**
     * Compare a composer's rememberedValue() with this: when they are equal the slot holds nothing
     * yet, so the value has to be computed and stored with updateRememberedValue.
     */
    @JvmField val EMPTY: Any = Composer.Empty
}

/** The node check after the key hash: nothing to check in this Compose version. */
class NodeCheck

/**
 * Zero bits map to Color.Unspecified, so a caller passes 0 to mean "use the style or theme
 * colour". Any other Long is read back as the Color's packed value, so Color.Red.value.toLong()
 * round-trips to Color.Red.
 */
private fun colorOf(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

/** A packed TextUnit's value in sp (the low 32 bits are the float). */
private fun spOf(packed: Long) = Float.fromBits(packed.toInt()).sp

/** A packed TextUnit (type in the high 32 bits: 1 sp, 2 em, else unspecified). */
private fun unitOf(packed: Long): TextUnit = when (packed ushr 32) {
    // For example, a high word of 1 with the float bits of 14f in the low word gives 14.sp; spOf
    // reads that same low word for the auto-size bounds.
    1L -> spOf(packed)
    // Type 2 reads the low word as em. Any other high word, including 0 from an unset value, gives
    // Unspecified, so a TextStyle merge keeps the base style's own value.
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** Color bits with their helpers. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val transparent: Long = Color.Transparent.value.toLong()

        /**
         * The colour bits, the four channel values and the mask go unchanged to ColorUtils.copy,
         * which decides how the mask picks channels.
         */
        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
            ColorUtils.copy(color, alpha, red, green, blue, mask)
    }
}

/** Brush factories. */
class ComposeObject {
    /**
     * Every list element must be a ColorValue, or the cast throws; its bits pass through colorOf.
     * Only the 4 bit of defaults is read: when it is set, endY becomes infinity, so the gradient
     * runs over the whole drawn height, while startY is used as given.
     */
    companion object {
        /** Brush.verticalGradient over the colours (startY 0, endY infinite when left at their defaults). */
        @JvmStatic
        fun verticalGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush =
            Brush.verticalGradient(colors.map { colorOf((it as ColorValue).value) }, startY,
                if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY)
    }
}

/**
 * Delegation forwards every PaddingValues member to the wrapped value, so an instance goes
 * anywhere a PaddingValues is expected, such as lazyColumn's contentPadding.
 */
class ContentPadding(values: RealPaddingValues) : RealPaddingValues by values

object PaddingModifiers {
    /**
     * The rectangle shape wrapped as a ShapeSpec, for callers that draw backgrounds without
     * rounding.
     */
    @JvmField val defaultShape = ShapeSpec(RectangleShape)

    /**
     * Both numbers are dp, and the result is re-wrapped with LayoutSpec.of so the caller gets a
     * UiModifier back. For example, (modifier, 16f, 8f) puts 16.dp on start and end and 8.dp on
     * top and bottom.
     */
    @JvmStatic
    fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
        LayoutSpec.of(modifier.padding(horizontal.dp, vertical.dp))

    /**
     * Gives the same padding as padSymmetric, for call sites that pass no defaults mask.
     */
    @JvmStatic
    fun padHorizontalVertical(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier =
        LayoutSpec.of(modifier.padding(horizontal.dp, vertical.dp))

    /**
     * Puts the same dp value on all four sides.
     */
    @JvmStatic
    fun padAll(modifier: Modifier, all: Float): UiModifier = LayoutSpec.of(modifier.padding(all.dp))

    /**
     * The order is start, top, end, bottom, as in Modifier.padding, so start and end swap sides in
     * right-to-left layouts.
     */
    @JvmStatic
    fun padEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier =
        LayoutSpec.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /**
     * Forwards to padEach with the four values exactly as passed, so the caller supplies every
     * side.
     */
    @JvmStatic
    fun padEachWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier =
        padEach(modifier, start, top, end, bottom)

    @JvmStatic
    fun padValues(modifier: Modifier, padding: RealPaddingValues): UiModifier = LayoutSpec.of(modifier.padding(padding))

    /**
     * Builds the PaddingValues that lazyColumn takes. The four floats are dp in start, top, end,
     * bottom order.
     */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ContentPadding =
        ContentPadding(RealPaddingValues(start.dp, top.dp, end.dp, bottom.dp))
}

object CollectionsAndArrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    /**
     * The horizontal arrangements are wrapped in HorizontalArrangement for callers that expect
     * that type.
     */
    @JvmField val start = HorizontalArrangement(Arrangement.Start)
    @JvmField val spaceBetween = HorizontalArrangement(Arrangement.SpaceBetween)

    /**
     * A Collection reports its size, so a 3-element list gives 3. Any other Iterable would have to
     * be walked to count it, so the given default comes back instead.
     */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = (items as? Collection<*>)?.size ?: default

    /**
     * Array.toList builds a new list, so later writes to the array do not show up in the result.
     */
    @JvmStatic
    fun listOf(items: Array<Any?>): List<Any?> = items.toList()
}

object ColumnLayout {
    /**
     * ColumnLayouts needs the composer and changed mask to produce the measure policy, which is
     * then wrapped as a ColumnPolicy.
     */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicy(ColumnLayouts.columnMeasurePolicy(arrangement, alignment, composer, changed))
}

object RowLayout {
    /**
     * Same as columnPolicy, but for a row with a horizontal arrangement and vertical alignment.
     */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowPolicy(RowLayouts.measurePolicy(arrangement, alignment, composer, changed))
}

object BoxLayout {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = BoxPolicy(LayoutPolicies.boxPolicy(alignment, propagateMinConstraints))

    /**
     * Emits a childless Box that carries only the modifier, for example a filled or padded area.
     */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) { Box(modifier) }
}

/** Node steps that the first commit folds into one call. */
object LayoutShortcuts {
    /**
     * The hash and the key-hash setter go to NodeUpdater.applyKeyHash on the first composer; note
     * that the composer comes before the hash in that call.
     */
    @JvmStatic
    fun applyKeyHashAndCheck(hash: Int, composer: Composer, setKeyHash: Any, composer2: Composer, check: NodeCheck) =
        NodeUpdater.applyKeyHash(composer, hash, setKeyHash)

    /** A spacer of [width] dp, then the string [id]. */
    @JvmStatic
    fun spacerThenString(modifier: Modifier, width: Float, composer: Composer, id: Int, composer2: Composer): String {
        // The spacer is emitted before the string is looked up, so it comes first in the
        // composition, ahead of whatever the caller builds with the returned text.
        SpacerComposable.spacer(composer, modifier.width(width.dp))
        return StringResources.get(id, composer2)
    }

    /** Closes the open node (or replace group), then a spacer of [height] dp below it. */
    @JvmStatic
    fun endNodeThenSpacer(composer: Composer, node: Boolean, modifier: Modifier, height: Float, composer2: Composer) {
        // Closing first matters: the spacer then becomes the next sibling of the closed node
        // rather than its last child.
        GroupEnder.end(composer, node)
        SpacerComposable.spacer(composer2, modifier.height(height.dp))
    }

    /** Runs a column's content, then closes the column node (or replace group). */
    @JvmStatic
    fun contentThenEnd(changed: Int, content: ComposableBlock, composer: Composer, node: Boolean) {
        // The content gets the shared ColumnScope instance, so its weight and align calls resolve.
        // The column is closed only after the content runs, which keeps every emitted child inside
        // it.
        content.invoke(ScreenLambdaComposables.columnScope, composer, changed)
        GroupEnder.end(composer, node)
    }
}

object GroupEnder {
    /**
     * A UiComposer closes the group itself. Any other Composer closes a node with endNode and a
     * replace group with endReplaceGroup, so the flag must match how the group was opened, or the
     * group structure no longer balances.
     */
    fun end(composer: Composer, node: Boolean) = if (composer is UiComposer) composer.endGroup(node)
        else if (node) composer.endNode() else composer.endReplaceGroup()

    /** Closes three groups, innermost first; each flag tells whether it is a node. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        // Each call closes whichever group is still open deepest, so for a Text node inside a Row
        // inside a Column, first describes the node and third the column.
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }
}

// ---- theme ----

/** The colour scheme's colours as raw Color bits. */
class AppColors(scheme: androidx.compose.material3.ColorScheme) {
    /**
     * Each field is read once at construction, so an AppColors is a snapshot of the scheme it was
     * given, and a new scheme needs a new instance.
     */
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
}

object ColorsLocal {
    /**
     * The lambda casts the local's value to a Material ColorScheme, so the wrapped local must hold
     * one or a ClassCastException follows. Readers get AppColors with Long bits rather than Color
     * values.
     */
    @JvmField val LOCAL = CompositionLocalKey(ColorRoles.localColors) { AppColors(it as androidx.compose.material3.ColorScheme) }
}

/**
 * TextComposable.text reads the value as 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. Any
 * other value, or a null spec, leaves the alignment unspecified.
 */
class TextAlignSpec(@JvmField val value: Int)

/** Step-based auto size: smallest, largest and step (packed sp values). */
class AutoSize(@JvmField val min: Long, @JvmField val max: Long, @JvmField val step: Long)

/** An icon to draw. */
class IconVector(@JvmField val image: ImageVector)

// ---- composables as the Java calls them ----

object SpacerComposable {
    /**
     * Emits a Spacer whose only size comes from the modifier.
     */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = ScreenLambdaComposables.run(composer) { Spacer(modifier) }
}

object TextComposable {
    /** Text; defaults bits: 12 overflow, 13 softWrap, 14 maxLines, 15 minLines (the others are left out when 0/null). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: AutoSize?, fontSize: Long, fontWeight: FontWeightSpec?, letterSpacing: Long,
        textAlign: TextAlignSpec?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleSpec?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ScreenLambdaComposables.run(composer) {
        val align = when (textAlign?.value) { 1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify; 5 -> TextAlign.Start; 6 -> TextAlign.End; else -> TextAlign.Unspecified }
        // The base is the caller's style, or LocalTextStyle when there is none. The merged
        // TextStyle overrides the base only where a field is specified, so a 0 colour, an unset
        // packed unit or a null weight keeps the base value; FontWeight(700), for example, is
        // bold.
        val textStyle = (style?.style ?: LocalTextStyle.current).merge(TextStyle(color = colorOf(color), fontSize = unitOf(fontSize),
            fontWeight = fontWeight?.let { FontWeight(it.weight) }, letterSpacing = unitOf(letterSpacing), textAlign = align,
            lineHeight = unitOf(lineHeight)))
        // When bit 0x1000 is set, overflow was left at its default and becomes Clip. Otherwise
        // code 2 is Ellipsis, 3 is Visible, and any other code is Clip.
        val overflowValue = if (defaults and 0x1000 != 0) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
        // softWrap defaults to true, so the set bit forces wrapping; with the bit clear, the flag
        // the caller passed decides.
        val wrap = defaults and 0x2000 != 0 || softWrap
        // The default limits are unbounded maxLines (Int.MAX_VALUE) and a minLines of 1.
        val lines = if (defaults and 0x4000 != 0) Int.MAX_VALUE else maxLines
        val min = if (defaults and 0x8000 != 0) 1 else minLines
        if (autoSize != null) {
            // BasicText draws with the style's colour alone, so an Unspecified colour is filled
            // from LocalTextStyle first. The three auto-size bounds are packed values always read
            // as sp, for example 10, 20 and a 1 sp step.
            BasicText(text, modifier ?: Modifier, textStyle.merge(TextStyle(color = if (textStyle.color == Color.Unspecified) LocalTextStyle.current.color else textStyle.color)),
                overflow = overflowValue, softWrap = wrap, maxLines = lines, minLines = min,
                autoSize = TextAutoSize.StepBased(spOf(autoSize.min), spOf(autoSize.max), spOf(autoSize.step)))
        } else {
            // Material Text resolves an unspecified colour itself, so the merged style is passed
            // unchanged.
            Text(text, modifier ?: Modifier, style = textStyle, overflow = overflowValue, softWrap = wrap, maxLines = lines, minLines = min)
        }
    }
}

object IconComposable {
    /**
     * A 0 tint becomes Color.Unspecified, which Material's Icon treats as no tint, so the vector's
     * own colours are drawn.
     */
    @JvmStatic
    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: IconVector, modifier: Modifier, description: String?) =
        ScreenLambdaComposables.run(composer) { Icon(icon.image, description, modifier, colorOf(tint)) }
}

object ChipComposable {
    /** A small rounded label: [background] behind, [content] for the text (theme colours when left at 0). */
    @JvmStatic
    fun chip(label: String, modifier: Modifier?, background: Long, content: Long, weight: FontWeightSpec?, composer: Composer, changed: Int, defaults: Int) =
        ScreenLambdaComposables.run(composer) {
            // A 0 background falls back to the scheme's surfaceVariant. A 0 content colour becomes
            // Unspecified, so the Text takes the content colour that Surface provides for that
            // background.
            Surface(modifier ?: Modifier, RoundedCornerShape(8.dp), if (background == 0L) MaterialTheme.colorScheme.surfaceVariant else colorOf(background)) {
                Text(label, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), colorOf(content), fontWeight = weight?.let { FontWeight(it.weight) },
                    style = MaterialTheme.typography.labelSmall)
            }
        }
}

object MenuComposables {
    @Composable
    @JvmStatic
    fun menuItem(
        text: DensityValue, onClick: ComposeAction, modifier: Modifier? = null, leadingIcon: Any? = null, enabled: Boolean = true,
        colors: Any? = null, contentPadding: Any? = null,
    ) {
        // The text composable is run with the menu item's current composer and a changed mask of
        // 0, and a null modifier becomes the empty Modifier.
        DropdownMenuItem(text = { text.invoke(currentComposer, 0) }, onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled)
    }

    @JvmStatic
    fun dropdownItem(text: Any, onClick: Lambda0, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean, trailingIcon: Any?, colors: Any?,
                     composer: Composer, changed: Int, defaults: Int) = ScreenLambdaComposables.run(composer) {
        // Bit 16 of defaults means enabled was left at its default of true. A non-null leadingIcon
        // is wrapped into a slot that runs it through call, so it must be a (Composer, Int)
        // function.
        DropdownMenuItem({ ScreenLambdaComposables.call(text) }, { onClick() }, modifier ?: Modifier,
            leadingIcon?.let { icon -> { ScreenLambdaComposables.call(icon) } }, enabled = defaults and 16 != 0 || enabled)
    }
}

object UiHelpers {
    /** A duration in minutes: "45 min" or "1 h 05 min". */
    @JvmStatic
    fun formatDuration(resources: Resources, minutes: Int): String =
        if (minutes < 60) "$minutes min" else "%d h %02d min".format(minutes / 60, minutes % 60)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: ShapeSpec): UiModifier = LayoutSpec.of(modifier.background(colorOf(color), shape))

    /**
     * A null shape draws the brush over a plain rectangle.
     */
    @JvmStatic
    fun gradientBackground(modifier: Modifier, brush: Brush, shape: ShapeSpec?, defaults: Int): UiModifier =
        LayoutSpec.of(modifier.background(brush, shape ?: RectangleShape))

    @JvmStatic
    fun disposableEffect(keys: Array<Any?>, effect: Lambda1, composer: Composer) = ScreenLambdaComposables.run(composer) {
        // The keys are spread, so the effect restarts when any one of them changes. The lambda
        // receives the DisposableEffectScope and must return its onDispose result, as
        // PrefetchEffect does, or the cast throws.
        DisposableEffect(*keys) { effect(this) as DisposableEffectResult }
    }

    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, effect: Lambda2, composer: Composer) = ScreenLambdaComposables.run(composer) {
        // The effect starts in a coroutine keyed on both values and restarts when either changes.
        // It gets the CoroutineScope and null, so a Lambda2 that never suspends, such as
        // ToolbarEffect, finishes at once.
        LaunchedEffect(key1, key2) { effect(this, null) }
    }
}

/** A text selection (start and end packed as TextRange). */
class TextRangeValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}

object TripIcons {
    @JvmStatic
    fun emptyIcon() = IconVector(Icons.Filled.DateRange)
}

// ---- the screens' pieces ----

/** The trips screen's state, as TripsScreen's content reads it. */
data class TripsState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val trips: List<Trip> = emptyList(),
    @JvmField val totalDistance: Double = 0.0,
    @JvmField val totalCount: Int = 0,
    @JvmField val totalEnergy: Double = 0.0,
    @JvmField val groups: List<Any?> = emptyList(),
    @JvmField val selectedYear: Int? = null,
    @JvmField val filterActive: Boolean = false,
    @JvmField val startDate: LocalDate? = null,
    @JvmField val endDate: LocalDate? = null,
    @JvmField val units: Units? = null,
    @JvmField val selectedIds: Set<Any?> = emptySet(),
    @JvmField val selectionMode: Boolean = false,
)

/** A tap on a trip: in selection mode it toggles the trip's selection. */
class TripClickHandler(private val kind: Int, private val viewModel: TripsViewModel) : Lambda1 {
    /**
     * Toggles membership whenever it is called; tripsContent calls it only in selection mode.
     */
    override fun invoke(trip: Any?): Any? {
        val selected = viewModel.selectedTrips.value
        // A selected trip is removed and any other trip is added. A new collection is assigned
        // rather than the old one changed, so each tap publishes a new value.
        viewModel.selectedTrips.value = if (trip in selected) selected - trip else selected + trip
        return Unit
    }
}

/** A new date range: the list is loaded again, from its start to its end day. */
class TripRangeHandler(private val kind: Int, private val viewModel: TripsViewModel) : Lambda2 {
    override fun invoke(start: Any?, end: Any?): Any? {
        // A null start gives a null bound; otherwise the bound is midnight at the start of that
        // day.
        viewModel.startDate = (start as LocalDate?)?.atStartOfDay()?.toString()
        // The end bound is midnight of the day after the end date, so the whole last day is
        // covered: a range ending on the 3rd stores the 4th at 00:00.
        viewModel.endDate = (end as LocalDate?)?.plusDays(1)?.atStartOfDay()?.toString()
        // Both bounds are stored before the reload starts, and the view model's own carId is
        // reused.
        viewModel.load(viewModel.carId)
        return Unit
    }
}

/** An action on the list (open, merge, ...) handed to the screen's callback. */
class TripActionHandler(private val kind: Int, private val viewModel: TripsViewModel, private val onAction: Lambda1) : Lambda1 {
    /**
     * Returns whatever onAction returns for the action.
     */
    override fun invoke(action: Any?): Any? = onAction(action)
}

/** The merge sheet's list: one row per trip; a tap merges with it. */
class MergeListContent(private val trips: List<*>, private val units: Units?, private val spec: DrawingSpec, private val onMerge: Lambda2) : Lambda1 {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(trips.size) { index ->
            val trip = trips[index] as Trip
            // Each element must be a Trip, or the cast throws when that item composes. A tap
            // passes both the position and the trip to onMerge.
            ScreenLambdaComposables.tripRow(trip, units, spec, Modifier.clickable { onMerge(index, trip) })
        }
        return Unit
    }
}

class StatsState(@JvmField val summary: StatsSummary?, @JvmField val title: String, @JvmField val units: Units?)

/** The stats section's refresh: a data sync. */
class StatsCallback(private val viewModel: StatsViewModel, private val kind: Int) : Lambda0 {
    /**
     * The callback's value is whatever scheduleDataSync returns.
     */
    override fun invoke(): Any? = viewModel.scheduleDataSync()
}

/**
 * The declaration order is the order of the sort chips, because compareList walks values().
 */
enum class ChargeSortOrder { DATE, ENERGY, COST }

enum class DriveSortOrder { DATE, DISTANCE, EFFICIENCY }

/** Charges side by side: the first and the ones compared with it. */
class ChargeComparison(@JvmField val base: Any?, @JvmField val others: List<Any?>)

/**
 * Every field has a default, so ChargeCompareState() is the empty state the view model starts
 * from.
 */
class ChargeCompareState(
    @JvmField val comparison: ChargeComparison? = null, @JvmField val isLoading: Boolean = false,
    @JvmField val sortOrder: ChargeSortOrder = ChargeSortOrder.DATE, @JvmField val label: String = "", @JvmField val units: Units? = null,
    @JvmField val entries: List<Any?> = emptyList(), @JvmField val detailed: Boolean = false,
)

class DriveCompareState(
    @JvmField val comparison: DriveComparison? = null, @JvmField val isLoading: Boolean = false,
    @JvmField val sortOrder: DriveSortOrder = DriveSortOrder.DATE, @JvmField val units: Units? = null,
    @JvmField val entries: List<Any?> = emptyList(), @JvmField val detailed: Boolean = false, @JvmField val extraEntries: List<Any?> = emptyList(),
)

class ChargeCompareViewModel : ViewModel() {
    val uiState = MutableStateFlow(ChargeCompareState())

    fun setSort(sort: ChargeSortOrder) {
        val s = uiState.value
        // Every other field is copied into a new state that carries the new sort. This is a plain
        // class whose equals is identity, so the new instance always differs and the
        // MutableStateFlow emits it.
        uiState.value = ChargeCompareState(s.comparison, s.isLoading, sort, s.label, s.units, s.entries, s.detailed)
    }
}

class DriveCompareViewModel : ViewModel() {
    val uiState = MutableStateFlow(DriveCompareState())

    fun setSort(sort: DriveSortOrder) {
        val s = uiState.value
        // Works the same way as the charge view model's setSort and keeps extraEntries as well.
        uiState.value = DriveCompareState(s.comparison, s.isLoading, sort, s.units, s.entries, s.detailed, s.extraEntries)
    }
}

/** viewModel::setSort as remembered: invoking it calls the named one-argument method. */
open class ReferenceFunction(@JvmField val receiver: Any?, @JvmField val owner: Class<*>, @JvmField val name: String) : Lambda1 {
    override fun invoke(p1: Any?): Any? {
        // The method is looked up by reflection on every call: the first public method, inherited
        // or declared, with this name and one parameter is invoked on receiver. No match throws
        // NoSuchElementException, and the method's return value is discarded.
        owner.methods.first { it.name == name && it.parameterCount == 1 }.invoke(receiver, p1)
        return Unit
    }
}

/**
 * Only receiver, owner and name are used to find the method. For example, (vm,
 * ChargeCompareViewModel's class, "setSort") calls vm.setSort with the chosen order.
 */
class SortSetterReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, kind: Int) :
    ReferenceFunction(receiver, owner, name)

/** One bar of a chart: label, value, the value's text and an optional colour. */
class ChartBar(@JvmField val label: String, @JvmField val value: Int, @JvmField val valueLabel: String, @JvmField val color: Long?, defaults: Int)

/** A tap on a bar of the chart named [chartKey]: the bar is remembered as the chart's selection. */
class BarSelectionHandler(private val chartKey: String?, private val kind: Int) : Lambda1 {
    override fun invoke(bar: Any?): Any? {
        // One plain HashMap is shared by every chart, with null a valid key. It is not Compose
        // state, so storing a bar does not by itself recompose anything.
        ScreenLambdaComposables.selectedBars[chartKey] = bar
        return Unit
    }
}

/** The menus' items: the label, the selection and the current choice's check. */
class OptionLabel(private val option: Any, private val kind: Int) : (Composer, Int) -> Any? {
    /**
     * The option's label, made by ScreenLambdaComposables.label, becomes the dropdown item's text.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = ScreenLambdaComposables.run(composer) { Text(ScreenLambdaComposables.label(option)) }
}

class ModeLabel(private val mode: Any, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? = ScreenLambdaComposables.run(composer) { Text(ScreenLambdaComposables.label(mode)) }
}

class OptionIcon(private val option: Any, private val current: Any?, private val spec: DrawingSpec, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? = ScreenLambdaComposables.run(composer) {
        // Only the option equal to current shows the check, tinted with the accent colour.
        if (option == current) Icon(Icons.Filled.Check, null, tint = colorOf(spec.accentColor))
    }
}

class OptionSelect(private val onSelect: Lambda1, private val option: Any, private val menuState: MutableState<Any?>, private val kind: Int) : Lambda0 {
    override fun invoke(): Any? {
        // The choice is reported first; then the menu's expanded flag in menuState is set to
        // false, which closes it.
        onSelect(option)
        menuState.value = false
        return Unit
    }
}

/** A labelled field's scope (its row) and defaults. */
class FieldContentScope

class LabeledFieldDefaults

object LabelRenderer {
    /** The label over the trailing content; a tap runs [onClick]. */
    fun render(label: String, required: Boolean, scope: FieldContentScope, trailing: ComposableFunction, onClick: Lambda0, composer: Composer, changed: Int) =
        ScreenLambdaComposables.run(composer) {
            // A tap anywhere on the row runs onClick.
            Row(Modifier.fillMaxWidth().clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 makes the label fill the row's free width, which pushes the trailing
                // content to the end.
                Text(label, Modifier.weight(1f))
                // The trailing slot runs with the given scope and a changed mask of 0, so it
                // compares its own inputs.
                trailing.invoke(scope, currentComposer, 0)
            }
        }
}

object ArgumentChecks {
    /**
     * The return type is Nothing, so Kotlin callers can use it as an expression, as in x ?:
     * fail("...").
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The pager's state (Compose's PagerState). */
class PageState(@JvmField val state: PagerState) {
    /**
     * currentPage is snapshot state, so reading it during composition recomposes the reader when
     * the page changes.
     */
    fun currentPage(): Int = state.currentPage
}

class TripleValue(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

// ---- the lazy layout of kind 3 (item factory, slot state, prefetch) ----

class PrefetchState {
    /**
     * PrefetchEffect sets this while the layout is composed and sets it back to null on dispose.
     */
    @JvmField var scheduler: PrefetchScheduler? = null
}

interface PrefetchScheduler {
    fun schedule(task: () -> Unit)
}

/** Runs prefetch work after the view's current frame. */
class ViewPrefetchScheduler(private val view: View) : PrefetchScheduler {
    override fun schedule(task: () -> Unit) {
        // The task runs later on the UI thread through the view's message queue, not inside the
        // current measure or draw pass.
        view.post { task() }
    }
}

object PrefetchDefaults {
    /**
     * A null scheduler here means PrefetchEffect stores null, so the prefetch state has no
     * scheduler.
     */
    @JvmField val scheduler: PrefetchScheduler? = null
}

object LazyLayoutConstants {
    @JvmField val flags = 0
}

/** Hands the scheduler to the prefetch state while the layout is composed. */
class PrefetchEffect(private val state: PrefetchState, private val factory: ItemFactory, private val slots: SlotLayoutState,
                     private val scheduler: PrefetchScheduler?, private val kind: Int) : Lambda1 {
    override fun invoke(scope: Any?): Any? {
        state.scheduler = scheduler
        // The scheduler is cleared in onDispose, so leaving the composition or re-keying the
        // effect leaves no stale scheduler behind. The returned result is what disposableEffect
        // casts to.
        return (scope as DisposableEffectScope).onDispose { state.scheduler = null }
    }
}

class PrefetchModifierElement(@JvmField val state: PrefetchState) : Modifier.Element

class SaveableHolder(@JvmField val holder: SaveableStateHolder)

/** The current item provider, read through its state. */
class StateReader(private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    /**
     * Every call reads the state anew, so a caller holding the reader sees later replacements of
     * the provider.
     */
    override fun invoke(): Any? = state.value
}

class ItemFactory(@JvmField val saveable: SaveableHolder, @JvmField val provider: StateReader)

/**
 * The library's SubcomposeSlotReusePolicy(count) factory keeps up to that many, here 7, removed
 * slots for new items to reuse.
 */
class SlotReusePolicy(factory: ItemFactory) : SubcomposeSlotReusePolicy by SubcomposeSlotReusePolicy(7)

class SlotLayoutState(policy: SlotReusePolicy) {
    /**
     * The subcompose state is built from the reuse policy, so the slots it retains follow that
     * policy.
     */
    @JvmField val state = SubcomposeLayoutState(policy)
}

/** Measures the items: the provider factory's measure block over the subcompose scope. */
class ItemProviderFactory(@JvmField val measure: (SubcomposeMeasureScope, Constraints) -> MeasureResult)

class MeasureBlock(private val kind: Int, private val factory: ItemFactory, private val provider: ItemProviderFactory) : Lambda2 {
    /**
     * scope must be a SubcomposeMeasureScope and constraints a Constraints, or the casts throw;
     * the result is the provider's MeasureResult.
     */
    override fun invoke(scope: Any?, constraints: Any?): Any? = provider.measure(scope as SubcomposeMeasureScope, constraints as Constraints)
}

// ---- the text field toolbar of the default kind ----

class InputOptions(@JvmField val inputType: Long)

interface FieldState {
    fun hasFocus(): Boolean
}

class RichText(@JvmField val text: String)

class FieldValue(@JvmField val text: RichText, @JvmField val selection: Long)

interface OffsetMapper

interface WindowInfo

class WindowInfoHolder(info: androidx.compose.ui.platform.WindowInfo) : WindowInfo {
    /**
     * Holds the focus value read at construction; it does not follow info after that.
     */
    @JvmField val focused: State<Boolean> = mutableStateOf(info.isWindowFocused)
}

/** Whether the text toolbar may show. */
class ToolbarState(@JvmField val enabled: Boolean) {
    /**
     * Starts hidden; ToolbarEffect and SelectionHandler are what change it.
     */
    @JvmField val shown = mutableStateOf(false)
}

/** On a new text or cursor the toolbar is hidden again. */
class ToolbarEffect(private val state: ToolbarState, private val unused: Any?, private val kind: Int) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Runs without suspending and returns straight away, so its only effect is to reset shown.
        state.shown.value = false
        return Unit
    }
}

/** A tap on the focused field with a cursor shows the toolbar (when enabled). */
class SelectionHandler(private val toolbar: ToolbarState, private val mapper: OffsetMapper?, private val value: FieldValue, private val field: FieldState,
                       private val options: InputOptions, private val kind: Int) : Lambda1 {
    override fun invoke(offset: Any?): Any? {
        // The tap toggles rather than sets, so a second tap on the focused field hides the toolbar
        // again. Both conditions are checked at tap time.
        if (toolbar.enabled && field.hasFocus()) toolbar.shown.value = !toolbar.shown.value
        return Unit
    }
}

/**
 * Defaults to true. As a static local, a change in the provided value recomposes the whole subtree
 * under the provider, not only the readers.
 */
val localTextToolbarEnabled = staticCompositionLocalOf { true }

// ---- composables of the screens ----

object SharedComposables {
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: Any?, padding: ContentPadding, arrangement: Arrangement.Vertical, alignment: Any?, fling: Any?,
                   reverse: Boolean, scroll: Any?, content: Lambda1, composer: Composer, changed: Int, defaults: Int) = ScreenLambdaComposables.run(composer) {
        // content is called with the LazyListScope as its one argument, so a Lambda1 such as
        // MergeListContent registers its items there.
        LazyColumn(modifier ?: Modifier, contentPadding = padding, verticalArrangement = arrangement) { content(this) }
    }

    @JvmStatic
    fun updateIcon() = IconVector(Icons.Filled.Refresh)

    @JvmStatic
    fun tripTitle(trip: Trip): String = trip.name ?: "${trip.startDate.take(10)} – ${trip.endDate.take(10)}"

    @JvmStatic
    fun loadingIndicator(color: Long, track: Long, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = ScreenLambdaComposables.run(composer) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // When bit 1 of defaults is set, the colour was left out and the indicator uses its
            // theme colour.
            if (defaults and 1 != 0) CircularProgressIndicator() else CircularProgressIndicator(color = colorOf(color))
        }
    }

    /** A numbered rule of the empty trips screen. */
    @JvmStatic
    fun ruleRow(number: Int, text: String, spec: DrawingSpec, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        // Top alignment keeps the number level with the first line when the rule text wraps.
        Row(verticalAlignment = Alignment.Top) {
            Text("$number.", color = colorOf(spec.accentColor), fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text(text, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The trips list: totals, then one row per trip (a tap on a row goes to [onTripClick]). */
    @JvmStatic
    fun tripsContent(trips: List<*>, totalDistance: Double, totalCount: Int, totalEnergy: Double, groups: List<*>, selectedYear: Int?, filterActive: Boolean,
                     startDate: LocalDate?, endDate: LocalDate?, onTripClick: Lambda1, onRangeChange: Lambda2, units: Units?, spec: DrawingSpec,
                     selectedIds: Set<*>, selectionMode: Boolean, onAction: Lambda1, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = RealPaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                // A header item with the count, the distance at 0 decimals and the energy,
                // followed by one item per trip.
                Text("$totalCount · ${UnitFormatter.formatDistance(totalDistance, units, 0)} · ${UnitFormatter.formatEnergy(totalEnergy)}",
                    color = colorOf(spec.secondaryTextColor), style = MaterialTheme.typography.labelMedium)
            }
            items(trips) { trip ->
                val selected = selectionMode && trip in selectedIds
                // In selection mode a tap goes to onTripClick; otherwise the trip goes to
                // onAction. A row is highlighted only in selection mode, so highlights disappear
                // when the mode ends even while selectedIds still holds trips. The highlight is
                // the accent colour at 12% alpha.
                ScreenLambdaComposables.tripRow(trip as Trip, units, spec, Modifier.clickable { if (selectionMode) onTripClick(trip) else onAction(trip) }
                    .background(if (selected) colorOf(spec.accentColor).copy(alpha = 0.12f) else Color.Transparent))
            }
        }
    }
}

object StatsComposables {
    @JvmStatic
    fun chevronIcon() = IconVector(Icons.Filled.KeyboardArrowRight)

    /** The section's title and summary figures; a tap opens the details, the refresh action syncs. */
    @JvmStatic
    fun statsContent(summary: StatsSummary, title: String, units: Units?, spec: DrawingSpec, onRefresh: Lambda0, onOpen: Lambda1, composer: Composer, changed: Int) =
        ScreenLambdaComposables.run(composer) {
            // clickable comes before padding, so the padded margin is tappable too.
            Column(Modifier.fillMaxWidth().clickable { onOpen(summary) }.padding(16.dp)) {
                Text(title, color = colorOf(spec.primaryTextColor), style = MaterialTheme.typography.titleMedium)
                // %,.1f groups thousands and keeps one decimal, so 12345.67 shows as 12,345.7 in
                // an English locale. The next line shows min, average and max in that order.
                Text("${summary.count} · %,.1f".format(summary.totalValue), color = colorOf(spec.secondaryTextColor))
                Text("%,.1f / %,.1f / %,.1f".format(summary.minValue, summary.averageValue, summary.maxValue), color = colorOf(spec.secondaryTextColor),
                    style = MaterialTheme.typography.bodySmall)
            }
        }
}

object DetailComposables {
    /** The drives list's chart row: one bar per bucket (ChartRow: distance driven), each with its label and distance. */
    @JvmStatic
    fun chargeList(items: List<*>, granularity: ChartGranularity?, units: Units?, spec: DrawingSpec, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        // Items that are not ChartRow are dropped. Bars and labels come from the same filtered
        // list and share weight 1, so each label sits under its bar.
        val rows = items.filterIsInstance<ChartRow>()
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            ScreenLambdaComposables.bars(rows.map { it.value.toFloat() }, spec)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                for (row in rows) Text("${row.label}\n${UnitFormatter.formatDistance(row.value, units)}", Modifier.weight(1f),
                    color = colorOf(spec.secondaryTextColor), style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
            }
        }
    }

    /** The drives list's distance filter: the first commit's chip row (ComposeLambda kind 3), the current filter selected. */
    @JvmStatic
    fun driveDetails(filter: DistanceFilter?, units: Units?, spec: DrawingSpec, onSelect: Lambda1, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        // onSelect must be a ComposeFunction1, or the cast throws. The chips object is then
        // invoked with the LazyRow's scope to add its items.
        val chips = ComposeLambda(filter, onSelect as ComposeFunction1, spec, units)
        LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) { chips.invoke(this) }
    }
}

object MileageComposables {
    /**
     * The ARGB word is shifted into the high 32 bits, the layout Color.value uses for sRGB
     * colours, so colorOf turns it back into that ARGB colour.
     */
    @JvmField val mutedColor: Long = 0xFF9E9E9EL shl 32

    @JvmStatic
    fun mileageChart(title: String, points: List<*>, spec: DrawingSpec, units: Units?, subtitle: String, composer: Composer, changed: Int, defaults: Int) =
        ScreenLambdaComposables.run(composer) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(title, color = colorOf(spec.primaryTextColor), style = MaterialTheme.typography.titleSmall)
                Text(subtitle, color = colorOf(spec.secondaryTextColor), style = MaterialTheme.typography.labelSmall)
                // Points that are not numbers count as 0, so each one keeps its bar slot.
                ScreenLambdaComposables.bars(points.map { (it as? Number)?.toFloat() ?: 0f }, spec)
            }
        }
}

object PagerComposable {
    @JvmStatic
    fun pager(state: PageState, modifier: Modifier, padding: Any?, size: Any?, beyond: Any?, spacing: Any?, reverse: Boolean, fling: Any?,
              key: Any?, connection: Any?, content: Any, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        // content must be a four-argument function (PagerScope, page, Composer, changed). It is
        // called with the pager's current composer and 0 for each page that is composed.
        HorizontalPager(state.state, modifier) { page ->
            @Suppress("UNCHECKED_CAST")
            (content as (Any?, Int, Composer, Int) -> Any?)(this, page, currentComposer, 0)
        }
    }
}

object SelectionListComposables {
    @JvmStatic
    fun selectableList(items: List<*>, selectedIndex: Int?, onSelect: Lambda1, spec: DrawingSpec, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        Column {
            // Selection works by position: a tap passes the row's index, and the row whose index
            // equals selectedIndex is drawn in the accent colour. A null selectedIndex highlights
            // no row.
            items.forEachIndexed { index, item ->
                Text(ScreenLambdaComposables.label(item), Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(12.dp),
                    color = colorOf(if (index == selectedIndex) spec.accentColor else spec.primaryTextColor))
            }
        }
    }
}

object CompareChartComposables {
    /** Bars with their labels (every [labelStep]-th one); a tap selects a bar. */
    @JvmStatic
    fun barChart(bars: List<*>, modifier: Modifier, barColor: Long, labelColor: Long, labelStep: Int, onSelect: Lambda1, unused: Any?, composer: Composer,
                 changed: Int, defaults: Int) = ScreenLambdaComposables.run(composer) {
        // The tallest bar sets the scale, floored at 1 so an empty or all-zero chart never divides
        // by zero. With values 40 and 80, the bars are 40 and 80 dp tall; with a maximum of 200
        // they would be 16 and 32 dp.
        val max = bars.maxOfOrNull { (it as ChartBar).value }?.coerceAtLeast(1) ?: 1
        Row(modifier.height(120.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Bottom) {
            bars.forEachIndexed { index, item ->
                val bar = item as ChartBar
                // A tap passes the ChartBar itself, not its index.
                Column(Modifier.weight(1f).clickable { onSelect(bar) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(bar.valueLabel, color = colorOf(labelColor), style = MaterialTheme.typography.labelSmall)
                    Box(Modifier.fillMaxWidth().height((80f * bar.value / max).dp).background(colorOf(bar.color ?: barColor)))
                    // A label is shown only at positions divisible by labelStep, so a step of 3
                    // labels bars 0, 3 and 6. A labelStep of 0 throws ArithmeticException.
                    Text(if (index % labelStep == 0) bar.label else "", color = colorOf(labelColor), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

    /**
     * entries and extraEntries are shown as one list with the extras last, and the chips list
     * every DriveSortOrder in declaration order.
     */
    @JvmStatic
    fun driveCompareContent(comparison: DriveComparison, sortOrder: DriveSortOrder, units: Units?, entries: List<*>, detailed: Boolean, extraEntries: List<*>,
                            spec: DrawingSpec, setSort: Lambda1, onOpen: Lambda1, modifier: Modifier, composer: Composer, changed: Int) =
        ScreenLambdaComposables.run(composer) { ScreenLambdaComposables.compareList(DriveSortOrder.values().toList(), sortOrder, entries + extraEntries, spec, setSort, onOpen, modifier) }
}

object ChargeCompareComposables {
    /**
     * label becomes the title item above the sort chips; the chips cover every ChargeSortOrder.
     */
    @JvmStatic
    fun compareContent(comparison: ChargeComparison, sortOrder: ChargeSortOrder, label: String, units: Units?, entries: List<*>, detailed: Boolean,
                       spec: DrawingSpec, setSort: Lambda1, onOpen: Lambda1, modifier: Modifier, composer: Composer, changed: Int) =
        ScreenLambdaComposables.run(composer) { ScreenLambdaComposables.compareList(ChargeSortOrder.values().toList(), sortOrder, entries, spec, setSort, onOpen, modifier, label) }
}

object QuickStatsComposables {
    @JvmStatic
    fun quickStats(stats: QuickStats, spec: DrawingSpec, label: String, units: Units, composer: Composer, changed: Int) = ScreenLambdaComposables.run(composer) {
        // The StatsCards parameters this call does not supply get null or empty values and a
        // lambda that only returns Unit.
        StatsCards(stats, null, spec, label, units, "", null, null) { Unit }
    }
}

/** The composables above, in Kotlin. */
object ScreenLambdaComposables {
    @Suppress("UNCHECKED_CAST")
    fun <T> run(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

    val columnScope: ColumnScope by lazy {
        // The scope object is looked up by class name through reflection and cached by lazy. If
        // that class cannot be found, the first access throws ClassNotFoundException.
        Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
    }

    /** The last bar tapped in each chart. */
    val selectedBars = HashMap<String?, Any?>()

    /** Runs a composable lambda of no arguments (a ComposableLambda or a (Composer, Int) function). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun call(block: Any) {
        (block as (Composer, Int) -> Any?)(currentComposer, 0)
    }

    /** The modifier, with a tap going to [handler] with the tap's offset. */
    fun withTapHandler(modifier: Modifier, handler: Lambda1): UiModifier =
        LayoutSpec.of(modifier.pointerInput(handler) { detectTapGestures { handler(it) } })

    /**
     * An enum becomes sentence case, so DATE gives "Date" and ENERGY_COST gives "Energy cost".
     * Other values use toString, and null prints "null".
     */
    fun label(item: Any?): String = (item as? Enum<*>)?.name?.lowercase()?.replace('_', ' ')?.replaceFirstChar { it.uppercase() } ?: item.toString()

    /** A pager page: its text. */
    @JvmStatic
    fun page(item: Any?, spec: DrawingSpec, composer: Composer) = run(composer) {
        Box(Modifier.fillMaxWidth().padding(8.dp)) { Text(label(item), color = colorOf(spec.primaryTextColor)) }
    }

    @Composable
    fun tripRow(trip: Trip, units: Units?, spec: DrawingSpec, modifier: Modifier) {
        Column(modifier.fillMaxWidth().padding(12.dp)) {
            Text(SharedComposables.tripTitle(trip), color = colorOf(spec.primaryTextColor), fontWeight = FontWeight.SemiBold)
            // The drive and charge counts are the sizes of trip.drives and trip.charges.
            Text("${UnitFormatter.formatDistance(trip.distance, units)} · ${trip.drives.size} drives, ${trip.charges.size} charges",
                color = colorOf(spec.secondaryTextColor), style = MaterialTheme.typography.labelMedium)
        }
    }

    @Composable
    fun bars(values: List<Float>, spec: DrawingSpec) {
        // The largest value sets the scale and falls back to 1 when the list is empty or its
        // maximum is not positive. The tallest bar is 76 dp inside the 80 dp row, so [5, 10] draws
        // 38 and 76 dp.
        val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
        Row(Modifier.fillMaxWidth().height(80.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
            for (value in values) Box(Modifier.weight(1f).height((76f * value / max).dp).background(colorOf(spec.accentColor)))
        }
    }

    /** The sort chips, then the compared entries; a tap on an entry opens it. */
    @Composable
    fun compareList(orders: List<Any>, sortOrder: Any, entries: List<*>, spec: DrawingSpec, setSort: Lambda1, onOpen: Lambda1, modifier: Modifier, title: String? = null) {
        LazyColumn(modifier.fillMaxSize(), contentPadding = RealPaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The title item is added only when title is non-null, so the charge list, which
            // passes label, has one and the drive list does not.
            if (title != null) item { Text(title, style = MaterialTheme.typography.titleMedium) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip is selected when its order equals sortOrder. A tap calls setSort,
                    // which for a view-model reference replaces uiState with the new sort.
                    for (order in orders) FilterChip(order == sortOrder, { setSort(order) }, { Text(label(order)) })
                }
            }
            // Items are keyed by position, and each entry's text comes from label, so non-enum
            // entries show their toString.
            items(entries) { entry ->
                Text(label(entry), Modifier.fillMaxWidth().clickable { onOpen(entry) }.padding(8.dp), color = colorOf(spec.primaryTextColor))
            }
        }
    }
}

/** A spaced arrangement's alignment (ScreenLambda's SpacedArrangement calls). */
class AlignmentSpec(@JvmField val id: Int)
