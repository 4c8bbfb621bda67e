// Stand-in for AMap's location SDK (com.amap.api:location), which needs a device: one fix with its result code and address.
package com.amap.api.location;

import android.location.Location;

/**
 * A position fix. Latitude and longitude come from {@link Location}; an error code other than 0
 * means the fix failed and {@link #getErrorInfo()} says why.
 */
public class AMapLocation extends Location {
    /** The fix is valid. */
    public static final int LOCATION_SUCCESS = 0;
    /** A setting the fix is made from is missing or out of range. */
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String city = "";
    private String address = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * The city of the fix; empty unless the client's option asked for the address.
     */
    public String getCity() {
        return city;
    }

    /**
     * The street address of the fix; empty unless the client's option asked for the address.
     */
    public String getAddress() {
        return address;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setCity(String city) {
        this.city = city;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
