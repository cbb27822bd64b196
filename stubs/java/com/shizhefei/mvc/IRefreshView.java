// Stand-in for MVCHelper (com.shizhefei.mvc): the pull-to-refresh view that MVCHelper drives.
package com.shizhefei.mvc;

import android.view.View;

public interface IRefreshView {
    View getContentView();

    View getSwitchView();

    void setOnRefreshListener(OnRefreshListener onRefreshListener);

    void showRefreshComplete();

    void showRefreshing();

    interface OnRefreshListener {
        void onRefresh();
    }
}
