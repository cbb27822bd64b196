/*
 * Base for ListView adapters over a list the caller owns. getView reuses a recycled row when it
 * gets one and otherwise asks the subclass for a new row; either way it then binds the current
 * item.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter split in two: newView makes a row, bindView fills it with the item at its position.
 * A recycled row is only bound again.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // newView runs only for rows that are not recycled, so it should do no per-item binding.
        // bindView must set every field, because a recycled row keeps its old values.
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected abstract View newView(Context context, int position, ViewGroup parent);

    protected abstract void bindView(View view, int position, T item);
}
