// Stand-in for Alipay's SDK class com.alipay.sdk.app.PayTask (a billing service no registry serves):
// no payment is made; every call answers unpaid (resultStatus "6001") with a memo saying so.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The status every call answers. Only a test may change it (by reflection) to act out a paid order.
     */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers like the SDK: the keys resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("memo", "支付宝服务在此不可用 (Alipay service is not available here)");
        answer.put("result", "");
        return answer;
    }
}
