// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: the map's on-screen controls.
package com.amap.api.maps;

/**
 * Which controls the map shows. The stand-in draws none of these controls; it draws only the
 * logo label, at the given bottom margin.
 */
public class UiSettings {
    private final MapView mapView;
    private int logoBottomMargin;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    /**
     * Pixels between the logo and the bottom edge of the map.
     */
    public void setLogoBottomMargin(int pixels) {
        logoBottomMargin = pixels;
        mapView.invalidate();
    }

    int getLogoBottomMargin() {
        return logoBottomMargin;
    }
}
