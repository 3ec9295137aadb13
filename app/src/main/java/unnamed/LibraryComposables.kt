/*
 * The library composables and the app's own small pieces AppComposeUtils'
 * Java calls with the composer passed in (colours raw Color bits, sizes dp).
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow

/**
 * A zero bit pattern means no colour was given and becomes Color.Unspecified, so a caller can't
 * ask for the colour whose packed bits are 0; any other value is taken as packed Color bits
 * unchanged.
 */
private fun colorOfBits(bits: Long): Color = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

/**
 * Wraps a raw composable lambda as a Compose slot; each time the slot composes, invokePlain runs
 * the lambda with the current composer.
 */
@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): @Composable () -> Unit = { invokePlain(content) }

/** Composes [content] (a composable lambda: composer, changed). */
@Composable
fun invokePlain(content: Any?) {
    // The lambda is called directly with the current composer and changed flags 0, so it gets no
    // stability information; content must be, or unwrap to, a Function2, else the cast throws
    // ClassCastException.
    val composer = androidx.compose.runtime.currentComposer
    @Suppress("UNCHECKED_CAST")
    (unwrapSlot(content) as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/** Composes [content] (a composable lambda of a scope: scope, composer, changed) in [scope]. */
@Composable
fun invokeScoped(content: Any?, scope: Any?) {
    // The scope goes first, as the Function3 of a scoped composable lambda expects;
    // CardComposables passes its ColumnScope receiver here and ScaffoldComposables passes the
    // inner PaddingValues.
    val composer = androidx.compose.runtime.currentComposer
    @Suppress("UNCHECKED_CAST")
    (unwrapSlot(content) as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
}

/** The composable lambda a DensityValue wraps (casts to the function types go to it). */
fun unwrapSlot(content: Any?): Any? = if (content is DensityValue) content.lambda else content

/** A Shape under the name AppComposeUtils' cards take. */
class ShapeSpec(shape: Shape) : Shape by shape

/** A card's elevations (dp). */
class ButtonElevation(
    @JvmField val defaultElevation: Float, @JvmField val pressedElevation: Float,
    @JvmField val focusedElevation: Float, @JvmField val hoveredElevation: Float,
)

/** The interaction source a card shares with its elevation animator. */
class FlowSource : MutableInteractionSource by MutableInteractionSource()

/**
 * A dp amount as a plain Float; ElevationAnimator keeps it in its state.
 */
class DpValue(@JvmField val value: Float)

/** The card's current elevation: animatable.state.valueState holds it (a DpValue). */
class ElevationAnimator(
    @JvmField val defaultElevation: Float, @JvmField val pressedElevation: Float,
    @JvmField val hoveredElevation: Float, @JvmField val focusedElevation: Float,
) {
    /**
     * DpValue has identity equality, so each set stores a new object that the default structural
     * policy counts as a change, even when the number repeats.
     */
    class Holder(value: Float) { @JvmField val valueState = mutableStateOf(DpValue(value)) }
    class Animatable(value: Float) { @JvmField val state = Holder(value) }
    /**
     * The animator starts at defaultElevation, not at the pressed or hovered value.
     */
    @JvmField val animatable = Animatable(defaultElevation)

    fun set(value: Float) { animatable.state.valueState.value = DpValue(value) }
}

/** A suspend block of a coroutine scope that the Java side holds as a BinaryCallback (scope, continuation). */
abstract class CoroutineEffect : BinaryCallback {
    /**
     * Subclasses put the effect body here; invoke runs it as a suspend lambda.
     */
    abstract suspend fun run(scope: kotlinx.coroutines.CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Casting the suspend lambda to its one-argument Continuation form and calling it with the
        // caller's continuation returns either the body's result or COROUTINE_SUSPENDED when it
        // suspends; scope and continuation must have the cast types, else ClassCastException.
        val block: suspend () -> Unit = { run(scope as kotlinx.coroutines.CoroutineScope) }
        return (block as (kotlin.coroutines.Continuation<Unit>) -> Any?).invoke(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}

/** Keeps the animator on the card's resting elevation when the elevation changes. */
class ElevationEffect(private val animator: ElevationAnimator, private val elevation: ButtonElevation, ignored: Any?, id: Int) : CoroutineEffect() {
    /**
     * Sets the resting value at once and returns; nothing is animated over time.
     */
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) = animator.set(elevation.defaultElevation)
}

/** Raises the card to its pressed elevation while it is pressed. */
class InteractionEffect(private val source: FlowSource, private val animator: ElevationAnimator, ignored: Any?) : CoroutineEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        // interactions is a SharedFlow that never completes, so collect runs until the coroutine
        // is cancelled; a Press sets pressedElevation and any other interaction, including a
        // release or a hover, sets defaultElevation.
        source.interactions.collect { interaction: Interaction ->
            when (interaction) {
                is PressInteraction.Press -> animator.set(animator.pressedElevation)
                else -> animator.set(animator.defaultElevation)
            }
        }
    }
}

/** The elapsed time since [startMillis], ticking every second. */
class TickerEffect(private val startMillis: Long?, private val elapsed: LongStateHolder, ignored: Any?, id: Int) : CoroutineEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        // With no start time the effect returns at once and elapsed keeps its value.
        if (startMillis == null) return
        // Loops until cancelled, and delay is where cancellation stops it; started 65000 ms ago it
        // writes 65000, then about 66000 a second later.
        while (true) {
            elapsed.value = System.currentTimeMillis() - startMillis
            kotlinx.coroutines.delay(1000)
        }
    }
}

/**
 * Long-specialised snapshot state, so a composition that reads value is recomposed when
 * TickerEffect writes it, with no boxing.
 */
class LongStateHolder(initial: Long) {
    private val state = androidx.compose.runtime.mutableLongStateOf(initial)
    var value: Long
        get() = state.longValue
        set(v) { state.longValue = v }

    /**
     * Reads the same state as value, for callers that want a method.
     */
    fun longValue(): Long = value
}

/**
 * Floats are taken as dp, so (16f, 8f, 16f, 8f) gives 16.dp start and end and 8.dp top and bottom;
 * start and end follow the layout direction.
 */
class PaddingValuesSpec(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)


object CardStyle {
    @JvmField val minHeight: Float = 40f
    @JvmField val shapeKey: Any = "medium"

    /**
     * Only the container colour is set, and 0 passes Color.Unspecified; all other card colours
     * keep elevatedCardColors' defaults.
     */
    @JvmStatic
    fun colors(containerColor: Long, composer: Composer, changed: Int): CardColors =
        ChargeCardCompose.run(composer) { CardDefaults.elevatedCardColors(containerColor = colorOfBits(containerColor)) }
}

object CardComposables {
    /**
     * Elevations in dp; only the hovered value, 3, is above the others.
     */
    @JvmField val defaultElevation: Float = 1f
    @JvmField val pressedElevation: Float = 1f
    @JvmField val focusedElevation: Float = 1f
    @JvmField val hoveredElevation: Float = 3f

    /** ElevatedCard(modifier, colors) with [content] (a ColumnScope composable). */
    @JvmStatic
    fun ElevatedCard(modifier: Modifier, shape: Any?, colors: CardColors, elevation: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) {
            // Only modifier, colors and content reach Material's ElevatedCard; content runs with
            // the card's ColumnScope as its scope argument.
            @Suppress("UNCHECKED_CAST")
            ElevatedCard(modifier = modifier, colors = colors) { invokeScoped(content, this) }
        }

    /** The garage's cars as a row of names; a click selects that car (its id). */
    @JvmStatic
    fun CarSelector(
        cars: List<*>, selectedCarId: Int?, onCarSelected: UnaryCallback, carImages: Map<*, *>, colors: CarColors,
        compact: Boolean, showImage: Boolean, a: Any?, b: Any?, model: String?, trimBadging: String?,
        exterior: com.fentevel.data.api.models.CarExterior?, image: CarImageState?, composer: Composer, changed: Int,
    ) = ChargeCardCompose.run(composer) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // Model and trim are joined by a space and a null trim is dropped: model "A" with trim
            // "B" gives "A B", and with a null model no title is shown even if a trim is set.
            if (model != null) Text(listOfNotNull(model, trimBadging).joinToString(" "), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (car in cars) {
                    // Entries that aren't CarData are skipped instead of failing the cast.
                    val data = car as? com.fentevel.data.api.models.CarData ?: continue
                    // Compared with ==, so only a car whose id equals selectedCarId gets
                    // colors.accent; the others keep the default text colour.
                    val selected = data.carId == selectedCarId
                    // A click hands that car's id to onCarSelected; the highlight moves only if
                    // the caller then passes a new selectedCarId.
                    Text(
                        data.displayName,
                        Modifier.clickable { onCarSelected.invoke(data.carId) }.padding(4.dp),
                        color = if (selected) colorOfBits(colors.accent) else Color.Unspecified,
                    )
                }
            }
        }
    }
}

object ThemeSupport {
    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean = ChargeCardCompose.run(composer) { androidx.compose.foundation.isSystemInDarkTheme() }

    @JvmField val detailsButtonContent: @Composable RowScope.() -> Unit = { Text("Details") }
    @JvmField val detailsTitleContent: @Composable () -> Unit = { Text("Details") }
    /**
     * A 16 dp spinner with a 2 dp stroke and 8 dp padding, centred vertically in its row.
     */
    @JvmField val progressContent: @Composable () -> Unit = {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        }
    }

    @JvmStatic
    fun TextButton(onClick: NullaryCallback, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                   content: Any, composer: Composer, changed: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // content runs with the button's RowScope as its scope argument; onClick is called with no
        // arguments.
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, ) { invokeScoped(content, this) }
    }
}

object Surfaces {
    @JvmStatic
    fun SurfaceBox(modifier: Modifier?, shape: Shape, containerColor: Long, contentColor: Long, tonalElevation: Float,
                   shadowElevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // Both colours go through colorOfBits, so 0 becomes Color.Unspecified; elevations are
        // taken as dp.
        Surface(modifier ?: Modifier, shape, colorOfBits(containerColor), colorOfBits(contentColor), tonalElevation.dp, shadowElevation.dp, content = slot(content))
    }

    @JvmStatic
    fun ClickableSurface(onClick: NullaryCallback, modifier: Modifier, enabled: Boolean, shape: Shape, containerColor: Long,
                         contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, interactionSource: FlowSource,
                         content: Any, composer: Composer, changed: Int, changed1: Int) = ChargeCardCompose.run(composer) {
        // Giving the surface the shared FlowSource lets an InteractionEffect collecting from the
        // same source see this surface's presses and releases.
        Surface(
            onClick = { onClick.invoke() }, modifier = modifier, enabled = enabled, shape = shape, color = colorOfBits(containerColor),
            contentColor = colorOfBits(contentColor), tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
            interactionSource = interactionSource, content = slot(content),
        )
    }
}

object ListComposables {
    /**
     * Whole values get ".0" after the Long text, so 12f gives "12.0" and 1e10f gives
     * "10000000000.0" rather than "1.0E10"; others use toString, so 12.5f gives "12.5". -0f equals
     * 0f here and prints "0.0", and NaN and infinities fall to toString.
     */
    @JvmStatic
    fun formatDecimal(value: Float): String = if (value == value.toLong().toFloat()) value.toLong().toString() + ".0" else value.toString()

    @JvmStatic
    fun LazyColumn(modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?, alignment: Any?,
                   fling: Any?, reverse: Boolean, userScroll: Any?, content: UnaryCallback, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) {
            // A null padding becomes zero padding and a null arrangement Top; content receives the
            // LazyListScope to add items.
            LazyColumn(modifier ?: Modifier, contentPadding = contentPadding ?: PaddingValues(0.dp),
                verticalArrangement = arrangement ?: Arrangement.Top) { content.invoke(this) }
        }

    @JvmStatic
    fun LazyRow(modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, arrangement: Arrangement.Horizontal?, alignment: Any?,
                fling: Any?, reverse: Boolean, userScroll: Any?, content: UnaryCallback, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) {
            // A null padding becomes zero padding and a null arrangement Start; content receives
            // the LazyListScope to add items.
            LazyRow(modifier ?: Modifier, contentPadding = contentPadding ?: PaddingValues(0.dp),
                horizontalArrangement = arrangement ?: Arrangement.Start) { content.invoke(this) }
        }

    @JvmStatic
    fun ProgressIndicator(color: Long, trackColor: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) { CircularProgressIndicator(modifier ?: Modifier) }
}

object Progress {
    @JvmStatic
    fun CircularIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float,
                          composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) { CircularProgressIndicator(modifier ?: Modifier, color = colorOfBits(color).takeOrElseUnspecified()) }
}

/**
 * Only Color.Unspecified is replaced, so any explicit colour passes through; bits 0 still end up
 * as the fixed colour, because colorOfBits turns them into Unspecified first.
 */
private fun Color.takeOrElseUnspecified(): Color = if (this == Color.Unspecified) Color(0xFF6750A4) else this

object Dialogs {
    /** Asks to confirm; confirming hands true to [onConfirm], dismissing closes it. */
    @JvmStatic
    fun ConfirmDialog(changed: Int, composer: Composer, onDismiss: NullaryCallback, onConfirm: UnaryCallback) = ChargeCardCompose.run(composer) {
        // OK passes true to onConfirm, while Cancel, back and an outside tap all call onDismiss;
        // the dialog stays shown for as long as the caller keeps composing it.
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onConfirm.invoke(true) }) { Text("OK") } },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Cancel") } },
            text = { Text("Start navigation?") },
        )
    }
}

object ScaffoldComposables {
    @JvmStatic
    fun ScreenScaffold(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
                       containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ChargeCardCompose.run(composer) {
            // A null topBar or snackbarHost becomes an empty slot; content receives the Scaffold's
            // inner PaddingValues as its scope argument.
            @Suppress("UNCHECKED_CAST")
            Scaffold(
                modifier ?: Modifier,
                topBar = if (topBar != null) slot(topBar) else ({}),
                snackbarHost = if (snackbarHost != null) slot(snackbarHost) else ({}),
                content = { padding -> invokeScoped(content, padding) },
            )
        }
}

object ViewInterop {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun AndroidViewHost(modifier: Modifier, onReset: Any?, a: Boolean, b: Boolean, onRelease: Any?, factory: UnaryCallback,
                        composer: Composer, changed: Int, defaults: Int) = ChargeCardCompose.run(composer) {
        // AndroidView calls factory with its Context, and the result must be an android.view.View
        // or the cast throws.
        AndroidView(factory = { context -> factory.invoke(context) as android.view.View }, modifier = modifier)
    }
}

/** The lifecycle owner of the composition, as AppComposeUtils names it. */
/** The owner under the first commit's name; equal for the same owner, so effects keyed by it keep running. */
data class LifecycleOwnerRef(private val owner: LifecycleOwner) : LifecycleOwner by owner

/**
 * LocalLifecycleOwner yields the owner as is; LOCAL_OWNER wraps it in LifecycleOwnerRef, whose
 * data-class equality compares the wrapped owner, so two wrappers of one owner are equal. The cast
 * throws if the value isn't a LifecycleOwner.
 */
object LifecycleLocals {
    // UiComposablesKt: the owner itself
    @JvmField val LocalLifecycleOwner = CompositionLocalKey(androidx.lifecycle.compose.LocalLifecycleOwner) { it }
    @JvmField val LOCAL_OWNER = CompositionLocalKey(androidx.lifecycle.compose.LocalLifecycleOwner) { LifecycleOwnerRef(it as LifecycleOwner) }
}

object LifecycleEffects {
    /** Calls [onResume] with the owner each time the composition's lifecycle resumes. */
    @JvmStatic
    fun OnResume(owner: LifecycleOwner?, onResume: UnaryCallback, composer: Composer, changed: Int) = ChargeCardCompose.run(composer) {
        val lifecycleOwner = owner ?: androidx.lifecycle.compose.LocalLifecycleOwner.current
        // rememberUpdatedState lets the observer call the latest onResume without registering
        // again when the callback changes.
        val currentOnResume = rememberUpdatedState(onResume)
        // Restarts only when the owner changes, and onDispose removes the old observer first;
        // adding an observer to an already resumed lifecycle replays ON_RESUME, so onResume also
        // fires on the first composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { source, event -> if (event == Lifecycle.Event.ON_RESUME) currentOnResume.value.invoke(source) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}

object Semantics {
    /**
     * properties runs with the SemanticsPropertyReceiver as its argument; with mergeDescendants
     * true, the children's semantics merge into this node.
     */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: UnaryCallback): LayoutSpec =
        LayoutSpec.of(modifier.semantics(mergeDescendants) { properties.invoke(this) })
}

/** The ViewModelStoreOwner of the composition. */

interface ExtrasProvider {
    fun defaultExtras(): ExtrasBundle
}


object OwnerLocals {
    @JvmStatic
    fun current(composer: Composer): StoreOwner? =
        ChargeCardCompose.run(composer) { LocalViewModelStoreOwner.current }?.let { StoreOwner(it) }
}


object ViewModelResolver {
    /** The owner's view model of [type], made by [factory] (or the owner's default) when it has none yet. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun resolve(type: Class<*>, owner: StoreOwner, factory: ViewModelFactory?, extras: ExtrasBundle, composer: Composer): Any {
        val f = factory?.factory
        // With a factory, the provider uses it and extras on the owner's store; without one, it
        // uses the owner's own default factory and extras, and extras is not read.
        val provider = if (f != null) ViewModelProvider.create(owner.owner.viewModelStore, f, extras.extras) else ViewModelProvider.create(owner.owner)
        // get returns the model already stored under type's default key, and the factory is
        // consulted only when there is none, so a later call with another factory still gets the
        // first instance.
        return provider[(type as Class<ViewModel>).kotlin]
    }
}

object StateHelpers {
    // CarImageComposables: a remembered state cell as the picker reads it (i62), and produceState
    @JvmStatic
    fun mutableStateOf(value: Any?): i62 = PickerStateHelpers.mutableStateOf(value)

    @JvmStatic
    fun produceState(key: Any?, producer: SuspendFunction2, composer: Composer): State<Any?> = PickerStateHelpers.produceState(key, producer, composer)

    @JvmStatic
    fun bundleOf(pairs: Array<NamedValue>): android.os.Bundle = androidx.core.os.bundleOf(*pairs.map { it.first to it.second }.toTypedArray())

    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): State<*> = ChargeCardCompose.run(composer) { flow.collectAsState() }
}
