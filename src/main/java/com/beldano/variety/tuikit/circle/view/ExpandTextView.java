/*
 * A vertical layout of a content TextView and a toggle TextView. setText sets the text and then
 * decides after layout whether the toggle shows: only when the text runs past six lines. A toggle
 * tap flips the state through setExpand, which sets the line limit and the label, and then reports
 * the new state to the listener.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldano.variety.R;

/**
 * A post's text: long text shows its first lines with a "全文" link that expands it ("收起"
 * folds it again).
 */
public class ExpandTextView extends LinearLayout {
    private static final int MAX_LINES = 6;
    /**
     * Given an id so the content view has a stable id for lookups and view state.
     */
    private final TextView contentText;
    private final TextView toggle;
    private boolean expand;
    private ExpandStatusListener listener;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setId(R.id.expand_content);
        contentText.setTextColor(0xff333333);
        toggle = new TextView(context);
        toggle.setTextColor(0xff225a86);
        toggle.setVisibility(GONE);
        addView(contentText);
        addView(toggle);
        toggle.setOnClickListener(v -> {
            setExpand(!expand);
            if (listener != null) {
                // The listener gets the state after the change, so a caller can store it and
                // restore it later with setExpand.
                listener.statusChange(expand);
            }
        });
    }

    public void setText(CharSequence text) {
        contentText.setText(text);
        // getLineCount is 0 before layout, so the check is posted to run after the text has been
        // laid out.
        contentText.post(() -> toggle.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE));
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        // Integer.MAX_VALUE removes the line limit when expanded.
        contentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
        toggle.setText(expand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.listener = listener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
