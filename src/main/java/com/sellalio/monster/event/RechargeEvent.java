/*
 * Wraps a single int code, which stays public and mutable after construction.
 */
package com.sellalio.monster.event;

public class RechargeEvent {

    //是否是充值成功回来
    public int code;

    public RechargeEvent(int code) {
        this.code = code;
    }
}
