/*
 * Resolves the app's storage directories for images, objects, databases, downloaded courses and
 * documents, AR files and recordings, creating each one before returning it. Every directory
 * except the database one sits under the app's external files directory, with the internal cache
 * as fallback. The database directory is placed next to the internal files directory.
 */
package com.beldano.variety.tuikit.circle.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppPathUtil {
    private static final String IMAGE = "image";
    private static final String OBJECT = "object";
    private static final String DB = "databases";
    public static final String COURSE = "course";
    public static final String DOCUMENT = "document";

    private static final String RECORD = "record";
    private static final String PCM = "pcm";
    private static final String WAV = "wav";

    private static final String DOWNLOAD = "download";
    private static final String ARFILE = "arfile";

    public static File getImageDiskCacheDir(Context context) {
        return getDiskCacheDir(context, IMAGE);
    }

    public static File getObjectDiskCacheDir(Context context) {
        return getDiskCacheDir(context, OBJECT);
    }

    public static File getDbCacheDir(Context context) {
        return getInternalCacheDir(context, DB);
    }

    public static File getCourseCacheDir(Context context, String courseName) {
        // Nested below download/course, one directory per course name; the name is used as given,
        // so separators inside it create further levels.
        return getDiskCacheDir(context, DOWNLOAD + File.separator + COURSE + File.separator + courseName);
    }

    public static String getCourseCacheDirPath(Context context, String storeName) {
        // Same directory as getCourseCacheDir, returned as a path string.
        return getDiskCacheDir(context, DOWNLOAD + File.separator + COURSE + File.separator + storeName).getPath();
    }

    public static File getDocumentCacheDir(Context context, String docName) {
        return getDiskCacheDir(context, DOWNLOAD + File.separator + DOCUMENT + File.separator + docName);
    }

    public static String getDocumentCacheDirPath(Context context, String docName) {
        return getDocumentCacheDir(context, docName).getPath();
    }

    public static File getARFileCacheDir(Context context) {
        return getDiskCacheDir(context, ARFILE);
    }

    public static File getRecordPcmCacheDir(Context context) {
        return getDiskCacheDir(context, RECORD + File.separator + PCM);
    }

    public static File getRecordWavCacheDir(Context context) {
        return getDiskCacheDir(context, RECORD + File.separator + WAV);
    }

    public static File getRecordCacheDir(Context context) {
        return getDiskCacheDir(context, RECORD);
    }

    /**
     * Only static helpers, so no instances are created.
     */
    private AppPathUtil(){
    }


    private static File getDiskCacheDir(Context context, String subDir) {
        // Can be null when shared storage is unavailable, which forces the internal cache fallback
        // below.
        File cacheDir = context.getExternalFilesDir("");
        // External storage is chosen when it is mounted or built in and the app's external
        // directory exists; otherwise the internal cache is used, so the same call can give
        // different roots on different devices or at different times.
        String basePath = ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) && cacheDir != null) ?
                cacheDir.getPath() : context.getCacheDir().getPath();

        // subDir may contain separators, so mkdirs creates every missing level, for example both
        // record and pcm under the chosen root.
        File f = new File(basePath + File.separator + subDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    private static File getInternalCacheDir(Context context, String subDir) {
        String cacheDir = context.getFilesDir().getAbsolutePath();
        // Replaces every occurrence of files in the path, so a directory such as
        // /data/data/app/files becomes /data/data/app/databases, a sibling of it; any other
        // occurrence elsewhere in the path is changed too.
        File ff = new File(cacheDir.replace("files", subDir));
        if (!ff.exists()) {
            ff.mkdirs();
        }
        return ff;
    }

}
