/*
 * Builds elapsed-time strings and launches the system camera, the system picker and the local
 * gallery screen for results, then merges the returned image paths into caller-owned lists. The
 * camera methods create a target file, hand the camera a FileProvider URI for it and return the
 * file path, because the image arrives later in the activity's onActivityResult under the request
 * code used here. exitCamera keeps only those paths whose file now exists. openSystemAlbum and
 * exitLocalAlbum use the same two extra keys, so the gallery screen's result can be read back into
 * album, camera and merged lists.
 */
package com.beldano.variety.tuikit.circle.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.beldano.variety.tuikit.circle.ui.TamLocalGalleryActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TamUtil {

    private TamUtil() {
    }

    /**
     * 相机请求码
     */
    public static final int CAMERA_REQUEST_CODE = 100;

    /**
     * 相册请求码
     */
    public static final int IMAGE_REQUEST_CODE = 200;

    /**
     * 时间变化
     */
    public static String getUseTime(Date beginDate, Date endDate) {
        // Null dates and a negative span both return this default.
        String use_time = "00:00:00";
        if (beginDate != null && endDate != null) {
            Long times = endDate.getTime() - beginDate.getTime();
            if (times < 0) {
                return use_time;
            } else if (times >= 0 && times < 1000 * 60 * 60) {
                // Under one hour the hour field is a fixed "00", e.g. 125000 ms gives "00:02:05".
                use_time = "00:" + getTime(times);
            } else if (times >= 1000 * 60 * 60) {
                // Integer division gives whole hours, and getTime supplies the remainder within
                // the hour, e.g. 3725000 ms gives hours 1 and "01:02:05".
                Long hours = times / (1000 * 60 * 60);
                if (hours < 10) {
                    use_time = ("0" + hours) + ":" + getTime(times);
                } else {
                    use_time = ("" + hours) + ":" + getTime(times);
                }
            }
        }
        return use_time;
    }

    /**
     * Same rules as the Date overload, working directly on millisecond values.
     */
    public static String getUseTime(long beginTime, long endTime) {
        String use_time = "00:00:00";
        Long times = endTime - beginTime;
        if (times < 0) {
            return use_time;
        } else if (times >= 0 && times < 1000 * 60 * 60) {
            use_time = "00:" + getTime(times);
        } else if (times >= 1000 * 60 * 60) {
            Long hours = times / (1000 * 60 * 60);
            if (hours < 10) {
                use_time = ("0" + hours) + ":" + getTime(times);
            } else {
                use_time = ("" + hours) + ":" + getTime(times);
            }
        }
        return use_time;
    }

    /**
     * 格式化为 分:秒
     */
    private static String getTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps the local offset out, so the span formats as pure minutes and seconds; minutes
        // wrap at 60, which leaves hours to the callers.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(date));
    }

    /**
     * 打开系统相机
     */
    public static List<String> openCamera(Activity activity) {

        List<String> cameraPath = new ArrayList<>();
        //创建拍照存储的图片文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into this file through EXTRA_OUTPUT, so its path is the only handle
        // the caller gets on the photo.
        File file = QaAndWbCommunal.generateFile();
        cameraPath.clear();
        cameraPath.add(file.getPath());
        // The authority string must match a FileProvider declared with that name, or getUriForFile
        // throws.
        Uri mImageUri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".FileProvider", file);
        //设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        return cameraPath;
    }

    public static String openBackCamera(Activity activity) {

        //创建拍照存储的图片文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = QaAndWbCommunal.generateFile();
        String backCameraPath = file.getPath();
        Uri mImageUri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".FileProvider", file);
        //设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // The result comes back under request code 111, which keeps it apart from
        // CAMERA_REQUEST_CODE results.
        activity.startActivityForResult(intent, 111);
        return backCameraPath;

    }

    //单独开启系统相册
    public static void openBackSystemAlbum(Activity activity) {
        // Any exception while launching is caught and ignored, so the call returns quietly with no
        // picker shown.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Picker results come back under request code 222.
            activity.startActivityForResult(intent, 222);
        } catch (Exception e) {
        }
    }

    public static void disOpenSystemAlbum(Activity activity, ArrayList<String> allAlbumPath) {

    }

    /**
     * Same flow as openBackCamera, but the result comes back under CAMERA_REQUEST_CODE.
     */
    public static String disOpenCamera(Activity activity) {
        //创建拍照存储的图片文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = QaAndWbCommunal.generateFile();
        String backString = file.getPath();

        Uri mImageUri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".FileProvider", file);
        //设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        return backString;
    }

    public static void exitCamera(List<String> requestCodeData,
                                  ArrayList<String> cameraPathList,
                                  ArrayList<String> allImagePathList) {
        // A path whose file does not exist is skipped, so a shot the camera never wrote is not
        // added; the contains checks stop duplicates in both lists.
        for (int i = 0; i < requestCodeData.size(); i++) {
            if (new File(requestCodeData.get(i)).exists()) {
                if (!cameraPathList.contains(requestCodeData.get(i))) {
                    cameraPathList.add(requestCodeData.get(i));
                }
                if (!allImagePathList.contains(requestCodeData.get(i))) {
                    allImagePathList.add(requestCodeData.get(i));
                }
            }
        }
    }

    /**
     * 打开相册
     */
    public static void openSystemAlbum(Activity activity,
                                       ArrayList<String> cameraPathList, ArrayList<String> photoPathList) {
        Intent intent = new Intent();
        // The gallery screen receives both current selections under these keys and is expected to
        // return them under the same keys.
        intent.putStringArrayListExtra("camera_img_path_list", cameraPathList);
        intent.putStringArrayListExtra("photo_img_path_list", photoPathList);
        intent.setClass(activity, TamLocalGalleryActivity.class);
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Expects at least three lists: index 0 for album results, 1 for camera results, 2 for the
     * merged list; index 2 must be non-null. Results are appended to the existing contents of 0
     * and 1 rather than replacing them.
     */
    public static void exitLocalAlbum(Intent data, ArrayList<String>... imagePathList) {
        ArrayList<String> photoPathArrays = data.getStringArrayListExtra("photo_img_path_list");
        ArrayList<String> cameraPathArrays = data.getStringArrayListExtra("camera_img_path_list");
        if (ListUtil.isEmptyList(photoPathArrays)) {
            photoPathArrays = new ArrayList<>();
        }
        if (ListUtil.isEmptyList(cameraPathArrays)) {
            cameraPathArrays = new ArrayList<>();
        }
        //相册结果
        if (imagePathList[0] == null) {
            // A new list placed here changes only the varargs array, so the caller sees it only if
            // it passed that array itself.
            imagePathList[0] = new ArrayList<>();
        }
        //相机结果
        if (imagePathList[1] == null) {
            imagePathList[1] = new ArrayList<>();
        }
        imagePathList[1].addAll(cameraPathArrays);
        imagePathList[0].addAll(photoPathArrays);
        //合并相机与相册结果
        imagePathList[2].clear();
        imagePathList[2].addAll(imagePathList[1]);
        imagePathList[2].addAll(imagePathList[0]);
    }
}
