package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the guides the user has published. data is null when the key is missing, and lastPage defaults to 0.
 */
public class MyRecommendEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<MyRecommendDetailsEntity> data;
}
