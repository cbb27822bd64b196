/*
 * Names a new camera picture file in a fixed folder on external storage and creates the folder
 * first. Names carry the current milliseconds, so two calls within the same millisecond get the
 * same name.
 */
package com.beldano.variety.tuikit.circle.util;

import android.os.Environment;

import java.io.File;

/**
 * Where camera pictures are written.
 */
public final class QaAndWbCommunal {
    private QaAndWbCommunal() {
    }

    /** A new, not yet written picture file under /sdcard/tbc/wb. */
    public static File generateFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "tbc/wb");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
