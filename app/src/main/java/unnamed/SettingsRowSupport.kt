/*
 * Settings files: names ToggleContentLambda and ContentLambda2 use that nobody held.
 *
 *   ToggleRowModel, ToggleHandler, ToggleContentBody   a settings toggle row: its label, its callback, the row's body
 *   ToggleDefaults.Surface/Padding, ClickableModifiers.toggleable   the row's padded surface; Modifier.semantics(merge) {..}
 *   InteractionSourceHolder(flags)                     the row's semantics block (a switch role)
 *   Modifier2.Companion                                Modifier (the empty modifier)
 *   DialogContent, DialogDefaults.spec, DialogSpec     a basic dialog's modifier and content; its (unused) spec
 *   ModifierHelpers.sizeIn(m, minW, minH, maxW, mask)  Modifier.sizeIn in dp (mask bit 1: no minimum height)
 *   EmptyValue.INSTANCE                                Composer.Empty
 *   PaneTitleSemantics(title, flags)                   the dialog's semantics block: paneTitle = title
 *   SemanticsModifiers.semantics(m, merge, block)      Modifier.semantics
 *   BoxLayouts/RowLayouts, BoxMeasurePolicy, RowMeasurePolicy, RowArrangement, VerticalAlignment   Box/Row measure
 *                                                      policies and the arrangement/alignment they take
 *   ComposeNodeHelpers, Attr, BitmapFactory            ComposeUiNode's constructor and setters (UiNodeOps)
 *   CardInfoRowKt                                      a string read in its own group; key hash; content then endNode
 *   StateHolderCarrier(content)                        a row's content (RowScope receiver)
 *   ChartFilter                                        the statistics period: last 6 months, last year, all time
 *   ComposeErrors.noBranchMatched                      NoWhenBranchMatchedException
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ---- ToggleContentLambda: a settings toggle row ----

/** A toggle row: its label and the test tag of its switch. */
class ToggleRowModel(@JvmField val label: String, @JvmField val tag: String)

fun interface ToggleHandler {
    fun onToggle(checked: Boolean)
}

/** The row's body: the label, then a switch that reports the flipped value. */
class ToggleContentBody(
    private val state: ToggleRowModel,
    private val scope: Any?,
    private val onToggle: ToggleHandler,
    private val checked: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(state.label, Modifier.padding(end = 8.dp))
            Switch(checked, { onToggle.onToggle(it) }, Modifier.testTag(state.tag))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 1)
        return Unit
    }
}

object ToggleDefaults {
    @JvmField
    val Padding: Float = 16f

    @Composable
    @JvmStatic
    fun Surface(modifier: Modifier, padding: Float, content: @Composable () -> Unit) {
        Row(modifier.padding(padding.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) { content() }
    }
}

object ClickableModifiers {
    @JvmStatic
    fun toggleable(modifier: Modifier, mergeDescendants: Boolean, properties: ComposeFunction1): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }
}

/** The toggle row's semantics: a switch. */
class InteractionSourceHolder(private val flags: Int) : ComposeFunction1 {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).role = Role.Switch
        return Unit
    }
}

// ---- ContentLambda2 ----

class Modifier2 private constructor() : Modifier by Modifier {
    companion object Holder {
        @JvmField
        val Companion = Modifier2()
    }
}

class DialogContent(@JvmField val modifier: Any?, @JvmField val content: Any?)

class DialogSpec

object DialogDefaults {
    @JvmField
    val spec = DialogSpec()
}

object ModifierHelpers {
    /** AppComposeUtils: the car header of the status screen. */
    @JvmStatic
    fun CarOverview(
        status: com.fentevel.data.api.models.CarStatus, units: com.fentevel.data.api.models.Units?, name: String?, modelName: String?,
        exterior: com.fentevel.data.api.models.CarExterior?, image: CarImageState?, cars: List<*>, selectedCarId: Int?,
        onCarSelected: UnaryCallback, carImages: Map<*, *>, expanded: Boolean, selectedTab: Int, upperThreshold: Int, lowerThreshold: Int,
        headerAction: NullaryCallback, settingsClick: NullaryCallback, refreshClick: NullaryCallback, onShowImageDialog: NullaryCallback,
        menuClick: NullaryCallback, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ChargeCardCompose.run(composer) {
        CarOverviewSections.carOverview(status, units, name, modelName, exterior, image, cars, selectedCarId, onCarSelected, headerAction,
            settingsClick, refreshClick, onShowImageDialog, menuClick, upperThreshold, lowerThreshold)
    }

    // AppComposeUtils: paddings, a click and the rectangle shape; a defaults bit leaves that side at 0
    @JvmField val rectangleShape = BasicShape(androidx.compose.ui.graphics.RectangleShape)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): LayoutSpec =
        LayoutSpec.of(BasicModifiers.padding(modifier, all, all, all, all))

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): LayoutSpec =
        LayoutSpec.of(BasicModifiers.padding(modifier, horizontal, vertical, horizontal, vertical))

    @JvmStatic
    fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): LayoutSpec {
        val h = if (defaults and 1 != 0) 0f else horizontal
        val v = if (defaults and 2 != 0) 0f else vertical
        return LayoutSpec.of(BasicModifiers.padding(modifier, h, v, h, v))
    }

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): LayoutSpec =
        LayoutSpec.of(BasicModifiers.padding(modifier, start, top, end, bottom))

    @JvmStatic
    fun paddingEdgesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): LayoutSpec =
        LayoutSpec.of(BasicModifiers.padding(modifier, if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom))

    /** Modifier.clickable(enabled, onClickLabel, onClick); defaults bit 0 leaves it enabled. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: NullaryCallback, defaults: Int): LayoutSpec =
        LayoutSpec.of(BasicModifiers.clickable(modifier, defaults and 1 != 0 || enabled, label, onClick))

    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(minWidth.dp, if (mask and 2 != 0) Dp.Unspecified else minHeight.dp, maxWidth.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

object EmptyValue {
    @JvmField
    val INSTANCE: Any = Composer.Empty
}

class PaneTitleSemantics(private val title: String, private val flags: Int) : ComposeFunction1 {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).paneTitle = title
        return Unit
    }
}

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: ComposeFunction1): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }
}

class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class RowMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class RowArrangement(@JvmField val arrangement: Arrangement.Horizontal)
class VerticalAlignment(@JvmField val alignment: Alignment.Vertical) : Alignment.Vertical by alignment



class Attr(private val constructor: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = constructor()
}

/** A node setter (the key hash's), callable as the Function2 it wraps. */
class BitmapFactory(@JvmField val setter: Any) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?, value: Any?) = (setter as Function2<Any?, Any?, Unit>).invoke(node, value)
}

@Suppress("UNCHECKED_CAST")
object ComposeNodeHelpers {
    @JvmField val nodeConstructor = Attr(UiNodeOps.nodeFactory)
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = UiNodeOps.setMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = UiNodeOps.setLocalMap as Function2<Any?, Any?, Unit>
    @JvmField val setKeyHash = BitmapFactory(UiNodeOps.setKeyHash)
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = UiNodeOps.setModifier as Function2<Any?, Any?, Unit>
    /** The reconcile step ChartCard runs after the key hash (a no-op here, as ComposeNode.skipPass). */
    @JvmField val reconcile: NodeCallback = ComposeNode.skipPass
}

object CardInfoRowKt {
    /** The row node's compound key hash, then the reconcile step (a no-op here, as ComposeNode.skipPass; ChartCard). */
    @JvmStatic
    fun setHashAndReconcile(hash: Int, composer: Composer, setter: Function2<Any?, Any?, Unit>, same: Composer, reconcile: NodeCallback?) =
        NodeUpdater.updateKeyHash(composer, hash, setter)

    /** A string resource read inside its own replace group [key]. */
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, id: Int, same: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = StringResources.get(id, composer)
        composer.endReplaceGroup()
        return text
    }

    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: BitmapFactory) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter.setter as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun invokeContentAndEnd(changed: Int, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, node: Boolean) {
        content.invoke(composer, changed)
        if (node) composer.endNode() else composer.endReplaceGroup()
    }
}

class StateHolderCarrier(@JvmField val content: ComposableFunction)

enum class ChartFilter { LAST_6_MONTHS, LAST_YEAR, ALL_TIME }

object ComposeErrors {
    @JvmStatic
    fun noBranchMatched(key: Int, composer: Composer, unused: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

object TextWithStyle {
    /** material3 Text with the given style (the theme's default when null). */
    @Composable
    @JvmStatic
    fun text(text: String, style: TextStyle?) {
        if (style == null) Text(text) else Text(text, style = style)
    }
}
