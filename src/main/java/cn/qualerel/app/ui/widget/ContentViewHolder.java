/*
 * A FrameLayout that switches the visibility of its children. showContent shows every child except
 * the empty TextView, and showEmpty shows only that TextView. The empty view is created and added
 * on the first showEmpty call and reused after that.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame that shows either its content or an "empty" message.
 */
public class ContentViewHolder extends FrameLayout {
    private TextView emptyView;

    public ContentViewHolder(Context context) {
        this(context, null);
    }

    public ContentViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Before any showEmpty call, emptyView is null, so every child becomes visible.
            child.setVisibility(child == emptyView ? GONE : VISIBLE);
        }
    }

    public void showEmpty() {
        showEmpty("暂无数据");
    }

    public void showEmpty(String message) {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            // It is added last, so it is drawn above the content children in the frame.
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // with no message the empty state still says so (the picture it stands for is not drawn)
        emptyView.setText(message == null || message.isEmpty() ? "暂无数据" : message);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content children become GONE rather than INVISIBLE, so they take no space while the
            // message shows.
            child.setVisibility(child == emptyView ? VISIBLE : GONE);
        }
    }
}
