// Stand-in for SuperRecyclerView (com.malinskiy.superrecyclerview.OnMoreListener): asked for more items when
// the list is scrolled near its end.
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
