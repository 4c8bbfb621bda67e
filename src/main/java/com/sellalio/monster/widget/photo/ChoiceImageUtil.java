package com.sellalio.monster.widget.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user pick a file from the album or take a photo with the camera app, and turns the
 * activity result into a local file path. The activity forwards its onActivityResult to
 * {@link #onActivityResult}; results for other request codes are ignored there.
 */
public class ChoiceImageUtil {

    private static final int REQUEST_ALBUM = 1601;
    private static final int REQUEST_CAMERA = 1602;

    private final Activity activity;
    /**
     * The gallery entry the camera app writes the photo into, while a capture is under way.
     */
    private Uri cameraUri;
    private boolean keepCameraPhoto;

    public ChoiceImageUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the album. {@code mediaType} 1 offers pictures and videos, any other value pictures
     * only; {@code localOnly} hides items that would first have to be downloaded.
     */
    public void ChoiceFromAlbum(int mediaType, boolean localOnly) {
        Intent intent;
        if (mediaType == 1) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly);
        try {
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            toast("没有可用的相册");
        }
    }

    /**
     * Opens the camera app, which saves the photo into a new gallery entry. With
     * {@code keepInGallery} false the photo is copied into this app's cache and the gallery entry
     * removed once the result arrives, so it does not stay among the user's pictures.
     */
    public void ChoiceFromCamara(boolean keepInGallery) {
        ContentValues values = new ContentValues();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + stamp + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri;
        try {
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            uri = null;
        }
        if (uri == null) {
            toast("无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            delete(uri);
            toast("没有可用的相机");
            return;
        }
        cameraUri = uri;
        keepCameraPhoto = keepInGallery;
    }

    /**
     * Hands the chosen file to {@code callBack}; a cancelled pick or capture calls nothing. When
     * the file cannot be read, a toast says so instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, ChoiceImageCallBack callBack) {
        if (requestCode == REQUEST_ALBUM) {
            Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null) {
                return;
            }
            deliver(toFilePath(uri), false, callBack);
        } else if (requestCode == REQUEST_CAMERA) {
            Uri uri = cameraUri;
            cameraUri = null;
            if (uri == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                // The camera app wrote nothing: drop the empty entry.
                delete(uri);
                return;
            }
            String path;
            if (keepCameraPhoto) {
                path = toFilePath(uri);
            } else {
                path = copyToCache(uri);
                delete(uri);
            }
            deliver(path, true, callBack);
        }
    }

    private void deliver(String path, boolean fromCamera, ChoiceImageCallBack callBack) {
        if (path == null) {
            toast("读取文件失败");
        } else {
            callBack.onChoiceImage(path, fromCamera);
        }
    }

    /**
     * The file behind {@code uri}: its own path when that file can be read directly, otherwise a
     * copy in this app's cache. Null when it cannot be read at all.
     */
    private String toFilePath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryString(uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(uri);
    }

    /**
     * Copies the content into the cache folder "choice_image", keeping its file name (so its
     * extension still tells pictures from videos). Null when nothing could be read.
     */
    private String copyToCache(Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        String name = queryString(uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        if (name.indexOf('.') < 0) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(queryType(uri));
            if (extension != null) {
                name += "." + extension;
            }
        }
        File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(base, "choice_image");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        if (file.length() == 0) {
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * One column of the row behind {@code uri}, or null when the provider does not offer it.
     */
    private String queryString(Uri uri, String column) {
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers throw for columns they do not know.
        }
        return null;
    }

    private String queryType(Uri uri) {
        try {
            return activity.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void delete(Uri uri) {
        try {
            activity.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            // Nothing more can be done about a leftover entry.
        }
    }

    private void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
