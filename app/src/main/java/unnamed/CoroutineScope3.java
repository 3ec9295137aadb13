package unnamed;

/** The coroutine scope ActionDelegate cancels (kotlinx.coroutines.CoroutineScope). */
public interface CoroutineScope3 extends kotlinx.coroutines.CoroutineScope {
    /** ComposeLambda: the scope's context. */
    default kotlin.coroutines.CoroutineContext getContext() {
        return getCoroutineContext();
    }
}
