/*
 * Gson-mapped option record with a name, a sort order, a status and timestamps, plus a local
 * selection flag that no annotated key names.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllocationsEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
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
    /**
     * This field has no annotation, so Gson binds it only to a key literally named isSelect.
     * Otherwise it starts false.
     */
    public boolean isSelect;
}
