/*
 * Maps one store from JSON with Gson: location fields, contact details, comment count, two service
 * scores, status and times, plus a local isSelect flag.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoresEntity implements Serializable {

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("city")
    public String city;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * Coordinates and distance are doubles here, while the store types nested in OrderDetailEntity
     * keep their coordinates as strings.
     */
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("address")
    public String address;
    @SerializedName("distance")
    public double distance;
    @SerializedName("phone")
    public String phone;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("service_score")
    public int serviceScore;
    @SerializedName("car_service_score")
    public int carServiceScore;
    @SerializedName("province")
    public String province;
    @SerializedName("district")
    public String district;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("principal")
    public String principal;
    @SerializedName("status")
    public int status;
    @SerializedName("delete_time")
    public int deleteTime;
    /**
     * Has no SerializedName, so under Gson's default naming it stays false unless the JSON has an
     * isSelect key.
     */
    public boolean isSelect;
}
