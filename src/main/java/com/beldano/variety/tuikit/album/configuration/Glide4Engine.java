/*
 * Implements the picker's image engine with Glide, one request per call into the given view.
 */
package com.beldano.variety.tuikit.album.configuration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhongjh.common.engine.ImageEngine;

/**
 * Loads the media picker's images with Glide.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Thumbnails are decoded at resize by resize and centre-cropped to fill the square,
        // showing placeholder until loaded.
        Glide.with(context).load(uri).apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop()).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Full images are scaled to fit within resizeX by resizeY without cropping, and have no
        // placeholder.
        Glide.with(context).load(uri).apply(new RequestOptions().override(resizeX, resizeY).fitCenter()).into(imageView);
    }
}
