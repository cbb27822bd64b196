/*
 * A lazily created singleton whose checks all go through installed(). That method asks the
 * PackageManager for a package by name: a found package counts as installed, and
 * NameNotFoundException as not installed. Each public method only fixes which package name is
 * checked.
 */
package com.beldano.variety.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether an app the screens hand over to is installed on the device.
 */
public class InstallWeChatOrAliPay {
    private static InstallWeChatOrAliPay instance;

    public static synchronized InstallWeChatOrAliPay getInstance() {
        if (instance == null) {
            instance = new InstallWeChatOrAliPay();
        }
        return instance;
    }

    private static boolean installed(Context context, String packageName) {
        try {
            // Flags 0 fetches only the basic package info; the result matters only in whether the
            // call throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isWeixinAvilible(Context context) {
        return installed(context, "com.tencent.mm");
    }

    public boolean isTaoBaoAvilible(Context context) {
        return installed(context, "com.taobao.taobao");
    }

    public boolean isPingduoduoAvilible(Context context) {
        return installed(context, "com.xunmeng.pinduoduo");
    }

    public boolean isSunNingAvilible(Context context) {
        return installed(context, "com.suning.mobile.ebuy");
    }

    /** The short-video app that the home banners open at smg.bbdsp.com.SplashActivity. */
    public boolean isBbVideoAvilible(Context context) {
        return installed(context, "smg.bbdsp.com");
    }
}
