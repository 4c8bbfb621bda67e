/*
 * Gson model of the login reply: a token string next to a nested user profile. The profile holds
 * identity, contact, level, balance and score, last-login data, and two status ints for the
 * real-name and driver checks.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录实体类
 */
public class LoginEntity implements Serializable {

    @SerializedName("token")
    public String token;
    @SerializedName("user")
    public UserDTO user;

    public static class UserDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("user_login")
        public String userLogin;
        @SerializedName("user_nickname")
        public String userNickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("level_id")
        public int levelId;
        /**
         * The balance is text, so parse it before any arithmetic.
         */
        @SerializedName("balance")
        public String balance;
        @SerializedName("score")
        public int score;
        @SerializedName("wechat_id")
        public String wechatId;
        @SerializedName("create_time")
        public String createTime;
        /**
         * An int while createTime is a string, so the two times cannot be read the same way. A
         * missing key leaves 0.
         */
        @SerializedName("last_login_time")
        public int lastLoginTime;
        @SerializedName("last_login_ip")
        public String lastLoginIp;
        @SerializedName("user_status")
        public int userStatus;
        @SerializedName("is_real_name")
        public int isRealName;
        @SerializedName("is_driver")
        public int isDriver;
    }
}
