/*
 * Maps platform-wide settings from JSON: service phone and contact, an account name, deposit text,
 * a code image and two payment-related settings. Every value is held as a String, including the
 * flag-like ones.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlatformSettingEntity implements Serializable {

    @SerializedName("ali_pay_free")
    public String aliPayFree;
    @SerializedName("service_phone")
    public String servicePhone;
    @SerializedName("official_account")
    public String officialAccount;
    @SerializedName("deposit_content")
    public String depositContent;
    @SerializedName("code_img")
    public String codeImg;
    @SerializedName("service_wechat")
    public String serviceWechat;
    @SerializedName("wechat_pay_score")
    public String wechatPayScore;
}
