/*
 * One page of invoice history as Gson decodes it: paging counters plus data entries. Each entry
 * carries the invoice title, tax and bank details, contact, amount, and coded fields paired with
 * ready-made display names. The entry matches InvoiceInfoEntity key for key, except that its
 * images list is untyped.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 开票历史
 */
public class InvoiceHistoryEntity implements Serializable {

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
        @SerializedName("count")
        public int count;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("duty_paragraph")
        public String dutyParagraph;
        @SerializedName("email")
        public String email;
        @SerializedName("id")
        public int id;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("price")
        public String price;
        @SerializedName("status")
        public int status;
        /**
         * status_name, type_name and title_type_name arrive already rendered, so the int codes
         * beside them need no local lookup to be shown.
         */
        @SerializedName("status_name")
        public String statusName;
        @SerializedName("title")
        public String title;
        @SerializedName("title_type")
        public int titleType;
        @SerializedName("title_type_name")
        public String titleTypeName;
        @SerializedName("type")
        public int type;
        @SerializedName("type_name")
        public String typeName;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("bank_no")
        public String bankNo;
        /**
         * Declared as List<?>, so Gson fills it with whatever the JSON holds, such as strings,
         * numbers or maps. Callers must cast each element.
         */
        @SerializedName("images")
        public List<?> images;
    }
}
