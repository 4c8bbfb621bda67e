/*
 * Maps one user-posted guide from JSON with Gson: title, content, type, status, view and like
 * counts, the author's nickname and avatar, a video with its cover, and an image list. isLike and
 * isRecommend are int flags taken as sent. deleteTime is an int, while createTime and updateTime
 * are strings.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserRecommendGuide implements Serializable {

    @SerializedName("is_recommend")
    public int isRecommend;
    @SerializedName("id")
    public int id;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("title")
    public String title;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("page_view")
    public int pageView;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("video_cover")
    public String videoCover;
    @SerializedName("user_nickname")
    public String userNickname;
    @SerializedName("is_like")
    public int isLike;
    @SerializedName("delete_time")
    public int deleteTime;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("status")
    public int status;
    @SerializedName("video")
    public String video;
    /**
     * Null when the JSON has no images key, since Gson does not substitute an empty list.
     */
    @SerializedName("images")
    public List<String> images;
}
