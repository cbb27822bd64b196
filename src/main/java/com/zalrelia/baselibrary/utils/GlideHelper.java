/*
 * All three loaders pass the path through getFullPathHttpUrl and use the placeholder both while
 * loading and on error. That helper reads SealTalkUrl.DOMAIN, which BaseApp sets at start.
 */
package com.zalrelia.baselibrary.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import cn.qualerel.app.net.SealTalkUrl;

/**
 * Image loading through Glide. A path without a scheme is taken relative to the server.
 */
public class GlideHelper {

    public static void loadImages(ImageView view, String url, int placeholder) {
        Glide.with(view.getContext()).load(getFullPathHttpUrl(url)).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        loadImage(view, url, placeholder, 0);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int radius) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // The radius is in dp; 0 or less leaves the corners square.
        if (radius > 0) {
            options = options.transform(new RoundedCorners(ScreenUtil.dip2px(radius)));
        }
        Glide.with(view.getContext()).load(getFullPathHttpUrl(url)).apply(options).into(view);
    }

    public static String getFullPathHttpUrl(String path) {
        // null or empty is returned unchanged, and the http prefix also covers https.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // Exactly one slash joins domain and path: with a DOMAIN of d/ or d, both a.png and /a.png
        // become d/a.png.
        String domain = SealTalkUrl.DOMAIN.endsWith("/") ? SealTalkUrl.DOMAIN.substring(0, SealTalkUrl.DOMAIN.length() - 1) : SealTalkUrl.DOMAIN;
        return domain + (path.startsWith("/") ? path : "/" + path);
    }
}
