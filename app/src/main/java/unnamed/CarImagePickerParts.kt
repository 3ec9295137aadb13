@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fentevel.R
import com.fentevel.domain.model.CarVariant
import com.fentevel.domain.model.WheelOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Settings' car image picker: the names CarImageComposables and ComposeSectionRenderer call that
 * the first commit does not hold. The picker is a dialog: a variant row, a wheel row (first tap selects a wheel, a
 * second tap on it confirms variant and wheel through the caller's callback), and an info button.
 */

/** The picker's preselection: a variant id and a wheel code, either may be absent. */
class CarSelection(@JvmField val variantId: String?, @JvmField val wheelCode: String?)

private fun restartFlags(changed: Int) = DashCompose.updateChangedFlags(changed or 1)

/** CarImageSection's restart block (kind 0 after the empty dialog, 1 after the picker; both recompose it alike). */
class CarImageSectionUpdate(
    private val model: String?, private val exterior: String?, private val options: String?, private val roof: String?,
    private val selection: CarSelection?, private val onDismiss: ComposeAction, private val onSelected: QueryFunction,
    private val onInfo: ComposeAction, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        CarImageComposables.CarImageSection(model, exterior, options, roof, selection, onDismiss, onSelected, onInfo,
            UiComposer.of(composer), restartFlags(changed))
        return Unit
    }
}

class ListCardUpdate(private val list: List<*>, private val selectedId: String?, private val content: Function1<Any?, Any?>,
                     private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        CarImageComposables.ListCard(list, selectedId, content, UiComposer.of(composer), restartFlags(changed))
        return Unit
    }
}

class CarImageWithScaleUpdate(private val list: List<*>, private val selectedWheel: String?, private val content: Function1<Any?, Any?>,
                              private val variant: String?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        CarImageComposables.CarImageWithScale(restartFlags(changed), UiComposer.of(composer), content, selectedWheel, variant, list)
        return Unit
    }
}

class WheelOptionItemUpdate(private val option: WheelOption, private val selected: Boolean, private val scale: Float,
                            private val onClick: ComposeAction, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        CarImageComposables.WheelOptionItem(option, selected, scale, onClick, UiComposer.of(composer), restartFlags(changed))
        return Unit
    }
}

/** The variant row's items: a chip per variant, the selected one checked; a tap passes the variant id on. */
class ListCardLambda(private val list: List<*>, private val selectedId: String?, private val onSelect: Function1<Any?, Any?>,
                     private val kind: Int) : QueryFunction {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(list.size) { index ->
            val variant = list[index] as CarVariant
            FilterChip(variant.id == selectedId, { onSelect.invoke(variant.id) }, { ContentLambda2(0, variant).invoke(currentComposer, 0) },
                Modifier.testTag("variant_" + variant.id))
        }
        return Unit
    }
}

/** The wheel row's items: WheelOptionItem per wheel, scaled for the variant; a tap passes the wheel code on. */
class WheelListContent(private val list: List<*>, private val selectedWheel: String?, private val scale: Float,
                       private val onSelect: Function1<Any?, Any?>) : QueryFunction {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(list.size) { index ->
            val option = list[index] as WheelOption
            val select = ComposeAction { onSelect.invoke(option.code) }
            // the card's tag, selection and tap for tests and accessibility
            Box(Modifier.testTag("wheel_" + option.code).semantics { selected = option.code == selectedWheel; onClick { select.invoke(); true } }) {
                CarImageComposables.WheelOptionItem(option, option.code == selectedWheel, scale, select, UiComposer.of(currentComposer), 0)
            }
        }
        return Unit
    }
}

/** Scrolls the wheel row to the selected wheel (none selected: stays). */
class ListScrollEffect(private val selectedWheel: String?, private val list: List<*>, private val state: LazyListState,
                       private val continuation: Any?, private val kind: Int) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val index = list.indexOfFirst { (it as WheelOption).code == selectedWheel }
        if (index >= 0) state.scrollToItem(index)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** produceState's producer: the wheel's picture decoded from the APK assets, null when it is missing. */
class WheelBitmapLoader(private val context: Context, private val option: WheelOption) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        (scope as ProduceStateScope<Any?>).value = withContext(Dispatchers.IO) {
            runCatching { context.assets.open(option.assetPath).use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A decoded picture to draw (Graphics.image). */
class ImageHolder(@JvmField val bitmap: Bitmap)

/** graphicsLayer block scaling the content by [scale] both ways. */
class ScaleLayer(private val scale: Float, private val kind: Int) : QueryFunction {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).scaleX = scale
        scope.scaleY = scale
        return Unit
    }
}

object Graphics {
    @JvmStatic
    fun image(image: ImageHolder, description: String?, modifier: Modifier, alignment: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 0) { Image(image.bitmap.asImageBitmap(), description, modifier) }

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: QueryFunction): Modifier = modifier.graphicsLayer { block.invoke(this) }
}

object CornerShapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}


object LazyLists {
    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, content); the other slots keep their defaults. */
    @JvmStatic
    fun lazyRow(modifier: Modifier?, state: LazyListState?, padding: PaddingValues, arrangement: Arrangement.Horizontal, alignment: Any?,
                fling: Any?, userScroll: Boolean, overscroll: Any?, content: QueryFunction, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 0) {
            LazyRow(modifier ?: Modifier, state ?: rememberLazyListState(), padding, horizontalArrangement = arrangement) { content.invoke(this) }
        }
}

object ListStateKt {
    @JvmStatic
    fun rememberListState(firstIndex: Int, firstOffset: Int, composer: Composer, changed: Int, defaults: Int): LazyListState =
        ChargeCardCompose.run(composer) { rememberLazyListState(firstIndex, firstOffset) }
}

/** The dialog's content when the model has no pictured variant. */
class CarImageNoVariants(private val onDismiss: ComposeAction) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? {
        composeWith(p1 as Composer, 0) {
            Surface(shape = RoundedCornerShape(24.dp)) {
                Text(stringResource(R.string.car_picker_none), Modifier.clickable { onDismiss.invoke() }.padding(24.dp))
            }
        }
        return Unit
    }
}

/** The info button's action (ComposeSectionRenderer): closes the picker, then runs the caller's info action. */
class CarPickerInfoAction(private val info: m61, private val dismiss: m61) : m61 {
    override fun invoke(): Any? {
        dismiss.invoke()
        return info.invoke()
    }
}

/** Surface(modifier, shape, color, tonalElevation, content) (ComposeSectionRenderer's dialog card). */
object ej3 {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 0) {
            Surface(modifier, shape, Color(color.toULong()), tonalElevation = tonalElevation.dp) {
                (content as (Composer, Int) -> Any?)(currentComposer, 0)
            }
        }
}

/** TopAppBar(title, actions) (ComposeSectionRenderer kind 2). */
object uf {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, insets: Any?, colors: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 0) {
            TopAppBar({ (title as (Composer, Int) -> Any?)(currentComposer, 0) },
                actions = { (actions as (RowScope, Composer, Int) -> Any?)(this, currentComposer, 0) })
        }
}

/** ComposeSectionRenderer kind 2's title: the top bar content. */
class ComposeBlock(private val state: i62, private val topBar: b71) : b71 {
    override fun c(p1: Any?, p2: Any?): Any? = topBar.c(p1, p2)
}

/** ComposeSectionRenderer kind 2's actions: the caller's content in the bar's row. */
class ComposeBlockWithContent(private val units: m61, private val bottomBar: b71, private val topBar: b71, private val content: c71,
                              private val state: i62, private val selected: i62, private val scope: i62) : c71 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = content.invoke(p1, p2, p3)
}

/** The info icon (b14.d). */
internal val carPickerInfoIcon: (Composer, Int) -> Unit = { composer, _ -> composeWith(composer, 0) { Icon(Icons.Outlined.Info, null) } }

/** StateHelpers' members for the picker. */
internal object PickerStateHelpers {
    fun mutableStateOf(value: Any?): i62 = i62.of(androidx.compose.runtime.mutableStateOf(value))

    fun produceState(key: Any?, producer: SuspendFunction2, composer: Composer): androidx.compose.runtime.State<Any?> =
        ChargeCardCompose.run(composer) {
            androidx.compose.runtime.produceState<Any?>(null, key) {
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { producer.invoke(this, it) }
            }
        }
}

/** An action as the picker holds it: CarImageSection takes it as a ComposeAction, the renderer as an m61. */
class PickerAction(private val block: () -> Unit) : ComposeAction, m61 {
    override fun invoke(): Any? {
        block()
        return Unit
    }
}

/** The picker's confirmed choice (ComposeLambda kind 0 passes a RenameRequest(variant, wheel code)). */
class CarImageChoice(private val onChoice: (String, String) -> Unit) : QueryFunction, x61, ComposeFunction1 {
    override fun invoke(request: Any?): Any? {
        val choice = request as RenameRequest
        onChoice(choice.oldName ?: "", choice.newName)
        return Unit
    }
}
