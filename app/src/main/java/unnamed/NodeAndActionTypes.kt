/*
 * AppComposeUtils: the Glance action, translation, node and toggle types AppComposeUtils'
 * static helpers take, under its names, with the fields and members it reads.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.ui.draw.paint
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp

// Glance fill-in intents
interface GlanceAction

class StartActivityAction(@JvmField val intent: Intent, @JvmField val parameters: ActionParameters) : GlanceAction

class LambdaAction(@JvmField val key: String) : GlanceAction

class ParameterKey(@JvmField val name: String)

class ActionParameters(@JvmField val values: Map<ParameterKey, Any?>)

class WidgetContext(@JvmField val context: Context, @JvmField val appWidgetId: Int, @JvmField val actionBroadcastReceiver: ComponentName?)

object ScrollAndUris {
    /** glance-action://<widget id>/<view id>/<type>[?extra=...]: one URI per widget, view and action type. */
    @JvmStatic
    fun createActionUri(context: WidgetContext, viewId: Int, type: Int, extra: String?): Uri =
        Uri.Builder().scheme("glance-action").authority(context.appWidgetId.toString())
            .appendPath(viewId.toString()).appendPath(type.toString())
            .apply { if (extra != null) appendQueryParameter("extra", extra) }.build()

    @JvmStatic
    fun rememberScrollState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState =
        ChargeCardCompose.run(composer) { androidx.compose.foundation.rememberScrollState() }

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean): LayoutSpec =
        LayoutSpec.of(modifier.verticalScroll(state, enabled))
}

// Channels and stability
interface ConsumableChannel {
    fun cancel(cause: java.util.concurrent.CancellationException?)
}

interface StabilityState {
    fun isStable(): Boolean
}

interface StabilityAware {
    fun state(): StabilityState
}

/** Wraps an unstable source so that it reads as stable. */
class StableWrapper(@JvmField val source: StabilityAware) : StabilityAware {
    override fun state(): StabilityState = object : StabilityState {
        override fun isStable() = true
    }
}

// Translation (view translation responses fed back as text substitutions)
class AnnotatedText(@JvmField val text: String)

class AccessibilityAction(@JvmField val action: Any?)

class SemanticsKey(@JvmField val name: String)

object SemanticsActions {
    @JvmField val setTextSubstitution = SemanticsKey("SetTextSubstitution")
}

class SemanticsConfig(@JvmField val props: MutableMap<Any?, Any?>)

class SemanticsNode(@JvmField val config: SemanticsConfig)

class SemanticsNodeHolder(@JvmField val node: SemanticsNode?)

interface TranslationHost {
    fun semanticsNodes(): Map<Int, SemanticsNodeHolder>
}

object TranslationCompat {
    @JvmStatic
    fun getTextValue(response: android.view.translation.ViewTranslationResponse): android.view.translation.TranslationResponseValue? =
        response.getValue("android:text")
}

// Layout elements
class OffsetValue(@JvmField val x: Float, @JvmField val y: Float)
class SideRule(@JvmField val rtlAware: Boolean)
class ConstraintsRule(@JvmField val min: Float)
class ContentScaling(@JvmField val scale: androidx.compose.ui.layout.ContentScale)
class PainterSource(@JvmField val painter: androidx.compose.ui.graphics.painter.Painter)

/** Modifier.offset(x, y) (dp). */
class OffsetModifierElement(offset: OffsetValue, sideRule: SideRule, constraintsRule: ConstraintsRule, rtlAware: Boolean) :
    Modifier by Modifier.offset(offset.x.dp, offset.y.dp)

/** Modifier.paint(painter, alignment, alpha, contentScale). */
class PainterElement(painter: PainterSource, alignment: androidx.compose.ui.Alignment, alpha: Float, scaling: ContentScaling) :
    Modifier by Modifier.paint(painter.painter, alignment = alignment, alpha = alpha, contentScale = scaling.scale)

// Toggles
class IndicationValue(@JvmField val indication: androidx.compose.foundation.Indication)
class ToggleStateValue(@JvmField val state: androidx.compose.ui.state.ToggleableState)

/** Modifier.toggleable(value, interactionSource, enabled, role, onValueChange). */
class ToggleModifier(value: Boolean, source: FlowSource?, enabled: Boolean, role: RoleValue?, onValueChange: UnaryCallback) :
    LayoutSpec, Modifier by Modifier.then(ToggleModifiers.toggleable(value, source, enabled, role, onValueChange))

/** Modifier.triStateToggleable(state, interactionSource, indication, enabled, role, onClick). */
class TriStateToggleElement(state: ToggleStateValue, source: FlowSource?, indication: IndicationValue?, enabled: Boolean, role: RoleValue?,
                            onClick: NullaryCallback) :
    LayoutSpec, Modifier by Modifier.then(ToggleModifiers.triState(state, source, indication, enabled, role, onClick))

/** The composed form of the same toggle (kept for the branch the callers never reach). */
class ComposedToggle(@JvmField val indication: IndicationValue?, @JvmField val state: ToggleStateValue, @JvmField val enabled: Boolean,
                     @JvmField val role: RoleValue?, @JvmField val onClick: NullaryCallback)

object ToggleModifiers {
    fun toggleable(value: Boolean, source: FlowSource?, enabled: Boolean, role: RoleValue?, onValueChange: UnaryCallback): Modifier =
        Modifier.toggleable(value, source, null, enabled, role?.role) { onValueChange.invoke(it) }

    fun triState(state: ToggleStateValue, source: FlowSource?, indication: IndicationValue?, enabled: Boolean, role: RoleValue?,
                 onClick: NullaryCallback): Modifier =
        Modifier.triStateToggleable(state.state, source, indication?.indication, enabled, role?.role) { onClick.invoke() }
}

// Layout-node bookkeeping of AppComposeUtils' node helpers (the Modifier.Node chain as its Java reads it)
interface DelegatableNodeRef

interface LayoutModifierRef

abstract class DelegatingNodeRef : ModifierNodeBase() {
    @JvmField var delegate: ModifierNodeBase? = null
}

open class NodeCoordinatorRef(@JvmField val layoutNode: UiLayoutNode?, private val tail: ModifierNodeBase?) {
    @JvmField var wrapped: NodeCoordinatorRef? = null

    fun tailNode(): ModifierNodeBase? = tail
}


open class NodeOwner

class CaptureScheduler {
    private val pending = LinkedHashMap<Int, Runnable>()

    /** Keeps the latest update per semantics id until the owner runs them. */
    fun schedule(id: Int, update: Runnable) { pending[id] = update }

    fun runAll() { val all = pending.values.toList(); pending.clear(); all.forEach { it.run() } }
}

class PendingUpdates { @JvmField val scheduler = CaptureScheduler() }

class CaptureManager { @JvmField val pendingUpdates = PendingUpdates() }

class CaptureUpdate(@JvmField val manager: CaptureManager, @JvmField val node: UiLayoutNode) : Runnable {
    override fun run() = Unit
}

class AndroidOwnerView : NodeOwner() {
    @JvmField var contentCaptureManager: CaptureManager? = null
}

class OuterCoordinator {
    @JvmField var rootOffset: Long = 0L

    fun localToRoot(local: Long): Long = rootOffset
}

class NodeChainRef {
    @JvmField var head: ModifierNodeBase? = null
    @JvmField val outerCoordinator = OuterCoordinator()
}

class UiLayoutNode(@JvmField val semanticsId: Int) {
    @JvmField var deactivated = false
    @JvmField var owner: NodeOwner? = null
    @JvmField val nodeChain = NodeChainRef()
    @JvmField var density: DensityProvider? = null
    private val children = NodeVector()

    fun childrenVector(): NodeVector = children
}

object OwnerLookup {
    @JvmStatic
    fun requireOwner(node: UiLayoutNode): NodeOwner = node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

object NodeKinds {
    /** Bit 2 is the layout kind. */
    @JvmStatic
    fun includesLayout(kind: Int): Boolean = kind and 2 != 0
}

open class AlignmentLineRef
class HorizontalLineRef : AlignmentLineRef()

interface MeasuredResult {
    fun alignmentLines(): Map<AlignmentLineRef, Int?>
}

abstract class MeasureDelegate {
    @JvmField var isShallowPlacing = false
    @JvmField var isPlacingForAlignment = false

    abstract fun child(): MeasureDelegate?
    abstract fun measureResult(): MeasuredResult
    abstract fun get(line: AlignmentLineRef): Int
    abstract fun replace()
    abstract fun position(): Long
}

open class HostedView(context: Context) : android.view.View(context)

class IncomingMessage(@JvmField val what: Int, @JvmField val payload: Any?)

// Focus (SwitchingFunction0): the focused node and its owner, as the node helpers above model them
enum class FocusStatus {
    Active, ActiveParent, Captured, Inactive;

    fun isActive(): Boolean = this != Inactive
}

interface FocusTarget : DelegatableNodeRef, FocusValue {
    fun getFocusState(): FocusStatus
    fun computeFocusRect(coordinates: NodeCoordinatorRef?): Rect2?
}

class ComposeFocusOwner(@JvmField var activeNode: FocusTarget? = null) {
    fun findActiveFocusNode(): FocusTarget? = activeNode
}


/** The root's focus state and the focus target whose bounds SwitchingFunction0 reports. */
class FocusBoundsHolder {
    @JvmField var rootFocusState: Any? = null
    @JvmField var activeFocusTarget: FocusTarget? = null
}

// Pointer input (FocusAwareNode)
interface FocusValue
interface TraversableNode
interface LocalsConsumerNode
class FocusManagerSpec

enum class Phase { Initial, Main, Final }

/** One pointer's change in an event: its pointer type. */
class PointerChange(@JvmField val type: Int) : Measurement {
    override fun getPosition(line: PropertyKey): Int = Int.MIN_VALUE
}

/** A pointer event: its changes and its kind (4 enter, 5 exit). */
class EventBatch(@JvmField val changes: List<Measurement>, @JvmField val kind: Int)

interface PointerInputNode {
    fun onPointerEvent(pointerEvent: EventBatch, pass: Phase, bounds: Long)
    fun onCancelPointerInput()
    fun onDetach()
    fun touchBoundsExpansion(): Long
}

object TouchBounds {
    @JvmField val marker: Int = 0
    @JvmField val ZERO: Long = 0L
}


/** Keeps the nearest ancestor focus node that has a request pending, and stops there. */
class IntPair(private val holder: ValueHolder) : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean {
        if (node is FocusAwareNode && node.focusPending) { holder.value = node; return false }
        return true
    }
}

/** The same search, for clearing a request (id 1). */
class AncestorFinder(private val holder: ValueHolder, id: Int) : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean {
        if (node is FocusAwareNode && node.focusPending) { holder.value = node; return false }
        return true
    }
}

/** Clears the flag (and stops) when a descendant focus node has a request pending. */
class DescendantCheck(private val flag: FlagHolder) : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean {
        if (node is FocusAwareNode && node.focusPending) { flag.value = false; return false }
        return true
    }
}
