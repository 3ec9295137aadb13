/*
 * Shares one zero-length long array, created once during class initialization.
 */
package unnamed;

public abstract class EmptyArrays {

    public static final long[] EMPTY;

    static {
        new ComposeNumber(0);
        EMPTY = new long[0];
    }
}
