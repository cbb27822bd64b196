package com.beldano.variety.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (px) between the items of a list laid out in the given number of columns.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int columns;

    public RecyclerItemDecoration(int space, int columns) {
        this.space = space;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = columns > 1 && position % columns != 0 ? space / 2 : 0;
        outRect.right = columns > 1 && position % columns != columns - 1 ? space / 2 : 0;
        outRect.bottom = space;
    }
}
