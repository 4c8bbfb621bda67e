// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: a camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * A move of the map camera; made by {@link CameraUpdateFactory} and applied by
 * {@link AMap#animateCamera(CameraUpdate)}.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
