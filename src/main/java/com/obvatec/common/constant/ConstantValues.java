package com.obvatec.common.constant;

import android.content.Context;

import com.obvatec.common.base.BaseApplication;

import java.io.File;

/**
 * Values shared across the library and the app.
 */
public final class ConstantValues {

    /**
     * Folder for compressed images before upload: "images" under the app's cache folder (external
     * when available). It is created when this class is first used, which must be after
     * BaseApplication.onCreate.
     */
    public static final String IMAGE_PATH = imageDir();

    private ConstantValues() {
    }

    private static String imageDir() {
        Context context = BaseApplication.getAppContext();
        File cache = null;
        if (context != null) {
            cache = context.getExternalCacheDir();
            if (cache == null) {
                cache = context.getCacheDir();
            }
        }
        if (cache == null) {
            cache = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = new File(cache, "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
