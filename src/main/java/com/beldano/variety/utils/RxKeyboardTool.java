/*
 * Static helpers that show, hide or toggle the soft keyboard through InputMethodManager. Hiding
 * needs a window token, taken from the decor view, a given view or an EditText. The two
 * clickBlankArea methods only log a hint.
 */
package com.beldano.variety.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘相关工具类
 *
 */
public class RxKeyboardTool {
    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity act) {
        // peekDecorView returns null when the window has no decor yet. In that case nothing is
        // hidden and no decor is created.
        View view = act.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity act,View view) {
        InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Context ctx, EditText edit) {
        // The field loses focus as well as the keyboard, so a later showSoftInput requests focus
        // again.
        edit.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * dispatchTouchEvent是Android事件传递的入口方法，
     *
     * 重写commonDispatchTouchEvent方法,
     * 在Activity 下
     * Fragment 不需要重写。
     */
    public static void clickBlankArea2HideSoftInput0() {
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * 如果希望点击非EditText部分也隐藏软键盘,则需要在  EditText的特定父控件上写
     * （将 clickable、focusable、focusableInTouchMode 设为 true）
      */
    public static void clickBlankArea2HideSoftInput1() {
        Log.i("tips", "U should copy the following code.");
    }
    public static void showSoftInput(Context ctx, EditText edit) {
        // showSoftInput acts on the focused view, so the field is made focusable and focused
        // first. Without that, the call can do nothing.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit, 0);
    }

    /**
     * 如果输入法在窗口上已经显示，则隐藏，反之则显示
     *
     * @param ctx
     */
    public static void toggleSoftInput(Context ctx, EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The toggle applies to
        // the current input method window, and edit is focused first so a shown keyboard has a
        // target.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
