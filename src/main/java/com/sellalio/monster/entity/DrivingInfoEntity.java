/*
 * Gson model of one licence record. It holds the holder's name and number, front and back image
 * values with URL fields, type and status codes, a review remark and timestamps.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 行驶信息
 */
public class DrivingInfoEntity implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("no")
    public String no;
    @SerializedName("back")
    public String back;
    @SerializedName("front")
    public String front;
    @SerializedName("remark")
    public String remark;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("check_time")
    public String checkTime;
    @SerializedName("front_url")
    public String frontUrl;
    @SerializedName("back_url")
    public String backUrl;
    /**
     * The only field without an annotation. It stays false unless the JSON contains an isSelect
     * key, so selection is kept locally.
     */
    public boolean isSelect;
}
