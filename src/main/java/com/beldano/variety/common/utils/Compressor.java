/*
 * Shrinks a picture in two decodes. The first reads only its bounds to choose a power-of-two
 * sample size; the second decodes the pixels at that size. The result is written as JPEG at
 * quality 80 into the cache folder "compressor", under the source file's name.
 */
package com.beldano.variety.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes a smaller JPEG copy of a picture (at most 1280 pixels a side) in the app's cache.
 */
public class Compressor {
    private static final int MAX_SIDE = 1280;
    private final Context context;

    public Compressor(Context context) {
        this.context = context;
    }

    /** The compressed copy; null when the file is not a picture. */
    public File compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: no pixels are loaded, but outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Doubles until the longer side fits 1280. For a 4000×3000 picture, 4000/2 is 2000, still
        // too big, and 4000/4 is 1000, so sample is 4. A file that can't be read leaves the sizes
        // negative, so sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // An unreadable or non-picture file fails this second decode, and the caller gets null
        // instead of a file.
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no cache folder");
        }
        // The name is the same every time, so compressing a file with the same name again
        // overwrites the earlier copy.
        File out = new File(dir, file.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        return out;
    }
}
