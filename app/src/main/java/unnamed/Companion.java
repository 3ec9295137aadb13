/*
 * Holds a fixed integer size, zero unless one is given, and returns the shared
 * DriveDetailSerializer instance from serializer().
 */
package unnamed;

public final class Companion {
    public final int size;

    public Companion() {
        this(0);
    }

    /** ItemProviderBase's cache table. */
    public Companion(int size) {
        this.size = size;
    }

    public final gl1 serializer() {
        return DriveDetailSerializer.INSTANCE;
    }
}
