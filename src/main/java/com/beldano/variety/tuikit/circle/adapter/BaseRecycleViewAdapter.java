/*
 * Gives list adapters a shared, replaceable row list and a stored item listener for subclasses to
 * use.
 */
package com.beldano.variety.tuikit.circle.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the circle's rows; callers refresh it after changing the rows.
 */
public abstract class BaseRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> datas = new ArrayList<>();
    protected RecycleViewItemListener itemListener;

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself, not a copy, so later edits to that list show once the
        // adapter is refreshed.
        this.datas = datas;
    }

    public void setItemListener(RecycleViewItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
