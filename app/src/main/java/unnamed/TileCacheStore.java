/*
 * Loads one tile from the osmdroid filesystem cache for the given source. osmdroid's low-memory
 * exception becomes this package's LowMemoryException, and other failures pass through.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;

/** Reads tiles from an osmdroid tile cache (IFilesystemCache). */
public final class TileCacheStore {
    public final IFilesystemCache cache;

    public TileCacheStore(IFilesystemCache cache) {
        this.cache = cache;
    }

    public Drawable loadTile(TileSourceInfo info, long tileIndex) throws Exception {
        try {
            // Whatever the cache returns, null included, is handed back as is.
            return cache.loadTile(info.source, tileIndex);
        } catch (BitmapTileSourceBase.LowMemoryException e) {
            throw new LowMemoryException(e);
        }
    }
}
