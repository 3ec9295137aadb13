package unnamed;

/** kotlin.Result's exceptionOrNull for a boxed result (a Result.Failure or FailedResult). */
public final class ResultKt2 {
    private ResultKt2() {
    }

    public static Throwable exceptionOf(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return result instanceof FailedResult ? ((FailedResult) result).exception : null;
    }
}
