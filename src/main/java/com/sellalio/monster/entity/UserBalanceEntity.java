/*
 * Maps the user's balance, kept as a string, together with a RuleDTO that holds a titled rule text
 * with its id and times.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBalanceEntity implements Serializable {

    @SerializedName("rule")
    public RuleDTO rule;
    @SerializedName("balance")
    public String balance;

    /**
     * Static and Serializable, so Gson can create it on its own and Java serialization can write
     * it along with its parent.
     */
    public static class RuleDTO implements Serializable {

        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("delete_time")
        public int deleteTime;
        @SerializedName("id")
        public int id;
        @SerializedName("content")
        public String content;
        @SerializedName("title")
        public String title;
    }
}
