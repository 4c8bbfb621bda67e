/*
 * One page of the user's coupons as Gson decodes it: paging counters plus entries holding each
 * coupon's id, type, name, rule, status and time values. Price fields are strings, so checking a
 * threshold against an order total needs both values parsed first.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠卷列表
 */
public class MyCouponEntity implements Serializable {

    @SerializedName("total")
    public int total;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        @SerializedName("create_time")
        public String createTime;
        /**
         * The deduct and enough prices arrive as text; a JSON number such as 20 becomes the string
         * "20".
         */
        @SerializedName("deduct_price")
        public String deductPrice;
        @SerializedName("enough_price")
        public String enoughPrice;
        @SerializedName("expire_time")
        public String expireTime;
        @SerializedName("id")
        public int id;
        @SerializedName("status")
        public int status;
        /**
         * Times are strings, and an absent key leaves null rather than an empty string.
         */
        @SerializedName("used_time")
        public String usedTime;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("coupon_id")
        public int couponId;
        @SerializedName("coupon_type")
        public int couponType;
        @SerializedName("coupon_name")
        public String couponName;
        @SerializedName("coupon_rule")
        public String couponRule;
    }
}
