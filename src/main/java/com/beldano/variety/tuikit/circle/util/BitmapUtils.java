/*
 * Reads how many degrees a photo's EXIF orientation asks for, and turns a bitmap by that amount
 * through BitmapUtil.
 */
package com.beldano.variety.tuikit.circle.util;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * A photo's camera orientation and turning it upright.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The degrees the file's EXIF orientation asks to turn (0 when unknown). */
    public static int readPictureDegree(String path) {
        try {
            // A file with no orientation tag reads as normal and gives 0. Mirrored orientations
            // also fall to the default and give 0, so they are never flipped.
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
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

    /**
     * Takes the angle first, the reverse of BitmapUtil, and passes both straight on.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        return BitmapUtil.rotateBitmapByDegree(bitmap, angle);
    }
}
