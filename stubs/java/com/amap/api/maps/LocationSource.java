// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: supplies the my-location layer.
package com.amap.api.maps;

import android.location.Location;

/**
 * Feeds the map's my-location layer. The map calls {@link #activate} when the layer is turned on
 * and {@link #deactivate} when it is turned off or the map is destroyed.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        /**
         * Moves the my-location dot to the given fix.
         */
        void onLocationChanged(Location location);
    }
}
