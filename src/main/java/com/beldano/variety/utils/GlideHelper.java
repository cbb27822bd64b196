/*
 * Wraps Glide so a caller loads any source Glide accepts into an ImageView in one call, logging
 * the source first. loadImage adds a placeholder, an error image, and a center-crop followed by
 * rounded corners; loadImages uses Glide's defaults.
 */
package com.beldano.variety.utils;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideHelper {
    private GlideHelper(){}
    /**
     * 加载图片
     */
    public static void loadImage(ImageView img, Object object, int DefImg, int errorImg,int corners) {
        Log.d("loadImage","url="+object);
        // The request is bound to the view's context. The transforms run in order, so cropping
        // happens before the corners are rounded on the cropped edges.
        Glide.with(img.getContext())
                .load(object) //图片地址
                .placeholder(DefImg) //默认图片
                .error(errorImg) //异常时候显示的图片
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(corners)))//圆角值
                .into(img); //加载到哪个。ImageView
    }

    public static void loadImages(ImageView img, Object object) {
        Log.d("loadImage","url="+object);
        Glide.with(img.getContext()).load(object) .into(img);
    }
}
