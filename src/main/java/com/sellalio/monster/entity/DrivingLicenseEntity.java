package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's driving licences. data is null when the key is missing, and lastPage defaults to 0.
 */
public class DrivingLicenseEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DrivingInfoEntity> data;
}
