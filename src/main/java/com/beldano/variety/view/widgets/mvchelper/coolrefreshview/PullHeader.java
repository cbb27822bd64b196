package com.beldano.variety.view.widgets.mvchelper.coolrefreshview;

import android.view.View;

/**
 * What a CoolRefreshView shows while it is pulled or refreshing.
 */
public interface PullHeader {

    /** Called when the header is set; returns the header's own view. */
    View getView(CoolRefreshView refreshView);
}
