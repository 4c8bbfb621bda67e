/*
 * Maps a user's profile from JSON: login, nickname, avatar, mobile, level, score, coupon count and
 * balance. isRealName and isDriver are int flags taken as sent.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    @SerializedName("user_login")
    public String userLogin;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("is_real_name")
    public int isRealName;
    @SerializedName("user_nickname")
    public String userNickname;
    @SerializedName("is_driver")
    public int isDriver;
    @SerializedName("id")
    public int id;
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("wechat_id")
    public String wechatId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("score")
    public int score;
    @SerializedName("level_id")
    public int levelId;
    /**
     * balance is a string while score and couponCount are ints, so balance has to be parsed before
     * any arithmetic.
     */
    @SerializedName("balance")
    public String balance;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("coupon_count")
    public int couponCount;
}
