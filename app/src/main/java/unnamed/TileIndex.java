/*
 * Static forwards to osmdroid's MapTileIndex with no checks of their own. They build the long key
 * of a tile and read its x, y and printable form back.
 */
package unnamed;

import org.osmdroid.util.MapTileIndex;

/** osmdroid's MapTileIndex: zoom, x and y packed in one long. */
public final class TileIndex {
    private TileIndex() {
    }

    public static long getTileIndex(int zoom, int x, int y) {
        return MapTileIndex.getTileIndex(zoom, x, y);
    }

    public static int getX(long index) {
        return MapTileIndex.getX(index);
    }

    public static int getY(long index) {
        return MapTileIndex.getY(index);
    }

    public static String toString(long index) {
        return MapTileIndex.toString(index);
    }
}
