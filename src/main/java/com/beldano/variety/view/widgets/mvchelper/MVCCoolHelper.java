/*
 * Adapts a CoolRefreshView to the IRefreshView that MVCHelper drives. The helper calls
 * setOnRefreshListener to learn of pulls, and showRefreshing and showRefreshComplete to move the
 * spinner. It calls getContentView to find where list items go and getSwitchView for the view that
 * load states replace.
 */
package com.beldano.variety.view.widgets.mvchelper;

import android.view.View;

import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.shizhefei.mvc.ILoadViewFactory;
import com.shizhefei.mvc.IRefreshView;
import com.shizhefei.mvc.MVCHelper;

/**
 * MVCHelper over a CoolRefreshView: pulling refreshes, the list inside is where items and the
 * load-more footer go, and the load views take the refresh view's place.
 */
public class MVCCoolHelper<DATA> extends MVCHelper<DATA> {

    public MVCCoolHelper(CoolRefreshView refreshView) {
        super(new RefreshView(refreshView));
    }

    public MVCCoolHelper(CoolRefreshView refreshView, ILoadViewFactory.ILoadView loadView,
                         ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(new RefreshView(refreshView), loadView, loadMoreView);
    }

    private static class RefreshView implements IRefreshView {
        private final CoolRefreshView refreshView;

        RefreshView(CoolRefreshView refreshView) {
            this.refreshView = refreshView;
        }

        @Override
        public View getContentView() {
            // When the layout holds more than one child, the second is taken as the content. A
            // single child is used as it is.
            return refreshView.getChildCount() > 1 ? refreshView.getChildAt(1) : refreshView.getChildAt(0);
        }

        @Override
        public View getSwitchView() {
            return refreshView;
        }

        @Override
        public void setOnRefreshListener(final OnRefreshListener listener) {
            // The method reference adapts MVCHelper's listener to SwipeRefreshLayout's own
            // listener type. Both have a no-argument onRefresh.
            refreshView.setOnRefreshListener(listener::onRefresh);
        }

        @Override
        public void showRefreshComplete() {
            refreshView.setRefreshing(false);
        }

        @Override
        public void showRefreshing() {
            refreshView.setRefreshing(true);
        }
    }
}
