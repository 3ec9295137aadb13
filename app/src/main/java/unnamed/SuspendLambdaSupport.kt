package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// The names hand-compiled coroutine code (suspend lambdas written out as state machines) uses for the
// Kotlin runtime's own: kotlin.coroutines.Continuation, kotlin.jvm.functions.Function1, kotlin.Unit,
// the runtime's failure checks, and kotlin.coroutines.jvm.internal.SuspendLambda (internal to the
// standard library, so written here).

typealias CoroutineContinuation = Continuation<Any?>

typealias UnaryFunction = (Any?) -> Any?

object UnitResult {
    @JvmField
    val INSTANCE: Unit = Unit
}

object Failures {
    // w5a (CarStatusComposables)
    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalStateException(message)

    /** A branch the caller never expects to reach (ChartDrawer: labels of a kind it does not draw). */
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException()
}

/** The value a resumed state machine receives when the call it waited on failed. */
class ResumeFailure(@JvmField val exception: Throwable)

object ResultChecks {
    @JvmStatic
    fun throwIfFailure(value: Any?) = throwOnFailure(value)

    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is ResumeFailure) throw value.exception
    }
}

/**
 * A suspend lambda of the given arity: create copies it for a new completion, invokeSuspend runs its
 * state machine from the current label and returns its value or COROUTINE_SUSPENDED; when a call it
 * waited on resumes it, the value goes on to the completion.
 */
abstract class BaseSuspendLambda(@JvmField val arity: Int, private val completion: CoroutineContinuation?) : CoroutineContinuation {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.fold({ it }, { ResumeFailure(it) }))
        } catch (e: Throwable) {
            completion!!.resumeWith(kotlin.Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(kotlin.Result.success(outcome))
    }
}
