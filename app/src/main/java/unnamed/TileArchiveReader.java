/*
 * Reads one tile from an osmdroid archive and decodes it with the tile source. A tile the archive
 * does not hold yields null, not an error. Once the stream is open, it is closed whether decoding
 * succeeds or throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;

import java.io.InputStream;

/** Reads tiles from an osmdroid archive file and decodes them with the tile source. */
public final class TileArchiveReader {
    public final IArchiveFile archive;

    public TileArchiveReader(IArchiveFile archive) {
        this.archive = archive;
    }

    public Drawable loadTile(TileSourceInfo info, long tileIndex) throws Exception {
        InputStream in = archive.getInputStream(info.source, tileIndex);
        if (in == null) {
            return null;
        }
        try {
            return info.source.getDrawable(in);
        } catch (BitmapTileSourceBase.LowMemoryException e) {
            // Only the low-memory case is converted; other failures propagate as thrown.
            throw new LowMemoryException(e);
        } finally {
            in.close();
        }
    }
}
