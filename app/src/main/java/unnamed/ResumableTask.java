package unnamed;

/** A continuation (kotlin.coroutines.Continuation), as BaseCoroutine implements it. */
public interface ResumableTask extends kotlin.coroutines.Continuation<Object> {
}
