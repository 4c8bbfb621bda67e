/*
 * One page of the car list as Gson decodes it. It holds paging counters, an optional restriction
 * notice with a title and link, and data entries. Those entries repeat most CarDetailsEntity keys
 * and add timestamps and a string score. The entry type is separate from CarDetailsEntity, so a
 * key added to one is not picked up by the other.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 车列表
 */
public class CarEntity implements Serializable {

    @SerializedName("total")
    public int total;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    /**
     * Null when the reply has no restriction key, so check for null before reading title or url.
     */
    @SerializedName("restriction")
    public RestrictionDTO restriction;
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * Has the same two keys as CreateOrderEntity.RestrictionDTO, but it is a distinct type, so the
     * two cannot be swapped for each other.
     */
    public static class RestrictionDTO implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("level_name")
        public String levelName;
        @SerializedName("level_id")
        public int levelId;
        @SerializedName("store_name")
        public String storeName;
        @SerializedName("store_id")
        public int storeId;
        @SerializedName("price")
        public String price;
        @SerializedName("deposit_price")
        public String depositPrice;
        @SerializedName("hour_price")
        public String hourPrice;
        @SerializedName("is_opening")
        public int isOpening;
        @SerializedName("brand_name")
        public String brandName;
        @SerializedName("brand_id")
        public int brandId;
        @SerializedName("plate_number")
        public String plateNumber;
        @SerializedName("image")
        public String image;
        @SerializedName("name")
        public String name;
        @SerializedName("is_hot")
        public int isHot;
        @SerializedName("stock")
        public int stock;
        @SerializedName("id")
        public int id;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        /**
         * An int while the create and update times are strings; a missing key reads as 0.
         */
        @SerializedName("delete_time")
        public int deleteTime;
        @SerializedName("status")
        public int status;
        /**
         * Kept as a string, unlike the int commentScore below, so one entry can carry scores of
         * two different types.
         */
        @SerializedName("score")
        public String score;
        @SerializedName("gearbox")
        public int gearbox;
        @SerializedName("gearbox_name")
        public String gearboxName;
        @SerializedName("oil_consumption")
        public String oilConsumption;
        @SerializedName("is_free_send")
        public int isFreeSend;
        @SerializedName("is_ali_pay_score")
        public int isAliPayScore;
        @SerializedName("is_wechat_pay_score")
        public int isWechatPayScore;
        @SerializedName("comment_count")
        public int commentCount;
        @SerializedName("comment_score")
        public int commentScore;
    }
}
