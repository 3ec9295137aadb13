/*
 * Adds a titled marker with an icon from a resource to an osmdroid MapView at a fixed coordinate,
 * then zooms the map to level 16 and centres it on that point. Every invoke adds a new overlay, so
 * repeated calls on one map stack markers. It returns Unit.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class MapOverlayAction implements ComposeFunction1 {
    public final double latitude;
    public final double longitude;
    public final String label;

    public final int iconRes;

    public MapOverlayAction(double latitude, double longitude, String label, int iconRes) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj) {
        MapView mapView = (MapView) obj;

        mapView.getClass();
        // The point is copied field by field into a second GeoPoint for the marker, so the marker
        // and the centring call hold separate objects.
        GeoPoint geoPoint = new GeoPoint(latitude, longitude);

        Marker marker = new Marker(mapView);

        GeoPoint geoPoint2 = new GeoPoint(0.0, 0.0);
        geoPoint2.setLatitude(geoPoint.getLatitude());
        geoPoint2.setLongitude(geoPoint.getLongitude());
        geoPoint2.setAltitude(geoPoint.getAltitude());

        marker.setPosition(geoPoint2);
        // Closing and reopening an already shown info window makes it redraw at the new position.
        if (marker.isInfoWindowShown()) {
            marker.closeInfoWindow();
            marker.showInfoWindow();
        }

        AnimationSpecFactory.instance().getClass();
        // Anchor fractions 0.5 and 1 put the icon's horizontal centre and bottom edge on the
        // point.
        marker.setAnchor(0.5F, 1F);
        marker.setTitle(label);

        Resources resources = mapView.getContext().getResources();
        resources.getClass();
        DrawableCallback callback = new DrawableCallback(0);
        // Builds the marker drawable from iconRes using the app's resources.
        marker.setIcon(CoroutineFlagsKt.createMarkerDrawable(resources, iconRes, callback));
        // The overlay is added before the controller zooms and centres.
        mapView.getOverlays().add(marker);

        ((MapController) mapView.getController()).setZoom(16.0);
        ((MapController) mapView.getController()).setCenter(geoPoint);

        return Unit.INSTANCE;
    }
}
