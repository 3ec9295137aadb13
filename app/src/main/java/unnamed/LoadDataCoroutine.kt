package unnamed

import androidx.compose.ui.geometry.Offset as PointerOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies selected by [kind]: kind 0 forwards a drag start to a [DragHandlerNode],
 * kind 1 saves the note of a drive and kind 2 saves the tags of a drive.
 */
class LoadDataCoroutine(
    private val target: Any?,
    private val value: Long,
    private val argument: Any?,
    private val kind: Int
) {

    constructor(node: DragHandlerNode, position: Long) : this(null, position, node, 0)

    /** DispatchLambda's form (case 28): the completion is not kept, the block is launched on its own. */
    constructor(target: Any?, value: Long, argument: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int) : this(target, value, argument, kind)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val node = argument as DragHandlerNode
                node.onDragStart.invoke(scope, PointerOffset(value))
            }
            1 -> {
                val viewModel = target as DetailViewModel
                val repository = viewModel.repository
                val trimmed = (argument as String).trim()
                // An empty note is stored as null
                val note = if (trimmed.length > 0) trimmed else null
                repository.noteDao.updateNote(note, System.currentTimeMillis(), value)
                val savedNote = repository.noteDao.getNote(value)
                viewModel.state.update { it.copy(note = savedNote, isEditingNote = false, noteDraft = "") }
            }
            else -> {
                val viewModel = target as DetailViewModel
                @Suppress("UNCHECKED_CAST")
                val tags = argument as List<String>
                viewModel.repository.updateTags(value, tags)
                viewModel.state.update { it.copy(isEditingTags = false, tagsDraft = null) }
                viewModel.isSaving = false
                viewModel.loadData(viewModel.currentCarId, viewModel.currentDriveId)
            }
        }
    }
}
