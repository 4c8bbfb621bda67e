/*
 * Wraps one private preferences file in a lazily created singleton, so every caller reads and
 * writes the same store. getInstance can only succeed once the application context exists, and put
 * hands each value to the store without waiting for it to reach disk.
 */
package com.obvatec.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.common.base.BaseApplication;

/**
 * The app's key-value store, opened on the application context from BaseApplication. Writes are
 * applied asynchronously.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "common_shared_preferences";

    private static volatile SharedPreferencesHelper instance;

    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs BaseApplication.onCreate to have run.
     */
    public static SharedPreferencesHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner check keeps a thread
        // that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    Context context = BaseApplication.getAppContext();
                    // Throwing here leaves instance null, so a later call made after the
                    // application is created can still succeed.
                    if (context == null) {
                        throw new IllegalStateException("BaseApplication has not been created yet");
                    }
                    instance = new SharedPreferencesHelper(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored string, or "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
