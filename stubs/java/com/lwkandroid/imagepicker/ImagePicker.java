// Stand-in for the lwkandroid image picker (com.lwkandroid.imagepicker.ImagePicker): a builder of a pick request
// that start() hands to ImagePickerActivity, which lets the device's gallery (and camera, if asked) pick and
// returns the images to the caller's onActivityResult as the ArrayList<ImageBean> extra "ImageBeans".
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

public class ImagePicker {
    public static final String INTENT_RESULT_DATA = "ImageBeans";

    static final String EXTRA_MULTI = "imagepicker.multi";
    static final String EXTRA_MAX_NUM = "imagepicker.maxNum";
    static final String EXTRA_NEED_CAMERA = "imagepicker.needCamera";
    static final String EXTRA_CROP = "imagepicker.crop";   // int[] {aspectX, aspectY, outputX, outputY}

    private ImagePickType pickType = ImagePickType.SINGLE;
    private int maxNum = 1;
    private boolean needCamera;
    private int[] crop;
    private GlideImagePickerDisplayer displayer;

    public ImagePicker pickType(ImagePickType type) {
        pickType = type;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public ImagePicker needCamera(boolean needCamera) {
        this.needCamera = needCamera;
        return this;
    }

    /** Shows images in the picker's own screens; the device gallery shows its own. */
    public ImagePicker displayer(GlideImagePickerDisplayer displayer) {
        // The displayer is only stored and never read here, while the real picker uses it to draw
        // its image grid and previews.
        this.displayer = displayer;
        return this;
    }

    /** A single picked image is cut to the aspect aspectX:aspectY (centred) and scaled to outputX x outputY. */
    public ImagePicker doCrop(int aspectX, int aspectY, int outputX, int outputY) {
        crop = new int[]{aspectX, aspectY, outputX, outputY};
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_MULTI, pickType == ImagePickType.MULTI);
        intent.putExtra(EXTRA_MAX_NUM, pickType == ImagePickType.MULTI ? Math.max(1, maxNum) : 1);
        intent.putExtra(EXTRA_NEED_CAMERA, needCamera);
        if (crop != null && pickType == ImagePickType.SINGLE) intent.putExtra(EXTRA_CROP, crop);
        activity.startActivityForResult(intent, requestCode);
    }
}
