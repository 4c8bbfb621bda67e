/*
 * Holds an order id string and an isPay int from JSON, plus an unannotated price field matched by
 * its own name.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitOrderEntity implements Serializable {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("is_pay")
    public int isPay;

    public String price;
}
