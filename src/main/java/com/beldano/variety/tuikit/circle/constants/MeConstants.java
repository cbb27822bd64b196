/*
 * Extra keys and request codes for the personal profile screens: editing details, changing and
 * cropping the portrait, and opening help or function web pages.
 */
package com.beldano.variety.tuikit.circle.constants;

/*** 我*/
public class MeConstants {

    //查看个人基本信息
    public final static int meEditRequestCode = 100;
    public final static int MAIN_TO_DETAIL_CODE = 150;
    public final  static  String USER_INFO_TYPE="USER_INFO_TYPE";
    public final  static  String USER_INFO_VALUE="USER_INFO_VALUE";

    /**
     * CROP_IMG, PHOTO_PATH, MODIFY_PORTRAIT and the RETURN_ values match those in DisConstants, so
     * either class can read extras that the other writes.
     */
    public final static  int CROP_IMG=500;
    public final   static  String PHOTO_PATH="PHOTO_PATH";

    public final  static  String STUDY_TYPE="studyType";


    //剪切头像
    public final static String MODIFY_PORTRAIT = "MODIFY_PORTRAIT";

    /* 标记返回参数类型 */
    public final static String RETURN_TYPE = "RETURN_TYPE";
    public final static String RETURN_CAMERA = "CAMERA";
    public final static String RETURN_SYSTEM_ALBUM = "SYSTEM_ALBUM";

    /**
     * The request codes in this class (100, 150, 200, 300 and 500) are distinct from one another.
     */
    public final static int OPEN_CAMERA=200;
    public final  static  int OPEN_SYSTEM_ALBUM=300;

    //设置
    public final static String HELP_URL = "help_url";
    //函数功能标识
    public final static String FUNCTION_CODE = "function_code";
    //函数功能标题
    public final static String FUNCTION_WEB_TITLE = "function_title";



}
