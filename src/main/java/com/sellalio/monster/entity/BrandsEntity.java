/*
 * Gson model of a two-level brand tree. Each top-level brand carries its own fields and a children
 * list of ChildrenDTO records that repeat the same keys with no further nesting. The local
 * isSelect flag exists only on the children, so selection is tracked per child.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrandsEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("parent_id")
    public int parentId;
    @SerializedName("status")
    public int status;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("delete_time")
    public int deleteTime;
    @SerializedName("_level")
    public int level;
    @SerializedName("path")
    public String path;
    @SerializedName("list_order")
    public int listOrder;
    /**
     * Null when the reply omits the key. Children have no children list of their own, so the tree
     * stops at this level.
     */
    @SerializedName("children")
    public List<ChildrenDTO> children;

    public static class ChildrenDTO implements Serializable {
        /**
         * Not annotated, so it stays false unless the JSON has a key named isSelect.
         */
        public boolean isSelect;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("icon")
        public String icon;
        @SerializedName("parent_id")
        public int parentId;
        @SerializedName("status")
        public int status;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("delete_time")
        public int deleteTime;
        @SerializedName("_level")
        public int level;
        @SerializedName("path")
        public String path;
        @SerializedName("list_order")
        public int listOrder;
    }
}
