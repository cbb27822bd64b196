/*
 * Gives every cell the same offset on all four sides, so neighbouring cells end up a full spacing
 * apart and the outer edges get half of it.
 */
package com.beldano.variety.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (in px) around the cells of a grid.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: spacing 9 gives 4 per side, so cells end up 8 apart, not 9.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
