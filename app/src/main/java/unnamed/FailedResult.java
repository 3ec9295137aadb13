package unnamed;

/** A failed result carrying its exception, as BaseCoroutine resumes itself with after a throw. */
public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
