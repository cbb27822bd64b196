/*
 * A single eagerly created instance with two payment calls. The Alipay call makes no request and
 * always reports unpaid to the listener on the UI thread. The WeChat call copies the server's
 * signed fields into a PayReq and sends it to the WeChat app.
 */
package com.beldano.variety.common.utils;

import android.app.Activity;

import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.view.fragments.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Payment by Alipay or WeChat. No Alipay SDK is in the build, so an Alipay payment answers
 * unpaid; a WeChat payment is handed to the WeChat app.
 */
public class PayUtils {
    private static final PayUtils INSTANCE = new PayUtils();

    public static PayUtils getInstances() {
        return INSTANCE;
    }

    public void zfbPaySync(Activity activity, String orderInfo, PayResultListener listener) {
        // Posts to the UI thread, so the listener may update views.
        activity.runOnUiThread(() -> listener.zfbPayOk(false));
    }

    public void WXPay(Activity activity, WEIXINREQ req) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appid);
        // The app id is registered with the API before sendReq.
        api.registerApp(req.appid);
        PayReq payReq = new PayReq();
        payReq.appId = req.appid;
        payReq.partnerId = req.partnerid;
        payReq.prepayId = req.prepayid;
        payReq.nonceStr = req.noncestr;
        payReq.timeStamp = req.timestamp;
        // The package value comes from the field packages.
        payReq.packageValue = req.packages;
        payReq.sign = req.sign;
        api.sendReq(payReq);
    }
}
