package unnamed;

public final class Companion {
    /**
     * Always returns the single DriveDetailSerializer.INSTANCE.
     */
    public final gl1 serializer() {
        return DriveDetailSerializer.INSTANCE;
    }
}
