// Stand-in for SuperRecyclerView (com.malinskiy.superrecyclerview.SuperRecyclerView): a FrameLayout holding an
// AndroidX RecyclerView inside a SwipeRefreshLayout, plus a "more" progress bar at the bottom. When the list
// is scrolled to within `max` items of its end, the OnMoreListener is asked once for more; it may ask again
// after the adapter's data has changed or the listener is set up anew.
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeToRefresh;
    private final RecyclerView recycler;
    private final ProgressBar moreProgress;
    private OnMoreListener moreListener;
    private int itemsLeftToLoadMore = 10;
    private boolean loadingMore;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loadingMore = false;
            swipeToRefresh.setRefreshing(false);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeToRefresh = new SwipeRefreshLayout(context);
        swipeToRefresh.setEnabled(false);
        recycler = new RecyclerView(context);
        recycler.setId(View.generateViewId());
        swipeToRefresh.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkForMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recycler.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        recycler.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        swipeToRefresh.setRefreshing(false);
    }

    public RecyclerView.Adapter getAdapter() {
        return recycler.getAdapter();
    }

    /** A pull on the list starts a refresh and calls the listener. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setEnabled(listener != null);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    /** The listener is asked when no more than {@code max} items are left below the last visible one. */
    public void setupMoreListener(OnMoreListener listener, int max) {
        moreListener = listener;
        itemsLeftToLoadMore = max;
        loadingMore = false;
    }

    public void removeMoreListener() {
        moreListener = null;
        loadingMore = false;
    }

    public void showMoreProgress() {
        moreProgress.setVisibility(VISIBLE);
    }

    public void hideMoreProgress() {
        moreProgress.setVisibility(GONE);
    }

    public View getMoreProgressView() {
        return moreProgress;
    }

    private void checkForMore() {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (moreListener == null || loadingMore || manager == null) return;
        int total = manager.getItemCount();
        int last = lastVisiblePosition(manager);
        if (last < 0 || total - last - 1 > itemsLeftToLoadMore) return;
        loadingMore = true;
        // SuperRecyclerView makes its more progress bar visible just before it asks the listener
        // for more. This stub leaves the bar as it is, so a caller that wants it shown must call
        // showMoreProgress itself.
        moreListener.onMoreAsked(total, itemsLeftToLoadMore, last);
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {   // GridLayoutManager too
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) last = Math.max(last, p);
            return last;
        }
        return -1;
    }
}
