package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.MapTileRequestState;

/**
 * The tile provider's callback for one request: putTile records the drawable, finishTile hands it
 * to osmdroid's callback as the request's result.
 */
public final class TileCallback {
    public final MapTileRequestState state;
    public Drawable drawable;
    public int status;

    public TileCallback(MapTileRequestState state) {
        this.state = state;
    }

    public void putTile(long tileIndex, Drawable drawable, int expiryState) {
        this.drawable = drawable;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void finishTile(long tileIndex) {
        state.getCallback().mapTileRequestCompleted(state, drawable);
    }
}
