/*
 * noSuchElement always throws NoSuchElementException with the given message and never returns.
 */
package unnamed;

/** MutableVector's errors. */
public final class VectorErrors {
    private VectorErrors() {
    }

    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
