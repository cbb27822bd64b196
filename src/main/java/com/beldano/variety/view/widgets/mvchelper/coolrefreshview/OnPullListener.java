package com.beldano.variety.view.widgets.mvchelper.coolrefreshview;

/**
 * Callbacks for the stages of a pull-to-refresh gesture, each described by its own note.
 */
public interface OnPullListener {
    /**
     * 下拉刷新开始
     */
    void onPullBegin(CoolRefreshView refreshView);

    /**
     * 下拉刷新的过程中执行
     * @param view
     * @param headerTop
     * @param headerBottom
     */
    void onPositionChange(CoolRefreshView view, int headerTop, int headerBottom, int delta);

    /**
     * 在下拉刷新的过程中重置方法
     * @param coolRefreshView
     * @param animateToTop
     */
    void onReset(CoolRefreshView coolRefreshView, boolean animateToTop);

    /**
     * 开始下拉刷新的时候
     * @param refreshView
     */
    void onRefreshing(CoolRefreshView refreshView);

    /**
     * 完成下拉刷新
     * @param refreshView
     */
    void onPullRefreshComplete(CoolRefreshView refreshView);
}
