// Stand-in for AMap's location SDK (com.amap.api:location), which needs a device: how an AMapLocationClient locates.
package com.amap.api.location;

/**
 * Settings for an {@link AMapLocationClient}. The defaults locate repeatedly every 2 seconds,
 * with the address.
 */
public class AMapLocationClientOption {

    /**
     * Which sources a real device would use. The stand-in reports the configured position in
     * every mode.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private static final long MIN_INTERVAL = 1000;

    private long interval = 2000;
    private boolean onceLocation;
    private boolean needAddress = true;

    /** The stand-in has one position source, so every mode reports the same fix. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    /**
     * Milliseconds between fixes when not locating once; values under 1000 are raised to 1000.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(MIN_INTERVAL, interval);
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * When true, startLocation delivers a single fix and the client then stops by itself.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * When false, fixes carry no city or address.
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    AMapLocationClientOption copy() {
        AMapLocationClientOption copy = new AMapLocationClientOption();
        copy.interval = interval;
        copy.onceLocation = onceLocation;
        copy.needAddress = needAddress;
        return copy;
    }
}
