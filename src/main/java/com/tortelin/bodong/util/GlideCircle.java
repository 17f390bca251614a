package com.tortelin.bodong.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation for avatars: the centre of the picture cut to a circle.
 */
public class GlideCircle extends BitmapTransformation {
    private static final String ID = "com.tortelin.bodong.util.GlideCircle";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    public GlideCircle(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Every instance crops the same way, so all are equal and share one cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
