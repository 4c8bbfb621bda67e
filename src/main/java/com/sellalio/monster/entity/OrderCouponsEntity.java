/*
 * Holds a total count and a list of the user's coupons parsed from JSON with Gson. Each CouponsDTO
 * links a user coupon id to its couponId and carries the coupon's type, rule text, threshold and
 * deduction amounts, and its times.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderCouponsEntity implements Serializable {

    @SerializedName("total")
    public int total;
    @SerializedName("coupons")
    public List<CouponsDTO> coupons;

    public static class CouponsDTO implements Serializable {

        @SerializedName("user_id")
        public int userId;
        @SerializedName("coupon_type")
        public int couponType;
        @SerializedName("coupon_rule")
        public String couponRule;
        /**
         * enoughPrice and deductPrice stay as strings, so any comparison or arithmetic on them has
         * to parse them first.
         */
        @SerializedName("enough_price")
        public String enoughPrice;
        @SerializedName("deduct_price")
        public String deductPrice;
        @SerializedName("expire_time")
        public String expireTime;
        @SerializedName("used_time")
        public String usedTime;
        @SerializedName("coupon_name")
        public String couponName;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("id")
        public int id;
        @SerializedName("coupon_id")
        public int couponId;
        @SerializedName("status")
        public int status;
    }

}
