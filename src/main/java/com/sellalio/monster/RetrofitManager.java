/*
 * Builds one shared Retrofit client for the app's API and hands out AppServiceApi proxies from it.
 * The client logs traffic and adds auth and device headers to every request. By checking
 * connectivity it switches between network-only and cache-only responses. Base URL, timeouts and
 * converters are fixed when getSingleton first creates the instance.
 */
package com.sellalio.monster;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obvatec.common.base.BaseApplication;
import com.obvatec.common.net.HttpLogInterceptor;
import com.obvatec.common.uitls.SharedPreferencesHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * volatile so that the double-checked locking in getSingleton publishes a fully built instance
     * to other threads.
     */
    private static volatile RetrofitManager retrofitManager = null;
    private Retrofit retrofit;
    private static final int READ_TIMEOUT = 30;
    private static final int CONN_TIMEOUT = 30;

    public static RetrofitManager getSingleton() {
        // The first check skips the lock once the instance exists. The second, inside the lock,
        // lets only one of two racing threads create it.
        if (retrofitManager == null) {
            synchronized(RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }

        return retrofitManager;
    }

    private RetrofitManager() {
        this.initRetrofitManager();
    }

    private void initRetrofitManager() {
        // HttpLogInterceptor is added first, so it is the outer interceptor and receives the
        // request before the headers below are attached.
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new HttpLogInterceptor()).addInterceptor((chain) -> {
            Request request = chain.request();
            String userId = "0";
            if (SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
                userId = String.valueOf(SharedPreferencesHelper.getInstance().getInt("userId", 0));
            }
            // Connectivity is read per request. Both branches attach the same four headers and
            // differ only in cache control: FORCE_NETWORK bypasses the cache. FORCE_CACHE accepts
            // only a cached response, and OkHttp answers 504 when none exists.
            if (GlobalConfig.isNetworkReachable(BaseApplication.getAppContext())) {
                request = request.newBuilder().addHeader("Authorization", SharedPreferencesHelper.getInstance().getString("Authorization")).addHeader("XX-Device-Type", "android").addHeader("XX-Api-Version", "1.0.0").addHeader("XX-Device-Id", getDeviceId(BaseApplication.getAppContext())).cacheControl(CacheControl.FORCE_NETWORK).build();
                return chain.proceed(request);
            } else {
                request = request.newBuilder().addHeader("Authorization", SharedPreferencesHelper.getInstance().getString("Authorization")).addHeader("XX-Device-Type", "android").addHeader("XX-Api-Version", "1.0.0").addHeader("XX-Device-Id", getDeviceId(BaseApplication.getAppContext())).cacheControl(CacheControl.FORCE_CACHE).build();
                return chain.proceed(request);
            }
        }).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS).build();
        // Retrofit requires the base URL to end in "/". The RxJava2 adapter lets service methods
        // return observables, and Gson converts the bodies.
        this.retrofit = new Retrofit.Builder().client(client).baseUrl(GlobalConfig.getBaseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public AppServiceApi Apiservice() {
        // Creates a new proxy on each call, all sharing the one client.
        return this.retrofit.create(AppServiceApi.class);
    }

    public static String getDeviceId(Context context) {
        String device = "";

        try {
            // Before Android Q the telephony device id is used when non-empty, with ANDROID_ID as
            // the fallback; from Q on only ANDROID_ID is read. Any exception, such as a denied
            // permission, also falls back to ANDROID_ID.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    device = !TextUtils.isEmpty(telephonyManager.getDeviceId()) ? telephonyManager.getDeviceId() : Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    device = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                device = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            device = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return device;
    }

}
