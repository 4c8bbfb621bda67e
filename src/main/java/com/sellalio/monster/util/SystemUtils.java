package com.sellalio.monster.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Facts about the installed app.
 */
public class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The installed versionCode of this app, or 0 when the package manager cannot tell.
     */
    public static int getVersionCode(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
