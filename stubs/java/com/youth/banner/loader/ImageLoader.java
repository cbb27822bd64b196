// Stand-in for youth banner 1.x (com.youth.banner.loader): loads one banner image into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 1.x's ImageLoader also implements ImageLoaderInterface and supplies createImageView; this
 * stub only declares displayImage.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
