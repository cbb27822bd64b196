// Stand-in for MVCHelper (com.shizhefei.mvc): makes the views that show loading/empty/failed states and the
// load-more footer.
package com.shizhefei.mvc;

import android.view.View;

public interface ILoadViewFactory {
    ILoadMoreView madeLoadMoreView();

    ILoadView madeLoadView();

    interface ILoadMoreView {
        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showNomore();

        void showLoading();

        void showFailed(Throwable e);
    }

    interface FootViewAdder {
        View addFootView(int layoutId);
    }

    interface ILoadView {
        void init(View switchView, View.OnClickListener onClickRefreshListener);

        void showLoading();

        void showContent();

        void showEmpty();

        void showFailed(Throwable e);

        void onLoadMoreError(Throwable e);
    }
}
