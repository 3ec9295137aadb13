/*
 * Library classes that the first commit's Java files name by their R8 (obfuscated) names, under those names, with
 * only the members the files in the build call (an R8 name stands for one class everywhere in the first commit):
 *
 *   q54   androidx.lifecycle.ViewModel, as a superclass
 *   gf3   kotlinx.coroutines.flow.MutableStateFlow (hf3.a(value) = MutableStateFlow(value))
 *   rr2   the read-only view of a MutableStateFlow (new rr2(flow) = flow.asStateFlow())
 *   o71   a merged facade; g0 = CoroutineScope.launch(context, start, block)
 *   b14   b14.z(viewModel) = viewModel.viewModelScope
 *   nj1   kotlin.jvm.internal.Intrinsics; D = areEqual
 */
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

abstract class q54 : ViewModel()

class gf3(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)

class rr2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

object hf3 {
    @JvmStatic
    fun a(value: Any?): gf3 = gf3(value)
}

object o71 {
    @JvmStatic
    fun g0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

object b14 {
    @JvmStatic
    fun z(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

object nj1 {
    @JvmStatic
    fun D(first: Any?, second: Any?): Boolean = first == second
}
