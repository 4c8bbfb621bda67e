package com.obvatec.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the common library. It keeps the application context in a static field so
 * that helpers without a context parameter (preferences, toasts, network) can reach it.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    /**
     * The application context, or null before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
