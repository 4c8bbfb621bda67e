/*
 * Glide module for the app plus static helpers that load images into ImageViews. Each helper
 * starts from Glide.with(ctx), so the load follows that context's lifecycle. It then applies one
 * of the option sets built here: a square set that caches original and decoded data on disk, a
 * circle set loaded at full size, or an uncached rounded-corner chain. All placeholder and error
 * images come from the two placeholder methods.
 */
package com.sellalio.monster;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sellalio.monster.widget.GlideCircleTransform;

@GlideModule
public class HImageLoader extends AppGlideModule {
    public HImageLoader() {
    }

    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }

    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    private static RequestOptions initOptions() {
        // RGB_565 uses two bytes per pixel and drops alpha. Hardware bitmaps are disallowed so
        // decoded pixels stay readable in memory.
        return new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false).error(getSquarePlaceholder()).disallowHardwareConfig().format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private static RequestOptions initCircleOptions() {
        // Target.SIZE_ORIGINAL loads at the image's own dimensions rather than the view size; the
        // same image serves as both placeholder and error.
        return new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false).placeholder(getCirclePlaceholder()).error(getCirclePlaceholder()).override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void loadAsCorner(Context ctx, String url, ImageView iv, int radus) {
        // Skips both the memory and disk caches, so each call fetches the url again. radus and 0
        // are passed to GlideCircleTransform, whose code decides the rounding.
        Glide.with(ctx).load(url).placeholder(getSquarePlaceholder()).error(getSquarePlaceholder()).dontAnimate().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideCircleTransform(radus, 0)).into(iv);
    }

    public static void loadDrawableImage(Context ctx, int id, ImageView iv) {
        // id is a drawable resource id, decoded with the square option set.
        Glide.with(ctx).asDrawable().load(id).apply(initOptions()).into(iv);
    }

    public static void loadImage(Context ctx, String url, ImageView iv) {
        Glide.with(ctx).load(url).apply(initOptions()).into(iv);
    }

    public static void loadHeadImage(Context ctx, int id, ImageView iv) {
        Glide.with(ctx).asDrawable().load(id).apply(initCircleOptions()).into(iv);
    }

    private static int getCirclePlaceholder() {
        return R.mipmap.ic_launcher;
    }

    private static int getSquarePlaceholder() {
        return R.mipmap.ic_launcher;
    }
}
