/*
 * Inflates view_empty into this layout and keeps its tip TextView, the only part a caller can
 * change.
 */
package com.beldano.variety.view.widgets.autoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldano.variety.R;

/**
 * What a list shows when it has no items: an image and a tip.
 */
public class EmptyView extends LinearLayout {
    private final TextView tip;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        tip = findViewById(R.id.tv_empty_tip);
    }

    public void setTvEmptyTip(String text) {
        tip.setText(text);
    }
}
