package unnamed;

import org.osmdroid.tileprovider.MapTileRequestState;

/** osmdroid's MapTileRequestState as MapTileLoader.setTile reads it: the tile index and its callback. */
public final class MapTileRequest {
    public final MapTileRequestState state;
    public final long tileIndex;
    public final TileCallback callback;

    public MapTileRequest(MapTileRequestState state) {
        this.state = state;
        this.tileIndex = state.getMapTile();
        this.callback = new TileCallback(state);
    }
}
