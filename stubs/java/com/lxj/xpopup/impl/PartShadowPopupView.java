// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup that opens just below its anchor view (XPopup.Builder.atView),
// shading only the part of the screen below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * The popup always opens below the anchor, whereas XPopup's PartShadowPopupView opens above it
     * when the anchor lies in the lower half of the screen.
     */
    @Override
    protected void attachContent(ViewGroup host) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(anchor);
            host.getLocationInWindow(origin);
            params.topMargin = Math.max(0, anchor[1] - origin[1] + atView.getHeight());
        }
        host.addView(this, params);
    }
}
