// Stand-in for the JPush push client (cn.jpush.android.api, not served here): the calls the app
// makes only write a log line; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias #" + sequence + " " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.d(TAG, "deleteAlias #" + sequence);
    }
}
