// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the refresh header, a spinning circle on a white
// disc that SmartRefreshLayout shows at its top while pulling and refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * This stub is a fixed spinner on a white disc that does not follow the pull, unlike the library's
 * header, which grows and turns with the drag.
 */
public class MaterialHeader extends FrameLayout {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        int pad = size / 5;
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setPadding(pad, pad, pad, pad);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        progress.setBackground(disc);
        progress.setElevation(pad / 2f);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        setPadding(0, pad, 0, pad);
    }
}
