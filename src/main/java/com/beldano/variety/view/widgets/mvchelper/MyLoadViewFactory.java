/*
 * Supplies the MVC framework with page-level loading, empty and retry views, and with the footer
 * used for paging. madeLoadView returns a LoadViewHelper that builds a ContentViewHolder around
 * the retry view in init and then forwards each state to it. madeLoadMoreView returns a
 * LoadMoreHelper that inflates a footer TextView and rewrites its text and click listener for each
 * state. Both helpers pass some ApiExceptions to showReLogin.
 */
package com.beldano.variety.view.widgets.mvchelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.shizhefei.mvc.ILoadViewFactory;
import com.beldano.variety.R;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.view.widgets.ContentViewHolder;

/**
 * 为MVC 框架 提供统一的 错误信息显示格式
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

    public static class LoadViewHelper implements ILoadView {
        private ContentViewHolder holder;
        private View emptyView;
        private String emptyText;
        /**
         * Read only in init, when the holder is created, so setScrollable has an effect only if it
         * is called before init.
         */
        private boolean scrollable = false;
        private Context context;

        public LoadViewHelper() {
        }

        public void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        @Override
        public void init(View retryView, View.OnClickListener onClickRefreshListener) {
            // Only the application context is stored, and it is used both for the holder and for
            // the showReLogin call in showFailed.
            context = retryView.getContext().getApplicationContext();
            holder = new ContentViewHolder(context, scrollable);
            holder.setContent(retryView);

            // The empty view and text may be set before init, while holder is still null; they are
            // kept in fields and applied here.
            if (emptyView != null) {
                holder.setEmptyView(emptyView);
            }
            if (emptyText != null) {
                holder.setNoDataPrompt(emptyText);
            }
            holder.setRetryListener(onClickRefreshListener);
        }

        @Override
        public void onLoadMoreError(Throwable e) {

        }

        @Override
        public void showContent() {
            // init must run first: holder is null until then, so this and the other state methods
            // would throw before it.
            holder.showContent();
        }

        @Override
        public void showLoading() {
            holder.showLoading();
        }

        /**
         * 显示加载的时候使用透明框,不阻挡后面的界面
         */
        public void showQuietLoading() {
            holder.showQuietLoading();
        }

        /**
         * 显示加载失败
         */
        @Override
        public void showFailed(Throwable e) {
            // The retry view is always shown. An ApiException whose isSuccess() returns false is
            // also sent to showReLogin.
            holder.showRetry(e);

            if (e instanceof ApiException && !((ApiException) e).isSuccess()) {
                showReLogin(context, e);
            }
        }

        @Override
        public void showEmpty() {
            holder.showEmpty();
        }

        /**
         * Works before and after init: the value is stored for init and, once the holder exists,
         * applied to it at once.
         */
        public void setEmptyView(View emptyView) {
            if (holder != null) {
                holder.setEmptyView(emptyView);
            }
            this.emptyView = emptyView;
        }

        public void setEmptyText(String emptyText) {
            if (holder != null) {
                holder.setNoDataPrompt(emptyText);
            }
            this.emptyText = emptyText;
        }
    }


    public static class LoadMoreHelper implements ILoadMoreView {
        protected TextView footView;
        protected View.OnClickListener onClickRefreshListener;
        /**
         * 0 means no colour has been chosen, so calling setTextColor(0) before init leaves the
         * colour from the footer layout.
         */
        private int textColor = 0;

        /**
         * 初始化
         *
         * @param footViewAdder            foot view添加接口
         * @param onClickRefreshListener 点击刷新的监听器
         */
        @Override
        public void init(FootViewAdder footViewAdder, View.OnClickListener onClickRefreshListener) {
            // The root of the footer layout must be a TextView, or this cast throws.
            this.footView = (TextView) footViewAdder.addFootView(R.layout.layout_listview_foot);
            if(textColor != 0){
                footView.setTextColor(textColor);
            }
            this.onClickRefreshListener = onClickRefreshListener;
            // init leaves the footer in its normal state, where a tap loads the next page.
            showNormal();
        }

        /**
         * 显示普通的状态
         */
        @Override
        public void showNormal() {
            footView.setText("点击加载更多");
            footView.setOnClickListener(onClickRefreshListener);
        }

        /**
         * 显示加载的状态
         */
        @Override
        public void showLoading() {
            footView.setText("正在加载中..");
            // The click listener is removed while loading, so taps on the footer start nothing
            // until a later state puts it back.
            footView.setOnClickListener(null);
        }

        /**
         * 显示加载失败的状态
         */
        @Override
        public void showFailed(Throwable e) {
            if (e instanceof ApiException) {
                footView.setText(e.getMessage());
                // Only code 110 sends the footer's context to showReLogin; other ApiExceptions
                // just show their message.
                if (((ApiException) e).getCode() == 110) {
                    showReLogin(footView.getContext(), e);
                }
            } else {
                footView.setText("加载失败，点击重新加载");
            }
            // Every failure keeps the footer clickable, so a tap retries through the framework's
            // listener.
            footView.setOnClickListener(onClickRefreshListener);
        }

        /**
         * 显示没有更多数据的状态
         */
        @Override
        public void showNomore() {
            footView.setText("我是有底线的");
            // No listener is set here, so the footer stays inert until the framework calls another
            // state method.
            footView.setOnClickListener(null);
        }

        public void setTextColor(int color) {
            if (footView != null) {
                footView.setTextColor(color);
            }
            this.textColor = color;
        }
        /**
         * Unlike setTextColor, this has no null check, so it needs init to have run or it throws.
         */
        public void setFooterVisibility(int visibility) {
            footView.setVisibility(visibility);
        }
    }


    private static void showReLogin(Context context, Throwable e) {
        if (context instanceof FragmentActivity) {

        }
    }

}
