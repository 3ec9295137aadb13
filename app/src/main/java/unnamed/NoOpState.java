/*
 * Single shared NoOpState instance, created once in the static initializer.
 */
package unnamed;

public final class NoOpState extends StateKind {
    public static final NoOpState INSTANCE;

    static {
        NoOpState state = new NoOpState();
        INSTANCE = state;
    }
}
