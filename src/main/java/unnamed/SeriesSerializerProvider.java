package unnamed;

public final class SeriesSerializerProvider {
    /**
     * Returns the shared SeriesSerializer.INSTANCE rather than creating a serializer.
     */
    public final Serializer serializer() {
        return SeriesSerializer.INSTANCE;
    }
}
