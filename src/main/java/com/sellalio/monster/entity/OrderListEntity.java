/*
 * Holds one page of orders parsed from JSON with Gson: paging counters plus a list of DataDTO
 * summaries. Each summary carries the order's ids, status and payment codes with their display
 * names, price strings, times, store names and a nested CarDTO. It also has isComment and
 * transactionId, which OrderDetailEntity lacks. All nested classes are static and Serializable, so
 * the page and everything it holds can go through Java serialization.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Serializable{

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total")
    public int total;
    /**
     * Null rather than empty when the JSON lacks the data key, since Gson only sets fields whose
     * keys it finds.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * A summary row that names stores only by id and name, unlike OrderDetailEntity, which nests
     * full store objects.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("store_id")
        public int storeId;
        @SerializedName("id")
        public int id;
        @SerializedName("coupon_price")
        public String couponPrice;
        @SerializedName("insurance_price")
        public String insurancePrice;
        @SerializedName("pay_time")
        public String payTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("order_price")
        public String orderPrice;
        /**
         * depositPrice appears both on the summary and on its nested car. Each is filled from its
         * own place in the JSON, and nothing here keeps the two equal.
         */
        @SerializedName("deposit_price")
        public String depositPrice;
        @SerializedName("deposit_type")
        public int depositType;
        @SerializedName("deposit_pay")
        public int depositPay;
        @SerializedName("duration")
        public String duration;
        @SerializedName("price")
        public String price;
        @SerializedName("user_coupon_id")
        public int userCouponId;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("car_price")
        public String carPrice;
        @SerializedName("status")
        public int status;
        @SerializedName("car")
        public CarDTO car;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("added_service_price")
        public String addedServicePrice;
        @SerializedName("is_invoice")
        public int isInvoice;
        @SerializedName("pay_type")
        public int payType;
        @SerializedName("finish_time")
        public String finishTime;
        @SerializedName("store_name")
        public String storeName;
        @SerializedName("to_store_id")
        public int toStoreId;
        @SerializedName("status_name")
        public String statusName;
        @SerializedName("pay_type_name")
        public String payTypeName;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("to_store_name")
        public String toStoreName;
        @SerializedName("car_id")
        public int carId;
        /**
         * An int flag taken as sent. This class defines no constants for its values, and a missing
         * key leaves it at 0.
         */
        @SerializedName("is_comment")
        public int isComment;
        /**
         * A string that stays null when the key is absent.
         */
        @SerializedName("transaction_id")
        public String transactionId;

        /**
         * Nested inside DataDTO, so its full name is OrderListEntity.DataDTO.CarDTO. It has the
         * same fields as OrderDetailEntity.CarDTO but is a separate type.
         */
        public static class CarDTO implements Serializable{

            @SerializedName("brand_name")
            public String brandName;
            @SerializedName("brand_id")
            public int brandId;
            @SerializedName("image")
            public String image;
            @SerializedName("name")
            public String name;
            @SerializedName("id")
            public int id;
            @SerializedName("level_id")
            public int levelId;
            @SerializedName("car_id")
            public int carId;
            @SerializedName("allocation_ids")
            public String allocationIds;
            @SerializedName("allocation_names")
            public String allocationNames;
            @SerializedName("deposit_price")
            public String depositPrice;
            /**
             * gearbox is the numeric code and gearboxName is its text, both taken as sent; no
             * mapping between them lives here.
             */
            @SerializedName("gearbox")
            public int gearbox;
            @SerializedName("gearbox_name")
            public String gearboxName;
            @SerializedName("is_ali_pay_score")
            public int isAliPayScore;
            @SerializedName("is_free_send")
            public int isFreeSend;
            @SerializedName("is_hot")
            public int isHot;
            @SerializedName("is_opening")
            public int isOpening;
            @SerializedName("is_wechat_pay_score")
            public int isWechatPayScore;
            @SerializedName("oil_consumption")
            public String oilConsumption;
            @SerializedName("order_id")
            public int orderId;
            @SerializedName("plate_number")
            public String plateNumber;
            @SerializedName("price")
            public String price;
            @SerializedName("store_id")
            public int storeId;
        }
    }
}
