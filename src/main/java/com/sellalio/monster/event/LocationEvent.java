/*
 * Carries a location result: a type code, a success flag that defaults to 0, coordinates, an
 * address text and the raw AMap location object.
 */
package com.sellalio.monster.event;

import com.amap.api.location.AMapLocation;

public class LocationEvent {
    /**
     * 用来判断  那个地址控件 通过那种方式选的位置
     */
    public int type = 0;

    //默认未成功
    public int success = 0;

    public double latitude;
    public double longitude;
    public String address;

    public AMapLocation amapLocation;

    public LocationEvent() {
    }

    public LocationEvent(int type) {
        this.type = type;
    }

    /**
     * Fills the result fields but leaves type at its default of 0, so a caller that needs a type
     * must set it afterwards.
     */
    public LocationEvent(int success, AMapLocation amapLocation, double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.success = success;
        this.amapLocation = amapLocation;
    }
}
