/*
 * Settings: the names ItemProviderBase.java, LifecycleHolder.java and ChargeComposables.java use
 * and nobody held. Library names map to the real classes where the app's code runs through them (back handling,
 * effects, view-model lookup, the display settings page); the graphics-layer, focus and lazy-list internals that
 * ItemProviderBase carries (nothing joined calls them) get plain holders with only the members it touches.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// ---- callbacks ----

/** A plain callback (Function0). */
interface Action : () -> Unit

/** A one-argument callback (Function1). */
interface Action1 : ComposeFunction1

/** What a disposable effect returns: dispose() undoes it (DisposableEffectResult). */
interface Handle {
    fun dispose()
}

/** A bound function reference (kotlin FunctionReference), the base of MethodRef. */
interface FunctionRef

/**
 * viewModel::updateX as the settings screen remembers it: invoking it runs the first commit's DispatchLambda case [id]
 * (the body of that update) on the receiver.
 */
class MethodRef(@JvmField val arity: Int, @JvmField val receiver: Any?, @JvmField val owner: Class<*>, @JvmField val name: String,
                @JvmField val signature: String, @JvmField val flags: Int,
                @JvmField val extraFlags: Int, @JvmField val id: Int) : FunctionRef, Action1 {
    private val function = DispatchLambda(arity, receiver, owner, name, signature, flags, extraFlags, id)

    override fun invoke(p1: Any?): Any? = function.invoke(p1)
}

// ---- ItemProviderBase's shared caches (static fields) ----

class SharedRef
class ArrayPool(@JvmField val size: Int)
class ValueCache(@JvmField val size: Int)

// ---- back handling (BackHandler) ----

/** The back callback: calls the latest onBack while enabled. */
class BackCallback(@JvmField val onBack: androidx.compose.runtime.State<*>, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        (onBack.value as () -> Any?).invoke()
    }
}

/** The side effect that sets the callback's enabled flag (kind 0). */
class EnableBackCallback(@JvmField val callback: BackCallback, @JvmField val enabled: Boolean, @JvmField val kind: Int) : Action {
    override fun invoke() {
        callback.isEnabled = enabled
    }
}

/** The disposable effect that adds the callback to the dispatcher for the lifecycle owner and removes it on dispose. */
class RegisterBackCallback(
    @JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val callback: BackCallback, @JvmField val kind: Int, @JvmField val flag: Boolean,
) : Action1 {
    override fun invoke(p1: Any?): Any? {
        dispatcher.addCallback(lifecycleOwner, callback)
        return object : Handle {
            override fun dispose() = callback.remove()
        }
    }
}

object BackDispatcherOwners {
    @JvmStatic
    fun current(composer: Composer): OnBackPressedDispatcherOwner? = ItemProviderCompose.backDispatcherOwner(composer)
}

/** BackHandler's restart: recomposes it with the same arguments. */
class BackHandlerRestart(@JvmField val enabled: Boolean, @JvmField val onBack: Action, @JvmField val changed: Int, @JvmField val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ItemProviderBase.backHandler(enabled, onBack, composer, DashCompose.updateChangedFlags(changed or 1), defaults)
}

// ---- effects ----

/** LaunchedEffect's holder: runs the block in a scope of the composer's context while remembered. */
class LaunchedEffectHolder(@JvmField val parentContext: CoroutineContext, @JvmField val block: Any?) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(parentContext).launch { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() = onForgotten()
}

/** rememberCoroutineScope's scope. */
interface CoroutineScopeRef : CoroutineScope

class ComposeCoroutineScope(@JvmField val parentContext: CoroutineContext) : CoroutineScopeRef, RememberObserver {
    override val coroutineContext: CoroutineContext = parentContext + Job(parentContext[Job])
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

// ---- modifiers ----

class NodeElement() : Modifier.Element {
    /** UiComposablesKt.thenIf: the element of a node spec. */
    constructor(spec: NodeSpec) : this()
}
class GroupElement : Modifier.Element
class CallbackElement(@JvmField val callback: Action1) : Modifier.Element

/** background(color or brush, shape): kind 1 paints the brush, kind 2 the colour. */
class BackgroundElement(color: Long, brush: Brush?, shape: Shape, kind: Int) :
    Modifier by (if (brush != null) Modifier.background(brush, shape) else Modifier.background(Color(color.toULong()), shape))

class SolidFill(@JvmField val color: Long)

class BorderElement(width: Float, fill: SolidFill, shape: Shape) :
    Modifier by Modifier.border(width.dp, SolidColor(Color(fill.color.toULong())), shape)

// ---- view-model lookup (viewModel()) ----

open class StoreOwner(@JvmField val owner: ViewModelStoreOwner) : ViewModelStoreOwner by owner, ExtrasProvider {
    /** AppComposeUtils: the owner's default creation extras. */
    override fun defaultExtras(): ExtrasBundle =
        ExtrasBundle((owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
open class ExtrasBundle(@JvmField val extras: CreationExtras)
interface HasDefaultExtras {
    fun getDefaultExtras(): ExtrasBundle
}

object EmptyExtras {
    @JvmField
    val INSTANCE = ExtrasBundle(CreationExtras.Empty)
}

class ViewModelFactory(@JvmField val factory: ViewModelProvider.Factory)

object StoreOwners {
    @JvmStatic
    fun current(composer: Composer): StoreOwner? = ItemProviderCompose.storeOwner(composer)?.let { StoreOwner(it) }
}

object ViewModelFactories {
    // UiComposablesKt: the trips host's factory
    @JvmStatic
    fun defaultFactory(owner: androidx.lifecycle.ViewModelStoreOwner, composer: Composer): ViewModelFactory = ViewModelFactory(TripsViewModelFactory.factory(composer))
    /** The app's own factory (FenteVelApp's shared objects). */
    @JvmStatic
    fun create(owner: StoreOwner, composer: Composer): ViewModelFactory = ViewModelFactory(ItemProviderCompose.appViewModelFactory(composer))
}

object KClasses {
    @JvmStatic
    fun of(type: Class<*>): kotlin.reflect.KClass<*> = type.kotlin
}

object ViewModels {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun get(type: kotlin.reflect.KClass<*>, owner: StoreOwner, factory: ViewModelFactory, extras: ExtrasBundle, composer: Composer): ViewModel =
        ViewModelProvider.create(owner.owner.viewModelStore, factory.factory, extras.extras).get(type as kotlin.reflect.KClass<ViewModel>)
}

// ---- the display settings page ----

/** The settings pages' screen state: the snackbar host their scaffold shows messages in. */
class ScreenState(@JvmField val snackbarHostState: androidx.compose.material3.SnackbarHostState)

object ScreenStates {
    /** A new screen state stored in the slot its caller just read empty. */
    @JvmStatic
    fun remember(composer: Composer): ScreenState =
        ScreenState(androidx.compose.material3.SnackbarHostState()).also { composer.updateRememberedValue(it) }
}

/** How charge cost per kWh is counted (settings): the first commit's ChargeEnergyMode, whose current is the choice in force. */
typealias CostPerKwhBasis = ChargeEnergyMode

object SettingsScaffold {
    /** The settings sub-page scaffold: title, back, the content column. */
    @JvmStatic
    fun render(title: String, onBack: Action, screenState: ScreenState, actions: Any?, bottomBar: Any?, content: Any?,
               composer: Composer, changed: Int, defaults: Int) = ItemProviderCompose.settingsPage(title, onBack, screenState, content, composer)
}

/** displaySettingsSection's restart. */
class DisplaySectionRestart(
    private val currency: String, private val costBasis: CostPerKwhBasis, private val showShort: Boolean, private val minDuration: Int,
    private val minDistance: Double, private val minEnergy: Double, private val highSoc: Int, private val lowSoc: Int,
    private val screenState: ScreenState, private val onBack: Action, private val onCurrency: Action1, private val onCostBasis: Action1,
    private val onShowShort: Action1, private val onMinDuration: Action1, private val onMinDistance: Action1, private val onMinEnergy: Action1,
    private val onHighSoc: Action1, private val onLowSoc: Action1, private val changed: Int, private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ItemProviderBase.displaySettingsSection(
        currency, costBasis, showShort, minDuration, minDistance, minEnergy, highSoc, lowSoc, screenState, onBack, onCurrency,
        onCostBasis, onShowShort, onMinDuration, onMinDistance, onMinEnergy, onHighSoc, onLowSoc, composer,
        DashCompose.updateChangedFlags(changed or 1), DashCompose.updateChangedFlags(changed1))
}

/** displaySettingsScreen's restart (kind 1). */
class ScreenRestart(private val onBack: Action, private val viewModel: SettingsViewModel, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ItemProviderBase.displaySettingsScreen(onBack, viewModel, composer, DashCompose.updateChangedFlags(changed or 1))
}

// ---- lazy list items ----

class ItemContent(@JvmField val key: Action1?, @JvmField val content: Action1) {
    fun getKey(): Action1? = key
    fun getContent(): Action1 = content
}

class ItemGroup(@JvmField val startIndex: Int, @JvmField val content: ItemContent)

data class DefaultItemKey(val index: Int)

// ---- focus and layout-node internals ----

enum class FocusableNodeState { Active, ActiveParent, Captured, Inactive }

/** A modifier node that takes part in focus. */
open class FocusableNode : UiNode() {
    @JvmField var node: UiNode = this
    @JvmField var layoutInfo: LayoutInfo? = null
    @JvmField var focusState: FocusableNodeState = FocusableNodeState.Inactive
    fun getFocusState(): FocusableNodeState = focusState
    fun boundsIn(coordinates: PlacedCoordinates): BoundsRect = coordinates.bounds
}

open class DelegatingUiNode : UiNode() {
    @JvmField var delegate: UiNode? = null
}

class NodeVector(@JvmField var items: Array<Any?>) {
    @JvmField var size: Int = 0
    /** AppComposeUtils' child walk reads the same array as `content`. */
    @JvmField var content: Array<Any?> = items

    constructor() : this(arrayOfNulls(16))

    fun add(node: Any?) {
        if (size == items.size) { items = items.copyOf(size * 2); content = items }
        items[size++] = node
    }

    fun removeAt(index: Int): Any? {
        val node = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return node
    }
}

object NodeUtils {
    /** Pushes the node's children (its chain below it) onto the stack. */
    @JvmStatic
    fun addChildren(stack: NodeVector, node: UiNode) {
        node.child?.let { stack.add(it) }
    }

    @JvmStatic
    fun popOrNull(stack: NodeVector?): UiNode? = if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1) as UiNode?

    @JvmStatic
    fun requireOwner(node: UiNode): Any = node.owner ?: throw IllegalStateException("This node does not have an owner.")
}

object NodeChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

class IntermediateCoordinator(@JvmField var attached: Boolean, @JvmField var valid: Boolean) {
    fun isAttached(): Boolean = attached
    fun isValid(): Boolean = valid
}

class FocusOwnerState(@JvmField var active: FocusableNode?) {
    fun getActiveFocusTarget(): FocusableNode? = active
}

class ComposeOwnerView(@JvmField val focusOwner: Any) : NodeOwner() {
    fun getFocusOwner(): Any = focusOwner
}

// BoundsRect: BoundsRect.java (ZERO added there)

class PlacedCoordinates(@JvmField val bounds: BoundsRect, @JvmField val attached: Boolean) {
    fun isAttached(): Boolean = attached
}

object UiDefaults {
    @JvmField
    val defaultShape: Shape = RectangleShape

    @JvmStatic
    fun coordinatesOf(layoutInfo: LayoutInfo): PlacedCoordinates = layoutInfo.coordinates
}

// ---- graphics layers (drawLayer) ----

class DensityRef(@JvmField val density: Float)
class Direction(@JvmField val rtl: Boolean)
class ColorFilterRef(@JvmField val filter: android.graphics.ColorFilter?)

class PaintRef(@JvmField val nativePaint: android.graphics.Paint) {
    fun setAlpha(alpha: Float) {
        nativePaint.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255f)
    }

    fun setBlendMode(mode: Int) {}

    fun setColorFilter(filter: ColorFilterRef?) {
        nativePaint.colorFilter = filter?.filter
    }
}

object Paints {
    @JvmStatic
    fun create(): PaintRef = PaintRef(android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG))
}

class PathRef(@JvmField val path: android.graphics.Path) {
    companion object {
        @JvmStatic
        fun addRoundRect(target: PathRef, rect: android.graphics.RectF) = target.path.addRoundRect(rect, 0f, 0f, android.graphics.Path.Direction.CCW)
    }
}

object Paths {
    @JvmStatic
    fun create(): PathRef = PathRef(android.graphics.Path())
}

interface CanvasRef {
    fun enableZ()
    fun disableZ()
    fun save()
    fun restore()
    fun clipPath(path: PathRef)

    companion object {
        @JvmStatic
        fun clipRect(canvas: CanvasRef, rect: android.graphics.RectF) {
            (canvas as AndroidCanvasRef).canvas.clipRect(rect)
        }
    }
}

class AndroidCanvasRef(@JvmField val canvas: android.graphics.Canvas) : CanvasRef {
    override fun enableZ() = ItemProviderBase.enableZ(canvas, true)
    override fun disableZ() = ItemProviderBase.enableZ(canvas, false)
    override fun save() {
        canvas.save()
    }
    override fun restore() = canvas.restore()
    override fun clipPath(path: PathRef) {
        canvas.clipPath(path.path)
    }
}

object CanvasInterop {
    @JvmStatic
    fun nativeCanvas(canvas: CanvasRef): android.graphics.Canvas = (canvas as AndroidCanvasRef).canvas
}

sealed class LayerOutline
class RectOutline(@JvmField val rect: android.graphics.RectF) : LayerOutline()
class RoundedOutline(@JvmField val roundRect: android.graphics.RectF) : LayerOutline()
class PathOutline(@JvmField val path: PathRef) : LayerOutline()

/** The layer's recorded drawing and its properties. */
class LayerImpl {
    @JvmField var recording: ((DrawScopeRef) -> Unit)? = null
    @JvmField var shadowElevation = 0f
    @JvmField var alpha = 1f
    @JvmField var colorFilter: ColorFilterRef? = null
    @JvmField var blendMode = 3
    @JvmField var compositingStrategy = 0
    @JvmField val matrix = android.graphics.Matrix()

    fun hasRecording(): Boolean = recording != null
    fun record(density: DensityRef?, direction: Direction?, layer: DrawLayer, block: ((DrawScopeRef) -> Unit)?) {
        recording = block
    }
    fun getShadowElevation(): Float = shadowElevation
    fun getAlpha(): Float = alpha
    fun getColorFilter(): ColorFilterRef? = colorFilter
    fun getBlendMode(): Int = blendMode
    fun getCompositingStrategy(): Int = compositingStrategy
    fun getMatrix(): android.graphics.Matrix = matrix
    fun draw(canvas: CanvasRef) {
        val scope = LayerDrawScope()
        scope.drawContext.canvas = canvas
        recording?.invoke(scope)
    }
}

/** The layer's children drawn during one pass (one kept single, more in a set). */
class ChildTracker {
    @JvmField var tracking = false
    @JvmField var single: Any? = null
    @JvmField var set: Any? = null
    @JvmField var previousSingle: Any? = null
    @JvmField var previousSet: Any? = null
}

object TrackingChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

class LayerSet {
    private val layers = LinkedHashSet<DrawLayer>()
    fun add(layer: DrawLayer) = layers.add(layer)
    fun remove(layer: DrawLayer) = layers.remove(layer)
}

object LayerSets {
    @JvmField
    val EMPTY = LayerSet()
}

class DrawLayer {
    @JvmField val impl = LayerImpl()
    @JvmField var released = false
    @JvmField var density: DensityRef? = null
    @JvmField var layoutDirection: Direction? = null
    @JvmField var drawBlock: ((DrawScopeRef) -> Unit)? = null
    @JvmField var topLeft = 0L
    @JvmField var size = 0L
    @JvmField var paint: PaintRef? = null
    @JvmField var clip = false
    @JvmField var clipPath: PathRef? = null
    @JvmField var outline: LayerOutline? = null
    @JvmField val childTracker = ChildTracker()
    @JvmField var parentCount = 0
    @JvmField var drawScope: LayerDrawScope? = null

    fun configure() {}
    fun getOutline(): LayerOutline? = outline
    fun draw(scope: DrawScopeRef) {
        drawBlock?.invoke(scope)
    }
}

class DrawParams {
    @JvmField var density: DensityRef? = null
    @JvmField var layoutDirection: Direction? = null
}

interface DrawScopeRef {
    fun getDrawContext(): DrawContext
}

class LayerDrawScope : DrawScopeRef {
    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawContext().also { it.owner = this }
    override fun getDrawContext(): DrawContext = drawContext
}

// ---- formatting helpers under the renamer's facade names ----

object StringExt {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}

object StringReplaceExt {
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

// ---- ChargeComposables (a charge's info row and its summary badge) ----

/** The badge style's font family and synthesis (the default family, weight 17 is unused by the style). */
class TextStyleConfig(@JvmField val family: Any?, @JvmField val a: Int, @JvmField val b: Int)
class TextHelper

object FontFamilyHolder {
    @JvmField
    val DEFAULT: Any = androidx.compose.ui.text.font.FontFamily.Default
}

/** A Surface border: a 1 dp line in the colour. */
class OutlineStroke(@JvmField val stroke: androidx.compose.foundation.BorderStroke)

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object DpHelper {
    /** A Dp as Java passes it (a float). */
    @JvmStatic
    fun dp(value: Float): Float = value
}

object TextSizes {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): androidx.compose.ui.unit.TextUnit = ItemProviderCompose.sp(value)
}

object ComposeHelper {
    @JvmStatic
    fun <T> composableLambda(key: Int, block: Any?, composer: Composer): T = ComposableLambdas.create(key, block, composer)

    @JvmStatic
    fun paddingModifier(modifier: Modifier, all: Float): Modifier = ItemProviderCompose.padding(modifier, all)
}

/** The charge row's text style (ChargeComposables.createTextStyle): size, line height, weight, colour, letter spacing. */
object ChargeTextStyles {
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(color: Long, fontSize: androidx.compose.ui.unit.TextUnit, weight: androidx.compose.ui.text.font.FontWeight?,
                  spacing: androidx.compose.ui.unit.TextUnit, style: Int, lineHeight: androidx.compose.ui.unit.TextUnit,
                  helper: TextHelper, config: TextStyleConfig, mask: Int): androidx.compose.ui.text.TextStyle =
        androidx.compose.ui.text.TextStyle(color = Color(color.toULong()), fontSize = fontSize, fontWeight = weight,
            letterSpacing = spacing, lineHeight = lineHeight, fontFamily = config.family as androidx.compose.ui.text.font.FontFamily)
}

object SurfaceComposables {
    /** A rounded Surface ([cornerDp] dp corners) with the border around the content. */
    @JvmStatic
    fun Surface(modifier: Modifier, cornerDp: Float, border: OutlineStroke, colors: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        ItemProviderCompose.surface(modifier, cornerDp, border, content, composer)
}

/** ChargeInfoRow's content: the colour mark, title and subtitle, detail and note, the chart and the extra content. */
class ChargeInfoRowContent(
    @JvmField val color: Long, @JvmField val subtitle: String, @JvmField val chart: Any?, @JvmField val title: String,
    @JvmField val content: Any?, @JvmField val detail: String?, @JvmField val note: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ItemProviderCompose.chargeInfoRow(this, composer)
}

class ChargeInfoRowRestart(
    private val color: Long, private val title: String, private val subtitle: String, private val detail: String?, private val note: String?,
    private val onClick: ComposeAction, private val modifier: LayoutSpec?, private val content: ComposableFunction?, private val chart: DensityValue?,
    private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ChargeComposables.ChargeInfoRow(color, title, subtitle, detail, note, onClick, modifier,
        content, chart, composer, DashCompose.updateChangedFlags(changed or 1), defaults)
}

class ChargeSummaryBadgeRestart(
    private val text: String, private val modifier: LayoutSpec?, private val background: Long, private val textColor: Long,
    private val weight: androidx.compose.ui.text.font.FontWeight?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ChargeComposables.ChargeSummaryBadge(text, modifier, background, textColor, weight,
        composer, DashCompose.updateChangedFlags(changed or 1), defaults)
}
