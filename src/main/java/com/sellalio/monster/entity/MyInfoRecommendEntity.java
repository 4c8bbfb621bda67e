/*
 * Maps one recommended post from JSON by Gson's SerializedName keys: title, text content, view
 * count, flags, a video with its cover, and two image lists. Both a raw value and a URL form are
 * kept for the video and the cover, and images sits beside imagesPreview; nothing here keeps those
 * pairs in step.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyInfoRecommendEntity implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("content")
    public String content;
    @SerializedName("video")
    public String video;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("video_cover_url")
    public String videoCoverUrl;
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
    @SerializedName("images_preview")
    public List<String> imagesPreview;
}
