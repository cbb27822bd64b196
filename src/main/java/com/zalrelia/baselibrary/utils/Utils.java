/*
 * Static helpers for an Android app: charset re-decoding, list prefix comparison, theme colour
 * lookup, camera capture into a file, external storage paths, timestamped image files, MD5 hex
 * hashing and clipboard copy. The camera path runs takePhoto, then getCameraImagePath for a
 * fixed-name file from FileManager, then getFileUri, which picks a file Uri before Android N and a
 * FileProvider content Uri from N on. md5 joins its arguments, getMD5 hashes the result and
 * bytesToHex renders the digest. The class keeps no mutable state.
 */
package com.zalrelia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.FileManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Utils {

    private static final String TEMP_IMAGE_NAME = "_temp.jpg";
    private static final String UPLOAD_DIR_NAME = "upload_dir";
    public static final int QUALITY_WIFI = 80;
    public static final int QUALITY_NOT_WIFI = 70;
    private static final long LOW_STORAGE_THRESHOLD = 1024 * 1024 * 15L; // 15M
    private static final String PATTERN = "yyyyMMddHHmmss";

    /**
     * Re-decodes text whose UTF-8 bytes were read as ISO-8859-1; that charset maps each char back
     * to one byte, so the original bytes are recovered and decoded as UTF-8. Empty input returns
     * "", and an encoding failure also yields "".
     */
    public static String getIsoToUtf_8(String src) {
        if (src.isEmpty()) return "";
        String result = "";
        try {
            result = new String(src.getBytes("ISO8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static <T> boolean equals(ArrayList<T> src, ArrayList<T> dest, int len) {
        if (src == null) return (dest == null);
        if (dest == null) return (src == null);
        // Together with the null checks this guarantees len <= src.size() <= dest.size(), so every
        // get(i) below is in range; e.g. src of size 5, dest of size 3 and len 2 returns false
        // here without comparing elements.
        if (src.size() < len ||
                src.size() > dest.size()) return false;
        for (int i = 0; i < len; i++) {
            if (!src.get(i).equals(dest.get(i))) return false;
        }
        return true;
    }

    public static int getColorPrimary(Context mContext) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves theme references, so data holds the final colour int rather than a
        // reference id.
        mContext.getTheme().resolveAttribute(
                R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }


    public static int getColorAccent(Context mContext) {
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(
                R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    public static void takePhoto(Activity activity, int requestcode) {
        takePhoto(activity, requestcode, getCameraImagePath(activity));
    }

    public static void takePhoto(Activity activity, int requestcode, File cameraImagePath) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The old file is removed so the capture is written to an empty target; the image lands at
        // cameraImagePath through EXTRA_OUTPUT rather than in the result intent.
        if (cameraImagePath.exists()) cameraImagePath.delete();
        Uri uri = Utils.getFileUri(activity, cameraImagePath);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // If no activity can handle image capture, nothing starts and the caller gets no result
        // for requestcode.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takePictureIntent, requestcode);
        }
    }

    public static Uri getFileUri(Context context, File file) {
        // From Android N, file Uris handed to other apps are rejected, so a content Uri is built
        // with the authority package name plus ".provider", which must match a provider declared
        // in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return Uri.fromFile(file);

        return FileProvider.getUriForFile(context
                , context.getApplicationContext().getPackageName() + ".provider"
                , file);
    }

    public static File getCameraImagePath(Context context) {
        // The same name is passed on every call, so each capture replaces the previous temporary
        // image.
        return FileManager.getInstance().createImageFile(TEMP_IMAGE_NAME);
    }

    public static void takePhoto(Fragment fragment, int requestcode) {
        takePhoto(fragment, requestcode, getCameraImagePath(fragment.getActivity()));
    }

    /**
     * Unlike the Activity overload, this checks the camera permission first and only shows a toast
     * when it is missing; it does not request it.
     */
    public static void takePhoto(Fragment fragment, int requestcode, File cameraImagePath) {
        //检查是否有相机权限
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraImagePath.exists()) cameraImagePath.delete();

            Uri uri = Utils.getFileUri(fragment.getActivity(), cameraImagePath);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                Log.i("TedBottomPicker", "start camera for result");
                fragment.startActivityForResult(takePictureIntent, requestcode);
            }
        } else {
            Log.i("TedBottomPicker", "quanxian error");
            Toast.makeText(fragment.getActivity(), "权限不足，请请开启相机权限！", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.getExternalStorageDirectory().canWrite();
    }

    public static File getExternalCacheDir(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 8 && context != null) {
            if (context.getExternalCacheDir() != null)
                return context.getExternalCacheDir();
        }
        // Fallback when the platform cache directory is unavailable: builds the conventional
        // /Android/data/<package>/cache/ path under external storage and creates it if absent.
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        File directory = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        if (!directory.exists()) directory.mkdirs();
        return directory;
    }

    public static String getExternalStoragePath() {

        // SD卡已挂载且可写时返回其路径
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) {
            return Environment.getExternalStorageDirectory().getPath();
        } else {
            // Callers must handle null when storage is unmounted or read-only.
            return null;
        }
    }

    private static long getAvailableStore(String filePath) {
        // 取得指定路径的文件系统信息
        StatFs statFs = new StatFs(filePath);
        // 获取block的SIZE
        long blocSize = statFs.getBlockSize();
        // 获取BLOCK数量
        long totalBlocks = statFs.getBlockCount();
        // 可使用的Block的数量
        long availaBlock = statFs.getAvailableBlocks();
        // Free space in bytes is available blocks times block size, e.g. 1000 blocks of 4096 bytes
        // gives 4,096,000.
        return availaBlock * blocSize;
    }

    public static File newTempImageFile(Context context) {
        // The name is fourteen digits from year to second, so two calls within the same second
        // return the same path; the file itself is not created here.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        String date = format.format(new Date());
        File path = new File(FileManager.getInstance().getImageFolder(), date + ".jpg");
        return path;
    }


    public static String md5(String... strings) {
        StringBuilder sb = new StringBuilder();
        // Arguments are joined with no separator, so md5("ab", "c") and md5("a", "bc") give the
        // same hash.
        for (String s : strings) {
            sb.append(s);
        }
        return getMD5(sb.toString());
    }

    /**
     * 计算字符串的MD5值（小写16进制），失败时返回空串
     */
    public static String getMD5(String string) {
        String ret;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the default charset, so hashes of non-ASCII text depend on it.
            byte[] digest = md.digest(string.getBytes());
            ret = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 输入数组
     * @return 输出字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed; adding 256 maps -1 to 255, which prints as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Pads single hex digits so each byte takes two characters, e.g. 10 becomes "0a"
            // rather than "a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toLowerCase();
    }


    public static void copyToclipboard(Context context, String str) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
//创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clip = ClipData.newPlainText("clipboard text", str);
//把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clip);


    }

}
