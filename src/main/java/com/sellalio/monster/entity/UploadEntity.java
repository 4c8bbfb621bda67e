/*
 * Maps the reply to a file upload: a name, a file name, a file path, a url and a preview URL, all
 * as strings.
 */
package com.sellalio.monster.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadEntity implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("preview_url")
    public String previewUrl;
    @SerializedName("filename")
    public String filename;
    @SerializedName("filepath")
    public String filepath;
    @SerializedName("url")
    public String url;
}
