/*
 * Gson model of one insurance option with a price string and a list of equity lines. isSelect has
 * no annotation, so it stays false unless set in code.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsuranceEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("equities")
    public List<String> equities;
    public boolean isSelect;
}
