/*
 * Callback for item clicks and long clicks, receiving the parent, the view, the item and its
 * position.
 */
package com.beldano.variety.utils;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T item, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
