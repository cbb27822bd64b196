/*
 * Builds and creates named subfolders under the app's external files directory, and deletes files
 * or directory trees by path. The root is looked up in initFiles on construction; getInstance
 * returns a fresh instance each time rather than a shared one.
 */
package com.zalrelia.baselibrary;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileManager {
    private static final String mApkFile = "cache-apks";
    private static final String mCommonFile = "cache-files";
    private static final String mImageFile = "cache-images";
    private static final String mLogFile = "log";
    private File mRootFile;
    /**
     * Set only when initFiles itself created the root; if the root already existed it stays false,
     * so the apk, image and log getters rerun initFiles on every call.
     */
    private boolean isFileInitialize = false;
    private Context mContext = null;

    public FileManager(Context context) {
        this.mContext = context;
        initFiles();
    }

    public static FileManager getInstance() {
        return new FileManager(App.getApplication());
    }

    private void initFiles() {
        File externalFilesDir = this.mContext.getExternalFilesDir(null);
        this.mRootFile = externalFilesDir;
        // getExternalFilesDir returns null when shared storage is unavailable; mRootFile is then
        // null and the getters build paths relative to the working directory.
        if (externalFilesDir == null) {
            return;
        }
        if (!externalFilesDir.exists()) {
            this.isFileInitialize = this.mRootFile.mkdirs();
        }
    }

    public File getCommonFolder() {
        File commonFile = new File(this.mRootFile, mCommonFile);
        if (!commonFile.exists()) {
            commonFile.mkdirs();
        }
        return commonFile;
    }

    public File getApkFolder() {
        if (!this.isFileInitialize) {
            initFiles();
        }
        File apkFile = new File(this.mRootFile, mApkFile);
        if (!apkFile.exists()) {
            apkFile.mkdirs();
        }
        return apkFile;
    }

    public File getImageFolder() {
        if (!this.isFileInitialize) {
            initFiles();
        }
        File imageFile = new File(this.mRootFile, mImageFile);
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }
        return imageFile;
    }

    private String getLogFolder() {
        if (!this.isFileInitialize) {
            initFiles();
        }
        File logFile = new File(this.mRootFile, mLogFile);
        if (!logFile.exists()) {
            logFile.mkdirs();
        }
        return logFile.getAbsolutePath();
    }

    public File createImageFile(String fileName) {
        return new File(getImageFolder(), fileName);
    }

    public void deleteFile(String file) {
        if (file == null) {
            return;
        }
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
    }

    public void deleteFolder(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File folder = new File(path);
        // Plain files and missing paths are deleted directly; directories are emptied depth-first,
        // since File.delete fails on a non-empty directory. Example: for a/x and a/b/y, y is
        // removed before b, and x and b before a.
        if (!folder.isDirectory()) {
            folder.delete();
            return;
        }
        File[] files = folder.listFiles();
        // listFiles returns null on an I/O error; the folder delete is still tried, and its
        // result, like every delete result here, is ignored.
        if (files == null) {
            folder.delete();
        } else {
            for (int i = 0; i < files.length; i++) {
                deleteFolder(files[i].getAbsolutePath());
            }
            folder.delete();
        }
    }
}
