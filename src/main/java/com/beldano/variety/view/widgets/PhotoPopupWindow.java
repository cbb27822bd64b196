/*
 * Sets a PopupWindow up as full width and content height, focusable and closed by outside taps.
 * The caller supplies the content through bindView and chooses where to show it.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup at the bottom of the screen holding a given view (the payment-method sheet).
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so outside touches dismiss the popup on older platform
        // versions; being transparent, it keeps the content's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public PhotoPopupWindow bindView(View view) {
        // Returns this so the show call can be chained.
        setContentView(view);
        return this;
    }
}
