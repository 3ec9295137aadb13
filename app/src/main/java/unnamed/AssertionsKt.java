package unnamed;

/** A branch that cannot be reached (a when without a matching branch). */
public final class AssertionsKt {
    private AssertionsKt() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
