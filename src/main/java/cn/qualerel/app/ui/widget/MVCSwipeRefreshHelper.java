/*
 * Adapts a SwipeRefreshLayout to MVCHelper's IRefreshView. A swipe calls whatever listener is
 * passed to RefreshView.setOnRefreshListener, and the spinner is switched on and off by
 * showRefreshing and showRefreshComplete. The layout's last child is handed over as the content
 * view. The overridden refresh() runs the base refresh and then tells the optional
 * OnRefreshListener.
 */
package cn.qualerel.app.ui.widget;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shizhefei.mvc.IRefreshView;
import com.shizhefei.mvc.MVCHelper;

/**
 * MVCHelper over a SwipeRefreshLayout: a pull refreshes the list (and tells the listener), and the
 * spinner follows the loading. The list is the layout's first child.
 */
public class MVCSwipeRefreshHelper<T> extends MVCHelper<T> {
    private OnRefreshListener onRefreshListener;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        super(new RefreshView(swipeRefreshLayout));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void refresh() {
        // The extra listener is told only after super.refresh() has returned.
        super.refresh();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static class RefreshView implements IRefreshView {
        private final SwipeRefreshLayout swipeRefreshLayout;

        RefreshView(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }

        @Override
        public View getContentView() {
            // The last child is used; with no children, the layout itself is returned.
            return swipeRefreshLayout.getChildCount() > 0 ? swipeRefreshLayout.getChildAt(swipeRefreshLayout.getChildCount() - 1) : swipeRefreshLayout;
        }

        @Override
        public View getSwitchView() {
            return swipeRefreshLayout;
        }

        @Override
        public void setOnRefreshListener(final IRefreshView.OnRefreshListener listener) {
            // A method reference bridges the two listener types and replaces any listener set
            // earlier on the layout.
            swipeRefreshLayout.setOnRefreshListener(listener::onRefresh);
        }

        @Override
        public void showRefreshComplete() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void showRefreshing() {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
