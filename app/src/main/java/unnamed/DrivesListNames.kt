package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import org.osmdroid.views.MapView
import com.fentevel.R
import com.fentevel.data.api.models.Units
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Names the drives files use:
 *   or1, n62 (import aliases)   LazyListState, MutatePriority; or1.d(priority, block) = scroll(priority, block)
 *   wi0(state, index, offset, _) the scroll block that moves the list to item [index] at [offset]
 *   PointerOffset (alias)       androidx.compose.ui.geometry.Offset
 *   DragHandlerNode             a drag node's start callback, as LoadDataCoroutine kind 0 calls it
 *   DetailViewModel             a detail screen's note and tag editing, as LoadDataCoroutine kinds 1 and 2 use it
 *                               (the first commit's DetailViewModel.kt holds its package line only)
 *   TripMerger.getMergedTrips   the saved trips holding an item (DriveSyncRepository.mergeTripsForDrive)
 */

suspend fun LazyListState.d(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)

@Suppress("UNUSED_PARAMETER")
fun wi0(state: LazyListState, index: Int, scrollOffset: Int, completion: Continuation<*>?): suspend ScrollScope.() -> Unit =
    { state.requestScrollToItem(index, scrollOffset) }

class DragHandlerNode(val onDragStart: suspend CoroutineScope.(Offset) -> Unit)

data class DetailState(
    val note: String? = null,
    val isEditingNote: Boolean = false,
    val noteDraft: String = "",
    val isEditingTags: Boolean = false,
    val tagsDraft: List<String>? = null,
)

interface NoteDao {
    suspend fun updateNote(note: String?, updatedAt: Long, id: Long)

    suspend fun getNote(id: Long): String?
}

interface DetailRepository {
    val noteDao: NoteDao

    suspend fun updateTags(id: Long, tags: List<String>)
}

abstract class DetailViewModel(val repository: DetailRepository) : ViewModel() {
    val state = MutableStateFlow(DetailState())
    var isSaving = false
    var currentCarId = 0
    var currentDriveId = 0

    abstract fun loadData(carId: Int, driveId: Int)
}

/** The saved trips of [carId] that hold the item [type] [id]. */
suspend fun TripMerger.getMergedTrips(carId: Int, type: String, id: Int): List<TripGroup> =
    remoteApi.fetchIndexed(carId).filter { group -> group.items.any { it.itemType == type && it.itemId == id } }

/*
 * CommonHelpers.java (string/hash helpers the drives' data classes call) and the names its other helpers use; none
 * of those others has a caller in the first commit:
 *   ValueChecks.areEqual        Intrinsics.areEqual (equality that takes nulls)
 *   ComposerEnds.end(c, node)   the end of a node (endNode) or of a replace group (endReplaceGroup)
 *   MergeTarget                 kotlin.Pair; IntWrapper, IntBox, SizeRange and the Sized* types its halves
 *   ColorItem.toText            a Color's text (Color.toString) for its raw bits
 *   Diagnostics.warn            (warnIfNotNull) the first commit does not show what it reports: nothing
 */
object ValueChecks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The composer's compound key hash as an Int (StatusCardComposables, dashboard). */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun compositeKeyHash(composer: androidx.compose.runtime.Composer): Int = composer.compoundKeyHash.hashCode()
}

object ComposerEnds {
    @JvmStatic
    fun end(composer: androidx.compose.runtime.Composer, node: Boolean) =
        if (node) composer.endNode() else composer.endReplaceGroup()
}

data class MergeTarget(@JvmField val first: Any?, @JvmField val second: Any?)

class IntWrapper(@JvmField val value: Int)

class IntBox(@JvmField val value: Int)

class SizeRange(@JvmField val min: Int, @JvmField val max: Int)

interface SizedSupplier

interface SizedProvider

interface SizedConsumer


object Diagnostics {
    @JvmStatic
    fun warn() {}
}

/*
 * UnitsPlacer.java (the drive detail's figures):
 *   b71                         R8's Function2 (invoke is named c), as the drives' Java lambdas implement it
 *   p24.a                       kotlin.Unit
 *   DrawingSpec                 the screen's colours (raw Color bits), as the drives screens read them
 *   DriveUnits.placeUnits       the drive's figures in the car's units (its name in the first commit: ArrayUtils)
 */
/** A screen's colours as raw Color bits: the drives' text and accent colours, the charge chips' selected colours (0: theme default). */
class DrawingSpec(
    @JvmField val primaryTextColor: Long, @JvmField val secondaryTextColor: Long, @JvmField val accentColor: Long,
    @JvmField val selectedContainerColor: Long, @JvmField val selectedLabelColor: Long, @JvmField val cardColor: Long,
) {
    constructor(primaryTextColor: Long, secondaryTextColor: Long, accentColor: Long) : this(primaryTextColor, secondaryTextColor, accentColor, 0L, 0L, accentColor)
    constructor(primaryTextColor: Long, secondaryTextColor: Long, accentColor: Long, cardColor: Long) : this(primaryTextColor, secondaryTextColor, accentColor, 0L, 0L, cardColor)
    constructor(selectedContainerColor: Long, selectedLabelColor: Long) : this(0L, 0L, 0L, selectedContainerColor, selectedLabelColor, 0L)

    /** The status row's colour (CarStatusComposables): its secondary text colour. */
    @JvmField val color: Long = secondaryTextColor
    // MileageStatsKt's names: the header (card) colour, its text colour and the card background
    @JvmField val primaryColor: Long = cardColor
    @JvmField val contentColor: Long = primaryTextColor
    @JvmField val backgroundColor: Long = cardColor
    /** ChartContent's name of the accent colour */
    @JvmField val accent: Long = accentColor
    /** UiComposablesKt: the card colour */
    @JvmField val container: Long = cardColor
}

object DriveUnits {
    /** Distance, duration and speeds, then the elevation range, gain and loss. */
    @Composable
    @JvmStatic
    fun placeUnits(stats: DriveStats, units: Units, spec: DrawingSpec) {
        val distance = String.format(Locale.ROOT, "%.1f %s", stats.distance, units.unitOfLength ?: "km")
        Text(stringResource(R.string.drive_detail_summary, distance, stats.durationMin, stats.speedMax, stats.speedAvg.toInt()),
            color = Color(spec.primaryTextColor.toULong()))
        Text(stringResource(R.string.drive_detail_elevation, stats.elevationMin, stats.elevationMax, stats.elevationGain, stats.elevationLoss),
            color = Color(spec.secondaryTextColor.toULong()))
    }
}

/*
 * RouteMapContent.java (the drive detail's route card):
 *   ComposableFunction, ComposeFunction1    Function3 (composable content with a receiver), Function1
 *   ComposeNode, NodeFactory, NodeSetter,    ComposeUiNode's constructor and setters (ComposeNode.java: Kotlin can't
 *   NodeCallback, NodeDefaults               name ComposeUiNode)
 *   NodeUpdates (TripMerger.set/update/      Updater.set and Updater.reconcile of the node being composed
 *   reset, StringBuilderUtils)
 *   Markers.EMPTY                           Composer.Empty
 *   CommonExtensions, Modifiers, Shapes,     padding, clip, height, fillMaxWidth, RoundedCornerShape; the string of a
 *   ContentModifier                          resource id
 *   ItemsContent                            the route drawn on the card's map (EmbeddedViews.embed in DrivesScreens.kt)
 */
object NodeUpdates {
    /** Updater.set: gives the node [value] when it is new or changed. */
    @JvmStatic
    fun set(composer: Composer, setter: Function2<Any?, Any?, Unit>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<Any?, Any?>(value) { setter(this, it) }
        }
    }

    /** Updater.reconcile: runs [callback] on the node at each composition. */
    @JvmStatic
    fun reset(composer: Composer, callback: Function1<Any?, Unit>) = composer.apply<Unit, Any?>(Unit) { callback(this) }

    // LabeledItemRow: the same under its names; the setters are ComposeNode.java's NodeSetters (Function2)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun update(composer: Composer, setter: Any, value: Any?) = set(composer, setter as Function2<Any?, Any?, Unit>, value)

    @JvmStatic
    fun updateKey(composer: Composer, hash: Int, setter: Any) = update(composer, setter, hash)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun applyCheck(composer: Composer, callback: Any) = reset(composer, callback as Function1<Any?, Unit>)
}

object Markers {
    // CarImageComposables
    @JvmField val empty: Any = Composer.Empty
    // UiComposablesKt
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val EMPTY: Any = Composer.Empty
}

object CommonExtensions {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(start, top, end, bottom); the callers' $default mask leaves the others at 0, as passed. */
    @JvmStatic
    fun withPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object Modifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

object Shapes {
    @JvmField val CIRCLE = RoundShape(androidx.compose.foundation.shape.CircleShape) // CarStatusComposables

    @JvmStatic
    fun rounded(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))

    /** AppComposeUtils: the circle. */
    @JvmField val circle = RoundedShape(androidx.compose.foundation.shape.CircleShape)
}

/** Draws [items] (the route's points) on the card's map; [index] is a key of the card's remembered content. */
class ItemsContent(@JvmField val index: Int, @JvmField val items: List<*>) : ComposeFunction1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(map: Any?): Any? = showRoute(map as MapView, items as List<RoutePoint>)
}
