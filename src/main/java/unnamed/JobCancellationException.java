package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Being transient, job is not serialized and is null after deserialization.
     */
    public final transient JobHandle job;

    public JobCancellationException(String message, ActiveJob job) {
        super(message);
        this.job = job;
    }
}
