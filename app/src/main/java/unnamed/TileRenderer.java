/*
 * Walks the tile grid that covers a map rectangle at a given zoom. loadTiles computes the tile
 * bounds, stores the integer zoom and calls onZoomChanged. It then reports each tile kept by the
 * wrap rules through onTileVisible and finishes with onLoadEnd. Subclasses receive these callbacks
 * in that order on every call.
 */
package unnamed;

import android.graphics.Rect;

public abstract class TileRenderer {

    public final Rect tileBounds = new Rect();

    public int zoom;

    public boolean wrapX = false;
    public boolean wrapY = false;

    public final void loadTiles(double zoomValue, final MapRect rectL) {

        // The fractional part of the zoom scales the tile size: zoom 3.5 gives dZoom 0.5 and
        // mapSize equal to tileSize times the square root of 2.
        final double dZoom = zoomValue - Badges.floorToInt(zoomValue);
        final double mapSize = TileSystemMath.tileSize * Math.pow(2, dZoom);

        TileSystemMath.toTileBounds(rectL, mapSize, this.tileBounds);
        this.zoom = Badges.floorToInt(zoomValue);
        this.onZoomChanged();

        // Number of tiles per axis at the integer zoom; zoom 3 gives 8.
        final int tileSize = 1 << this.zoom;

        for (int x = this.tileBounds.left; x <= this.tileBounds.right; x++) {
            for (int y = this.tileBounds.top; y <= this.tileBounds.bottom; y++) {
                // Columns outside 0 to tileSize-1 are dropped unless wrapX is set; rows follow the
                // same rule with wrapY.
                if (!this.wrapX && (x < 0 || x >= tileSize)) {
                    continue;
                }
                if (!this.wrapY && (y < 0 || y >= tileSize)) {
                    continue;
                }

                // Wrap tile coordinates into [0, tileSize)
                int wrappedX = x;
                while (wrappedX < 0) {
                    wrappedX += tileSize;
                }
                // With tileSize 8, x = -3 wraps to 5 and x = 10 to 2, while 0 is left as is.
                wrappedX = wrappedX > 0 ? wrappedX % tileSize : wrappedX;

                int wrappedY = y;
                while (wrappedY < 0) {
                    wrappedY += tileSize;
                }
                wrappedY = wrappedY > 0 ? wrappedY % tileSize : wrappedY;
                final long tileIndex = CoroutineUtilsKt.tileIndex(this.zoom, wrappedX, wrappedY);

                // Callers receive the unwrapped column and row together with an index built from
                // the wrapped coordinates.
                onTileVisible(x, tileIndex, y);
            }
        }
        this.onLoadEnd();
    }

    public abstract void onLoadEnd();

    public abstract void onTileVisible(int tileX, long tileIndex, int tileY);

    public abstract void onZoomChanged();
}
