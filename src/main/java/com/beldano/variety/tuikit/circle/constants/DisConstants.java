/*
 * Extra keys and request codes for picking, shooting, cropping and previewing images when posting
 * to the circle. RETURN_TYPE carries either RETURN_CAMERA or RETURN_SYSTEM_ALBUM.
 * PHOTO_IMG_PATH_LIST here is upper case, so it is a different key from the lower-case one in
 * AppConstants, while CAMERA_IMG_PATH_LIST and GRID_IMG_PATH_LIST match there.
 */
package com.beldano.variety.tuikit.circle.constants;

/*** 微周*/
public class DisConstants {
    /* 标记返回参数类型 */
    public final static String RETURN_TYPE = "RETURN_TYPE";
    public final static String RETURN_CAMERA = "CAMERA";
    public final static String RETURN_SYSTEM_ALBUM = "SYSTEM_ALBUM";
    public final static int BACK_CAMERA_REQUEST_CODE = 111;
    public final static int BACK_SYSTEM_ALBUM = 222;
    public final static String PHOTO_PATH = "PHOTO_PATH";

    /**
     * The six int codes in this class (111, 222, 100, 200, 500 and 300) are all distinct, so one
     * result handler can tell them apart.
     */
    public final static int CAMERA_REQUEST_CODE = 100;
    public final static int IMAGE_REQUEST_CODE = 200;
    public final static int CROP_IMG = 500;

    public final static String MODIFY_PORTRAIT = "MODIFY_PORTRAIT";

    //相机页面传递到相册页的照片路径集合
    public static final String CAMERA_IMG_PATH_LIST = "camera_img_path_list";
    //发布动态新增图片和预览图片之间参数传递常量集合
    //相册页面中封装选中相片的path，调用相机生成的path集合
    public static final String PHOTO_IMG_PATH_LIST = "PHOTO_IMG_PATH_LIST";
    public static final String GRID_IMG_PATH_LIST = "grid_img_path_list";
    public static final String DISCOVER = "discover";
    public static final String DELETE_IMAGE="delete";

    public static final String IMAGE_URI="image_uri";

    public static final String IMAGE_URL="image_url";
    public final static int IMAGE_VIEW_CODE=300;
}
