// Stand-in for TUIKit timcommon: loads a user's avatar with Glide, with rounded corners; the default
// user icon shows until it loads or when it fails.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuikit.tuichat.R;

import android.graphics.drawable.Drawable;

public class GlideEngine {

    public static void loadUserIcon(ImageView imageView, Object uri, int radius) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(uri)
                .placeholder(R.drawable.core_default_user_icon_light).error(R.drawable.core_default_user_icon_light);
        // The placeholder and error image are always the light default icon here, while the kit
        // picks that icon from the current theme.
        if (radius > 0) {
            request = request.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
        }
        request.into(imageView);
    }
}
