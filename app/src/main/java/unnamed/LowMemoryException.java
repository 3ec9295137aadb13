package unnamed;

/** Decoding a tile ran out of memory (osmdroid's BitmapTileSourceBase.LowMemoryException). */
public final class LowMemoryException extends Exception {
    public LowMemoryException(Throwable cause) {
        super(cause);
    }
}
