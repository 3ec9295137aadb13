package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Names the drives files moved in this wave (issue 7) use:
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
