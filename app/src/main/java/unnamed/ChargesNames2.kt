/*
 * Charges screens, wave 4 (issue 6): the names the charges Compose lambdas (ContentLambda, ContentLambda5,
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
 */
package unnamed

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

interface b71 : Function2<Any?, Any?, Any?> {
    fun c(first: Any?, second: Any?): Any? = invoke(first, second)
    override fun invoke(p1: Any?, p2: Any?): Any? = c(p1, p2)
}

interface m61 : Function0<Any?>

interface ComposeAction : Function0<Any?>

interface x61 : Function1<Any?, Any?>

interface ComposeFunction1 : Function1<Any?, Any?>

interface ComposeFunction4 : Function4<Any?, Any?, Any?, Any?, Any?>

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object ContentModifier {
    @JvmStatic
    fun build(id: Int, composer: Composer): String = (composer.consume(LocalContext) as android.content.Context).getString(id)

    @JvmStatic
    fun build(preset: DatePreset, composer: Composer): String = build(preset.labelRes, composer)

    @JvmStatic
    fun buildContent(id: Int, composer: Composer): String = build(id, composer)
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
class DrawingSpec(@JvmField val selectedContainerColor: Long, @JvmField val selectedLabelColor: Long)

/** A date-preset chip's click: passes the preset to onSelect (both list variants do the same). */
class SelectPresetAction(private val onSelect: ComposeFunction1, private val preset: DatePreset, private val variant: Int) : ComposeAction {
    override fun invoke(): Any? = onSelect.invoke(preset)
}

class IndexSelection(@JvmField val index: Int)
