// Stand-in for TUIKit tuicore: resolves a kit theme attribute to a resource id, from the context's
// theme, else from the kit's default light theme (stubs/res, style TUIBaseLightTheme).
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.tencent.qcloud.tuikit.tuichat.R;

public class TUIThemeManager {

    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        TypedArray a = context.obtainStyledAttributes(R.style.TUIBaseLightTheme, new int[]{attrId});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }
}
