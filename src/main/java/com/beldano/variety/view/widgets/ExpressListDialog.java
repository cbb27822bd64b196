/*
 * Shows a centred, full-width dialog that lists the join records for one product and pages through
 * them with pull-to-refresh and load-more. The first page is requested in the constructor, before
 * the views exist. The result is cached and replayed on the first showDailogs call, because views
 * and adapter are only built in onCreate on the first show. mPage is shared by the refresh,
 * load-more, error and display paths. It decides whether a response replaces the list (page 1) or
 * is appended to it. Tapping an item's join action goes to the DialogListener, and the close image
 * dismisses the dialog.
 */
package com.beldano.variety.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.adapter.ExpressListAdapter;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢拍列表
 */
public class ExpressListDialog extends Dialog {

    /**
     * These fields are filled by ButterKnife in onCreate and stay null until the dialog is first
     * shown.
     */
    @BindView(R.id.recy_reason)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    ExpressListAdapter mAdapter;
    /**
     * Page requested by the next loadData; 1 replaces the list, higher values append to it.
     */
    private int mPage = 1;
    private Context mContext;
    private DialogListener dialogListener;
    private String product_id;

    public ExpressListDialog(Context context, DialogListener dialogListener, String product_id) {
        super(context, R.style.transparent_style_dialog);
        this.dialogListener = dialogListener;
        this.product_id = product_id;
        this.mContext = context;
        // Set before the early load so the first showDailogs knows to replay the cached result
        // instead of fetching again.
        state = 1;
        loadData();
    }

    /**
     * Latest successful response, kept so the first show can display data that arrived before the
     * adapter existed.
     */
    private HttpResult<List<JoinDto>> results;

    /**
     * The first call shows the dialog with the first page loaded at construction (replayed when it
     * has arrived, else filled when it arrives) and moves to 0. State 0 shows the dialog and loads
     * fresh data each time.
     */
    public void showDailogs() {
        // Resetting to page 1 makes the replayed or fresh data replace whatever list the dialog
        // showed last time.
        mPage = 1;
        if (state == 1) {
            state = 2;
        }
        // show() runs onCreate on the first call, so the adapter exists before setData is replayed
        // below.
        show();
        if (state == 2) {
            if (results != null) {
                setData(results);
            }
            state = 0;
        } else {
            loadData();
        }


    }


    /**
     * Values are 1 after construction and 0 once the first showDailogs call has shown the dialog.
     */
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grab_dialog_layout);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottomAnimStyle);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With centre gravity, a y of -20 lifts the window 20 pixels above the screen centre.
        lp.y = -20;
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // Width is the full screen width in pixels, overriding the layout's own width.
        lp.width = d.widthPixels;
        dialogWindow.setAttributes(lp);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        initAdapter();


    }

    /**
     * 初始化
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new ExpressListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setJoinListener(new ExpressListAdapter.JoinListener() {
            @Override
            public void join(JoinDto joinDto) {
                if (dialogListener != null) {
                    // The position passed is always 0, whatever row the item sits in.
                    dialogListener.sureItem(0, joinDto);

                }

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting it. On failure, onError steps
                // the page back.
                mPage++;
                loadData();
            }
        });


    }

    /**
     * 分页获取商品的参与列表
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("include", "followers.user,owner");
        // The page number is sent as a decimal string; product_id goes to the call as a separate
        // argument.
        map.put("page", mPage + "");

        DataManager.getInstance().getJionInfos(new DefaultSingleObserver<HttpResult<List<JoinDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<JoinDto>> listHttpResult) {
                // Every success overwrites the cache, including appended pages, though only the
                // first show replays it.
                results = listHttpResult;
                setData(listHttpResult);

            }

            @Override
            public void onError(Throwable e) {
                // An early response can fail before onCreate has bound the refresh layout, hence
                // the null check.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // Rolls back a failed load-more so the same page is retried, e.g. a failed page 3
                // leaves mPage at 2 and the next load-more asks for 3 again. Page 1 is never
                // decremented.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, product_id, map);

    }

    public interface DialogListener {
        void sureItem(int pos, JoinDto joinDto);
    }

    private void setData(HttpResult<List<JoinDto>> listHttpResult) {
        // Before the first show there is no adapter, so the response is only cached, not
        // displayed.
        if (mAdapter == null) {
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(listHttpResult.getData());
            // An empty or null first page shows the empty placeholder instead of a blank list.
            if (listHttpResult.getData() == null || listHttpResult.getData().size() == 0) {
                mAdapter.setEmptyView(new EmptyView(mContext));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);

        } else {

            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableRefresh(true);

            mAdapter.addData(listHttpResult.getData());
        }
        if (listHttpResult.getMeta() != null && listHttpResult.getMeta().getPagination() != null) {

            // When the current page equals the total page count, e.g. page 4 of 4, load-more is
            // turned off with the no-more-data footer.
            if (listHttpResult.getMeta().getPagination().getTotal_pages() == listHttpResult.getMeta().getPagination().getCurrent_page()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @OnClick(R.id.iv_close)
    public void cancelOnclick() {
        dismiss();
    }

}
