// Stand-in for AMap's location SDK (com.amap.api:location), which needs a device: receives the fixes of an AMapLocationClient.
package com.amap.api.location;

/**
 * Called on the main thread with each fix an {@link AMapLocationClient} produces.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
