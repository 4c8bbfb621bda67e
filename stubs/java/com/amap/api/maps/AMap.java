// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: the map's state (camera, markers, my location).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map shown by a {@link MapView}: where the camera points, the markers on the map and the
 * my-location dot. The MapView draws them over a plain background; {@link #getMarkers()} and
 * {@link #getMyLocation()} let a test read them.
 */
public class AMap {
    /**
     * My-location type: centre the map on the first fix, then only move the dot.
     */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final MapView mapView;
    private final UiSettings uiSettings;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final LocationSource.OnLocationChangedListener myLocationListener = this::onMyLocationChanged;
    private LatLng cameraTarget = new LatLng(39.9087, 116.3975);
    private float zoom = 10;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean centredOnMyLocation;
    private Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.uiSettings = new UiSettings(mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Sets where the my-location layer gets its fixes. While the layer is on, the old source is
     * deactivated and the new one activated.
     */
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(myLocationListener);
        }
    }

    /**
     * Turns the my-location layer on or off. Turning it on activates the location source, which
     * then reports fixes; turning it off deactivates the source and removes the dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        if (!enabled) {
            myLocation = null;
            mapView.invalidate();
        }
    }

    /**
     * Only {@link #LOCATION_TYPE_LOCATE} is known to the stand-in. Setting it centres the map on
     * the next fix again.
     */
    public void setMyLocationType(int type) {
        if (type != LOCATION_TYPE_LOCATE) {
            throw new IllegalArgumentException("unsupported my-location type " + type);
        }
        centredOnMyLocation = false;
    }

    /**
     * Moves the camera at once; the stand-in does not animate.
     */
    public void animateCamera(CameraUpdate update) {
        restoreCamera(update.target, update.zoom);
        mapView.invalidate();
    }

    /**
     * Adds markers for every option with a position. With moveToCenter the camera is centred on
     * the middle of the markers' bounds.
     */
    public void addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        double south = 90;
        double north = -90;
        double west = 180;
        double east = -180;
        boolean any = false;
        for (MarkerOptions option : options) {
            if (option == null || option.getPosition() == null) {
                continue;
            }
            markers.add(option);
            LatLng position = option.getPosition();
            south = Math.min(south, position.latitude);
            north = Math.max(north, position.latitude);
            west = Math.min(west, position.longitude);
            east = Math.max(east, position.longitude);
            any = true;
        }
        if (any && moveToCenter) {
            cameraTarget = new LatLng((south + north) / 2, (west + east) / 2);
        }
        mapView.invalidate();
    }

    /**
     * Removes every marker. The my-location dot stays.
     */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * The last fix shown by the my-location layer, or null while it is off or has no fix.
     */
    public Location getMyLocation() {
        return myLocation;
    }

    LatLng getCameraTarget() {
        return cameraTarget;
    }

    float getZoom() {
        return zoom;
    }

    void restoreCamera(LatLng target, float zoom) {
        this.cameraTarget = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    void destroy() {
        setMyLocationEnabled(false);
        locationSource = null;
        markers.clear();
    }

    private void onMyLocationChanged(Location location) {
        // A source may still hold this listener after the layer was turned off.
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        if (!centredOnMyLocation) {
            cameraTarget = new LatLng(location.getLatitude(), location.getLongitude());
            centredOnMyLocation = true;
        }
        mapView.invalidate();
    }
}
