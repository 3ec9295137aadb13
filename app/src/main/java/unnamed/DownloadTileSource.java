/*
 * Keeps an online tile source in an AtomicReference, together with the cache tiles are written to,
 * a network-availability check and a URL failure cache. The zoom range is taken from the source
 * passed to the constructor. The class reports that it needs a data connection, and it hands out a
 * MapTileLoader built with itself and 1.
 */
package unnamed;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

import java.util.concurrent.atomic.AtomicReference;

/** osmdroid's MapTileDownloader: downloads tiles of an online source into the tile writer. */
public final class DownloadTileSource extends TileSource {
    public final AtomicReference<OnlineTileSource> onlineSourceRef;
    public final NetworkAvailability networkStatus;
    public final UrlFailureCache failureCache = new UrlFailureCache();
    public final IFilesystemCache tileWriter;

    public DownloadTileSource(OnlineTileSource source, IFilesystemCache tileWriter, NetworkAvailability networkStatus) {
        // The zoom bounds are read from the source given here, before it is stored in the
        // reference.
        super(source.getMinimumZoomLevel(), source.getMaximumZoomLevel());
        this.onlineSourceRef = new AtomicReference<>(source);
        this.tileWriter = tileWriter;
        this.networkStatus = networkStatus;
    }

    @Override
    public boolean getUsesDataConnection() {
        return true;
    }

    @Override
    public MapTileModuleProviderBase.TileLoader getTileLoader() {
        return new MapTileLoader(this, 1);
    }
}
