package unnamed;

/** Throws the NullPointerException a Moshi adapter raises when asked to write a null value. */
public final class NullValueThrower {
    private NullValueThrower() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullValue(String message) {
        throw new NullPointerException(message);
    }
}
