/*
 * Hands a list of image URIs straight to one of two WeChat screens: the chat picker or the moments
 * editor. An explicit component is used, so no app chooser is shown. WeChat must have that
 * activity, since there is no other target.
 */
package com.beldano.variety.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shares saved images with WeChat: several to a chat, or to Moments.
 */
public class ShareUtils {
    private static final String WECHAT = "com.tencent.mm";

    public static void shareWXSomeImg(Context context, ArrayList<Uri> images) {
        share(context, new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"), images);
    }

    public static void shareweipyqSomeImg(Context context, ArrayList<Uri> images) {
        share(context, new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI"), images);
    }

    private static void share(Context context, ComponentName target, ArrayList<Uri> images) {
        // SEND_MULTIPLE with EXTRA_STREAM carries every URI in one intent, so several images go
        // over in one step.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(target);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        // NEW_TASK lets the call start WeChat even when the context passed in is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
