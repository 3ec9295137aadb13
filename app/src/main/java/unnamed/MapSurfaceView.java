package unnamed;

import android.content.Context;
import android.graphics.Point;

import org.osmdroid.api.IMapController;
import org.osmdroid.views.MapView;

/**
 * osmdroid's MapView as MapGestureListener reads it: a reused tap point, an OverlayStack as its
 * overlay manager and a MapZoomController as its controller.
 */
public class MapSurfaceView extends MapView {
    public final Point tapPoint = new Point();
    private MapZoomController zoomController;

    public MapSurfaceView(Context context) {
        super(context);
        setOverlayManager(new OverlayStack(getOverlayManager().getTilesOverlay()));
    }

    @Override
    public IMapController getController() {
        if (zoomController == null) {
            zoomController = new MapZoomController(this);
        }
        return zoomController;
    }
}
