/*
 * Maps the full detail of one order from JSON with Gson, nesting the rented car, the driving
 * licence record, the pickup store and the return store. Money amounts such as price, carPrice,
 * couponPrice, insurancePrice and addedServicePrice are kept as the strings received. Status,
 * payment and deposit codes are ints, with statusName and payTypeName holding the matching text.
 * Every nested type is a static class that also implements Serializable, so the whole order graph
 * can be written by Java serialization.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {

    @SerializedName("store_id")
    public int storeId;
    @SerializedName("id")
    public int id;
    /**
     * Kept as text. Nothing here adds the partial prices up into orderPrice, so a caller that
     * needs totals must parse each string itself.
     */
    @SerializedName("coupon_price")
    public String couponPrice;
    @SerializedName("insurance_price")
    public String insurancePrice;
    @SerializedName("pay_time")
    public String payTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("finish_user_id")
    public int finishUserId;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("order_price")
    public String orderPrice;
    @SerializedName("duration")
    public String duration;
    @SerializedName("price")
    public String price;
    /**
     * Holds the id of the user's coupon applied to this order; a missing key leaves it at 0, the
     * int default.
     */
    @SerializedName("user_coupon_id")
    public int userCouponId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("car_price")
    public String carPrice;
    @SerializedName("status")
    public int status;
    /**
     * Null when the JSON has no car key, because Gson leaves unmatched fields at their defaults;
     * the same holds for drivingLicense, store and toStore.
     */
    @SerializedName("car")
    public CarDTO car;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("driving_license")
    public DrivingLicenseDTO drivingLicense;
    @SerializedName("added_service_price")
    public String addedServicePrice;
    @SerializedName("is_invoice")
    public int isInvoice;
    @SerializedName("pay_type")
    public int payType;
    @SerializedName("finish_time")
    public String finishTime;
    @SerializedName("deposit_type")
    public int depositType;
    @SerializedName("store")
    public StoreDTO store;
    /**
     * toStoreId pairs with the toStore object, as storeId does with store. Each is filled
     * independently, and nothing checks that they agree.
     */
    @SerializedName("to_store_id")
    public int toStoreId;
    @SerializedName("status_name")
    public String statusName;
    @SerializedName("pay_type_name")
    public String payTypeName;
    @SerializedName("deposit_pay")
    public int depositPay;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("to_store")
    public ToStoreDTO toStore;
    @SerializedName("drive_out")
    public int driveOut;
    @SerializedName("car_id")
    public int carId;
    /**
     * An int that holds whatever whole number arrives for this key; unlike the other times in this
     * class, it is not a string.
     */
    @SerializedName("timestamp")
    public int timestamp;

    /**
     * A separate type from OrderListEntity.DataDTO.CarDTO even though both declare the same
     * fields, so a value of one cannot be assigned to the other.
     */
    public static class CarDTO implements Serializable {

        @SerializedName("is_wechat_pay_score")
        public int isWechatPayScore;
        @SerializedName("is_hot")
        public int isHot;
        @SerializedName("brand_name")
        public String brandName;
        @SerializedName("oil_consumption")
        public String oilConsumption;
        @SerializedName("brand_id")
        public int brandId;
        @SerializedName("plate_number")
        public String plateNumber;
        @SerializedName("price")
        public String price;
        @SerializedName("name")
        public String name;
        @SerializedName("store_id")
        public int storeId;
        /**
         * allocationIds and allocationNames are single strings rather than lists; splitting them
         * into items is left to the caller.
         */
        @SerializedName("allocation_ids")
        public String allocationIds;
        @SerializedName("gearbox")
        public int gearbox;
        @SerializedName("id")
        public int id;
        @SerializedName("car_id")
        public int carId;
        @SerializedName("level_id")
        public int levelId;
        @SerializedName("order_id")
        public int orderId;
        @SerializedName("deposit_price")
        public String depositPrice;
        @SerializedName("is_free_send")
        public int isFreeSend;
        @SerializedName("is_ali_pay_score")
        public int isAliPayScore;
        @SerializedName("is_opening")
        public int isOpening;
        @SerializedName("allocation_names")
        public String allocationNames;
        @SerializedName("gearbox_name")
        public String gearboxName;
        @SerializedName("image")
        public String image;
    }

    /**
     * The driving licence record attached to the order, with front and back as strings beside the
     * holder's name, mobile and address.
     */
    public static class DrivingLicenseDTO implements Serializable {

        @SerializedName("no")
        public String no;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("address")
        public String address;
        @SerializedName("driving_license_id")
        public int drivingLicenseId;
        @SerializedName("order_id")
        public int orderId;
        @SerializedName("back")
        public String back;
        @SerializedName("name")
        public String name;
        @SerializedName("wechat_id")
        public String wechatId;
        @SerializedName("front")
        public String front;
        @SerializedName("id")
        public int id;
    }

    /**
     * ToStoreDTO and StoreDTO declare the same fields, but as distinct types one cannot stand in
     * for the other. A change to one shape has to be repeated in the other.
     */
    public static class ToStoreDTO implements Serializable {

        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("address")
        public String address;
        @SerializedName("district")
        public String district;
        @SerializedName("phone")
        public String phone;
        /**
         * Coordinates are strings here while StoresEntity holds them as doubles, so moving values
         * between the two needs parsing.
         */
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("status")
        public int status;
        @SerializedName("principal")
        public String principal;
        @SerializedName("delete_time")
        public int deleteTime;
    }

    public static class StoreDTO implements Serializable {

        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("address")
        public String address;
        @SerializedName("district")
        public String district;
        @SerializedName("phone")
        public String phone;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("status")
        public int status;
        @SerializedName("principal")
        public String principal;
        @SerializedName("delete_time")
        public int deleteTime;
    }
}
