/*
 * Gson model of a single invoice. It uses the same keys as an InvoiceHistoryEntity entry, but
 * types images as a list of strings.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 开票信息
 */
public class InvoiceInfoEntity implements Serializable {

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
    /**
     * The amount stays a string; a JSON number such as 12.5 arrives as "12.5".
     */
    @SerializedName("price")
    public String price;
    @SerializedName("status")
    public int status;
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
    /**
     * The bank number is text, which keeps any leading zeros that a number type would drop.
     */
    @SerializedName("bank_no")
    public String bankNo;
    @SerializedName("images")
    public List<String> images;
}
