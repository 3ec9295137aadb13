/*
 * Charges screens: the names the charges Compose lambdas (ContentLambda, ContentLambda5,
 * DateRangeCallback, EntryListContent, CallbackAction) use, as ComposeForwarding.kt's table maps them:
 *
 *   p24 (p24.a, p24.INSTANCE), UnitValue.INSTANCE   the "no result" these lambdas return (they are read as Unit by
 *                                                    nobody: Compose and the callbacks drop it); a class of the used
 *                                                    name because the Java declares locals of that type
 *   b71                       R8 Function2 (invoke is named c); a class may implement either name
 *   m61, ComposeAction        Function0; x61, ComposeFunction1 Function1; ComposeFunction4 Function4 (lazy-list
 *                             item content: scope, index, composer, changed)
 *   ContentModifier.build / buildContent(id, composer)   stringResource(id)
 *   Chips.filterChip          material3 FilterChip; StyleHelpers.chipColors FilterChipDefaults.filterChipColors
 *                             (a colour of 0 leaves the default)
 *   TariffType.DURATION/COST  the curve comparison's orders OFF_PEAK and SUPER_OFF_PEAK (sort kinds 9 and 10, as
 *                             CallbackAction's cases 2 and 3 precede PEAK's 4 and kind 11)
 *   DrawingSpec               the chips' selected colours (raw Color bits)
 *   SelectPresetAction        the click of a date-preset chip: onSelect(preset)
 *   IndexSelection            a selected index (CallbackAction 9, 10)
 *   d71                       R8 Function4 (invoke is named i); ComposableFunction Function3 (SectionLambda)
 *   CardsKt                   the chart cards of ListDispatchLambda's pages (ChargeChartType, DriveChartType)
 *   ChargeSections            SectionLambda's section and its two composables
 * and, below, the names of ChargeCardLambda.kt.
 */
package unnamed

import androidx.compose.material.icons.filled.Lock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

class p24 private constructor() {
    companion object {
        @JvmField val a: p24 = p24()
        @JvmField val INSTANCE: p24 = a
    }
}

class UnitValue private constructor() {
    companion object {
        @JvmField val INSTANCE: UnitValue = UnitValue()
    }
}

fun interface m61 : () -> Any?

interface ComposeFunction4 : Function4<Any?, Any?, Any?, Any?, Any?>

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object ContentModifier {
    // CarStatusComposables
    @JvmStatic
    fun lockIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Lock

    @JvmStatic
    fun stringResourceWithArgs(id: Int, args: Array<Any?>, composer: Composer): String =
        (composer.consume(LocalContext) as android.content.Context).getString(id, *args)

    @JvmStatic
    fun build(id: Int, composer: Composer): String = (composer.consume(LocalContext) as android.content.Context).getString(id)

    @JvmStatic
    fun build(preset: DatePreset, composer: Composer): String = build(preset.labelRes, composer)

    @JvmStatic
    fun buildContent(id: Int, composer: Composer): String = build(id, composer)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = build(id, composer)

    /** TripSummaryContent3: a string resource formatted with its arguments */
    @JvmStatic
    fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = stringResourceWithArgs(id, args, composer)
}

/** The label of a date preset's chip. */
val DatePreset.labelRes: Int
    get() = when (this) {
        DatePreset.LAST_7_DAYS -> com.fentevel.R.string.date_preset_last_7_days
        DatePreset.LAST_30_DAYS -> com.fentevel.R.string.date_preset_last_30_days
        DatePreset.LAST_90_DAYS -> com.fentevel.R.string.date_preset_last_90_days
        DatePreset.LAST_365_DAYS -> com.fentevel.R.string.date_preset_last_365_days
        DatePreset.ALL_TIME -> com.fentevel.R.string.date_preset_all_time
        DatePreset.CUSTOM -> com.fentevel.R.string.date_preset_custom
    }

private fun colorOrDefault(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

object Chips {
    /** Java passes the composer and two flag words: the 11 parameters have no defaults, so none is skipped. */
    @Composable
    @NonSkippableComposable
    @JvmStatic
    fun filterChip(
        selected: Boolean,
        onClick: ComposeAction,
        label: @Composable () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        shape: Any?,
        colors: SelectableChipColors?,
        elevation: Any?,
        border: Any?,
    ) {
        FilterChip(selected, { onClick.invoke() }, label, modifier ?: Modifier, enabled, leadingIcon, trailingIcon,
            colors = colors ?: FilterChipDefaults.filterChipColors())
    }
}

object StyleHelpers {
    // trips: ForecastCardContent
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @Composable
    @JvmStatic
    fun chipColors(containerColor: Long, selectedContainerColor: Long, selectedLabelColor: Long, labelColor: Long): SelectableChipColors =
        FilterChipDefaults.filterChipColors(
            containerColor = colorOrDefault(containerColor),
            labelColor = colorOrDefault(labelColor),
            selectedContainerColor = colorOrDefault(selectedContainerColor),
            selectedLabelColor = colorOrDefault(selectedLabelColor),
        )
}

/** The chips' selected container and label colours, as raw Color bits (0: the theme's default). */
/** A date-preset chip's click: passes the preset to onSelect (both list variants do the same). */
class SelectPresetAction(private val onSelect: ComposeFunction1, private val preset: DatePreset, private val variant: Int) : ComposeAction {
    override fun invoke(): Any? = onSelect.invoke(preset)
}

class IndexSelection(@JvmField val index: Int)

/*
 * ChargeCardLambda.kt (a card of three variants: energy summary, charge overview, trip charge cost) writes out
 * the layout nodes of its columns and rows as the Compose compiler emits them and calls composables with the
 * composer in hand. Its names, as the real API:
 *
 *   ComposableLambda3            Function3 (scope, composer, changed)
 *   MutableObservableState, ObservableState   MutableState, State
 *   BaseModifier.instance        Modifier; ModifierExtensions padding/clickable; ChargeSizes (SizeModifiers there)
 *   Arrangements, Alignments, SpacedArrangement(space, _, _)   Arrangement.*, Alignment.*, Arrangement.spacedBy
 *   ColumnPolicies, RowPolicies  columnMeasurePolicy, rowMeasurePolicy
 *   ModifierMaterializer         materializeModifier; UiNodeOps the ComposeUiNode setters; NodeUpdater Updater.set
 *                                (initNode: this Compose version has no on-device key-hash step)
 *   NodeClosers.endNodes, Composer.endGroup(node)   endNode / endReplaceGroup
 *   IconComposables.icon, Spacers.spacer, TextComposables.text, Cards.card, CardColorsFactory   Icon, Spacer, Text,
 *                                Card, CardDefaults.cardColors, with the composer in hand (ChargeCardCompose.run)
 *   TypographyLocals, ColorLocals   LocalTypography, LocalColorScheme; TypeScale/ColorPalette are Typography and
 *                                ColorScheme there
 *   NoResult.INSTANCE            Unit
 * The app's own parts it names are written from their calls: TripPalette, EnergySummary, EnergyStats.statItem,
 * the click actions, CostEnergyBasis, CostLines, ChargeComponents, ChargeCardBody, ChargeColor. ChargeOverview
 * (variant 1) and its ChargeViewData/ChargeListState/ChargeSettings are not in the first commit: nothing in the
 * build makes variant 1, and its content says so.
 */

interface ComposableLambda3 : Function3<Any?, Any?, Any?, Any>

typealias MutableObservableState = androidx.compose.runtime.MutableState<Any?>
typealias ObservableState = androidx.compose.runtime.State<Any?>
typealias Action0 = () -> Unit
/** (Any?) -> Unit; ChargeCardLambda.kt imports it as Action1 (Action1 itself is the Java-visible interface in ItemProviderNames.kt). */
typealias ChargesAction1 = (Any?) -> Unit
typealias TripCharge = ChargeEntity

/** Runs a composable with the composer a hand-written composable lambda holds. */
object ChargeCardCompose {
    @Suppress("UNCHECKED_CAST")
    fun <T> run(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)
}

private fun colorOf(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

/** The trip card colours, raw Color bits. */
class TripPalette(@JvmField val accent: Long, @JvmField val primaryText: Long, @JvmField val secondaryText: Long)

data class EnergySummary(val energyAdded: Double, val energyUsed: Double, val efficiency: Double)

object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}

object ModifierExtensions {
    // UiComposablesKt
    @JvmField val RectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: ComposeAction, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label, onClick = { onClick.invoke() })
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Action0, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label, onClick = onClick)

    // ScreenLambda: a tap on the modifier's element goes to [handler] with the tap's offset
    @JvmStatic
    fun withHandler(modifier: Modifier, handler: Lambda1): UiModifier = ScreenLambdaComposables.withTapHandler(modifier, handler)
}

object ChargeSizes {
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

object ChargeArrangements {
    val top: Arrangement.Vertical = Arrangement.Top
    val start: Arrangement.Horizontal = Arrangement.Start
    val spaceBetween: Arrangement.Horizontal = Arrangement.SpaceBetween
}

object Alignments {
    // CarStatusComposables
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)

    val horizontalStart: Alignment.Horizontal = Alignment.Start
    val horizontalEnd: Alignment.Horizontal = Alignment.End
    val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
    val verticalTop: Alignment.Vertical = Alignment.Top

    // ScreenLambda
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val bottom = VerticalAlignment(Alignment.Bottom)
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
}

fun SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

fun EdgeAlignment(edge: Int): Any? = edge

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicy(ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) })
    // CarStatusComposables
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnLayouts.columnPolicy(arrangement, alignment, composer, changed)
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowPolicy =
        RowPolicy(ChargeCardCompose.run(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) })
    // CarStatusComposables
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayouts.rowPolicy(arrangement, alignment, composer, changed)
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): LayoutSpec = LayoutSpec.of(composer.materialize(modifier))

    /** Modifier.composed of the toggle (its triStateToggleable). */
    @JvmStatic
    fun composed(modifier: Modifier, toggle: ComposedToggle): LayoutSpec =
        LayoutSpec.of(modifier.then(TriStateToggleElement(toggle.state, null, toggle.indication, toggle.enabled, toggle.role, toggle.onClick)))
}

/** ComposeUiNode is @PublishedApi internal: the setters the compiler's emitted code uses, as plain functions. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object UiNodeOps {
    val nodeFactory: () -> Any? = androidx.compose.ui.node.ComposeUiNode.Constructor
    val setMeasurePolicy: Any = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
    val setLocalMap: Any = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
    val setKeyHash: Any = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    val initNode: Any = Unit
    val setModifier: Any = androidx.compose.ui.node.ComposeUiNode.SetModifier
}

/** Updater.set: applies [value] to the node when it is new or changed. */
object NodeUpdater {
    // CarStatusComposables: the cached LockOpen icon, and the init step (nothing to do in this Compose version)
    @JvmField var lockOpenIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun init(composer: Composer, init: Any) = Unit

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun set(composer: Composer, setter: Any, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }

    fun updateKeyHash(composer: Composer, hash: Int, setter: Any) = set(composer, setter, hash)

    // ChartCard: the compound key hash, and the reconcile step the runtime in the build has not (a no-op)
    @JvmStatic
    fun setKeyHash(composer: Composer, hash: Int, setter: Any) = set(composer, setter, hash)

    @JvmStatic
    fun reconcile(composer: Composer, step: Any) = Unit
    @JvmStatic
    fun initialize(composer: Composer, init: Any) = Unit

    // trips: ForecastCardContent
    @JvmStatic
    fun setKey(composer: Composer, hash: Int, setter: Any) = set(composer, setter, hash)

    @JvmStatic
    fun apply(composer: Composer, hook: Any) = Unit

    // ScreenLambda: Updater.set under its names, and the node check (nothing to check)
    @JvmStatic
    fun apply(composer: Composer, setter: Any, value: Any?) = set(composer, setter, value)
    @JvmStatic
    fun applyKeyHash(composer: Composer, hash: Int, setter: Any) = set(composer, setter, hash)
    @JvmStatic
    fun applyCheck(composer: Composer, check: NodeCheck) = Unit
}

object ChargeComposeHelpers {
    fun applyKeyHash(hash: Int, composer: Composer, setter: Any, same: Composer, init: Any) =
        NodeUpdater.updateKeyHash(composer, hash, setter)

    /** Closes the node (a row) and leaves a gap of [height] below it. */
    fun endNodeWithSpacer(composer: Composer, node: Boolean, modifier: Modifier, height: Float, same: Composer) {
        composer.endGroup(node)
        ChargeSpacers.spacer(composer, modifier.height(height.dp))
    }

    /** A gap of [width] in a row, then the string [id]. */
    fun spacerThenString(modifier: Modifier, width: Float, composer: Composer, id: Int, same: Composer): String {
        ChargeSpacers.spacer(composer, modifier.width(width.dp))
        return StringResources.get(id, composer)
    }
}

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.shouldExecute(flags: Int, run: Boolean) = shouldExecute(run, flags)

fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

object NodeClosers {
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
    }
}

object NoResult {
    @JvmField val INSTANCE: Unit = Unit
}

object ComposerDefaults {
    val empty: Any? = Composer.Empty

    @JvmField
    val EMPTY: Any = Composer.Empty
}

object StringResources {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun get(id: Int, composer: Composer): String = (composer.consume(LocalContext) as android.content.Context).getString(id)

    /** The same, under the name settings' Java lambdas call (ContentLambda2). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = get(id, composer)

    // ScreenLambda
    @JvmStatic
    fun formattedStringResource(id: Int, args: Array<Any?>, composer: Composer): String = get(id, composer).format(*args)
}

object IconComposables {
    /** AppComposeUtils: the same Icon with the icon as a StateRef. */
    @JvmStatic
    @JvmName("Icon")
    fun stateRefIcon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: StateRef, modifier: Modifier, description: String?) =
        icon(changed, defaults, tint, composer, icon.icon, modifier, description)
    /** DataRowLambda, mode 0: an Icon drawn from a painter, tinted (0: the content colour). */
    @JvmStatic
    fun iconPainter(painter: IconPainter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) {
            Icon(painter.painter, description, modifier ?: Modifier, colorOf(tint).takeOrElse { LocalContentColor.current })
        }

    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: ImageVector, modifier: Modifier, description: String?) =
        ChargeCardCompose.run(composer) { Icon(icon, description, modifier, colorOf(tint).takeOrElse { LocalContentColor.current }) }

    fun icon(changed: Int, defaults: Int, tint: Color, composer: Composer, icon: ImageVector, modifier: Modifier, description: String?) =
        icon(changed, defaults, tint.value.toLong(), composer, icon, modifier, description)

    /** Icon with a painter (DataRowLambda mode 0). */
    @JvmStatic
    fun iconPainter(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) { Icon(painter, description, modifier, colorOf(tint).takeOrElse { LocalContentColor.current }) }

    /** TripSummaryContent3: the same icon under its other name */
    @JvmStatic
    fun iconVector(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: StateRef, modifier: Modifier, description: String?) =
        stateRefIcon(changed, defaults, tint, composer, icon, modifier, description)
}

object ChargeSpacers {
    fun spacer(composer: Composer, modifier: Modifier) = ChargeCardCompose.run(composer) { Spacer(modifier) }
}

object ChargeIcons {
    @JvmStatic
    fun chargeIcon(): ImageVector = Icons.Filled.Add
    fun infoIcon(): ImageVector = Icons.Filled.Info
    fun expandIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
    fun efficiencyIcon(): ImageVector = Icons.Filled.Star
    fun costIcon(): ImageVector = Icons.Filled.ShoppingCart
}

typealias CommonIcons = ChargeIcons
typealias EfficiencyIcons = ChargeIcons
typealias CostIcons = ChargeIcons

object TypographyLocals {
    @Suppress("UNCHECKED_CAST")
    val typography: CompositionLocal<Typography> = ThemeLocals.typography as CompositionLocal<Typography>

    /** The typography as AppComposeUtils reads it (UiComposer.consume gives TextStyles). */
    @JvmField val LOCAL = CompositionLocalKey(typography) { TextStyles(it as Typography) }

    /** The theme's label style (the key names it; AppComposeUtils' progress card). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun resolveStyle(key: Any, composer: Composer): TextStyleSpec = TextStyleSpec((composer.consume(typography) as Typography).labelLarge)
}

object ColorLocals {
    val colors: CompositionLocal<ColorScheme> = ColorRoles.localColors
}

val Typography.titleStyle: TextStyle get() = titleMedium
val Typography.captionStyle: TextStyle get() = bodySmall
val ColorScheme.secondaryContent: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.cardSurface: Long get() = surfaceVariant.value.toLong()
val ColorScheme.primaryBits: Long get() = primary.value.toLong()

object FontWeights {
    @JvmField val BOLD: FontWeight = FontWeight.Bold // CarStatusComposables
    val semiBold: FontWeight = FontWeight.SemiBold
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object ChargeTextComposables {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontStyle: Any?, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ChargeCardCompose.run(composer) {
        Text(text, modifier ?: Modifier, colorOf(color), fontSize = TextUnit(fontSize), fontWeight = fontWeight, overflow = TextStyleCodes.overflow(overflow),
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style ?: LocalTextStyle.current)
    }
}

/** The energy summary's two figures: value over label, in the added or used colour. */
object EnergyStats {
    val addedStyle: Long = 0xFF2E7D32L shl 32
    val usedStyle: Long = 0xFFC62828L shl 32

    fun statItem(value: String, label: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) {
            Column(modifier) {
                Text(value, color = colorOf(color), style = MaterialTheme.typography.titleMedium)
                Text(label, style = MaterialTheme.typography.bodySmall)
            }
        }
}

private val rowScope: RowScope by lazy {
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}

object RowWeights {
    @JvmStatic
    fun weight(weight: Float): Modifier = with(rowScope) { Modifier.weight(weight, true) }
}


object Transforms {
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}

/** Shows the info text of the energy card. */
class InfoClickAction(private val state: MutableObservableState, private val kind: Int) : Action0 {
    override fun invoke() { state.value = true }
}

/** Opens or closes the list of a trip's charges. */
class ToggleClickAction(private val state: MutableObservableState, private val kind: Int) : Action0 {
    override fun invoke() { state.value = !(state.value as Boolean) }
}

/** A tap on one of a trip's charges. */
class ChargeClickAction(private val onClick: ChargesAction1, private val charge: TripCharge, private val kind: Int) : Action0 {
    override fun invoke() = onClick(charge)
}

/** Which energy a trip's cost per kWh counts: the energy added to the battery or the energy taken from the grid. */
enum class CostEnergyBasis {
    ENERGY_ADDED, ENERGY_USED;

    companion object {
        var current: CostEnergyBasis = ENERGY_ADDED

        fun energyFor(added: Double, used: Double?): Double = if (current == ENERGY_USED) used ?: added else added
    }
}

/** The trip's total charging cost; null when no charge has a cost. */
val com.fentevel.domain.model.Trip.totalChargeCost: Double?
    get() = charges.mapNotNull { it.cost }.takeIf { it.isNotEmpty() }?.sum()

object CostLines {
    fun costPerKwh(cost: String, suffix: String, palette: TripPalette, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) { Text(cost + suffix, color = colorOf(palette.primaryText)) }
}

/** A chart colour of the trip's charges (raw Color bits). */
class ChargeColor(@JvmField val value: Long)

object ChargeComponents {
    fun chargeIcon(): ImageVector = ChargeIcons.chargeIcon()

    /** One line per chart entry, in its charge's colour. */
    fun chargeBreakdown(entries: List<*>, colors: List<*>, palette: TripPalette, currency: String, modifier: Modifier?, composer: Composer, changed: Int) =
        ChargeCardCompose.run(composer) {
            Column(modifier ?: Modifier) {
                entries.forEachIndexed { index, entry ->
                    Text(entry.toString(), color = colorOf((colors.getOrNull(index) as ChargeColor?)?.value ?: palette.accent))
                }
            }
        }
}

object ListUtils {
    // ComposeLambda: toList a list of what an iterable holds
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    // LabeledItemRow: the card's column and rows, its loading mark and its label/value items
    @JvmField
    val arrangementTop: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val arrangementStart: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val arrangementSpaced: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)

    @JvmStatic
    fun circularProgress(size: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) { androidx.compose.material3.CircularProgressIndicator((modifier ?: Modifier).size(size.dp), strokeWidth = 2.dp) }

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun InfoItem(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) = ChargeCardCompose.run(composer) {
        Column(modifier) {
            Text(label, style = MaterialTheme.typography.labelSmall)
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
    }

    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

object CardColorsFactory {
    fun cardColors(container: Long, composer: Composer, changed: Int): CardColors =
        ChargeCardCompose.run(composer) { CardDefaults.cardColors(containerColor = colorOf(container)) }
}

object Cards {
    fun card(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: CardElevation?, content: @Composable ColumnScope.() -> Unit,
             composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) { Card(modifier, shape ?: CardDefaults.shape, colors, elevation ?: CardDefaults.cardElevation(), content = content) }
}

/** Remembered composable lambdas for Kotlin callers (ComposableLambdas.create). */
object ChargeLambdas {
    fun <T> remember(key: Int, block: Any, composer: Composer): T = ComposableLambdas.create(key, block, composer)
}

/** A trip charge's card: where, how much energy and what it cost. */
class ChargeCardBody(private val color: Long, private val charge: TripCharge, private val currency: String, private val kind: Int) :
    ComposableLambda3 {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        ChargeCardCompose.run(composer as Composer) {
            Column(Modifier.padding(12.dp)) {
                Text(charge.address, color = colorOf(color))
                Text(String.format("%.1f kWh", charge.energyAdded) + (charge.cost?.let { " · " + com.fentevel.domain.model.UnitFormatter.formatCost(it, currency) } ?: ""))
            }
        }
        return Unit
    }
}

/** The charge overview of ChargeCardLambda's variant 1: not in the first commit. */
class ChargeViewData
class ChargeListState
class ChargeSettings

object ChargeOverview {
    fun content(
        primaryItems: List<*>, secondaryItems: List<*>, viewData: ChargeViewData, listState: ChargeListState, settings: ChargeSettings,
        primaryAction: ChargesAction1, secondaryAction: ChargesAction1, palette: TripPalette, units: com.fentevel.data.api.models.Units, composer: Composer, changed: Int,
    ): Unit = throw UnsupportedOperationException("the charge overview is not in the first commit")
}

/** R8 Function4 (invoke is named i): pager and list item content (scope, index, composer, changed). */
interface d71 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = i(p1, p2, p3, p4)
}

/** The chart cards of the charges and drives pagers (ListDispatchLambda): one line per bucket of the chosen measure. */
object CardsKt {
    /** StatsContent: the statistics cards under StatsContent's name, the same arguments as statsCards. */
    @JvmStatic
    fun statsContent(quick: com.fentevel.domain.model.QuickStats, deep: com.fentevel.domain.model.DeepStats?, spec: DrawingSpec, title: String,
                     units: com.fentevel.data.api.models.Units, subtitle: String, headerSlot: QueryFunction?, footerSlot: QueryFunction?,
                     leadingSlot: QueryFunction?, trailingSlot: QueryFunction?, onYear: ComposeAction, emptySlot: QueryFunction?,
                     layoutState: ComposeFunction4?, composer: Composer, changed: Int) =
        statsCards(quick, deep, spec, title, units, subtitle, headerSlot, footerSlot, leadingSlot, trailingSlot, onYear, emptySlot,
            layoutState, composer, changed)

    /** A settings toggle row's width fraction (ToggleContentLambda). */
    @JvmField
    val ToggleRowWidth: Float = 1f
    // StatsContent2's body (StatsCards.kt): title is the period shown, subtitle the currency symbol, headerSlot opens a
    // drive, footerSlot the charges; the other slots and the layout are passed on by the first commit, not read here
    // (13 parameters would take two $changed ints; the first commit passes one, so the composer is passed on by hand)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun statsCards(quick: com.fentevel.domain.model.QuickStats, deep: com.fentevel.domain.model.DeepStats?, spec: DrawingSpec, title: String,
                   units: com.fentevel.data.api.models.Units, subtitle: String, headerSlot: QueryFunction?, footerSlot: QueryFunction?,
                   leadingSlot: QueryFunction?, trailingSlot: QueryFunction?, onYear: ComposeAction, emptySlot: QueryFunction?,
                   layoutState: ComposeFunction4?, composer: Composer, changed: Int) {
        val cards: @Composable () -> Unit = { StatsCards(quick, deep, spec, title, units, subtitle, headerSlot, footerSlot, onYear) }
        (cards as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    @JvmStatic
    fun compareText(first: String, second: String): Int = first.compareTo(second)

    @Composable
    @JvmStatic
    fun chargeChartCard(items: List<*>, granularity: ChartGranularity, type: ChargeChartType, currency: String, spec: DrawingSpec?) {
        Card(Modifier.fillMaxWidth().padding(4.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(type.name.lowercase().replaceFirstChar { it.uppercase() } + " · " + granularity.name.lowercase(), style = MaterialTheme.typography.titleSmall)
                for (item in items) {
                    val bucket = item as ChargeChartData
                    Text(bucket.label + ": " + when (type) {
                        ChargeChartType.ENERGY -> String.format(java.util.Locale.US, "%.1f kWh (AC %.1f, DC %.1f)", bucket.totalEnergy, bucket.energyAc, bucket.energyDc)
                        ChargeChartType.COST -> String.format(java.util.Locale.US, "%.2f %s", bucket.totalCost, currency)
                        ChargeChartType.COUNT -> "${bucket.count} (AC ${bucket.countAc}, DC ${bucket.countDc})"
                    })
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun driveChartCard(items: List<*>, granularity: ChartGranularity, type: DriveChartType, units: com.fentevel.data.api.models.Units?, spec: DrawingSpec?) {
        Card(Modifier.fillMaxWidth().padding(4.dp)) {
            Column(Modifier.padding(12.dp)) {
                for (item in items) {
                    val row = item as ChartRow
                    Text(row.label + ": " + if (type == DriveChartType.COUNT) row.count.toString() else String.format(java.util.Locale.US, "%.1f", row.value))
                }
            }
        }
    }
}

/** Function3: composable content with a receiver (scope, composer, changed). */
/**
 * A list section of SectionLambda: mode 0 shows [details] (label and value pairs), the other mode the number of
 * [updates]. The first commit shows neither composable; these are written from SectionLambda's calls.
 */
class ChargeSections(@JvmField val details: List<Pair<String, String>>, @JvmField val updates: Int) {
    companion object {
        @Composable
        @JvmStatic
        fun ChargeDetailSection(details: List<Pair<String, String>>, spec: DrawingSpec?) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                for ((label, value) in details) Text("$label: $value")
            }
        }

        @Composable
        @JvmStatic
        fun UpdatesCountLabel(updates: Int, spec: DrawingSpec?) {
            Text(updates.toString(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelMedium)
        }
    }
}
