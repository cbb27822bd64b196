/*
 * Supplies three full-screen, center-cropped splash images to a ViewPager, one fresh ImageView per
 * page. The view returned by instantiateItem is also the page key, which is why isViewFromObject
 * compares by identity and destroyItem removes that same object.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.beldano.variety.R;

public class SplashAdapter extends PagerAdapter {

    private Context context;
    private int[] resImg = new int[]{R.mipmap.one_page, R.mipmap.two_page, R.mipmap.three_page};

    public SplashAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return resImg.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The position indexes resImg directly, so it must stay within 0 to getCount() - 1, that
        // is 0 to 2.
        imageView.setImageResource(resImg[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
