// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): wraps one content view. Pulling down at the top
// (or autoRefresh()) refreshes: the header shows and OnRefreshListener runs until finishRefresh(). Pulling up at
// the bottom, or scrolling a RecyclerView content to its end, loads more: OnLoadMoreListener runs until
// finishLoadMore(); after finishLoadMoreWithNoMoreData() it stops asking until the next refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int triggerDistance;
    private View header;
    private View content;
    private final ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private float downY;
    private int dragDirection;
    private float dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (getResources().getDisplayMetrics().density * 70);
        footer = new ProgressBar(context);
        footer.setIndeterminate(true);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
    }

    /** Takes the MaterialHeader child (or adds one) and the first other child as the content. */
    private void findParts() {
        if (header != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a MaterialHeader child is taken as the header in this stub, while the library
            // accepts any RefreshHeader child.
            if (child instanceof MaterialHeader) {
                header = child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new MaterialHeader(getContext());
            addView(header);
        }
        header.setVisibility(GONE);
        addView(footer);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    // ---- RefreshLayout ----

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != STATE_NONE) {
            return false;
        }
        setRefreshing();
        post(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            findParts();
            // This stub hides the header at once, while the library closes it with an animation.
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            footer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    // ---- states ----

    private void setRefreshing() {
        findParts();
        state = STATE_REFRESHING;
        noMoreData = false;
        header.setVisibility(VISIBLE);
        header.bringToFront();
    }

    private void notifyRefresh() {
        if (state != STATE_REFRESHING) {
            return;
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startRefresh() {
        if (!enableRefresh || state != STATE_NONE) {
            return;
        }
        setRefreshing();
        notifyRefresh();
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || state != STATE_NONE) {
            return;
        }
        state = STATE_LOADING;
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                return dragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || state != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                        dragDirection = -1;
                    }
                }
                if (dragDirection != 0) {
                    dragOffset = dragDirection > 0 ? Math.max(0, dy * DRAG_RATE) : Math.min(0, dy * DRAG_RATE);
                    content.setTranslationY(dragOffset);
                    header.setVisibility(dragDirection > 0 ? VISIBLE : GONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, this stub snaps the content straight back, while the library
                // animates the rebound.
                content.setTranslationY(0);
                header.setVisibility(GONE);
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && dragDirection > 0 && dragOffset >= triggerDistance) {
                    startRefresh();
                } else if (released && dragDirection < 0 && -dragOffset >= triggerDistance) {
                    startLoadMore();
                }
                dragDirection = 0;
                dragOffset = 0;
                return true;
            default:
                return true;
        }
    }

    // ---- layout: content fills the layout, header at the top, footer at the bottom, both centred ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == content) {
                contentHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                child.layout(0, 0, w, h);
            } else if (child == footer) {
                int left = (width - w) / 2;
                child.layout(left, height - h, left + w, height);
            } else {
                int left = (width - w) / 2;
                child.layout(left, 0, left + w, h);
            }
        }
    }
}
