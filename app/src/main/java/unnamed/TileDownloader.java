/*
 * Static wrapper that downloads one tile through a fresh osmdroid TileDownloader and passes the
 * cache writer along. osmdroid's CantContinueException becomes this package's TileLoadException.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.IFilesystemCache;

/** osmdroid's TileDownloader: fetches one tile URL and writes it to the cache. */
public final class TileDownloader {
    private TileDownloader() {
    }

    public static Drawable downloadTile(long tileIndex, int redirects, String url, IFilesystemCache writer, OnlineTileSource source)
            throws TileLoadException {
        try {
            // A new downloader is built on each call; only CantContinueException is converted
            // here.
            return new org.osmdroid.tileprovider.modules.TileDownloader().downloadTile(tileIndex, redirects, url, writer, source);
        } catch (CantContinueException e) {
            throw new TileLoadException(e);
        }
    }
}
