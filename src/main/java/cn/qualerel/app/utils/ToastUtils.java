/*
 * Shows short toasts through the base library's application object, and does nothing when that
 * application or the text is missing.
 */
package cn.qualerel.app.utils;

import android.widget.Toast;

import com.zalrelia.baselibrary.App;

/**
 * Short toasts shown through the application context.
 */
public class ToastUtils {

    public static void showToast(String message) {
        // Skipping a null message keeps it from reaching Toast.makeText, and the application check
        // covers a call made before the application exists.
        if (message == null || App.getApplication() == null) {
            return;
        }
        Toast.makeText(App.getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        if (App.getApplication() == null) {
            return;
        }
        Toast.makeText(App.getApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}
