package com.tortelin.bodong.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Finds a picked photo's file and makes a smaller JPEG copy of it for cropping and upload.
 */
public enum BitmapUtils {
    INSTANCE;

    private static final int MAX_SIDE = 1000;

    /**
     * The file path of a content or file Uri, as a Uri whose text is that path.
     */
    public Uri getPhotoPathFromContentUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return Uri.parse(cursor.getString(0));
                }
            }
        }
        return Uri.parse(uri.getPath());
    }

    /**
     * Writes the picture, scaled down to at most 1000 px a side, as a JPEG in the same folder and
     * returns the new file's path.
     */
    public String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + path);
        }
        File out = new File(new File(path).getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + out, e);
        }
        return out.getAbsolutePath();
    }
}
