package unnamed;

/** A coroutine scope (kotlinx.coroutines.CoroutineScope), as BaseCoroutine implements it. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
