/*
 * Holds string keys shared across the circle screens, mostly names of Intent or Bundle extras,
 * plus the name of the object exposed to JavaScript and a default app id. Several values repeat
 * keys defined in the sibling constant classes.
 */
package com.beldano.variety.tuikit.circle.constants;

public class AppConstants {

    //模板名——跳转传递
    public static final String MODEL_NAME = "model_name";

    //模板链接——跳转传递
    public static final String MODEL_LINK = "model_link";

    //JS调用本地方法对象名
    public static final String jsObjectName = "mobile_android";
    //默认appid
    public static final String DEFAULT_APPID = "CloudStudy";

    public static final String ROADBED = "tbc";
    public static final String WB = "wb";

    public static final String USERID = "userId";
    //图片编辑页面checkbox回显需要

    public static final String CHECKED_ID = "checkedId";

    //相册照片路径集合
    public static final String CAMERA_IMG_PATH_LIST = "camera_img_path_list";
    //调用系统相机拍的照片
    public static final String PHOTO_IMG_PATH_LIST = "photo_img_path_list";
    //grid图片地址集合
    public static final String GRID_IMG_PATH_LIST = "grid_img_path_list";
    //进入图片编辑页的来源android/h5
    public static final String ENTER_FROM = "ENTER_FROM";
    /**
     * Holds the same value as GRID_IMG_PATH_LIST, so both names read and write one extra.
     */
    public static final String GRDI_IMG_PATH_LIST = "grid_img_path_list";
    public static final String BROADCAST_NO_TIPS = "broadcast_no_tips";
}
