/*
 * Callback for a row click and long click, each identified by adapter position.
 */
package com.beldano.variety.tuikit.circle.adapter;

public interface RecycleViewItemListener {
    void onItemClick(int position);

    boolean onItemLongClick(int position);

}
