package unnamed;

import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;

/** osmdroid's MapController with its map view and a zoom keeping one pixel in place. */
public final class MapZoomController extends MapController {
    public final MapView mapView;

    public MapZoomController(MapView mapView) {
        super(mapView);
        this.mapView = mapView;
    }

    public boolean zoomAt(double zoom, int x, int y) {
        return zoomToFixing(zoom, x, y);
    }
}
