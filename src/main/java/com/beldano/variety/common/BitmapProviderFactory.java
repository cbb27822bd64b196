package com.beldano.variety.common;

import android.content.Context;

import com.beldano.variety.R;
import com.sum.slike.BitmapProvider;

/**
 * The pictures a like throws out (SuperLikeLayout).
 */
public class BitmapProviderFactory {

    /**
     * Builds a new provider on every call, with launch_like_burst as its only drawable array for
     * SuperLikeLayout.
     */
    public static BitmapProvider getHDProvider(Context context) {
        return new BitmapProvider.Builder(context)
                .setDrawableArray(R.mipmap.launch_like_burst)
                .build();
    }
}
