/*
 * A job whose childCancelled returns false for every cause, so a child's failure is not handled
 * here.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NonHandlingExceptionHandler extends JobImpl {
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public NonHandlingExceptionHandler(Job parent) {
        super(parent);
    }
}
