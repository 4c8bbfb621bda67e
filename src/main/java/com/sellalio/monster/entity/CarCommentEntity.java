package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a car's comments, with the car's positive-comment figures. data is null when the key
 * is missing, and the ints default to 0.
 */
public class CarCommentEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<CommentsEntity> data;
    /**
     * Shown as sent, e.g. "98%".
     */
    @SerializedName("good_comment_rate")
    public String goodCommentRate;
    @SerializedName("good_comment_count")
    public int goodCommentCount;
}
