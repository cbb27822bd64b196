// Stand-in for the lwkandroid image picker (com.lwkandroid.imagepicker.utils.BroadcastManager): registers a
// receiver for an action with the application context, so broadcasts the app sends reach it; adding an
// action again replaces its earlier receiver.
package com.lwkandroid.imagepicker.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {
    @SuppressLint("StaticFieldLeak")
    private static BroadcastManager instance;

    private final Context context;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) instance = new BroadcastManager(context);
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        destroy(action);
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receivers.put(action, receiver);
    }

    public void destroy(String action) {
        BroadcastReceiver old = receivers.remove(action);
        if (old != null) {
            try {
                context.unregisterReceiver(old);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
        }
    }
}
