// Stand-in for the lwkandroid image picker (com.lwkandroid.imagepicker.ui.pager.adapter.ImagePagerAdapter): the
// code uses only its tap listener type, which pager adapters of images call when an image is tapped.
package com.lwkandroid.imagepicker.ui.pager.adapter;

import android.view.View;

public final class ImagePagerAdapter {
    private ImagePagerAdapter() {
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }
}
