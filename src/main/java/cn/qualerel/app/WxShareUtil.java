/*
 * Builds a link-share request for the WeChat open SDK and sends it: a web page object holds the
 * URL, a media message wraps it with the title, and the request picks a chat or the moments from
 * the timeline flag.
 */
package cn.qualerel.app;

import android.app.Activity;

import cn.qualerel.app.api.ApiConstants;
import cn.qualerel.app.wx.WXUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link to a WeChat chat or to the moments.
 */
public class WxShareUtil {

    public static void sendToWeaChat(Activity activity, boolean timeline, String title, String url) {
        // A fresh API handle is made on each call from ApiConstants.AppId; the third argument asks
        // the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ApiConstants.AppId, true);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WXUtils.buildTransaction("webpage");
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
