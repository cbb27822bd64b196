/*
 * Keeps the app's settings and the signed-in user's data in one private preferences file, and
 * sends web pages or pictures to WeChat. Every read and write reopens the file through the
 * application context, so any screen can call it without holding an activity. A non-empty
 * user_token is what makes the user count as signed in. Signing out removes only the keys in
 * USER_KEYS. Both share calls build a WeChat message and hand it to the shared send step, which
 * picks chat or moments.
 */
package com.beldano.variety.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.beldano.variety.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's stored settings and the signed-in user (keys user_token, user_id, user_phone,
 * user_name, user_head, city_name, city_id, isFirstShare ...), plus the WeChat share calls.
 */
public class ShareUtil {
    private static final String PREFS = "variety_share";
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * The only keys removed on sign-out. Anything else, such as city_name, city_id or
     * isFirstShare, stays stored after sign-out.
     */
    private static final String[] USER_KEYS = {"user_token", "user_id", "user_phone", "user_name", "user_head", "user_circle_bg"};
    /**
     * Created lazily by getInstance. The class holds no state of its own, so one instance is
     * shared by all callers.
     */
    private static ShareUtil instance;

    public static synchronized ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * Opened anew on every call from the application context, so the class never keeps a
     * SharedPreferences or a context alive.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key is not set. */
    public String get(String key) {
        // Returns "" rather than null when the key is missing, so callers can compare or display
        // the value without a null check.
        return prefs().getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** Signed in = a token is stored. */
    public boolean isLogin() {
        // TextUtils.isEmpty is true for both null and "". A token made only of spaces still counts
        // as signed in.
        return !TextUtils.isEmpty(get("user_token"));
    }

    /** Signs out: forgets the token and the user's own data, keeps the other settings. */
    public void cleanUserInfo() {
        // All removals go into one editor and are written by a single apply(), so the keys
        // disappear together.
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Shares a web page to a WeChat chat, or to the moments when toCircle is true. */
    public static void sendToWeaChat(Activity activity, boolean toCircle, String title, String url, String imageUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = title;
        send(activity, toCircle, message, "webpage");
    }

    /** Shares a picture to a WeChat chat, or to the moments when toCircle is true. */
    public static void WXsharePic(Activity activity, boolean toCircle, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        send(activity, toCircle, message, "img");
    }

    private static void send(Activity activity, boolean toCircle, WXMediaMessage message, String type) {
        // A fresh API object is created and registered on every share, so no WeChat handle is kept
        // between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the message type followed by the current time in milliseconds, for
        // example "img" plus the millisecond count. This keeps the ids of successive shares apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // true sends to WXSceneTimeline (moments) and false to WXSceneSession (a chat).
        req.scene = toCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
