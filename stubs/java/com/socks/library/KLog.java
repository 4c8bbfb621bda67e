// Replacement for KLog (com.socks.library, not served here): the static log call the app makes,
// written to android.util.Log under the calling class's name with the calling line.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void e(String msg) {
        // [0] is this method; [1] is the caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.e(tag, "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg);
    }
}
