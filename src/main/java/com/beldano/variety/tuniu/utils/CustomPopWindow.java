/*
 * Holds a PopupWindow configured through the nested PopupWindowBuilder. The builder's setters
 * write straight into the private fields of one CustomPopWindow, and create() runs build(), which
 * makes the PopupWindow from them. The show and dismiss methods do nothing until create() has run.
 * When dimming is enabled and the context is an Activity, build() dims the activity window right
 * away, at creation rather than at show, and the dismiss listener restores full opacity.
 */
package com.beldano.variety.tuniu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in steps: content view, size, focus, outside touch, and an optional dimmed
 * background behind it while it shows.
 */
public class CustomPopWindow {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    /**
     * A value of 0 means unset; build turns it into -2, which is
     * ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    private int mWidth, mHeight;
    /**
     * Focusable and outside-touchable both default to true; dimming defaults to off.
     */
    private boolean mFocusable = true, mOutsideTouchable = true, mBackgroundDark;
    /**
     * Window alpha used while dimmed; 1 is fully opaque.
     */
    private float mBgDarkAlpha = 0.7f;
    /**
     * Set only when dimming is applied. The dismiss listener checks it, so popups that are not
     * dimmed leave the window alone.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth == 0 ? -2 : mWidth, mHeight == 0 ? -2 : mHeight, mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // A transparent drawable, so only the content view's own background is seen.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
            // A non-Activity context has no window to dim, so dimming is skipped silently.
            setAlpha(mBgDarkAlpha);
        }
        mPopupWindow.setOnDismissListener(() -> {
            if (mWindow != null) {
                // Restores full opacity on every dismiss, whether it comes from an outside touch,
                // the back key or dissmiss().
                setAlpha(1f);
            }
        });
        return this;
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        // Writes the params back so the window applies the new alpha to its whole content.
        mWindow.setAttributes(params);
    }

    /**
     * Each builder wraps exactly one CustomPopWindow from its constructor onward.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mPop;

        public PopupWindowBuilder(Context context) {
            mPop = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mPop.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mPop.mWidth = width;
            mPop.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mPop.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mPop.mOutsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mPop.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mPop.mBgDarkAlpha = alpha;
            return this;
        }

        /**
         * Calling create twice builds a second PopupWindow into the same object, and the first one
         * is no longer reachable through it.
         */
        public CustomPopWindow create() {
            return mPop.build();
        }
    }
}
