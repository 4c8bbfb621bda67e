/*
 * Maps the details of one recommended post from JSON by SerializedName keys. It has the same core
 * fields as MyInfoRecommendEntity but none of the URL or preview fields. It does not implement
 * Serializable, so it cannot be written with Java serialization.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyRecommendDetailsEntity{

    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("video")
    public String video;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("id")
    public int id;
    @SerializedName("video_cover")
    public String videoCover;
    @SerializedName("is_recommend")
    public int isRecommend;
    @SerializedName("page_view")
    public int pageView;
    @SerializedName("status")
    public int status;
    @SerializedName("images")
    public List<String> images;
}
