/*
 * A callback through which a scrolling list asks for its next page, passing item counts and the
 * furthest visible position.
 */
package com.beldano.variety.tuikit.circle.view;

/**
 * Told when a list is scrolled near its end and should load its next page.
 */
public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
