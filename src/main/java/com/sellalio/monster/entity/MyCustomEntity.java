/*
 * Holds one page of records parsed from JSON with Gson. The outer class carries the paging
 * counters and the data list. Each DataDTO carries one record that links a user, a brand and a
 * pair of stores with a start time, an end time and a duration. Every field is public and is
 * filled by matching its SerializedName key; nothing here validates or computes values.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyCustomEntity implements Serializable {

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total")
    public int total;
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * Static, so Gson can build it without an outer instance. It is also Serializable, because
     * Java serialization needs every object reachable from the page.
     */
    public static class DataDTO implements Serializable{

        @SerializedName("create_time")
        public String createTime;
        @SerializedName("id")
        public int id;
        @SerializedName("to_store_name")
        public String toStoreName;
        @SerializedName("type")
        public int type;
        @SerializedName("brand_name")
        public String brandName;
        @SerializedName("update_time")
        public int updateTime;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("duration")
        public String duration;
        @SerializedName("store_id")
        public int storeId;
        @SerializedName("type_name")
        public String typeName;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("to_store_id")
        public int toStoreId;
        @SerializedName("store_name")
        public String storeName;
        @SerializedName("brand_id")
        public int brandId;
    }
}
