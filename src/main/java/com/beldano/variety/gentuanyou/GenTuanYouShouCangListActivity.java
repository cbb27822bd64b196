/*
 * Shows a paged, pull-to-refresh list of the user's collected tour products and opens the detail
 * screen for a tapped entry. initData registers the refresh and load-more handlers and then starts
 * a refresh, so the first page is fetched through the same path as a manual pull. Both handlers
 * adjust mPage and call getCollectData. Its success callback either replaces the adapter data
 * (page 1) or appends to it, and its error callback steps mPage back. mPage is the state shared
 * between the gestures and the request, so each handler sets it before the request is sent.
 */
package com.beldano.variety.gentuanyou;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.adapter.GTYShouCangListAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenTuanYouShouCangListActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    /**
     * 选择得入住和离店时间
     */
    private Date startDate ;
    /**
     * Both dates are set once in initView: startDate is the current time, and endDate is derived
     * from it by DateUtil.dayOrientation with an offset of 1.
     */
    private Date endDate ;

    private GTYShouCangListAdapter mHotelListAdapter ;
    /**
     * Page to request next; 1 means the list is being rebuilt from the start.
     */
    private int mPage = 1;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_jiudian_shoucang;
    }

    @Override
    public void initView() {
        tv_title_right.setText("收藏");
        startDate = new Date();
        endDate = DateUtil.dayOrientation( startDate, 1 );
        mHotelListAdapter = new GTYShouCangListAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // productId is turned into a string by concatenation, so this extra is read as a
                // string whatever the field's type.
                bundle.putString("product_id",mHotelListAdapter.getItem(position).productId+"");
                bundle.putInt("isSupportMultipleJourney",mHotelListAdapter.getItem(position).isSupportMultipleJourney);
                gotoActivity(GenTuanYouDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void initData() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getCollectData();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage ++;
                getCollectData();
            }
        });
        // autoRefresh fires the refresh listener registered above, which loads page 1, so the
        // listeners must be set before this call.
        refreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view ){
        if(view.getId() == R.id.iv_title_back){
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because ButterKnife looks the views up in the window's
        // decor view, which needs the layout already in place.
        ButterKnife.bind(this);
    }

    private void getCollectData() {
        showLoadDialog();
        Map<String ,String> query_param = new HashMap<>();
        // The doubled backslashes are Java escapes; the server receives a single-backslash class
        // path naming the kind of object whose collections are listed.
        query_param.put("object", "Modules\\Difeng\\Entities\\ToursProduct");
        query_param.put("page",mPage+"");
        DataManager.getInstance().getCollectionListGTY(new DefaultSingleObserver<HttpResult<List<GTYProductInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYProductInfo>> val) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                List<GTYProductInfo> tmp_list = val.getData();
                // Page 1 replaces the whole list, so a refresh never keeps stale rows; later pages
                // are appended.
                if ((mPage) <= 1) {
                    mHotelListAdapter.getData().clear();
                    mHotelListAdapter.addData(tmp_list);
                    mHotelListAdapter.notifyDataSetChanged();
                    refreshlayout.finishRefresh();
                    refreshlayout.setEnableRefresh(true);
                } else {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    refreshlayout.setEnableRefresh(true);
                    mHotelListAdapter.addData(tmp_list);
                    Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolling back keeps a failed load-more from skipping a page. If page 3 fails,
                // mPage returns to 2 and the next pull asks for 3 again. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                dissLoadDialog();
                // Both the refresh and the load-more indicators are stopped, since this callback
                // has no record of which gesture started the request.
                refreshlayout.finishRefresh();
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, query_param);
    }
    /**
     * Hides the soft keyboard for the window that v is attached to.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
