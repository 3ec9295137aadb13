package unnamed;

/** The tile loader cannot go on (osmdroid's CantContinueException). */
public final class TileLoadException extends org.osmdroid.tileprovider.modules.CantContinueException {
    public TileLoadException(Throwable cause) {
        super(cause);
    }
}
