/*
 * Gson model of the home-screen reply. It holds one store, a list of UserRecommendGuide entries,
 * and a list of GuidesDTO entries, each with a title, content, link and an int hot flag.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeEntity implements Serializable {

    @SerializedName("store")
    public StoresEntity store;
    @SerializedName("user_recommend_guides")
    public List<UserRecommendGuide> userRecommendGuides;
    @SerializedName("guides")
    public List<GuidesDTO> guides;

    public static class GuidesDTO implements Serializable {

        @SerializedName("content")
        public String content;
        @SerializedName("id")
        public int id;
        /**
         * An int flag rather than a boolean; an absent key leaves it at 0.
         */
        @SerializedName("is_hot")
        public int isHot;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
    }
}
