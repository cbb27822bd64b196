/*
 * Wraps a content view and switches between it and state views (loading spinner, empty notice,
 * retry notice) by leaving only the requested child visible. setContent must run first: it swaps
 * this holder into the content's old slot and adds the content as a child. The state views are
 * built lazily on first use, each added GONE. Each notice is wrapped in a container whose
 * reference is stored as the inner view's tag, which is how showRetry finds the child to show.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Takes the place of a list's view in its parent and shows, over the same area, either the list,
 * a loading spinner, an empty notice or a "failed, tap to retry" notice. With scrollable the
 * notices sit in a ScrollView, so a pull still reaches them.
 */
public class ContentViewHolder extends FrameLayout {
    /**
     * Fixed at construction and read by wrap for every state view created later.
     */
    private final boolean scrollable;
    private View content;
    private View loadingView;
    private View emptyView;
    private TextView emptyText;
    private TextView retryView;
    private OnClickListener retryListener;

    public ContentViewHolder(Context context, boolean scrollable) {
        super(context);
        this.scrollable = scrollable;
    }

    /** Moves content into this holder, which takes content's place in its parent. */
    public void setContent(View content) {
        this.content = content;
        // The holder takes the index and layout params the content had, so siblings keep their
        // order and the layout is unchanged. A content with no parent is simply added here.
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Removal must come before the content is added to this holder, since a view can have
            // only one parent.
            parent.removeView(content);
            parent.addView(this, index, params);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEmptyView(View view) {
        // Replaces any earlier empty view. Clearing emptyText makes setNoDataPrompt change no text
        // while a custom empty view is in place, and the custom view is added unwrapped.
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
        emptyText = null;
        addState(view);
    }

    public void setNoDataPrompt(String text) {
        // empty() builds the default notice if none exists, so the prompt text applies even before
        // showEmpty; it does not make the notice visible.
        empty();
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        // The spinner is created once and reused on later calls.
        if (loadingView == null) {
            ProgressBar progress = new ProgressBar(getContext());
            loadingView = wrap(progress);
            addState(loadingView);
        }
        show(loadingView);
    }

    /** Loads without hiding what is shown. */
    public void showQuietLoading() {
    }

    public void showEmpty() {
        show(empty());
    }

    public void showRetry(Throwable e) {
        // Built once. The click handler reads retryListener at click time, so a listener set after
        // the first failure still takes effect.
        if (retryView == null) {
            retryView = notice();
            retryView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addState(wrap(retryView));
        }
        retryView.setText("加载失败，点击重试");
        // The tag holds the container that wrap made around retryView, and that container is the
        // child to show, not retryView itself.
        show((View) retryView.getTag());
    }

    private View empty() {
        if (emptyView == null) {
            emptyText = notice();
            emptyText.setText("暂无数据");
            emptyView = wrap(emptyText);
            addState(emptyView);
        }
        return emptyView;
    }

    private TextView notice() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 80, 0, 80);
        return text;
    }

    /**
     * In scrollable mode the notice sits in a ScrollView with fillViewport, so it spans the full
     * height and still receives pull gestures. Otherwise it is centred in a FrameLayout. Either
     * way the container is stored as the inner view's tag.
     */
    private View wrap(View view) {
        View outer = view;
        if (scrollable) {
            ScrollView scroll = new ScrollView(getContext());
            scroll.setFillViewport(true);
            scroll.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            outer = scroll;
        } else {
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            outer = frame;
        }
        view.setTag(outer);
        return outer;
    }

    private void addState(View view) {
        // Every state view starts GONE, so adding one never shows it before show() picks it.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(View shown) {
        // Hides every other child, content included. If shown is null or not a child, e.g.
        // showContent before setContent, nothing stays visible.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
