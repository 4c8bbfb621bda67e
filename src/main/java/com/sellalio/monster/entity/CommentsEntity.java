/*
 * Gson model of one review. It is tied to a user, order, store and car, and carries an overall
 * score, two sub-scores, text, the reviewer's display data and image links.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentsEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int userId;
    /**
     * All three scores are ints, so a fractional value in the JSON fails decoding.
     */
    @SerializedName("score")
    public int score;
    @SerializedName("order_id")
    public int orderId;
    @SerializedName("store_id")
    public int storeId;
    @SerializedName("car_id")
    public int carId;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("status")
    public int status;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_nickname")
    public String userNickname;
    @SerializedName("service_score")
    public int serviceScore;
    @SerializedName("car_service_score")
    public int carServiceScore;
    /**
     * Null when the key is missing and empty when the array is; each element is one string as
     * sent.
     */
    @SerializedName("images")
    public List<String> images;
}
