package com.obvatec.common.uitls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.obvatec.common.base.BaseApplication;

/**
 * Shows one toast at a time: a new message replaces the one on screen instead of queueing behind
 * it. Safe to call from any thread; the toast is shown on the main thread. Empty messages are not
 * shown.
 */
public class SingleToast {

    private static volatile SingleToast instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private SingleToast() {
    }

    public static SingleToast getSingleInstance() {
        if (instance == null) {
            synchronized (SingleToast.class) {
                if (instance == null) {
                    instance = new SingleToast();
                }
            }
        }
        return instance;
    }

    /**
     * Centre of the screen.
     */
    public void showMiddleToast(String msg) {
        show(msg, true);
    }

    public void showMiddleToast(int resId) {
        show(text(resId), true);
    }

    /**
     * The system's usual place near the bottom.
     */
    public void showButtomToast(String msg) {
        show(msg, false);
    }

    public void showButtomToast(int resId) {
        show(text(resId), false);
    }

    private static String text(int resId) {
        Context context = BaseApplication.getAppContext();
        return context == null ? null : context.getString(resId);
    }

    private void show(String msg, boolean middle) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, middle);
        } else {
            mainHandler.post(() -> showNow(msg, middle));
        }
    }

    private void showNow(String msg, boolean middle) {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        if (middle) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
