/*
 * A Glide transformation that crops each loaded bitmap to a circle with Glide's circleCrop,
 * drawing into a bitmap taken from the pool. Its key methods make all instances interchangeable
 * for Glide's caches.
 */
package com.beldano.variety.tuikit.circle.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that cuts a picture to a circle (a face).
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * These bytes are the disk-cache key part. They keep cached circle results apart from the same
     * picture's other transformations. Changing the string leaves earlier cached results
     * unreachable.
     */
    private static final byte[] ID = "com.beldano.variety.tuikit.circle.util.GlideCircleTransform".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    /**
     * All instances are equal and share one hash code. Glide uses this to match memory-cache keys,
     * so these two methods and updateDiskCacheKey must stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }
}
