package com.sellalio.monster.util.alipay;

/**
 * The outcome of {@link Alipay#doPay}, delivered on the main thread.
 */
public interface PayCallBack {

    /**
     * Alipay reported the order as paid (resultStatus 9000).
     */
    void paySuccess();

    /**
     * Any other outcome: {@code msg} is Alipay's memo and {@code status} its resultStatus, e.g.
     * 6001 cancelled, 4000 failed, 8000 still processing; -1 when the status was not a number.
     */
    void payError(String msg, int status);
}
