/*
 * Lets MVCHelper's loading and refresh logic drive a plain RecyclerView that has no
 * pull-to-refresh gesture of its own. Both constructors wrap the list in RefreshView, which
 * returns the list as both content view and switch view and ignores every refresh-indicator call.
 * Because that wrapper drops the library's refresh listener, refresh() runs the parent's logic and
 * then notifies an optional listener that callers set through setOnRefreshListener.
 */
package com.beldano.variety.view.widgets.mvchelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.mvc.ILoadViewFactory;
import com.shizhefei.mvc.IRefreshView;
import com.shizhefei.mvc.MVCHelper;

/**
 * 这个文件是修改MVCRecyclerView使其兼容RecyleView使用
 */

public class MVCRecycleViewHelper<DATA> extends MVCHelper<DATA> {

    /**
     * Optional; it stays null until setOnRefreshListener is called, and refresh() skips it while
     * it is null.
     */
    private IRefreshView.OnRefreshListener onRefreshListener;

    public MVCRecycleViewHelper(RecyclerView recyclerView) {
        super(new RefreshView(recyclerView));
    }

    public MVCRecycleViewHelper(RecyclerView recyclerView, ILoadViewFactory.ILoadView loadView,
                                ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(new RefreshView(recyclerView), loadView, loadMoreView);
    }


    public void setOnRefreshListener(IRefreshView.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // 开始获取数据
        super.refresh();
        // 在获取数据的时候
        if (onRefreshListener != null) {
            // Runs after super.refresh() returns, so the parent has already started its load when
            // the listener hears about it.
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Minimal IRefreshView adapter: it exposes the RecyclerView and turns every refresh-state call
     * into a no-op.
     */
    private static class RefreshView implements IRefreshView {
        private View mTarget;

        public RefreshView(RecyclerView target) {
            // The RecyclerView must already be attached to a parent, or building either helper
            // constructor throws here.
            if (target.getParent() == null) {
                throw new RuntimeException("recyclerView 必须有Parent");
            }
            mTarget = target;
        }


        @Override
        public View getContentView() {
            return mTarget;
        }

        @Override
        public View getSwitchView() {
            return mTarget;
        }

        /**
         * The listener is discarded, so this view never starts a refresh by itself.
         */
        @Override
        public void setOnRefreshListener(OnRefreshListener listener) {
        }

        @Override
        public void showRefreshComplete() {
        }

        @Override
        public void showRefreshing() {
        }
    }

}
