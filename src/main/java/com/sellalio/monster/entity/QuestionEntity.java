/*
 * Holds one page of question entries parsed from JSON with Gson, each with a title, content and
 * id.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionEntity implements Serializable {

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total")
    public int total;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable{

        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("id")
        public int id;

        /**
         * Has no SerializedName, so under Gson's default naming it is filled only if the JSON has
         * an isSelect key; otherwise it stays false until code sets it.
         */
        public boolean isSelect;

    }
}
