// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup whose content sits at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    /**
     * The content has no slide-up animation and cannot be dragged down to dismiss it, both of
     * which XPopup's BottomPopupView offers.
     */
    public BottomPopupView(Context context) {
        super(context);
        addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void attachContent(ViewGroup host) {
        host.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
