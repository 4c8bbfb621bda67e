/*
 * Holds the hourly and overall price strings that Gson reads from the hour_price and price keys.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomPriceEntity implements Serializable {

    @SerializedName("hour_price")
    public String hourPrice;
    @SerializedName("price")
    public String price;
}
