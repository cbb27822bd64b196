/*
 * Keeps one process-wide WeChat API handle, created and registered under the app id from
 * ApiConstants when init is called.
 */
package cn.qualerel.app.wx;

import android.content.Context;

import cn.qualerel.app.api.ApiConstants;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the app with WeChat once, when the app starts.
 */
public class WXManager {
    private static final WXManager INSTANCE = new WXManager();
    private IWXAPI api;

    public static WXManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Using the application context keeps the handle from holding on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), ApiConstants.AppId, true);
        api.registerApp(ApiConstants.AppId);
    }
}
