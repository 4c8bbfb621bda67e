package com.sellalio.monster.widget.xpop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the pictures of the image/video viewer with Glide.
 */
public class GlideImageLoader {

    /**
     * Loads url into imageView, showing placeholder (may be null) while loading and if it fails.
     */
    public void loadImage(String url, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
