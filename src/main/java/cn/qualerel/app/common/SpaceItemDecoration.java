/*
 * Spaces RecyclerView items evenly by giving each side of every item half the space.
 */
package cn.qualerel.app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space in pixels around each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The halves add up between neighbours. With integer division, space 15 gives 7 per side,
        // so 14 between items and 7 at the edges.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
