/*
 * Maps identity card fields read from JSON: id number, name, gender, nation, address and birth,
 * all kept as strings with no format checks.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToolsIdCardEntity implements Serializable {

    @SerializedName("citizen_id_number")
    public String citizenIdNumber;
    @SerializedName("gender")
    public String gender;
    @SerializedName("name")
    public String name;
    @SerializedName("nation")
    public String nation;
    @SerializedName("address")
    public String address;
    @SerializedName("birth")
    public String birth;
}
