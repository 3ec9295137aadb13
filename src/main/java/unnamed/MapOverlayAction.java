package unnamed;

import android.content.res.Resources;

/**
 * Adds a labelled marker at the given coordinates, then zooms to level 16 and centres the map
 * there.
 */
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
        GeoPoint geoPoint = new GeoPoint(latitude, longitude);

        OverlayMarker marker = new OverlayMarker(mapView);

        // The marker gets its own copy of the point. geoPoint itself is kept for centring the map
        // below.
        GeoPoint geoPoint2 = new GeoPoint();
        geoPoint2.f = geoPoint.f;
        geoPoint2.e = geoPoint.e;
        geoPoint2.g = geoPoint.g;

        marker.position = geoPoint2;
        if (marker.hasPosition()) {
            marker.reset();
            marker.update();
        }

        AnimationSpecFactory.instance().getClass();
        // The anchor is the horizontal centre and the bottom edge, so the icon's lower tip sits on
        // the position.
        marker.anchorU = 0.5F;
        marker.anchorV = 1F;
        marker.title = label;

        Resources resources = mapView.getContext().getResources();
        resources.getClass();
        DrawableCallback callback = new DrawableCallback(0);
        marker.icon = CoroutineFlagsKt.createMarkerDrawable(resources, iconRes, callback);
        // Each call adds another overlay. Existing markers are not removed.
        mapView.getOverlays().add(marker);

        ((DefaultMapController) mapView.getController()).zoom.setZoom(16.0);
        ((DefaultMapController) mapView.getController()).setCenter(geoPoint);

        return Unit.INSTANCE;
    }
}
