/*
 * Answers zoom button presses on a ZoomableMapView by asking its DefaultMapController to step the
 * zoom level up or down; button visibility changes are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.ZoomButtonsController;

public final class MapZoomListener implements ZoomButtonsController.OnZoomListener {
    public final ZoomableMapView mapView;

    public MapZoomListener(ZoomableMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    // Zooms by one level around the view's centre
    @Override
    public final void onZoom(boolean zoomIn) {
        ZoomableMapView mapView = this.mapView;
        if (zoomIn) {
            DefaultMapController defaultMapController = (DefaultMapController) mapView.getController();
            // The level is a double and is not rounded, e.g. 12.4 goes to 13.4, or to 11.4 when
            // zooming out.
            double zoom = defaultMapController.mapView.getZoomLevelDouble() + 1.0d;
            View view = defaultMapController.mapView;
            // The pivot uses integer division, so a width of 1081 gives 540.
            defaultMapController.zoomTo(zoom, view.getWidth() / 2, view.getHeight() / 2);
            return;
        }
        DefaultMapController defaultMapController2 = (DefaultMapController) mapView.getController();
        double zoom2 = defaultMapController2.mapView.getZoomLevelDouble() - 1.0d;
        View view2 = defaultMapController2.mapView;
        defaultMapController2.zoomTo(zoom2, view2.getWidth() / 2, view2.getHeight() / 2);
    }
}
