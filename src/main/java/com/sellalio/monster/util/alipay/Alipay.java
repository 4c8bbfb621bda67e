package com.sellalio.monster.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string (signed by the server) through Alipay's SDK.
 */
public class Alipay {

    /**
     * Alipay's resultStatus for a paid order.
     */
    private static final String STATUS_PAID = "9000";

    private static final Alipay INSTANCE = new Alipay();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Alipay() {
    }

    public static Alipay getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK call blocks while Alipay runs, so it runs on its own thread; the answer comes back
     * on the main thread.
     */
    public void doPay(Activity activity, String orderInfo, PayCallBack callBack) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            String memo = result == null ? null : result.get("memo");
            mainHandler.post(() -> {
                if (STATUS_PAID.equals(status)) {
                    callBack.paySuccess();
                } else {
                    callBack.payError(memo, parseStatus(status));
                }
            });
        }, "alipay-pay").start();
    }

    private static int parseStatus(String status) {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
