// Stand-in for TUIKit tuicore: toasts through the kit's application context, on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {

    public static void toastLongMessage(final String message) {
        final Context context = TUIConfig.getAppContext();
        if (context == null) {
            Log.w("ToastUtil", "no context for toast: " + message);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
