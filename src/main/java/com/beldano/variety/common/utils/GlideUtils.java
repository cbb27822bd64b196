/*
 * A lazily created singleton whose loaders each build Glide RequestOptions and pass them to load.
 * load skips a missing view or context and an Activity already destroyed, then loads the url into
 * the view. The variants differ only in their options: plain, center-cropped, circle-cropped, or
 * center-cropped with corners rounded by a radius in dp. A placeholder variant uses the same
 * resource while loading and on error.
 */
package com.beldano.variety.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for lists and detail pages: plain, circular and round-cornered, with an optional
 * placeholder that also shows when the image fails.
 */
public class GlideUtils {
    private static GlideUtils instance;

    /**
     * synchronized, so two threads can't each create an instance on the first call.
     */
    public static synchronized GlideUtils getInstances() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void loadNormalImg(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    public void loadNormalImg(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /** A drawable resource as the image (the home menu's "更多" entry). */
    public void loadNormalImg(Context context, ImageView imageView, int resId, int placeholder) {
        // Repeats load's guards because load takes a url, not a resource id. Glide refuses to
        // start a load for a destroyed Activity.
        if (imageView == null || context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(resId).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public void loadProcuctNormalImg(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions().centerCrop());
    }

    public void loadProcuctNormaslImg(Context context, ImageView imageView, String url) {
        loadProcuctNormalImg(context, imageView, url);
    }

    public void loadRoundImg(Context context, ImageView imageView, String url) {
        load(context, imageView, url, RequestOptions.circleCropTransform());
    }

    public void loadRoundImg(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    public void loadUserRoundImg(Context context, ImageView imageView, String url) {
        loadRoundImg(context, imageView, url);
    }

    public void loadRoundCornerImg(Context context, ImageView imageView, float radiusDp, String url, int placeholder) {
        load(context, imageView, url, corners(radiusDp).placeholder(placeholder).error(placeholder));
    }

    public void loadRoundCornerImgs(Context context, ImageView imageView, float radiusDp, String url) {
        load(context, imageView, url, corners(radiusDp));
    }

    public void loadAdvertImage(String url, ImageView imageView) {
        // Takes its context from the view, so imageView must not be null here, unlike in the other
        // loaders.
        load(imageView.getContext(), imageView, url, new RequestOptions().centerCrop());
    }

    private static RequestOptions corners(float radiusDp) {
        // RoundedCorners takes a radius in pixels that must be positive. Math.max keeps it at
        // least 1, so 0 dp gives 1 px. CenterCrop runs first, so the corners are rounded on the
        // cropped image.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, UIUtil.dp2px(radiusDp))));
    }

    private static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        if (imageView == null || context == null) {
            return;
        }
        // A destroyed Activity is skipped, because Glide refuses loads for one.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestBuilder<?> builder = Glide.with(context).load(url).apply(options);
        builder.into(imageView);
    }
}
