// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: the map's on-screen controls.
package com.amap.api.maps;

/**
 * Which controls the map shows. The stand-in draws none of these controls; it draws only the
 * logo label, at the given bottom margin.
 */
public class UiSettings {
    private final MapView mapView;
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private int logoBottomMargin;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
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
