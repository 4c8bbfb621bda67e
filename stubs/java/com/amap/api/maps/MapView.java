// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap), whose native renderer can't load under Robolectric: a plain view that draws the map's markers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows an {@link AMap}. Instead of map tiles it paints a plain background and draws the markers
 * and the my-location dot where a Web Mercator map at the camera's zoom would put them, so a
 * person can see what the code placed.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LATITUDE = "amap.camera.latitude";
    private static final String KEY_LONGITUDE = "amap.camera.longitude";
    private static final String KEY_ZOOM = "amap.camera.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /**
     * Restores the camera saved by {@link #onSaveInstanceState(Bundle)}, if any.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.restoreCamera(new LatLng(savedInstanceState.getDouble(KEY_LATITUDE),
                    savedInstanceState.getDouble(KEY_LONGITUDE)), savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    /**
     * Nothing to resume: the stand-in has no renderer or sensors.
     */
    public void onResume() {
    }

    /**
     * Nothing to pause: the stand-in has no renderer or sensors.
     */
    public void onPause() {
    }

    /**
     * Turns off the my-location layer (deactivating its source) and removes the markers.
     */
    public void onDestroy() {
        map.destroy();
        invalidate();
    }

    public void onSaveInstanceState(Bundle outState) {
        LatLng target = map.getCameraTarget();
        outState.putDouble(KEY_LATITUDE, target.latitude);
        outState.putDouble(KEY_LONGITUDE, target.longitude);
        outState.putFloat(KEY_ZOOM, map.getZoom());
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        double worldSize = 256 * density * Math.pow(2, map.getZoom());
        LatLng target = map.getCameraTarget();
        double originX = worldX(target, worldSize) - getWidth() / 2.0;
        double originY = worldY(target, worldSize) - getHeight() / 2.0;

        List<MarkerOptions> markers = new ArrayList<>(map.getMarkers());
        // A stable sort keeps the adding order among equal zIndex values.
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (MarkerOptions marker : markers) {
            float x = (float) (worldX(marker.getPosition(), worldSize) - originX);
            float y = (float) (worldY(marker.getPosition(), worldSize) - originY);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, x - marker.getAnchorU() * icon.getWidth(),
                        y - marker.getAnchorV() * icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(x, y, 6 * density, paint);
            }
        }

        Location myLocation = map.getMyLocation();
        if (myLocation != null) {
            LatLng position = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            float x = (float) (worldX(position, worldSize) - originX);
            float y = (float) (worldY(position, worldSize) - originY);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 8 * density, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(x, y, 6 * density, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(10 * density);
        canvas.drawText("AMap stand-in", 8 * density,
                getHeight() - map.getUiSettings().getLogoBottomMargin() - 4 * density, paint);
    }

    private static double worldX(LatLng position, double worldSize) {
        return (position.longitude / 360 + 0.5) * worldSize;
    }

    private static double worldY(LatLng position, double worldSize) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
