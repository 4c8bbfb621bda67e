package com.obvatec.common.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler wrapper whose inner handler reaches the callback only through a weak reference, so
 * messages still queued cannot keep the callback (and what it captures) alive. The WeakHandler
 * itself holds the callback strongly: keep the WeakHandler as long as messages should be handled.
 * Messages go to the current thread's Looper, or to the main Looper on a thread without one.
 */
public class WeakHandler {

    /** Strong reference that keeps the callback alive while this WeakHandler is in use. */
    private final Handler.Callback callback;
    private final ExecHandler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        Looper looper = Looper.myLooper();
        this.handler = new ExecHandler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    private static final class ExecHandler extends Handler {

        private final WeakReference<Handler.Callback> callback;

        ExecHandler(Looper looper, Handler.Callback callback) {
            super(looper);
            this.callback = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback target = callback.get();
            if (target != null) {
                target.handleMessage(msg);
            }
        }
    }
}
