/*
 * Shows a paged, pull-to-refresh vertical list of scenic entries filtered to hot ones in the city
 * passed by the launching intent, and opens a detail screen for the tapped entry. initView wires
 * the back button, the list and the item-click handler, and initData reads the city, installs the
 * refresh and load-more listeners and fires the first request. Every request goes through
 * scenicFilter, which sends the shared mPage and city. Its callback replaces the adapter data when
 * mPage is 1 or less and appends otherwise, so mPage must be set before each call.
 */
package com.beldano.variety.tuniu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.entitys.ScenicFilterInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenPiaoListActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tuijain_recy)
    RecyclerView tuijain_recy;
    private TuNiuMainTuiJianAdapter tuijianAdapter;
    /**
     * Default city, used only until initData overwrites it with the "city" intent extra; if that
     * extra is absent, getStringExtra returns null and replaces this value.
     */
    private String city = "深圳";
    /**
     * One-based page number shared by both listeners and the request callback; it decides whether
     * a response replaces or extends the list.
     */
    private int mPage = 1;
    private List<ScenicFilterInfoEntity> recommendList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; they stay null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Placeholder title; initData replaces it with one prefixed by the city.
        tvTitleText.setText("热门景点");;
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tuijain_recy.setLayoutManager(linearlayoutmanager);
        tuijianAdapter=new TuNiuMainTuiJianAdapter();
        tuijain_recy.setAdapter(tuijianAdapter);
        tuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) looks up the tapped entry, whose scenicId is handed to
                // MenPiaoDetailActivity under the "scenicId" extra.
                String scenicId=tuijianAdapter.getItem(position).scenicId;
                Intent intent=new Intent(MenPiaoListActivity.this, MenPiaoDetailActivity.class);
                intent.putExtra("scenicId", scenicId);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_remen_list_layout;
    }

    @Override
    public void initData() {
        // The city read here feeds both the title and the filter[cityName] parameter of every
        // later request.
        city = getIntent().getStringExtra("city");
        tvTitleText.setText(city+"热门景点");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the callback clears and replaces the list instead of
                // appending.
                mPage=1;
               scenicFilter("is_hot");
                // The refresh spinner stops as soon as the request is sent; the success callback
                // calls finishRefresh again for page 1.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; an error rolls it back.
                mPage=mPage+1;
                scenicFilter("is_hot");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        // First load, with mPage still at its initial value of 1.
        scenicFilter("is_hot");
    }

    /**
     * Builds the query from the filter key, the current page and the city. For example, is
     * "is_hot", mPage 3 and a city X give filter[is_hot]=1, page=3 and filter[cityName]=X.
     */
    private void scenicFilter(String is){
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("filter[" + is + "]", "1");
        hashMap.put("page", mPage + "");
        hashMap.put("filter[cityName]",city );
        DataManager.getInstance().scenicFilter(new DefaultSingleObserver<HttpResult<List<ScenicFilterInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<ScenicFilterInfoEntity>> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG", "======scenicFilter=======onSuccess=========");
                // A null result or null data leaves the list and the mPage value untouched.
                if (result != null && result.getData() != null) {
                    if (mPage <=1) {
                        // Page 1 or less: old rows are dropped before the new ones are added, so a
                        // refresh never shows duplicates.
                        tuijianAdapter.getData().clear();
                        tuijianAdapter.addData(result.getData());
                        tuijianAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.setEnableRefresh(true);
                        // Later pages are appended after the rows already shown.
                        tuijianAdapter.addData(result.getData());
                        Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG", "======scenicFilter=======onError=========");
                // The guard keeps the page at least 1. For example, a failed load-more from 2 to 3
                // sets mPage back to 2, so the next load-more asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        },hashMap);
    }

    @Override
    public void initListener() {

    }
}
