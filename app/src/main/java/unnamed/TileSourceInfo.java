package unnamed;

import org.osmdroid.tileprovider.tilesource.ITileSource;

/** The osmdroid tile source a provider reads tiles of. */
public final class TileSourceInfo {
    public final ITileSource source;

    public TileSourceInfo(ITileSource source) {
        this.source = source;
    }
}
