/*
 * Shows short toasts through the application context, so no Activity has to be alive. Nothing
 * shows for a null or empty message, or when BaseApplication has no context. toast is the same as
 * showToast.
 */
package com.beldano.variety.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.beldano.variety.base.BaseApplication;

/**
 * Short toasts on the application context. An empty message shows nothing.
 */
public class ToastUtil {

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message) || BaseApplication.getContext() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String message) {
        showToast(message);
    }
}
