package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.BitmapPool;

/** osmdroid's BitmapPool: a tile's bitmap goes back to the pool. */
public final class DrawableRecycler {
    public static final DrawableRecycler pool = new DrawableRecycler();

    public void recycle(Drawable drawable) {
        BitmapPool.getInstance().asyncRecycle(drawable);
    }
}
