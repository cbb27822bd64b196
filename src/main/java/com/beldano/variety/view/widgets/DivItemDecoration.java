/*
 * Adds space below rows by setting only the bottom offset. Nothing is drawn, so the gap shows the
 * list's background.
 */
package com.beldano.variety.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given height (px) below each row; with a head, none below the first row.
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean hasHead;

    public DivItemDecoration(int height, boolean hasHead) {
        this.height = height;
        this.hasHead = hasHead;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With hasHead, adapter position 0 gets no gap; e.g. height 10 gives 0 below row 0 and 10
        // below every other row. A view with no position reports -1 and so gets the full gap.
        outRect.set(0, 0, 0, hasHead && position == 0 ? 0 : height);
    }
}
