package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Library classes and functions under the renamer's names that the drives files use:
 *   BaseViewModel        androidx.lifecycle.ViewModel, as a superclass
 *   ResultFailure        kotlin.Result's failure value (what runCatching holds for a thrown exception)
 *   EmptyItemList        kotlin's EmptyList
 *   CoroutineLauncher.launch(scope, context, start, block, defaults) = scope.launch(...)
 *   CollectionHelpers.maxOrNull, ErrorFactory.hashOf: kotlin.collections helpers
 * (StateFlowFactory, ReadOnlyStateFlow, ViewModelScopes, CollectionUtils: DrivesShared.kt)
 */

abstract class BaseViewModel : ViewModel()

class ResultFailure(@JvmField val exception: Throwable)

object EmptyItemList : List<Any?> by emptyList()

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        o71.g0(scope, context, start, block, defaults) // the same launch under the other name the first commit uses
}

object CollectionHelpers {
    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(values: Iterable<T>): T? = values.maxOrNull()
}

object ErrorFactory {
    @JvmStatic
    fun noBranchMatched(key: Int, composer: androidx.compose.runtime.Composer, unused: Boolean) = ComposeErrors.noBranchMatched(key, composer, unused)


    /** (hash + list.hashCode()) * multiplier, as a data class folds a field into its hash. */
    @JvmStatic
    fun hashOf(hash: Int, multiplier: Int, values: List<*>): Int = (hash + values.hashCode()) * multiplier
}
