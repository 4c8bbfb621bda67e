/*
 * Glide bitmap transformation. transform centre-crops the image to the requested size, turns the
 * dp radius into pixels using the system density, rounds the corners, and may stroke an outline.
 * It hands the intermediate crop back to Glide's pool when that crop is neither the input nor the
 * result. equals, hashCode and updateDiskCacheKey all depend on radiusDp and borderColor, so
 * Glide's memory and disk caches keep different settings apart. A new field must be added to all
 * three.
 */
package com.sellalio.monster.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to fill the target (centre crop) and rounds its corners by a radius in dp.
 * A non-transparent border colour also draws a 1 dp outline of that colour along the rounded edge.
 * <p>
 * The crop is done here because Glide's transform(..) replaces an earlier centerCrop().
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * A class-unique prefix, so two transformations with equal numbers still get different cache
     * keys.
     */
    private static final String ID = "com.sellalio.monster.widget.GlideCircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radiusDp;
    private final int borderColor;

    /**
     * @param radiusDp    corner radius in dp
     * @param borderColor outline colour; 0 (transparent) draws no outline
     */
    public GlideCircleTransform(int radiusDp, @ColorInt int borderColor) {
        this.radiusDp = radiusDp;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // This is the system display density, not the app's. For example, radiusDp 8 at density
        // 2.75 gives round(22.0) = 22 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int radiusPx = Math.round(radiusDp * density);
        // A radius that rounds to 0 px or less skips rounding and returns the crop as is.
        Bitmap rounded = radiusPx > 0 ? TransformationUtils.roundedCorners(pool, cropped, radiusPx) : cropped;
        // The input belongs to Glide, and centerCrop can return it unchanged when the size already
        // fits, so only a separate crop that rounding replaced is recycled.
        if (rounded != cropped && cropped != toTransform) {
            pool.put(cropped);
        }
        // Only alpha is tested, so 0 and any fully transparent colour (for example 0x00FF0000)
        // draw no outline.
        if (Color.alpha(borderColor) != 0) {
            drawBorder(rounded, radiusPx, density);
        }
        return rounded;
    }

    private void drawBorder(Bitmap bitmap, int radiusPx, float density) {
        // A Canvas cannot draw on an immutable bitmap, so the outline is skipped there.
        if (!bitmap.isMutable()) {
            return;
        }
        // One dp in pixels, never under 1 px. Density 0.75 still gives 1 px.
        float strokeWidth = Math.max(1f, density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        // A stroke is centred on its path. Insetting by half the width (1.5 px for a 3 px stroke)
        // keeps all of it inside the bitmap.
        float inset = strokeWidth / 2f;
        RectF rect = new RectF(inset, inset, bitmap.getWidth() - inset, bitmap.getHeight() - inset);
        new Canvas(bitmap).drawRoundRect(rect, radiusPx, radiusPx, paint);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransform)) {
            return false;
        }
        GlideCircleTransform other = (GlideCircleTransform) o;
        return radiusDp == other.radiusDp && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, so equal transforms hash alike.
        return (ID.hashCode() * 31 + radiusDp) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Two 4-byte ints fill the 8 bytes, radius first, in the buffer's default big-endian
        // order.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radiusDp).putInt(borderColor).array());
    }
}
