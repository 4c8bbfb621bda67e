/*
 * Holds a cancellation breakdown that Gson reads from JSON. Both amounts and the detail text are
 * kept as strings.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 退订详情
 */
public class AfterCancelDetailEntity implements Serializable {
    @SerializedName("kprice")
    public String kprice; //线下收取
    @SerializedName("detail")
    public String detail;
    @SerializedName("price")
    public String price;  //在线已付
}
