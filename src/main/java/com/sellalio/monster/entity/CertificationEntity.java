/*
 * Gson model of an identity-certification record. It holds the holder's name and card number,
 * front and back image values with matching URL fields, a status code and a review remark.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertificationEntity implements Serializable {
    @SerializedName("remark")
    public String remark;
    @SerializedName("id_card_no")
    public String idCardNo;
    @SerializedName("name")
    public String name;
    @SerializedName("back")
    public String back;
    @SerializedName("front")
    public String front;
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("user_id")
    public int userId;
    /**
     * The URL fields are separate from back and front, and each is filled straight from its own
     * JSON key.
     */
    @SerializedName("back_url")
    public String backUrl;
    @SerializedName("front_url")
    public String frontUrl;
}
