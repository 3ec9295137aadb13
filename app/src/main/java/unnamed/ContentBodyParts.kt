/*
 * The names ContentLambda3's bodies use that nobody held. Library internals of the
 * bodies no screen of the build reaches yet (pager snapping, route-argument encoding, font spans) get plain working
 * classes under their R8 names with the members the bodies read; the app's own parts (menus, rows, view-model
 * callbacks) are small composables and callbacks written from the calls.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.TextPaint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.DeepStats
import kotlinx.coroutines.CoroutineScope

internal fun <T> runWithComposer(composer: Composer, content: @Composable () -> T): T = ChargeCardCompose.run(composer, content)

/** A composable () -> Unit handed to Java as a Function2(Composer, Int) (icon buttons' icons, card bodies). */
class e50(private val body: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> by body {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun of(content: @Composable () -> Unit): e50 = e50(content as Function2<Composer, Int, Unit>)
    }
}

/** A bound reference to a no-argument method of [receiver] (the trip's rename and delete buttons). */
class e7(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, unused: Int, @JvmField val id: Int) :
    m71(arity, owner, name, signature, flags), m61 {
    override fun invoke(): Any? = receiver!!.javaClass.getMethod(name).invoke(receiver).let { Unit }
}

/** The options list's content: one clickable row per entry of [list], reporting the entry to [onSelect]. */
class et(private val list: List<*>, private val onSelect: x61, private val kind: Int) : x61 {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(list) { entry ->
            Text(entry.toString(), Modifier.fillMaxWidth().clickable { onSelect.invoke(entry) }.padding(12.dp))
        }
        return Unit
    }
}

/** Callbacks on a mutable flag: ic0/c61 open (0, 17) or close (1, 18) a menu. */
class ic0(private val flag: i62, private val kind: Int) : m61 {
    override fun invoke(): Any? { flag.value = kind == 0; return Unit }
}

class c61(private val flag: i62, private val kind: Int) : m61 {
    override fun invoke(): Any? { flag.value = kind == 17; return Unit }
}

/** The options menu's choice: closes the menu, then hands the option to the view model. */
class ov1(private val kind: Int, private val viewModel: OptionsViewModel, private val flag: i62) : x61 {
    override fun invoke(option: Any?): Any? { flag.value = false; viewModel.select(option); return Unit }
}

/** A view model with a list of options (the screens' overflow menus). */
open class OptionsViewModel : androidx.lifecycle.ViewModel() {
    @JvmField val selected = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    fun select(option: Any?) { selected.value = option }
}

/** A screen view model that reloads on request (the battery page's refresh). */
open class ViewModelBase : androidx.lifecycle.ViewModel() {
    @JvmField var refreshes = 0
    open fun refresh() { refreshes++ }
}

class fl(private val viewModel: ViewModelBase, private val kind: Int) : m61 {
    override fun invoke(): Any? { viewModel.refresh(); return Unit }
}

/** The battery page's state: the details and units it shows. */
class BatteryState(@JvmField val details: BatteryDetails?, @JvmField val units: Units?)

/** A view model whose action button (the charge page's) runs [onAction]. */
open class AdViewModel : androidx.lifecycle.ViewModel() {
    @JvmField var actions = 0
    open fun onAction() { actions++ }
}

class sc0(private val viewModel: AdViewModel, private val kind: Int) : m61 {
    override fun invoke(): Any? { viewModel.onAction(); return Unit }
}

/** A list of composable rows built by a callback, then shown in a column (la0 the target it is drawn for). */
class la0
class ma0 {
    @JvmField val a: MutableList<e50> = ArrayList()
    fun a(target: la0?, composer: Composer, changed: Int) = runWithComposer(composer) { Column { a.forEach { it(androidx.compose.runtime.currentComposer, 0) } } }
}

/** The end of a when over an enum with no matching branch: the group the body opened is closed first. */
object nv3 {
    @JvmStatic
    fun b(key: Int, composer: Composer, unused: Boolean): RuntimeException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return kotlin.NoWhenBranchMatchedException()
    }
}

/** The static cache of the code icon. */
object sw {
    @JvmField var y: ImageVector? = null
}

/** A row of the statistics list (its data) and a wrapped holder of one. */
open class ViewHolderData(@JvmField val data: Any?)
class WrapHolder(@JvmField val data: Any?)

/** A vehicle's shown facts. */
class VehicleInfo(@JvmField val name: String?, @JvmField val vin: String?)

object VwHelpers {
    /** The overflow menu: its entries come from the caller's select callback (options "refresh" and "filter"). */
    @JvmStatic
    fun OptionsMenu(expanded: Boolean, onDismiss: m61, onSelect: x61, composer: Composer, changed: Int) = runWithComposer(composer) {
        DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss.invoke() }) {
            listOf("refresh", "filter").forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { onSelect.invoke(option) })
            }
        }
    }
}

object BwHelpers {
    @JvmStatic
    fun VehicleInfoContent(info: VehicleInfo?, onAction: x61, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = runWithComposer(composer) {
        Column(modifier.padding(16.dp)) {
            Text(info?.name ?: "--", style = MaterialTheme.typography.titleMedium)
            Text(info?.vin ?: "--", Modifier.clickable { onAction.invoke(info) })
        }
    }
}

object StatsComponentsKt {
    @Composable @JvmStatic
    fun chargeStatsScreen(carId: Int, carName: String, onBack: ComposeAction, first: ComposeFunction1, second: ComposeFunction1,
                          third: ComposeFunction1, fourth: ComposeFunction1, viewModel: Any?) = ChargeStatsScreen(carName, onBack)

    @JvmStatic
    fun DeepStatsContent(stats: DeepStats, spec: DrawingSpec, composer: Composer, changed: Int) = runWithComposer(composer) {
        Column(Modifier.padding(16.dp)) {
            Text("${stats.totalDrives}", color = Color(spec.primaryTextColor.toULong()))
            Text("${stats.totalCharges}", color = Color(spec.secondaryTextColor.toULong()))
        }
    }

    @JvmStatic
    fun WrapHolderContent(holder: WrapHolder, spec: DrawingSpec, composer: Composer, changed: Int) = runWithComposer(composer) {
        Text(holder.data.toString(), Modifier.padding(16.dp), color = Color(spec.primaryTextColor.toULong()))
    }
}

/** The weather card's condition icons. */
object WeatherColors {
    @JvmField val clearIcon = lazy { Icons.Filled.Warning }
    @JvmField val partlyCloudyIcon = lazy { Icons.Filled.Warning }
    @JvmField val fogIcon = lazy { Icons.Filled.Warning }
    @JvmField val drizzleIcon = lazy { Icons.Filled.Warning }
    @JvmField val rainIcon = lazy { Icons.Filled.Warning }
    @JvmField val snowIcon = lazy { Icons.Filled.Warning }
    @JvmField val thunderstormIcon = lazy { Icons.Filled.Warning }
}

/** The weather card's conditions, in the order of its icon, tint and label switches. */
enum class WeatherState { CLEAR, PARTLY_CLOUDY, FOG, DRIZZLE, RAIN, SNOW, THUNDERSTORM }

/** The weather card's state: its condition, temperature (Celsius) and units. */
class WeatherViewState(@JvmField val condition: WeatherState?, @JvmField val temperature: Double?, @JvmField val units: Units?)

// Pager snapping (case 9): the pager's layout (orientation e, page size b), density q, page size p().
class in0(private val density: Float) { fun B(dp: Float): Float = dp * density }
class PagerLayout(@JvmField val e: androidx.compose.foundation.gestures.Orientation, @JvmField val b: Int)
class SnappingPager(@JvmField val state: androidx.compose.foundation.pager.PagerState) {
    @JvmField val q = in0(android.content.res.Resources.getSystem().displayMetrics.density)
    fun n(): PagerLayout = PagerLayout(
        state.layoutInfo.orientation,
        state.layoutInfo.pageSize + state.layoutInfo.pageSpacing)
    fun p(): Float = state.layoutInfo.pageSize.toFloat()
    companion object {
        @JvmStatic fun of(state: Any?) = SnappingPager(state as androidx.compose.foundation.pager.PagerState)
    }
}
class eh2
object fh2 { @JvmField val a = eh2() }

// Route arguments (case 11): a value element, path or query.
open class g92
class y10 : g92()
enum class kw2 { PATH, QUERY }
class vk3(@JvmField val f_2: Any?) {
    @JvmField var h: Any? = ""
    @JvmField val query = ArrayList<Pair<String, String>>()
    fun c(name: String, value: String) { query.add(name to value) }
}

// Font spans (case 15): the resolver (f its loader), the loader (e its resolver, j the last result), the style parts.
class rk3
class d51(@JvmField val a: Int)
class e51(@JvmField val a: Int)
class y04(@JvmField val e: Any?)
fun interface q41 { fun b(family: rk3?, weight: FontWeight, style: Int, synthesis: Int): y04 }
class na(@JvmField val e: Any?) { @JvmField var j: Any? = null }
class ma(@JvmField val f: Any?)
class FontSpanStyle(@JvmField val f: rk3?, @JvmField val c: FontWeight?, @JvmField val d: d51?, @JvmField val e: e51?)
class ResolvedTypeface(@JvmField val h: Any?, @JvmField val previous: Any?)
class s41(private val kind: Int, private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
    override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
}

// Pointer events (case 18): the remembered scope, the key, the effect and the handler.
class un3(private val kind: Int, private val holder: i62, private val key: androidx.compose.foundation.interaction.MutableInteractionSource?) : x61 {
    override fun invoke(scope: Any?): Any? { holder.value = key; return Unit }
}
class go3(private val scope: CoroutineScope, private val holder: i62, private val key: androidx.compose.foundation.interaction.MutableInteractionSource?, private val onEvent: i62) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope { while (true) { val event = awaitPointerEvent(); (onEvent.value as? x61)?.invoke(event) } }
    }
}
object kj3 {
    @JvmStatic
    fun b(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/** Composables and helpers the bodies call on existing R8 names (kept here, forwarded from those objects). */
object ForwardedComposables {
    fun softwareIcon(): ImageVector = Icons.Filled.Build
    fun reportIcon(): ImageVector = Icons.Filled.Warning
    fun spacerThenString(modifier: Modifier, width: Float, composer: Composer, id: Int): String =
        runWithComposer(composer) { Spacer(modifier.width(width.dp)); stringResource(id) }
    fun endNodeThenSpacer(composer: Composer, modifier: Modifier, height: Float) {
        composer.endNode()
        runWithComposer(composer) { Spacer(modifier.height(height.dp)) }
    }
    fun groupString(composer: Composer, key: Int, id: Int): String {
        composer.startReplaceGroup(key)
        val text = runWithComposer(composer) { stringResource(id) }
        composer.endReplaceGroup()
        return text
    }
    fun sectionHeader(title: String, composer: Composer) = runWithComposer(composer) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
    }
    fun statsContent(data: Any?, spec: DrawingSpec, composer: Composer) = runWithComposer(composer) {
        Text(data.toString(), Modifier.padding(16.dp), color = Color(spec.primaryTextColor.toULong()))
    }
    fun padding(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(padding)
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    fun spacer(height: Int, composer: Composer) = runWithComposer(composer) { Spacer(Modifier.height(height.dp)) }
    fun settingsItem(composer: Composer, onClick: m61, icon: ImageVector, title: String, hint: String) = runWithComposer(composer) {
        Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null)
            Column(Modifier.padding(start = 16.dp)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                Text(hint, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    fun statItem(label: String, value: String, spec: DrawingSpec, composer: Composer) = runWithComposer(composer) {
        Column {
            Text(label, color = Color(spec.secondaryTextColor.toULong()), style = MaterialTheme.typography.labelSmall)
            Text(value, color = Color(spec.primaryTextColor.toULong()), fontWeight = FontWeight.Bold)
        }
    }
    fun list(modifier: Modifier, arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, content: x61, composer: Composer) = runWithComposer(composer) {
        LazyColumn(modifier, verticalArrangement = arrangement) { content.invoke(this) }
    }
    fun iconButton(onClick: m61, icon: Any?, composer: Composer) = runWithComposer(composer) {
        IconButton(onClick = { onClick.invoke() }) { (icon as Function2<Composer, Int, Unit>)(androidx.compose.runtime.currentComposer, 0) }
    }
    fun textButton(onClick: m61, enabled: Boolean, label: Any?, composer: Composer) = runWithComposer(composer) {
        TextButton(onClick = { onClick.invoke() }, enabled = enabled) { (label as Function2<Composer, Int, Unit>)(androidx.compose.runtime.currentComposer, 0) }
    }
    fun scope(composer: Composer): CoroutineScope = runWithComposer(composer) { rememberCoroutineScope() }
    fun effect(key: Any?, effect: x61, composer: Composer) = runWithComposer(composer) {
        DisposableEffect(key) { effect.invoke(this); onDispose { } }
    }
    val menuIcon = e50.of { Icon(Icons.Filled.Menu, null) }
    val moreIcon = e50.of { Icon(Icons.Filled.MoreVert, null) }
    val renameIcon = e50.of { Icon(Icons.Filled.Edit, null) }
    val deleteIcon = e50.of { Icon(Icons.Filled.Delete, null) }
    val actionLabel = e50.of { Text(stringResource(R.string.w5m_open)) }
    val retryLabel = e50.of { Text(stringResource(R.string.w5m_retry)) }
    val emptyCard = e50.of { }
}
