/*
 * Supplies map tiles over a zoom range by enlarging part of a tile from a lower zoom, using
 * osmdroid's approximater, and gives loading to a MapTileLoader of type 0 that works over this
 * source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.osmdroid.tileprovider.modules.MapTileApproximater;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

import java.util.List;

/** osmdroid's MapTileApproximater: scales up a lower-zoom tile from one of its sources. */
public final class ApproximationTileSource extends TileSource {
    /**
     * The tile sources whose lower-zoom tiles can be enlarged.
     */
    public final List<TileSource> sources;

    public ApproximationTileSource(List<TileSource> sources, int minZoom, int maxZoom) {
        super(minZoom, maxZoom);
        this.sources = sources;
    }

    /**
     * zoomDelta is how many levels lowerTile lies below the tile that tileIndex names, in
     * osmdroid's packed index form.
     */
    public static Bitmap approximateTile(BitmapDrawable lowerTile, long tileIndex, int zoomDelta) {
        return MapTileApproximater.approximateTileFromLowerZoom(lowerTile, tileIndex, zoomDelta);
    }

    @Override
    public MapTileModuleProviderBase.TileLoader getTileLoader() {
        return new MapTileLoader(this, 0);
    }
}
