/*
 * Gathers everything one order-creation reply carries. Gson fills the order summary, car, user
 * contact, coupon, insurance, stores, licence, price breakdown and add-on services, reusing other
 * entity types where the shape matches. Every price is a string, so any total has to be computed
 * by parsing these parts. Add-on entries keep a server-sent select int next to a local isSelect
 * boolean, so the two can disagree.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 新加入订单实体
 */
public class CreateOrderEntity implements Serializable {

    @SerializedName("order")
    public OrderDTO order;
    @SerializedName("car")
    public CarDetailsEntity car;
    @SerializedName("user")
    public UserDTO user;
    @SerializedName("coupon")
    public OrderCouponsEntity coupon;
    @SerializedName("insurance")
    public InsuranceEntity insurance;
    @SerializedName("restriction")
    public RestrictionDTO restriction;
    @SerializedName("comments")
    public List<CommentsEntity> comments;
    /**
     * store and to_store are two separate StoresEntity fields mapped to different keys, and both
     * can be set at once.
     */
    @SerializedName("to_store")
    public StoresEntity toStore;
    @SerializedName("store")
    public StoresEntity store;
    @SerializedName("driving_license")
    public DrivingLicenseDTO drivingLicense;
    /**
     * Named dataDTO in Java but bound to the data key. It splits the charge into base, insurance,
     * add-on and coupon parts, all as text.
     */
    @SerializedName("data")
    public DataDTO dataDTO;
    @SerializedName("added_services")
    public List<AddedServicesDTO> addedServices;

    public static class UserDTO implements Serializable {

        @SerializedName("mobile")
        public String mobile;
        @SerializedName("wechat_id")
        public String wechatId;
    }

    /**
     * The day count is an int while the price is text.
     */
    public static class OrderDTO implements Serializable {

        @SerializedName("day")
        public int day;
        @SerializedName("price")
        public String price;
    }

    public static class RestrictionDTO implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
    }

    public static class DrivingLicenseDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("no")
        public String no;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("price")
        public String price;
        @SerializedName("insurance_price")
        public String insurancePrice;
        @SerializedName("addedService_price")
        public String addedServicePrice;
        @SerializedName("coupon_price")
        public String couponPrice;
    }

    public static class AddedServicesDTO implements Serializable {
        /**
         * Local selection flag, separate from the select int that Gson fills from JSON.
         */
        public boolean isSelect;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public String price;
        @SerializedName("equities")
        public List<String> equities;
        @SerializedName("select")
        public int select;
        @SerializedName("is_recommend")
        public int isRecommend;
    }
}
