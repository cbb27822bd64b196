/*
 * Pages through a list of image URLs in a ViewPager. Each page is a new full-size, center-cropped
 * ImageView that loads its URL and serves as its own page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view. A tap calls the photo listener, read at tap
 * time, with the tapped view.
 */
package com.beldano.variety.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.beldano.variety.common.utils.GlideUtils;
import com.lwkandroid.imagepicker.ui.pager.adapter.ImagePagerAdapter;

import java.util.List;

/**
 * Pages of pictures by URL; a tap on a picture goes to the listener.
 */
public class ImagePreviewAdapter extends PagerAdapter {
    private final Activity mActivity;
    private final List<String> mList;
    private ImagePagerAdapter.PhotoViewClickListener mListener;

    public ImagePreviewAdapter(Activity activity, List<String> list) {
        mActivity = activity;
        mList = list;
    }

    public void setPhotoViewClickListener(ImagePagerAdapter.PhotoViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.getInstances().loadNormalImg(mActivity, imageView, mList.get(position));
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                // The listener receives zero for both coordinates, because a plain click gives no
                // tap position here.
                mListener.OnPhotoTapListener(v, 0, 0);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning the view itself is what lets isViewFromObject match it by reference and lets
        // destroyItem cast it back to a View.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
