// Stand-in for TUIKit timcommon: what a title bar offers; Position names its three title slots.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.view.View;

public interface ITitleBarLayout {
    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, Position position);

    View getRightIcon();

    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
