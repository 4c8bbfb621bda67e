/*
 * Plain media holder with one boolean and three strings, none of them bound by a Gson annotation.
 */
package com.sellalio.monster.entity;

import java.io.Serializable;

/**
 * 车辆图片和视频
 */
public class ImagesEntity implements Serializable {
    public boolean isimg;
    public String img;
    public String videourl;
    public String videlurl;
}
