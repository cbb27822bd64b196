/*
 * A RecyclerView with no behaviour of its own beyond the constructors; it only declares the
 * callback contract its adapters implement.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose adapter reports its item view and is told which item is selected.
 */
public class AutoLocateHorizontalView extends RecyclerView {
    /**
     * Adapters implement this to hand over an item view and to be told when the item at pos gains
     * or loses selection, along with the previously selected position.
     */
    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int lastSelectedPosition);
    }

    public AutoLocateHorizontalView(Context context) {
        super(context);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
