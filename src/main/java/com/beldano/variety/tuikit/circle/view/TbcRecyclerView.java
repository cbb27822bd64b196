/*
 * Wraps a RecyclerView in a TbcSwipeRefreshLayout and lays a ProgressBar over its bottom centre,
 * all built in code. The inner scroll listener runs checkMore on every scroll and only then
 * forwards both callbacks to the listener stored by setOnScrollListener, so a caller's listener
 * never replaces the paging check. checkMore sets loadingMore and shows the bar when the last
 * visible row is near the end. The adapter observer, which setAdapter registers, clears the flag
 * and hides the bar. Adapters must therefore go through setAdapter rather than
 * getRecyclerView().setAdapter, or the flag is never cleared and no further page is asked for.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;

/**
 * A list inside its own pull-to-refresh layout (id ptr_layout) with a "loading more" bar at the
 * bottom. Once a more listener is set, scrolling to within max rows of the end asks it for the next
 * page; the bar hides when the adapter's rows change.
 */
public class TbcRecyclerView extends FrameLayout {
    private final TbcSwipeRefreshLayout swipeToRefresh;
    private final RecyclerView recyclerView;
    private final ProgressBar moreProgress;
    private OnMoreListener moreListener;
    /**
     * Rows-from-the-end threshold. The default of 1 means a page is asked for only when the very
     * last row is visible.
     */
    private int itemLeftMoreToLoad = 1;
    /**
     * Set by checkMore when it asks for a page and cleared only by loaded(). While it is true no
     * further request is made, so a burst of scroll events asks once.
     */
    private boolean loadingMore;
    /**
     * There is a single slot: a later setOnScrollListener call replaces the earlier listener.
     */
    private RecyclerView.OnScrollListener externalScrollListener;
    /**
     * A full change, an insert or a remove counts as the page having arrived. Range-changed and
     * moved notifications are not overridden, so they leave loadingMore set.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loaded();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loaded();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            loaded();
        }
    };

    public TbcRecyclerView(Context context) {
        this(context, null);
    }

    public TbcRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeToRefresh = new TbcSwipeRefreshLayout(context);
        swipeToRefresh.setId(R.id.ptr_layout);
        // Pull-to-refresh stays off until setRefreshListener turns it on.
        swipeToRefresh.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.tbc_recycler_list);
        swipeToRefresh.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(GONE);
        // Added after swipeToRefresh so the bar draws above the list.
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the
        // visible range. That lets checkMore fire once new rows are laid out, not only when the
        // user drags.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkMore();
                if (externalScrollListener != null) {
                    externalScrollListener.onScrolled(rv, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (externalScrollListener != null) {
                    externalScrollListener.onScrollStateChanged(rv, newState);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TbcSwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public ProgressBar getMoreProgressView() {
        return moreProgress;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the shown adapter can clear
     * loadingMore. Passing null just detaches it.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Touches on the rows reach the listener (the list's own touch listener). */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        recyclerView.setOnTouchListener(listener);
    }

    /**
     * Stores the listener rather than adding it to the list. Passing null stops the forwarding but
     * not the paging check.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        externalScrollListener = listener;
    }

    /** Pulling down calls the listener. */
    public void setRefreshListener(TbcSwipeRefreshLayout.OnRefreshListener listener) {
        // Enables pulling at the same time, because the constructor leaves the layout disabled.
        swipeToRefresh.setEnabled(true);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    /**
     * max is the number of trailing rows that triggers a page. checkMore runs at once, so a list
     * that is already scrolled near its end, or too short to fill the screen, asks straight away.
     */
    public void setupMoreListener(OnMoreListener listener, int max) {
        moreListener = listener;
        itemLeftMoreToLoad = max;
        checkMore();
    }

    /**
     * Leaves loadingMore and the bar as they are; only an adapter notification resets them.
     */
    public void removeMoreListener() {
        moreListener = null;
    }

    /**
     * Hides the bar without clearing loadingMore, so further requests stay blocked until the
     * adapter reports a change.
     */
    public void hideMoreProgress() {
        moreProgress.setVisibility(GONE);
    }

    private void loaded() {
        loadingMore = false;
        hideMoreProgress();
    }

    /**
     * Example with max 3 and total 20: last 18 gives 20-1-18=1, which is below 3, so it asks; last
     * 15 gives 4, so it does not.
     */
    private void checkMore() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, can report the
        // last visible row; any other layout manager disables paging.
        if (moreListener == null || loadingMore || !(lm instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int total = adapter.getItemCount();
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // findLastVisibleItemPosition returns -1 when no row is shown, so an empty list never
        // asks.
        if (last >= 0 && total - 1 - last < itemLeftMoreToLoad) {
            loadingMore = true;
            moreProgress.setVisibility(VISIBLE);
            // Arguments are the row count, the threshold and the last visible position, in that
            // order.
            moreListener.onMoreAsked(total, itemLeftMoreToLoad, last);
        }
    }
}
