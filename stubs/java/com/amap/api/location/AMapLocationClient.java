// Stand-in for AMap's location SDK (com.amap.api:location), which needs a device: reports the position set in system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the user and hands each fix to the listener on the main thread.
 * <p>
 * There is no device to ask, so the position comes from system properties, read afresh for every
 * fix: {@code amap.location.latitude} (default 39.9087), {@code amap.location.longitude} (default
 * 116.3975), {@code amap.location.city} (default 北京) and {@code amap.location.address} (default:
 * the city). A value that is not a number, or out of range, gives a fix with error code
 * {@link AMapLocation#ERROR_CODE_INVALID_PARAMETER}.
 */
public class AMapLocationClient {
    public static final String PROPERTY_LATITUDE = "amap.location.latitude";
    public static final String PROPERTY_LONGITUDE = "amap.location.longitude";
    public static final String PROPERTY_CITY = "amap.location.city";
    public static final String PROPERTY_ADDRESS = "amap.location.address";

    private static final String DEFAULT_LATITUDE = "39.9087";
    private static final String DEFAULT_LONGITUDE = "116.3975";
    private static final String DEFAULT_CITY = "北京";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverFix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
    }

    /**
     * Takes a copy, so later changes to the option need another call. Applies from the next fix.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        if (option == null) {
            throw new IllegalArgumentException("option must not be null");
        }
        this.option = option.copy();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the first fix to the main thread; without once-location, further fixes follow every
     * interval until {@link #stopLocation()}.
     */
    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        started = true;
        mainHandler.post(deliver);
    }

    /**
     * Cancels any fix not yet delivered.
     */
    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    private void deliverFix() {
        if (!started) {
            return;
        }
        AMapLocation location = readFix();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            mainHandler.postDelayed(deliver, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation readFix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String latitudeText = System.getProperty(PROPERTY_LATITUDE, DEFAULT_LATITUDE).trim();
        String longitudeText = System.getProperty(PROPERTY_LONGITUDE, DEFAULT_LONGITUDE).trim();
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(latitudeText);
            longitude = Double.parseDouble(longitudeText);
        } catch (NumberFormatException e) {
            location.setError(AMapLocation.ERROR_CODE_INVALID_PARAMETER,
                    "not a number: " + PROPERTY_LATITUDE + "=" + latitudeText + ", "
                            + PROPERTY_LONGITUDE + "=" + longitudeText);
            return location;
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            location.setError(AMapLocation.ERROR_CODE_INVALID_PARAMETER,
                    "out of range: latitude " + latitude + ", longitude " + longitude);
            return location;
        }
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (option.isNeedAddress()) {
            String city = System.getProperty(PROPERTY_CITY, DEFAULT_CITY);
            location.setCity(city);
            location.setAddress(System.getProperty(PROPERTY_ADDRESS, city));
        }
        return location;
    }
}
