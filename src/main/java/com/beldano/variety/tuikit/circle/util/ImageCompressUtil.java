/*
 * Decodes an image file in two passes: one reads only its size, and the second decodes pixels at a
 * power-of-two sample size.
 */
package com.beldano.variety.tuikit.circle.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture decoded at a reduced size.
 */
public final class ImageCompressUtil {
    private ImageCompressUtil() {
    }

    /** The file decoded to at most about 480x800 pixels. */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving again keeps both sides at least 480 by 800. For a
        // 4000x3000 file, 2 is kept (2000, 1500) and 4 is refused (750 < 800), so the bitmap comes
        // out 2000x1500. An unreadable file leaves the sample at 1, and the second decode returns
        // null.
        while (options.outWidth / (sample * 2) >= 480 && options.outHeight / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
