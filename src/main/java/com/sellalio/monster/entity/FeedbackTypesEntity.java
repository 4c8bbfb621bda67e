/*
 * Gson model of one feedback category: an int id and a display name, read from the id and name
 * keys.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 意见反馈种类实体类
 */
public class FeedbackTypesEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
