package unnamed;

import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A provider reading tiles of one tile source from a store: a TileArchiveReader (MapTileLoader
 * type 3) or a TileCacheStore (any other type).
 */
public final class ArchiveTileSource extends TileSource {
    public final AtomicReference<TileSourceInfo> tileSourceRef;
    public final Object tileStore;

    public ArchiveTileSource(TileSourceInfo info, Object tileStore) {
        super(info.source.getMinimumZoomLevel(), info.source.getMaximumZoomLevel());
        this.tileSourceRef = new AtomicReference<>(info);
        this.tileStore = tileStore;
    }

    @Override
    public MapTileModuleProviderBase.TileLoader getTileLoader() {
        return new MapTileLoader(this, tileStore instanceof TileArchiveReader ? 3 : 4);
    }
}
