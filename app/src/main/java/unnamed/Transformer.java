/*
 * Asynchronous step that turns an Environment into a result, driven by a Kotlin Continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface Transformer {

  Object transform(Environment env, Continuation continuation);
}
