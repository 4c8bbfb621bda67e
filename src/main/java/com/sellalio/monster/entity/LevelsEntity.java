/*
 * Gson model of one level option with a name, order, description and timestamps. It also has an
 * unannotated isSelect flag that starts false and is held locally.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelsEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * The list order arrives as an int; for example, "list_order": 2 gives 2.
     */
    @SerializedName("list_order")
    public int listOrder;
    @SerializedName("status")
    public int status;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("delete_time")
    public int deleteTime;
    @SerializedName("description")
    public String description;
    public boolean isSelect;
}
