/*
 * Gives every OnPullListener callback an empty body except onRefreshing. A subclass must therefore
 * implement onRefreshing and overrides only the other callbacks it needs.
 */
package com.beldano.variety.view.widgets.mvchelper.coolrefreshview;

public abstract class SimpleOnPullListener implements OnPullListener {
    @Override
    public void onPullBegin(CoolRefreshView refreshView) {

    }
    @Override
    public void onPositionChange(CoolRefreshView view, int headerTop, int headerBottom,int delta) {

    }
    @Override
    public void onReset(CoolRefreshView coolRefreshView, boolean animateToTop) {

    }
    @Override
    public void onPullRefreshComplete(CoolRefreshView refreshView) {

    }
}
