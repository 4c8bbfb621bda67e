/*
 * Holds the app's fixed server address and the page links built from it, plus a check for whether
 * the device currently has a usable network.
 */
package com.sellalio.monster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GlobalConfig {

    /**
     * Server root ending in "/"; the page links below append relative paths to it, and getBaseUrl
     * falls back to it.
     */
    private static final String BASE_URL = "https://app.rental.example/";
    private static final String BASE_URL_T = "https://app.rental.example/";
    /**
     * 服务协议
     */
    public static final String SERVICE_AGREEMENT = BASE_URL + "read/1.html";
    /**
     * 隐私协议
     */
    public static final String PRIVACY_POLICY = BASE_URL + "read/2.html";
    /**
     * 隐私政策
     */
    public static final String SHOP_PRIVACY_POLICY = BASE_URL + "read/3.html";

    /**
     * 取车指南
     */
    public static final String CAR_INSTRUCTIONS = BASE_URL + "read/4.html";
    /**
     * 用车规则
     */
    public static final String RULES_AND_TERMS = BASE_URL + "read/5.html";
    /**
     * 常见问题
     */
    public static final String COMMON_PROBLEM = BASE_URL + "read/7.html";

    public static final String VIOLATION_INQUIRY = "https://m.weizhang8.cn/";

    /**
     * The system property monster.baseUrl (with a trailing "/") points the app at another server.
     */
    public static String getBaseUrl() {
        // Read on each call, but RetrofitManager reads it only once when it builds its client, so
        // the property must be set before that.
        return System.getProperty("monster.baseUrl", BASE_URL);
    }

    public static Boolean isNetworkReachable(Context context) {
        //获取ConnectivityManager对象对应的NetworkInfo对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network means offline; otherwise the result is whether that network reports
        // itself available.
        if (networkInfo == null){
                return false;
        }
        return networkInfo.isAvailable();
    }


}
