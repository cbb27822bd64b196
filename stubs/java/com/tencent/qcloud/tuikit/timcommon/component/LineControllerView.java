// Stand-in for TUIKit timcommon: a settings row showing a content text, with an arrow when it
// leads somewhere; built in code.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LineControllerView extends LinearLayout {
    private final TextView contentText;
    private final TextView navArrow;

    public LineControllerView(Context context) {
        this(context, null);
    }

    /**
     * attrs only go to LinearLayout: this row has no name label and reads none of the kit's own
     * XML attributes, which the kit's row takes its name and arrow from.
     */
    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        contentText = new TextView(context);
        contentText.setGravity(Gravity.END);
        addView(contentText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        navArrow = new TextView(context);
        navArrow.setText(" ›");
        navArrow.setVisibility(View.GONE);
        addView(navArrow);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setCanNav(boolean canNav) {
        navArrow.setVisibility(canNav ? View.VISIBLE : View.GONE);
    }
}
