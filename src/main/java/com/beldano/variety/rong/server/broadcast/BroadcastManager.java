/*
 * Keeps one shared object that registers broadcast receivers by action on the application context
 * and sends broadcasts that carry a single extra. Receivers added through addAction are remembered
 * by their action string, so destroy can unregister them later; the first Context passed to
 * getInstance fixes the context used by every later call.
 */
package com.beldano.variety.rong.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 广播管理
 */
public class BroadcastManager {
    private Context mContext;
    private Map<String, BroadcastReceiver> receiverMap;
    private static BroadcastManager instance;

    private BroadcastManager(Context context) {
        // Only the application context is stored, so registrations are not tied to the lifetime of
        // any single activity.
        mContext = context.getApplicationContext();
        receiverMap = new HashMap<>();
    }

    public static BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(action);
            mContext.registerReceiver(receiver, mFilter);
            // The map holds one receiver per action and is filled only after registration
            // succeeds, because an exception in registerReceiver skips this put.
            receiverMap.put(action, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBroadcast(String action) {
        // The empty string literal selects the String overload, so the intent carries an empty
        // "String" extra, not a "result" extra.
        sendBroadcast(action, "");
    }

    public void sendBroadcast(String action, Object object) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            // A non-Serializable object fails this cast; the exception is caught and printed, and
            // no broadcast is sent.
            intent.putExtra("result", (Serializable) object);
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBroadcast(String action, String msg) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("String", msg);
        mContext.sendBroadcast(intent);
    }

    /**
     * 移除指定reveiver
     *
     * @param action 广播action
     */
    public void destroy(String action) {
        if (receiverMap != null) {
            // An action that was never added, or was already destroyed, yields null, and nothing
            // is unregistered.
            BroadcastReceiver receiver = receiverMap.remove(action);
            if (receiver != null)
                mContext.unregisterReceiver(receiver);
        }
    }
}
