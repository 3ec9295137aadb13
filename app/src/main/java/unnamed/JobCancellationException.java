/*
 * Cancellation exception that carries the coroutine job it concerns; that reference is transient,
 * so serialization skips it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient kotlinx.coroutines.Job job;

    public JobCancellationException(String message, kotlinx.coroutines.Job job) {
        super(message);
        this.job = job;
    }
}
