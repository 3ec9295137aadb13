/*
 * Abstract osmdroid module provider whose zoom range is fixed at construction. Both osmdroid's
 * getters and the short-named ones return that range, because the short ones call the overrides.
 * It always reports using no data connection, ignores any new tile source, and takes its name from
 * the concrete subclass.
 */
package unnamed;

import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

/** An osmdroid tile module provider with the members MapTileLoader reads under its names. */
public abstract class TileSource extends MapTileModuleProviderBase {
    public final int minZoom;
    public final int maxZoom;

    public TileSource(int minZoom, int maxZoom) {
        // One worker thread and a pending queue of 40 tiles for osmdroid's base.
        super(1, 40);
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    /**
     * Goes through the override, so a subclass that overrides the zoom getters changes these too.
     */
    public int getMinZoom() {
        return getMinimumZoomLevel();
    }

    public int getMaxZoom() {
        return getMaximumZoomLevel();
    }

    public void removeTile(long tileIndex) {
        removeTileFromQueues(tileIndex);
    }

    @Override
    public int getMinimumZoomLevel() {
        return minZoom;
    }

    @Override
    public int getMaximumZoomLevel() {
        return maxZoom;
    }

    @Override
    protected String getName() {
        return getClass().getSimpleName();
    }

    @Override
    protected String getThreadGroupName() {
        return getName();
    }

    @Override
    public boolean getUsesDataConnection() {
        return false;
    }

    @Override
    public void setTileSource(org.osmdroid.tileprovider.tilesource.ITileSource tileSource) {
    }
}
