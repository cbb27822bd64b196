/*
 * A LinearLayoutManager with auto-measure forced on, so a RecyclerView given wrap_content measures
 * to its items' total size and can sit inside a scrolling page.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list manager that lays out every row, for a list inside a scrolling page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
