// Stand-in for photo_browse (com.kevin.photo_browse): shows a list of image URLs full screen, one page each
// (Glide loads them), starting at the given position; a tap closes it. Shown as a full-screen dialog.
package com.kevin.photo_browse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowseIntent {

    public static void showUrlImageBrowse(Context context, List urls, int position) {
        final List<String> images = new ArrayList<>();
        if (urls != null) {
            for (Object url : urls) {
                images.add(String.valueOf(url));
            }
        }
        // The library opens its browser through an Intent; this stub shows a full-screen dialog
        // over the calling screen instead.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(imageView).load(images.get(index)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position, false);
        }
        dialog.setContentView(pager);
        dialog.show();
    }
}
