/*
 * Holds the parameters returned for starting a payment, mapped by Gson. The annotated keys match
 * the camel-case field names. sn has no annotation, so under Gson's default naming it is matched
 * by its own name.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResultEntity implements Serializable {

    public String sn;
    @SerializedName("partnerId")
    public String partnerId;
    @SerializedName("prepayId")
    public String prepayId;
    @SerializedName("packageValue")
    public String packageValue;
    @SerializedName("nonceStr")
    public String nonceStr;
    @SerializedName("timeStamp")
    public int timeStamp;
    @SerializedName("sign")
    public String sign;
    @SerializedName("appId")
    public String appId;
}
