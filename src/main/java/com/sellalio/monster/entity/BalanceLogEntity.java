/*
 * One page of balance-change entries as Gson decodes it. The paging counters sit on the outer
 * object, and each element of data is a DataDTO. Amounts stay strings, so any sum or comparison
 * needs parsing first.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BalanceLogEntity implements Serializable {

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("total")
    public int total;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("balance")
        public String balance;
        /**
         * Kept as text exactly as sent; parse it before any arithmetic.
         */
        @SerializedName("change")
        public String change;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("description")
        public String description;
        @SerializedName("remark")
        public String remark;
    }
}
