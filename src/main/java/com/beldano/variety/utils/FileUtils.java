package com.beldano.variety.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG in a folder and gives its path (null when it could not be written).
 */
public class FileUtils {

    /**
     * The folder is created if it is missing, and the file is named from the current time in
     * milliseconds.
     */
    public static String savaImage(Bitmap bitmap, String folder) {
        File dir = new File(folder);
        // Returns null when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 means the least JPEG compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream closes through try-with-resources after the return value is computed and
            // before the method returns.
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
