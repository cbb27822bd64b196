/*
 * Copies the server_url string into both SealTalkUrl fields when the application starts, so
 * GlideHelper.getFullPathHttpUrl resolves relative paths against it; isDebug always reports false.
 */
package com.zalrelia.baselibrary;

import android.app.Application;

import cn.qualerel.app.net.SealTalkUrl;

/**
 * Base of the app's Application. On start it points the ordering module at the server-address
 * setting (string resource server_url), which a later APIDianCanLogin call may replace.
 */
public class BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String serverUrl = getString(com.app.smgdiancan.R.string.server_url);
        SealTalkUrl.SEALTALK_SERVER = serverUrl;
        SealTalkUrl.DOMAIN = serverUrl;
    }

    public boolean isDebug() {
        return false;
    }
}
