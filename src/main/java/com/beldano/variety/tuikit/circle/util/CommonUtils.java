/*
 * Shows or hides the soft keyboard for a view through the system input method service.
 */
package com.beldano.variety.tuikit.circle.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the view's window token, so a view not attached to a window hides nothing.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
