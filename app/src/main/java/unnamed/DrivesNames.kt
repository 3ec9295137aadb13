@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * Library classes and functions under the renamer's names that the drives files (issue 7) use:
 *   BaseViewModel        androidx.lifecycle.ViewModel, as a superclass
 *   MutableStateHolder   MutableStateFlow; StateFlowFactory.create(v) = MutableStateFlow(v)
 *   ReadOnlyStateFlow    asStateFlow() of a MutableStateFlow
 *   ResultFailure        kotlin.Result's failure value (what runCatching holds for a thrown exception)
 *   EmptyItemList        kotlin's EmptyList
 *   CoroutineLauncher.launch(scope, context, start, block, defaults) = scope.launch(...)
 *   ViewModelScopes.scopeOf(viewModel) = viewModel.viewModelScope
 *   CollectionHelpers.maxOrNull, CollectionUtils.plus/average, ErrorFactory.hashOf: kotlin.collections helpers
 */

abstract class BaseViewModel : ViewModel()

class MutableStateHolder(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)

class ReadOnlyStateFlow(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

object StateFlowFactory {
    @JvmStatic
    fun create(value: Any?): MutableStateHolder = MutableStateHolder(value)
}

class ResultFailure(@JvmField val exception: Throwable)

object EmptyItemList : List<Any?> by emptyList()

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

object ViewModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

object CollectionHelpers {
    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(values: Iterable<T>): T? = values.maxOrNull()
}

object CollectionUtils {
    @JvmStatic
    fun <T> plus(values: Collection<T>, element: T): ArrayList<T> = ArrayList(values + element)

    @JvmStatic
    fun average(values: Iterable<Double>): Double = values.average()
}

object ErrorFactory {
    /** (hash + list.hashCode()) * multiplier, as a data class folds a field into its hash. */
    @JvmStatic
    fun hashOf(hash: Int, multiplier: Int, values: List<*>): Int = (hash + values.hashCode()) * multiplier
}
