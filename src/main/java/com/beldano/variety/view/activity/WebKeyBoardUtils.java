/*
 * Resizes an activity's root content view whenever the visible window height changes, as when a
 * soft keyboard opens or closes. assistActivity creates an instance whose constructor registers a
 * global-layout listener on the content frame's first child; each layout pass runs
 * possiblyResizeChildOfContent, which compares the visible height with the last one seen and sets
 * a new height, using getPhoneH and getBottomBarHeight for the hidden-keyboard case.
 */
package com.beldano.variety.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 键盘显示或隐藏导致可见区域变化时，调整Activity内容视图的高度。
 */

public class WebKeyBoardUtils {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;
    /**
     * Public and static, so changing it alters the height every instance sets while the keyboard
     * is shown.
     */
    public static int mTabHeight = 250;

    public static void assistActivity(Activity activity) {
        // No reference is kept here; the anonymous listener holds the instance, which lives as
        // long as the observer keeps that listener.
        new WebKeyBoardUtils(activity);
    }

    private WebKeyBoardUtils(Activity activity) {
        this.activity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 可见区域高度变化时，重新设置内容视图的高度
     */

    private int possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass with a non-zero visible
        // height resizes.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as a keyboard: root 2000 and
            // visible 1200 differ by 800, above 500, giving 1200 + 250 - 100 = 1350.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightNow + mTabHeight - 100;
            } else {
                int phoneHeight = getPhoneH(activity);
                int bottomBarHeight = getBottomBarHeight(activity);
                // When screen height minus visible height equals the navigation-bar height, that
                // bar is also subtracted: root 2000 and bar 120 give 2000 - 120 - 200 = 1680.
                if (phoneHeight - usableHeightNow == bottomBarHeight) {
                    frameLayoutParams.height = usableHeightSansKeyboard - bottomBarHeight - 200;
                } else {
                    // keyboard probably just became hidden
                    frameLayoutParams.height = usableHeightSansKeyboard - 200;
                }
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
            Log.d("usableHeightPrevious=", "" + frameLayoutParams.height);
        }
        return usableHeightPrevious;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }


    public static int getPhoneH(Context pActivity) {
        WindowManager windowManager = (WindowManager) pActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        int statusBarHeight = 0;
        int resourceId = pActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = pActivity.getResources().getDimensionPixelSize(resourceId);
        }

        // Real display height minus the status bar, which counts as 0 when the platform dimen is
        // not found.
        int phoneH = displayMetrics.heightPixels - statusBarHeight;
        return phoneH;
    }

    /**
     * 获取底部导航栏的高度
     *
     * @param activity 上下文
     * @return 导航栏高度
     */
    public static int getBottomBarHeight(Context activity) {
        int result = 0;
        Resources res = activity.getResources();
        // Only the existence of the config_showNavigationBar resource is tested, not its value;
        // when present, the navigation_bar_height dimen is returned in pixels, otherwise 0.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            result = res.getDimensionPixelSize(id);
        }
        return result;
    }
}
