// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: a map coordinate.
package com.amap.api.maps.model;

/**
 * A geographic point in degrees. Latitude is clamped to [-90, 90] and longitude wrapped into
 * [-180, 180).
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        if (longitude >= -180 && longitude < 180) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        }
    }
}
