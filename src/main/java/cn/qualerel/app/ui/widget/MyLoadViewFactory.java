/*
 * Supplies MVCHelper with two view controllers. LoadViewHelper keeps the switch view visible for
 * the content and empty states and toasts a failed load. LoadMoreHelper inflates tc_listview_foot
 * as a footer TextView and rewrites its text and click listener for the normal, loading, failed
 * and no-more states. Each make call returns a fresh helper, so lists share no state.
 */
package cn.qualerel.app.ui.widget;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.smgdiancan.R;
import com.shizhefei.mvc.ILoadViewFactory;

/**
 * The load views of every list of the module: a failed first load is toasted, and a footer
 * shows "load more", loading, failed or the end of the list.
 */
public class MyLoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreHelper();
    }

    @Override
    public ILoadView madeLoadView() {
        return new LoadViewHelper();
    }

    private static class LoadViewHelper implements ILoadView {
        /**
         * Set in init; the show methods dereference it, so init must run first.
         */
        private View switchView;

        @Override
        public void init(View switchView, View.OnClickListener onClickRefreshListener) {
            this.switchView = switchView;
        }

        /**
         * Left empty, so nothing changes on screen while a load runs.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void showContent() {
            switchView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showEmpty() {
            switchView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showFailed(Throwable e) {
            // The wrapped cause is preferred, so a wrapping exception shows the inner message. A
            // null message appears as "null" through string concatenation.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Toast.makeText(switchView.getContext(), "加载失败：" + cause.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoadMoreError(Throwable e) {
        }
    }

    private static class LoadMoreHelper implements ILoadMoreView {
        private TextView footView;
        private View.OnClickListener onClickLoadMoreListener;

        @Override
        public void init(FootViewAdder footViewAdder, View.OnClickListener onClickLoadMoreListener) {
            // The inflated layout's root must be a TextView, or this cast throws
            // ClassCastException.
            this.footView = (TextView) footViewAdder.addFootView(R.layout.tc_listview_foot);
            this.onClickLoadMoreListener = onClickLoadMoreListener;
            // The footer starts in the tappable "load more" state.
            showNormal();
        }

        @Override
        public void showNormal() {
            footView.setText("点击加载更多");
            footView.setOnClickListener(onClickLoadMoreListener);
        }

        @Override
        public void showLoading() {
            footView.setText("正在加载中..");
            // Clearing the listener keeps taps from starting another load while one is running.
            footView.setOnClickListener(null);
        }

        @Override
        public void showFailed(Throwable e) {
            footView.setText("加载失败，点击重新加载");
            // The listener is kept after a failure, so a tap retries the load.
            footView.setOnClickListener(onClickLoadMoreListener);
        }

        @Override
        public void showNomore() {
            footView.setText("我是有底线的");
            footView.setOnClickListener(null);
        }
    }
}
