package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.MapTileRequestState;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

/**
 * osmdroid's inner MapTileModuleProviderBase.TileLoader for a TileSource: loadTile asks
 * getDrawable, and a loaded tile goes through setTile (by default osmdroid's tileLoaded).
 */
public abstract class TileLoaderBase extends MapTileModuleProviderBase.TileLoader {
    public TileLoaderBase(TileSource source) {
        source.super();
    }

    public abstract Drawable getDrawable(long tileIndex) throws TileLoadException;

    @Override
    public Drawable loadTile(long tileIndex) throws CantContinueException {
        return getDrawable(tileIndex);
    }

    @Override
    protected void tileLoaded(MapTileRequestState state, Drawable drawable) {
        setTile(new MapTileRequest(state), drawable);
    }

    public void setTile(MapTileRequest request, Drawable drawable) {
        super.tileLoaded(request.state, drawable);
    }
}
