/*
 * cancelAll hands the scope and its cause to the coroutines library's cancel, which cancels the
 * scope's Job with that cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** kotlinx.coroutines' CoroutineScope.cancel(cause) as ActionDelegate calls it. */
public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static void cancelAll(kotlinx.coroutines.CoroutineScope scope, CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
