package unnamed;

import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** A provider over cached providers, loaded by MapTileLoader type 2 while its map reference is set. */
public final class CachedTileSource extends TileSource {
    public final AtomicReference<TileSourceInfo> mapViewRef = new AtomicReference<>();
    public final ArrayList providers = new ArrayList();

    public CachedTileSource(int minZoom, int maxZoom) {
        super(minZoom, maxZoom);
    }

    @Override
    public MapTileModuleProviderBase.TileLoader getTileLoader() {
        return new MapTileLoader(this, 2);
    }
}
