/*
 * Extra keys and request codes shared by the image viewing screens, such as position, URL, save
 * and delete flags.
 */
package com.beldano.variety.tuikit.circle.constants;

public class CommonConstants {
   public final static  String POSITION="position";

   public final static String URL="url";
   public final static  String SHOW_INDEX="show_index";

   /* 查看大图中保存图片 */
  public final  static String  SAVE_IMG="save_img";

  //查看时删除大图
  public final static String DELETE_IMAGE="delete_image";
   /**
    * Scheme prefix to put before a local file path to form a URI.
    */
   public final  static  String FILE ="file://";

   public final static int SKIP_SIGN_DETAILS=15;
  public final static int SKIP_PRIVIEW_IMAGE=16;


}
