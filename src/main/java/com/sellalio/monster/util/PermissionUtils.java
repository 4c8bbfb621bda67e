package com.sellalio.monster.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks for several permissions at once.
 * <p>
 * A check ends in exactly one callback. {@link PermissionCheckCallBack#onHasPermission()} when every
 * permission is held. Otherwise, when some missing permission has not been asked for yet, the
 * system can still show its prompt and
 * {@link PermissionCheckCallBack#onUserHasAlreadyTurnedDownAndDontAsk(String...)} tells the caller
 * to ask ({@link #requestMorePermissions}). When every missing permission was already refused, the
 * prompt is either not shown again or was just declined, and
 * {@link PermissionCheckCallBack#onUserHasAlreadyTurnedDown(String...)} tells the caller to explain
 * and offer the app settings ({@link #toAppSetting}). Asking again after a refusal is thus never
 * suggested, so a "don't ask again" answer cannot start an endless ask-and-refuse cycle.
 */
public class PermissionUtils {

    /**
     * Remembers which permissions this app has asked for, so a permission that was never asked
     * for can be told apart from one refused with "don't ask again" (the system reports both the
     * same way).
     */
    private static final String PREFS_NAME = "permission_utils_asked";

    private PermissionUtils() {
    }

    public interface PermissionCheckCallBack {

        /**
         * Every permission is held.
         */
        void onHasPermission();

        /**
         * Every missing permission (passed in) was already refused; asking again would show no
         * prompt or only repeat the one just declined.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * Some missing permission (all missing ones are passed in) has not been asked for yet, so
         * asking shows the system prompt.
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * Checks the permissions before using them.
     */
    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        dispatch(activity, permissions, callBack);
    }

    /**
     * Checks the permissions again, typically from onRequestPermissionsResult: the state is read
     * afresh, so the answer reflects what the user just chose.
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        dispatch(activity, permissions, callBack);
    }

    /**
     * Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult
     * with {@code requestCode}.
     */
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        SharedPreferences.Editor editor = prefs(activity).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted by hand.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void dispatch(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> missing = new ArrayList<>();
        boolean canPrompt = false;
        SharedPreferences asked = prefs(activity);
        for (String permission : permissions) {
            if (isHeld(activity, permission)) {
                continue;
            }
            missing.add(permission);
            boolean refused = asked.getBoolean(permission, false)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (!refused) {
                canPrompt = true;
            }
        }
        String[] denied = missing.toArray(new String[0]);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else if (canPrompt) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDown(denied);
        }
    }

    /**
     * From Android 13 the shared-storage permissions are never granted to an app targeting it
     * (picking and capturing through other apps needs none), so they count as held there.
     */
    private static boolean isHeld(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
