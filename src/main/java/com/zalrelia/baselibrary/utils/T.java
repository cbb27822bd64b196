package com.zalrelia.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.App;

/**
 * 类描述：自定义吐司 <br>
 */
public class T {

    /**
     * One Toast is shared by every show method except centerToast and popCenterTips. Reusing it
     * replaces the text already on screen instead of queueing another toast for each call.
     */
    private static Toast mToast;
    /**
     * This is a global switch. When it is false, the show methods that check it return without
     * creating or updating mToast.
     */
    private static boolean isShow = true;

    private T() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * 是否显示Toast
     *
     * @param isShowToast 显示还是不显示
     */
    public static void controlShow(boolean isShowToast) {
        // This affects only later calls. A toast already on screen stays until it times out.
        isShow = isShowToast;
    }


    public void cancelToast() {
        if (isShow && mToast != null) {
            mToast.cancel();
        }
    }


    /**
     * 自定义土丝
     *
     * @param strRes 资源
     */
    public static void showShort(int strRes) {
        // The string is resolved from the application resources, so no Activity is needed. An
        // unknown id makes getString throw.
        showShort(App.getApplication(), App.getApplication().getResources().getString(strRes));
    }

    /**
     * 自定义土丝
     *
     * @param charSequence 吐司文字
     */
    public static void showShort(CharSequence charSequence) {
        showShort(App.getApplication(), charSequence);
    }

    /**
     * 自定义土丝
     *
     * @param context      上下文
     * @param charSequence 吐司文字
     */
    public static void showShort(Context context, CharSequence charSequence) {
        if (isShow && context != null) {
            if (mToast == null) {
                // The toast is built from the application context, so the static field does not
                // hold on to an Activity.
                mToast = Toast.makeText(context.getApplicationContext(), charSequence, Toast.LENGTH_SHORT);
            } else {
                // Once mToast exists, only its text changes. The duration, view, gravity and
                // margin from the call that created or last changed it are kept. For example,
                // showShort after an earlier showLong still shows for LENGTH_LONG.
                mToast.setText(charSequence);
            }
            mToast.show();
        }
    }

    /**
     * 自定义土丝
     *
     * @param context 上下文
     */
    public static void showShort(Context context, int charRes) {
        if (isShow && context != null) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), charRes, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(charRes);
            }
            mToast.show();
        }
    }

    /**
     * 自定义土丝
     *
     * @param charSequence 吐司文字
     */
    public static void showLong(CharSequence charSequence) {
        showLong(App.getApplication(), charSequence);
    }

    /**
     * 自定义土丝
     *
     * @param context      上下文
     * @param charSequence 吐司文字
     */
    public static void showLong(Context context, CharSequence charSequence) {
        if (isShow && context != null) {
            if (mToast == null) {
                // The context is used as given, so the static toast keeps whatever context first
                // created it. Passing an application context avoids keeping an Activity alive.
                mToast = Toast.makeText(context, charSequence, Toast.LENGTH_LONG);
            } else {
                mToast.setText(charSequence);
            }
            mToast.show();
        }
    }

    /**
     * 自定义土丝
     *
     * @param context 上下文
     */
    public static void showLong(Context context, int charRes) {
        if (isShow && context != null) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charRes, Toast.LENGTH_LONG);
            } else {
                mToast.setText(charRes);
            }
            mToast.show();
        }
    }

    /**
     * 自定义土丝
     *
     * @param context      上下文
     * @param charSequence 吐司文字
     * @param duration     显示时间
     */
    public static void show(Context context, CharSequence charSequence, int duration) {
        // There is no null check on context here. While mToast is still null, a null context goes
        // straight to Toast.makeText.
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charSequence, duration);
            } else {
                mToast.setText(charSequence);
            }
            mToast.show();
        }
    }


    /**
     * 自定义土丝
     *
     * @param context 上下文
     */
    public static void show(Context context, int charRes) {
        show(context, charRes, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义土丝
     *
     * @param context  上下文
     * @param charRes  吐司文字
     * @param duration 显示时间
     */
    public static void show(Context context, int charRes, int duration) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charRes, duration);
            } else {
                mToast.setText(charRes);
            }
            mToast.show();
        }
    }

    /**
     * 自定义Toast样式
     *
     * @param context      上下文
     * @param charSequence 显示文字
     * @param duration     显示时间
     * @param v            view
     */
    public static void customToastView(Context context, CharSequence charSequence, int duration, View v) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charSequence, duration);
            } else {
                mToast.setText(charSequence);
            }
            if (v != null) {
                // The view is used for this call only. mToast is cleared after it is shown, so
                // later calls build a standard toast again.
                mToast.setView(v);
            }
            mToast.show();
            if (v != null) {
                mToast = null;
            }
        }
    }


    /**
     * 位置
     *
     * @param context      上下文
     * @param charSequence 内容文字
     * @param duration     显示时间
     * @param gravity      显示位置
     * @param xOffset      x偏移
     * @param yOffset      y偏移
     */
    public static void customToastGravity(Context context, CharSequence charSequence, int duration, int gravity, int xOffset, int yOffset) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charSequence, duration);
            } else {
                mToast.setText(charSequence);
            }
            // The gravity and offsets also stay on the shared toast and apply to later show calls.
            mToast.setGravity(gravity, xOffset, yOffset);
            mToast.show();
        }
    }


    /**
     * 带有图片和文字的Toast
     *
     * @param context      上下文
     * @param charSequence 显示文字
     * @param resId        显示图片
     * @param duration     显示时间
     * @param gravity      显示位置
     * @param xOffset      x偏移
     * @param yOffset      y偏移
     */
    public static void showToastWithImageAndText(Context context, CharSequence charSequence, int resId, int duration, int gravity, int xOffset, int yOffset) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charSequence, duration);
            } else {
                mToast.setText(charSequence);
            }
            mToast.setGravity(gravity, xOffset, yOffset);
            // This expects the default toast view to be a LinearLayout. The image is inserted at
            // index 0, so it appears before the text.
            LinearLayout toastView = (LinearLayout) mToast.getView();
            if (toastView.getChildAt(0) instanceof ImageView) {
                toastView.removeViewAt(0);
            }
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(resId);
            toastView.addView(imageView, 0);
            mToast.show();
        }
    }


    /**
     * Toast的所有属性都在此
     *
     * @param context      上下文
     * @param charSequence 显示文字
     * @param duration     显示时间
     * @param v            view
     * @param hasGravity   是否设置显示位置
     * @param gravity      显示位置
     * @param xOffset      x偏移
     * @param yOffset      y偏移
     * @param hasMargin    是否设置外边距
     * @param horizontal   横向外边距
     * @param vertical     竖向外边距
     */
    public static void customToastAll(Context context, CharSequence charSequence, int duration, View v, boolean hasGravity, int gravity, int xOffset, int yOffset, boolean hasMargin, float horizontal, float vertical) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charSequence, duration);
            } else {
                mToast.setText(charSequence);
            }
            if (v != null) {
                mToast.setView(v);
            }

            // The margins are fractions of the screen size, as Toast.setMargin takes them. For
            // example, 0.1f is one tenth of the width or height.
            if (hasMargin) {
                mToast.setMargin(horizontal, vertical);
            }

            if (hasGravity) {
                mToast.setGravity(gravity, xOffset, yOffset);
            }

            mToast.show();
            if (v != null) {
                mToast = null;
            }
        }
    }


    /**
     * Toast的所有属性都在此
     *
     * @param context      上下文
     * @param charSequence 显示文字资源
     * @param duration     显示时间
     * @param v            view
     * @param hasGravity   是否设置显示位置
     * @param gravity      显示位置
     * @param xOffset      x偏移
     * @param yOffset      y偏移
     * @param hasMargin    是否设置外边距
     * @param horizontal   横向外边距
     * @param vertical     竖向外边距
     */
    public static void customToastAll(Context context, int charSequence, int duration, View v, boolean hasGravity, int gravity, int xOffset, int yOffset, boolean hasMargin, float horizontal, float vertical) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, charSequence, duration);
            } else {
                mToast.setText(charSequence);
            }
            if (v != null) {
                mToast.setView(v);
            }

            if (hasMargin) {
                mToast.setMargin(horizontal, vertical);
            }

            if (hasGravity) {
                mToast.setGravity(gravity, xOffset, yOffset);
            }

            mToast.show();
            if (v != null) {
                mToast = null;
            }
        }
    }


    /**
     * 显示屏幕正中间
     *
     * @param content 提示内容
     **/
    public static void centerToast(String content) {
        // A fresh toast is built on each call. It neither replaces mToast nor is replaced by it,
        // and isShow does not silence it.
        Toast toast = Toast.makeText(App.getApplication(), content, Toast.LENGTH_SHORT);
        // The default offsets are halved while centering. For example, a default y offset of 100
        // px puts the toast 50 px below the center.
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    public static void popCenterTips(String msg){
        // An id of 0 means no icon, because the check below skips any id that is not above zero.
        popCenterTips(0,msg);
    }

    /**
     * 带icon的提示
     * @param resId 资源id
     * @param msg 提示内容
     **/
    public static void popCenterTips(int resId,String msg){
        LayoutInflater inflater = (LayoutInflater) App.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastRoot = inflater.inflate(R.layout.toast_tips, null);
        ImageView icon = (ImageView)toastRoot.findViewById(R.id.icon);
        TextView content = (TextView)toastRoot.findViewById(R.id.content);
        // For zero or negative ids, the icon keeps whatever the inflated layout sets.
        if(resId > 0){
            icon.setBackgroundResource(resId);
        }
        // A null or empty msg keeps the layout's own text.
        if(!TextUtils.isEmpty(msg)){
            content.setText(msg);
        }

        // This is a separate toast with a custom view. It is independent of mToast and is shown
        // even when isShow is false.
        Toast toast = new Toast(App.getApplication());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }
}
