/*
 * Keeps the last header given and lets it style this layout: setPullHeader passes this view to the
 * header's getView.
 */
package com.beldano.variety.view.widgets.mvchelper.coolrefreshview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around one list (its only child). The pull header decides how the refresh
 * spinner looks.
 */
public class CoolRefreshView extends SwipeRefreshLayout {
    private PullHeader pullHeader;

    public CoolRefreshView(Context context) {
        super(context);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullHeader(PullHeader header) {
        pullHeader = header;
        // The returned view is not added to the layout. The call is made for its effect on this
        // refresh view.
        header.getView(this);
    }

    public PullHeader getPullHeader() {
        return pullHeader;
    }
}
