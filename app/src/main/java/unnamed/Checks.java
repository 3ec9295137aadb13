package unnamed;

/** The two failures the first commit raises under this name: a failed requirement, and a `when` that matched no branch. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNoBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
