/*
 * Handles taps on a map view. Each handler builds an iterator that starts at the end of the
 * overlay list and walks the overlays from last to first. A double tap converts the touch position
 * into unrotated, unscaled map coordinates and zooms to one level above the current zoom around
 * that point. A double-tap event always returns false, and a single tap is offered to each overlay
 * in reverse order until one accepts it.
 */
package unnamed;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapGestureListener implements GestureDetector.OnDoubleTapListener {
    public final MapSurfaceView mapView;

    public MapGestureListener(MapSurfaceView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        MapSurfaceView mapView = this.mapView;
        // tapPoint is reused to receive the projected coordinates, so no Point is allocated per
        // tap.
        Point point = mapView.tapPoint;
        OverlayStack overlayManager = (OverlayStack) mapView.getOverlayManager();
        while (true) {
            ListIterator listIterator;
            // the list may change while the iterator is created; retry then
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                // Starting at size() puts the cursor past the last element, so hasPrevious and
                // next walk from the last overlay back to the first.
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException unused) {
                continue;
            }
            ReverseOverlayIterator it = new ReverseOverlayIterator(listIterator);
            while (it.iterator.hasPrevious()) {
                it.next();
            }
            Projection projection = mapView.getProjection();
            // The touch coordinates are truncated to ints before projection.
            projection.unrotateAndScalePoint((int) motionEvent.getX(), (int) motionEvent.getY(), point);
            MapZoomController defaultMapController = (MapZoomController) mapView.getController();
            // The gesture counts as handled exactly when zoomAt reports it did something.
            return defaultMapController.zoomAt(defaultMapController.mapView.getZoomLevelDouble() + 1.0d, point.x, point.y);
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        OverlayStack overlayManager = (OverlayStack) this.mapView.getOverlayManager();
        while (true) {
            ListIterator listIterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException unused) {
                continue;
            }
            ReverseOverlayIterator it = new ReverseOverlayIterator(listIterator);
            while (it.iterator.hasPrevious()) {
                it.next();
            }
            return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        MapSurfaceView mapView = this.mapView;
        OverlayStack overlayManager = (OverlayStack) mapView.getOverlayManager();
        while (true) {
            ListIterator listIterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException unused) {
                continue;
            }
            ReverseOverlayIterator it = new ReverseOverlayIterator(listIterator);
            while (it.iterator.hasPrevious()) {
                // The first overlay that returns true stops the walk and consumes the tap; if none
                // does, the tap stays unconsumed.
                if (((Overlay) it.next()).onSingleTapConfirmed(motionEvent, mapView)) {
                    return true;
                }
            }
            return false;
        }
    }
}
