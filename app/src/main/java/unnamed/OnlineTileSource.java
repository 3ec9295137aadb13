package unnamed;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

import java.util.concurrent.Semaphore;

/**
 * osmdroid's online tile source with what MapTileLoader reads: the URL style (0 and 1 zoom/y/x,
 * otherwise zoom/x/y plus the image suffix) and an optional download semaphore.
 */
public class OnlineTileSource extends OnlineTileSourceBase {
    public final int urlStyle;
    public final String imageSuffix;
    public final Semaphore semaphore;

    public OnlineTileSource(String name, int minZoom, int maxZoom, int tileSize, String imageSuffix, String baseUrl,
                            int urlStyle, int maxConcurrentDownloads) {
        super(name, minZoom, maxZoom, tileSize, imageSuffix, new String[]{baseUrl});
        this.urlStyle = urlStyle;
        this.imageSuffix = imageSuffix;
        this.semaphore = maxConcurrentDownloads > 0 ? new Semaphore(maxConcurrentDownloads) : null;
    }

    @Override
    public String getTileURLString(long tileIndex) {
        return getBaseUrl() + MapTileIndex.getZoom(tileIndex) + "/" + MapTileIndex.getX(tileIndex) + "/"
                + MapTileIndex.getY(tileIndex) + imageSuffix;
    }
}
