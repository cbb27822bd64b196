// Stand-in for the lwkandroid image picker (com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer): shows an
// image path in an ImageView with Glide.
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImagePickerDisplayer {
    public void display(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
