/*
 * Creates and starts an AMap location client whose listener posts each successful fix to the
 * default EventBus as a LocationEvent with status 1, coordinates and address, and logs failed
 * fixes with their error code and info. The caller receives the started client.
 */
package com.sellalio.monster.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sellalio.monster.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

public class LocationUtil {

    public static AMapLocationClient getAMapLocationClient(boolean once,Context context) {

        AMapLocationClient locationClient = null;
        try {
            //声明AMapLocationClient类对象
            locationClient = new AMapLocationClient(context);
            //声明AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // Address lookup is enabled so that location.getAddress() in the posted event carries
            // a value.
            mLocationOption.setNeedAddress(true);
            //设置定位监听
            locationClient.setLocationListener(location -> {

                // Null locations are dropped without logging or posting.
                if (null != location) {
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        EventBus.getDefault().post(new LocationEvent(1, location, location.getLatitude(), location.getLongitude(), location.getAddress()));
                    } else {
                        //定位失败,记录错误码ErrCode
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            });
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔
            mLocationOption.setInterval(5000);
            //是否只定位一次
            mLocationOption.setOnceLocation(once);
            //设置定位参数
            locationClient.setLocationOption(mLocationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception x) {
            // Any exception, including one from the client constructor, is only printed; the
            // method then returns null or a client that may not have started.
            x.printStackTrace();
        }
        return locationClient;
    }
}
