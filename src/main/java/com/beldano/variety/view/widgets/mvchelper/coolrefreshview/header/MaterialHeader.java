/*
 * Stores colours and applies them to a CoolRefreshView's spinner when set as its header. The view
 * itself draws nothing of its own.
 */
package com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.PullHeader;

/**
 * The Material refresh spinner, turning through the given colours.
 */
public class MaterialHeader extends View implements PullHeader {
    private int[] colors;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public View getView(CoolRefreshView refreshView) {
        // Null or empty colours leave the current scheme unchanged, and colours are only applied
        // here. So setColorSchemeColors must come before setPullHeader to take effect.
        if (colors != null && colors.length > 0) {
            refreshView.setColorSchemeColors(colors);
        }
        return this;
    }
}
