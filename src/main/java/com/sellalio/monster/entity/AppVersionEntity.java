/*
 * Wraps the version-check reply. Gson fills the outer android key with a nested record that holds
 * version strings, an int code and a status.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * App版本检查
 */
public class AppVersionEntity implements Serializable {

    @SerializedName("android")
    public AndroidDTO android;

    /**
     * Its own android field is a string, separate from the outer android object that uses the same
     * key.
     */
    public static class AndroidDTO implements Serializable {
        @SerializedName("vcon")
        public String vcon;
        @SerializedName("versions")
        public String versions;
        @SerializedName("version_code")
        public int versionCode;
        @SerializedName("status")
        public int status;
        @SerializedName("android")
        public String android;
    }
}
