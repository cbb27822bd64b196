/*
 * Rotates a bitmap by any whole number of degrees through a matrix.
 */
package com.beldano.variety.tuikit.circle.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turning a picture.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The picture turned by degree (the same one for 0 or no picture). */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The result is sized to the turned image, with filtering on: a 400 by 300 bitmap turned
        // 90 comes back 300 by 400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
