/*
 * One page of saved invoice titles as Gson decodes it. It holds paging counters and data entries,
 * each with the title, tax number, bank details, phone, a type code with its display name, and a
 * default marker.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 开票抬头
 */
public class InvoiceTitleEntity implements Serializable {

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("total")
    public int total;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        @SerializedName("bank")
        public String bank;
        @SerializedName("create_time")
        public String createTime;
        /**
         * Tax and bank numbers are strings, so leading zeros and long digit runs survive intact.
         */
        @SerializedName("duty_paragraph")
        public String dutyParagraph;
        @SerializedName("id")
        public int id;
        /**
         * An int flag, not a boolean; an absent key leaves it at 0.
         */
        @SerializedName("is_default")
        public int isDefault;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("type_name")
        public String typeName;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("bank_no")
        public String bankNo;
    }
}
