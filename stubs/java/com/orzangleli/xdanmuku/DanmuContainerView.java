// Stand-in for xdanmuku (com.orzangleli.xdanmuku): the danmaku container, here an empty view (the code only binds it).
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub is an empty view that shows nothing, unlike the library's container, which shows
 * moving danmaku items.
 */
public class DanmuContainerView extends View {
    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
