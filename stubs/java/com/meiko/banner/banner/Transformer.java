// Stand-in for HBanner (com.meiko.banner.banner.Transformer): the page transition of the banner's pager.
package com.meiko.banner.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class Transformer implements ViewPager.PageTransformer {
    /** The pager's own slide, unchanged. */
    public static final Transformer Default = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
