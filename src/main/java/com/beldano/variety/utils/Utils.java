/*
 * Formats distances and money differences for display, and opens a WeChat mini program.
 */
package com.beldano.variety.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * Small formatting helpers.
 */
public class Utils {

    /** A distance in metres as text: "850m" below a kilometre, else "1.2km". */
    public static String parseDistance(float metres) {
        // Below 1000 the metres are rounded to a whole number, for example 850.4 gives "850m".
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        // The value is divided by 1000 and rounded half-up to one decimal place. For example, 1234
        // becomes 1.234 and then "1.2km".
        return new BigDecimal(metres / 1000f).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /** a - b for two decimal numbers given as text, e.g. ("7.50", "6.90") gives "0.60". */
    public static String floatSubString(String a, String b) {
        try {
            // Both strings are parsed as exact decimals, so ("7.50", "6.90") gives exactly 0.60.
            // setScale(2) always shows two places, so "7.5" minus "6.9" also gives "0.60".
            return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** Opens a WeChat mini program (the release version) by its user name. */
    public static void launchMiniProgram(Context context, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
