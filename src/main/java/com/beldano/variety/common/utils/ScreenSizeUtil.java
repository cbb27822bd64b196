/*
 * Passes straight to UIUtil.dp2px, so both give the same rounded pixel size.
 */
package com.beldano.variety.common.utils;

/**
 * Screen size helpers: dp to pixels at the device density.
 */
public class ScreenSizeUtil {

    public static int dp2px(float dp) {
        return UIUtil.dp2px(dp);
    }
}
