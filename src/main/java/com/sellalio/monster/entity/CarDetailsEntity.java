/*
 * Gson model of one car's full detail: identity, store and brand links, prices kept as strings,
 * and several 0/1 int flags. The feature flags are ints rather than booleans, so checks compare
 * them against 1. An absent key leaves any int at 0, which reads as the unsupported or ordinary
 * case.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 车辆详情
 */
public class CarDetailsEntity implements Serializable {
    @SerializedName("oil_consumption")
    public String oilConsumption; //	油耗
    @SerializedName("gearbox_name")
    public String gearboxName; //变速箱名字
    @SerializedName("gearbox")
    public int gearbox; //变速箱
    @SerializedName("level_name")
    public String levelName; //等级名字
    @SerializedName("status")
    public int status;
    @SerializedName("level_id")
    public int levelId;
    @SerializedName("store_name")
    public String storeName; //门店名字
    @SerializedName("store_id")
    public int storeId;
    /**
     * Price, deposit and hour price are strings, and a JSON number such as 100 arrives as the text
     * "100". Parse them before comparing or adding.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("deposit_price")
    public String depositPrice; //押金
    @SerializedName("hour_price")
    public String hourPrice; //小时租金
    @SerializedName("is_opening")
    public int isOpening; //是否有天窗 0:无 1:有
    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("plate_number")
    public String plateNumber; //车牌号
    @SerializedName("image")
    public String image; //图片
    @SerializedName("name")
    public String name;
    @SerializedName("is_hot")
    public int isHot; //是否是热门 0：普通 1：热门
    @SerializedName("stock")
    public int stock; //库存
    @SerializedName("id")
    public int id;
    @SerializedName("is_free_send")
    public int isFreeSend; //是否支持免费送车  0：不支持 1：支持
    @SerializedName("is_ali_pay_score")
    public int isAliPayScore; //是否支持支付宝免押租车 0：不支持 1：支持
    @SerializedName("is_wechat_pay_score")
    public int isWechatPayScore; //是否支持微信免押租车 0：不支持 1：支持
    /**
     * This is an int, so a fractional score in the JSON, such as 4.5, fails decoding instead of
     * rounding.
     */
    @SerializedName("comment_score")
    public int commentScore; //总评分
    @SerializedName("comment_count")
    public int commentCount; //评论人数
}
