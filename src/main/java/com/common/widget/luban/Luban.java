package com.common.widget.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Image compression: {@code Luban.with(context).setTargetDir(dir).load(path).get()} shrinks each
 * loaded image so that its long side is at most {@value #MAX_SIDE} px and writes it as a JPEG of
 * quality {@value #QUALITY} into the target directory. Files that are already small, or are not
 * images, are returned as they are. {@link #get()} does the work on the calling thread.
 */
public class Luban {

    /** Images smaller than this (in bytes) are not compressed. */
    private static final long IGNORE_SIZE = 100 * 1024;
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private String mTargetDir;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts a compression request.
     */
    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * The directory the compressed files are written to; it is created when missing. Without one
     * the app's cache directory is used.
     */
    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    /**
     * Adds an image file to compress.
     */
    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    /**
     * Compresses every loaded image, in the order loaded.
     *
     * @return one file per loaded path: the compressed copy, or the original when it needed no
     * compression
     * @throws IOException when a file is missing or the result cannot be written
     */
    public List<File> get() throws IOException {
        List<File> result = new ArrayList<>();
        for (String path : mPaths) {
            result.add(compress(path));
        }
        return result;
    }

    private File compress(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new FileNotFoundException("no image path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException(path);
        }
        if (source.length() < IGNORE_SIZE) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // Not an image BitmapFactory can read (a video, for example): keep it unchanged.
            return source;
        }

        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }

        Bitmap output = transform(bitmap, readRotation(path));
        File target = new File(targetDir(), "luban_" + UUID.randomUUID() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!output.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + path);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            output.recycle();
        }
        if (target.length() >= source.length()) {
            // Compressing made it no smaller: the original serves better.
            target.delete();
            return source;
        }
        return target;
    }

    /**
     * Scales the decoded image so that its long side is at most MAX_SIDE, turns it upright and
     * lays it on white (JPEG has no transparency). Recycles {@code bitmap} when a new one is made.
     */
    private Bitmap transform(Bitmap bitmap, int rotation) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        boolean rotated = rotation % 180 != 0;
        int outWidth = Math.max(1, Math.round((rotated ? height : width) * scale));
        int outHeight = Math.max(1, Math.round((rotated ? width : height) * scale));
        if (scale == 1f && rotation == 0 && !bitmap.hasAlpha()) {
            return bitmap;
        }
        // Move the rotated image back into the positive quadrant.
        switch (rotation) {
            case 90:
                matrix.postTranslate(outWidth, 0);
                break;
            case 180:
                matrix.postTranslate(outWidth, outHeight);
                break;
            case 270:
                matrix.postTranslate(0, outHeight);
                break;
            default:
                break;
        }
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, matrix, null);
        bitmap.recycle();
        return result;
    }

    /** The clockwise rotation, in degrees, the image's EXIF data asks for. */
    private int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File targetDir() throws IOException {
        File dir = TextUtils.isEmpty(mTargetDir)
                ? new File(mContext.getCacheDir(), "luban") : new File(mTargetDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }
}
